/*
 * Shows the result page after a cloud package payment. It reads the package type from the launch
 * extras and uses it to pick the tip text. The OK button is the only way out, and it sends an exit
 * broadcast. Back navigation is blocked twice: the back icon is hidden and the back key is
 * swallowed.
 */
package com.dormelin.weeye.view.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.util.CustomUiManager;
import com.dormelin.weeye.R;

/**
 * 支付结果展示页面
 */
public class CloudPaySuccessActivity extends BaseActivity {

    /**
     * Stays 1 when there are no extras or no such key; only the value 2 changes the tip text.
     */
    private int servicePackageType = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cloud_pay_success);
        CustomUiManager.initStatusBar(this, toolbarLayout);
        // initData must run before initView, because initView reads servicePackageType to choose
        // the tip.
        initData();
        initView();
    }

    @Override
    public void initData() {
        super.initData();
        final Bundle extras = getIntent().getExtras();
        if (extras != null){
            servicePackageType = extras.getInt("servicePackageType", 1);
        }
    }

    @Override
    public void initView() {
        super.initView();
        setTitle(getString(R.string.cloud_pay_success_title));
        ivBack.setVisibility(View.GONE);
        final TextView tvPaySuccessTip = findViewById(R.id.tv_pay_success_tip);
        // Type 2 blanks the tip; any other value, including the default, shows the standard
        // success description.
        if (servicePackageType == 2){
            tvPaySuccessTip.setText("");
        }else{
            tvPaySuccessTip.setText(getString(R.string.cloud_pay_success_des_1));
        }
        // Tapping OK does not finish this activity itself; it only broadcasts the exit action with
        // msgId 1.
        findViewById(R.id.btn_ok).setOnClickListener(v -> {
            final Intent intent = new Intent();
            intent.putExtra("msgId", 1);
            intent.setAction("com.fenrofen.test.exit_app");
            sendBroadcast(intent);
        });
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the base handling never sees it and the page
        // stays open until OK is tapped.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
