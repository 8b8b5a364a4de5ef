/*
 * Holds one series row's name label, number label and device image, each filled by ButterKnife
 * from the row view through its @BindView id.
 */
package com.elvifen.module_add_device.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.fenrofen.base.R2;
import com.fenrofen.base.view.recyclerview.BaseViewHolder;

public class SeriesTypeViewHolder extends BaseViewHolder {
    @BindView(R2.id.tv_series_name)
    public TextView tv_series_name;
    @BindView(R2.id.tv_series_number)
    public TextView tv_series_number;
    @BindView(R2.id.iv_device)
    public ImageView iv_device;

    public SeriesTypeViewHolder(View convertView) {
        super(convertView);
    }
}
