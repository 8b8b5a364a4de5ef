/*
 * The list is replaced whole through setData, and a null list in the constructor or in setData
 * becomes an empty one, so getItemCount and binding never see null. The layout id comes from the
 * caller and must contain tv_time_zone. The listener gets only the position, not the TimeZoneBean.
 */
package com.dormelin.weeye.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dormelin.weeye.R;
import com.fenrofen.base.entity.app_bean.TimeZoneBean;

import java.util.ArrayList;
import java.util.List;

/** The time zones to pick from, each shown by its key; a tap reports its position. */
public class TimeZoneSelectAdapter extends RecyclerView.Adapter<TimeZoneSelectAdapter.ViewHolder> {
    /**
     * Not final because setData swaps in the given list itself instead of copying into it.
     */
    private List<TimeZoneBean> data;
    private final int layoutRes;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public TimeZoneSelectAdapter(List<TimeZoneBean> data, int layoutRes) {
        this.data = data == null ? new ArrayList<>() : data;
        this.layoutRes = layoutRes;
    }

    public void setData(List<TimeZoneBean> data) {
        this.data = data == null ? new ArrayList<>() : data;
        // Redraws all rows, since the whole list may differ.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tvTimeZone.setText(data.get(position).getKey());
        holder.itemView.setOnClickListener(v -> {
            // The position is read at tap time; taps do nothing until a listener is set.
            if (onItemClickListener != null) onItemClickListener.onItemClick(holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvTimeZone;

        ViewHolder(View itemView) {
            super(itemView);
            tvTimeZone = itemView.findViewById(R.id.tv_time_zone);
        }
    }
}
