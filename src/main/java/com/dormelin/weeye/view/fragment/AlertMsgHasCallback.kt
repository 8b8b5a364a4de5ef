/*
 * The picker's month turned on a device without events: the cloud's days with alarm messages
 * ("yyyyMMdd") join the days already marked, and the open picker shows them.
 */
package com.dormelin.weeye.view.fragment

import com.fenrofen.sdk.callback.IBaseModelCallback

class AlertMsgHasCallback(private val mergedList: MutableSet<String>, private val fragment: PetFeedFragment) : IBaseModelCallback<List<String>?> {
    override fun onSuccess(data: List<String>?) {
        if (data != null) {
            mergedList.addAll(data)
        }
        fragment.mCalendarDialog?.updateDotList(mergedList.toList())
    }

    // The picker keeps the days it already has.
    override fun onFailed(code: Int, errorMsg: String?) {}
}
