package com.fenrofen.base.route_name.route_interface;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Lets base code stop the floating live preview without depending on the app module.
 */
public interface PreviewServiceInterface extends IProvider {
    void stopFloatWindow(Context context);
    boolean isNotNull();
    boolean isNotNullCameraInfo();
    String getDeviceId();
}
