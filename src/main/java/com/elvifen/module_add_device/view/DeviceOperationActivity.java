/*
 * Shows the QR-code scan guide for adding a device: a sketch image chosen by device type, and by
 * bell type for type 4, both read from the presenter. The presenter is built from the launch
 * extras on first start and from the saved state on recreation, which onSaveInstanceState fills
 * with those same extras. Next opens QRCodeActivity with the extras and request code 36. An OK
 * result with non-null data under code 36 or 66 is returned to the caller and the guide closes.
 * Sound guidance follows the voice-setting check on create, resume, pause and click, and each
 * onStart records a guide-entry event.
 */
package com.elvifen.module_add_device.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elvifen.module_add_device.R;
import com.elvifen.module_add_device.R2;
import com.elvifen.module_add_device.contract.DeviceOperationContract;
import com.elvifen.module_add_device.di.components.DaggerDeviceOperationComponent;
import com.elvifen.module_add_device.di.modules.DeviceOperationModule;
import com.elvifen.module_add_device.presenter.DeviceOperationPresenter;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.statistic.EventRecorder;
import com.fenrofen.base.util.CustomUiManager;
import com.fenrofen.base.util.GeneralGlideShowUtil;

import javax.inject.Inject;

public class DeviceOperationActivity extends BaseActivity implements DeviceOperationContract.View {

    /**
     * The launch extras. After recreation getIntent still returns them, so tv_next keeps
     * forwarding the same values.
     */
    private Bundle bundle;
    private int deviceTypeId;
    private int bellTypeId;

    @Inject
    DeviceOperationPresenter presenter;

    @BindView(R2.id.sdv_sketch)
    ImageView sdv_sketch;

    @BindView(R2.id.iv_sound_img)
    ImageView iv_sound_img;

    @BindView(R2.id.tv_next)
    TextView tv_next;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_operation);
        CustomUiManager.initStatusBar(this, toolbarLayout);
        DaggerDeviceOperationComponent.builder().deviceOperationModule(new DeviceOperationModule(this)).build().inject(this);
        bundle = getIntent().getExtras();
        // On recreation savedInstanceState holds a copy of the extras along with what the base
        // class saved, so the presenter sees the same keys either way.
        presenter.initData(this, savedInstanceState == null ? bundle : savedInstanceState);
        // initData must follow presenter.initData, because it reads the type ids back from the
        // presenter.
        initData();
        initView();
        if (CustomUiManager.getAddDeviceVoice(this) == 1) {// 配网引导页添加声音引导开关
            presenter.initSoundPlay();
        } else {
            iv_sound_img.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {
        deviceTypeId = presenter.getDeviceTypeID();
        bellTypeId = presenter.getBellTypeID();
    }

    @Override
    public void initView() {
        setTitle(getString(R.string.add_operation_title));
        int drawableId;
        switch (deviceTypeId) {
            case 1:
            case 2:
            case 3:
                drawableId = R.mipmap.scan_qr_code_ipc;
                break;
            case 4:
                // Type 4 with bell type 3 shows the bell7 sketch; any other bell type, 0 included,
                // shows the 5c sketch.
                drawableId = bellTypeId == 3 ? R.mipmap.scan_qr_code_bell7 : R.mipmap.scan_qr_code_5c;
                break;
            case 5:
                drawableId = R.mipmap.scan_qr_code_battery_camera;
                break;
            case 7:
                drawableId = R.mipmap.add_4g_camera_code;
                break;
            case 8:
                drawableId = R.mipmap.scan_qr_code_flight_camera;
                break;
            // Type 6 and any other unlisted value reuse the IPC sketch of types 1 to 3.
            default:
                drawableId = R.mipmap.scan_qr_code_ipc;
                break;
        }
        GeneralGlideShowUtil.toImgShow(sdv_sketch, drawableId);
    }

    @OnClick({R2.id.tv_next, R2.id.iv_sound_img, R2.id.iv_back})
    public void onNextClick(View view) {
        int i = view.getId();
        if (i == R.id.tv_next) {
            intoNextStep(QRCodeActivity.class, bundle, 36);
        } else if (i == R.id.iv_back) {
            finish();
        } else if (i == R.id.iv_sound_img) {
            if (CustomUiManager.getAddDeviceVoice(this) == 1) {// 配网引导页添加声音引导开关
                presenter.clickSoundIcon();
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The launch extras are copied into outState so that onCreate can rebuild the presenter
        // from them after recreation.
        super.onSaveInstanceState(outState);
        if (bundle != null) {
            outState.putAll(bundle);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 36:
                dealSearchCameraData(resultCode, data);
                break;
            case 66:
                dealSearchCameraData(resultCode, data);
                break;
        }
    }

    private void dealSearchCameraData(int resultCode, Intent data) {
        // The result is passed on only when the code is OK and data is non-null; anything else
        // leaves this screen open.
        if (resultCode == Activity.RESULT_OK && data != null) {
            setResult(Activity.RESULT_OK, data);
            finish();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so returning from QRCodeActivity or from the background records the
        // event again.
        EventRecorder.recordEnterQRScanGuide();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (CustomUiManager.getAddDeviceVoice(this) == 1) {// 配网引导页添加声音引导开关
            // Paired with releasePool in onPause under the same check, so the icon is refreshed
            // every time the screen comes back.
            presenter.initSoundIcon();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (CustomUiManager.getAddDeviceVoice(this) == 1) {// 配网引导页添加声音引导开关
            presenter.releasePool();
        }
    }

    @Override
    public void switchSoundIcon(boolean isOn) {
        if (isOn) {
            iv_sound_img.setImageResource(R.mipmap.sound_img_on);
        } else {
            iv_sound_img.setImageResource(R.mipmap.sound_img_off);
        }
    }
}
