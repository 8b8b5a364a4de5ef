/*
 * Renames the device held in the FenrofenUser singleton. onCreate fills the text field with its
 * current name, and the save button sends the new name through renameDevice. Only on success is
 * the local CameraInfo updated, written back to the singleton and the screen closed.
 */
package com.dormelin.weeye.view.activity.setting.chime;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.util.CustomUiManager;
import com.fenrofen.base.view.ClearEditText;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.callback.IResultCallback;
import com.dormelin.weeye.R;

/**
 * 昵称修改
 *
 */
 
public class ChimeNicknameActivity extends BaseActivity {

    @BindView(R.id.clear_et_nickname)
    ClearEditText nickNameEditText;

    private CameraInfo cameraInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_chime_nickname);
        CustomUiManager.initStatusBar(this, toolbarLayout);
        setTitle(getString(R.string.user_nickname));

        // Edits the CameraInfo held by the FenrofenUser singleton.
        cameraInfo = FenrofenUser.getInstance().getCameraInfo();

        // If either the info or its name is missing, the field stays empty.
        if (cameraInfo != null && cameraInfo.getDeviceName() != null){
            nickNameEditText.setText(cameraInfo.getDeviceName());
        }
    }

    @OnClick(R.id.btn_save)
    public void onSaveNickName() {

        // Sent exactly as typed; an empty string is passed through unchanged.
        final String nickName = nickNameEditText.getText().toString();
        // Requires cameraInfo, since its device ID and type ID are read directly.
        FenrofenUser.getInstance().renameDevice(cameraInfo.getDeviceID(), cameraInfo.getDevTypeID(), nickName, new IResultCallback() {
            @Override
            public void onSuccess() {
                cameraInfo.setDeviceName(nickName);
                // Written back so screens that read the singleton see the new name.
                FenrofenUser.getInstance().setCameraInfo(cameraInfo);
                showToast(getString(R.string.toast_set_success));
                finish();
            }

            @Override
            public void onError(int code, String error) {
                // On error the screen stays open with the typed text, so saving can be retried.
                // The error code and message are not shown.
                showToast(getString(R.string.toast_setting_fail));
            }
        });


    }
}
