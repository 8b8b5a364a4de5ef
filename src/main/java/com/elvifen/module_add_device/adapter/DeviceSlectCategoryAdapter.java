/*
 * Sets each category row's name and marks the whole row's item view, not just its text, as
 * selected when its position equals index. The index is set by the constructor or setIndex.
 */
package com.elvifen.module_add_device.adapter;

import android.widget.TextView;

import com.elvifen.module_add_device.R;
import com.fenrofen.base.base.adapter.BaseAdapter;
import com.fenrofen.base.base.adapter.BaseViewHolder;
import com.fenrofen.base.entity.add_device.DeviceMainType;

import java.util.List;

/**
 * Left-hand list of the device-type picker: one row a category, the one at index selected.
 */
public class DeviceSlectCategoryAdapter extends BaseAdapter<DeviceMainType> {
    private int index;

    public DeviceSlectCategoryAdapter(List<DeviceMainType> listData, int index, int layoutId) {
        super(listData, layoutId);
        this.index = index;
    }

    /**
     * Only stores the new position; the old and new rows change their look once they are rebound.
     */
    public void setIndex(int index) {
        this.index = index;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, DeviceMainType type, int position) {
        TextView name = holder.getView(R.id.tv_name);
        name.setText(type.getName());
        holder.itemView.setSelected(position == index);
    }
}
