/*
 * Shows a list of families as rounded labels and highlights the one at the selected position. The
 * selected position is held in index, set through the three-argument constructor or setIndex.
 * onBindViewHolder compares each row's position with it and picks either the filled main-color
 * background with white text or the gray outline with gray text. setData replaces the whole list
 * and redraws, while setIndex only stores the value and triggers no redraw.
 */
package com.elvifen.module_add_device.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.elvifen.module_add_device.R;
import com.fenrofen.base.base.adapter.BaseAdapter;
import com.fenrofen.base.base.adapter.BaseViewHolder;
import com.fenrofen.sdk.bean.FenrofenFamily;

import java.util.List;

/**
 *@描述      家庭列表的适配器
 */
public class AddDeviceFamilyAdapter extends BaseAdapter<FenrofenFamily> {
    /**
     * -1 matches no row, since positions start at 0, so nothing is highlighted until an index is
     * given.
     */
    private int index = -1;


    public AddDeviceFamilyAdapter(List<FenrofenFamily> mListData, int layoutResId) {
        super(mListData, layoutResId);
    }

    public AddDeviceFamilyAdapter(List<FenrofenFamily> mListData, int index, int layoutResId) {
        super(mListData, layoutResId);
        this.index = index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
    public void setData(List<FenrofenFamily> mListData){
        this.mListData=mListData;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, FenrofenFamily family, int position) {
        TextView mTvCategoryName = holder.getView(R.id.tv_category_name);

        mTvCategoryName.setText(family.getFamilyName());
        if (position==index){
            mTvCategoryName.setBackgroundResource(R.drawable.bg_btn_main_color_radius20);
            mTvCategoryName.setTextColor(Color.WHITE);
        }else {
            mTvCategoryName.setBackgroundResource(R.drawable.bg_btn_line_gray_radius20);
            mTvCategoryName.setTextColor(mContext.getResources().getColor(R.color.font_gray));
        }
    }
}
