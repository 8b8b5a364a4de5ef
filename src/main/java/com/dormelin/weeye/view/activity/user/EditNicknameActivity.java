/*
 * Lets the user edit the nickname: the field starts with the current name, and submit checks the
 * text and sends it to the cloud. Only a successful update sets RESULT_OK and closes the screen. A
 * rejected name or a failed request shows a toast and keeps the screen open, so the user can try
 * again.
 */
package com.dormelin.weeye.view.activity.user;

import android.os.Bundle;
import android.widget.EditText;

import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.base.util.CustomUiManager;
import com.fenrofen.base.util.EmojiFilter;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.callback.IResultCallback;
import com.dormelin.weeye.R;

/**
 * Edits the user's nickname (opened from the profile with request code 16); the same rules as at
 * registration: not empty, at most 32 characters, no emoji.
 */
public class EditNicknameActivity extends BaseActivity {
    private EditText etNickname;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_nickname);
        CustomUiManager.initStatusBar(this, toolbarLayout);
        setTitle(getString(R.string.user_nickname));
        etNickname = findViewById(R.id.et_nickname);
        etNickname.setText(CommonUtils.getNickName());
        findViewById(R.id.tv_submit).setOnClickListener(v -> save());
    }

    private void save() {
        // Trimmed first, so a name of only spaces counts as empty and leading or trailing spaces
        // are never saved.
        String name = etNickname.getText().toString().trim();
        if (name.isEmpty()) {
            showToast(R.string.toast_null_nickname);
        } else if (name.length() > 32) {
            showToast(R.string.toast_nickname_too_long);
        } else if (EmojiFilter.containsEmoji(name)) {
            showToast(R.string.toast_name_format_error);
        } else {
            showLoading();
            FenrofenUser.getInstance().updateNickName(name, new IResultCallback() {
                @Override
                public void onSuccess() {
                    dismissLoading();
                    setResult(RESULT_OK);
                    // Closed only on success; the error branch below leaves the text in place for
                    // another try.
                    finish();
                }

                @Override
                public void onError(int errorCode, String errorMsg) {
                    dismissLoading();
                    showToast(CommonUtils.getRequestDesc(EditNicknameActivity.this, errorCode));
                }
            });
        }
    }
}
