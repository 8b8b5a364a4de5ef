/*
 * Binds one section's devices to rows of name and checkbox; the checkbox shows only in edit mode,
 * and the checked state is stored on each CameraInfo. A check counter shared by every instance,
 * selectNumber, lets the screen know whether any section has a checked device, and
 * removeCheckDevice drops this section's checked devices and lowers the counter.
 * ItemDragHelperCallback, attached to an ItemTouchHelper, turns vertical drags into onItemMove
 * calls, which swap rows and save the section's order under its list type.
 */
package com.dormelin.weeye.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.dormelin.weeye.R;
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.sdk.bean.CameraInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One section of the device management screen: its devices in the user's order. Rows are dragged
 * to reorder (the order is saved under the section's list type) or, in edit mode, checked for a
 * batch delete.
 */
public class DeviceManagerAdapter extends RecyclerView.Adapter<DeviceManagerAdapter.Holder> {
    /** Devices checked across all sections of the screen. */
    public static int selectNumber = 0;

    private final Context context;
    /**
     * setItemList keeps the caller's list itself, so removals and swaps here change that list too;
     * none of the setters sends a change notice.
     */
    private List<CameraInfo> itemList = new ArrayList<>();
    /**
     * The key the order is saved under; "0" until setListType is called.
     */
    private String listType = "0";
    private boolean isEdit;
    /**
     * Drag works only while this is true as well as the callback's own flag.
     */
    private boolean isScroll = true;
    private ManagerListener managerListener;

    /** Hears whether any device of the screen is checked. */
    public interface ManagerListener {
        void onCheck(boolean isCheck);
    }

    public DeviceManagerAdapter(Context context) {
        this.context = context;
    }

    public void setListType(String listType) {
        this.listType = listType;
    }

    public void setItemList(List<CameraInfo> itemList) {
        this.itemList = itemList;
    }

    public List<CameraInfo> getItemList() {
        return itemList;
    }

    public void setManagerListener(ManagerListener managerListener) {
        this.managerListener = managerListener;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    public void setScroll(boolean scroll) {
        isScroll = scroll;
    }

    public List<CameraInfo> getCheckDevice() {
        List<CameraInfo> list = new ArrayList<>();
        for (CameraInfo info : itemList) {
            if (info.isCheck()) list.add(info);
        }
        return list;
    }

    public void removeCheckDevice() {
        // Checked devices are found by the beans' flags, so the counter drops by exactly the
        // number removed: with 3 checked across two sections and 2 of them here, it falls to 1.
        // The ManagerListener is not called here.
        List<CameraInfo> checked = getCheckDevice();
        itemList.removeAll(checked);
        selectNumber -= checked.size();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_device_manager, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        CameraInfo info = itemList.get(position);
        holder.tvDeviceName.setText(info.getDeviceName());
        holder.cbCheck.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        // Cleared before setChecked, so restoring a recycled row doesn't count its check again.
        holder.cbCheck.setOnCheckedChangeListener(null);
        holder.cbCheck.setChecked(info.isCheck());
        holder.cbCheck.setOnCheckedChangeListener((button, checked) -> {
            info.setCheck(checked);
            // Each change moves the shared counter by one; the listener hears whether any device
            // of any section is checked.
            selectNumber += checked ? 1 : -1;
            if (managerListener != null) managerListener.onCheck(selectNumber > 0);
        });
        holder.itemView.setOnClickListener(v -> {
            if (isEdit) holder.cbCheck.toggle();
        });
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    /** Moves a row and saves the new order of the section. */
    void onItemMove(int fromPosition, int toPosition) {
        // ItemTouchHelper calls this each time a dragged row passes a neighbour, so swapping two
        // adjacent rows moves it one step at a time; the order is saved at each step.
        Collections.swap(itemList, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
        CommonUtils.saveDeviceTypeListOrder(itemList, listType);
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView tvDeviceName;
        final CheckBox cbCheck;

        Holder(View view) {
            super(view);
            tvDeviceName = view.findViewById(R.id.tvDeviceName);
            cbCheck = view.findViewById(R.id.cbCheck);
        }
    }

    /** Drags rows up and down (while long-press drag is on and the list may scroll). */
    public static class ItemDragHelperCallback extends ItemTouchHelper.Callback {
        private final DeviceManagerAdapter adapter;
        private boolean longPressDragEnabled = true;

        public ItemDragHelperCallback(DeviceManagerAdapter adapter) {
            this.adapter = adapter;
        }

        public void setLongPressDragEnabled(boolean enabled) {
            longPressDragEnabled = enabled;
        }

        @Override
        public boolean isLongPressDragEnabled() {
            return longPressDragEnabled && adapter.isScroll;
        }

        @Override
        public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
            // Drags go up or down only; the swipe flags are 0, so onSwiped below is never called.
            return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
        }

        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                              @NonNull RecyclerView.ViewHolder target) {
            adapter.onItemMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
            return true;
        }

        @Override
        public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        }
    }
}
