/*
 * Settings screen for face recognition, with an on/off switch and rows that open the add-face and
 * manage-face screens. The injected presenter receives the intent extras in initData before
 * initView reads its cached device parameters to set the switch. Toggling the switch asks the
 * presenter to change the setting, and the presenter reports the result through
 * switchFaceRecognition. The face list is refetched on every resume, and the presenter is
 * destroyed along with the activity.
 */
package com.dormelin.weeye.view.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.base.util.CustomUiManager;
import com.fenrofen.base.view.SwitchButton;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.utils.Logger;
import com.dormelin.weeye.R;
import com.dormelin.weeye.di.components.setting.DaggerFaceRecognitionChooseComponent;
import com.dormelin.weeye.di.modules.setting.FaceRecognitionChooseModule;
import com.dormelin.weeye.presenter.setting.FaceRecognitionChooseContract;
import com.dormelin.weeye.presenter.setting.FaceRecognitionChoosePresenter;

import javax.inject.Inject;

public class FaceRecognitionChooseActivity extends BaseActivity implements FaceRecognitionChooseContract.View {

    @BindView(R.id.switch_face_recognition)
    SwitchButton switchFaceRecognition;

    @Inject
    FaceRecognitionChoosePresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_face_recognition_choose);
        ButterKnife.bind(this);
        CustomUiManager.initStatusBar(this, toolbarLayout);
        //依赖注入
        DaggerFaceRecognitionChooseComponent.builder()
                .faceRecognitionChooseModule(new FaceRecognitionChooseModule(this))
                .build()
                .inject(this);
        // Runs after injection and before initView, which queries the presenter.
        initData();
        //初始化View
        initView();
    }

    @Override
    public void initData() {
        super.initData();
        presenter.initData(this, getIntent().getExtras());
    }

    @OnClick({R.id.layout_face_add, R.id.layout_face_manage})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.layout_face_add:
                // Adding is refused at eight faces or more: with 8 stored, the limit dialog shows
                // and nothing starts; with 7, the add screen opens.
                if (presenter.getFaceNum() >= 8) {
                    CommonUtils.showDlg(this, getString(R.string.android_app_name),
                            getString(R.string.device_setting_face_limit),
                            getString(R.string.com_ok),
                            (dialog, which) -> dialog.dismiss(), null, null, false);
                    return;
                }
                intent.setClass(this, FaceAddChooseActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.layout_face_manage:
                intent.setClass(this, FaceManageActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void initView() {
        super.initView();
        setTitle(getString(R.string.device_setting_face_recognition));
        DeviceParams deviceCacheInfo = presenter.getCacheDeviceParams();
        // Without cached parameters, the method returns before attaching the switch listener, so
        // the switch then sends no changes.
        if (deviceCacheInfo == null) return;
        Logger.i("Face Detection", deviceCacheInfo.getFaceRecognitionEnable() + "");
        if (presenter.getCameraInfo() != null) {
            setSwitch(switchFaceRecognition, deviceCacheInfo.getFaceRecognitionEnable() == 1);
        }
        switchFaceRecognition.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // setSwitch disables the switch while setting it, so programmatic changes skip this
            // branch and only user toggles reach the presenter.
            if (buttonView.isEnabled()) {
                showLoading();
                presenter.switchFaceRecognition(isChecked);
            }
        });
    }

    @Override
    public void setSwitch(SwitchButton switchButton, boolean on) {
        switchButton.setEnabled(false);
        switchButton.setChecked(on);
        switchButton.setEnabled(true);
    }

    @Override
    public void switchFaceRecognition(boolean isOn) {
        dismissLoading();
        // The flag reports whether the change succeeded: true shows the success toast and false
        // the failure toast.
        if (isOn) {
            showToast(getString(R.string.toast_set_success));
        } else {
            showToast(getString(R.string.toast_setting_fail));
        }
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetching here refreshes the face data each time the screen returns, for example after
        // the add or manage screens close.
        presenter.getFaceList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.destroy();
    }
}
