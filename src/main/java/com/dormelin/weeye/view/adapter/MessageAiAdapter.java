/*
 * Binds AI message rows with a type icon, text and a check circle. Item type chooses one of three
 * looks. Negative types show content text with no check. Types 0 and 1 show content text with a
 * check. Types above 1 show action text with a larger, further-indented icon on the bg_cloud
 * background. The check image follows isCheck in every case.
 */
package com.dormelin.weeye.view.adapter;

import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenrofen.base.util.DisplayUtil;
import com.dormelin.weeye.R;
import com.dormelin.weeye.bean.BaseItemInfo;

import java.util.List;

public class MessageAiAdapter extends BaseQuickAdapter<BaseItemInfo, BaseViewHolder> {

    public MessageAiAdapter() {
        super(R.layout.item_message_ai);
    }

    public MessageAiAdapter(List<BaseItemInfo> list) {
        super(R.layout.item_message_ai, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, BaseItemInfo item) {
        helper.setImageResource(R.id.ivType, item.getIconRes());
        // These layout params are changed in place and set back on the icon after the branches, so
        // the new margin and width take effect.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) helper.getView(R.id.ivType).getLayoutParams();

        // Example: type -1 gives content without a check, 1 gives content with a check, and 2
        // gives the action style.
        if (item.getType() < 0) {
            helper.setVisible(R.id.tvContent, true);
            helper.setGone(R.id.tv_action, true);
            helper.setGone(R.id.ivCheck, true);
            helper.setText(R.id.tvContent, item.getContent());
            // Sizes are given in dp and converted to pixels with the screen density through
            // DisplayUtil.
            params.setMarginStart(DisplayUtil.dpToPx(getContext(), 12));
            params.width = DisplayUtil.dpToPx(getContext(), 20);
            helper.setBackgroundColor(R.id.layout_ai, getContext().getResources().getColor(R.color.white));
        } else if (item.getType() >=0  && item.getType() <=1  ) {
            helper.setVisible(R.id.tvContent, true);
            helper.setGone(R.id.tv_action, true);
            helper.setVisible(R.id.ivCheck, true);

            helper.setText(R.id.tvContent, item.getContent());
            params.setMarginStart(DisplayUtil.dpToPx(getContext(), 12));
            params.width = DisplayUtil.dpToPx(getContext(), 20);
            helper.setBackgroundColor(R.id.layout_ai, getContext().getResources().getColor(R.color.white));
        } else {
            helper.setGone(R.id.tvContent, true);
            helper.setVisible(R.id.tv_action, true);
            helper.setVisible(R.id.ivCheck, true);
            helper.setText(R.id.tv_action, item.getContent());
            params.setMarginStart(DisplayUtil.dpToPx(getContext(), 25));
            params.width = DisplayUtil.dpToPx(getContext(), 30);
            helper.setBackgroundColor(R.id.layout_ai, getContext().getResources().getColor(R.color.bg_cloud));
        }
        helper.getView(R.id.ivType).setLayoutParams(params);

        // The check image is set even for negative types, where ivCheck is hidden.
        if (item.isCheck()) {
            helper.setImageResource(R.id.ivCheck, R.drawable.ic_checkbox_circle_small_p);
        } else {
            helper.setImageResource(R.id.ivCheck, R.drawable.ic_checkbox_circle_small_n);
        }
    }
}
