/*
 * Lets other modules check for, finish or fetch the live MainActivity through its static
 * getInstance. isNotNull and finish both handle the case where no instance exists.
 */
package com.dormelin.weeye.arouter_skip;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenrofen.base.route_name.AppSkip;

import com.fenrofen.base.route_name.route_interface.MainActivityInterface;
import com.dormelin.weeye.view.activity.MainActivity;

@Route(path = AppSkip.MAIN_ACTIVITY_TAKE)
public class MainActivityInterfaceImpl implements MainActivityInterface {

    @Override
    public void init(Context context) {

    }

    @Override
    public boolean isNotNull() {
        if (MainActivity.getInstance() == null) {
            return false;
        }
        return true;
    }

    @Override
    public void finish() {
        if (MainActivity.getInstance() != null) {
            MainActivity.getInstance().finish();
        }
    }

    @Override
    public Context getInstance() {
        // Returns the activity as a plain Context, or null when none exists, so callers must test
        // the result or call isNotNull first.
        return MainActivity.getInstance();
    }
}
