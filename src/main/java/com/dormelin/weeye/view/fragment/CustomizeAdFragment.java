/*
 * Shows a full-screen ad page whose layout is looked up by the name customize_ad_layout at
 * runtime, then adjusts the view with FenrofenFragmentFix for use inside a ViewPager.
 */
package com.dormelin.weeye.view.fragment;

import com.fenrofen.base.base.NewBaseFragment;
import com.dormelin.weeye.utils.FenrofenFragmentFix;

public class CustomizeAdFragment extends NewBaseFragment {

    private static final String LAYOUT_RES_NAME = "customize_ad_layout";

    @Override
    protected int getLayoutResId() {
        // getIdentifier returns 0 when the app package has no layout with that name.
        return getResources().getIdentifier(LAYOUT_RES_NAME, "layout", context.getPackageName());
    }

    @Override
    protected void initData() {
    }


    public static CustomizeAdFragment newInstance() {
        return new CustomizeAdFragment();
    }

    @Override
    protected void initView() {
        FenrofenFragmentFix.handleFullScreenFragmentInViewPager(getView());
    }

}
