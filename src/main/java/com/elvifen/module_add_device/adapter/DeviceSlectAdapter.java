/*
 * Starts with no list and gets one later through setData, which replaces the mListData field that
 * BaseAdapter binds from. Each grid cell shows the type's icon resource and name, plus a features
 * label when the type has one.
 */
package com.elvifen.module_add_device.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvifen.module_add_device.R;
import com.fenrofen.base.base.adapter.BaseAdapter;
import com.fenrofen.base.base.adapter.BaseViewHolder;
import com.fenrofen.base.entity.add_device.DeviceDetailType;

import java.util.List;

/**
 * Right-hand grid of the device-type picker: the devices of the selected category.
 */
public class DeviceSlectAdapter extends BaseAdapter<DeviceDetailType> {

    public DeviceSlectAdapter(int layoutId) {
        super(null, layoutId);
    }

    /**
     * The given list is stored as is, not copied, and no redraw is triggered, so the caller
     * refreshes the adapter after calling this.
     */
    public void setData(List<DeviceDetailType> data) {
        mListData = data;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, DeviceDetailType type, int position) {
        ((ImageView) holder.getView(R.id.iv_icon)).setImageResource(type.getUri());
        ((TextView) holder.getView(R.id.tv_name)).setText(type.getName());
        TextView features = holder.getView(R.id.tv_features);
        // An empty or null features name hides the label with GONE, so it takes no space in the
        // cell.
        features.setVisibility(TextUtils.isEmpty(type.getFeaturesName()) ? View.GONE : View.VISIBLE);
        features.setText(type.getFeaturesName());
    }
}
