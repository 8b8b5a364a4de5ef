/*
 * Lets the user tick several cameras in a list; the selection is stored in each `CameraInfo`'s
 * `isChecked` flag. Binding restores that flag on the checkbox. Accepted changes update the flag
 * and notify the optional listener, and a check above the limit only shows a toast.
 * `getCheckDevice` turns the flags into device IDs, both for callers and for the limit check
 * itself.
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

public class ChooseMoreDeviceAdapter extends BaseQuickAdapter<CameraInfo, BaseViewHolder> {
    public ChooseMoreDeviceAdapter(int layoutResId, ArrayList<CameraInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CameraInfo cameraInfo) {
        View view = helper.getConvertView();
        ViewGroup viewGroup = view.findViewById(R.id.layout_round);
        SimpleDraweeView sdv_device_icon = view.findViewById(R.id.sdv_device_icon);
        TextView tv_device_name = view.findViewById(R.id.tv_device_name);
        CheckBox cb_confirm = view.findViewById(R.id.cb_confirm);
        // Glide loads the device icon into the drawee view.
        Glide.with(mContext).load(cameraInfo.getDeviceIcon()).into(sdv_device_icon);
        tv_device_name.setText(cameraInfo.getDeviceName());
        // The old listener is detached first, so restoring state on a reused row does not
        // update the previous item.
        cb_confirm.setOnCheckedChangeListener(null);
        cb_confirm.setChecked(cameraInfo.isChecked);
        cb_confirm.setOnCheckedChangeListener((compoundButton, b) -> {
            // The count is taken before this change is applied: with more than 5 already checked,
            // checking another only shows the limit toast and leaves the item
            // unchanged, even though the box itself stays toggled.
            if(b && getCheckDevice().size() > 5) {
                ToastUtils.getInstance().showToast(mContext.getString(R.string.cloud_service_bind_devices_max));
            } else {
                cameraInfo.isChecked = b;
                if(onItemClickListener != null) {
                    onItemClickListener.onItemClick();
                }
            }
        });
        // Stores the bound camera on the row's container view, so code that holds that view can
        // get the item back.
        viewGroup.setTag(cameraInfo);
    }

    /**
     * Walks the data in order and collects the device IDs of the checked items. For example, A
     * checked, B unchecked and C checked gives [A's ID, C's ID]. Null or empty data gives an empty
     * list.
     */
    public ArrayList<String> getCheckDevice() {
        List<CameraInfo> cameraInfos = getData();
        ArrayList<String> devIdS = new ArrayList<>();
        if(cameraInfos != null && cameraInfos.size() > 0) {
            for(int i = 0; i < cameraInfos.size(); i++) {
                if(cameraInfos.get(i).isChecked) {
                    devIdS.add(cameraInfos.get(i).getDeviceID());
                }
            }
        }
        return devIdS;
    }

    /**
     * Stays null until it is set; while it is unset, accepted changes just skip the callback.
     */
    private ChooseMoreDeviceAdapter.OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(ChooseMoreDeviceAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Carries no arguments, so a receiver reads the current selection back, for example through
     * `getCheckDevice`.
     */
    public interface OnItemClickListener {
        void onItemClick();
    }
}
