/*
 * Lists the cloud service orders for a camera in a pull-to-refresh list. The camera and package
 * type arrive as arguments, which onCreateView reads back before building the adapter and views.
 * onActivityCreated shows the loading state and starts the first request. netWorkRequest picks the
 * AI-order query for package type 2, or the per-device query otherwise. Both queries report to
 * showOrder or showOrderError, which end the refresh and bind the list, an empty state or an
 * error. Only pull-down refresh and the empty-view tap reload, and each load replaces the whole
 * list.
 */
package com.dormelin.weeye.view.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.fenrofen.base.util.CommonDateUtils;
import com.fenrofen.base.util.NetUtil;
import com.fenrofen.base.view.pullToRefresh.PullToRefreshBase;
import com.fenrofen.base.view.pullToRefresh.PullToRefreshRecyclerView;
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.OrderInfo;
import com.fenrofen.sdk.callback.IOrderInfoCallback;
import com.fenrofen.sdk.utils.Logger;
import com.fenrofen.sdk.utils.MMKVUtil;
import com.dormelin.weeye.R;
import com.dormelin.weeye.view.adapter.CloudOrderAdapter;

import java.util.ArrayList;

public class OrderFragment extends BaseRecyclerFragment<OrderInfo> implements View.OnClickListener {

    private PullToRefreshRecyclerView mPullToRefreshRecyclerView;
    public CloudOrderAdapter mAdapter;
    public View mFragmentView;
    public CameraInfo mInfo;
    /**
     * Reset to the first page on every refresh.
     */
    protected int mOffset = 0;
    protected int mIndexPage = 1;
    protected boolean isPrepared = true;
    /**
     * 2 selects the AI-order query and any other value the per-device query; replaced by the
     * argument in onCreateView.
     */
    private int servicePackageType = 1;

    /**
     * Stores both values under the keys onCreateView reads back, so the fragment must be built
     * here.
     */
    public static OrderFragment newInstance(CameraInfo cameraInfo, int servicePackageType) {
        OrderFragment detailListFragment = new OrderFragment();
        Bundle args = new Bundle();
        args.putSerializable("cameraInfo", cameraInfo);
        args.putInt("servicePackageType", servicePackageType);
        detailListFragment.setArguments(args);
        return detailListFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflated with no parent, so the container's layout params are not applied to the root.
        mFragmentView = inflater.inflate(R.layout.fragment_common_list, null);
        // getArguments must be non-null here, which newInstance guarantees.
        mInfo = (CameraInfo) getArguments().getSerializable("cameraInfo");
        servicePackageType = getArguments().getInt("servicePackageType");
        // Created before initView; getListAdapter hands this same adapter to the base list.
        mAdapter = new CloudOrderAdapter(getActivity(), this);
        mAdapter.setServicePackageType(servicePackageType);
        initView(mFragmentView);
        return mFragmentView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The loading state is set before the request, so an error shown at once (no network)
        // stays shown.
        bindLoading();
        netWorkRequest();
    }

    public void initView(View fragmentView) {
        mPullToRefreshRecyclerView = (PullToRefreshRecyclerView) fragmentView.findViewById(R.id.listview_layout);
        mPullToRefreshRecyclerView.setLastUpdatedLabel(CommonDateUtils.getRefreshDate());
        // Pull-down reloads; pull-up has an empty handler and loads nothing.
        mPullToRefreshRecyclerView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> pullToRefreshBase) {
                onRefresh();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> pullToRefreshBase) {
            }
        });
        bindLoading();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Paging counters go back to the start before the list is requested again.
        mOffset = 0;
        mIndexPage = 1;
        netWorkRequest();
    }

    @Override
    public void onNextPage() {
    }

    @Override
    public void onEmptyClick(boolean isListEmpty) {
        // Tapping the empty or error view shows loading and then reloads.
        bindLoading();
        onRefresh();
    }

    /**
     * 请求网络
     */
    public void netWorkRequest() {
        // Without a network connection the error is shown at once and no request is made.
        if (!NetUtil.isConnected(getActivity())) {
            bindError(getString(R.string.toast_network_error));
            return;
        }
        // The device id comes from the camera argument, else from the saved cloud entry value,
        // else it stays an empty string.
        String deviceId = "";
        if (mInfo != null) {
            deviceId = mInfo.getDeviceID();
        } else {
            String cloudInto = MMKVUtil.getData(MMKVUtil.CLOUD_INTO);
            if (cloudInto != null && cloudInto.length() > 0) {
                deviceId = cloudInto;
            }
        }
        if (servicePackageType == 2) {
            // The AI-order query ignores deviceId and always passes an empty string.
            FenrofenUser.getInstance().getAiOrderInfo("", new IOrderInfoCallback() {
                @Override
                public void onSuccess(ArrayList<OrderInfo> list) {
                    showOrder(list);
                }

                @Override
                public void onError(int code, String msg) {
                    showOrderError(msg);
                }
            });
        } else {
            FenrofenUser.getInstance().getOrderInfo(deviceId, new IOrderInfoCallback() {
                @Override
                public void onSuccess(ArrayList<OrderInfo> list) {
                    showOrder(list);
                }

                @Override
                public void onError(int code, String msg) {
                    showOrderError(msg);
                }
            });
        }
    }

    private void showOrder(ArrayList<OrderInfo> orderInfos) {
        // A null list view means onDestroy has run, so late results are dropped.
        if (mPullToRefreshRecyclerView == null) {
            return;
        }
        stopProgressDialog();
        mPullToRefreshRecyclerView.onRefreshComplete();
        isPrepared = false;
        bindOrderList(orderInfos);
        Logger.i("xsdfsdf", JSON.toJSON(orderInfos).toString());
    }

    private void showOrderError(String error) {
        if (mPullToRefreshRecyclerView == null) {
            return;
        }
        stopProgressDialog();
        mPullToRefreshRecyclerView.onRefreshComplete();
        isPrepared = true;
        bindError(error);
    }

    @Override
    protected RecyclerView getListView() {
        RecyclerView listView = mPullToRefreshRecyclerView.getRefreshableView();
        // A new layout manager is set each time the base asks for the list view.
        listView.setLayoutManager(new LinearLayoutManager(getActivity()));
        return listView;
    }

    @Override
    protected BaseQuickAdapter getListAdapter() {
        return mAdapter;
    }

    @Override
    protected Drawable getEmptyDrawable() {
        return getResources().getDrawable(R.drawable.ic_error);
    }

    @Override
    protected String getEmptyText() {
        return getString(R.string.friend_empty_title);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        v.getId();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing these makes callbacks that arrive after destruction hit the null checks in
        // showOrder and showOrderError.
        mPullToRefreshRecyclerView = null;
        mListHelper = null;
    }

    @Override
    protected void setRefreshHint() {
        super.setRefreshHint();
        if (mPullToRefreshRecyclerView != null) {
            setRefreshHint(mPullToRefreshRecyclerView);
            setLoadHints(mPullToRefreshRecyclerView);
        }
    }

    /**
     * Clears the base data source, then fills the adapter with the results and redraws it. A null
     * or empty result shows the empty-order message instead.
     */
    private void bindOrderList(ArrayList<OrderInfo> orderLis) {
        getDataSource().clear();
        if (orderLis != null && orderLis.size() > 0) {
            mAdapter.getData().clear();
            mAdapter.getData().addAll(orderLis);
            mAdapter.notifyDataSetChanged();
        } else {
            bindEmpty(getString(R.string.cloud_order_empty));
        }
    }
}
