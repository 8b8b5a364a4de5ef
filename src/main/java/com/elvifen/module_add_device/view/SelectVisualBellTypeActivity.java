/*
 * Lets the user choose the chime used with a visual doorbell and forwards that choice as
 * "chimeTypeID" to PrepInstallBellActivity, always with request code 63. Mechanical gives 3 and no
 * bell gives 4. For wireless, the choice is left to the presenter, which can call showDialog:
 * "install" then gives 2 and "not install" gives 1. The Dagger-injected presenter runs sound
 * playback across the lifecycle: it starts in onCreate, resumes in onResume, is released in
 * onPause, and stops when the dialog is dismissed. A RESULT_OK from any child screen is handed up
 * and closes this screen.
 */
package com.elvifen.module_add_device.view;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.elvifen.module_add_device.R;
import com.elvifen.module_add_device.R2;
import com.elvifen.module_add_device.contract.SelectVisualBellTypeContract;
import com.elvifen.module_add_device.di.components.DaggerSelectVisualBellTypeComponent;
import com.elvifen.module_add_device.di.modules.SelectVisualBellTypeModule;
import com.elvifen.module_add_device.presenter.SelectVisualBellTypePresenter;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.util.CustomUiManager;
import com.fenrofen.base.view.widget.CustomSelectDialog;

import javax.inject.Inject;

/**
 * 选择可视门铃类型页面
 *
 */
public class SelectVisualBellTypeActivity extends BaseActivity implements SelectVisualBellTypeContract.View {

    /**
     * The incoming extras, which carry the earlier choices such as bellTypeID. Every branch adds
     * "chimeTypeID" to them before forwarding.
     */
    private Bundle bundle;
    /**
     * Created on the first showDialog call and reused after that.
     */
    private CustomSelectDialog customSelectDialog;
    @Inject
    SelectVisualBellTypePresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_visual_bell_type);
        CustomUiManager.initStatusBar(this, toolbarLayout);
        // Injection has to happen before any presenter call below, or presenter would still be
        // null.
        DaggerSelectVisualBellTypeComponent.builder()
                .selectVisualBellTypeModule(new SelectVisualBellTypeModule(this))
                .build()
                .inject(this);
        // This sets bundle before the presenter reads it on the next line.
        initData();
        // When the activity is recreated, the saved state is given to the presenter instead of the
        // intent extras.
        presenter.initData(this, savedInstanceState == null ? bundle : savedInstanceState);
        initView();
        presenter.initSoundPlay();
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        bundle = intent.getExtras();
    }

    @Override
    public void initView() {
        setTitle(getString(R.string.add_select_bell));

        initDialog();
    }

    @OnClick({R2.id.tv_wireless_bell, R2.id.tv_mechanical_bell, R2.id.tv_no_bell})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        // The wireless branch does not navigate directly. It asks the presenter, which decides
        // whether to show the install dialog.
        if (viewId == R.id.tv_wireless_bell) {//装门铃
            presenter.clickWirelessBell();
        } else if (viewId == R.id.tv_mechanical_bell) {//设置机械铃
            bundle.putInt("chimeTypeID", 3);
            start2ActivityForResult(PrepInstallBellActivity.class, bundle, 63);
        } else if (viewId == R.id.tv_no_bell) {//不需要铃铛
            bundle.putInt("chimeTypeID", 4);
            start2ActivityForResult(PrepInstallBellActivity.class, bundle, 63);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 63:
                if (resultCode == RESULT_OK) {
                    this.setResult(RESULT_OK, data);
                    finish();
                }
                break;
            default:
                if (resultCode == RESULT_OK) {
                    this.setResult(RESULT_OK, data);
                    finish();
                }
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback resources are released whenever the screen leaves the foreground, and
        // initPlayStatus restores them in onResume.
        presenter.releasePool();
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.initPlayStatus();
    }

    /**
     * The "install" button records chime type 2. The which argument is ignored.
     */
    private DialogInterface.OnClickListener mPositiveClick = (dialog, which) -> {
        dialog.dismiss();
        bundle.putInt("chimeTypeID", 2);
        start2ActivityForResult(PrepInstallBellActivity.class, bundle, 63);
    };

    /**
     * The "not install" button records chime type 1 and continues to the same next screen as
     * "install".
     */
    private DialogInterface.OnClickListener mNegativeClick = (dialog, which) -> {
        dialog.dismiss();
        bundle.putInt("chimeTypeID", 1);
        start2ActivityForResult(PrepInstallBellActivity.class, bundle, 63);
    };


    private void initDialog() {

    }

    @Override
    public void showDialog() {
        // The dialog and its dismiss listener are built only once, so showing it again does not
        // stack listeners.
        if (customSelectDialog == null) {
            customSelectDialog = showSelectDlg(this, getString(R.string.alert_select_bell_title), "",
                    getString(R.string.alert_install), mPositiveClick, getString(R.string.alert_not_install),
                    mNegativeClick, true);
            // The listener runs whichever way the dialog closes, whether by a button, back or an
            // outside touch, so playback stops in every case.
            customSelectDialog.setOnDismissListener(dialog -> {
                presenter.stopPlay();
            });
        }
        customSelectDialog.show();
    }

    /**
     * Builds the dialog but does not show it. A null button label leaves that button out, and any
     * exception during building makes it return null.
     */
    private CustomSelectDialog showSelectDlg(Context context, String title, String msg, String sureStr, DialogInterface.OnClickListener click_listener, String cancelStr, DialogInterface.OnClickListener cancel_listener, boolean isShow) {
        try {
            CustomSelectDialog.Builder customBuilder;
            customBuilder = new CustomSelectDialog.Builder(context);
            customBuilder.setTitle(title).setMessage(msg);
            if (sureStr != null) {
                customBuilder.setPositiveButton(sureStr, click_listener);
            }
            if (cancelStr != null)
                customBuilder.setNegativeButton(cancelStr, cancel_listener);

            CustomSelectDialog customSelectDialog;
            customSelectDialog = customBuilder.create();
            // isShow controls both cancelling with back and cancelling by touching outside.
            // showDialog passes true.
            customSelectDialog.setCancelable(isShow);
            customSelectDialog.setCanceledOnTouchOutside(isShow);

            return customSelectDialog;
        } catch (Exception e) {
            return null;
        }
    }
}
