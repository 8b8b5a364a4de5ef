/*
 * Shows a help screen for a failed QR scan. It reuses the scan-help layout with its "view help"
 * link hidden, and records usage events through StatInterface on each resume and on clicks. Its
 * one action is the "other mode" link, wired up by the generated view binding, which opens the
 * routed feedback screen with a preset bundle. When a child screen started with request code 66
 * returns RESULT_OK with data, that result is passed on to this screen's caller and the screen
 * closes.
 */
package com.elvifen.module_add_device.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elvifen.module_add_device.R;
import com.elvifen.module_add_device.R2;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.util.ARouterUtil;
import com.fenrofen.base.util.CustomUiManager;
import com.fenrofen.base.util.statistic.StatInterface;

public class ScanQRFailedActivity extends BaseActivity{


    @BindView(R2.id.tv_other_mode)
    public View tv_other_mode;

    private int deviceTypeID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_qr_help);
        CustomUiManager.initStatusBar(this, toolbarLayout);
        setTitle(getString(com.fenrofen.base.R.string.com_help));
        TextView tv_view_help = findViewById(R.id.tv_view_help);
        tv_view_help.setVisibility(View.GONE);
        tv_view_help.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatInterface.getInstance().addData(null, "021002");
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatInterface.getInstance().addData(null, "021001");

    }

    @OnClick({R2.id.tv_other_mode})
    public void onOtherModeClick() {

        Bundle bundle = new Bundle();
        // The feedback screen reads these keys by name, so renaming them here breaks the hand-off.
        bundle.putInt("KEY_CUS_CLOUDTYPE", 1);
        bundle.putString("buildDefault", "Y");
        StatInterface.getInstance().addData(null, "021003");
        ARouterUtil.goActivity("/app/problem/feedback/activity", bundle);
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All three checks must pass: another request code, a cancelled result or missing data
        // leaves this screen open.
        if (requestCode == 66 && resultCode == RESULT_OK && data != null) {
            setResult(RESULT_OK, data);
            finish();
        }
    }
}
