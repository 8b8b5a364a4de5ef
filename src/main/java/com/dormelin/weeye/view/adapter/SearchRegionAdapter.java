/*
 * Rows come from the base adapter's own data, each showing the region's name and its phone code
 * after a "+", and the Context argument is not kept.
 */
package com.dormelin.weeye.view.adapter;

import android.content.Context;
import android.widget.TextView;

import com.fenrofen.base.entity.app_bean.RegionInfo;
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;
import com.fenrofen.base.view.recyclerview.BaseViewHolder;
import com.dormelin.weeye.R;

/**
 * Flat list of regions (search results, or every region in languages without the letter index).
 */
public class SearchRegionAdapter extends BaseQuickAdapter<RegionInfo, BaseViewHolder> {

    public SearchRegionAdapter(Context context) {
        super(R.layout.item_region);
    }

    @Override
    protected void convert(BaseViewHolder helper, RegionInfo regionInfo) {
        TextView tvName = helper.getView(R.id.tv_region_name);
        TextView tvCode = helper.getView(R.id.tv_region_code);
        tvName.setText(regionInfo.getRegionName());
        // Example: a phone code of 44 shows as "+44".
        tvCode.setText("+" + regionInfo.getPhoneCode());
    }
}
