/*
 * Binds system messages, each wrapped with a selection flag, into swipeable list rows that show a
 * device icon, the device name, a type-dependent description and a styled timestamp. The
 * constructor builds the span objects once, and setSpan applies them to the description and time
 * text on each bind. The enableMultiChoose flag is the state the rows depend on: changing it
 * redraws every row, and convert reads it to turn swiping off and show a checkbox bound to the
 * item's isSelected. onCreateDefViewHolder fixes each row's main layout and time view widths once,
 * when the holder is created.
 */
package com.dormelin.weeye.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.fenrofen.base.app.FenrofenApplication;
import com.fenrofen.base.util.DisplayUtil;
import com.fenrofen.base.view.SwipeLayout;
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;
import com.fenrofen.base.view.recyclerview.BaseViewHolder;
import com.fenrofen.sdk.bean.SystemMessage;
import com.dormelin.weeye.R;
import com.dormelin.weeye.bean.SystemMsgForMultiSelect;
import com.dormelin.weeye.utils.FenrofenGlideImgHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class SystemMsgAdapter extends BaseQuickAdapter<SystemMsgForMultiSelect, BaseViewHolder> implements IMultiChoose {

    /**
     * True while multi-selection is on; it changes only through enableMultiChoose(boolean).
     */
    private boolean enableMultiChoose;
    /**
     * Two formats are kept so the year is printed only for messages from another year. Both put a
     * "-" right after the day so getTimeStr can cut the day off.
     */
    private final SimpleDateFormat simpleDateFormatClientNoYear = new SimpleDateFormat("dd- M HH:mm:ss", Locale.getDefault());
    private final SimpleDateFormat simpleDateFormatClient = new SimpleDateFormat("dd- yyyy-M HH:mm:ss", Locale.getDefault());

    /**
     * Each span instance is created once and reused for every row. Each builder gets a given span
     * at most once, because setting an attached span again on the same text moves its range rather
     * than adding a copy.
     */
    private final ForegroundColorSpan colorSpan;
    private final AbsoluteSizeSpan absoluteSizeSpan;
    private final ForegroundColorSpan backgroundColorSpan;
    private final StyleSpan styleSpan;

    public SystemMsgAdapter(ArrayList<SystemMsgForMultiSelect> list) {
        super(R.layout.item_system_msg_new_1, list);
        //消息时间 日 字体大小
        int sizeSpan = DisplayUtil.sp2px(FenrofenApplication.getInstance(), 24);
        colorSpan = new ForegroundColorSpan(Color.parseColor("#FF945E"));
        absoluteSizeSpan = new AbsoluteSizeSpan(sizeSpan);
        // Despite its name, this span colours the day's text with the dark font colour. It is used
        // only on the day part, together with the size and bold spans.
        backgroundColorSpan = new ForegroundColorSpan(ActivityCompat.getColor(FenrofenApplication.getInstance(), R.color.font_dark));
        styleSpan = new StyleSpan(Typeface.BOLD);
    }

    @Override
    public void enableMultiChoose(boolean enable) {
        // Skips the full redraw when the state is unchanged.
        if (enable != enableMultiChoose) {
            enableMultiChoose = enable;
            notifyDataSetChanged();
        }
    }

    @Override
    public boolean enableMultiChoose() {
        return enableMultiChoose;
    }

    @Override
    protected void convert(BaseViewHolder helper, SystemMsgForMultiSelect item) {

        SystemMessage systemMessage = item.data;

        FenrofenGlideImgHelper.setDeviceIcon((ImageView) helper.getView(R.id.fresco_iv), systemMessage.getImageUrl());
        helper.setText(R.id.tv_msg_type, systemMessage.getDeviceName());

        int type = systemMessage.getMsgTypeID();

        TextView descTv = (TextView) helper.getView(R.id.tv_msg_desc);
        setDescStr(descTv, type);

        helper.setText(R.id.tv_msg_time, getTimeStr(systemMessage.getUpdateDate()));

        helper.setVisible(R.id.ll_checkbox, item.isSelected);
        // The row root is cast to SwipeLayout, so the item layout must have one at its root. The
        // bound item is stored on it as the tag.
        SwipeLayout swipeLayout = (SwipeLayout) helper.getConvertView();
        // Swiping is turned off while multi-selection is on.
        swipeLayout.enableSwipe(!enableMultiChoose);
        swipeLayout.setTag(item);

        helper.setVisible(R.id.ll_checkbox, enableMultiChoose);
        // Checkbox state is written only in multi-select mode, when the checkbox is visible.
        if (enableMultiChoose) {
            helper.setChecked(R.id.checkbox, item.isSelected);
        }

        // 根据消息类型搞不同的展示
        if (type == 16 || type == 17) {
            // Only types 16 and 17 register the layout as a nested view. Every other type clears
            // it, so a recycled row does not keep the setting from an earlier item.
            helper.setNestView(R.id.layout);
        } else {
            helper.clearNestView(R.id.layout);
        }
    }

    /**
     * Fills the description by message type. Type 11 is assembled from a localized template split
     * around its single "%s", with the fixed "20%" text in the highlight colour placed between the
     * two parts.
     */
    private void setDescStr(TextView descTv, int type) {
        // Any type other than 11, 15, 16 or 17 leaves the view empty.
        descTv.setText("");
        if (type == 11) {
            String warn = mContext.getString(R.string.device_low_power_reminder_1);
            String[] strArr = warn.split("%s");
            // Styling is used only when the text holds exactly one "%s"; otherwise the view stays
            // empty.
            if (strArr.length == 2) {
                SpannableStringBuilder builder = new SpannableStringBuilder();
                String hearder = strArr[0];
                setSpan(builder, hearder);
                String powerStr = "20%";
                setSpan(builder, powerStr, colorSpan);
                String atfer = strArr[1];
                setSpan(builder, atfer);
                descTv.setText(builder);
            }
        } else if (type == 15) {
            descTv.setText(mContext.getString(R.string.toast_device_bad_network));
        } else if (type == 16) {
            descTv.setText(mContext.getString(R.string.msg_device_alarm_frequency));
        } else if (type == 17) {
            descTv.setText(mContext.getString(R.string.msg_device_alarm_many));
        }
    }

    /**
     * 向布局样式添加值
     */
    private CharSequence getTimeStr(Date updateDate) {

        // The current year must be read before setTime overwrites the calendar with the message
        // date.
        Calendar calendar = Calendar.getInstance();
        int nowYear = calendar.get(Calendar.YEAR);
        calendar.setTime(updateDate);
        String orderTime;
        int msgYear = calendar.get(Calendar.YEAR);
        if (nowYear == msgYear) {
            orderTime = simpleDateFormatClientNoYear.format(updateDate);
        } else {
            orderTime = simpleDateFormatClient.format(updateDate);
        }
        //字符串数组
        String[] split = orderTime.split("-", 2);
        // With limit 2 the split stops at the first "-", so in the year format the dash between
        // year and month stays in timeStr. For example, "07- 3 14:05:09" gives "07" and " 3
        // 14:05:09".
        String dataStr = split[0];
        String timeStr = split[1];

        // The day is drawn large, dark and bold; the rest keeps the TextView's own style.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        //消息时间 日
        setSpan(builder, dataStr, absoluteSizeSpan, backgroundColorSpan, styleSpan);
        //消息时间 月+分秒
        setSpan(builder, timeStr);
        return builder;
    }

    /**
     * Appends msgStr and attaches every given span to exactly the appended range; with no spans
     * the text is appended plain. SPAN_EXCLUSIVE_EXCLUSIVE keeps later appends, such as the next
     * segment, from growing into the span.
     */
    private void setSpan(SpannableStringBuilder builder, String msgStr, Object... objects) {
        // The start offset is taken before appending, so the span covers only the new text.
        int oldLength = builder.toString().length();
        int end = oldLength + msgStr.length();
        builder.append(msgStr);
        for (Object object : objects) {
            int spanExclusiveExclusive = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE;
            builder.setSpan(object, oldLength, end, spanExclusiveExclusive);
        }
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = super.onCreateDefViewHolder(parent, viewType);
        Context mContext = parent.getContext();
        int padding = mContext.getResources().getDimensionPixelSize(R.dimen.new_list_page_margin);
        // Rows are as wide as the screen minus the list margin on each side. For example, a 1080
        // px screen with a 16 px margin gives 1048 px.
        int width = DisplayUtil.getDisplayPxWidth(mContext) - (padding * 2);
        //layout是纳入的左侧主布局
        View nestChild = holder.getView(R.id.layout);
        // The layout params are edited in place, so requestLayout is needed for the new width to
        // be measured.
        nestChild.getLayoutParams().width = width;
        nestChild.requestLayout();
        //tv_msg_time 是日期
        View view = holder.getView(R.id.tv_msg_time);
        view.getLayoutParams().width = width;
        view.requestLayout();
        holder.setNestView(R.id.ll_checkbox);

        return holder;
    }

}
