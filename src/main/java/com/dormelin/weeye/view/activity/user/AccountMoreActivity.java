/*
 * Drives the "more" settings screen: cache size and clearing, app version with an update dot, the
 * about link, account deletion, and three on/off switches saved through PreferenceUtils. onCreate
 * binds the views with ButterKnife and then runs initView, which sets up each section once. The
 * overlay ("window preview") switch is set up again on every onResume and after returning from the
 * overlay-permission screen, because its state depends on a system permission that can change
 * while this screen is hidden. Row clicks all go to onViewClicked, which branches on the view id.
 */
package com.dormelin.weeye.view.activity.user;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.common.Preference;
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.base.util.CustomUiManager;
import com.fenrofen.base.util.PreferenceUtils;
import com.fenrofen.base.util.ToastUtils;
import com.fenrofen.base.view.SwitchButton;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.utils.Logger;
import com.dormelin.weeye.R;
import com.dormelin.weeye.utils.AppCheckUtil;
import com.dormelin.weeye.view.activity.setting.AccountDeleteActivity;

public class AccountMoreActivity extends BaseActivity {
    @BindView(R.id.tv_cache_size)
    TextView tvCacheSize;
    @BindView(R.id.iv_update_dot)
    ImageView ivUpdateDot;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.about_layout)
    LinearLayout aboutLayout;
    @BindView(R.id.line_above_about_layout)
    TextView aboveAboutLine;
    @BindView(R.id.switch_keep_alive)
    SwitchButton switchButton;
    @BindView(R.id.switch_window_preview)
    SwitchButton switchWindow;
    @BindView(R.id.switch_open_mqttpush)
    SwitchButton openMqttButton;
    @BindView(R.id.tv_delete)
    LinearLayout deleteLayout;
    @BindView(R.id.window_layout)
    LinearLayout windowLayout;
    /**
     * These flags hold the current value of each switch. The listeners flip the flag themselves
     * instead of reading the checked argument, so each flag must start equal to the stored
     * preference.
     */
    private boolean isOpen, windowIsOpen, popIsOpen;
    @BindView(R.id.permission_tips_layout)
    View permissionTipsLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_more);
        // Binding has to come before initView, because every init step below uses the @BindView
        // fields.
        ButterKnife.bind(this);
        CustomUiManager.initStatusBar(this, toolbarLayout);
        initView();
    }

    @Override
    public void initView() {
        super.initView();
        setTitle(getString(R.string.user_more_title));
        initClearCacheLayout();
        initAppVersionLayout();
        initAboutLayout();
        initSwitchButton();
        initDeleteLayout();
        initAlertPermission();
    }

    private void initAlertPermission() {
        // An SDK level above 28 means API 29 or newer; the foreground-permission tips row is
        // hidden there and shown on older releases.
        if (android.os.Build.VERSION.SDK_INT > 28) {
            permissionTipsLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume so the switch and the row's enabled state match the current overlay
        // permission, for example after the user changes it in system settings.
        initWindow();
    }

    private void initDeleteLayout() {
        // Only login type 0 keeps the delete-account row; any other type hides it.
        if (FenrofenUser.getInstance().getUserInfo().getLoginType() != 0) {
            deleteLayout.setVisibility(View.GONE);
        }
    }

    private void initSwitchButton() {
        // init(this) is called before each read here, so the preference store has a context even
        // when this is the first use in the process.
        isOpen = PreferenceUtils.getInstance().init(this).getForceKeepAlive();
        setSwitch(switchButton, isOpen);
        // Each change flips isOpen and writes it back. For example, if the stored value is false,
        // the first toggle saves true and the second saves false again.
        switchButton.setOnCheckedChangeListener((button, ischeck) -> {
            isOpen = !isOpen;
            setSwitch(switchButton, isOpen);
            PreferenceUtils.getInstance().setForceKeepAlive(isOpen);
        });

        popIsOpen = PreferenceUtils.getInstance().init(this).getPopMessageSwitch();
        setSwitch(openMqttButton, popIsOpen);
        openMqttButton.setOnCheckedChangeListener((button, ischeck) -> {
            popIsOpen = !popIsOpen;
            setSwitch(openMqttButton, popIsOpen);
            PreferenceUtils.getInstance().setPopMessageSwitch(popIsOpen);
        });
    }

    private void initWindow() {
        windowIsOpen = PreferenceUtils.getInstance().init(this).getOpenWindow();
        // The switch shows as on only when the saved value is true and the overlay permission is
        // granted. A saved true without the permission therefore displays as off, but windowIsOpen
        // stays true.
        setSwitch(switchWindow, windowIsOpen && CommonUtils.isCanDrawOverlays(this));

        // Without the permission the switch itself is disabled and the row becomes clickable
        // instead, leading the user to the system permission screen.
        if (!CommonUtils.isCanDrawOverlays(this)) {
            switchWindow.setEnabled(false);
            windowLayout.setEnabled(true);
            windowLayout.setOnClickListener(v -> {
                CommonUtils.showDlg(AccountMoreActivity.this, getString(R.string.alert_tips),
                        getString(R.string.request_float_permission), getString(R.string.com_ok), (dlg, which) -> {
                            dlg.dismiss();
                            // The overlay permission screen exists only from API 23 (M); below
                            // that, confirming only closes the dialog.
                            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                // Request code 1 is matched in onActivityResult, which then
                                // re-runs initWindow.
                                startActivityForResult(new Intent(android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                        Uri.parse("package:" + getPackageName())), 1);
                            }
                        }, getString(R.string.com_cancel), (dlg, which) -> dlg.dismiss(), false);
            });
        } else {
            windowLayout.setEnabled(false);
            switchWindow.setEnabled(true);
        }
        // This listener is set again on each call. Like the others, it toggles windowIsOpen and
        // saves it without looking at the checked argument.
        switchWindow.setOnCheckedChangeListener((button, ischeck) -> {
            windowIsOpen = !windowIsOpen;
            setSwitch(switchWindow, windowIsOpen);
            PreferenceUtils.getInstance().setOpenWindow(windowIsOpen);
        });
    }

    private void initClearCacheLayout() {
        initCacheSize();
    }

    private void initAppVersionLayout() {
        // The dot shows only when a cached version info exists and its version ID is higher than
        // the installed version code. A null version info leaves the dot in its layout default.
        if (Preference.getPreference().getmVersionInfo() != null
                && Preference.getPreference().getmVersionInfo().getVersionID() > CommonUtils.getVersionCode(this)) {
            ivUpdateDot.setVisibility(View.VISIBLE);
        }
        tvVersion.setText(CommonUtils.getVersion(this));
    }

    private void initAboutLayout() {
        // A value of 0 hides both the about row and the divider line above it; any other value
        // leaves them as laid out.
        if (CustomUiManager.getShowAboutUs(this) == 0) {
            aboutLayout.setVisibility(View.GONE);
            aboveAboutLine.setVisibility(View.GONE);
        }
    }

    private void initCacheSize() {
        try {
            String cacheSize = CommonUtils.getCacheSize(this);
            tvCacheSize.setText(cacheSize);
        } catch (Exception e) {
            // If measuring the cache throws, "0" is shown and the error is logged, so the screen
            // still opens.
            tvCacheSize.setText("0");
            Logger.e(this.getClass().getName(), e.getMessage());
        }
    }


    @OnClick({R.id.clear_cache_layout, R.id.app_version_layout, R.id.tv_delete, R.id.about_layout, R.id.permission_tips_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.clear_cache_layout:
                CommonUtils.showDlg(this, getString(R.string.alert_tips),
                        getString(R.string.alert_clear_cache), getString(R.string.com_ok), (dlg, which) -> {
                            dlg.dismiss();
                            CommonUtils.clearCacheFile(this);
                            // The size is measured again right after clearing, so the row shows
                            // the new value before the toast appears.
                            initCacheSize();
                            ToastUtils.getInstance().showToast(getString(R.string.toast_clear_success));
                        }, getString(R.string.com_cancel), (dlg, which) -> {
                            dlg.dismiss();
                        }, true);
                break;
            case R.id.app_version_layout:
                AppCheckUtil.getInstance().checkVersion(this, true, true);
                break;
            case R.id.about_layout:
                startActivity(new Intent(this, AboutActivity.class));
                break;
            case R.id.tv_delete:
                Intent tioIntent = new Intent();
                tioIntent.setClass(this, AccountDeleteActivity.class);
                startActivity(tioIntent);
                break;
            case R.id.permission_tips_layout:
                CommonUtils.showDlg(this, getString(R.string.tip_tips),
                        getString(R.string.tips_open_foreground), getString(R.string.com_go_setting), (dlg, which) -> {
                            startActivity(new Intent(android.provider.Settings.ACTION_SETTINGS));
                            dlg.dismiss();
                        }, getString(R.string.com_cancel), (dlg, which) -> {
                            dlg.dismiss();
                        }, true);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1 comes from the overlay request in initWindow. For either code, initWindow runs
        // again after a 500 ms delay on the UI thread.
        if (requestCode == 1 || requestCode == 10012) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    runOnUiThread(() -> {
                        initWindow();
                    });
                }
            }, 500);
        }
    }

}
