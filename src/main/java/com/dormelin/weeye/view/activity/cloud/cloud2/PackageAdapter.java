/*
 * Shows service packages as rows with a name and a price, and marks one row through the view's
 * selected state. The adapter holds the selected index: a tap moves it, redraws every row, and
 * then reports the new index to an optional listener. An empty flag, on by default, keeps the row
 * count at zero, so nothing shows until the caller calls setEmpty(false). The hunting4g flag
 * changes how names are built.
 */
package com.dormelin.weeye.view.activity.cloud.cloud2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dormelin.weeye.R;
import com.dormelin.weeye.view.activity.cloud.CloudUtils;
import com.fenrofen.sdk.bean.ServicePackageBean;

import java.util.List;

/** The packages of a plan page in a strip (name, price and span), the chosen one marked. */
public class PackageAdapter extends RecyclerView.Adapter<PackageAdapter.Holder> {
    private final Context context;
    private final List<ServicePackageBean> items;
    private int selectedPosition;
    private boolean hunting4g;
    /**
     * The row count reads this flag rather than the list, so the list can hold entries and still
     * show none while this is true.
     */
    private boolean empty = true;
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public PackageAdapter(Context context, List<ServicePackageBean> items) {
        this.context = context;
        this.items = items;
    }

    /** A 4G hunting plan's packages: named by their span, whatever their renewal. */
    public void setHunting4g(boolean hunting4g) {
        this.hunting4g = hunting4g;
    }

    public void setEmpty(boolean empty) {
        this.empty = empty;
    }

    public void setSelectedPosition(int selectedPosition) {
        // This only stores the index; rows that are already drawn change their marking only after
        // the caller notifies the adapter.
        this.selectedPosition = selectedPosition;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_service_package, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ServicePackageBean bean = items.get(position);
        // When hunting4g is true, false is passed as the subscribe flag whatever the bean holds.
        // For example, hunting4g true with isSubscribe true still passes false, so the name then
        // depends only on the meal type and the flag.
        holder.name.setText(CloudUtils.INSTANCE.getPackageName(context, !hunting4g && bean.isSubscribe(),
                bean.getMealType(), hunting4g));
        // The price text joins the currency symbol, the amount and the unit with no spaces between
        // them.
        holder.price.setText(bean.getCurrencySymbol() + CloudUtils.INSTANCE.getPayMoney(bean)
                + CloudUtils.INSTANCE.getPayUnit(context, bean));
        holder.itemView.setSelected(position == selectedPosition);
        holder.itemView.setOnClickListener(v -> {
            // The position is read when the tap happens; notifyDataSetChanged rebinds every row so
            // the old row loses its selected state before the listener is called.
            selectedPosition = holder.getAdapterPosition();
            notifyDataSetChanged();
            if (listener != null) listener.onItemClick(selectedPosition);
        });
    }

    @Override
    public int getItemCount() {
        // While empty is true this returns 0, even if the list holds items.
        return empty ? 0 : items.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView price;

        Holder(View view) {
            super(view);
            name = view.findViewById(R.id.tv_name);
            price = view.findViewById(R.id.tv_price);
        }
    }
}
