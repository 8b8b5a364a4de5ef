/*
 * Shows a list of data packages in a RecyclerView, one row per entry, with three amounts per row,
 * each followed by "MB". The adapter keeps the caller's list rather than a copy, so rows show
 * whatever that list holds when they bind. Each row is inflated from one layout, and its holder
 * looks up the three text views once.
 */
package com.dormelin.weeye.view.activity.cloud;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dormelin.weeye.R;
import com.fenrofen.sdk.bean.Traffic4gInfo;

import java.util.List;

/** The 4G data packages of a device not in use yet: each one's data, balance and use in MB. */
public class TrafficPackageAdapter extends RecyclerView.Adapter<TrafficPackageAdapter.Holder> {
    private final Context context;
    private final List<Traffic4gInfo.PackageInfo> list;

    public TrafficPackageAdapter(Context context, List<Traffic4gInfo.PackageInfo> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.traffic_packet_history_item, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Traffic4gInfo.PackageInfo item = list.get(position);
        // The getter's value is joined directly to "MB" with no space, so a value of 512 shows as
        // "512MB"; the other two amounts below follow the same pattern.
        holder.total.setText(item.getQtavalue() + "MB");
        holder.surplus.setText(item.getQtabalance() + "MB");
        holder.used.setText(item.getQtaconsumption() + "MB");
    }

    @Override
    public int getItemCount() {
        // The row count follows the stored list's current size, so if the caller changes the list,
        // the rows update only after the adapter is notified.
        return list.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView total;
        final TextView surplus;
        final TextView used;

        Holder(View itemView) {
            super(itemView);
            total = itemView.findViewById(R.id.tv_no_use_total_number);
            surplus = itemView.findViewById(R.id.tv_no_use_surplus);
            used = itemView.findViewById(R.id.tv_no_use_used);
        }
    }
}
