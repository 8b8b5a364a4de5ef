/*
 * Lists cameras with their share permission. Each row shows the device name, a description for
 * permission 0, 1 or 2, and a device icon. A tip icon is shown on every row when the adapter's
 * share state is 0.
 */
package com.dormelin.weeye.view.adapter;

import android.widget.ImageView;

import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;
import com.fenrofen.base.view.recyclerview.BaseViewHolder;
import com.fenrofen.sdk.bean.CameraInfo;
import com.dormelin.weeye.R;
import com.dormelin.weeye.utils.FenrofenGlideImgHelper;

import java.util.ArrayList;
import java.util.List;

public class DeviceListPermissionAdapter extends BaseQuickAdapter<CameraInfo, BaseViewHolder> {

    /**
     * Fixed for the adapter's lifetime; 0 shows the tip icon on all rows, any other value hides
     * it.
     */
    private int shareState;

    public DeviceListPermissionAdapter(List<CameraInfo> data, int shareState) {
        // The list must actually be an `ArrayList`, or this cast throws `ClassCastException`.
        super(R.layout.item_device_list_permission, (ArrayList<CameraInfo>) data);
        this.shareState = shareState;
    }

    @Override
    protected void convert(BaseViewHolder helper, CameraInfo item) {
        helper.setText(R.id.tv_name, item.getDeviceName());
        int permission = item.getPermission();
        // 0 is view-only, 1 is view-and-control, 2 is unavailable; other values leave the
        // description unchanged.
        if (permission == 0) {
            helper.setText(R.id.tv_desc, R.string.set_share_view_only);
        } else if (permission == 1) {
            helper.setText(R.id.tv_desc, R.string.set_share_view_and_control);
        } else if (permission == 2) {
            helper.setText(R.id.tv_desc, R.string.com_unavailable);
        }
        if (shareState == 0) {
            helper.setVisible(R.id.iv_tip, true);
        } else {
            helper.setVisible(R.id.iv_tip, false);
        }
        String device_image_url = item.getDeviceIcon();
        ImageView ivIcon = (ImageView) helper.getView(R.id.iv_icon);
        // The icon URL is passed as-is to `FenrofenGlideImgHelper`.
        FenrofenGlideImgHelper.setDeviceIcon(ivIcon, device_image_url);
    }
}
