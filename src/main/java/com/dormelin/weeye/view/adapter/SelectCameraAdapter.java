/*
 * The checked state lives on each BaseDeviceInfo in the shared list, so getDeviceList hands the
 * caller the same objects with their check flags. Each tap rewrites every flag, redraws all rows
 * and tells the activity whether its own input may be edited.
 */
package com.dormelin.weeye.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dormelin.weeye.R;
import com.dormelin.weeye.view.activity.user.OnlineHelpSelectActivity;
import com.fenrofen.sdk.bean.BaseDeviceInfo;

import java.util.List;

/**
 * The user's devices for online help, one of them ticked at most: a tap ticks a device (or unticks
 * it), and typing a serial number is allowed only while none is ticked.
 */
public class SelectCameraAdapter extends RecyclerView.Adapter<SelectCameraAdapter.ViewHolder> {
    private final OnlineHelpSelectActivity activity;
    private final List<BaseDeviceInfo> list;

    public SelectCameraAdapter(OnlineHelpSelectActivity activity, List<BaseDeviceInfo> list) {
        this.activity = activity;
        this.list = list;
    }

    public List<BaseDeviceInfo> getDeviceList() {
        return list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_select_camera, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        BaseDeviceInfo device = list.get(position);
        holder.tvName.setText(device.getDeviceName());
        // The row's selected state draws the tick from the device's flag.
        holder.itemView.setSelected(device.isCheck());
        holder.itemView.setOnClickListener(v -> {
            // The new state is read before all flags are cleared. Tapping a ticked device gives
            // false, so afterwards none is ticked and editing is enabled again; tapping an
            // unticked one ticks only it and disables editing.
            boolean check = !device.isCheck();
            for (BaseDeviceInfo info : list) info.setCheck(false);
            device.setCheck(check);
            activity.enableEdit(!check);
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvName;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
        }
    }
}
