/*
 * Shows the devices the user can share, with pull-to-refresh and a panel for the empty and error
 * cases. ButterKnife binds the views in onCreateView. onViewCreated then builds the Dagger
 * component and injects the presenter before calling initData, so the presenter must not be
 * touched earlier. The presenter drives the screen through the contract: it hands over the
 * adapter, reports success, empty or error, and asks for one of the share screens to open.
 * onResume and each swipe reload the list. Opening either share screen also records a statistics
 * event that carries the device id.
 */
package com.dormelin.weeye.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenrofen.base.base.BaseFragment;
import com.fenrofen.base.util.statistic.StatInterface;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.ShareDeviceInfo;
import com.fenrofen.sdk.utils.Logger;
import com.dormelin.weeye.R;
import com.dormelin.weeye.di.components.setting.DaggerDeviceShareComponent;
import com.dormelin.weeye.di.modules.setting.DeviceShareModule;
import com.dormelin.weeye.presenter.setting.DeviceShareContract;
import com.dormelin.weeye.presenter.setting.DeviceSharePresenter;
import com.dormelin.weeye.view.activity.setting.share.DeviceSettingShareActivity;
import com.dormelin.weeye.view.activity.setting.share.ShareTypeActivity;
import com.dormelin.weeye.view.adapter.DeviceShareAdapter;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class DeviceShareFragment extends BaseFragment implements DeviceShareContract.View {
    @Inject
    DeviceSharePresenter presenter;

    @BindView(R.id.rv_share)
    RecyclerView rvShare;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.tv_error_text)
    TextView tvErrorText;
    @BindView(R.id.layout_load_failed)
    FrameLayout layoutLoadFailed;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_device_share, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter field stays null until this chain runs. Injection must come before
        // initData, and onResume, which follows onViewCreated, depends on it.
        DaggerDeviceShareComponent
                .builder()
                .deviceShareModule(new DeviceShareModule(this))
                .build()
                .inject(this);

        presenter.initData(getActivity());
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list reloads on every resume, so coming back from a share screen shows fresh data.
        presenter.getShareDeviceList();
    }

    private void initView() {
        initRefreshListener();
    }

    /**
     * Called by the presenter. Each call adds one more divider decoration on top of any added
     * before. If the divider drawable cannot be loaded, the list is shown without dividers.
     */
    @Override
    public void setAdapter(DeviceShareAdapter adapter) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rvShare.setLayoutManager(layoutManager);
        Context context = getContext();
        Drawable drawable = ActivityCompat.getDrawable(context, R.drawable.shape_list_divider);
        if (drawable != null) {
            DividerItemDecoration itemDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
            itemDecoration.setDrawable(drawable);
            rvShare.addItemDecoration(itemDecoration);
        }
        rvShare.setAdapter(adapter);
    }

    private void initRefreshListener() {
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.color_main));
        // A swipe has already set the refreshing state. Because showLoading checks isRefreshing
        // first, this call does not set it again.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            showLoading();
            presenter.getShareDeviceList();
        });
    }

    @Override
    public void loadSuccess() {
        dismissLoading();
        layoutLoadFailed.setVisibility(View.GONE);
        rvShare.setVisibility(View.VISIBLE);
    }

    @Override
    public void showEmpty() {
        // Skips presenter callbacks that arrive after the fragment has left its activity, when
        // getString would throw.
        if (isDetached() || !isAdded()) return;
        dismissLoading();
        layoutLoadFailed.setVisibility(View.VISIBLE);
        rvShare.setVisibility(View.GONE);
        tvErrorText.setText(getString(R.string.device_null));
    }

    @Override
    public void showError(String msg) {
        if (isDetached() || !isAdded()) return;
        dismissLoading();
        layoutLoadFailed.setVisibility(View.VISIBLE);
        rvShare.setVisibility(View.GONE);
        tvErrorText.setText(msg);
    }

    @Override
    public void showLoading() {
        if (!swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(true);
        }
    }

    private void dismissLoading() {
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Opens the share-type screen with the id, the name and key_share_type 0 as extras. The
     * statistics map holds the id as a decimal string, so 42 becomes "42".
     */
    @Override
    public void goDeviceShareTypeActivity(long deviceID, String deviceName) {
        Intent intent = new Intent(getContext(), ShareTypeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong("deviceID", deviceID);
        bundle.putString("deviceName", deviceName);
        bundle.putInt("key_share_type", 0);
        intent.putExtras(bundle);
        startActivity(intent);

        // share device
        Map<String, String> map = new HashMap<>();
        map.put("deviceid", "" + deviceID);
        StatInterface.getInstance().addData(map, "050402");
    }
    /**
     * Wraps the shared device in a CameraInfo, with the id turned into a string, and passes it as
     * a Serializable to the device-share settings screen. It then records the same statistics
     * event as the other overload.
     */
    @Override
    public void goDeviceShareTypeActivity(ShareDeviceInfo shareDeviceInfo) {
        Logger.i("tag","shareDevice--DeviceName: "+shareDeviceInfo.getDeviceName()
        +"; DeviceID: "+shareDeviceInfo.getDeviceID());
        CameraInfo cameraInfo = new CameraInfo();
        cameraInfo.setDeviceID(shareDeviceInfo.getDeviceID()+"");
        cameraInfo.setDeviceName(shareDeviceInfo.getDeviceName());
        Intent intent = new Intent(getContext(), DeviceSettingShareActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("cameraInfo", cameraInfo);
        intent.putExtras(bundle);
        startActivity(intent);
        // share device
        Map<String, String> map = new HashMap<>();
        map.put("deviceid", cameraInfo.getDeviceID());
        StatInterface.getInstance().addData(map, "050402");
    }

    /**
     * Records a statistics event each time the visible hint turns true. A false hint records
     * nothing.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser){
            StatInterface.getInstance().addData(null, "050401");
        }
    }
}
