/*
 * Replaces the user's avatar. It shows the current picture from the stored user info and opens the
 * system content picker for any image. The chosen image is copied into a file in the app cache and
 * uploaded. On success the avatar is reloaded and RESULT_OK is set for the caller. A failed copy
 * or upload shows a toast and leaves the old avatar.
 */
package com.dormelin.weeye.view.activity.user;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.base.util.CustomUiManager;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.callback.IResultCallback;
import com.dormelin.weeye.R;
import com.dormelin.weeye.utils.FenrofenGlideImgHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Changes the avatar (opened from the profile with request code 22): shows the current one, lets
 * the user pick a picture, and uploads it as the new avatar.
 */
public class ChangeHeadIconActivity extends BaseActivity {
    /**
     * Request code of the picker; onActivityResult ignores results that carry any other code.
     */
    private static final int PICK_PICTURE = 1;
    private ImageView ivHead;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_head_icon);
        CustomUiManager.initStatusBar(this, toolbarLayout);
        setTitle(getString(R.string.user_profile_photo));
        ivHead = findViewById(R.id.iv_head);
        FenrofenGlideImgHelper.setHeadshotByOSS(ivHead, FenrofenUser.getInstance().getUserInfo().getImageUrl());
        findViewById(R.id.tv_select_photo).setOnClickListener(v ->
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_PICTURE));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a result without a Uri is ignored without a message.
        if (requestCode == PICK_PICTURE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            upload(data.getData());
        }
    }

    private void upload(Uri picture) {
        // Fixed name, so each upload overwrites the previous copy; the copy exists because the
        // picker returns a content Uri while the upload takes a File.
        File file = new File(getCacheDir(), "head_icon.jpg");
        try (InputStream in = getContentResolver().openInputStream(picture); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            // Copies in 8 KB chunks until read reports the end of the stream with -1.
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        } catch (Exception e) {
            showToast(R.string.toast_fail);
            return;
        }
        showLoading();
        FenrofenUser.getInstance().uploadHeadIcon(file, new IResultCallback() {
            @Override
            public void onSuccess() {
                dismissLoading();
                // The image URL is read again after the upload, so the view shows whatever the
                // user info now holds.
                FenrofenGlideImgHelper.setHeadshotByOSS(ivHead, FenrofenUser.getInstance().getUserInfo().getImageUrl());
                // The screen stays open; the caller sees RESULT_OK only when the user leaves it.
                setResult(RESULT_OK);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                dismissLoading();
                showToast(CommonUtils.getRequestDesc(ChangeHeadIconActivity.this, errorCode));
            }
        });
    }
}
