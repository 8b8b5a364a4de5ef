/*
 * A router provider for checking login state for a Context, and for testing whether a given
 * Activity is one of several specific screens. Callers can branch on screen type without depending
 * on those activity classes.
 */
package com.fenrofen.base.route_name.route_interface;

import android.app.Activity;
import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface LoginActivityContextInterface extends IProvider {
    boolean isLogin(Context context);
    boolean isMainActivity(Activity activity);
    boolean isLoginActivity(Activity activity);

    /**
     * These checks each take an Activity and return whether it is one particular screen type. Each
     * one is answered by the implementing module.
     */
    boolean isImagePagerActivity(Activity activity);
    boolean isMultiVideoActivity(Activity activity);
    boolean isSingleVideoPlayActivity(Activity activity);

    boolean isScreenPreviewActivity(Activity activity);

    boolean isBuyPackageInfoActivity(Activity activity);

    boolean isCloudIntroduceActivity(Activity activity);

    boolean isCloudPlanActivity(Activity activity);
}
