package com.fenrofen.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Lays its items out in rows, wrapping at the right edge. The last item is the expand arrow:
 * folded, only the items that fit in two rows (with the arrow) are shown; expanded, all of them.
 */
public class FlowLayout extends ViewGroup {
    private static final int FOLDED_ROWS = 2;
    private boolean expand;
    /** Whether the last item is the expand arrow; without it every item is a plain one. */
    private boolean needFeed = true;

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setItemList(List<View> views) {
        removeAllViews();
        for (View view : views) addView(view);
    }

    public void setNeedFeed(boolean needFeed) {
        this.needFeed = needFeed;
        requestLayout();
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, place(width, false));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        place(r - l, true);
    }

    /** Places the items (when layout) and returns the height they take. */
    private int place(int width, boolean layout) {
        int count = getChildCount();
        int x = getPaddingLeft(), y = getPaddingTop(), rowHeight = 0, rows = 1;
        int right = width - getPaddingRight();
        View arrow = needFeed && count > 0 ? getChildAt(count - 1) : null;
        int arrowWidth = arrow == null ? 0 : arrow.getMeasuredWidth();
        boolean hidden = false;
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            boolean last = needFeed && i == count - 1;
            int room = !expand && rows == FOLDED_ROWS && !last ? arrowWidth : 0;
            if (!last && (hidden || x + w + room > right && x > getPaddingLeft() && !expand && rows == FOLDED_ROWS)) {
                hidden = true;
                if (layout) child.layout(0, 0, 0, 0);
                continue;
            }
            if (x + w > right && x > getPaddingLeft()) {
                rows++;
                x = getPaddingLeft();
                y += rowHeight;
                rowHeight = 0;
            }
            if (layout) child.layout(x, y, x + w, y + h);
            x += w;
            rowHeight = Math.max(rowHeight, h);
        }
        return y + rowHeight + getPaddingBottom();
    }
}
