/*
 * Builds the user settings screen: each row reads its starting value from PreferenceUtils, shows
 * it on a SwitchButton and writes changes back, while CustomUiManager flags can hide rows. Most
 * switches keep their own boolean field and flip it on any change, ignoring the listener's
 * argument, so the field is the source of truth. The call-ring switch goes through
 * SettingPresenter instead and only commits when the presenter answers through showSwitchCallRing.
 * The floating-window switch is rebuilt on every onResume because its behaviour depends on the
 * overlay permission. When the cache and permission screens return with request codes 89 and 88,
 * the cache size and the window switch are refreshed.
 */
package com.dormelin.weeye.view.activity.user;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.common.Preference;
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.base.util.CustomUiManager;
import com.fenrofen.base.util.PreferenceUtils;
import com.fenrofen.base.view.SwitchButton;
import com.fenrofen.sdk.FenrofenDeviceController;
import com.dormelin.weeye.R;
import com.dormelin.weeye.presenter.user.SettingContract;
import com.dormelin.weeye.presenter.user.SettingPresenter;
import com.dormelin.weeye.utils.AppCheckUtil;
import com.dormelin.weeye.view.CommonWebViewActivity;
import com.dormelin.weeye.view.activity.setting.AccountDeleteActivity;

public class SettingActivity extends BaseActivity implements SettingContract.View {

    @BindView(R.id.layout_receive_msg_alarm)
    RelativeLayout layoutReceiveMagAlarm;
    @BindView(R.id.tv_desc_receive_msg_alarm)
    TextView tvDescReceiveMsgAlarm;
    @BindView(R.id.switch_hard_decoding)
    SwitchButton switchHardDecoding;
    @BindView(R.id.layout_call_ring)
    View layoutCallRing;
    @BindView(R.id.switch_call_ring)
    SwitchButton switchCallRing;
    @BindView(R.id.switch_keep_alive)
    SwitchButton switchKeepAlive;
    @BindView(R.id.switch_window_preview)
    SwitchButton switchWindow;

    @BindView(R.id.switch_open_mqttpush)
    SwitchButton openMqttButton;

    @BindView(R.id.switch_fingerprint_lock)
    SwitchButton fingerprintLockButton;

    @BindView(R.id.window_layout)
    RelativeLayout windowLayout;

