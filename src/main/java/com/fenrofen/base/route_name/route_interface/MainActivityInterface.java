package com.fenrofen.base.route_name.route_interface;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Lets base code check for, reach and close the main screen without depending on the app module.
 */
public interface MainActivityInterface extends IProvider {
    boolean isNotNull();
    void finish();
    Context getInstance();
}
