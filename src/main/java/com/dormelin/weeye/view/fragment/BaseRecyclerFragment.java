package com.dormelin.weeye.view.fragment;

import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dormelin.weeye.R;
import com.fenrofen.base.base.BaseFragment;
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;

import java.util.List;

/**
 * A fragment showing one list. Subclasses hand over the list view and its adapter; the list
 * shows a state line (loading, error or empty) while it has no rows, and a tap on that line is
 * passed to onEmptyClick.
 */
public abstract class BaseRecyclerFragment<T> extends BaseFragment {

    /** Binds the adapter to the list and keeps the state line; made on first use after each view is created. */
    protected ListHelper mListHelper;

    protected abstract RecyclerView getListView();

    @SuppressWarnings("rawtypes")
    protected abstract BaseQuickAdapter getListAdapter();

    protected abstract Drawable getEmptyDrawable();

    protected abstract String getEmptyText();

    public void onRefresh() {
    }

    public void onNextPage() {
    }

    /** A tap on the state line; isListEmpty tells whether the list has no rows. */
    public void onEmptyClick(boolean isListEmpty) {
    }

    @Override
    public void onClick(View v) {
        if (mListHelper != null && v == mListHelper.stateView) {
            onEmptyClick(getDataSource().isEmpty());
        }
    }

    /** The rows the list shows. */
    @SuppressWarnings("unchecked")
    public List<T> getDataSource() {
        return getListAdapter().getData();
    }

    protected void bindLoading() {
        helper().showState(getString(R.string.toast_wait), null);
    }

    protected void bindError(String message) {
        helper().showState(message, getEmptyDrawable());
    }

    protected void bindEmpty(String message) {
        helper().showState(message == null ? getEmptyText() : message, getEmptyDrawable());
    }

    protected void setRefreshHint() {
    }

    /** The list and its adapter have just been bound together (on the first state shown). */
    public void onListViewInitializedCallback() {
    }

    /** The list shows its adapter from the start, also when the first rows come before any state line. */
    @Override
    public void onStart() {
        super.onStart();
        helper();
    }

    /** The next view's list gets its own helper. */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mListHelper = null;
    }

    private ListHelper helper() {
        if (mListHelper == null) {
            mListHelper = new ListHelper(getListView(), getListAdapter(), this);
            onListViewInitializedCallback();
        }
        return mListHelper;
    }

    /** One list and its adapter, with the state line as the adapter's empty view. */
    public static class ListHelper {
        @SuppressWarnings("rawtypes")
        private final BaseQuickAdapter adapter;
        final TextView stateView;

        @SuppressWarnings("rawtypes")
        ListHelper(RecyclerView listView, BaseQuickAdapter adapter, View.OnClickListener onStateClick) {
            this.adapter = adapter;
            stateView = new TextView(listView.getContext());
            stateView.setGravity(Gravity.CENTER);
            stateView.setOnClickListener(onStateClick);
            adapter.bindToRecyclerView(listView);
            adapter.setEmptyView(stateView);
        }

        @SuppressWarnings("rawtypes")
        public BaseQuickAdapter getListAdapter() {
            return adapter;
        }

        void showState(String text, Drawable drawable) {
            stateView.setText(text);
            stateView.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            adapter.notifyDataSetChanged();
        }
    }
}
