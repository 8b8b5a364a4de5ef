/*
 * Shows the families the current user owns, taken from the family list cached in Preference rather
 * than fetched from the network, one row per family with its room and device counts. The inherited
 * getData is called once from initData and again whenever a RefreshFamilyManager event arrives on
 * RxBus. That subscription is opened in initView and disposed in onDestroy. Tapping a row stores
 * that family as the operating family in Preference before routing to the home setting screen.
 */
package com.dormelin.weeye.view.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fenrofen.base.base.BaseRecyclerViewFragment;
import com.fenrofen.base.common.Preference;
import com.fenrofen.base.common.RxBus;
import com.fenrofen.base.common.RxEvent;
import com.fenrofen.base.util.ARouterUtil;
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;
import com.fenrofen.base.view.recyclerview.BaseViewHolder;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.FenrofenFamily;
import com.fenrofen.sdk.bean.FenrofenRoom;
import com.dormelin.weeye.R;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 我创建的家庭列表
 */
public class HomeShareFragment extends BaseRecyclerViewFragment<FenrofenFamily> {
    /**
     * 收到家庭管理刷新事件时,重新获取家庭列表
     */
    private Disposable familyManagerDisposable;

    public static HomeShareFragment newInstance() {
        return new HomeShareFragment();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_home_share;
    }

    @Override
    protected void initData() {
        super.initData();
        getData();
    }

    @Override
    protected void initView() {
        super.initView();
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context, LinearLayoutManager.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(context, R.drawable.shape_list_divider));
        recyclerView.addItemDecoration(dividerItemDecoration);

        // Each RefreshFamilyManager event re-runs getData, so the owned-family list follows
        // changes made elsewhere. The handle is kept so onDestroy can dispose it.
        familyManagerDisposable = RxBus.getInstance().toObservable(RxEvent.RefreshFamilyManager.class).subscribe(event -> {
            getData();
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != familyManagerDisposable) {
            familyManagerDisposable.dispose();
        }
    }

    @Override
    protected View getEmptyView() {
        return null;
    }

    @Override
    protected BaseQuickAdapter<FenrofenFamily, BaseViewHolder> createAdapter(ArrayList<FenrofenFamily> dataList) {
        return new HomeShareAdapter(dataList);
    }

    @Override
    protected void getDataList(BaseQuickAdapter<FenrofenFamily, BaseViewHolder> adapter, List<FenrofenFamily> dataList, SwipeRefreshLayout swipeRefreshLayout) {
        // The list comes only from the local cache. No request is made here, so the result is only
        // as current as whatever last wrote the cache.
        List<FenrofenFamily> familyCacheList = Preference.getPreference().getCacheFamilyList();
        // Clearing first keeps repeated refreshes from stacking duplicate rows. If the cache is
        // null, the list simply ends up empty.
        dataList.clear();

        if (null != familyCacheList) {
            /**
             * 从缓存里得到数据后，把我创建的家取出来
             */
            int size = familyCacheList.size();
            for (int i = 0; i < size; i++) {
                FenrofenFamily family = familyCacheList.get(i);
                // Only families with isOwner set are kept. For example, a cache of four families
                // where two are owned yields two rows.
                if (family.isOwner()) {
                    dataList.add(family);
                }
            }
        }
        // The read is synchronous, so the adapter is notified and the spinner stopped right away.
        // This also happens when nothing was found.
        adapter.notifyDataSetChanged();
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    protected BaseQuickAdapter.OnItemClickListener<FenrofenFamily> getItemClickListener(final List<FenrofenFamily> dataList) {
        return new BaseQuickAdapter.OnItemClickListener<FenrofenFamily>() {
            @Override
            public void onItemClick(BaseQuickAdapter<FenrofenFamily, ? extends BaseViewHolder> adapter, View view, int position) {
                /*
                 * 保存当前操作的家
                 */
                Preference.getPreference().setOperatingFamily(adapter.getItem(position));
                // The family is stored in Preference before navigating, so it is already set when
                // the settings route opens.
                ARouterUtil.goActivity("/module_family/home/setting");
            }
        };
    }

    /**
     * Binds one owned family per row: the family name, and a summary line built by setDesc.
     */
    private static class HomeShareAdapter extends BaseQuickAdapter<FenrofenFamily, BaseViewHolder> {

        public HomeShareAdapter(ArrayList<FenrofenFamily> data) {
            super(R.layout.item_home_share, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, FenrofenFamily item) {
            helper.setText(R.id.tv_name, item.getFamilyName());
            TextView tvDesc = helper.getView(R.id.tv_desc);
            setDesc(tvDesc, item);
        }

        private void setDesc(TextView tvDesc, FenrofenFamily family) {
            // Only devices with a non-null room name are counted. For example, three devices, one
            // without a room, give a count of 2.
            int deviceCount = 0;
            List<CameraInfo> deviceList = family.getFamilyDeviceList();
            if (null != deviceList && deviceList.size() > 0) {
                for (int i = 0; i < deviceList.size(); i++) {
                    if (null != deviceList.get(i).getRoomName()) {
                        deviceCount++;
                    }
                }
            }
            List<FenrofenRoom> roomList = family.getRoomList();
            // A null room list counts as zero rooms rather than failing.
            int roomCount = null == roomList ? 0 : roomList.size();
            // The result reads "<rooms text> | <devices text>". The room count is passed as an int
            // and the device count as a String, so each format resource must take the matching
            // placeholder.
            String desc = String.format(mContext.getString(R.string.device_family_room_count), roomCount)
                    + " | " + String.format(mContext.getString(R.string.com_device_how_many), String.valueOf(deviceCount));
            tvDesc.setText(desc);
        }
    }

}
