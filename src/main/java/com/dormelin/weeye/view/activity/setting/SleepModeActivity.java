/*
 * Lists the sleep or privacy modes and lets the user switch between them. A Dagger component
 * injects the presenter, whose module receives this activity as the view. The presenter holds the
 * state: the method list, current mode, time list and camera info. The adapter reports toggles
 * through onChangeType, and the presenter reports back through showGetSleepMode and
 * showSetSleepMode. The time mode needs a schedule, which SleepTimeListActivity edits under
 * request code 30.
 */
package com.dormelin.weeye.view.activity.setting;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.common.RxBus;
import com.fenrofen.base.common.RxEvent;
import com.fenrofen.base.entity.app_bean.SleepMethodInfo;
import com.fenrofen.base.receiver.GlobalPhoneReceiver;
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.base.util.CustomUiManager;
import com.fenrofen.base.util.DeviceMangerUtils;
import com.fenrofen.base.util.NetUtil;
import com.fenrofen.sdk.bean.SleepTimeInfo;
import com.dormelin.weeye.R;
import com.dormelin.weeye.di.components.setting.DaggerSleepModeComponent;
import com.dormelin.weeye.di.modules.setting.SleepModeModule;
import com.dormelin.weeye.presenter.setting.SleepModeContract;
import com.dormelin.weeye.presenter.setting.SleepModePresenter;
import com.dormelin.weeye.view.adapter.SleepModeAdapter;

import java.util.ArrayList;

import javax.inject.Inject;

public class SleepModeActivity extends BaseActivity implements SleepModeAdapter.ActionCallback, SleepModeContract.View {

    /**
     * Filled by the generated binding class, which assigns this field directly.
     */
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    private SleepModeAdapter mAdapter;

    @Inject
    SleepModePresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_sleep_mode);
        CustomUiManager.initStatusBar(this, toolbarLayout);
        // Injection must come before initData and initView, since both call the presenter.
        DaggerSleepModeComponent.builder().sleepModeModule(new SleepModeModule(this)).build().inject(this);
        initData();
        initView();
    }


    @Override
    public void initData() {
        super.initData();
        // Runs before initView, so the list and mode read there already come from the intent
        // extras.
        presenter.initData(this, getIntent().getExtras());
    }

    @Override
    public void initView() {
        super.initView();
        String titleMsg = getString(R.string.device_setting_privacy_protection);
        setTitle(titleMsg);

        mAdapter = new SleepModeAdapter(this, this);
        mAdapter.setSleepMethmodInfos(presenter.getSleepModeList());
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setSleepMode(presenter.getSleepMode());
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showGetSleepMode(boolean isSuccess) {
        dismissLoading();
        if (isSuccess) {
            mAdapter.setSleepMode(presenter.getSleepMode());
            // Setting the adapter again makes the list rebind every row with the new mode.
            recyclerView.setAdapter(mAdapter);
        } else {
            showToast(R.string.toast_fail);
        }
    }

    @Override
    public void showSetSleepMode(boolean isSuccess) {
        dismissLoading();
        if (isSuccess) {
            mAdapter.setSleepMode(presenter.getSleepMode());
            mAdapter.notifyDataSetChanged();
            // After a successful change, the presenter's camera info goes to the device manager
            // and the current Wi-Fi info goes to the global receiver.
            DeviceMangerUtils.getInstance().changeCameraInfo(presenter.getCameraInfo());
            GlobalPhoneReceiver.getInstance().changeWifi(NetUtil.getConnectWifiInfo(this));
            showToast(R.string.toast_set_success);
        } else {
            showToast(R.string.toast_setting_fail);
        }
    }

    @Override
    public void onChangeType(int position, boolean sleep) {
        SleepMethodInfo sleepMethodInfo = mAdapter.getSleepMethmodInfos().get(position);
        ArrayList<SleepTimeInfo> timeInfos = presenter.getTimeInfoList();
        if (sleep) {
            if (sleepMethodInfo.getType().equals("time")) {
                Intent intent = new Intent();
                intent.setClass(this, SleepTimeListActivity.class);
                startActivityForResult(intent, 30);
            }
        } else {
            // Example: timeInfos is an empty list, so instead of a request the user gets a dialog
            // offering to open the schedule settings.
            if (sleepMethodInfo.getType().equals("time") && (timeInfos == null || timeInfos.size() == 0)) {
                CommonUtils.showDlg(this, getString(R.string.alert_time_close), getString(R.string.alert_sleep_time_msg), getString(R.string.com_go_setting)
                        , mTimePositive, getString(R.string.com_cancel), negativeClick, false);
            } else {
                showLoading();
                presenter.setSleepMode(sleepMethodInfo.getTag());
            }
        }
    }

    public DialogInterface.OnClickListener negativeClick = (dialog, which) -> dialog.dismiss();

    /**
     * Opens the same screen with the same request code 30 as the direct path in onChangeType.
     */
    public DialogInterface.OnClickListener mTimePositive = (dialog, which) -> {
        Intent intent = new Intent(SleepModeActivity.this, SleepTimeListActivity.class);
        startActivityForResult(intent, 30);
        dialog.dismiss();
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK)
            return;

        // The presenter re-reads the time list; the adapter is refreshed only when the current
        // mode is "time".
        if (requestCode == 30) {
            presenter.stringToTimeList();
            String sleepMode = presenter.getSleepMode();
            if ("time".equals(sleepMode)) {
                mAdapter.setSleepMode(sleepMode);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void finish() {
        // Every close through finish reports RESULT_OK and posts a device-refresh event, whether
        // or not anything changed.
        setResult(RESULT_OK);
        RxBus.getInstance().post(new RxEvent.RefreshDevices(true));
        super.finish();
    }
}
