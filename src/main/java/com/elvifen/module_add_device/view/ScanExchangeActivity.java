/*
 * Puts the zxing CaptureFragment into layout_scan. The first decoded code is returned to the
 * caller as RESULT_OK and the screen closes. A frame that fails to decode only shows a toast, and
 * the screen stays open.
 */
package com.elvifen.module_add_device.view;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.dormelin.weeye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

/** Scans an activation code's QR code and hands the code back (tag 1, scanResult). */
public class ScanExchangeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_exchange);
        CaptureFragment captureFragment = new CaptureFragment();
        captureFragment.setAnalyzeCallback(new CodeUtils.AnalyzeCallback() {
            @Override
            public void onAnalyzeSuccess(Bitmap bitmap, String result) {
                Intent data = new Intent();
                // The tag lets the caller tell this result apart from its other results.
                data.putExtra("tag", 1);
                data.putExtra("scanResult", result);
                setResult(RESULT_OK, data);
                finish();
            }

            @Override
            public void onAnalyzeFailed() {
                // finish is not called here, so the user can try scanning again.
                showToast(R.string.toast_fail);
            }
        });
        // replace puts this capture fragment in place of any fragment already in the container.
        getSupportFragmentManager().beginTransaction().replace(R.id.layout_scan, captureFragment).commit();
    }
}
