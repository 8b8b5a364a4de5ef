/*
 * Binds each period to a row with its time range, an enable switch and a deletion mark. Each
 * period carries a delMsgFlag of 0, 1 or 2: changAddDataDeviceMsg sets it for all rows, a tap in
 * edit mode sets a row to 2 or takes a 2 back to 1, and isNothingSelect looks for any 2. A switch
 * change writes the period's enable state and then calls the activity's postSleepTimeEnable.
 */
package com.dormelin.weeye.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrofen.base.view.SwitchButton;
import com.fenrofen.sdk.bean.SleepTimeInfo;
import com.dormelin.weeye.R;
import com.dormelin.weeye.view.activity.setting.SleepTimeListActivity;

import java.util.ArrayList;

/**
 * The periods of a time plan: each row shows its start and end and a switch that saves the list
 * at once. In edit mode a tap marks a row for deletion (delMsgFlag 2) or unmarks it.
 */
public class HomeTimeAdapter extends RecyclerView.Adapter<HomeTimeAdapter.Holder> {
    private final Context context;
    private final SleepTimeListActivity activity;
    /**
     * setSleepTimeInfos keeps the caller's list, turning null into an empty one, and
     * getSleepTimeInfos returns that same list, so switch and mark changes land in the caller's
     * data.
     */
    private ArrayList<SleepTimeInfo> sleepTimeInfos = new ArrayList<>();
    private boolean editStatus;
    private boolean switchHidden;

    public HomeTimeAdapter(Context context, SleepTimeListActivity activity) {
        this.context = context;
        this.activity = activity;
    }

    public void hideSwitchBtn() {
        switchHidden = true;
    }

    public void setSleepTimeInfos(ArrayList<SleepTimeInfo> sleepTimeInfos) {
        this.sleepTimeInfos = sleepTimeInfos == null ? new ArrayList<>() : sleepTimeInfos;
    }

    public ArrayList<SleepTimeInfo> getSleepTimeInfos() {
        return sleepTimeInfos;
    }

    public void setEditStatus(boolean editStatus) {
        this.editStatus = editStatus;
    }

    public boolean isEditStatus() {
        return editStatus;
    }

    /** Puts every row into the given state: 0 not editing, 1 editing with nothing marked. */
    public void changAddDataDeviceMsg(int flag) {
        // Changes only the beans; the caller must notify for the rows to redraw.
        for (SleepTimeInfo info : sleepTimeInfos) {
            info.setDelMsgFlag(flag);
        }
    }

    /** Whether no row is marked for deletion. */
    public boolean isNothingSelect() {
        // An empty list counts as nothing selected.
        for (SleepTimeInfo info : sleepTimeInfos) {
            if (info.getDelMsgFlag() == 2) return false;
        }
        return true;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_home_time, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        SleepTimeInfo info = sleepTimeInfos.get(position);
        holder.time.setText(info.getStartTime() + " - " + info.getEndTime());
        // Cleared before setChecked, so restoring a recycled row's state doesn't post to the
        // activity.
        holder.enable.setOnCheckedChangeListener(null);
        holder.enable.setChecked(info.isEnable());
        // The switch is hidden in edit mode and after hideSwitchBtn, which no method here turns
        // back.
        holder.enable.setVisibility(switchHidden || editStatus ? View.GONE : View.VISIBLE);
        holder.enable.setOnCheckedChangeListener((button, checked) -> {
            info.setEnable(checked);
            activity.postSleepTimeEnable();
        });
        holder.select.setVisibility(editStatus ? View.VISIBLE : View.GONE);
        holder.select.setImageResource(info.getDelMsgFlag() == 2
                ? R.drawable.ic_checkbox_circle_big_p : R.drawable.ic_checkbox_circle_big_n);
        holder.itemView.setOnClickListener(v -> {
            if (!editStatus) return;
            // Only a mark of 2 goes back to 1; any other value, 0 included, becomes 2.
            info.setDelMsgFlag(info.getDelMsgFlag() == 2 ? 1 : 2);
            // Rebinds this row so the icon matches the new mark.
            notifyItemChanged(holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        return sleepTimeInfos.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView time;
        final SwitchButton enable;
        final ImageView select;

        Holder(View view) {
            super(view);
            time = view.findViewById(R.id.tv_time);
            enable = view.findViewById(R.id.switch_enable);
            select = view.findViewById(R.id.iv_select);
        }
    }
}
