/*
 * Unbinds one camera from an NVR. initData takes the camera info and NVR id from the intent extras
 * and must run before initView, which shows the camera's NVR number. Tapping remove, wired by the
 * view binding, checks the network, then asks the SDK to unbind the camera's device ID from that
 * NVR. On success it returns RESULT_OK to the caller and closes.
 */
package com.dormelin.weeye.view.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.OnClick;

import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.base.util.CustomUiManager;
import com.fenrofen.base.util.NetUtil;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.callback.IRemoveBindDeviceCallback;
import com.dormelin.weeye.R;

import java.util.ArrayList;

/**
 * <p>
 * 解绑摄像机
 */
public class NvrRemoveCameraActivity extends BaseActivity {
    /**
     * NVR id from the extras; getInt yields 0 when the key is absent.
     */
    private int nvrID;
    private CameraInfo mCameraInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nvr_remove_camera);
        CustomUiManager.initStatusBar(this, toolbarLayout);
        initData();
        initView();
    }

    @Override
    public void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mCameraInfo = (CameraInfo) bundle.getSerializable("cameraInfo");
            nvrID = bundle.getInt("nvrID");
        }
    }

    @Override
    public void initView() {
        setTitle(this.getString(R.string.com_nvr));
        ((TextView) findViewById(R.id.text_sn)).setText(mCameraInfo.getNvrNum());
    }


    @OnClick(R.id.btn_remove)
    public void postDelData() {
        // 网络
        if (!NetUtil.isConnected(this)) {
            CommonUtils.showToast(this.getString(R.string.toast_network_error));
            return;
        }
        showLoading();
        // The SDK call takes a list of device IDs; only this camera's ID is sent.
        ArrayList<String> uuids = new ArrayList<>();
        uuids.add(mCameraInfo.getDeviceID());
        // The NVR id is passed as its decimal string.
        FenrofenUser.getInstance().unBindDevice(String.valueOf(nvrID), uuids, new IRemoveBindDeviceCallback() {
            @Override
            public void onSuccess(String[] strings) {
                dismissLoading();
                showToast(R.string.device_nvr_remove);
                // The result carries an empty bundle, so the caller only learns RESULT_OK.
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onError(int errorCode, String msg) {
                // Errors keep the screen open and map the code to a message through CommonUtils.
                dismissLoading();
                showToast(CommonUtils.getRequestDesc(NvrRemoveCameraActivity.this, errorCode));
            }
        });
    }
}
