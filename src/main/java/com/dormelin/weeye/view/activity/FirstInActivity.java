/*
 * Shows a full-screen, title-less guide of three image pages in a GuideCustomViews, with this
 * activity as the CallBack that gets its sliding and last-page click events. Clicking on the last
 * page sets the first-enter-guide preference to false, opens LoginActivity and finishes this
 * activity.
 */
package com.dormelin.weeye.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.click.guide.guide_lib.GuideCustomViews;
import com.click.guide.guide_lib.interfaces.CallBack;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.util.PreferenceUtils;
import com.dormelin.weeye.R;
import com.dormelin.weeye.view.activity.user.LoginActivity;

public class FirstInActivity extends BaseActivity implements CallBack {

    private GuideCustomViews guideCustomViews;
    /**
     * Three page images and two indicator images, both passed to the guide view in onCreate.
     */
    private final int[] mPageImages = {R.mipmap.bg_guide_1, R.mipmap.bg_guide_2, R.mipmap.bg_guide_3};
    private final int[] mGuidePoint = {R.mipmap.bg_guide_point_one, R.mipmap.bg_guide_point_two};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // requestWindowFeature must run before setContentView, or Android throws an exception.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_first_in);

        guideCustomViews = findViewById(R.id.guide_CustomView);
        guideCustomViews.setData(mPageImages, mGuidePoint, this);
    }


    @Override
    public void callSlidingLast() {
    }

    @Override
    public void onClickLastListener() {
        PreferenceUtils.getInstance().setFirstEnterGuide(false);
        startActivity(new Intent(this, LoginActivity.class));
        // Finishing removes the guide from the back stack, so Back from LoginActivity does not
        // return here.
        finish();
    }

    @Override
    public void callSlidingPosition(int position) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The guide view found in onCreate is cleared after the base teardown.
        guideCustomViews.clear();
    }

}
