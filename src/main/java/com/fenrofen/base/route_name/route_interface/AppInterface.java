/*
 * A router provider that starts customer service, and queries or controls the single-video-play
 * activity. That covers reading its device id, finishing it, stopping playback, hiding its float,
 * and checking whether the activity and its camera info are non-null.
 */
package com.fenrofen.base.route_name.route_interface;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface AppInterface extends IProvider {
    void startCustomerService(Context context, String host, String orderID, int userType, String account, String email, String from);
    String getSingleVideoPlayActivityDeviceId();
    void setSingleVideoPlayActivityFinish();
    void setSingleVideoPlayActivityNotShowFloat(boolean notShowFloat);
    boolean isNotNullSingleVideoPlayActivity();
    boolean isNotNullSingleVideoPlayActivityCameraInfo();
    void setSingleVideoPlayActivityStopPlay();
}
