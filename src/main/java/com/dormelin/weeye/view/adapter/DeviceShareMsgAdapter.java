/*
 * Shows device-sharing messages as swipeable rows, each with a description, a type label and a
 * styled timestamp. convert picks the text and behaviour from the message's numeric state string.
 * Rows in state 2 or 3 can neither be swiped nor chosen; they show a tip icon and get the
 * nest-view setting instead. The multi-choose flag is shared by every row: changing it rebinds the
 * whole list, so in multi-choose mode chosen rows show a checkbox, and otherwise they can be
 * swiped. Timestamps arrive as server strings and are reformatted so the day part is large, bold
 * and dark.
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
import com.fenrofen.sdk.bean.ShareMessage;
import com.dormelin.weeye.R;
import com.dormelin.weeye.bean.DeviceShareMsgForMultiSelect;
import com.dormelin.weeye.utils.FenrofenGlideImgHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 设备共享相关的消息 Adapter
 *
 */
public class DeviceShareMsgAdapter extends BaseQuickAdapter<DeviceShareMsgForMultiSelect, BaseViewHolder> implements IMultiChoose{

    /**
     * Reads the server's timestamp form; getTimeStr returns the raw string unchanged when parsing
     * fails.
     */
    private final SimpleDateFormat simpleDateFormatServer = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    /**
     * Used when the message falls in the current calendar year; the "=" it prints is the split
     * point getTimeStr relies on.
     */
    private final SimpleDateFormat simpleDateFormatClientNoYear;
    private final SimpleDateFormat simpleDateFormatClient;
    private final int deviceClickableColor;
    /**
     * The size, colour and bold spans below are built once and applied to the day part of every
     * timestamp.
     */
    private final AbsoluteSizeSpan absoluteSizeSpan;
    private final ForegroundColorSpan backgroundColorSpan;
    private final StyleSpan styleSpan;
    private boolean enableMultiChoose;

    public DeviceShareMsgAdapter(ArrayList<DeviceShareMsgForMultiSelect> datas, String language) {
        super(R.layout.item_share_msg_new, datas);
        // 24sp converted to pixels for the current display density, the text size of the day part.
        int deviceNameSize = DisplayUtil.sp2px(FenrofenApplication.getInstance(), 24);
        this.deviceClickableColor = ActivityCompat.getColor(FenrofenApplication.getInstance(), R.color.color_main);
        absoluteSizeSpan = new AbsoluteSizeSpan(deviceNameSize);
        backgroundColorSpan = new ForegroundColorSpan(ActivityCompat.getColor(FenrofenApplication.getInstance(), R.color.font_dark));
        styleSpan = new StyleSpan(Typeface.BOLD);

        // 日期部分与其余部分以 "=" 分隔，便于分别设置样式
        if (TextUtils.equals(language, "zh") || TextUtils.equals(language, "ja")) {
            simpleDateFormatClientNoYear = new SimpleDateFormat("dd= M月 HH:mm:ss", Locale.getDefault());
            simpleDateFormatClient = new SimpleDateFormat("dd= yyyy年M月 HH:mm:ss", Locale.getDefault());
        } else {
            simpleDateFormatClientNoYear = new SimpleDateFormat("dd= M HH:mm:ss", Locale.getDefault());
            simpleDateFormatClient = new SimpleDateFormat("dd= yyyy-M HH:mm:ss", Locale.getDefault());
        }
    }

    /**
     * 设置是否进入多选模式
     */
    @Override
    public void enableMultiChoose(boolean enable) {
        // Rebinding only on a real change avoids a full refresh when the same mode is set again;
        // the refresh is what makes each row recompute its swipe and checkbox state.
        if (enable != enableMultiChoose){
            enableMultiChoose = enable;
            notifyDataSetChanged();
        }
    }

    @Override
    public boolean enableMultiChoose() {
        return enableMultiChoose;
    }

    @Override
    protected void convert(BaseViewHolder helper, DeviceShareMsgForMultiSelect item) {
        ShareMessage data = item.data;
        // 描述
        TextView tvMsgDesc = helper.getView(R.id.tv_msg_desc);
        TextView tvType = helper.getView(R.id.tv_msg_type);
        ImageView iv = helper.getView(R.id.fresco_iv);
        FenrofenGlideImgHelper.setDeviceIcon(iv,  R.drawable.ic_msg_new_device_share);
        // The adapter position is passed along, but setDescStr does not use it.
        setDescStr(tvMsgDesc,tvType, data, helper.getAdapterPosition());
        //时间
        helper.setText(R.id.tv_msg_time, getTimeStr(data.getDate()));

        // Overridden further down by the multi-choose rule, which sets the final visibility of
        // this checkbox area.
        helper.setVisible(R.id.ll_checkbox, item.isSelected);
        // 红点不显示
        helper.setVisible(R.id.v_red_dot, false);
        // 左滑
        boolean hasSwipe = !enableMultiChoose && isCanBeChose(item.data) ;
        SwipeLayout swipeLayout = (SwipeLayout) helper.getConvertView();
        swipeLayout.enableSwipe(hasSwipe);
        if (hasSwipe) {
            // The bound item is kept on the swipe layout's tag so code that handles the swipe can
            // reach the message.
            swipeLayout.setTag(item);
        }

        // 多选
        boolean showCheckbox = enableMultiChoose && isCanBeChose(item.data);
        helper.setVisible(R.id.ll_checkbox, showCheckbox);
        if (showCheckbox){
            // Checked state is set only for visible checkboxes, so it comes from the item's
            // isSelected flag after each rebind.
            helper.setChecked(R.id.checkbox, item.isSelected);
        }

        // States are compared as strings, so a value like "02" does not count as state 2 here,
        // even though setDescStr would parse it as 2.
        if (TextUtils.equals(item.data.getState(), "2") || TextUtils.equals(item.data.getState(), "3")) {
            helper.setNestView(R.id.layout);
            helper.setVisible(R.id.iv_tip, true);
        } else {
            helper.clearNestView(R.id.layout);
            helper.setVisible(R.id.iv_tip, false);
        }

    }

