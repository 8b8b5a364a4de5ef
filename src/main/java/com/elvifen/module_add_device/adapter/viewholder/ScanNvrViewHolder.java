package com.elvifen.module_add_device.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrofen.base.view.recyclerview.BaseViewHolder;

/**
 * One NVR found after set-up: name, owner line, add button and picture (itemn_scan_camera).
 */
public class ScanNvrViewHolder extends BaseViewHolder {
    public TextView txtViewCameraName;
    public TextView txtViewCameraType;
    public TextView imgViewAddCamera;
    public SimpleDraweeView device_img;

    public ScanNvrViewHolder(View itemView) {
        super(itemView);
    }
}
