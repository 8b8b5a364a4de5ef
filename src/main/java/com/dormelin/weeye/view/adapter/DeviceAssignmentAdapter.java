/*
 * Binds each room of the given list to a row with its name and a check icon that is selected and
 * visible only on the row at index.
 */
package com.dormelin.weeye.view.adapter;

import android.widget.TextView;

import androidx.annotation.LayoutRes;

import com.dormelin.weeye.R;
import com.fenrofen.base.base.adapter.BaseAdapter;
import com.fenrofen.base.base.adapter.BaseViewHolder;
import com.fenrofen.sdk.bean.FenrofenRoom;

import java.util.List;

/**
 * The rooms of one family when devices are assigned to a room; the picked room is marked.
 */
public class DeviceAssignmentAdapter extends BaseAdapter<FenrofenRoom> {
    /** The picked row, -1 for none. */
    private int index;

    public DeviceAssignmentAdapter(List<FenrofenRoom> list, int index, @LayoutRes int layoutResId) {
        super(list, layoutResId);
        this.index = index;
    }

    /**
     * Sends no change notice; rows show the new pick when they are rebound.
     */
    public void setIndex(int index) {
        this.index = index;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, FenrofenRoom room, int position) {
        TextView name = holder.getView(R.id.tvRoomName);
        name.setText(room.getRoomName());
        holder.getView(R.id.ivRoomCheck).setSelected(position == index);
        // Other rows use INVISIBLE, not GONE, so the icon's space stays on every row.
        holder.getView(R.id.ivRoomCheck).setVisibility(position == index ? android.view.View.VISIBLE
                : android.view.View.INVISIBLE);
    }
}
