/*
 * Shows customer-service messages in a list that can switch into a multi-select mode. Each
 * `CustomerMsgForMultiSelect` wraps a `CustomerMessage` plus its selection flag. Rows show icon,
 * title, description, time and unread dot. Swiping is disabled on every row, and each row's item
 * is stored as the view tag. Turning multi-choose on or off redraws all rows, which shows or hides
 * the checkbox and, in multi mode, sets it from the item's flag. New holders are sized to the
 * screen width minus the page margin on both sides.
 */
package com.dormelin.weeye.view.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrofen.base.util.DisplayUtil;
import com.fenrofen.base.util.TimeUtil;
import com.fenrofen.base.view.SwipeLayout;
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;
import com.fenrofen.base.view.recyclerview.BaseViewHolder;
import com.fenrofen.sdk.bean.CustomerMessage;
import com.dormelin.weeye.R;
import com.dormelin.weeye.bean.CustomerMsgForMultiSelect;
import com.dormelin.weeye.utils.FenrofenGlideImgHelper;

import java.util.ArrayList;

public class CustomerMsgAdapter extends BaseQuickAdapter<CustomerMsgForMultiSelect, BaseViewHolder> implements IMultiChoose {
    /**
     * Current multi-choose mode; it decides checkbox visibility for every row on the next bind.
     */
    private boolean enableMultiChoose;

    public CustomerMsgAdapter(ArrayList<CustomerMsgForMultiSelect> datas) {
        super(R.layout.item_customer_service_msg, datas);
    }

    @Override
    public void enableMultiChoose(boolean enable) {
        // Redraws only when the mode actually changes, so repeated calls with the same value cost
        // nothing.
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
    protected void convert(BaseViewHolder helper, CustomerMsgForMultiSelect item) {
        CustomerMessage msg = item.data;
        ImageView ivIcon = (ImageView) helper.getView(R.id.fresco_iv);
        FenrofenGlideImgHelper.setDeviceIcon(ivIcon, item.data.getDeviceIcon());
        helper.setText(R.id.tv_title, msg.getDeviceName());
        setDescStr((TextView) helper.getView(R.id.tv_content), msg);
        helper.setText(R.id.tv_time, getTimeStr(msg.getTime()));
        helper.setVisible(R.id.ll_checkbox, (item.isSelected));
        helper.setVisible(R.id.v_red_dot, item.data.isShowRedDot());
        // The row root is a `SwipeLayout`; swiping is switched off here on each bind, and the item
        // is stored as the view's tag.
        SwipeLayout swipeView = (SwipeLayout) helper.getConvertView();
        swipeView.enableSwipe(false);
        swipeView.setTag(item);
        // This call runs after the one above, so the checkbox row is visible exactly when
        // multi-choose mode is on, whatever the item's selection flag.
        helper.setVisible(R.id.ll_checkbox, enableMultiChoose);
        if (enableMultiChoose) {
            // The checked state is only written in multi mode; outside it the checkbox is hidden
            // and keeps its old state.
            helper.setChecked(R.id.checkbox, item.isSelected);
        }
    }

    private void setDescStr(TextView textView, CustomerMessage msg) {
        // Same rule as the conversation list: empty text clears the view, images and videos get a
        // label, and other types show the text itself.
        if (!TextUtils.isEmpty(msg.getMessage())) {
            switch (msg.getMsgType()) {
                case image:
                    textView.setText(mContext.getString(R.string.com_customer_photo));
                    break;
                case video:
                    textView.setText(mContext.getString(R.string.com_customer_video));
                    break;
                default:
                    textView.setText(msg.getMessage());
            }
        } else {
            textView.setText("");
        }
    }

    private CharSequence getTimeStr(long time) {
        // A time of 0 yields null instead of a formatted text, so unset times give no description.
        if (time == 0) return null;
        return TimeUtil.getCustomerTimeDesc(time, mContext);
    }

    /**
     * Appends `str` and applies each style to just the appended range, so span "ab" plus "cd"
     * styles positions 2 to 4.
     */
    private void setSpan(SpannableStringBuilder span, String str, Object... styles) {
        int start = span.toString().length();
        int end = start + str.length();
        span.append(str);
        for (Object styleArg : styles) {
            span.setSpan(styleArg, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * Widens the row's inner layout to the screen width minus two page margins, so a 1080 px
     * screen with a 60 px margin gives 960 px.
     */
    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder viewHolder = super.onCreateDefViewHolder(parent, viewType);
        Context context = parent.getContext();
        int dp20 = context.getResources().getDimensionPixelSize(R.dimen.new_list_page_margin);
        int width = DisplayUtil.getDisplayPxWidth(context) - dp20 * 2;
        View view = viewHolder.getView(R.id.layout);
        view.getLayoutParams().width = width;
        view.requestLayout();
        // Registers the checkbox row and the main layout with the holder by id via `setNestView`.
        viewHolder.setNestView(R.id.ll_checkbox);
        viewHolder.setNestView(R.id.layout);
        return viewHolder;
    }
}
