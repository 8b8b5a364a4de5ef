/*
 * The item layout is passed in and must contain iv_icon, tv_name and switch_button, while each
 * bean supplies the icon, name, checked and enabled state. A switch change is not written back to
 * the bean. The adapter only reports the position, the switch and the new state to the listener.
 */
package com.dormelin.weeye.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dormelin.weeye.R;
import com.fenrofen.base.entity.app_bean.SettingAiItemBean;
import com.fenrofen.base.view.SwitchButton;

import java.util.List;

/** A device's AI detection switches, each in the given item layout. */
public class SettingAiItemAdapter extends RecyclerView.Adapter<SettingAiItemAdapter.Holder> {
    private final List<SettingAiItemBean> items;
    private final int layoutId;
    /**
     * Null until set; switch changes are not reported while it is null.
     */
    private OnItemCheckClickListener listener;

    public interface OnItemCheckClickListener {
        void onItemCheck(int position, SwitchButton switchButton, boolean isCheck);
    }

    public SettingAiItemAdapter(List<SettingAiItemBean> items, int layoutId) {
        this.items = items;
        this.layoutId = layoutId;
    }

    public void setOnItemCheckClickListener(OnItemCheckClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        SettingAiItemBean item = items.get(position);
        holder.icon.setImageResource(item.getIconRes());
        holder.name.setText(item.getName());
        // Removing the listener before applying the bean's state keeps a recycled holder's earlier
        // listener from receiving the bound value as a change.
        holder.switchButton.setOnCheckedChangeListener(null);
        // The bean's state is reapplied on every bind, so a change the listener did not copy into
        // the bean is reverted when the row is rebound.
        holder.switchButton.setChecked(item.isCheck());
        holder.switchButton.setEnabled(item.isEnable());
        holder.switchButton.setOnCheckedChangeListener((button, isChecked) -> {
            // The switch itself is passed along with the new state; the position is read when the
            // change happens.
            if (listener != null) listener.onItemCheck(holder.getAdapterPosition(), holder.switchButton, isChecked);
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;
        final SwitchButton switchButton;

        Holder(View view) {
            super(view);
            icon = view.findViewById(R.id.iv_icon);
            name = view.findViewById(R.id.tv_name);
            switchButton = view.findViewById(R.id.switch_button);
        }
    }
}
