package com.fenrofen.base.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrofen.base.R;
import com.fenrofen.sdk.bean.YooItemInfo;

import java.util.List;

/** The ways to pay with YooMoney, the one tapped checked. */
public class SelectYooMoneyAdapter extends RecyclerView.Adapter<SelectYooMoneyAdapter.Holder> {
    private final Context context;
    private final List<YooItemInfo> items;
    private int checked;
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public SelectYooMoneyAdapter(Context context, List<YooItemInfo> items) {
        this.context = context;
        this.items = items;
    }

    public void setItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_select_payment, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        YooItemInfo item = items.get(position);
        holder.icon.setImageResource(item.getIconRes());
        holder.name.setText(item.getName());
        holder.check.setSelected(position == checked);
        holder.itemView.setOnClickListener(v -> {
            checked = holder.getAdapterPosition();
            notifyDataSetChanged();
            if (listener != null) listener.onItemClick(checked);
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;
        final View check;

        Holder(View view) {
            super(view);
            icon = view.findViewById(R.id.iv_icon);
            name = view.findViewById(R.id.tv_name);
            check = view.findViewById(R.id.iv_check);
        }
    }
}
