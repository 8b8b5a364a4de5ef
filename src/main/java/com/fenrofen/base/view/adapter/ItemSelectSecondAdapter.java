/*
 * Binds each SettingItemInfo's name into a row and marks the row whose value equals the selected
 * item's value with the set background and text colour. Other rows get no background and their
 * original text colours back.
 */
package com.fenrofen.base.view.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.fenrofen.base.R;
import com.fenrofen.base.entity.app_bean.SettingItemInfo;
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;
import com.fenrofen.base.view.recyclerview.BaseViewHolder;

/** A list of options of which one (by value) is shown picked, in the background and colour given. */
public class ItemSelectSecondAdapter extends BaseQuickAdapter<SettingItemInfo, BaseViewHolder> {
    private SettingItemInfo selectInfo;
    private int selectBg;
    private int selectColor;

    public ItemSelectSecondAdapter(Context context, SettingItemInfo item) {
        super(R.layout.item_select_second);
        this.mContext = context;
        this.selectInfo = item;
    }

    public void setSelectColor(int bgResId, int colorResId) {
        selectBg = bgResId;
        selectColor = colorResId;
    }

    public void setItem(SettingItemInfo item) {
        // Takes effect at the next bind; rows already shown keep their current marks.
        selectInfo = item;
    }

    @Override
    protected void convert(BaseViewHolder holder, SettingItemInfo item) {
        TextView name = holder.getView(R.id.tv_name);
        // Saves the layout's own text colours on the view's first bind, so a recycled view can go
        // back to them after being marked.
        if (name.getTag(R.id.tv_name) == null) name.setTag(R.id.tv_name, name.getTextColors());
        name.setText(item.getName());
        // Matching is by value, not by identity. With no selected item, no row is marked.
        boolean picked = selectInfo != null && selectInfo.getValue() == item.getValue();
        name.setBackgroundResource(picked ? selectBg : 0);
        // A colour id of 0 keeps the original colours, even on the picked row.
        if (picked && selectColor != 0) name.setTextColor(ContextCompat.getColor(mContext, selectColor));
        else name.setTextColor((ColorStateList) name.getTag(R.id.tv_name));
    }
}
