/*
 * Abstract list screen on top of NewBaseFragment: initData builds the adapter over dataList, and
 * initView, which runs after it, wires the swipe refresh layout and the recycler view, so the
 * adapter always exists when bound. Subclasses supply the adapter, empty view, item click listener
 * and loading logic. getDataList gets the shared adapter, the list and the refresh layout, which
 * may be null, and is called both on a swipe and through getData.
 */
package com.fenrofen.base.base;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.fenrofen.base.R;
import com.fenrofen.base.R2;
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;
import com.fenrofen.base.view.recyclerview.BaseViewHolder;
import com.fenrofen.sdk.FenrofenUser;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerViewFragment<T> extends NewBaseFragment {

    @BindView(R2.id.recycler_view)
    protected RecyclerView recyclerView;

    /**
     * Optional: a layout without this id leaves the field null and pull-to-refresh is simply not
     * set up.
     */
    @Nullable
    @BindView(R2.id.swipe_refresh_layout)
    protected SwipeRefreshLayout swipeRefreshLayout;

    /**
     * The same list object goes to createAdapter, getItemClickListener and every getDataList call.
     */
    protected ArrayList<T> dataList = new ArrayList<>();
    protected BaseQuickAdapter<T, BaseViewHolder> adapter;

    public BaseQuickAdapter<T, BaseViewHolder> getAdapter() {
        return adapter;
    }

    @Override
    protected void initData() {
        adapter = createAdapter(dataList);
    }

    @Override
    protected void initView() {

        initPtrLayout();
        initRecyclerView();

    }

    protected abstract BaseQuickAdapter<T, BaseViewHolder> createAdapter(ArrayList<T> dataList);

    protected void initRecyclerView() {
        // Uses the context cached by NewBaseFragment.onCreate.
        LinearLayoutManager manager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(manager);
        View emptyView = getEmptyView();
        if (emptyView != null) {
            adapter.setEmptyView(emptyView);
        }
        adapter.bindToRecyclerView(recyclerView);
        BaseQuickAdapter.OnItemClickListener<T> listener = getItemClickListener(dataList);
        // A null listener leaves items without an adapter click handler.
        if (listener != null) {
            adapter.setOnItemClickListener(listener);
        }
    }

    protected abstract BaseQuickAdapter.OnItemClickListener<T> getItemClickListener(List<T> dataList);

    protected abstract View getEmptyView();

    private void initPtrLayout() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.color_main));
            swipeRefreshLayout.setOnRefreshListener(() -> {
                // Nothing here turns the spinner off; getDataList receives the layout for that.
                swipeRefreshLayout.setRefreshing(true);
                getDataList(adapter, dataList, swipeRefreshLayout);
            });
        }
    }

    protected abstract void getDataList(BaseQuickAdapter<T, BaseViewHolder> adapter, List<T> dataList, SwipeRefreshLayout refreshLayout);

    /**
     * Loads without a swipe gesture and does not show the spinner; the layout passed may be null.
     */
    public void getData() {
        getDataList(adapter, dataList, swipeRefreshLayout);
    }

    @Override
    public void onDestroy() {
        // Cancels every FenrofenUser request, not only this fragment's, before the parent teardown
        // cancels the SDK requests tagged with this fragment.
        FenrofenUser.getInstance().cancelAllRequest();
        super.onDestroy();
    }
}
