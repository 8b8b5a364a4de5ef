/*
 * Shows the network cameras under a chime as rows of device image, name, a fixed Wi‑Fi label, a
 * select icon and a hidden update button. Each row's select icon adds or removes its sub-device in
 * one set, `checkedDevices`, that the adapter keeps. That set lives as long as the adapter, so the
 * selection survives rows being recycled and rebound. The stored contract view is only kept here,
 * and no shown method calls it.
 */
package com.dormelin.weeye.view.adapter;

import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.HashSet;
import java.util.Set;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrofen.base.entity.app_bean.ChimeSubDeviceResult;
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;
import com.fenrofen.base.view.recyclerview.BaseViewHolder;
import com.dormelin.weeye.R;
import com.dormelin.weeye.presenter.setting.chime.ChimeNetworkContract;

/*********************************************************************
 * Adapter
 * Chime下的网络摄像机
 *********************************************************************/
public class ChimeNetworkAdapter extends BaseQuickAdapter<ChimeSubDeviceResult.SubDevice, ChimeNetworkAdapter.Holder> {

    private ChimeNetworkContract.View view;

    /**
     * Every row is inflated from the same item layout, and the base adapter wraps it in a
     * `Holder`.
     */
    public ChimeNetworkAdapter(ChimeNetworkContract.View view) {
        super(R.layout.item_chime_network);
        this.view = view;
    }

    @Override
    protected void convert(Holder holder, ChimeSubDeviceResult.SubDevice subDevice) {
        // The device-type name is parsed as a URI and given to the drawee view as the image
        // source, so the field must hold a loadable image address.
        holder.nvrImg.setImageURI(Uri.parse(subDevice.getDeviceTypeName()));
        holder.deviceName.setText(subDevice.getDeviceName());
        // The Wi‑Fi line shows a fixed literal rather than any field of the sub-device.
        holder.wifiName.setText("wifiName");
        holder.selectImg.setOnClickListener(v -> {
            // Each row keeps its own checked state, so a click flips only the tapped row's
            // state; the icon set depends on that row's state.
            if (checkedDevices.contains(subDevice)) {
                holder.selectImg.setImageResource(R.drawable.ic_checkbox_circle_big_p);
                checkedDevices.remove(subDevice);
            }else{
                holder.selectImg.setImageResource(R.drawable.ic_checkbox_circle_big_n);
                checkedDevices.add(subDevice);
            }
        });
        // The update button is hidden on every bind, so reused rows never show it.
        holder.updateBtn.setVisibility(View.GONE);
    }

    private boolean isChecked;

    /**
     * Membership is decided by the sub-device's `equals` and `hashCode`, so two equal items count
     * as one selection.
     */
    private final Set<ChimeSubDeviceResult.SubDevice> checkedDevices = new HashSet<>();

    /**
     * Looks up the row's child views once, when the row is inflated, and keeps them for every
     * later bind.
     */
    public class Holder extends BaseViewHolder {

        private SimpleDraweeView nvrImg;

        private TextView deviceName;

        private TextView wifiName;

        private ImageView selectImg;

        private Button updateBtn;

        public Holder(View convertView) {
            super(convertView);
            nvrImg = (SimpleDraweeView) convertView.findViewById(R.id.nvr_img);
            deviceName = (TextView) convertView.findViewById(R.id.deviceName);
            wifiName = (TextView) convertView.findViewById(R.id.wifiName);
            selectImg = (ImageView) convertView.findViewById(R.id.checkbox);
            updateBtn = (Button) convertView.findViewById(R.id.update);
        }
    }
}
