/*
 * Shows a device's time-lapse list, taken from the arguments, in a RecyclerView built in code. The
 * adapter's item callback checks adapter.isEdit. If it is set, the callback deletes the video; if
 * not, it opens PhotographyVideoInfoActivity. isEdit is driven by RxBus EditState events, filtered
 * by the tag passed to newInstance. The subscription is made in onCreateView and disposed in
 * onDestroyView.
 */
package com.dormelin.weeye.view.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dormelin.weeye.R
import com.dormelin.weeye.view.activity.setting.photography.PhotographyVideoInfoActivity
import com.dormelin.weeye.view.activity.setting.photography.PhotographyViewModel
import com.dormelin.weeye.view.activity.setting.photography.TimeLapseVideoAdapter
import com.fenrofen.base.common.RxBus
import com.fenrofen.base.common.RxEvent
import com.fenrofen.base.util.ToastUtils
import com.fenrofen.sdk.FenrofenUser
import com.fenrofen.sdk.bean.TimeLapseRecordingInfo
import com.fenrofen.sdk.callback.ISetDeviceParamsCallback
import com.fenrofen.sdk.utils.SdkCacheUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.io.Serializable

/**
 * One device's time-lapse videos (the album page hosts it). A tap shows a video's details; while
 * the album is in edit mode (RxEvent.EditState of this fragment's tag) a tap deletes the video
 * from the camera's SD card, and the album then tells its opener to reload.
 */
class TimeLapseVideoFragment : Fragment() {
    /**
     * Matched against EditState.tag, so a page reacts only to edit events meant for it. It is 0
     * when there are no arguments.
     */
    private var editTag = 0
    /**
     * Replaced by the list from the arguments. It stays empty when that list is missing or is not
     * a list.
     */
    private var data: MutableList<TimeLapseRecordingInfo> = ArrayList()
    private lateinit var adapter: TimeLapseVideoAdapter
    private var editDisposable: Disposable? = null

    companion object {
        fun newInstance(tag: Int, deviceId: String, data: MutableList<TimeLapseRecordingInfo>): TimeLapseVideoFragment {
            return TimeLapseVideoFragment().apply {
                arguments = Bundle().apply {
                    putInt("tag", tag)
                    putString("deviceID", deviceId)
                    // Wrapping the list in an ArrayList makes the argument Serializable, whatever
                    // list type the caller passed.
                    putSerializable("videoList", ArrayList(data) as Serializable)
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        editTag = arguments?.getInt("tag") ?: 0
        @Suppress("UNCHECKED_CAST")
        (arguments?.getSerializable("videoList") as? MutableList<TimeLapseRecordingInfo>)?.let { data = it }
        val viewModel = ViewModelProvider(this)[PhotographyViewModel::class.java]
        // The callback reads adapter only when a row is tapped, by which time the lateinit field
        // is set.
        adapter = TimeLapseVideoAdapter(data, viewModel) { info ->
            if (adapter.isEdit) delete(info) else startActivity(
                Intent(requireContext(), PhotographyVideoInfoActivity::class.java)
                    .putExtra("TimeLapseRecordingInfo", info))
        }
        // Events are observed on the main thread because changing isEdit changes the adapter.
        editDisposable = RxBus.getInstance().toObservable(RxEvent.EditState::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { if (it.tag == editTag) adapter.isEdit = it.isShow }
        return RecyclerView(requireContext()).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@TimeLapseVideoFragment.adapter
        }
    }

    private fun delete(info: TimeLapseRecordingInfo) {
        // On success SdkCacheUtil's isComStatus flag is set to true before the row is removed.
        FenrofenUser.getInstance().deleteTimeLapseVideo(info.id, object : ISetDeviceParamsCallback {
            override fun onSuccess() {
                SdkCacheUtil.getInstance().isComStatus = true
                // indexOf uses equality. If the item is no longer in the list it returns -1, and
                // nothing is removed.
                val position = data.indexOf(info)
                if (position >= 0) {
                    data.removeAt(position)
                    adapter.notifyItemRemoved(position)
                }
            }

            override fun onFailed(errorCode: Int, errorMsg: String?) {
                // On failure the row stays and only a toast is shown.
                ToastUtils.showToast(requireContext(), R.string.toast_fail)
            }
        })
    }

    override fun onDestroyView() {
        // Disposing here stops bus events from reaching an adapter whose view is gone.
        // onCreateView subscribes again each time the view is created.
        editDisposable?.dispose()
        super.onDestroyView()
    }
}
