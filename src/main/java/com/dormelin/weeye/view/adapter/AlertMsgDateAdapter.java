/*
 * Shows the days of one month as numbered cells, where position p is day p + 1, marks one selected
 * day with a ring, and tints days that have messages or a red dot. The caller sets the month
 * through selectDate and feeds day numbers and yyyyMMdd keys through the two update methods. Each
 * of those update methods redraws every cell. A click moves the selection, writes the day into the
 * shared selectDate and reports it through IDateSelectCallback.
 */
package com.dormelin.weeye.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dormelin.weeye.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class AlertMsgDateAdapter extends RecyclerView.Adapter<AlertMsgDateAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Shared Calendar whose year and month decide the cell count and the red-dot keys. A click
     * overwrites its day-of-month.
     */
    private Calendar selectDate;
    /**
     * Starts at 0, so the cell for day 1 shows the ring until a click or setSelectPosition changes
     * it.
     */
    private int selectPosition;
    private Set<Integer> msgDaysSet;
    private Set<String> msgHasSet;
    private IDateSelectCallback callback;

    /**
     * Year, month and day of the moment the constructor ran. getItemCount uses them to stop the
     * current month at that day.
     */
    private int endYear;
    private int endMonth;
    private int endDay;
    private final SimpleDateFormat format;

    public AlertMsgDateAdapter(Calendar selectDate, Context context, IDateSelectCallback callback) {
        this.selectDate = selectDate;
        mContext = context;

        Calendar endCalendar = Calendar.getInstance();
        this.callback = callback;
        endYear = endCalendar.get(Calendar.YEAR);
        endMonth = endCalendar.get(Calendar.MONTH);
        endDay = endCalendar.get(Calendar.DAY_OF_MONTH);

        // Builds the keys compared against msgHasSet. The fixed locale keeps them from depending
        // on the device's locale.
        format = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
    }

    public Calendar getSelectDate() {
        return selectDate;
    }

    public void setSelectDate(Calendar selectDate) {
        this.selectDate = selectDate;
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }

    /**
     * Day numbers 1 to 31 whose text gets the darker colour. Null clears them, and duplicates
     * collapse in the set.
     */
    public void updateHasMsgDays(List<Integer> days) {
        if (days == null) {
            msgDaysSet = Collections.emptySet();
        } else {
            msgDaysSet = new HashSet<>(days);
        }

        notifyDataSetChanged();
    }

    // 各类日期是否有红点消息
    public void updateRedDot(List<String> datas) {
        // Entries must be eight-character yyyyMMdd strings to match the keys built in
        // onBindViewHolder. Null gives an empty set, which still triggers key building for each
        // cell.
        if (datas == null) {
            msgHasSet = Collections.emptySet();
        } else {
            msgHasSet = new HashSet<>(datas);
        }

        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_alert_msg_date, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The selected cell always gets white text and the ring, and its dot is cleared, whatever
        // the sets hold.
        if (position == selectPosition) {
            holder.dateTv.setTextColor(mContext.getResources().getColor(R.color.white));
            holder.dateTv.setBackgroundResource(R.drawable.shape_ring_maincolor);
            holder.point.setBackgroundResource(0);
        } else {
            // Resource 0 removes any ring left on a recycled view.
            holder.dateTv.setBackgroundResource(0);
            int realDay = position + 1; // 按天数来设置
            if (msgDaysSet != null && msgDaysSet.contains(realDay)) {
                holder.dateTv.setTextColor(Color.parseColor("#ff333333"));
            } else {
                holder.dateTv.setTextColor(ContextCompat.getColor(mContext, R.color.font_light_2));
            }

            if (msgHasSet != null) {
                // Builds the key from the selected year and month plus this cell's day, so the
                // same day number in another month does not match.
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.YEAR, selectDate.get(Calendar.YEAR));
                calendar.set(Calendar.MONTH, selectDate.get(Calendar.MONTH));
                calendar.set(Calendar.DAY_OF_MONTH, realDay);
                String curDay = format.format(calendar.getTime());
                if (msgHasSet.contains(curDay)) {
                    holder.point.setBackgroundResource(R.drawable.shape_rectangle_red);
                    // A red dot also forces the darker text, overriding the light colour chosen
                    // above.
                    holder.dateTv.setTextColor(Color.parseColor("#ff333333"));
                } else {
                    holder.point.setBackgroundResource(0);
                }
            } else {
                holder.point.setBackgroundResource(0);
            }
        }

        holder.dateTv.setText(String.valueOf(position + 1));
        // The click changes selectDate in place, so getSelectDate and the callback receive the
        // same instance. Both the previous and the new position are redrawn, so only one cell
        // shows the ring.
        holder.dateTv.setOnClickListener(v -> {
            int oldPosition = selectPosition;
            selectPosition = position;
            selectDate.set(Calendar.DAY_OF_MONTH, position + 1);

            // The callback runs before the redraw and must be non-null, since it is called without
            // a check.
            callback.onDateSelected(selectDate);
            if (oldPosition != position) {
                notifyItemChanged(oldPosition);
            }
            notifyItemChanged(position);
        });
    }

    @Override
    public int getItemCount() {
        // If the selected month is the constructor's current month, the count ends at that day, so
        // later days have no cells. Otherwise it is the full month length.
        int selectYear = selectDate.get(Calendar.YEAR);
        int selectMonth = selectDate.get(Calendar.MONTH);
        if (selectYear == endYear && selectMonth == endMonth) {
            return endDay;
        }

        if (selectMonth == Calendar.FEBRUARY) {
            // Leap-year rule: a year divisible by 4 gets 29 days, unless it is divisible by 100
            // and not by 400, which gets 28.
            if (selectYear % 4 == 0) {
                if (selectYear % 100 == 0) { // 能被100整除的
                    if (selectYear % 400 == 0) { // 能被400整除的闰年
                        return 29;
                    }
                    return 28;
                }
                return 29;
            }
            return 28;
        } else if (selectMonth == Calendar.JANUARY || selectMonth == Calendar.MARCH || selectMonth == Calendar.MAY ||
                selectMonth == Calendar.JULY || selectMonth == Calendar.AUGUST || selectMonth == Calendar.OCTOBER || selectMonth == Calendar.DECEMBER) {
            return 31;
        } else {
            return 30;
        }
    }

    /**
     * Holds the day label and the dot view, whose background is set to the red shape or cleared
     * with 0.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView dateTv;
        private View point;

        public ViewHolder(View view) {
            super(view);
            dateTv = view.findViewById(R.id.date);
            point = view.findViewById(R.id.point);
        }
    }

    /**
     * Receives the adapter's own selectDate instance, not a copy, so holding it sees later clicks.
     */
    public interface IDateSelectCallback {
        void onDateSelected(Calendar calendar);
    }
}
