/*
 * The picker's month turned on a device with events (evt >= 1): the cloud's days of that month with
 * unread events (result.msg, "yyyyMMdd") join the days already marked, and the open picker shows them.
 */
package com.dormelin.weeye.view.fragment

import com.fenrofen.sdk.callback.IBaseModelCallback
import com.fenrofen.sdk.http.ResponseData
import com.fenrofen.sdk.json.BaseJSONObject

class AlertRedCallback(private val mergedList: MutableSet<String>, private val fragment: PetFeedFragment) : IBaseModelCallback<ResponseData?> {
    override fun onSuccess(data: ResponseData?) {
        val days = data?.let { BaseJSONObject(it.result).optBaseJSONObject("result")?.optBaseJSONArray("msg") }
        if (days != null) {
            for (i in 0 until days.length()) {
                mergedList.add(days[i].toString())
            }
        }
        fragment.mCalendarDialog?.updateDotList(mergedList.toList())
    }

    // The picker keeps the days it already has.
    override fun onFailed(code: Int, errorMsg: String?) {}
}
