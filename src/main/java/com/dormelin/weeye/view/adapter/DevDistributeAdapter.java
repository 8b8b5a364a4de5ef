/*
 * Binds each device to the shared device-manager row layout and holder, with the checkbox always
 * shown, and keeps the checked devices in its own list apart from the bean's check flag. A check
 * or uncheck updates that list and tells the CheckListener whether any device is still checked;
 * getCheckDevice returns a copy of the list for the distribution step.
 */
package com.dormelin.weeye.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dormelin.weeye.R;
import com.fenrofen.sdk.bean.CameraInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The devices not in a room, to be checked and then distributed to a room.
 */
public class DevDistributeAdapter extends RecyclerView.Adapter<DeviceManagerAdapter.Holder> {
    private final Context context;
    private List<CameraInfo> itemList = new ArrayList<>();
    private final List<CameraInfo> checked = new ArrayList<>();
    private CheckListener checkListener;

    /** Hears whether any device is checked. */
    public interface CheckListener {
        void onCheck(boolean hasCheck);
    }

    public DevDistributeAdapter(Context context) {
        this.context = context;
    }

    public void setItemList(List<CameraInfo> itemList) {
        // The caller's list is kept as it is, and no change notice is sent here.
        this.itemList = itemList;
    }

    public void setCheckListener(CheckListener checkListener) {
        this.checkListener = checkListener;
    }

    public List<CameraInfo> getCheckDevice() {
        return new ArrayList<>(checked);
    }

    @NonNull
    @Override
    public DeviceManagerAdapter.Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DeviceManagerAdapter.Holder(LayoutInflater.from(context).inflate(R.layout.item_device_manager, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull DeviceManagerAdapter.Holder holder, int position) {
        CameraInfo info = itemList.get(position);
        holder.tvDeviceName.setText(info.getDeviceName());
        holder.cbCheck.setVisibility(View.VISIBLE);
        // The old listener is removed before setChecked, so restoring a recycled row's state
        // doesn't change the checked list.
        holder.cbCheck.setOnCheckedChangeListener(null);
        holder.cbCheck.setChecked(checked.contains(info));
        holder.cbCheck.setOnCheckedChangeListener((button, isChecked) -> {
            if (isChecked) {
                // Membership goes by CameraInfo.equals; the contains test keeps a device from
                // being listed twice.
                if (!checked.contains(info)) checked.add(info);
            } else {
                checked.remove(info);
            }
            if (checkListener != null) checkListener.onCheck(!checked.isEmpty());
        });
        // A row tap toggles the checkbox, which runs the listener above.
        holder.itemView.setOnClickListener(v -> holder.cbCheck.toggle());
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }
}
