/*
 * Shows whether app notifications and exemption from battery optimizations are granted, and lets
 * the user open the system screens that change them. initView wires the rows once, after the
 * layout is set. onResume then rewrites both status labels each time the screen returns to the
 * foreground, so coming back from a system settings page shows the new state. A third link, to
 * NotificationTestActivity, appears only when CustomUiManager enables the phone permission guide.
 */
package com.dormelin.weeye.view.activity.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.util.AppUtil;
import com.fenrofen.base.util.CustomUiManager;
import com.fenrofen.base.util.NoDoubleClickUtil;
import com.dormelin.weeye.R;

public class PermissionSettingActivity extends BaseActivity {

    private RelativeLayout mLayoutNotice;
    private TextView mTvNotice;
    private RelativeLayout mLayoutBackstage;
    private TextView mTvBackstage;
    private TextView mTvSpecification;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission_setting);
        // initView must run after setContentView, because every findViewById in it searches that
        // layout.
        initView();
    }

    @Override
    public void initView() {
        super.initView();
        setTitle(getString(R.string.device_family_permission_settings));
        mLayoutNotice = (RelativeLayout) findViewById(R.id.layout_notice);
        mTvNotice = (TextView) findViewById(R.id.tv_notice);
        mLayoutBackstage = (RelativeLayout) findViewById(R.id.layout_backstage);
        mTvBackstage = (TextView) findViewById(R.id.tv_backstage);
        mTvSpecification = (TextView) findViewById(R.id.tv_specification);
        mLayoutNotice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps that NoDoubleClickUtil reports as a double click are ignored, so one tap
                // opens one settings screen.
                if (!NoDoubleClickUtil.isDoubleClick()) {
                    AppUtil.goToSetNotification(PermissionSettingActivity.this);
                }
            }
        });
        mLayoutBackstage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!NoDoubleClickUtil.isDoubleClick()) {
                    AppUtil.requestWhite(PermissionSettingActivity.this);
                }
            }
        });
        // With the guide disabled, the link is removed from the layout and never gets a listener.
        if (!CustomUiManager.isShowPhonePermissionGuide()) {
            mTvSpecification.setVisibility(View.GONE);
        } else {
            mTvSpecification.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!NoDoubleClickUtil.isDoubleClick()) {
                        start2Activity(NotificationTestActivity.class);
                    }
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The null checks skip a label that initView could not find. Otherwise each label gets the
        // opened or not-opened string from the live permission query.
        if (mTvNotice != null) {
            if (AppUtil.isNotificationEnabled(this)) {
                mTvNotice.setText(getString(R.string.com_opened));
            } else {
                mTvNotice.setText(getString(R.string.com_no_opened));
            }
        }
        if (mTvBackstage != null) {
            if (AppUtil.isIgnoringBatteryOptimizations(this)) {
                mTvBackstage.setText(getString(R.string.com_opened));
            } else {
                mTvBackstage.setText(getString(R.string.com_no_opened));
            }
        }
    }
}
