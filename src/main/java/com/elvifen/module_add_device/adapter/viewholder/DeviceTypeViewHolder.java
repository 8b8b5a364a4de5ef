/*
 * Holds the name label and device image of one device-type row; ButterKnife fills both fields from
 * the row view through their R2 ids.
 */
package com.elvifen.module_add_device.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.fenrofen.base.R2;
import com.fenrofen.base.view.recyclerview.BaseViewHolder;

public class DeviceTypeViewHolder extends BaseViewHolder {


    @BindView(R2.id.name)
    public TextView nameText;
    @BindView(R2.id.device_img)
    public ImageView device_img;


    public DeviceTypeViewHolder(View convertView) {
        super(convertView);
    }
}
