/*
 * Lists cameras with a checkbox each for choosing devices to bind to an order. The choice is
 * stored in each CameraInfo's isChecked flag. New checks are refused once the devices already on
 * the order, orderBoundSize, plus the checked items would exceed five.
 */
package com.dormelin.weeye.view.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrofen.base.util.ToastUtils;
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;
import com.fenrofen.base.view.recyclerview.BaseViewHolder;
import com.fenrofen.sdk.bean.CameraInfo;
import com.dormelin.weeye.R;

import java.util.ArrayList;
import java.util.List;

public class BindDeviceOrderAdapter extends BaseQuickAdapter<CameraInfo, BaseViewHolder> {
    /**
     * Count of devices already bound to the order. It must be set before the user checks items,
     * because the limit check reads it.
     */
    private int orderBoundSize;

    public void setOrderBoundSize(int orderBoundSize) {
        this.orderBoundSize = orderBoundSize;
    }

    public BindDeviceOrderAdapter(int layoutId, ArrayList<CameraInfo> data) {
        super(layoutId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CameraInfo item) {
        View root = helper.getConvertView();
        ViewGroup rootView = (ViewGroup) root.findViewById(R.id.layout_round);
        SimpleDraweeView sdvDeviceIcon = (SimpleDraweeView) root.findViewById(R.id.sdv_device_icon);
        TextView tvDeviceName = (TextView) root.findViewById(R.id.tv_device_name);
        CheckBox cbConfirm = (CheckBox) root.findViewById(R.id.cb_confirm);
        Glide.with(mContext).load(item.getDeviceIcon()).into(sdvDeviceIcon);
        tvDeviceName.setText(item.getDeviceName());
        // Detaches the previous listener before setting the state. Otherwise setChecked on a
        // recycled view would fire the old listener and change another item's flag.
        cbConfirm.setOnCheckedChangeListener(null);
        if (item.isChecked) {
            cbConfirm.setChecked(true);
        } else {
            cbConfirm.setChecked(false);
        }
        cbConfirm.setOnCheckedChangeListener((compoundButton, b) -> {
            // Counts checked items before this item's flag is updated, so a new check adds 1 for
            // itself. Example: orderBoundSize 3 with one other item checked gives 1 + 1 + 3 = 5,
            // which is allowed. A second extra check gives 6 and is refused, and the toast reports
            // 5 - 3 = 2 slots left.
            int deviceCount = 0;
            List<CameraInfo> data = getData();
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).isChecked) {
                    deviceCount++;
                }
            }
            // 每个订单最多绑定 5 台设备
            if (b && (deviceCount + 1 + orderBoundSize) > 5) {
                // Unchecking re-enters this listener with b false, which only writes false to this
                // item's flag.
                compoundButton.setChecked(false);
                ToastUtils.getInstance().showToast("此订单还剩" + (5 - orderBoundSize) + "台名额");
                return;
            }

            if (b) {
                item.isChecked = true;
            } else {
                item.isChecked = false;
            }
        });
        // Stores the item on the row container so code holding that view can recover the bound
        // CameraInfo.
        rootView.setTag(item);
    }
}
