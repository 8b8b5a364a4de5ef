/*
 * Shows the payment-success page. Done returns RESULT_OK with "tag" 1 and the "openVideo" flag the
 * page was started with, so the caller can act on it. "My services" opens CloudServiceListActivity
 * and finishes without setting any result.
 */
package com.dormelin.weeye.view.activity.cloud;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.dormelin.weeye.R;
import com.fenrofen.base.base.activity.BaseActivity;

/** A service was paid: says so, then "My services" or back to the device. */
public class CloudPaySuccessNewActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cloud_pay_success_new);
        if (title != null) title.setText(R.string.com_pay_success);
        Bundle extras = getIntent().getExtras();
        // Missing extras or a missing key both read as false.
        boolean openVideo = extras != null && extras.getBoolean("openVideo");
        TextView tvDone = findViewById(R.id.tv_done);
        tvDone.setOnClickListener(v -> {
            Intent result = new Intent();
            result.putExtra("tag", 1);
            result.putExtra("openVideo", openVideo);
            setResult(RESULT_OK, result);
            finish();
        });
        findViewById(R.id.tv_my_service).setOnClickListener(v -> {
            startActivity(new Intent(this, CloudServiceListActivity.class));
            finish();
        });
    }
}
