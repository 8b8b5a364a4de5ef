/*
 * Hosts MessageDeviceFragment for one device's messages. The DeviceMessageStatus comes from saved
 * state, a serialized extra, or separate device extras, and the activity finishes when none is
 * found. onCreate keeps a copy of the global CameraInfo, and finish puts that copy back, or clears
 * it, and posts a device refresh. onNewIntent updates the live fragment, or replaces it when there
 * is none.
 */
package com.dormelin.weeye.view.activity.message;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenrofen.base.route_name.AppSkip;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.alibaba.fastjson.JSONObject;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.common.RxBus;
import com.fenrofen.base.common.RxEvent;
import com.fenrofen.base.statistic.EventRecorder;
import com.fenrofen.base.util.CustomUiManager;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceMessageStatus;
import com.dormelin.weeye.R;
import com.dormelin.weeye.view.fragment.MessageDeviceFragment;

@Route(path = AppSkip.MESSAGE_DEVICE_ACTIVITY)
public class MessageDeviceActivity extends BaseActivity {

    private DeviceMessageStatus msgInfo;
    private MessageDeviceFragment fragment;

    private CameraInfo cameraInfo;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        this.setIntent(intent);
        // Passing null makes getMsgInfo read the new intent instead of saved state.
        getMsgInfo(null);
        // A live, attached fragment is updated in place, which keeps its state.
        if (fragment != null && !fragment.isDetached()) {
            fragment.updateNewDeviceMsg(msgInfo);
        } else {
            switchFragment();
        }
        EventRecorder.recordEnterDeviceMsg();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_fragment);
        CustomUiManager.initStatusBar(this,toolbarLayout);
        getMsgInfo(savedInstanceState);
        initView();
        switchFragment();

        // Keep a copy of the current camera so it can be restored on finish
        if (FenrofenUser.getInstance().getCameraInfo() != null) {
            // The JSON round trip builds a separate CameraInfo, so later changes to the global
            // camera info do not alter this copy.
            CameraInfo cameraInfoBack = JSONObject.toJavaObject((JSONObject) JSONObject.toJSON(FenrofenUser.getInstance().getCameraInfo()), CameraInfo.class);
            cameraInfo = cameraInfoBack;
        }
        EventRecorder.recordEnterDeviceMsg();
    }

    /**
     * Reads saved state first, then the serialized "msgInfo" extra, then the separate device
     * extras.
     */
    private void getMsgInfo(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            msgInfo = (DeviceMessageStatus) savedInstanceState.getSerializable("msgInfo");
        } else {
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                msgInfo = (DeviceMessageStatus) extras.getSerializable("msgInfo");
                if (msgInfo == null) {
                    // Separate extras are used only when DEVICE_NAME is present.
                    String deviceName = getIntent().getStringExtra("DEVICE_NAME");
                    if (deviceName != null) {
                        msgInfo = new DeviceMessageStatus();
                        String deviceID = getIntent().getStringExtra("DEVICE_ID");
                        String uuid = getIntent().getStringExtra("DEVICE_UUID");
                        int channel = getIntent().getIntExtra("CHANNEL_ID", 0);
                        // Without these extras the channel is 0 and EVT is -1.
                        int evt = getIntent().getIntExtra("EVT", -1);

                        msgInfo.setDeviceName(deviceName);
                        // Long.parseLong throws NumberFormatException when DEVICE_ID is missing or
                        // not numeric.
                        msgInfo.setDeviceID(Long.parseLong(deviceID));
                        msgInfo.setDeviceUUID(uuid);
                        msgInfo.setChannel(channel);
                        msgInfo.setEvt(evt);
                    }
                }
            }
        }

        if (msgInfo == null) {
            finish();
        }
    }

    /**
     * Creates a new fragment for the current msgInfo on each call and replaces whatever is in the
     * container.
     */
    public void switchFragment() {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        fragment = MessageDeviceFragment.newInstance(msgInfo);
        ft.replace(R.id.layout_main_content, fragment);
        ft.commit();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saved so recreation takes the saved-state branch of getMsgInfo.
        outState.putSerializable("msgInfo", msgInfo);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void finish() {
        // Puts back the copy made in onCreate; if there was no camera info then, the global value
        // is cleared.
        if (cameraInfo != null) {
            FenrofenUser.getInstance().setCameraInfo(cameraInfo);
        } else {
            FenrofenUser.getInstance().setCameraInfo(null);
        }
        // Posted before super.finish, so the device list is refreshed on every exit, including the
        // early exit when msgInfo is missing.
        RxBus.getInstance().post(new RxEvent.RefreshDevices(true));
        super.finish();
    }
}
