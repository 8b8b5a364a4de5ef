/*
 * The rows reuse the camera selection layout with only the name filled in, and nothing is marked.
 * The click listener may be set at any time, because it is read on each tap rather than captured
 * at bind.
 */
package com.dormelin.weeye.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dormelin.weeye.R;
import com.fenrofen.sdk.bean.BaseDeviceInfo;

import java.util.List;

/** The user's devices in the help centre's row; a tap hands the device on for its help. */
public class SelectCameraHelpAdapter extends RecyclerView.Adapter<SelectCameraHelpAdapter.ViewHolder> {
    private final Context context;
    private final List<BaseDeviceInfo> list;
    /**
     * Null until set; taps are ignored while it is null.
     */
    private OnItemClickListener onItemClickListener;

    public SelectCameraHelpAdapter(Context context, List<BaseDeviceInfo> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_select_camera, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        BaseDeviceInfo device = list.get(position);
        holder.tvName.setText(device.getDeviceName());
        holder.itemView.setOnClickListener(v -> {
            // The position is read at tap time, so it follows moves made after binding, and it can
            // be RecyclerView.NO_POSITION if the row has left the adapter; the device is the one
            // captured at bind.
            if (onItemClickListener != null) onItemClickListener.onItemClick(v, holder.getAdapterPosition(), device);
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, BaseDeviceInfo cameraInfo);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvName;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
        }
    }
}
