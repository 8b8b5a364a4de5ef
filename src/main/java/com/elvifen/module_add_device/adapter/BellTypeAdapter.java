/*
 * Binds device-type entries to item_comom_bell rows, filling each row's name text and image from
 * the entry's device name and drawable resource ID through the view fields of
 * DeviceTypeViewHolder.
 */
package com.elvifen.module_add_device.adapter;

import android.content.Context;

import com.elvifen.module_add_device.R;
import com.elvifen.module_add_device.adapter.viewholder.DeviceTypeViewHolder;
import com.fenrofen.base.entity.entity.DeviceTypeInfo;
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;

public class BellTypeAdapter extends BaseQuickAdapter<DeviceTypeInfo,DeviceTypeViewHolder> {



    public BellTypeAdapter(Context mContext) {
        super(R.layout.item_comom_bell);
       // The one-argument super constructor takes only the layout, so the context is stored on the
       // inherited field here.
       this.mContext=mContext;
    }

    @Override
    protected void convert(DeviceTypeViewHolder helper, DeviceTypeInfo item) {
            helper.nameText.setText(item.getDeviceName());
            helper.device_img.setImageResource(item.getDeviceImageId());
    }
}
