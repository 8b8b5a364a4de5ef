/*
 * Shows feedback work orders as rows with a status label and colour, the title, a problem-type
 * label and the creation time. Status "1" gets a grey completed label. "2" and "3" get main-colour
 * labels. Any other status leaves the label as it was. Multi-choose is never enabled for this
 * list.
 */
package com.dormelin.weeye.view.adapter;

import android.graphics.Color;

import androidx.core.content.ContextCompat;

import com.fenrofen.base.util.TimeUtil;
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;
import com.fenrofen.base.view.recyclerview.BaseViewHolder;
import com.fenrofen.sdk.bean.TopicMsgListBean;
import com.dormelin.weeye.R;
import com.dormelin.weeye.bean.FeedbackWorkOderForMultiSelect;

import java.util.ArrayList;

public class CustomerTopicMessageAdapterNew extends BaseQuickAdapter<FeedbackWorkOderForMultiSelect, BaseViewHolder> implements IMultiChoose {

    public CustomerTopicMessageAdapterNew(ArrayList<FeedbackWorkOderForMultiSelect> list) {
        super(R.layout.item_message_customer_topic_new, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, FeedbackWorkOderForMultiSelect item) {
        TopicMsgListBean msg = item.data;
        // Statuses outside "1" to "3" set neither text nor colour, so the view keeps its layout
        // default or a recycled row's value.
        if(msg.getStatus().equals("1")){
            helper.setText(R.id.tv_status, R.string.com_customer_completed);
            helper.setTextColor(R.id.tv_status, Color.parseColor("#AAAAAA"));
        }else if(msg.getStatus().equals("2")){
            helper.setText(R.id.tv_status, R.string.com_customer_to_processed);
            helper.setTextColor(R.id.tv_status, ContextCompat.getColor(mContext, R.color.color_main));
        }else if(msg.getStatus().equals("3")){
            helper.setText(R.id.tv_status, R.string.com_customer_replied);
            helper.setTextColor(R.id.tv_status, ContextCompat.getColor(mContext, R.color.color_main));
        }
        helper.setText(R.id.tv_content, msg.getTitle());
        // Problem types "1" to "5" map to their own labels; any other value falls back to type 6's label.
        helper.setText(R.id.tv_type, msg.getProblemType().equals("1")?R.string.user_feedback_issue_1
                :msg.getProblemType().equals("2")?R.string.user_feedback_issue_2
                :msg.getProblemType().equals("3")?R.string.user_feedback_issue_3
                :msg.getProblemType().equals("4")?R.string.user_feedback_issue_4
                :msg.getProblemType().equals("5")?R.string.user_feedback_issue_5:R.string.user_feedback_issue_6);
        // The creation time is formatted through `TimeUtil.toNYRSFM`.
        helper.setText(R.id.tv_time, TimeUtil.toNYRSFM(msg.getCreateTime()));
    }

    /**
     * Ignores the request; this list has no multi-select mode.
     */
    @Override
    public void enableMultiChoose(boolean enable) {
    }

    @Override
    public boolean enableMultiChoose() {
        // Always reports multi-choose as off, matching the no-op setter.
        return false;
    }
}
