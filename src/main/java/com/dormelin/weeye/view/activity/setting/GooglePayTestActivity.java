/*
 * A screen for trying out Google Play purchases by hand. On creation it opens a billing connection
 * through the shared GooglePayManager instance and wires three buttons, each calling
 * queryAndLaunch with its own product id: false for the first button, true for the other two.
 * Every callback handler is empty, so connection and purchase results have no effect on this
 * screen. Each resume asks the manager to query purchases again.
 */
package com.dormelin.weeye.view.activity.setting;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.fenrofen.base.util.GooglePayManager;
import com.dormelin.weeye.R;

import java.util.List;

public class GooglePayTestActivity extends AppCompatActivity {
    /**
     * Kept as a field so the same callback object is handed to startConnection for the whole life
     * of the activity. Every handler is empty, so results are dropped.
     */
    private final GooglePayManager.GooglePayCallback callback =
            new GooglePayManager.GooglePayCallback() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onCreateOrderFailed() {
                    // 创建 Google 订单失败
                }

                @Override
                public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
                }

                @Override
                public void onFailed(int code) {
                }
            };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_google_pay_test);
        // The connection is started once per creation, after the layout is set and before any
        // button can be tapped.
        GooglePayManager.getInstance().startConnection(this, callback);
        findViewById(R.id.btnTest1).setOnClickListener(view -> {
            // Passes false here, unlike the other two buttons, which pass true with their product
            // ids.
            GooglePayManager.getInstance().queryAndLaunch(
                    GooglePayTestActivity.this,
                    "cccc01",
                    false
            );

        });
        findViewById(R.id.btnTest2).setOnClickListener(view -> {
            GooglePayManager.getInstance().queryAndLaunch(
                    GooglePayTestActivity.this,
                    "cc_sub_01",
                    true
            );
        });
        findViewById(R.id.btnTest3).setOnClickListener(view -> {
            GooglePayManager.getInstance().queryAndLaunch(
                    GooglePayTestActivity.this,
                    "test_0001",
                    true
            );
        });

    }

    @Override
    protected void onResume() {
        // This runs on the first start too, right after onCreate has begun the connection.
        super.onResume();
        // 回到前台时同步购买状态
        GooglePayManager.getInstance().queryPurchasesAsync();
    }
}
