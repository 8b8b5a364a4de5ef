/*
 * Help screen for adding a 4G camera, with two actions. The launching intent's extras are kept in
 * a field. The scan action forwards those extras with one added flag to ChimeScanCodeActivity. The
 * feedback action, shown only when cloud config allows it, routes to the feedback screen with its
 * own fixed options.
 */
package com.elvifen.module_add_device.view;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.elvifen.module_add_device.R;
import com.elvifen.module_add_device.view.chime.ChimeScanCodeActivity;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.util.ARouterUtil;
import com.fenrofen.base.util.NoDoubleClickUtil;
import com.fenrofen.cloudconfig.ConfigUtils;

public class AddCamera4GHelpActivity extends BaseActivity {

    private TextView mTvScan, mTvFeedback;
    private Bundle bundle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_camera_4g_help);
        initView();
    }

    @Override
    public void initView() {
        super.initView();
        setTitle(getString(R.string.com_account_move_see));
        mTvScan = (TextView) findViewById(R.id.tv_scan);
        mTvFeedback = (TextView) findViewById(R.id.tv_feedback);
        initData();
    }

    @Override
    public void initData() {
        super.initData();
        // Kept as a field so the scan listener can reuse the launching extras instead of building
        // new ones.
        bundle = getIntent().getExtras();
        // ConfigUtils decides per context whether feedback is offered; GONE also removes the view
        // from layout.
        if (ConfigUtils.getInstance().isSupportFeedBack(this))
            mTvFeedback.setVisibility(View.VISIBLE);
        else
            mTvFeedback.setVisibility(View.GONE);
        mTvFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps that NoDoubleClickUtil reports as double clicks are ignored, so rapid
                // repeats do not navigate twice.
                if (!NoDoubleClickUtil.isDoubleClick()) {
                    // This local Bundle shadows the field, so only these fixed feedback options
                    // are sent, not the launching extras.
                    Bundle bundle = new Bundle();
                    bundle.putInt("KEY_CUS_CLOUDTYPE", 1);
                    bundle.putString("buildDefault", "Y");
                    bundle.putBoolean("isShowRoute", false);
                    bundle.putBoolean("isFail", true);
                    ARouterUtil.goActivity("/app/problem/feedback/activity", bundle);
                }
            }
        });
        mTvScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!NoDoubleClickUtil.isDoubleClick()) {
                    // The flag is written into the shared launching extras before they are passed
                    // on.
                    bundle.putBoolean("isNetWorkBad", true);
                    start2Activity(ChimeScanCodeActivity.class, bundle);
                }
            }
        });
    }
}
