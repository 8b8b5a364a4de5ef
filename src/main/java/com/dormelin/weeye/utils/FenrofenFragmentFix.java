package com.dormelin.weeye.utils;

import android.view.View;

import com.fenrofen.base.util.CustomUiManager;

/**
 * Fixes for the main screen's tab fragments.
 */
public class FenrofenFragmentFix {
    /**
     * When the main screen draws under the status bar, a tab's content is moved down by the status
     * bar's height so it is not hidden behind it.
     */
    public static void handleFullScreenFragmentInViewPager(View view) {
        if (view == null || !CustomUiManager.isMainActivityFullScreen()) return;
        int id = view.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int statusBarHeight = id > 0 ? view.getResources().getDimensionPixelSize(id) : 0;
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + statusBarHeight,
                view.getPaddingRight(), view.getPaddingBottom());
    }
}
