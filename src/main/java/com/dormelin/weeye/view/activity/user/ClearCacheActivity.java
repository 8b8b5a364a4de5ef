package com.dormelin.weeye.view.activity.user;

import android.os.Bundle;
import android.widget.TextView;

import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.base.util.CustomUiManager;
import com.dormelin.weeye.R;

/**
 * Shows the size of the app's caches and empties them (opened from the settings with request
 * code 89, which then shows the new size).
 */
public class ClearCacheActivity extends BaseActivity {
    private TextView tvCacheSize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clear_cache);
        CustomUiManager.initStatusBar(this, toolbarLayout);
        setTitle(getString(R.string.com_clear_cache));
        tvCacheSize = findViewById(R.id.tv_cache_size);
        tvCacheSize.setText(CommonUtils.getALlCacheSize(this));
        findViewById(R.id.tv_clear).setOnClickListener(v -> {
            CommonUtils.clearCacheFile(this);
            tvCacheSize.setText(CommonUtils.getALlCacheSize(this));
            showToast(R.string.toast_clear_success);
            setResult(RESULT_OK);
        });
    }
}
