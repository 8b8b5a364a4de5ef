/*
 * Shows the multi-device service orders in datas, each joined with the device entries in
 * serviceDeviceList that share its order number. A row shows how many devices are bound against
 * the order's limit, the due date and the bound device names. The add button appears only while
 * the order is under its limit. setServiceDeviceList does not refresh, so call it before setDatas,
 * which notifies.
 */
package com.dormelin.weeye.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrofen.sdk.bean.SingleDeviceServiceInfo;
import com.dormelin.weeye.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The multi-device service orders: each order with the devices bound to it so far, and an add
 * button while it still has room (it hands on the order number and how many devices it holds).
 */
public class MoreDeviceAdapter extends RecyclerView.Adapter<MoreDeviceAdapter.Holder> {
    private final Context context;
    /**
     * Orders, one row each.
     */
    private List<SingleDeviceServiceInfo> datas = new ArrayList<>();
    /**
     * Device entries; each is matched to an order only by its order number.
     */
    private List<SingleDeviceServiceInfo> serviceDeviceList = new ArrayList<>();
    /**
     * Receives the order number and the count of devices already bound to it; the Unit result is
     * ignored.
     */
    private Function2<String, Integer, Unit> goAddBtnClick;

    public MoreDeviceAdapter(Context context) {
        this.context = context;
    }

    /**
     * Null becomes an empty list so that the matching loop in onBindViewHolder always has a list
     * to scan.
     */
    public void setServiceDeviceList(List<SingleDeviceServiceInfo> serviceDeviceList) {
        this.serviceDeviceList = serviceDeviceList == null ? new ArrayList<>() : serviceDeviceList;
    }

    public void setDatas(List<SingleDeviceServiceInfo> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    public void setGoAddBtnClick(Function2<String, Integer, Unit> goAddBtnClick) {
        this.goAddBtnClick = goAddBtnClick;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_introd_more_device, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        SingleDeviceServiceInfo order = datas.get(position);
        List<String> names = new ArrayList<>();
        // Every bind scans all device entries. equals is called on the order's number, so an order
        // must have a non-null number.
        for (SingleDeviceServiceInfo device : serviceDeviceList) {
            if (order.getOrderNum().equals(device.getOrderNum())) names.add(device.getDeviceName());
        }
        // For example, order "A1" with 2 of 5 devices bound shows "A1  2/5  " followed by the due
        // date as yyyy/MM/dd. Date reads getDueDate as milliseconds since the epoch.
        holder.tvOrder.setText(order.getOrderNum() + "  " + names.size() + "/" + order.getBindDeviceNum() + "  "
                + new SimpleDateFormat("yyyy/MM/dd", Locale.CHINA).format(new Date(order.getDueDate())));
        // One device name per line; with none matched the text is empty.
        holder.tvDevices.setText(String.join("\n", names));
        // Held in a local so the click lambda captures the count as of this bind.
        int bound = names.size();
        // With 2 of 5 bound the button shows; with 5 of 5 it is hidden.
        holder.tvAdd.setVisibility(bound < order.getBindDeviceNum() ? View.VISIBLE : View.GONE);
        holder.tvAdd.setOnClickListener(v -> {
            if (goAddBtnClick != null) goAddBtnClick.invoke(order.getOrderNum(), bound);
        });
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView tvOrder;
        final TextView tvDevices;
        final TextView tvAdd;

        Holder(View itemView) {
            super(itemView);
            tvOrder = itemView.findViewById(R.id.tv_order);
            tvDevices = itemView.findViewById(R.id.tv_devices);
            tvAdd = itemView.findViewById(R.id.tv_add);
        }
    }
}
