package com.fenrofen.base.route_name.route_interface;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.fenrofen.sdk.bean.CameraInfo;

/**
 * Lets base code check for and close the door-bell call screen without depending on the app module.
 */
public interface BellCallActivitynterface extends IProvider {
    void finish();
    boolean isNotNull();
    CameraInfo getCameraInfo();
}
