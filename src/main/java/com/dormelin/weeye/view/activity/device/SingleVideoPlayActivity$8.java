/*
 * Permission callback that shows a toast asking for the needed permission when the user denies it;
 * granting it triggers nothing here.
 */
package com.dormelin.weeye.view.activity.device;

import com.fenrofen.base.common.PermissionCallBack;
import com.fenrofen.base.util.CommonUtils;
import com.dormelin.weeye.R;

class SingleVideoPlayActivity$8 implements PermissionCallBack {
    final /* synthetic */ SingleVideoPlayActivity activity;

    SingleVideoPlayActivity$8(SingleVideoPlayActivity activity) {
        this.activity = activity;
    }

    public void permissionGranted() {
    }

    /**
     * Shows the same toast on each denial, with no retry or further prompt.
     */
    public void permissionDenied() {
        CommonUtils.showToast(R.string.toast_need_permission);
    }
}
