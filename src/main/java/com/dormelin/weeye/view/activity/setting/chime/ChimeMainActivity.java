/*
 * Shows a refreshable list of CameraInfo devices for the chime and lets the user open the chime's
 * settings, add a device or remove one. A ChimeMainPresenter created in onCreate fetches the list,
 * and the View-contract methods below switch between the list and an empty layout. The chime is
 * carried in the FenrofenUser singleton rather than in intent extras. The adapter is released
 * before opening settings, on refresh and in finish, and destroyed in onDestroy.
 */
package com.dormelin.weeye.view.activity.setting.chime;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenrofen.base.route_name.AppSkip;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.elvifen.module_add_device.view.AddSeriesTypeActivity;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.base.util.CustomUiManager;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.CameraInfo;
import com.dormelin.weeye.R;
import com.dormelin.weeye.presenter.setting.chime.ChimeMainContract;
import com.dormelin.weeye.presenter.setting.chime.ChimeMainPresenter;
import com.dormelin.weeye.view.activity.MainActivity;
import com.dormelin.weeye.view.adapter.ChimeMainAdapter;

import java.util.List;

/**
 * 主界面
 *
 */

@Route(path = AppSkip.CHIME_MAIN_ACTIVITY)
public class ChimeMainActivity extends BaseActivity implements ChimeMainContract.View {

    private ChimeMainPresenter presenter;
    private ChimeMainAdapter adapter;

    private static final int vibrateTime = 50;//震动50ms

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh_layout)
    public SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.layout_no_devices)
    public LinearLayout noDeviceLayout;
    @BindView(R.id.addNoSuit)
    public TextView addDeviceText;

    /**
     * The chime reaches this screen through the FenrofenUser singleton, not intent extras, replacing
     * whatever CameraInfo was stored there.
     */
    public static void start(Context cxt, CameraInfo cameraInfo) {
        FenrofenUser.getInstance().setCameraInfo(cameraInfo);
        cxt.startActivity(new Intent(cxt, ChimeMainActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chime_main);
        CustomUiManager.initStatusBar(this, toolbarLayout);
        // The presenter is created before initView because the settings-button listener reads it.
        // getDeviceList runs only after initView has created the adapter that receives the
        // results.
        presenter = new ChimeMainPresenter(this);
        initView();
        presenter.getDeviceList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.onResume();
        // Dereferences adapter without a check; onCreate's initView has already built it before
        // the first onResume.
        adapter.setClick(false);
    }

    @Override
    protected void onStop() {
        super.onStop();
        presenter.onStop();
        // Clears the adapter's update-UI flag each time the screen stops. Nothing in this class
        // sets it back to true.
        adapter.setNeedUpdateUI(false);
    }

    @Override
    public void initView() {
        setTitle(getString(R.string.device_add_gateway_title));
        ivSubmit.setVisibility(View.VISIBLE);
        ivSubmit.setOnClickListener(v -> {
            // goChimeSetting starts the settings screen with a bare intent, so the chime is handed
            // over only through the singleton, written here first.
            FenrofenUser.getInstance().setCameraInfo(presenter.getChimeInfo());
            goChimeSetting();
        });

        swipeRefreshLayout.setOnRefreshListener(() -> {
            // Releases the adapter before asking for a fresh list. The spinner is stopped in
            // showDevices or showNoDevices.
            adapter.onRelease();
            presenter.getDeviceList();
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ChimeMainAdapter(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void finish() {
        super.finish();
        // The check lets finish run even when initView has not yet created the adapter.
        if (adapter != null){
            adapter.onRelease();
        }
    }

    @Override
    @OnClick(R.id.iv_back)
    public void onBackClick(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the default back handling, MainActivity is opened explicitly instead of returning
        // to whatever launched this screen.
        startActivity(new Intent(this, MainActivity.class));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        adapter.onDestroy();
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.addNoSuit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.addNoSuit:
                Intent intent = new Intent(this, AddSeriesTypeActivity.class);
                Bundle bundle = new Bundle();
                CameraInfo cameraInfo = presenter.getChimeInfo();
                // Marks this as a chime flow and carries the chime's Wi-Fi name and password.
                // ChimeNetworkActivity fills the same three keys.
                bundle.putBoolean("FLAG_CHIME", true);
                bundle.putString("WIFINAME", cameraInfo.getChimeWifiName());
                bundle.putString("WIFIPWD", cameraInfo.getChimeWifiPwd());
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void showDot() {
        // showDot and showNoDot swap the settings button's icon between these two drawables.
        ivSubmit.setImageResource(R.drawable.img_setting_dot);
    }

    @Override
    public void showNoDot() {
        ivSubmit.setImageResource(R.drawable.img_setting);
    }

    @Override
    public void showRemoveSuccess() {
        showToast(R.string.toast_delete_success);
    }

    @Override
    public void showRemoveFailed() {
        showToast(R.string.toast_fail);
    }

    @Override
    public void showNoDevices() {
        noDeviceLayout.setVisibility(View.VISIBLE);
        swipeRefreshLayout.setRefreshing(false);
        // Stops any refresh spinner before hiding the list, so it is not still spinning when the
        // list reappears.
        swipeRefreshLayout.setVisibility(View.GONE);
    }

    @Override
    public void showDevices(List<CameraInfo> cameraInfos) {
        noDeviceLayout.setVisibility(View.GONE);
        swipeRefreshLayout.setRefreshing(false);
        swipeRefreshLayout.setVisibility(View.VISIBLE);
        // Replaces the adapter's contents with the fetched list and shows the list in place of the
        // empty layout.
        adapter.setNewData(cameraInfos);
    }

    @Override
    public void showGetListFailed() {
        showToast(R.string.device_get_data_failed);
    }

    @Override
    public void showRemoveDialog(final CameraInfo cameraInfo) {
        CommonUtils.showDlg(this, getString(R.string.tip_tips), getString(R.string.alert_delete),
                getString(R.string.com_ok), (dialog, which) -> {
                    // Removal goes through the presenter; showRemoveSuccess and showRemoveFailed
                    // are the callbacks for its outcome.
                    presenter.removeDevice(cameraInfo);
                    dialog.dismiss();
                },
                getString(R.string.com_cancel), (dialog, which) -> dialog.dismiss(), true);
    }

    @Override
    public void goChimeSetting() {
        // Releases the adapter before leaving, as on refresh and in finish.
        adapter.onRelease();
        startActivity(new Intent(this, ChimeSettingActivity.class));
    }
}
