/*
 * Shows an AI explanation screen whose feedback link passes the CameraInfo it was started with on
 * to one of two AI analysis screens.
 */
package com.dormelin.weeye.view.activity.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.util.NoDoubleClickUtil;
import com.fenrofen.sdk.bean.CameraInfo;
import com.dormelin.weeye.R;

public class AiExActivity extends BaseActivity {

    private TextView mTvFeedback;
    public CameraInfo cameraInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ai_ex);
        initView();
    }


    @Override
    public void initView() {
        super.initView();

        setTitle(getString(R.string.device_set_ai_ex));

        // Expects the launching intent to carry extras. The "cameraInfo" entry itself may be
        // absent, in which case the field stays null.
        cameraInfo = (CameraInfo) getIntent().getExtras().getSerializable("cameraInfo");
        mTvFeedback = (TextView) findViewById(R.id.tv_feedback);
        mTvFeedback.setOnClickListener(view -> {
            // Repeated fast taps are dropped, so only one analysis screen opens per burst.
            if (!NoDoubleClickUtil.isDoubleClick()) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("cameraInfo", cameraInfo);
                // An evt of exactly 1 opens AiAnalyzeActivityNew. Any other value, or a null
                // cameraInfo, opens AiAnalyzeActivity with the same bundle.
                if (cameraInfo != null && cameraInfo.getEvt() == 1) {
                    start2Activity(AiAnalyzeActivityNew.class, bundle);
                }else {
                    start2Activity(AiAnalyzeActivity.class, bundle);
                }

            }

        });
    }
}
