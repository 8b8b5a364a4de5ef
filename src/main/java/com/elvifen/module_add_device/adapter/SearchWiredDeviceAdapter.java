/*
 * Fills each row of the found-device list from one CameraInfo, putting its device name in tv_name
 * and its serial number in tv_sn. The list and the row layout are passed by the caller straight to
 * BaseAdapter.
 */
package com.elvifen.module_add_device.adapter;

import android.widget.TextView;

import com.elvifen.module_add_device.R;
import com.fenrofen.base.base.adapter.BaseAdapter;
import com.fenrofen.base.base.adapter.BaseViewHolder;
import com.fenrofen.sdk.bean.CameraInfo;

import java.util.List;

/**
 * The wired devices found on the LAN that can be added: name and serial.
 */
public class SearchWiredDeviceAdapter extends BaseAdapter<CameraInfo> {

    public SearchWiredDeviceAdapter(List<CameraInfo> listData, int layoutId) {
        super(listData, layoutId);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, CameraInfo info, int position) {
        ((TextView) holder.getView(R.id.tv_name)).setText(info.getDeviceName());
        ((TextView) holder.getView(R.id.tv_sn)).setText(info.getSnNum());
    }
}
