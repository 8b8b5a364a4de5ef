/*
 * Reacts to a permission request made for HomeFragment. A denial shows the need-permission toast,
 * and a grant leaves everything unchanged.
 */
package com.dormelin.weeye.view.fragment;

import com.fenrofen.base.common.PermissionCallBack;
import com.fenrofen.base.util.CommonUtils;
import com.dormelin.weeye.R;

class PermissionToastCallbackAlt implements PermissionCallBack
{
    final HomeFragment fragment;
    
    PermissionToastCallbackAlt(HomeFragment fragment) {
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
