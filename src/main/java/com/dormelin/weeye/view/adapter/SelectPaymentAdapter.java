/*
 * One adapter serves two row types: each item is tested at bind for being a YooItemInfo and is
 * otherwise cast to BaseItemInfo, so the list must hold only those two types. The checked position
 * is adapter state, changed only through checkItem, either by the caller or by a tap, and each
 * change redraws all rows.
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
import com.fenrofen.base.entity.app_bean.BaseItemInfo;
import com.fenrofen.sdk.bean.YooItemInfo;

import java.util.List;

/** The payment ways of the pay dialog (BaseItemInfo rows) or of YooMoney (YooItemInfo rows), one of them checked. */
public class SelectPaymentAdapter extends RecyclerView.Adapter<SelectPaymentAdapter.Holder> {
    private final Context context;
    /**
     * A wildcard list lets either item type be passed, and the types may be mixed row by row.
     */
    private final List<?> items;
    /**
     * Starts at 0, so the first row shows as checked until checkItem is called.
     */
    private int checked;
    private boolean showDiscount;
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public SelectPaymentAdapter(Context context, List<?> items) {
        this.context = context;
        this.items = items;
    }

    public void setShowDiscount(boolean showDiscount) {
        this.showDiscount = showDiscount;
    }

    public void checkItem(int position) {
        checked = position;
        notifyDataSetChanged();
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
        Object item = items.get(position);
        boolean yoo = item instanceof YooItemInfo;
        holder.icon.setImageResource(yoo ? ((YooItemInfo) item).getIconRes() : ((BaseItemInfo) item).getIconRes());
        holder.name.setText(yoo ? ((YooItemInfo) item).getName() : ((BaseItemInfo) item).getName());
        // Only the check view's selected state changes; its look comes from the layout.
        holder.check.setSelected(position == checked);
        holder.itemView.setOnClickListener(v -> {
            // Read at tap time so the reported position matches the current row; the row is
            // checked first and then reported to the listener, if one is set.
            int clicked = holder.getAdapterPosition();
            checkItem(clicked);
            if (listener != null) listener.onItemClick(clicked);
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
