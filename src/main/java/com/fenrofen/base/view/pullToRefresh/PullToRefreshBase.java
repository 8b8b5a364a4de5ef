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

    /** Hears a pull down (refresh) and a pull up (next page). */
    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private OnRefreshListener2<T> refreshListener;

    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        refreshListener = listener;
    }

    /** Starts a refresh as a pull down does: shows the header and tells the listener. */
    public void pullDownToRefresh() {
        setRefreshing();
        if (refreshListener != null) refreshListener.onPullDownToRefresh(this);
    }

    public T getRefreshableView() {
        return refreshableView;
    }

    /** Which pulls start a refresh; DISABLED: none, BOTH: a pull down refreshes, a pull up loads more. */
    public enum Mode {
        DISABLED, PULL_FROM_START, BOTH
    }

    private Mode mode = Mode.PULL_FROM_START;

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public Mode getMode() {
        return mode;
    }

    /** The pulls that start a refresh now (the mode last set). */
    public Mode getCurrentMode() {
        return mode;
    }
}
