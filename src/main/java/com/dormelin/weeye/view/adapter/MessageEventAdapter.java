/*
 * Binds event rows: each shows the item's type icon and content text, and a filled or empty check
 * circle depending on isCheck. The adapter can start empty or with an initial list.
 */
package com.dormelin.weeye.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dormelin.weeye.R;
import com.dormelin.weeye.bean.BaseItemInfo;

import java.util.List;

public class MessageEventAdapter extends BaseQuickAdapter<BaseItemInfo, BaseViewHolder> {

    public MessageEventAdapter() {
        super(R.layout.item_message_event);
    }

    public MessageEventAdapter(List<BaseItemInfo> list) {
        super(R.layout.item_message_event, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, BaseItemInfo item) {

        helper.setImageResource(R.id.ivType, item.getIconRes());
        helper.setText(R.id.tvContent, item.getContent());

        // A filled circle marks a checked item and an empty circle an unchecked one, matching the
        // check artwork used by the AI message rows.
        if (item.isCheck()) {
            helper.setImageResource(R.id.ivCheck, R.drawable.ic_checkbox_circle_small_p);
        } else {
            helper.setImageResource(R.id.ivCheck, R.drawable.ic_checkbox_circle_small_n);
        }
    }
}
