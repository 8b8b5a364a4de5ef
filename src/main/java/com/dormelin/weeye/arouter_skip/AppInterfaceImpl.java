/*
 * Gives other modules access to the live SingleVideoPlayActivity and to the customer service
 * screen through the AppInterface contract. Each activity call reads the static getInstance. The
 * query and control methods return false, return an empty string or do nothing when no instance
 * exists. startCustomerService passes its arguments unchanged to CustomerServiceActivity.start.
 */
package com.dormelin.weeye.arouter_skip;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenrofen.base.route_name.AppSkip;

import com.fenrofen.base.route_name.route_interface.AppInterface;
import com.dormelin.weeye.view.activity.customer.CustomerServiceActivity;
import com.dormelin.weeye.view.activity.device.SingleVideoPlayActivity;

@Route(path = AppSkip.APP_MODULE_TAKE)
public class AppInterfaceImpl implements AppInterface {

    @Override
    public void init(Context context) {

    }

    @Override
    public boolean isNotNullSingleVideoPlayActivity() {
        if (SingleVideoPlayActivity.getInstance() == null) {
            return false;
        }
        return true;
    }

    @Override
    public boolean isNotNullSingleVideoPlayActivityCameraInfo() {
        if (SingleVideoPlayActivity.getInstance() == null) {
            return false;
        }
        // The presenter itself is not checked. Only the camera info it returns is tested, after
        // the activity check.
        if (SingleVideoPlayActivity.getInstance().getPresenter().getCameraInfo() == null) {
            return false;
        }
        return true;
    }

    @Override
    public String getSingleVideoPlayActivityDeviceId() {
        if (SingleVideoPlayActivity.getInstance() == null) {
            return "";
        }
        // Returns an empty string only when no activity exists. The camera info is not checked
        // here, so it must be non-null, which isNotNullSingleVideoPlayActivityCameraInfo reports.
        return SingleVideoPlayActivity.getInstance().getPresenter().getCameraInfo().getDeviceID();
    }

    @Override
    public void setSingleVideoPlayActivityNotShowFloat(boolean notShowFloat) {
        if (SingleVideoPlayActivity.getInstance() != null) {
            SingleVideoPlayActivity.getInstance().setNotShowFloat(notShowFloat);
        }
    }

    @Override
    public void setSingleVideoPlayActivityFinish() {
        if (SingleVideoPlayActivity.getInstance() != null) {
            SingleVideoPlayActivity.getInstance().finish();
        }
    }

    @Override
    public void setSingleVideoPlayActivityStopPlay() {
        if (SingleVideoPlayActivity.getInstance() != null) {
            // Stops playback at whatever index the same activity instance reports as current.
            SingleVideoPlayActivity.getInstance().stopPlay(SingleVideoPlayActivity.getInstance().getCurrentPosition());
        }
    }

    @Override
    public void startCustomerService(Context context, String originateType, String originateId, int customerType, String email, String faqDataPk, String platformNumber) {
        CustomerServiceActivity.start(context, originateType,originateId,customerType,email,faqDataPk,platformNumber);
    }
}