    /**
     * 是否可以多选
     */
    private boolean isCanBeChose(ShareMessage data) {
        // Only state strings exactly "2" or "3" are excluded; null and any other value count as
        // choosable.
        return !TextUtils.equals(data.getState(), "2") && !TextUtils.equals(data.getState(), "3");
    }

    /**
     * 设置描述文字
     */
    private void setDescStr(TextView tvMsgDesc,TextView tvType ,ShareMessage data, int pos) {
        int state = -1;
        try {
            // A null or non-numeric state throws and leaves state at -1, which produces the error
            // text.
            state = Integer.parseInt(data.getState());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // Numbers outside 0–3 match no branch, and neither text view is set for them.
        if (state == -1) {
            tvMsgDesc.setText(R.string.toast_server_system_error);
            tvType.setText("error");
        } else if (state == 0) {
            // Each format string gets the sharer's name first and the device name second.
            tvMsgDesc.setText("" + String.format(mContext.getString(R.string.msg_share_reject), data.getShareName(), data.getDeviceName()));
            tvType.setText(R.string.device_message_share_failure);
        } else if (state == 1) {
            tvMsgDesc.setText("" + String.format(mContext.getString(R.string.msg_share_accept), data.getShareName(), data.getDeviceName()));
            tvType.setText(R.string.device_message_share_sucess);
        } else if (state == 2) {
            tvMsgDesc.setText("" + String.format(mContext.getString(R.string.msg_share_request_you), data.getShareName(), data.getDeviceName()));
            tvType.setText(R.string.device_message_share_request);
        } else if (state == 3) {
            tvMsgDesc.setText("" + String.format(mContext.getString(R.string.msg_share_request_him), data.getShareName(), data.getDeviceName()));
            tvType.setText(R.string.device_message_share_request);
        }
    }

    /**
     * Example: a current-year server time with day 07, month 5 and time 14:03:09 becomes "07= 5
     * 14:03:09" in the non-zh/ja pattern. It splits into "07", which is enlarged, bold and dark,
     * and " 5 14:03:09", which is left plain.
     */
    private CharSequence getTimeStr(String serverTime) {
        String afterStr = null;
        try {
            Date date = simpleDateFormatServer.parse(serverTime);
            if (date != null) {
                // Compares the current year with the message's year, which decides whether the
                // year is printed.
                int year = Calendar.getInstance().get(Calendar.YEAR);
                Calendar instance = Calendar.getInstance();
                instance.setTime(date);
                if (year == instance.get(Calendar.YEAR)) {
                    afterStr = simpleDateFormatClientNoYear.format(date);
                } else {
                    afterStr = simpleDateFormatClient.format(date);
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (!TextUtils.isEmpty(afterStr)) {
            // Both client patterns contain exactly one "=" and the day digits never contain one,
            // so index 1 always exists here.
            String[] strings = afterStr.split("=");
            String one = strings[0];
            String two = strings[1];

            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            setSpan(spannableStringBuilder, one, absoluteSizeSpan, backgroundColorSpan, styleSpan);
            setSpan(spannableStringBuilder, two);
            return spannableStringBuilder;
        } else {
            return serverTime;
        }
    }

    /**
     * Appends str and covers only the newly appended range with every given span; with no spans it
     * just appends. EXCLUSIVE_EXCLUSIVE keeps text added later at either edge, such as the second
     * part, outside those spans.
     */
    private void setSpan(SpannableStringBuilder spannableStringBuilder, String str, Object... spans) {
        String finalStr = spannableStringBuilder.toString();
        int start = finalStr.length();
        int end = start + str.length();
        spannableStringBuilder.append(str);
        for (Object span : spans) {
            spannableStringBuilder.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {

        BaseViewHolder viewHolder = super.onCreateDefViewHolder(parent, viewType);

        Context context = parent.getContext();
        // Each row is sized to the screen width minus the page margin on both sides, fixed once
        // when the holder is created rather than at every bind.
        int padding = context.getResources().getDimensionPixelSize(R.dimen.new_list_page_margin);
        int width = DisplayUtil.getDisplayPxWidth(context);
        width -= 2 * padding;

        View view = viewHolder.getView(R.id.rl);
        view.getLayoutParams().width = width;
        view.requestLayout();

        View tvTime = viewHolder.getView(R.id.tv_msg_time);
        tvTime.getLayoutParams().width = width;
        tvTime.requestLayout();

        TextView tvMsgDesc =  viewHolder.getView(R.id.tv_msg_desc);

        // Set on every new holder, unlike the layout nest view, which convert sets or clears per
        // item state.
        viewHolder.setNestView(R.id.ll_checkbox);

        return viewHolder;
    }

    /**
     * 设备名称 Clickable Span
     */
    private class DeviceClickableSpan extends ClickableSpan {

        private int position;

        @Override
        public void onClick(View widget) {
            Toast.makeText(mContext, "当前点击位置---" + position, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(deviceClickableColor);
            ds.setUnderlineText(true);
        }
    }

}
