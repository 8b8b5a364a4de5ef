package com.fenrofen.base.view.pullToRefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A list with a refresh header above it. The header shows while a refresh runs and carries the
 * "last updated" label; onRefreshComplete ends the refresh.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    private final TextView headerLabel;
    private final T refreshableView;
    private boolean refreshing;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        headerLabel = new TextView(context);
        headerLabel.setVisibility(GONE);
        addView(headerLabel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        refreshableView = createRefreshableView(context, attrs);
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    public void setRefreshing() {
        refreshing = true;
        headerLabel.setVisibility(VISIBLE);
    }

    public void onRefreshComplete() {
        refreshing = false;
        headerLabel.setVisibility(GONE);
    }

    public void setLastUpdatedLabel(CharSequence label) {
        headerLabel.setText(label);
    }

    // ---- part G ----
    /** Which pulls start a refresh; DISABLED: none. */
    public enum Mode {
        DISABLED, PULL_FROM_START
    }

    private Mode mode = Mode.PULL_FROM_START;

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public Mode getMode() {
        return mode;
    }

    /** The list under the header. */
    public T getRefreshableView() {
        return refreshableView;
    }
    // ---- end part G ----
}
