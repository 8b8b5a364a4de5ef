/*
 * Loads the shared CameraInfo into an edit field and keeps a clear button in step with whether the
 * field is empty. It checks the trimmed name before any network call. The right-hand toolbar text
 * runs the checks in order, and only a changed, non-empty, emoji-free name reaches renameDevice.
 * On success, its callback writes the new name back to the shared camera state.
 */
package com.dormelin.weeye.view.activity.setting;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.util.CustomUiManager;
import com.fenrofen.base.util.utils.DisplayUtil;
import com.fenrofen.base.util.EmojiFilter;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.callback.IResultCallback;
import com.dormelin.weeye.R;

/**
 * Edits the current device's name and saves it through FenrofenUser. Returns RESULT_OK only after a
 * successful rename.
 */
public class DeviceNameActivity extends BaseActivity {

    @BindView(R.id.edt_device_name)
    EditText edtDeviceName;


    @BindView(R.id.img_delete)
    ImageView imgDelete;


    /**
     * Taken once in initView and shared with the rename callback, which changes its name and
     * stores it back.
     */
    private CameraInfo cameraInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_device_name);
        ButterKnife.bind(this);
        CustomUiManager.initStatusBar(this,toolbarLayout);
        initView();
    }

    @Override
    public void initView() {
        super.initView();
        // The camera is taken from the shared FenrofenUser state, not from the intent.
        cameraInfo = FenrofenUser.getInstance().getCameraInfo();

        setTitle(getString(R.string.device_setting_device_name));
        // Left padding for the title is the pixel width of the save label minus 32 dp. For
        // example, an 80 px label at density 2 gives 80 - 64 = 16 px.
        Rect bounds = new Rect();
        TextPaint textPaint = rightText.getPaint();
        String text = getString(R.string.com_save);
        textPaint.getTextBounds(text, 0, text.length(), bounds);
        int width = bounds.width();
        title.setPadding(width - DisplayUtil.dpToPx(this, 32), 0, 0, 0);

        rightText.setVisibility(View.VISIBLE);
        rightText.setVisibility(View.VISIBLE);
        // When no camera is available the field starts empty, and the save action later refuses
        // with a failure toast.
        if(cameraInfo != null){
            final String deviceName = cameraInfo.getDeviceName();
            edtDeviceName.setText(deviceName);
            // The cursor goes to the end of the name but never past position 20, so a 25-character
            // name puts it after the 20th character.
            if(deviceName.length() > 20)
                edtDeviceName.setSelection(20);
            else
                edtDeviceName.setSelection(deviceName.length());
            if(deviceName.length() > 0)
                imgDelete.setVisibility(View.VISIBLE);
            else
                imgDelete.setVisibility(View.GONE);
        }

        // The clear button is visible exactly when the field has text. This watcher keeps that
        // true for typing, pasting and the clear button itself, since setText("") also triggers
        // it.
        edtDeviceName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if(TextUtils.isEmpty(s.toString()))
                    imgDelete.setVisibility(View.GONE);
                else
                    imgDelete.setVisibility(View.VISIBLE);

            }
        });

        imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edtDeviceName.setText("");
            }
        });

        rightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Leading and trailing spaces are dropped before every check, so "  " counts as
                // empty.
                final String deviceName = edtDeviceName.getText().toString().trim();
                if (TextUtils.isEmpty(deviceName)) {
                    showToast(R.string.toast_null_nickname);
                    return;
                }
                if (EmojiFilter.containsEmoji(deviceName)) {
                    showToast(getString(R.string.toast_name_format_error));
                    return;
                }
                if (cameraInfo == null) {
                    showToast(R.string.toast_setting_fail);
                    return;
                }
                // An unchanged name is treated as success without a network call. The field is
                // reset to the trimmed text, the cursor moves to its end, and the screen stays
                // open.
                if (deviceName.equals(cameraInfo.getDeviceName())) {
                    edtDeviceName.setText(deviceName);
                    edtDeviceName.setSelection(deviceName.length());
                    showToast(R.string.device_update_name_success);
                    return;
                }
                // The loading indicator shown here is dismissed in both callbacks of renameDevice.
                showLoading();
                renameDevice(deviceName);
            }
        });
    }

    private void renameDevice(final String deviceName) {
        // The request uses the id and type of the camera captured in initView.
        FenrofenUser.getInstance().renameDevice(cameraInfo.getDeviceID(), cameraInfo.getDevTypeID(), deviceName,
                new IResultCallback() {
                    @Override
                    public void onSuccess() {
                        showToast(R.string.device_update_name_success);
                        dismissLoading();
                        // The local name changes only after the rename succeeds, and setCameraInfo
                        // stores it in the shared FenrofenUser state for other readers.
                        cameraInfo.setDeviceName(deviceName);
                        FenrofenUser.getInstance().setCameraInfo(cameraInfo);
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onError(int code, String error) {
                        // On failure the edited text stays in the field and the screen stays open,
                        // so the user can retry.
                        dismissLoading();
                        showToast(R.string.toast_setting_fail);
                    }
                });
    }
}
