/*
 * Binds family-share messages to list rows. It turns each message's direction, type and handling
 * state into a title and description, and its timestamp into a two-part styled time label. The
 * constructor builds the date patterns and text spans once, and convert reuses them for every row
 * through setDescStr and getTimeStr. One multi-choose flag, set through the IMultiChoose methods,
 * decides whether a row can be swiped or shows a checkbox. Only rows that isCanBeChose accepts get
 * either one. onCreateDefViewHolder sizes each new row to the screen width before any binding
 * happens.
 */
package com.dormelin.weeye.view.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.fenrofen.base.app.FenrofenApplication;
import com.fenrofen.base.util.DisplayUtil;
import com.fenrofen.base.view.SwipeLayout;
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;
import com.fenrofen.base.view.recyclerview.BaseViewHolder;
import com.fenrofen.sdk.bean.FamilyShareMsg;
import com.dormelin.weeye.R;
import com.dormelin.weeye.bean.HomeShareMsgForMultiSelect;
import com.dormelin.weeye.utils.FenrofenGlideImgHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class HomeShareMsgAdapter extends BaseQuickAdapter<HomeShareMsgForMultiSelect, BaseViewHolder>
        implements IMultiChoose {


    /**
     * Chosen in the constructor by language and used when the message year differs from the
     * current year. Every pattern puts the day before a literal "=", which getTimeStr splits on.
     */
    private final SimpleDateFormat simpleDateFormatClient;
    /**
     * Same as the pattern above but without the year, used for messages from the current calendar
     * year.
     */
    private final SimpleDateFormat simpleDateFormatClientNoYear;
    /**
     * Dark text colour applied only to the day part of the time label; the same span instances are
     * attached to every row's label.
     */
    private final ForegroundColorSpan backgroundColorSpan;
    /**
     * Main colour resolved once and read by DeviceClickableSpan each time it draws.
     */
    private final int deviceClickableColor;
    private final AbsoluteSizeSpan absoluteSizeSpan;
    private final StyleSpan styleSpan;
    /**
     * When true, rows show checkboxes instead of swiping; it changes only through
     * enableMultiChoose(boolean).
     */
    private boolean enableMultiChoose;

    public HomeShareMsgAdapter(ArrayList<HomeShareMsgForMultiSelect> dataList, CharSequence langCountry) {
        super(R.layout.item_share_msg_new, dataList);
        // The day part is drawn at 24 sp, converted to pixels with the application's display
        // metrics.
        int timeSize = 24;
        absoluteSizeSpan = new AbsoluteSizeSpan(DisplayUtil.sp2px(FenrofenApplication.getInstance(), timeSize));
        deviceClickableColor = (ActivityCompat.getColor(FenrofenApplication.getInstance(), R.color.color_main));
        backgroundColorSpan = new ForegroundColorSpan(ActivityCompat.getColor(FenrofenApplication.getInstance(),R.color.font_dark));
        styleSpan = new StyleSpan(Typeface.BOLD);
        // Both "zh" and "ja" take the patterns with year and month characters; any other value,
        // including null, takes the numeric patterns.
        boolean langChinese = TextUtils.equals(langCountry, "zh") || TextUtils.equals(langCountry, "ja");
        if (langChinese) {
            simpleDateFormatClientNoYear = new SimpleDateFormat("dd= M月 HH:mm:ss", Locale.getDefault());
            simpleDateFormatClient = new SimpleDateFormat("dd= yyyy年M月 HH:mm:ss", Locale.getDefault());
        } else {

            simpleDateFormatClientNoYear = new SimpleDateFormat("dd= M HH:mm:ss", Locale.getDefault());
            simpleDateFormatClient = new SimpleDateFormat("dd= yyyy-M HH:mm:ss", Locale.getDefault());
        }
    }

    @Override
    public void enableMultiChoose(boolean isMulti) {
        // Rebinds all rows only on an actual change, so repeated calls with the same value do
        // nothing.
        if (isMulti != enableMultiChoose) {
            enableMultiChoose = isMulti;
            notifyDataSetChanged();
        }
    }

    @Override
    public boolean enableMultiChoose() {
        return enableMultiChoose;
    }

    @Override
    protected void convert(BaseViewHolder holder, final HomeShareMsgForMultiSelect item) {
        TextView descTv = holder.getView(R.id.tv_msg_desc);
        TextView titleTv = holder.getView(R.id.tv_msg_type);
        ImageView fresco = holder.getView(R.id.fresco_iv);

        // The icon call gets a null argument for every row, so it does not depend on the message.
        FenrofenGlideImgHelper.setHomeIcon(fresco,null);

        // True only for unhandled incoming requests, which get the nest view and tip icon further
        // down.
        boolean hasNest = setDescStr(descTv, titleTv, item.data, holder.getAdapterPosition());

        holder.setText(R.id.tv_msg_time, getTimeStr(item.data.date));
        // Overwritten below by enableChoose, which decides the final checkbox visibility.
        holder.setVisible(R.id.ll_checkbox, item.isSelected);
        holder.setVisible(R.id.v_red_dot, false);

        // Swiping and the checkbox exclude each other: in multi-choose mode no row swipes, and
        // outside it no row shows a checkbox. A row that isCanBeChose rejects gets neither.
        boolean isCanBeSlide = !enableMultiChoose && isCanBeChose(item.data);
        SwipeLayout swipeLayout = (SwipeLayout) holder.getConvertView();
        swipeLayout.enableSwipe(isCanBeSlide);
        if (isCanBeSlide) {
            // The bound item is stored on the row view, so code that holds the swiped view can
            // reach its message.
            swipeLayout.setTag(item);
        }

        boolean enableChoose = enableMultiChoose && isCanBeChose(item.data);
        holder.setVisible(R.id.ll_checkbox, enableChoose);
        if (enableChoose) {
            holder.setChecked(R.id.checkbox, item.isSelected);
        }

        if (hasNest) {
            holder.setNestView(R.id.layout);
            holder.setVisible(R.id.iv_tip, true);
        } else {
            holder.clearNestView(R.id.layout);
            holder.setVisible(R.id.iv_tip, false);
        }
    }

    /**
     * False only for type 1 or 2 messages that are still unhandled (dealFlag 2). Example: type 1
     * with dealFlag 2 gives false, type 1 with dealFlag 0 gives true, and type 3 gives true
     * whatever its flag.
     */
    private boolean isCanBeChose(FamilyShareMsg msg) {
        return !(msg.msgType == 1 || msg.msgType == 2) || msg.dealFlag != 2;
    }

    /**
     * Picks title and description resources from direction (1 versus anything else), then msgType
     * (1 or 2), then dealFlag (0, 1 or 2). Any other combination leaves both texts null, which
     * clears both views. Only direction 1 with dealFlag 2 sets hasNest.
     */
    private boolean setDescStr(TextView descTv, TextView titleTv, FamilyShareMsg msg, int pos) {
        String msgTitle = null;
        String desc = null;
        boolean hasNest = false;
        // dealFlag: 0拒绝 1接受 2未处理
        int flag = msg.direction;
        if (flag == 1) {
            switch (msg.msgType) {
                case 1:
                    switch (msg.dealFlag) {
                        case 0:
                            msgTitle = mContext.getString(R.string.home_message_share_failure);
                            desc = mContext.getString(R.string.home_share_you_refuse_other_request);
                            break;
                        case 1:
                            msgTitle = mContext.getString(R.string.home_message_share_sucess);
                            desc = mContext.getString(R.string.home_share_you_accpet_other_request);
                            break;
                        case 2:
                            msgTitle = mContext.getString(R.string.home_message_share_request);
                            desc = mContext.getString(R.string.home_share_you_deal_other_request);
                            hasNest = true;
                            break;
                    }
                    break;
                case 2:
                    switch (msg.dealFlag) {
                        case 0:
                            msgTitle = mContext.getString(R.string.home_message_share_failure);
                            desc = mContext.getString(R.string.home_share_you_refuse_other_join);
                            break;
                        case 1:
                            msgTitle = mContext.getString(R.string.home_message_share_sucess);
                            desc = mContext.getString(R.string.home_share_you_accept_other_join);
                            break;
                        case 2:
                            msgTitle = mContext.getString(R.string.home_message_share_request);
                            desc = mContext.getString(R.string.home_share_other_request_join_you);
                            hasNest = true;
                            break;
                    }
                    break;
            }
        } else {
            switch (msg.msgType) {
                case 1:
                    switch (msg.dealFlag) {
                        case 0:
                            msgTitle = mContext.getString(R.string.home_message_share_failure);
                            desc = mContext.getString(R.string.home_share_other_refuse_join_you);
                            break;
                        case 1:
                            msgTitle = mContext.getString(R.string.home_message_share_sucess);
                            desc = mContext.getString(R.string.home_share_other_accept_join_you);
                            break;
                        case 2:
                            msgTitle = mContext.getString(R.string.home_message_share_request);
                            desc = mContext.getString(R.string.home_share_other_deal_join_you);
                            break;
                    }
                    break;
                case 2:
                    switch (msg.dealFlag) {
                        case 0:
                            msgTitle = mContext.getString(R.string.home_message_share_failure);
                            desc = mContext.getString(R.string.home_share_other_refuse_you_request);
                            break;
                        case 1:
                            msgTitle = mContext.getString(R.string.home_message_share_sucess);
                            desc = mContext.getString(R.string.home_share_other_accept_you_request);
                            break;
                        case 2:
                            msgTitle = mContext.getString(R.string.home_message_share_request);
                            desc = mContext.getString(R.string.home_share_other_deal_you_request);
                            break;
                    }
                    break;
            }
        }
        titleTv.setText(msgTitle);
        // Each description resource is a format string that takes otherName as its first argument
        // and familyName as its second; a null desc is passed through unformatted.
        descTv.setText(desc != null ? String.format(desc, msg.otherName, msg.familyName) : desc);

        return hasNest;
    }

    /**
     * Formats the date with or without the year, depending on whether the message falls in the
     * current calendar year, then splits it at "=". The day gets the size, colour and bold spans,
     * and the rest stays plain. Example in English, same year, 5 March 14:07:09: "05= 3 14:07:09"
     * becomes a large bold "05" followed by " 3 14:07:09".
     */
    private CharSequence getTimeStr(long time) {
        Date date = new Date(time);
        int nowYear = Calendar.getInstance().get(Calendar.YEAR);
        Calendar messageCalendar = Calendar.getInstance();
        messageCalendar.setTime(date);
        int messageYear = messageCalendar.get(Calendar.YEAR);
        String format = nowYear == messageYear ? simpleDateFormatClientNoYear.format(date) : simpleDateFormatClient.format(date);
        // 日期和时间以"="分隔，日期部分单独设置样式
        if (!TextUtils.isEmpty(format)) {
            // Each pattern holds one literal "=", which yields the two parts read below.
            String[] strings = format.split("=");
            String days = strings[0];
            String rest = strings[1];
            SpannableStringBuilder text = new SpannableStringBuilder();
            setSpan(text, days, absoluteSizeSpan,backgroundColorSpan, styleSpan);
            setSpan(text, rest);
            return text;
        }
        return null;
    }

    /**
     * Appends part and covers exactly its characters with each given span, starting at the builder
     * length before the append. With no spans the text goes in plain. Example: a builder holding
     * "05" plus " 3 14:07:09" gives start 2 and end 13.
     */
    private void setSpan(SpannableStringBuilder builder, String part, Object... objects) {
        int length = builder.toString().length();
        int start = length;
        int end = length + part.length();
        builder.append(part);
        for (Object object : objects) {
            // Exclusive-exclusive keeps the styling from spreading to text inserted later at
            // either edge.
            builder.setSpan(object, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // Sizing happens once per created holder, not on every bind.
        BaseViewHolder baseViewHolder = super.onCreateDefViewHolder(parent, viewType);
        Context context = parent.getContext();
        int margin = context.getResources().getDimensionPixelSize(R.dimen.new_list_page_margin);
        // Row width is the screen width minus the page margin on both sides; for example, a 1080
        // px screen with a 48 px margin gives 984 px.
        int width = DisplayUtil.getDisplayPxWidth(context) - 2 * margin;
        View rl = baseViewHolder.getView(R.id.rl);
        ViewGroup.LayoutParams layoutParams = rl.getLayoutParams();
        layoutParams.width = width;
        rl.requestLayout();

        // The time label gets the same width as the row container.
        View viewById = baseViewHolder.getView(R.id.tv_msg_time);
        ViewGroup.LayoutParams layoutParams1 = viewById.getLayoutParams();
        layoutParams1.width = width;
        viewById.requestLayout();
        TextView descTv = baseViewHolder.getView(R.id.tv_msg_desc);
        // Each description view carries its own span instance as its tag.
        descTv.setTag(new DeviceClickableSpan());

        // The checkbox container is registered through the holder's nest-view call at creation;
        // convert sets or clears the main layout for each row.
        baseViewHolder.setNestView(R.id.ll_checkbox);
        return baseViewHolder;
    }

    /**
     * Draws clickable text in the main colour with an underline; a click shows a short toast with
     * the stored position.
     */
    private class DeviceClickableSpan extends ClickableSpan {
        private int position;

        @Override
        public void onClick(View view) {
            Toast.makeText(mContext, "当前点击位置---" + position, Toast.LENGTH_SHORT).show();

        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(deviceClickableColor);
            ds.setUnderlineText(true);
        }
    }
}