    @BindView(R.id.tv_cache_size)
    TextView tvCacheSize;
    @BindView(R.id.tv_line_delete)
    TextView tvLineDelete;
    @BindView(R.id.tv_delete)
    LinearLayout deleteLayout;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.iv_update_dot)
    ImageView ivUpdateDot;

    /**
     * Receives the intent extras through initData and reports results back through the
     * SettingContract.View methods below.
     */
    SettingPresenter presenter;
    /**
     * These fields hold the last committed state of each switch. The listeners flip these fields
     * rather than reading the switch's checked value.
     */
    private boolean isKeepAliveOpen;
    private boolean isCallRingOpen;
    private boolean isMessagePopOpen;
    private boolean isFingerprintLockOpen;
    private boolean isFloatWindowOpen;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CustomUiManager.setMineSettingView(this);
        CustomUiManager.initStatusBar(this, toolbarLayout);
        // Must come before initData and initView, which both call into the presenter.
        presenter = new SettingPresenter(this);
        initData();
        initView();
    }

    @Override
    public void initData() {
        presenter.initData(this, getIntent().getExtras());
    }

    @Override
    public void initView() {
        setTitle(getString(R.string.com_setting));
        // 缓存
        initCacheSize();
        //接受信息
        if (CustomUiManager.getShowDialogWithReceiveMsg(this) == 0) {
            layoutReceiveMagAlarm.setVisibility(View.GONE);
            tvDescReceiveMsgAlarm.setVisibility(View.GONE);
        }
        boolean initHD = PreferenceUtils.getInstance().init(this).getHardDecoding(true);
        setSwitch(switchHardDecoding, initHD);
        // Unlike most switches here, this one uses isChecked directly: it stores the value, then
        // passes it to the device controller.
        switchHardDecoding.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                PreferenceUtils.getInstance().init(this).setHardDecoding(true);
            } else {
                PreferenceUtils.getInstance().init(this).setHardDecoding(false);
            }
            FenrofenDeviceController.enableHardDecodingGlobal(isChecked);
        });

        if (CustomUiManager.getShowBellCallRing(this) == 0) {
            layoutCallRing.setVisibility(View.GONE);
        }
        //智能门铃才有响铃
        boolean isHaveBell = PreferenceUtils.getInstance().init(this).getHaveBell();
        // Visibility is set again here from the stored doorbell flag, so this line decides the
        // row's final state.
        layoutCallRing.setVisibility(isHaveBell ? View.VISIBLE : View.GONE);
        isCallRingOpen = PreferenceUtils.getInstance().init(this).getOpenCallRing();
        setSwitch(switchCallRing, isCallRingOpen);
        // Nothing is saved here. A loading indicator is shown, and the presenter's answer in
        // showSwitchCallRing decides whether the change is kept.
        switchCallRing.setOnCheckedChangeListener((buttonView, isChecked) -> {
            showLoading();
            presenter.switchCallRing(isChecked);
        });

        isKeepAliveOpen = PreferenceUtils.getInstance().init(this).getForceKeepAlive();
        setSwitch(switchKeepAlive, isKeepAliveOpen);
        // Flips the field instead of reading b, redraws the switch from the field and saves it.
        // For example, a stored false becomes true, and true is written.
        switchKeepAlive.setOnCheckedChangeListener((button, b) -> {
            isKeepAliveOpen = !isKeepAliveOpen;
            setSwitch(switchKeepAlive, isKeepAliveOpen);
            PreferenceUtils.getInstance().setForceKeepAlive(isKeepAliveOpen);
        });

        isMessagePopOpen = PreferenceUtils.getInstance().init(this).getPopMessageSwitch();
        setSwitch(openMqttButton, isMessagePopOpen);
        // Uses the same flip, redraw and save steps as the keep-alive switch, applied to the
        // message pop-up preference.
        openMqttButton.setOnCheckedChangeListener((button, b) -> {
            isMessagePopOpen = !isMessagePopOpen;
            setSwitch(openMqttButton, isMessagePopOpen);
            PreferenceUtils.getInstance().setPopMessageSwitch(isMessagePopOpen);
        });

        isFingerprintLockOpen = PreferenceUtils.getInstance().init(this).getFingerprintLock();
        setSwitch(fingerprintLockButton, isFingerprintLockOpen);
        // Uses the same flip, redraw and save steps, applied to the fingerprint lock preference.
        fingerprintLockButton.setOnCheckedChangeListener((button, b) -> {
            isFingerprintLockOpen = !isFingerprintLockOpen;
            setSwitch(fingerprintLockButton, isFingerprintLockOpen);
            PreferenceUtils.getInstance().setFingerprintLock(isFingerprintLockOpen);
        });
        //注销账号
        if (CustomUiManager.getShowWriteOff(this) == 0) {
            tvLineDelete.setVisibility(View.GONE);
            deleteLayout.setVisibility(View.GONE);
        }
        tvVersion.setText(CommonUtils.getVersion(this));
        // The update dot appears only when version info is present and its ID is higher than the
        // installed version code, for example 120 against 118. Null info leaves the dot hidden.
        if (Preference.getPreference().getmVersionInfo() != null && Preference.getPreference().getmVersionInfo().getVersionID() > CommonUtils.getVersionCode(this))
            ivUpdateDot.setVisibility(View.VISIBLE);
        // The agreement and privacy rows and their dividers are always hidden, after all the flag
        // checks above.
        findViewById(R.id.tv_line_user_agreement).setVisibility(View.GONE);
        findViewById(R.id.com_user_agreement).setVisibility(View.GONE);
        findViewById(R.id.tv_line_privacy_policy).setVisibility(View.GONE);
        findViewById(R.id.com_privacy_policy).setVisibility(View.GONE);

    }


    /**
     * Recomputes the displayed total. Called from initView and again when the clear-cache screen
     * returns with request code 89.
     */
    private void initCacheSize() {
        String aLlCacheSize = CommonUtils.getALlCacheSize(this);
        tvCacheSize.setText(aLlCacheSize);
    }


    /**
     * Reached through the click listeners that SettingActivity_ViewBinding installs for these five
     * ids.
     */
    @OnClick({R.id.app_version_layout, R.id.clear_cache_layout, R.id.com_privacy_policy, R.id.com_user_agreement
            , R.id.tv_delete})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.app_version_layout:
                AppCheckUtil.getInstance().checkVersion(this, true, true);
                break;
            case R.id.clear_cache_layout:
                Intent intent = new Intent(this, ClearCacheActivity.class);
                // Request code 89 makes onActivityResult refresh the cache size, whatever result
                // code the screen returns.
                startActivityForResult(intent, 89);
                break;
            case R.id.com_privacy_policy:
                CommonWebViewActivity.createWebView(this, "privacy.html", getString(R.string.com_privacy_policy), 0);
                break;
            case R.id.com_user_agreement:
                CommonWebViewActivity.createWebView(this, "userAgreement.html", getString(R.string.com_user_agreement), 0);
                break;
            case R.id.tv_delete:
                Intent intent1 = new Intent();
                intent1.setClass(this, AccountDeleteActivity.class);
                startActivity(intent1);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so a permission granted in system settings shows up as soon as the
        // user comes back.
        initSwitchFloatWindow();
    }

    /**
     * The switch shows as on only when the stored preference is on and the overlay permission is
     * granted. When permission is missing, the stored preference itself is left unchanged.
     */
    void initSwitchFloatWindow() {
        isFloatWindowOpen = PreferenceUtils.getInstance().init(this).getOpenWindow();
        setSwitch(switchWindow, isFloatWindowOpen && CommonUtils.isCanDrawOverlays(this));
        // Without permission, the touch listener returns true for every event, so the switch never
        // toggles. When the finger lifts, it offers a dialog that opens the system
        // overlay-permission screen with request code 88.
        if (!CommonUtils.isCanDrawOverlays(this))
            switchWindow.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        CommonUtils.showDlg(SettingActivity.this, getString(R.string.alert_tips)
                                , getString(R.string.request_float_permission)
                                , getString(R.string.com_ok), (dialog, which) -> {
                                    dialog.dismiss();
                                    startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                            Uri.parse("package:" + getPackageName())), 88);
                                }, getString(R.string.com_cancel), (dialog, which) -> dialog.dismiss(), false);
                    }
                    Log.e(TAG, "onTouch: " + event.getAction());
                    return true;
                }
            });
        else {
            // With permission, any blocking touch listener left from an earlier call is removed.
            // Changes then flip and save isFloatWindowOpen like the other switches.
            switchWindow.setOnTouchListener(null);
            switchWindow.setOnCheckedChangeListener((button, b) -> {
                isFloatWindowOpen = !isFloatWindowOpen;
                setSwitch(switchWindow, isFloatWindowOpen);
                PreferenceUtils.getInstance().setOpenWindow(isFloatWindowOpen);
            });
        }

        // Installed on every call, whichever branch ran above, and it checks the permission again
        // each time it is clicked.
        switchWindow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!CommonUtils.isCanDrawOverlays(SettingActivity.this)) {
                    CommonUtils.showDlg(SettingActivity.this, getString(R.string.alert_tips)
                            , getString(R.string.request_float_permission)
                            , getString(R.string.com_ok), (dialog, which) -> {
                                dialog.dismiss();
                                startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                        Uri.parse("package:" + getPackageName())), 88);
                            }, getString(R.string.com_cancel), (dialog, which) -> dialog.dismiss(), false);
                }
            }
        });
    }

    @Override
    public void showSwitchTimeFormat(boolean result) {
        // Only ends the loading indicator.
        dismissLoading();
    }

    @Override
    public void showSwitchCallRing(boolean isOpen) {
        dismissLoading();
        if (isOpen) {
            isCallRingOpen = !isCallRingOpen;
            setSwitch(switchCallRing, isCallRingOpen);
            PreferenceUtils.getInstance().setOpenCallRing(isCallRingOpen);
        } else {
            setSwitch(switchCallRing, isCallRingOpen);
            showToast(R.string.toast_setting_fail);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After the permission screen returns, the window switch is rebuilt on the main thread 500
        // ms later, whatever the result code.
        if (requestCode == 88) {
            new Handler().postDelayed(() -> runOnUiThread(this::initSwitchFloatWindow), 500);
        }
        if (requestCode == 89) {
            initCacheSize();
        }
    }
}
