/*
 * Shows the cloud alarm rows with the parent's binding, but from a layout chosen with
 * setLayoutResId. It recolours the time and type of the row whose time matches the start of the
 * recording being played. Both colour pairs are 0, which is transparent, until their setters are
 * called. The layout must contain tv_time and tv_type_name.
 */
package com.dormelin.weeye.view.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dormelin.weeye.R;
import com.dormelin.weeye.presenter.device.SingleVideoPlayPresenter;
import com.fenrofen.base.view.recyclerview.BaseViewHolder;
import com.fenrofen.sdk.bean.BaseDeviceInfo;
import com.fenrofen.sdk.bean.DeviceAlarmMessage;

import java.util.Locale;

/**
 * The cloud page's alarm list as the hunting viewer shows it: the rows of the cloud tab's list in
 * a row layout of its own, the time and type of the row being played in their own colours.
 */
public class NewPlaybackCloudAlarmMsgAdapter extends PlaybackCloudAlarmMsgAdapter {
    private int layoutResId = R.layout.item_playback_cloud_alarm_msg;
    private int timeColor;
    private int selectedTimeColor;
    private int typeColor;
    private int selectedTypeColor;

    public NewPlaybackCloudAlarmMsgAdapter(BaseDeviceInfo cameraInfo, SingleVideoPlayPresenter presenter) {
        super(cameraInfo, presenter);
    }

    /**
     * Applies only to rows created after the call.
     */
    public void setLayoutResId(int layoutResId) {
        this.layoutResId = layoutResId;
    }

    public void setTimeColor(int color, int selectedColor) {
        timeColor = color;
        selectedTimeColor = selectedColor;
    }

    public void setTypeColor(int color, int selectedColor) {
        typeColor = color;
        selectedTypeColor = selectedColor;
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false));
    }

    @Override
    protected void convert(BaseViewHolder helper, DeviceAlarmMessage item) {
        // The parent binds the row first, and the colours below override whatever it set.
        super.convert(helper, item);
        // The create date is expected to be a date and a time separated by a space; without a
        // second part no row counts as playing.
        String[] date = item.getCreateDate().split(" ");
        // For example, a start of 8, 3 and 9 formats to "08:03:09", which matches a row whose time
        // part is "08:03:09".
        boolean playing = mSelectInfo != null && date.length >= 2 && String.format(Locale.US, "%02d:%02d:%02d",
                mSelectInfo.StartHour, mSelectInfo.StartMinute, mSelectInfo.StartSecond).equals(date[1]);
        helper.setTextColor(R.id.tv_time, playing ? selectedTimeColor : timeColor);
        helper.setTextColor(R.id.tv_type_name, playing ? selectedTypeColor : typeColor);
    }
}
