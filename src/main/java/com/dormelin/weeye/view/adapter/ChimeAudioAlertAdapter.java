/*
 * Lists a chime's sub-devices, each with a ring switch and a motion switch whose states are bits
 * of the sub-device's ring type: 0x1 for ring and 0x2 for motion. convert copies the bits into the
 * switches and into the item's checked flags. Toggling a switch updates its flag, and
 * saveAudioAlert rebuilds the ring type from both flags and sends it through FenrofenUser,
 * reporting success or failure to the view.
 */
package com.dormelin.weeye.view.adapter;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrofen.base.entity.app_bean.ChimeSubDeviceResult;
import com.fenrofen.base.view.SwitchButton;
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;
import com.fenrofen.base.view.recyclerview.BaseViewHolder;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.callback.IStringResultCallback;
import com.dormelin.weeye.R;
import com.dormelin.weeye.presenter.setting.chime.ChimeAudioContract;

public class ChimeAudioAlertAdapter extends BaseQuickAdapter<ChimeSubDeviceResult.SubDevice, ChimeAudioAlertAdapter.Holder>{
    private ChimeAudioContract.Alert.View view;

    public ChimeAudioAlertAdapter(ChimeAudioContract.Alert.View view) {
        super(R.layout.item_chime_alerts);
        this.view = view;
    }

    @Override
    protected void convert(Holder holder, ChimeSubDeviceResult.SubDevice subDevice) {
        // The device type name is parsed and used as the image URI.
        holder.deviceTypeImg.setImageURI(Uri.parse(subDevice.getDeviceTypeName()));

        holder.ringSwitch.setOnCheckedChangeListener(null);
        holder.motionSwitch.setOnCheckedChangeListener(null);
        // Example: ring type 3 turns both switches on, 2 turns on motion only, and 0 turns both
        // off; the item's flags are set to match.
        int ringType = subDevice.getRingType();
        if((ringType & 0x1) == 0x1){
            holder.ringSwitch.setChecked(true);
            subDevice.setRingChecked(true);
        } else {
            holder.ringSwitch.setChecked(false);
            subDevice.setRingChecked(false);
        }
        if((ringType & 0x2) == 0x2){
            holder.motionSwitch.setChecked(true);
            subDevice.setMotionChecked(true);
        } else {
            holder.motionSwitch.setChecked(false);
            subDevice.setMotionChecked(false);
        }
        // The ring row shows only when rng is not -1 and bit 0x1 is set. For example, rng 1 shows
        // it, while -1 hides it even though all its bits are set.
        if(subDevice.getRng() != -1 && (subDevice.getRng() & 0x1) == 0x1){
            holder.ringLayout.setVisibility(View.VISIBLE);
        } else {
            holder.ringLayout.setVisibility(View.GONE);
        }
        holder.deviceName.setText(subDevice.getDeviceName());
        // Listeners are attached only after the checked states are set. For a recycled holder,
        // the previous item's listeners are cleared before these setChecked calls, so they
        // cannot fire and save the old item.
        holder.ringSwitch.setEnabled(true);
        holder.motionSwitch.setEnabled(true);

        holder.ringSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            subDevice.setRingChecked(isChecked);
            saveAudioAlert(subDevice);
        });

        holder.motionSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            subDevice.setMotionChecked(isChecked);
            saveAudioAlert(subDevice);
        });
    }

    /**
     * Sends the full value built from both flags on every toggle. Example: ring off and motion on
     * gives 0 + 2 = 2, sent for the sub-device's serial number.
     */
    private void saveAudioAlert(ChimeSubDeviceResult.SubDevice subDevice){
        int ringType = 0;
        if(subDevice.isRingChecked()){
            ringType += 1;
        }

        if(subDevice.isMotionChecked()){
            ringType += 2;
        }

        FenrofenUser.getInstance().setChimeSubRingType(subDevice.getSnNum(), ringType, new IStringResultCallback() {
            @Override
            public void onSuccess(String result) {
                view.saveAlertsSuccess();
            }

            @Override
            public void onError(int errCode, String msg) {
                view.saveAlertsFailed();
            }
        });
    }

    public class Holder extends BaseViewHolder {
        private ImageView deviceTypeImg;
        private SwitchButton ringSwitch, motionSwitch;
        private TextView deviceName;
        private RelativeLayout ringLayout, motionLayout;

        public Holder(View itemView) {
            super(itemView);

            deviceTypeImg = itemView.findViewById(R.id.nvr_img);
            ringSwitch = itemView.findViewById(R.id.switch_ring);
            motionSwitch = itemView.findViewById(R.id.switch_motion);
            ringLayout = itemView.findViewById(R.id.type_ring);
            motionLayout = itemView.findViewById(R.id.type_motion);
            deviceName = itemView.findViewById(R.id.deviceName);
        }
    }
}
