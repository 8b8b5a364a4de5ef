package com.dormelin.weeye.view.activity.debug;

import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.databinding.ActivityActionbarBinding;

/** Base of the debug screens: their title bar is the screen's toolbar, its back arrow closes the screen. */
public class BaseTitleActivity extends BaseActivity {

    public void initTitleBar(ActivityActionbarBinding titleBar) {
        toolbarLayout = titleBar.toolbar;
        titleBar.ivBack.setOnClickListener(v -> finish());
    }
}
