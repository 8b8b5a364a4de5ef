/*
 * Builds a cloud playback screen with a row of feature buttons, a date label and an alarm-message
 * list whose items seek the cloud video to each message's time. initAlarmMsgView connects two
 * adapters to one AlarmMsgLoader: the fragment's own alarmMsgAdapter and the adapter held by the
 * PlaybackCloudControlMode that presenter.getPlayVideoMode(2) returns. Refresh and load-more
 * gestures ask the loader for data. Its listener rebuilds the fragment adapter's list, then hands
 * that list and the same load-more state to the mode's adapter. refreshAlarmMsgList rebuilds the
 * request filters from the presenter before each refresh, and it does nothing until
 * initAlarmMsgView has created the loader. The loader receives mode 2 when the cloud mode reports
 * isNewCloudVersion, and 1 otherwise.
 */
package com.dormelin.weeye.view.fragment

import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenrofen.base.util.FileUtil
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter
import com.fenrofen.base.view.recyclerview.BaseViewHolder
import com.fenrofen.base.view.widget.playcontrolview.BasePlayControlView
import com.fenrofen.base.view.widget.playcontrolview.PlayControlImp
import com.fenrofen.sdk.bean.DeviceAlarmMessage
import com.fenrofen.sdk.bean.VideoTimeRecord
import com.fenrofen.sdk.utils.Logger
import com.dormelin.weeye.R
import com.dormelin.weeye.play.PlaybackCloudControlMode
import com.dormelin.weeye.presenter.device.SingleVideoPlayPresenter
import com.dormelin.weeye.view.adapter.NewPlaybackCloudAlarmMsgAdapter
import com.dormelin.weeye.view.newplaycontrol.NewDeleteVideoPlayCloudControlView
import com.dormelin.weeye.view.newplaycontrol.NewDeviceAlbumCloudControlView
import com.dormelin.weeye.view.newplaycontrol.NewEmptyCloudFeatureView
import com.dormelin.weeye.view.newplaycontrol.NewRecordVideoPlayCloudControlView
import com.dormelin.weeye.view.newplaycontrol.NewScreenShotPlayCloudControlView
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class HuntPlaybackCloudFragmentNew : PlaybackCloudFragmentNew() {
    val requestData: AlarmMsgLoader.RequestData =
        AlarmMsgLoader.RequestData(0, null)

    companion object {
        // Stores the integer 2 under "type" in the arguments and sets the presenter directly. The
        // members below use presenter without null checks, so callers should pass a non-null
        // presenter.
        fun newCloudInstance(presenter: SingleVideoPlayPresenter?): HuntPlaybackCloudFragmentNew {
            val fragment = HuntPlaybackCloudFragmentNew()
            fragment.setPresenter(presenter)
            val bundle = Bundle()
            bundle.putSerializable("type", 2)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_playback_cloud_hunt
    }

    /**
     * Fills cloudFeaturesLl with four feature buttons and then pads the row with filler views so
     * the count is a multiple of five.
     */
    override fun initCloudFeatureViews(imp: PlayControlImp) {
        // A devTypeID of 3 selects BABY_MONITOR style for the four real buttons. Every other id
        // uses NORMAL.
        val viewStyle: BasePlayControlView.ViewStyle =
            if (presenter.cameraInfo.devTypeID == 3) BasePlayControlView.ViewStyle.BABY_MONITOR else BasePlayControlView.ViewStyle.NORMAL
        featuresViews = ArrayList()
        featuresViews.add(NewScreenShotPlayCloudControlView(context, viewStyle, imp))
        featuresViews.add(NewRecordVideoPlayCloudControlView(context, viewStyle, imp))
        featuresViews.add(NewDeviceAlbumCloudControlView(context, viewStyle, imp))
        // The delete control is kept in its own field as well as being added to featuresViews.
        deleteVideoPlayCloudControlView = NewDeleteVideoPlayCloudControlView(context, viewStyle, imp)
        featuresViews.add(deleteVideoPlayCloudControlView)

        // 占位view
        if (featuresViews != null && !featuresViews.isEmpty()) {
            // Number of fillers needed to reach the next multiple of five. With 4 views, 4 % 5 =
            // 4, so 5 - 4 = 1 filler is added, giving 5. With exactly 5 or 10 views, none are
            // added.
            var emptyViewCount = featuresViews.size % 5
            if (emptyViewCount != 0) {
                emptyViewCount = 5 - featuresViews.size % 5
            } else {
                emptyViewCount = 0
            }
            for (i in 0 until emptyViewCount) {
                // Fillers always use NORMAL style, whatever viewStyle is, and receive the fragment
                // itself as their PlayControlImp rather than imp.
                featuresViews.add(NewEmptyCloudFeatureView(context, BasePlayControlView.ViewStyle.NORMAL, this as PlayControlImp))
            }

            // One LayoutParams with width 0 and weight 1 is shared by every child, so N children
            // each take 1/N of the row. With five views, each gets a fifth.
            val lp = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
            var i = 0
            val size = featuresViews.size

            while (i < size) {
                cloudFeaturesLl.addView(featuresViews?.get(i), lp)
                ++i
            }
        }
    }

    override fun updateCurDate(date: Date) {
        // A new formatter is built on each call, so the label always uses the current default
        // locale in yyyy-MM-dd form.
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val dateStr = format.format(date)
        curAlarmMsgDateTv.text = dateStr
    }

    /**
     * Sets up the fragment's alarm list, the swipe and load-more handlers, the item clicks, a new
     * AlarmMsgLoader and the mode adapter's styling and clicks. Handlers on the fragment adapter
     * read alarmMsgLoader, which is assigned further down, so they only work once this method has
     * finished.
     */
    override fun initAlarmMsgView() {
        alarmMsgRecyclerView.layoutManager = LinearLayoutManager(context)

        val cameraInfo = presenter.cameraInfo
        // The fragment adapter is created and styled only on the first call. The empty view,
        // binding and listeners below are applied again on every call.
        if (alarmMsgAdapter == null) {
            alarmMsgAdapter = NewPlaybackCloudAlarmMsgAdapter(
                presenter.cameraInfo,
                presenter
            )
            (alarmMsgAdapter as NewPlaybackCloudAlarmMsgAdapter).setLayoutResId(R.layout.item_playback_cloud_alarm_msg_new)
            (alarmMsgAdapter as NewPlaybackCloudAlarmMsgAdapter).setTimeColor(
                resources.getColor(R.color.white),
                resources.getColor(R.color.color_main)
            )
            (alarmMsgAdapter as NewPlaybackCloudAlarmMsgAdapter).setTypeColor(
                resources.getColor(R.color.color_white_alpha_60),
                resources.getColor(R.color.color_main)
            )
        }
        // Inflated without a parent and shown by the adapter when its list is empty.
        val emptyView = layoutInflater.inflate(R.layout.empty_view, null)
        val tipView = emptyView.findViewById<TextView>(R.id.tv_empty_view_tip)
        tipView.setText(R.string.com_nodata)
        alarmMsgAdapter?.setEmptyView(emptyView)
        alarmMsgAdapter?.bindToRecyclerView(alarmMsgRecyclerView)
        swipeRefreshLayout.setColorSchemeColors(resources.getColor(R.color.color_main))
        // 下拉刷新
        swipeRefreshLayout.setOnRefreshListener {
            // A pull-to-refresh reloads using the mode adapter's data list. It only stops the
            // spinner when the mode has no adapter.
            val curPlayCloudListMode = presenter.getPlayVideoMode(2) as PlaybackCloudControlMode
            val cloudAdapter = curPlayCloudListMode.getNewPlaybackCloudAlarmMsgAdapter()
            if (null != cloudAdapter) {
                alarmMsgLoader!!.refresh(
                    if (curPlayCloudListMode.isNewCloudVersion) 2 else 1,
                    cloudAdapter.data
                )
            } else {
                swipeRefreshLayout.isRefreshing = false
            }
        }
        // 上拉加载
        alarmMsgAdapter?.setOnLoadMoreListener({
            // Load-more follows the same path as refresh but calls loadMore. It also passes the
            // mode adapter's data, not the fragment adapter's.
            val curPlayCloudListMode = presenter.getPlayVideoMode(2) as PlaybackCloudControlMode
            val cloudAdapter = curPlayCloudListMode.getNewPlaybackCloudAlarmMsgAdapter()
            if (null != cloudAdapter) {
                alarmMsgLoader!!.loadMore(
                    if (curPlayCloudListMode.isNewCloudVersion) 2 else 1,
                    cloudAdapter.data
                )
            }
        }, alarmMsgRecyclerView)
        alarmMsgAdapter?.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener<DeviceAlarmMessage> {
            override fun onItemClick(
                adapter: BaseQuickAdapter<DeviceAlarmMessage, out BaseViewHolder>,
                view: View,
                position: Int
            ) {
                // A fragment list click first checks the item's image, then the new-cloud rules,
                // then parses the time and seeks.
                val message: DeviceAlarmMessage = alarmMsgAdapter!!.getItem(position)
                // When FileUtil.isDecError reports the first image URL, a key-input dialog opens
                // for that position and no seek happens.
                if (FileUtil.isDecError(message.imageUrl1)) {
                    showInputKeyDialog(position)
                    return
                }
                val playVideoMode = presenter.getPlayVideoMode(2)
                val cloudMode = playVideoMode as PlaybackCloudControlMode
                // In new-cloud mode, a message with an empty or null videoUrl and a storageType
                // other than "1" is ignored.
                if (cloudMode.isNewCloudVersion && (message.videoUrl.isNullOrEmpty() && "1" != message.storageType)) {
                    return
                }
                val createDate = message.createDate
                try {
                    // createDate is split on spaces, and the second part is split on colons. For a
                    // time part "07:05:30" this gives hour 7, minute 5 and second 30. With fewer
                    // than two space parts nothing happens. With fewer than three colon parts or a
                    // non-numeric field, the exception is caught and printed, and no seek occurs.
                    val dateArray = createDate.split(" ".toRegex()).dropLastWhile { it.isEmpty() }
                        .toTypedArray()
                    if (dateArray.size >= 2) {
                        val hour: Int = dateArray[1].split(":".toRegex()).dropLastWhile { it.isEmpty() }
                            .toTypedArray()[0].toInt()
                        val minute: Int = dateArray[1].split(":".toRegex()).dropLastWhile { it.isEmpty() }
                            .toTypedArray()[1].toInt()
                        val second: Int = dateArray[1].split(":".toRegex()).dropLastWhile { it.isEmpty() }
                            .toTypedArray()[2].toInt()
                        viewCallback.videoViewStatus(0)
                        cloudMode.seekVideo(false, hour, minute, second)
                        // Only the start hour, minute and second are set. This record becomes the
                        // adapter's selected entry, followed by a full redraw.
                        val videoTimeRecord: VideoTimeRecord = VideoTimeRecord()
                        videoTimeRecord.StartHour = hour
                        videoTimeRecord.StartMinute = minute
                        videoTimeRecord.StartSecond = second
                        alarmMsgAdapter!!.setSelectVideoRec(videoTimeRecord)
                        alarmMsgAdapter!!.notifyDataSetChanged()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })

        // A new loader is built from the camera's evt, device id and NVR channel id on each call,
        // replacing any earlier one.
        alarmMsgLoader =
            AlarmMsgLoader(
                cameraInfo.getEvt(),
                cameraInfo.getDeviceID(),
                cameraInfo.getNvrChannelId(),
                object : AlarmMsgLoader.LoadListener {
                    override fun onSuccess(
                        isLoadMore: Boolean,
                        isEnd: Boolean,
                        requestData: AlarmMsgLoader.RequestData,
                        msgs: List<DeviceAlarmMessage>
                    ) {
                        // The parameters are copied into vars so that the filtering below can
                        // overwrite the message list and the load-more flags.
                        var msgs = msgs
                        var isLoadMore = isLoadMore
                        var isEnd = isEnd
                        swipeRefreshLayout.isRefreshing = false
                        val curPlayCloudListMode = presenter.getPlayVideoMode(2) as PlaybackCloudControlMode
                        val list = alarmMsgAdapter!!.data
                        /*当前请求获取的数量*/
                        val requestMsgCount = msgs.size
                        Logger.i(
                            "alarmMsgLoader onSuccess:",
                            requestMsgCount.toString() + " " + isLoadMore + " " + isEnd + " " + curPlayCloudListMode.isNewCloudVersion
                        )
                        // In new-cloud mode the list is cleared and refilled with every returned
                        // message, so each callback replaces the list rather than appending to it.
                        if (curPlayCloudListMode.isNewCloudVersion) {
                            list.clear()
                            if (msgs.size > requestMsgCount) {
                                isLoadMore = true
                                isEnd = true
                            }
                            list.addAll(msgs)
                        } else {
                            list.clear()
                            // In the older mode, when getNdr for the camera is below 1, messages
                            // whose imageAlertType is 6 are dropped before handleMsgs runs.
                            if (!msgs.isEmpty() && getNdr(presenter.cameraInfo) < 1) {
                                val cloudMsgList: MutableList<DeviceAlarmMessage> = ArrayList()
                                for (i in msgs.indices) {
                                    Logger.i("handleMsgs2", msgs[i].createDate + " " + msgs[i].imageAlertType)
                                    if (msgs[i].imageAlertType == 6) {
                                        continue
                                    }
                                    cloudMsgList.add(msgs[i])
                                }
                                msgs = cloudMsgList
                            }
                            // If handleMsgs returns fewer messages than it received, both flags
                            // are forced to true so load-more ends. For example, 20 messages in
                            // and 18 out leads to loadMoreEnd.
                            val msgList = handleMsgs(msgs)
                            if (msgs.size > msgList.size) {
                                isLoadMore = true
                                isEnd = true
                            }
                            list.addAll(msgList)
                        }
                        alarmMsgAdapter!!.notifyDataSetChanged()
                        // Maps the flags to the adapter's footer state: load-more and end calls
                        // loadMoreEnd, load-more without end calls loadMoreComplete, and a plain
                        // refresh calls resetLoadMore.
                        if (isLoadMore) {
                            if (isEnd) {
                                alarmMsgAdapter!!.loadMoreEnd()
                            } else {
                                alarmMsgAdapter!!.loadMoreComplete()
                            }
                        } else {
                            alarmMsgAdapter!!.resetLoadMore()
                        }
                        // The mode adapter receives the fragment adapter's list through setNewData
                        // and the same footer state, so both lists show the same messages.
                        val cloudAdapter = curPlayCloudListMode.getNewPlaybackCloudAlarmMsgAdapter()
                        if (null != cloudAdapter) {
                            cloudAdapter.setNewData(list)
                            cloudAdapter.notifyDataSetChanged()
                            if (isLoadMore) {
                                if (isEnd) {
                                    cloudAdapter.loadMoreEnd()
                                } else {
                                    cloudAdapter.loadMoreComplete()
                                }
                            } else {
                                cloudAdapter.resetLoadMore()
                            }
                        }
                    }

                    override fun onError(
                        isLoadMore: Boolean,
                        requestData: AlarmMsgLoader.RequestData,
                        errorCode: Int,
                        msg: String
                    ) {
                        // On failure the spinner stops, both adapters mark load-more as failed,
                        // and the loader's message is shown as a toast.
                        swipeRefreshLayout.isRefreshing = false
                        alarmMsgAdapter!!.loadMoreFail()
                        viewCallback.showPlayToast(msg)
                        val curPlayCloudListMode = presenter.getPlayVideoMode(2) as PlaybackCloudControlMode
                        val cloudAdapter = curPlayCloudListMode.getNewPlaybackCloudAlarmMsgAdapter()
                        if (null != cloudAdapter) {
                            cloudAdapter.loadMoreFail()
                        }
                    }
                })

        curAlarmMsgDateTv.setOnClickListener { showCalendarView() }
        val curPlayCloudListMode = presenter.getPlayVideoMode(2) as PlaybackCloudControlMode
        // The mode adapter is styled each time this method runs. The colors are skipped when
        // context is null.
        val cloudAdapter = curPlayCloudListMode.getNewPlaybackCloudAlarmMsgAdapter()
        if (null != cloudAdapter) {
            cloudAdapter.setLayoutResId(R.layout.item_playback_cloud_alarm_msg_new)
            context?.apply {
                val resources: Resources = this.resources
                cloudAdapter.setTimeColor(
                    resources.getColor(R.color.white),
                    resources.getColor(R.color.color_main)
                )
                cloudAdapter.setTypeColor(
                    resources.getColor(R.color.color_white_alpha_60),
                    resources.getColor(R.color.color_main)
                )
            }


            // 在recycleView的item上点击跳到具体的时间去播放
            cloudAdapter.setOnItemClickListener { adapter, view, position ->
                val message: DeviceAlarmMessage = cloudAdapter.getItem(position)
                if (FileUtil.isDecError(message.imageUrl1)) {
                    showInputKeyDialog(position)
                    return@setOnItemClickListener
                }
                // The mode adapter's click mirrors the fragment handler but goes through the
                // mode's controlCallback and viewCallback instead of the fragment's presenter and
                // viewCallback. The dialog position refers to cloudAdapter's items.
                val playVideoMode =
                    curPlayCloudListMode.controlCallback.getPlayVideoMode(2)
                val cloudMode = playVideoMode as PlaybackCloudControlMode
                if (cloudMode.isNewCloudVersion && (message.videoUrl.isNullOrEmpty() && "1" != message.storageType)) {
                    return@setOnItemClickListener
                }
                val createDate = message.createDate
                try {
                    val dateArray = createDate.split(" ".toRegex()).dropLastWhile { it.isEmpty() }
                        .toTypedArray()
                    if (dateArray.size >= 2) {
                        val hour: Int =
                            dateArray[1].split(":".toRegex()).dropLastWhile { it.isEmpty() }
                                .toTypedArray()[0].toInt()
                        val minute: Int =
                            dateArray[1].split(":".toRegex()).dropLastWhile { it.isEmpty() }
                                .toTypedArray()[1].toInt()
                        val second: Int =
                            dateArray[1].split(":".toRegex()).dropLastWhile { it.isEmpty() }
                                .toTypedArray()[2].toInt()
                        curPlayCloudListMode.viewCallback.videoViewStatus(0)
                        cloudMode.seekVideo(false, hour, minute, second)
                        val videoTimeRecord: VideoTimeRecord = VideoTimeRecord()
                        videoTimeRecord.StartHour = hour
                        videoTimeRecord.StartMinute = minute
                        videoTimeRecord.StartSecond = second
                        cloudAdapter.setSelectVideoRec(videoTimeRecord)
                        cloudAdapter.notifyDataSetChanged()
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * After the base class runs, the album and delete controls are activated. Every other feature
     * view, including the fillers, is invalidated.
     */
    override fun invalidAllView() {
        super.invalidAllView()
        for (i in featuresViews.indices) {
            if (featuresViews[i] is NewDeviceAlbumCloudControlView) {
                (featuresViews[i] as NewDeviceAlbumCloudControlView).activationView()
            } else if (featuresViews[i] is NewDeleteVideoPlayCloudControlView) {
                (featuresViews[i] as NewDeleteVideoPlayCloudControlView).activationView()
            } else {
                featuresViews[i].invalidView()
            }
        }
    }

    // 选择视频日历
    override fun showCalendarView() {
        // Passes mType to the presenter's calendar.
        presenter.showCalendarNew(mType)
    }

    override fun refreshAlarmMsgList() {
        // Returns without action when the fragment is detached or before initAlarmMsgView has
        // created the loader.
        if (isDetached || null == alarmMsgLoader) {
            return
        }
        // A fresh request object is built on every refresh, so filters from an earlier refresh
        // never carry over.
        val requestData = AlarmMsgLoader.RequestData(
            0,
            null,
            null,
            null
        )
        // An event type of -1 leaves msgTypeArr unset. Otherwise it becomes a one-element array.
        if (presenter.getCurEventType() != -1) {
            requestData.msgTypeArr = intArrayOf(presenter.getCurEventType())
        }
        // An empty AI type list leaves aiTypeArr unset.
        if (!presenter.curAiTypeList.isEmpty()) {
            requestData.aiTypeArr = presenter.curAiTypeList.toIntArray()
        }
        alarmMsgLoader!!.setRequestData(requestData)
        // The spinner is turned on here and turned off by the loader's onSuccess or onError.
        swipeRefreshLayout.isRefreshing = true
        val curPlayCloudListMode =
            presenter.getPlayVideoMode(2) as PlaybackCloudControlMode
        // Unlike pull-to-refresh, this passes the fragment adapter's data list. The non-null
        // loader checked above means initAlarmMsgView has already created that adapter.
        val cloudAdapter = alarmMsgAdapter
        alarmMsgLoader!!.refresh(if (curPlayCloudListMode.isNewCloudVersion) 2 else 1,
            cloudAdapter!!.data)
    }
}
