/*
 * Binds the timed patrol rows and keeps the edit mode's picks in deletePosList, a live list that
 * callers read through getDeletePosList. In normal mode each row's switch reports its new state
 * through ItemUpdate. In edit mode the switch is hidden and a tap toggles the row's pick, redraws
 * that row and then calls ItemDelete. setPatrolBeans and setEditStatus clear the picks but do not
 * refresh the list, so the caller notifies the adapter after calling them.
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

import com.fenrofen.base.view.SwitchButton;
import com.fenrofen.sdk.bean.PatrolBean;
import com.dormelin.weeye.R;
import com.dormelin.weeye.view.activity.setting.RegularlyPatrolActivity;

import java.util.ArrayList;

/**
 * The timed patrols: each row shows its time and a switch (ItemUpdate); in edit mode a tap picks
 * the row for deletion (getDeletePosList) and tells ItemDelete.
 */
public class HomeTimeTwoAdapter extends RecyclerView.Adapter<HomeTimeTwoAdapter.Holder> {
    /**
     * Called with the row's bean, its position at the moment of the toggle, and the switch's new
     * state.
     */
    public interface ItemUpdate {
        void ItemUpdate(PatrolBean patrolBean, int position, boolean isOn);
    }

    /**
     * Called after the pick has already been toggled, so the caller reads whether the row is now
     * picked from getDeletePosList.
     */
    public interface ItemDelete {
        void onItemClick(PatrolBean timeInfo, int position);
    }

    private final Context context;
    private ArrayList<PatrolBean> patrolBeans = new ArrayList<>();
    /**
     * Picks are held by bean and looked up with contains and remove, so they are matched by
     * PatrolBean equality, not by position.
     */
    private final ArrayList<PatrolBean> deletePosList = new ArrayList<>();
    private boolean editStatus;
    private ItemUpdate itemUpdate;
    private ItemDelete itemDelete;

    public HomeTimeTwoAdapter(Context context, RegularlyPatrolActivity activity) {
        this.context = context;
    }

    /**
     * Picks are dropped because they refer to beans of the previous list.
     */
    public void setPatrolBeans(ArrayList<PatrolBean> patrolBeans) {
        this.patrolBeans = patrolBeans;
        deletePosList.clear();
    }

    public ArrayList<PatrolBean> getPatrolBeans() {
        return patrolBeans;
    }

    /**
     * Returns the adapter's own list, so changes made through it show in the marks at the next
     * bind.
     */
    public ArrayList<PatrolBean> getDeletePosList() {
        return deletePosList;
    }

    /** Entering or leaving edit mode drops the rows picked before. */
    public void setEditStatus(boolean editStatus) {
        this.editStatus = editStatus;
        deletePosList.clear();
    }

    public void setItemUpdate(ItemUpdate itemUpdate) {
        this.itemUpdate = itemUpdate;
    }

    public void setItemDelete(ItemDelete itemDelete) {
        this.itemDelete = itemDelete;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_home_time, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        PatrolBean bean = patrolBeans.get(position);
        holder.time.setText(bean.getT());
        // The listener is cleared before setChecked so that restoring a recycled row's state does
        // not fire the listener bound to the row's previous bean.
        holder.enable.setOnCheckedChangeListener(null);
        // Only an enable value of 1 shows as on; any other value shows as off.
        holder.enable.setChecked(bean.getEnable() == 1);
        holder.enable.setVisibility(editStatus ? View.GONE : View.VISIBLE);
        holder.enable.setOnCheckedChangeListener((button, checked) -> {
            // The position is read at toggle time; RecyclerView gives NO_POSITION (-1) while the
            // row is being removed.
            if (itemUpdate != null) itemUpdate.ItemUpdate(bean, holder.getAdapterPosition(), checked);
        });
        holder.select.setVisibility(editStatus ? View.VISIBLE : View.GONE);
        holder.select.setImageResource(deletePosList.contains(bean)
                ? R.drawable.ic_checkbox_circle_big_p : R.drawable.ic_checkbox_circle_big_n);
        holder.itemView.setOnClickListener(v -> {
            if (!editStatus) return;
            // remove returns false when the bean was not picked, so the first tap adds it and a
            // second tap removes it.
            if (!deletePosList.remove(bean)) deletePosList.add(bean);
            // Rebinding the row redraws its check mark from deletePosList.
            notifyItemChanged(holder.getAdapterPosition());
            if (itemDelete != null) itemDelete.onItemClick(bean, holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return patrolBeans == null ? 0 : patrolBeans.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView time;
        final SwitchButton enable;
        final ImageView select;

        Holder(View view) {
            super(view);
            time = view.findViewById(R.id.tv_time);
            enable = view.findViewById(R.id.switch_enable);
            select = view.findViewById(R.id.iv_select);
        }
    }
}
