/*
 * Shows each SeriesTypeInfo as a row with its series name and an image loaded from its URL through
 * GeneralGlideShowUtil. The row layout is chosen by the caller.
 */
package com.elvifen.module_add_device.adapter;

import android.content.Context;

import com.elvifen.module_add_device.adapter.viewholder.SeriesTypeViewHolder;
import com.fenrofen.base.entity.app_bean.SeriesTypeInfo;
import com.fenrofen.base.util.GeneralGlideShowUtil;
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;

/**
 * description ：设备机型适配
 */
public class SeriesTypeAdapter extends BaseQuickAdapter<SeriesTypeInfo, SeriesTypeViewHolder> {

    public SeriesTypeAdapter(Context mContext, int layoutResId) {
        super(layoutResId);
        // Stores the context in the base adapter's mContext field.
        this.mContext = mContext;
    }

    @Override
    protected void convert(SeriesTypeViewHolder holder, SeriesTypeInfo item) {
        holder.tv_series_name.setText(item.getSeriesName());
        GeneralGlideShowUtil.toImgShow(holder.iv_device, item.getImgUrl());
    }

}
