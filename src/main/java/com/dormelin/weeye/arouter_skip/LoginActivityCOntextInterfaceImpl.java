/*
 * Tells other modules whether a given Activity or Context is one of several app screens. Each
 * method is a plain instanceof test. A null argument gives false, and an instance of a subclass of
 * the named activity gives true.
 */
package com.dormelin.weeye.arouter_skip;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.app.Activity;
import android.content.Context;

import com.fenrofen.base.route_name.route_interface.LoginActivityContextInterface;
import com.dormelin.weeye.view.activity.MainActivity;
import com.dormelin.weeye.view.activity.device.MultiVideoActivity;
import com.dormelin.weeye.view.activity.device.SingleVideoPlayActivity;
import com.dormelin.weeye.view.activity.message.ImagePagerActivity;
import com.dormelin.weeye.view.activity.setting.CloudPlanActivity;
import com.dormelin.weeye.view.activity.setting.cloud_storage.BuyPackageInfoActivity;
import com.dormelin.weeye.view.activity.setting.cloud_storage.CloudIntroduceActivity;
import com.dormelin.weeye.view.activity.user.LoginActivity;
import com.dormelin.weeye.view.activity.user.ScreenPreviewActivity;

@Route(path = "/app/login/activityis")
public class LoginActivityCOntextInterfaceImpl implements LoginActivityContextInterface {
    @Override
    public void init(Context context) {

    }

    /**
     * Takes a Context rather than an Activity. It is true only when the object itself is a
     * LoginActivity; an application context, or a ContextWrapper around the activity, gives false.
     */
    @Override
    public boolean isLogin(Context context) {
        if (context instanceof LoginActivity) {
            return true;
        }
        return false;
    }

    @Override
    public boolean isMultiVideoActivity(Activity activity) {
        if (activity instanceof MultiVideoActivity) {
            return true;
        }
        return false;
    }

    @Override
    public boolean isImagePagerActivity(Activity activity) {
        if (activity instanceof ImagePagerActivity) {
            return true;
        }
        return false;
    }

    @Override
    public boolean isScreenPreviewActivity(Activity activity) {
        if (activity instanceof ScreenPreviewActivity) {
            return true;
        }
        return false;
    }

    /**
     * Makes the same test as isLogin, but the argument is typed as an Activity.
     */
    @Override
    public boolean isLoginActivity(Activity activity) {
        if (activity instanceof LoginActivity) {
            return true;
        }
        return false;
    }

    @Override
    public boolean isCloudPlanActivity(Activity activity) {
        if (activity instanceof CloudPlanActivity) {
            return true;
        }
        return false;
    }

    @Override
    public boolean isMainActivity(Activity activity) {
        if (activity instanceof MainActivity) {
            return true;
        }
        return false;
    }

    @Override
    public boolean isCloudIntroduceActivity(Activity activity) {
        if (activity instanceof CloudIntroduceActivity) {
            return true;
        }
        return false;
    }

    @Override
    public boolean isBuyPackageInfoActivity(Activity activity) {
        if (activity instanceof BuyPackageInfoActivity) {
            return true;
        }
        return false;
    }

    @Override
    public boolean isSingleVideoPlayActivity(Activity activity) {
        if (activity instanceof SingleVideoPlayActivity) {
            return true;
        }
        return false;
    }
}
