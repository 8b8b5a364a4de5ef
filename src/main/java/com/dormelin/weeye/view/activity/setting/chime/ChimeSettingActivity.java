/*
 * Chime settings screen: three rows each open a chime sub-page, and the device's parameters are
 * requested once on creation. Only a failed request shows anything, as a toast. The nickname row
 * is filled again from the SDK's current camera info every time the screen resumes.
 */
package com.dormelin.weeye.view.activity.setting.chime;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.dormelin.weeye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.util.CustomUiManager;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.callback.IGetDeviceParamsCallback;

/**
 * The chime's settings (FenrofenUser's current device): its name, its sounds and adding cameras
 * to it. The chime's parameters are read here for the pages it opens.
 */
public class ChimeSettingActivity extends BaseActivity {
    private TextView nickname;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chime_setting);
        CustomUiManager.initStatusBar(this, toolbarLayout);
        setTitle(getString(R.string.device_setting));
        nickname = findViewById(R.id.tv_chime_nickname);
        findViewById(R.id.layout_chime_nickname).setOnClickListener(v -> startActivity(new Intent(this, ChimeNicknameActivity.class)));
        findViewById(R.id.layout_chime_audio).setOnClickListener(v -> startActivity(new Intent(this, ChimeAudioActivity.class)));
        findViewById(R.id.layout_chime_network).setOnClickListener(v -> startActivity(new Intent(this, ChimeNetworkActivity.class)));
        FenrofenUser.getInstance().getDeviceParams(new IGetDeviceParamsCallback() {
            @Override
            public void onSuccess(DeviceParams params) {
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                // The answer can arrive after the screen has closed, so the toast is shown only
                // while the view is still open.
                if (!isViewClose()) showToast(R.string.device_get_data_failed);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs in onResume rather than onCreate, so a name changed on the nickname page shows
        // when the user comes back here.
        nickname.setText(FenrofenUser.getInstance().getCameraInfo().getDeviceName());
    }
}
