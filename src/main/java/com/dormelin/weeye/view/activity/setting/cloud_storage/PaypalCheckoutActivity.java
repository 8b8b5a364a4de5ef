package com.dormelin.weeye.view.activity.setting.cloud_storage;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dormelin.weeye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.callback.IStringResultCallback;

/**
 * The payment provider's checkout page (PayPal, YooMoney) for an order. When the page returns to
 * the app, or the user leaves it, the cloud is asked to take the order's money; the answer (code
 * 1001 paid, else the refusal) goes back to the plan page with tag 0.
 */
public class PaypalCheckoutActivity extends BaseActivity {
    private boolean finishing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paypal_checkout);
        WebView webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.contains("/checkout/return") || url.contains("/checkout/cancel")) {
                    capture();
                    return true;
                }
                return false;
            }
        });
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onBackPressed() {
        capture();
    }

    /** Asks the cloud to take the money of the order the checkout page was opened for. */
    private void capture() {
        if (finishing) return;
        finishing = true;
        showLoading();
        String orderId = Uri.parse(getIntent().getStringExtra("url")).getQueryParameter("token");
        FenrofenUser.getInstance().capturePaymentOrder(getIntent().getIntExtra("servicePackageType", 0), orderId,
                getIntent().getIntExtra("payType", 2), getIntent().getStringExtra("saleId"), new IStringResultCallback() {
                    @Override
                    public void onSuccess(String result) {
                        finishWith(1001, result);
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        finishWith(errorCode, errorMsg);
                    }
                });
    }

    private void finishWith(int code, String msg) {
        runOnUiThread(() -> {
            dismissLoading();
            Intent result = new Intent();
            result.putExtra("tag", 0);
            result.putExtra("code", code);
            result.putExtra("msg", msg);
            setResult(RESULT_OK, result);
            finish();
        });
    }
}
