/*
 * Runs a QR-code camera scanner and turns a scanned code into an account search. The scanner
 * fragment reports decoded text to analyzeCallback, which reads the account from a JSON field and
 * opens ContactSearchResultActivity with the launch extras plus that account. An unreadable code
 * shows a toast and closes the screen, and a decode failure returns a result of type 2 to the
 * caller.
 */
package com.dormelin.weeye.view.activity.setting.share;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.util.CustomUiManager;
import com.fenrofen.base.util.DisplayUtil;
import com.fenrofen.sdk.json.BaseJSONObject;
import com.fenrofen.sdk.utils.Logger;
import com.dormelin.weeye.R;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.uuzuche.lib_zxing.camera.CameraManager;

import org.json.JSONException;

public class ScanQRCodeActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_title)
    public TextView title;
    @BindView(R.id.layout_scaner_rect)
    ViewGroup layoutScanerRect;
    @BindView(R.id.layout_lower_half)
    ViewGroup layoutLowerHalf;

    private Bundle bundle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_qr_code);
        CustomUiManager.initStatusBar(this, toolbarLayout);
        initData();
        initView();
        initScanView();
    }

    @Override
    public void initData() {
        bundle = getIntent().getExtras();
    }

    @Override
    @OnClick(R.id.iv_back)
    public void onBackClick(View view) {
        finish();
    }

    @Override
    public void initView() {
        setTitle(getString(R.string.add_scan_qrcode));
        // Makes the scan area square, with its height equal to the screen width in pixels, before
        // the camera starts.
        layoutScanerRect.getLayoutParams().height = DisplayUtil.getDisplayPxWidth(this);
    }

    private void initScanView() {
        final CaptureFragment captureFragment = new CaptureFragment();
        captureFragment.setAnalyzeCallback(analyzeCallback);
        getSupportFragmentManager().beginTransaction().replace(R.id.layout_scan, captureFragment).commit();
        // Registering the callback after commit still comes before the fragment starts, because
        // commit only schedules the transaction. On success the height is reset to the area's
        // measured width, which keeps the area square.
        captureFragment.setCameraInitCallBack(e -> {
            if (e == null) {
                ViewGroup.LayoutParams params = layoutScanerRect.getLayoutParams();
                params.height = layoutScanerRect.getMeasuredWidth();
                CameraManager.get().isFullScreen = false;
            } else {
                Logger.e(TAG, "callBack: " + e);
            }
        });
    }

    CodeUtils.AnalyzeCallback analyzeCallback = new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
            String account = parseAccount(result);
            Logger.i(TAG, "扫描结果：" + result);
            Logger.i(TAG, "解析结果：" + account);
            // An empty account covers both invalid JSON and a code without the account field.
            if (!"".equals(account)) {
                toSearchResult(account);
            } else {
                showToast(getString(R.string.com_cant_unrecognized));
                finish();
            }
        }

        @Override
        public void onAnalyzeFailed() {
            // Reports the failure to the caller as RESULT_OK with result_type 2 and an empty
            // result_string, not as a cancelled result.
            Intent resultIntent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putInt("result_type", 2);
            bundle.putString("result_string", "");
            resultIntent.putExtras(bundle);
            setResult(RESULT_OK, resultIntent);
            finish();
        }
    };

    /**
     * Reuses the launch extras, so anything the caller passed is forwarded along with userAccount.
     */
    private void toSearchResult(String account) {
        bundle.putString("userAccount", account);
        start2Activity(ContactSearchResultActivity.class, bundle);
    }

    /**
     * Returns the WYQRCodeAccount field of the scanned JSON, or an empty string. For example,
     * {"WYQRCodeAccount":"abc"} gives abc, while plain text fails to parse and also gives an empty
     * string.
     */
    private String parseAccount(String result) {
        String result1 = "";
        try {
            BaseJSONObject jsonObject = new BaseJSONObject(result);
            result1 = jsonObject.optString("WYQRCodeAccount", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result1;
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }
}
