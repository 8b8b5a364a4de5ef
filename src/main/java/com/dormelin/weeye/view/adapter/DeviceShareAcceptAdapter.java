/*
 * Shows device-share messages (rejected, accepted, or requests from either side) as swipeable rows
 * with a styled timestamp and an optional multi-choice checkbox. The constructor picks date
 * formatters by language and prepares the shared spans that emphasise the day number. convert
 * builds each row's description through setDescStr and its time through getTimeStr, which uses
 * setSpan to style only the day portion. enableMultiChoose switches the whole list between swipe
 * mode and checkbox mode, and rebinds only when the mode actually changes.
 */
package com.dormelin.weeye.view.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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

public class DeviceShareAcceptAdapter extends BaseQuickAdapter<DeviceShareMsgForMultiSelect, BaseViewHolder>
        implements IMultiChoose {
    private final SimpleDateFormat simpleDateFormatServer;
    private final SimpleDateFormat simpleDateFormatClient, simpleDateFormatClientNoYear;
    /**
     * Color span (font_dark) applied to the day part of every timestamp, together with the size
     * and bold spans; the same instances are reused for all rows.
     */
    private final ForegroundColorSpan backgroundColorSpan;
    private final AbsoluteSizeSpan absoluteSizeSpan;
    private final int deviceClickableColor;
    private final StyleSpan styleSpan;
    private boolean enableMultiChoose;

    public DeviceShareAcceptAdapter(ArrayList<DeviceShareMsgForMultiSelect> data, String lang) {
        super(R.layout.item_share_accept_new, data);
        // Server timestamps must match this pattern exactly, otherwise getTimeStr falls back to
        // showing the raw string.
        simpleDateFormatServer = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        // The day number is drawn at 24 sp, converted to pixels once for the shared
        // AbsoluteSizeSpan.
        int systemMsgDateSizeSp = 24;
        int systemMsgDateSizePx = DisplayUtil.sp2px(FenrofenApplication.getInstance(), (float) (systemMsgDateSizeSp));
        deviceClickableColor = ActivityCompat.getColor(FenrofenApplication.getInstance(), R.color.color_main);
        absoluteSizeSpan = new AbsoluteSizeSpan(systemMsgDateSizePx);
        backgroundColorSpan = new ForegroundColorSpan(ActivityCompat.getColor(FenrofenApplication.getInstance(), R.color.font_dark));
        styleSpan = new StyleSpan(Typeface.BOLD);
        // The "=" separates the day from the rest so the two parts can be styled differently
        if (TextUtils.equals(lang, "zh") || TextUtils.equals(lang, "ja")) {
            // Chinese and Japanese get the 月 and 年 unit characters, and other languages get a bare
            // month number; the no-year variant is used for messages from the current year.
            simpleDateFormatClientNoYear = new SimpleDateFormat("dd= M月 HH:mm:ss", Locale.getDefault());
            simpleDateFormatClient = new SimpleDateFormat("dd= yyyy年M月 HH:mm:ss", Locale.getDefault());
        } else {
            simpleDateFormatClientNoYear = new SimpleDateFormat("dd= M HH:mm:ss", Locale.getDefault());
            simpleDateFormatClient = new SimpleDateFormat("dd= yyyy-M HH:mm:ss", Locale.getDefault());
        }

    }

    @Override
    public void enableMultiChoose(boolean enableMultiChoose) {
        // Returns early when the mode is unchanged, so repeated calls don't rebind the whole list.
        if(enableMultiChoose == this.enableMultiChoose) return;
        this.enableMultiChoose = enableMultiChoose;
        notifyDataSetChanged();
    }

    @Override
    public boolean enableMultiChoose() {
        return enableMultiChoose;
    }

    @Override
    protected void convert(BaseViewHolder helper, DeviceShareMsgForMultiSelect deviceShareMsgForMultiSelect) {
        TextView tvDesc = (TextView) helper.getView(R.id.tv_msg_desc);
        TextView tvType = (TextView) helper.getView(R.id.tv_msg_type);
        FenrofenGlideImgHelper.setDeviceIcon2((ImageView) helper.getView(R.id.fresco_iv), null);
        setDescStr(tvDesc, tvType, deviceShareMsgForMultiSelect.data, helper.getAdapterPosition());
        helper.setText(R.id.tv_msg_time,getTimeStr(deviceShareMsgForMultiSelect.data.getDate()));
        helper.setVisible(R.id.ll_checkbox, deviceShareMsgForMultiSelect.isSelected);
        helper.setVisible(R.id.v_red_dot, false);
        SwipeLayout swipeContainer = (SwipeLayout) helper.getConvertView();
        // Swipe and multi-choice exclude each other: swiping is disabled while checkboxes are
        // shown.
        swipeContainer.enableSwipe(!enableMultiChoose);
        swipeContainer.setTag(deviceShareMsgForMultiSelect);
        helper.setVisible(R.id.ll_checkbox, enableMultiChoose);
        // The checkbox is synced from isSelected only while it is visible; in swipe mode its
        // checked state is left as it was.
        if (enableMultiChoose) {
            helper.setChecked(R.id.checkbox, deviceShareMsgForMultiSelect.isSelected);
        }
        String state = deviceShareMsgForMultiSelect.data.getState();
        // Request messages (states "2" and "3") get the tip icon and setNestView on the layout.
        // Every other state clears both, which matters because a recycled row may still carry them
        // from an earlier request.
        if (TextUtils.equals(state, "2") || TextUtils.equals(state, "3")) {
            helper.setNestView(R.id.layout);
            helper.setVisible(R.id.iv_tip, true);
        } else {
            helper.clearNestView(R.id.layout);
            helper.setVisible(R.id.iv_tip, false);
        }
    }

    //设备分享消息 显示内容区分
    private void setDescStr(TextView tvDesc, TextView tvType, ShareMessage message, int position) {
        // Integer.parseInt throws NumberFormatException for null or non-numeric text, so such
        // states keep -1 and show the server-error text; a literal "-1" takes the same path.
        int ordinal = -1;
        try {
            ordinal = Integer.parseInt(message.getState());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        if (ordinal == -1) {
            tvDesc.setText(R.string.toast_server_system_error);
            tvType.setText("error");
            return;
        }
        // Each message template takes the share name first and the device name second; numeric
        // states outside 0 to 3 leave both text views unchanged.
        switch (ordinal) {
            case 0:
                tvDesc.setText(String.format("" + mContext.getString(R.string.msg_share_reject), message.getShareName(), message.getDeviceName()));
                //拒绝
                tvType.setText(R.string.device_message_share_failure);
                break;
            case 1:
                tvDesc.setText(String.format("" + mContext.getString(R.string.msg_share_accept), message.getShareName(), message.getDeviceName()));
                //通过
                tvType.setText(R.string.device_message_share_sucess);
                break;
            case 2:
                tvDesc.setText(String.format("" + mContext.getString(R.string.msg_share_request_you), message.getShareName(), message.getDeviceName()));
                //申请
                tvType.setText(R.string.device_message_share_request);
                break;
            case 3:
                tvDesc.setText(String.format("" + mContext.getString(R.string.msg_share_request_him), message.getShareName(), message.getDeviceName()));
                tvType.setText(R.string.device_message_share_request);
                break;
            default:
                break;
        }
    }


    /**
     * Returns a spanned string when the time parses and the raw input otherwise. Times in the
     * current calendar year use the no-year pattern; any other year includes the year.
     */
    private CharSequence getTimeStr(String inputTime) {
        String result = null;
        try {
            Date date = simpleDateFormatServer.parse(inputTime);
            if (date != null) {
                int currentYear = Calendar.getInstance().get(Calendar.YEAR);
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                int i = calendar.get(Calendar.YEAR);
                if (currentYear == i) {
                    result = simpleDateFormatClientNoYear.format(date);
                } else {
                    result = simpleDateFormatClient.format(date);
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (!TextUtils.isEmpty(result)) {
            // Splitting on "=" gives the two-digit day as the first part and the month, optional
            // year and time as the second. Only the day gets the size, color and bold spans, so a
            // current-year message shows a large bold day followed by plain month and time.
            String[] datesTimes = result.split("=");
            String datePart = datesTimes[0];
            String timePart = datesTimes[1];
            final SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            setSpan(spannableStringBuilder, datePart, absoluteSizeSpan, backgroundColorSpan, styleSpan);
            setSpan(spannableStringBuilder, timePart);
            return spannableStringBuilder;
        } else {
            return inputTime;
        }
    }

    /**
     * Appends the string and applies each span to exactly the appended range, end-exclusive, so
     * earlier text keeps its own styling. Starting from an empty builder, a two-character day is
     * covered from 0 to 2, and a following call with no spans only appends.
     */
    private void setSpan(SpannableStringBuilder spannableStringBuilder, String string, Object... spans) {
        int length = spannableStringBuilder.toString().length();
        int v = length + string.length();
        spannableStringBuilder.append(string);
        for (Object span : spans) {
            spannableStringBuilder.setSpan(span, length, v, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder baseViewHolder = super.onCreateDefViewHolder(parent, viewType);
        Context context = parent.getContext();
        int margin = context.getResources().getDimensionPixelSize(R.dimen.new_list_page_margin);
        // Sizes the content block and the time line to the screen width minus two page margins
        // (for example 1080 − 2 × 40 = 1000 px), once per created holder rather than on every
        // bind.
        int v = DisplayUtil.getDisplayPxWidth(context) - 2 * margin;
        View viewById = baseViewHolder.getView(R.id.rl);
        viewById.getLayoutParams().width = v;
        viewById.requestLayout();
        View view = baseViewHolder.getView(R.id.tv_msg_time);
        view.getLayoutParams().width = v;
        view.requestLayout();
        View msgDescView = baseViewHolder.getView(R.id.tv_msg_desc);
        // Each description view gets its own DeviceClickableSpan instance as its tag, created once
        // per holder.
        msgDescView.setTag(new DeviceClickableSpan());

        baseViewHolder.setNestView(R.id.ll_checkbox);
        return baseViewHolder;
    }

    /**
     * Draws linked text in the main color with an underline; a click shows a short toast
     * containing the span's position field.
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
