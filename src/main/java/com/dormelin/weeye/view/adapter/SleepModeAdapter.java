/*
 * The mode list and the current mode are set from outside without a redraw, so the caller must
 * notify the adapter after setSleepMethmodInfos or setSleepMode. Each row compares its type with
 * the current mode to decide the tick. Both of a row's tap targets report the same position to the
 * callback and are told apart by the boolean.
 */
package com.dormelin.weeye.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dormelin.weeye.R;
import com.fenrofen.base.entity.app_bean.SleepMethodInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The sleep modes, the device's own marked. Tapping a row chooses that mode; the "time" row's
 * arrow opens its time plan.
 */
public class SleepModeAdapter extends RecyclerView.Adapter<SleepModeAdapter.ViewHolder> {
    private final Context context;
    private final ActionCallback callback;
    /**
     * Starts empty so the list can be bound before data arrives; the setter may later store null
     * here, which getItemCount treats as no rows.
     */
    private List<SleepMethodInfo> sleepMethmodInfos = new ArrayList<>();
    /**
     * Null until set, and while null no row is ticked.
     */
    private String sleepMode;

    public interface ActionCallback {
        /** sleep: the row's plan arrow was tapped (true) or the row itself chosen (false). */
        void onChangeType(int position, boolean sleep);
    }

    public SleepModeAdapter(Context context, ActionCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    public void setSleepMethmodInfos(List<SleepMethodInfo> infos) {
        sleepMethmodInfos = infos;
    }

    public List<SleepMethodInfo> getSleepMethmodInfos() {
        return sleepMethmodInfos;
    }

    public void setSleepMode(String sleepMode) {
        this.sleepMode = sleepMode;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_sleep_mode, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SleepMethodInfo info = sleepMethmodInfos.get(position);
        holder.tvName.setText(info.getName());
        // The info's type must not be null; INVISIBLE keeps the tick's space in the row, unlike
        // GONE.
        holder.ivCheck.setVisibility(info.getType().equals(sleepMode) ? View.VISIBLE : View.INVISIBLE);
        // Only a row whose type is exactly "time" shows the plan arrow; GONE removes it from the
        // others.
        holder.ivSetting.setVisibility("time".equals(info.getType()) ? View.VISIBLE : View.GONE);
        // Both listeners read the position at tap time, not the bound position.
        holder.itemView.setOnClickListener(v -> callback.onChangeType(holder.getAdapterPosition(), false));
        holder.ivSetting.setOnClickListener(v -> callback.onChangeType(holder.getAdapterPosition(), true));
    }

    @Override
    public int getItemCount() {
        return sleepMethmodInfos == null ? 0 : sleepMethmodInfos.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvName;
        final ImageView ivCheck;
        final ImageView ivSetting;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            ivCheck = itemView.findViewById(R.id.iv_check);
            ivSetting = itemView.findViewById(R.id.iv_setting);
        }
    }
}
