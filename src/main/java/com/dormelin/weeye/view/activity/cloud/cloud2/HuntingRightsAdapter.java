/*
 * Binds a list of items to rows built from a layout the caller chooses; each row has an icon, a
 * name and an extra view that is shown or hidden. Two int settings control the look: one picks the
 * name colour, and the other aligns the row's content to the start or end. Both are read only
 * during binding, so set them before the list is bound or notify the adapter afterwards. A tap is
 * passed to an optional listener with the row's current position.
 */
package com.dormelin.weeye.view.activity.cloud.cloud2;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dormelin.weeye.R;
import com.fenrofen.base.entity.app_bean.BaseItemInfo;

import java.util.List;

/**
 * One column of a 4G hunting plan's rights (icon and name; a row that explains more shows an
 * arrow): colour type 0 for the tier chosen, 1 for the other; corner type 0 the left column, 1
 * the right one.
 */
public class HuntingRightsAdapter extends RecyclerView.Adapter<HuntingRightsAdapter.Holder> {
    private final Context context;
    private final List<BaseItemInfo> items;
    /**
     * Any layout passed here must contain views with the ids iv_icon, tv_name and iv_more, because
     * the holder looks them up by those ids.
     */
    private final int layoutId;
    private int cornerType;
    private int colorType;
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public HuntingRightsAdapter(Context context, List<BaseItemInfo> items, int layoutId) {
        this.context = context;
        this.items = items;
        this.layoutId = layoutId;
    }

    public void setCornerType(int cornerType) {
        this.cornerType = cornerType;
    }

    public void setColorType(int colorType) {
        this.colorType = colorType;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        BaseItemInfo item = items.get(position);
        holder.icon.setImageResource(item.getIconRes());
        holder.name.setText(item.getName());
        // Any colorType other than 0 uses the light font colour, so the values 1 and 5 look the
        // same.
        holder.name.setTextColor(ContextCompat.getColor(context, colorType == 0 ? R.color.color_main : R.color.font_light));
        // isCheck decides only whether the extra view shows; GONE takes it out of the layout
        // instead of leaving an empty gap.
        holder.more.setVisibility(item.isCheck() ? View.VISIBLE : View.GONE);
        // Alignment is set only when the row root is a LinearLayout; any other root keeps its
        // layout's own gravity. A cornerType of 0 means START, and any other value means END.
        if (holder.itemView instanceof LinearLayout) {
            ((LinearLayout) holder.itemView).setGravity(Gravity.CENTER_VERTICAL | (cornerType == 0 ? Gravity.START : Gravity.END));
        }
        holder.itemView.setOnClickListener(v -> {
            // The position is read when the tap happens, not when the row was bound, so a row that
            // has moved reports where it is now. During a layout change it can be NO_POSITION
            // (-1).
            if (listener != null) listener.onItemClick(holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;
        final View more;

        Holder(View view) {
            super(view);
            icon = view.findViewById(R.id.iv_icon);
            name = view.findViewById(R.id.tv_name);
            more = view.findViewById(R.id.iv_more);
        }
    }
}
