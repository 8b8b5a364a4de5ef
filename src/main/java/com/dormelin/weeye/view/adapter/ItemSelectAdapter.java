/*
 * Single-choice list of setting items. Each row shows either a name or a name with a description,
 * plus a check icon that marks the row whose value matches the selected item. iconType chooses the
 * check artwork and itemType chooses the row layout. The setters only store a value, so rows
 * change at their next bind.
 */
package com.dormelin.weeye.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenrofen.base.entity.app_bean.SettingItemInfo;
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;
import com.fenrofen.base.view.recyclerview.BaseViewHolder;
import com.dormelin.weeye.R;

/**
 * Rows are bound through ItemViewHolder, which fills its fields from the layout when it is
 * constructed.
 */
public class ItemSelectAdapter extends BaseQuickAdapter<SettingItemInfo, ItemSelectAdapter.ItemViewHolder> {
    private SettingItemInfo selectInfo;
    private int iconType = 0; //0：圆形勾选框; 1、2：其他勾选图标
    private int itemType = 0; //0: 仅标题 ; 1: 标题和描述

    /**
     * The selected item is given here and read on every bind, so it must not be null before the
     * first row is drawn.
     */
    public ItemSelectAdapter(Context mContext, SettingItemInfo item) {
        super(R.layout.item_com_setting);
        this.mContext = mContext;
        this.selectInfo = item;
    }

    @Override
    protected void convert(ItemViewHolder itemViewHolder, SettingItemInfo settingItemInfo) {
        // First the "selected" icon for the current type is set. Unselected rows then either
        // switch to the empty circle (type 0) or hide the icon (types 1 and 2).
        if (iconType == 0) {
            itemViewHolder.iv_check.setImageResource(R.drawable.ic_checkbox_circle_small_p);
        } else if (iconType == 1) {
            itemViewHolder.iv_check.setImageResource(R.drawable.ic_sumbit_n);
        } else if (iconType == 2) {
            itemViewHolder.iv_check.setImageResource(R.drawable.img_home_choice);
        }

        if (itemType == 0) {
            itemViewHolder.tv_item.setVisibility(View.VISIBLE);
            itemViewHolder.layoutItemWithDes.setVisibility(View.GONE);
            itemViewHolder.tv_item.setText(settingItemInfo.getName());
            // Selection is decided by comparing getValue() of the row with that of the selected
            // item. For example, with the selected value 2, the row with value 2 shows the check
            // and every other row shows an empty circle when iconType is 0, or no icon otherwise.
            if (settingItemInfo.getValue() == selectInfo.getValue()) {
                itemViewHolder.iv_check.setVisibility(View.VISIBLE);
            } else {
                if (iconType == 0) {
                    itemViewHolder.iv_check.setVisibility(View.VISIBLE);
                    itemViewHolder.iv_check.setImageResource(R.drawable.ic_checkbox_circle_small_n);
                } else {
                    itemViewHolder.iv_check.setVisibility(View.GONE);
                }
            }
        } else if (itemType == 1) {
            itemViewHolder.tv_item.setVisibility(View.GONE);
            itemViewHolder.layoutItemWithDes.setVisibility(View.VISIBLE);
            itemViewHolder.tvItemTitle.setText(settingItemInfo.getName());
            itemViewHolder.tvItemDes.setText(settingItemInfo.getDes());

            if (settingItemInfo.getValue() == selectInfo.getValue()) {
                itemViewHolder.iv_check.setVisibility(View.VISIBLE);
            } else {
                if (iconType == 0) {
                    itemViewHolder.iv_check.setVisibility(View.VISIBLE);
                    itemViewHolder.iv_check.setImageResource(R.drawable.ic_checkbox_circle_small_n);
                } else {
                    itemViewHolder.iv_check.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Replaces the item that selection is compared against. It does not refresh the list itself.
     */
    public void setItem(SettingItemInfo item) {
        this.selectInfo = item;
    }

    public void setIconType(int iconType) {
        this.iconType = iconType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    /**
     * Inner (non-static) holder. Its fields are filled by ButterKnife.bind in the constructor.
     */
    public class ItemViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_item)
        TextView tv_item;
        @BindView(R.id.iv_check)
        ImageView iv_check;
        @BindView(R.id.layout_item_with_des)
        View layoutItemWithDes;
        @BindView(R.id.tv_item_title)
        TextView tvItemTitle;
        @BindView(R.id.tv_item_des)
        TextView tvItemDes;

        public ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


}
