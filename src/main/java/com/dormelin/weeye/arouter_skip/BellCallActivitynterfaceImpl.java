/*
 * Lets other modules finish the live BellCallActivity, test whether one exists and read its bell
 * camera info, all through its static getInstance.
 */
package com.dormelin.weeye.arouter_skip;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;

import com.fenrofen.base.route_name.route_interface.BellCallActivitynterface;
import com.fenrofen.sdk.bean.CameraInfo;
import com.dormelin.weeye.view.activity.device.BellCallActivity;

@Route(path = "/app/bell/activity/finish")
public class BellCallActivitynterfaceImpl implements BellCallActivitynterface {

    @Override
    public void init(Context context) {

    }

    @Override
    public void finish() {
        if (BellCallActivity.getInstance() != null) {
            BellCallActivity.getInstance().finish();
        }
    }

    @Override
    public boolean isNotNull() {
        if (BellCallActivity.getInstance() != null) {
            return true;
        }
        return false;
    }

    @Override
    public CameraInfo getCameraInfo() {
        // There is no null check here. An instance must exist, as reported by isNotNull, before
        // this is called.
        return BellCallActivity.getInstance().getBellInfo();
    }
}
