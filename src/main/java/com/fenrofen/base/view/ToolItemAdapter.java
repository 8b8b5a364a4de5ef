/*
 * Builds one centred text cell per ToolItem and labels it from the item's tag; the push entry's
 * label also depends on the device's push state. Each bound cell gets a click handler that passes
 * its item to whichever listener is set at the time of the tap.
 */
package com.fenrofen.base.view;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrofen.base.R;
import com.fenrofen.base.entity.app_bean.ToolItem;
import com.fenrofen.sdk.bean.CameraInfo;

import java.util.List;

/** The tool menu of one device: a labelled cell per ToolItem; a tap hands the item to the listener. */
public class ToolItemAdapter extends RecyclerView.Adapter<ToolItemAdapter.Holder> {
    /**
     * Indexed by the ToolItem's tag: tag 0 is sleep, tag 1 is push, and so on to tag 7, more. A
     * tag outside 0..7 has no label here.
     */
    private static final int[] LABELS = {R.string.tool_item_sleep, R.string.tool_item_push,
            R.string.tool_item_share, R.string.tool_item_message, R.string.tool_item_setting,
            R.string.tool_item_cloud, R.string.tool_item_feedback, R.string.tool_item_more};

    public interface OnItemClickListener {
        void onClick(ToolItem item);
    }

    private final Context context;
    /**
     * May be null, in which case the push entry shows its normal label.
     */
    private final CameraInfo cameraInfo;
    /**
     * The caller's list itself is kept, so the caller's changes to it are seen at the next bind or
     * count.
     */
    private final List<ToolItem> items;
    private OnItemClickListener listener;

    public ToolItemAdapter(Context context, CameraInfo cameraInfo, List<ToolItem> items) {
        this.context = context;
        this.cameraInfo = cameraInfo;
        this.items = items;
    }

    public void setItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        // The padding is in pixels, 24 above and 24 below the text.
        view.setPadding(0, 24, 0, 24);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ToolItem item = items.get(position);
        int tag = item.getTag();
        // The push entry reads "off" while the device's push is closed.
        holder.label.setText(tag == 1 && cameraInfo != null && cameraInfo.getClosePush() != 0
                ? context.getString(R.string.tool_item_push_off) : context.getString(LABELS[tag]));
        // The listener is read when the cell is tapped, so a listener set after binding still
        // receives taps.
        holder.label.setOnClickListener(v -> {
            if (listener != null) listener.onClick(item);
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView label;

        Holder(TextView label) {
            super(label);
            this.label = label;
        }
    }
}
