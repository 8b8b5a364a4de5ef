/*
 * Reacts to a permission request made for HomeFragment. A denial shows a toast saying the
 * permission is needed, and a grant does nothing here.
 */
package com.dormelin.weeye.view.fragment;

import com.fenrofen.base.common.PermissionCallBack;
import com.fenrofen.base.util.CommonUtils;
import com.dormelin.weeye.R;

class PermissionToastCallback implements PermissionCallBack
{
    final HomeFragment fragment;
    
    PermissionToastCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void permissionDenied() {
        CommonUtils.showToast(R.string.toast_need_permission);
    }
    
    @Override
    public void permissionGranted() {
    }
}
