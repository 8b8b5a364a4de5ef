/*
 * Stand-in for GroupedRecyclerViewAdapter's linear divider (com.donkingliang.groupedadapter, not
 * served by the registry): leaves below each header, child and footer the space its subclass gives.
 */
package com.donkingliang.groupedadapter.decoration;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;

public abstract class AbsGroupedLinearItemDecoration extends RecyclerView.ItemDecoration {
    protected GroupedRecyclerViewAdapter mAdapter;

    public AbsGroupedLinearItemDecoration(GroupedRecyclerViewAdapter adapter) {
        mAdapter = adapter;
    }

    public abstract Drawable getChildDivider(int groupPosition, int childPosition);

    public abstract int getChildDividerSize(int groupPosition, int childPosition);

    public abstract Drawable getHeaderDivider(int groupPosition);

    public abstract int getHeaderDividerSize(int groupPosition);

    public abstract Drawable getFooterDivider(int groupPosition);

    public abstract int getFooterDividerSize(int groupPosition);

    /**
     * Only the space is reserved in this stub, and the divider drawables are never asked for or
     * drawn; the library paints them in that space.
     */
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) return;
        int[] at = mAdapter.locate(position);
        int size = at[0] == GroupedRecyclerViewAdapter.TYPE_HEADER ? getHeaderDividerSize(at[1])
                : at[0] == GroupedRecyclerViewAdapter.TYPE_FOOTER ? getFooterDividerSize(at[1])
                : getChildDividerSize(at[1], at[2]);
        outRect.set(0, 0, 0, size);
    }
}
