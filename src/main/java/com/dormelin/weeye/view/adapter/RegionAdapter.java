/*
 * Rows are not stored flat: an adapter position is mapped back to a group by walking the groups
 * and subtracting one letter row plus that group's regions. getItemCount, getItemViewType and
 * onBindViewHolder all derive from that same walk over data. A region row's tap goes to the
 * callback with its RegionInfo, and letter rows take no taps.
 */
package com.dormelin.weeye.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrofen.base.entity.app_bean.RegionGroup;
import com.fenrofen.base.entity.app_bean.RegionInfo;
import com.dormelin.weeye.R;

import java.util.List;

/**
 * The regions under their initial letters: each group is one letter row followed by one row per
 * region, the layout RegionActivity's index scrolling counts on.
 */
public class RegionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_LETTER = 0;
    private static final int TYPE_REGION = 1;

    private final Context context;
    private final List<RegionGroup> data;
    private final SelectRegionCallback callback;

    public RegionAdapter(Context context, List<RegionGroup> data, SelectRegionCallback callback) {
        this.context = context;
        this.data = data;
        this.callback = callback;
    }

    public List<RegionGroup> getData() {
        return data;
    }

    /**
     * The region at an adapter position, or null for a letter row.
     */
    private RegionInfo getRegion(int position) {
        // Example with groups A (2 regions) and B (1 region): position 4 skips A (4 - 3 = 1), then
        // in B 1 <= 1 gives B's first region; position 3 becomes 0 in B and is B's letter row.
        for (RegionGroup group : data) {
            if (position == 0) return null;
            if (position <= group.getRegions().size()) return group.getRegions().get(position - 1);
            position -= 1 + group.getRegions().size();
        }
        // A position past the last row also ends here and is treated as a letter row.
        return null;
    }

    private String getLetter(int position) {
        for (RegionGroup group : data) {
            if (position == 0) return group.getFirstLetter();
            position -= 1 + group.getRegions().size();
        }
        // Reached only for a position past the end, which gets an empty letter.
        return "";
    }

    @Override
    public int getItemViewType(int position) {
        return getRegion(position) == null ? TYPE_LETTER : TYPE_REGION;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (RegionGroup group : data) {
            // A group with no regions still adds its letter row.
            count += 1 + group.getRegions().size();
        }
        return count;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_LETTER ? R.layout.item_region_letter : R.layout.item_region;
        View view = LayoutInflater.from(context).inflate(layout, parent, false);
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass serves as a plain
        // holder; the views are looked up again on each bind.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final RegionInfo regionInfo = getRegion(position);
        if (regionInfo == null) {
            ((TextView) holder.itemView.findViewById(R.id.tv_letter)).setText(getLetter(position));
            return;
        }
        ((TextView) holder.itemView.findViewById(R.id.tv_region_name)).setText(regionInfo.getRegionName());
        ((TextView) holder.itemView.findViewById(R.id.tv_region_code)).setText("+" + regionInfo.getPhoneCode());
        holder.itemView.setOnClickListener(v -> callback.selectRegionCallback(regionInfo));
    }

    public interface SelectRegionCallback {
        void selectRegionCallback(RegionInfo regionInfo);
    }
}
