/*
 * Permission callback whose only visible effect is a toast, shown when the user denies the
 * request; the granted branch does nothing.
 */
package com.dormelin.weeye.view.activity.device;

import com.fenrofen.base.common.PermissionCallBack;
import com.fenrofen.base.util.CommonUtils;
import com.dormelin.weeye.R;

class SingleVideoPlayActivity$9 implements PermissionCallBack {
    final /* synthetic */ SingleVideoPlayActivity activity;

    SingleVideoPlayActivity$9(SingleVideoPlayActivity activity) {
        this.activity = activity;
    }

    public void permissionGranted() {
    }

    /**
     * Each denial shows this toast; nothing else happens, so the caller gets no signal.
     */
    public void permissionDenied() {
        CommonUtils.showToast(R.string.toast_need_permission);
    }
}
