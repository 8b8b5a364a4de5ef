package com.fenrofen.base.base.activity;

import androidx.annotation.ColorRes;

import com.fenrofen.base.util.StatusBarUtils;

/**
 * A screen that draws its own title bar (handed over with setToolbarLayout) instead of the shared
 * toolbar layout.
 */
public abstract class BaseNoActionBarActivity extends BaseActivity {

    public void setStatusBarColor(@ColorRes int color) {
        StatusBarUtils.setStatusBarColor(this, color);
    }
}
