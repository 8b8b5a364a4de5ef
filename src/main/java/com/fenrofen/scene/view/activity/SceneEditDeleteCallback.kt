/*
 * Handles the result of deleting a scene from the edit screen. On success it shows a toast,
 * dismisses the dialog, posts refresh events and ends the edit. On failure it only shows the error
 * and dismisses the dialog, so the editor stays open.
 */
package com.fenrofen.scene.view.activity

import android.content.DialogInterface
import com.fenrofen.base.common.RxBus
import com.fenrofen.base.common.RxEvent
import com.fenrofen.base.util.ToastUtils
import com.fenrofen.scene.R
import com.fenrofen.scene.callback.ISceneEmptyResultCallback

class SceneEditDeleteCallback(private val dialog: DialogInterface, private val editActivity: SceneEditActivity) : ISceneEmptyResultCallback {

    override fun onSuccess() {
        ToastUtils.getInstance().showToast(R.string.toast_delete_success)
        dialog.dismiss()
        // The second argument is 1 when isAutoCondition is set and 0 otherwise. Only the 0 case
        // also posts a home scene refresh.
        RxBus.getInstance().post(RxEvent.RefreshScene(true, if (editActivity.isAutoCondition) 1 else 0))
        if (!editActivity.isAutoCondition) {
            RxBus.getInstance().post(RxEvent.RefreshHomeScene(true))
        }
        editActivity.finishEdit()
    }

    override fun onError(code: String, error: String) {
        ToastUtils.getInstance().showToast(error)
        dialog.dismiss()
    }
}
