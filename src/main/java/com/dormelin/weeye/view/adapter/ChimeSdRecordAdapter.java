/*
 * Lists a chime's sub-devices, each with an SD-recording switch and a choice between event and
 * all-day recording. `refreshChecked` is the single place that turns a recording mode into row
 * visibility, switch state and icons, and writes that mode back onto the item. Every user action
 * calls `refreshChecked` first and then reports the updated item to the view through
 * `saveRecordEnable` or `saveRecordEvent`. On bind, the old switch listener is removed before the
 * state is restored, and the new one is attached after.
 */
package com.dormelin.weeye.view.adapter;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrofen.base.entity.app_bean.ChimeSubDeviceResult;
import com.fenrofen.base.view.SwitchButton;
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;
import com.fenrofen.base.view.recyclerview.BaseViewHolder;
import com.dormelin.weeye.R;
import com.dormelin.weeye.presenter.setting.chime.ChimeSDManageContract;

public class ChimeSdRecordAdapter extends BaseQuickAdapter<ChimeSubDeviceResult.SubDevice, ChimeSdRecordAdapter.Holder> {

    /**
     * Receives the save callbacks; each one gets the sub-device after its mode has already been
     * changed.
     */
    private ChimeSDManageContract.Record.View view;

    public ChimeSdRecordAdapter(ChimeSDManageContract.Record.View view) {
        super(R.layout.item_chime_sd_record);
        this.view = view;
    }

    @Override
    protected void convert(Holder holder, ChimeSubDeviceResult.SubDevice subDevice) {
        holder.deviceName.setText(subDevice.getDeviceName());
        // The device-type name is used as an image URI for the drawee view.
        holder.deviceTypeImg.setImageURI(Uri.parse(subDevice.getDeviceTypeName()));
        holder.recordButton.setEnabled(true);
        holder.recordButton.setOnCheckedChangeListener(null);
        // Runs before the listener is set below and after the old one is cleared, so the setChecked
        // calls inside it fire no listener for this bind.
        refreshChecked(holder, subDevice.getSdRecord(), subDevice);
        // Sets the switch from the stored mode, which matters for low-power devices because
        // `refreshChecked` does not touch their switch. For example, a low-power device in
        // `EVENT_RECORD` ends with the video layout hidden and the switch on.
        if (subDevice.getSdRecord() != ChimeSubDeviceResult.SdRecord.NO_RECORD) {
            holder.recordButton.setChecked(true);
        } else {
            holder.recordButton.setChecked(false);
        }
        // Turning the switch on always selects `EVENT_RECORD`, even if the item was all-day before
        // it was switched off. Turning it off selects `NO_RECORD`.
        holder.recordButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                refreshChecked(holder, ChimeSubDeviceResult.SdRecord.EVENT_RECORD, subDevice);
            } else {
                refreshChecked(holder, ChimeSubDeviceResult.SdRecord.NO_RECORD, subDevice);
            }
            view.saveRecordEnable(subDevice);
        });
        // Tapping the event choice sets `EVENT_RECORD` and saves the mode; the switch is turned on
        // as part of that.
        holder.eventCheckbox.setOnClickListener(v -> {
            refreshChecked(holder, ChimeSubDeviceResult.SdRecord.EVENT_RECORD, subDevice);
            view.saveRecordEvent(subDevice);
        });
        // Like the event choice, picking all-day updates the row and the item and saves the mode.
        holder.allCheckbox.setOnClickListener(v -> {
            refreshChecked(holder, ChimeSubDeviceResult.SdRecord.ALL_DAY_RECORD, subDevice);
            view.saveRecordEvent(subDevice);
        });
    }

    /**
     * Low-power devices always get the video layout hidden, and their switch and icons are left
     * alone. Other devices get all three views set by the switch on the mode. For example,
     * `ALL_DAY_RECORD` shows the layout, turns the switch on and marks only the all-day icon as
     * selected. In every case the item ends up holding `sdRecord`.
     */
    private void refreshChecked(Holder holder,ChimeSubDeviceResult.SdRecord sdRecord,ChimeSubDeviceResult.SubDevice subDevice) {
        if(subDevice.isLowPowerDevice()){
            holder.videoLayout.setVisibility(View.GONE);
        }else {
            switch (sdRecord){
                case NO_RECORD:
                    holder.videoLayout.setVisibility(View.GONE);
                    holder.recordButton.setChecked(false);
                    holder.eventCheckbox.setImageResource(R.drawable.ic_checkbox_circle_big_n);
                    holder.allCheckbox.setImageResource(R.drawable.ic_checkbox_circle_big_n);
                    break;
                case EVENT_RECORD:
                    holder.videoLayout.setVisibility(View.VISIBLE);
                    holder.recordButton.setChecked(true);
                    holder.eventCheckbox.setImageResource(R.drawable.ic_checkbox_circle_big_p);
                    holder.allCheckbox.setImageResource(R.drawable.ic_checkbox_circle_big_n);
                    break;
                case ALL_DAY_RECORD:
                    holder.videoLayout.setVisibility(View.VISIBLE);
                    holder.recordButton.setChecked(true);
                    holder.eventCheckbox.setImageResource(R.drawable.ic_checkbox_circle_big_n);
                    holder.allCheckbox.setImageResource(R.drawable.ic_checkbox_circle_big_p);
                    break;
            }
        }
        // The item is updated last, so the object that callers then pass to the view already
        // carries the new mode.
        subDevice.setSdRecord(sdRecord);
    }

    public class Holder extends BaseViewHolder {

        private SwitchButton recordButton;
        private LinearLayout videoLayout;
        private ImageView eventCheckbox;
        private ImageView allCheckbox;

        private SimpleDraweeView deviceTypeImg;

        private TextView deviceName;

        public Holder(View convertView) {
            super(convertView);
            recordButton = (SwitchButton) convertView.findViewById(R.id.record_button);
            videoLayout = (LinearLayout) convertView.findViewById(R.id.layout_video);
            eventCheckbox = (ImageView) convertView.findViewById(R.id.cb_event);
            allCheckbox = (ImageView) convertView.findViewById(R.id.cb_all);
            deviceTypeImg = (SimpleDraweeView) convertView.findViewById(R.id.nvr_img);
            deviceName = (TextView) convertView.findViewById(R.id.deviceName);
        }
    }
}
