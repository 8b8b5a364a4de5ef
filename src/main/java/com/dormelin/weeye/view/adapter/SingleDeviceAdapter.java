/*
 * Each row takes the device name and the expiry time from the order and sets them straight into
 * the row's views. The layout id comes from the caller and must contain tv_device_name and
 * tv_due_date.
 */
package com.dormelin.weeye.view.adapter;

import android.widget.TextView;

import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;
import com.fenrofen.base.view.recyclerview.BaseViewHolder;
import com.fenrofen.sdk.bean.SingleDeviceServiceInfo;
import com.dormelin.weeye.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/** The one-device service orders: the device's name and until when its service runs. */
public class SingleDeviceAdapter extends BaseQuickAdapter<SingleDeviceServiceInfo, BaseViewHolder> {
    public SingleDeviceAdapter(int layoutResId, List<SingleDeviceServiceInfo> data) {
        super(layoutResId, data);
    }

    /**
     * The due date is read as milliseconds since the epoch and formatted as year/month/day with a
     * fixed locale, using a new formatter on each bind.
     */
    @Override
    protected void convert(BaseViewHolder helper, SingleDeviceServiceInfo item) {
        ((TextView) helper.getConvertView().findViewById(R.id.tv_device_name)).setText(item.getDeviceName());
        ((TextView) helper.getConvertView().findViewById(R.id.tv_due_date)).setText(
                new SimpleDateFormat("yyyy/MM/dd", Locale.CHINA).format(new Date(item.getDueDate())));
    }
}
