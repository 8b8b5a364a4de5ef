/*
 * Shows DeviceDetailType entries as item_old_add_device rows, writing only each entry's name into
 * tv_name.
 */
package com.elvifen.module_add_device.adapter;

import com.elvifen.module_add_device.R;
import com.fenrofen.base.entity.add_device.DeviceDetailType;
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;
import com.fenrofen.base.view.recyclerview.BaseViewHolder;

import java.util.ArrayList;

public class OldAddDeviceListAdapter extends BaseQuickAdapter<DeviceDetailType, BaseViewHolder> {
    public OldAddDeviceListAdapter(ArrayList<DeviceDetailType> data) {
        // The given list becomes the base adapter's data.
        super(R.layout.item_old_add_device,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DeviceDetailType item) {
        helper.setText(R.id.tv_name,item.getName());
    }
}
