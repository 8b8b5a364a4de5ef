/*
 * Shows a menu with help and feedback rows; only the feedback row acts, opening FeedbackActivity,
 * while a tap on help is accepted and ignored.
 */
package com.dormelin.weeye.view.activity.user;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.util.CustomUiManager;
import com.dormelin.weeye.R;

public class HelpAndFeedbackActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_and_feedback);
        CustomUiManager.initStatusBar(this, toolbarLayout);
        initTitle();
    }

    private void initTitle() {
        setTitle(getString(R.string.user_help_feedback));
    }

    /**
     * The binding class wires both ids to this one method, and the switch tells them apart by view
     * id.
     */
    @OnClick({R.id.layout_help, R.id.layout_feedback})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_help:
                break;
            case R.id.layout_feedback:
                start2Activity(FeedbackActivity.class);
                break;
        }
    }
}
