/*
 * Binds each room row by setting its name text and marking that text selected when the row's
 * position equals the stored index. The index comes from the constructor or from setIndex.
 */
package com.elvifen.module_add_device.adapter;

import android.widget.TextView;

import com.elvifen.module_add_device.R;
import com.fenrofen.base.base.adapter.BaseAdapter;
import com.fenrofen.base.base.adapter.BaseViewHolder;
import com.fenrofen.sdk.bean.FenrofenRoom;

import java.util.List;

/**
 * The rooms of a family to put the new device in; the one at index is selected.
 */
public class AddDeviceRoomAdapter extends BaseAdapter<FenrofenRoom> {
    private int index;

    public AddDeviceRoomAdapter(List<FenrofenRoom> listData, int index, int layoutId) {
        super(listData, layoutId);
        this.index = index;
    }

    /**
     * Only the field changes here; the previously and newly selected rows show it only once they
     * are rebound, so the caller has to refresh the adapter.
     */
    public void setIndex(int index) {
        this.index = index;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, FenrofenRoom room, int position) {
        TextView name = holder.getView(R.id.tv_category_name);
        name.setText(room.getRoomName());
        name.setSelected(position == index);
    }
}
