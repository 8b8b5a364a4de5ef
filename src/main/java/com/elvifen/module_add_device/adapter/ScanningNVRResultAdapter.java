package com.elvifen.module_add_device.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.elvifen.module_add_device.R;
import com.elvifen.module_add_device.adapter.viewholder.ScanNvrViewHolder;
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;
import com.fenrofen.sdk.bean.NVRInfo;

/**
 * The NVRs found after set-up with their add status (1 mine, 2 another account's, 3 free to add,
 * 5 share asked); the button adds a free one or asks another's owner for a share.
 */
public class ScanningNVRResultAdapter extends BaseQuickAdapter<NVRInfo, ScanNvrViewHolder> {

    public interface OnImgViewAddCameraClick {
        void onItemClick(NVRInfo nvrInfo);
    }

    private final OnImgViewAddCameraClick listener;

    public ScanningNVRResultAdapter(Context context, OnImgViewAddCameraClick listener) {
        super(R.layout.itemn_scan_camera);
        this.mContext = context;
        this.listener = listener;
    }

    @Override
    protected void convert(ScanNvrViewHolder holder, NVRInfo item) {
        holder.txtViewCameraName.setText(item.getDeviceName());
        holder.txtViewCameraType.setText(item.getAddStatus() == 1 ? mContext.getString(R.string.add_my_camera)
                : TextUtils.isEmpty(item.getUserAccount()) ? "--" : item.getUserAccount());
        holder.imgViewAddCamera.setVisibility(item.getAddStatus() == 2 || item.getAddStatus() == 3 ? View.VISIBLE : View.GONE);
        holder.imgViewAddCamera.setText(item.getAddStatus() == 2 ? R.string.add_request_share : R.string.add_device);
        holder.imgViewAddCamera.setOnClickListener(v -> listener.onItemClick(item));
        holder.device_img.setImageURI(Uri.parse("res://" + mContext.getPackageName() + "/" + R.mipmap.add_power_on_nvr));
    }

    /** Sets the status of the NVR whose serial or UUID is key. */
    public void setStatusBySn(String key, int status) {
        for (NVRInfo info : getData()) {
            if (key != null && (key.equals(info.getSnNum()) || key.equals(info.getDeviceUUID()))) {
                info.setAddStatus(status);
                notifyDataSetChanged();
                return;
            }
        }
    }
}
