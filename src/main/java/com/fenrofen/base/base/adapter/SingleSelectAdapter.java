/*
 * Single-choice list of ItemBean rows on BaseQuickAdapter: each row shows the item's name and a
 * check icon that is visible only when the item is selected. updateSelect moves the selection and
 * redraws the rows, and iconType chooses the check drawable.
 */
package com.fenrofen.base.base.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrofen.base.R;
import com.fenrofen.base.entity.app_bean.ItemBean;
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;

import java.util.List;

public class SingleSelectAdapter extends BaseQuickAdapter<ItemBean, SingleSelectAdapter.ItemViewHolder> {

    private int iconType = 0;

    public SingleSelectAdapter(Context mContext) {
        super(R.layout.item_single_select);
        // mContext is inherited from BaseQuickAdapter and set here from the argument.
        this.mContext = mContext;
    }

    @Override
    protected void convert(ItemViewHolder viewHolder, ItemBean item) {
        // An iconType outside 0 to 2 leaves whatever image the view already has.
        if(iconType == 0){
            viewHolder.ivCheck.setImageResource(R.drawable.ic_checkbox_circle_mid_p);
        } else if(iconType == 1){
            viewHolder.ivCheck.setImageResource(R.drawable.ic_sumbit_n);
        } else if (iconType == 2) {
            viewHolder.ivCheck.setImageResource(R.drawable.img_home_choice);
        }
        viewHolder.tvName.setText(item.name);
        if (item.selected) {
            viewHolder.ivCheck.setVisibility(View.VISIBLE);
        } else {
            viewHolder.ivCheck.setVisibility(View.GONE);
        }
    }

    public void updateSelect(int pos) {
        List<ItemBean> items = getData();
        // Missing data or a pos at or past the end leaves selections untouched; a negative pos
        // passes this check and clears every selection.
        if (items == null || items.size() <= pos) {
            return;
        }
        // E.g. three items with pos 1 end as false, true, false.
        for (int i = 0; i < items.size(); i++) {
            items.get(i).selected = (i == pos);
        }
        // Rebinds all rows, since the old and new selections may be anywhere in the list.
        notifyDataSetChanged();

    }

    /**
     * Takes effect on the next bind; no redraw is triggered here.
     */
    public void setIconType(int iconType){
        this.iconType = iconType;
    }

    private int itemType = 0;

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public class ItemViewHolder extends com.fenrofen.base.view.recyclerview.BaseViewHolder {
        View itemView;
        TextView tvName;
        ImageView ivCheck;

        View layoutItemWithDes;
        TextView tvItemTitle, tvItemDes;

        public ItemViewHolder(View view) {
            super(view);
            this.itemView = view;
            tvName = itemView.findViewById(R.id.tvName);
            ivCheck = itemView.findViewById(R.id.ivCheck);

            layoutItemWithDes = itemView.findViewById(R.id.layout_item_with_des);
            tvItemTitle = itemView.findViewById(R.id.tv_item_title);
            tvItemDes = itemView.findViewById(R.id.tv_item_des);
        }

    }

}
