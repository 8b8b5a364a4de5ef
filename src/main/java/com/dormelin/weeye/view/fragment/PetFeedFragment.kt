/*
 * Drives the pet-feeder tab of the single-camera live screen: it puts the feeder control buttons
 * into the host activity's menu row and lists one day's event records merged with the rest of
 * today's feed plan. It also handles adding a meal, pet call sounds, desiccant and empty-food
 * warnings, and the time-album (vlog) strip. onCreateView inflates the binding and runs initview,
 * which wires an AlarmMsgLoader; the loader's success callback stores the alarm list and rebuilds
 * the record list through getPetFeedList. The category tabs, the calendar picker and RxBus
 * FeedUpdateData events change requestData or currentCalendar and then trigger the refresh layout,
 * whose listener hands them back to the loader. Callbacks that update the sound list or album
 * adapter post messages to mHandler, and onDestroyView disposes the RxBus subscription and cancels
 * the loader.
 */
package com.dormelin.weeye.view.fragment

import android.app.Dialog
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.reflect.TypeToken
import com.fenrofen.base.common.RxBus
import com.fenrofen.base.common.RxEvent
import com.fenrofen.base.entity.app_bean.AiAnalyzeProjectBean
import com.fenrofen.base.entity.app_bean.VlogListBean
import com.fenrofen.base.util.AppUtil
import com.fenrofen.base.util.CommonUtils
import com.fenrofen.base.util.CustomUiManager
import com.fenrofen.base.util.DialogUtils
import com.fenrofen.base.util.FileUtil
import com.fenrofen.base.util.GsonUtil
import com.fenrofen.base.util.NoDoubleClickUtil
import com.fenrofen.base.util.StringUtil as StrUtil
import com.fenrofen.base.util.TimeUtil
import com.fenrofen.base.util.ToastUtils
import com.fenrofen.base.util.db.AlertMsgDb
import com.dormelin.weeye.utils.CloudVideoCacheUtil
import com.fenrofen.base.view.dialog.BottomDialogView
import com.fenrofen.base.view.dialog.FeedAddMealDialogView
import com.fenrofen.base.view.widget.CalendarDialogNew
import com.fenrofen.base.view.widget.playcontrolview.BaseFeedPlayControlView
import com.fenrofen.base.view.widget.playcontrolview.PlayControlImp
import com.fenrofen.base.view.widget.playcontrolview.PlayControlViewUtil
import com.fenrofen.base.view.widget.playcontrolview.feedplaycontrol.PetAddMealView
import com.fenrofen.base.view.widget.playcontrolview.feedplaycontrol.PetBellIntercomView
import com.fenrofen.sdk.FenrofenUser
import com.fenrofen.sdk.bean.CameraInfo
import com.fenrofen.sdk.bean.DeviceAlarmMessage
import com.fenrofen.sdk.bean.PetFeedListData
import com.fenrofen.sdk.bean.PetTodayFeedPlanData
import com.fenrofen.sdk.bean.VoicePetMailInfo
import com.fenrofen.sdk.callback.IBaseModelCallback
import com.fenrofen.sdk.callback.ISetDeviceParamsCallback
import com.fenrofen.sdk.callback.IStringResultCallback
import com.fenrofen.sdk.http.ResponseData
import com.fenrofen.sdk.json.BaseJSONArray
import com.fenrofen.sdk.json.BaseJSONObject
import com.fenrofen.sdk.utils.JsonUtil
import com.fenrofen.sdk.utils.Logger
import com.fenrofen.sdk.utils.MMKVUtil
import com.fenrofen.sdk.utils.FenrofenDeviceUtil
import com.fenrofen.sdk.utils.SdkUtils
import com.dormelin.utils.FenrofenFFmpeg
import com.dormelin.weeye.R
import com.dormelin.weeye.databinding.FragmentPetFeedBinding
import com.dormelin.weeye.presenter.device.SingleVideoPlayPresenter
import com.dormelin.weeye.view.activity.device.SingleVideoPlayActivity
import com.dormelin.weeye.view.activity.setting.DesiccantActivity
import com.dormelin.weeye.view.activity.setting.PetAlbumInfoActivity
import com.dormelin.weeye.view.activity.setting.PetFeedSoundActivity
import com.dormelin.weeye.view.activity.setting.PetVlogActivity
import com.dormelin.weeye.view.adapter.AlertMsgDateAdapter
import com.dormelin.weeye.view.adapter.PetRecordInfoAdapter
import com.dormelin.weeye.view.adapter.PetRecordTypeAdapter
import com.dormelin.weeye.view.adapter.PetSoundListSelectAdapter
import com.dormelin.weeye.view.adapter.PetTimeAlbumAdapter
import com.dormelin.weeye.view.fragment.AlarmMsgLoader.RequestData

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Calendar.DAY_OF_MONTH
import java.util.Calendar.JANUARY
import java.util.Calendar.MONTH
import java.util.Calendar.YEAR
import java.util.Date
import java.util.HashSet
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

import org.json.JSONException

/**
 * presenter must already be set, as newInstance does, before onCreateView runs, because initview
 * and most helpers dereference presenter.cameraInfo directly.
 */
class PetFeedFragment : LiveFragment() {
    private lateinit var binding: FragmentPetFeedBinding
    /**
     * Lock that allows only one call sound at a time: a sound-list tap sets it true, and the
     * GET_VOICE_LIST_PLAY message posted 10 seconds later clears it.
     */
    private var isPlaying = false
    /**
     * Rebuilt on every startPetAddMeal call after the old one is dismissed, so at most one meal
     * dialog exists; setPetFeed2 closes it only on success.
     */
    private var addMealDialog: FeedAddMealDialogView? = null
    private var alarmMsgLoader: AlarmMsgLoader? = null
    /**
     * Subscription to RxBus FeedUpdateData events; disposed in onDestroyView so a late event
     * cannot reach a binding whose view is gone.
     */
    private var updateDisposable: Disposable? = null

    // 事件类型组
    private val msgTypeArr0 = intArrayOf(18, 47, 42, 43, 44, 45, 46)
    /**
     * The one-code and five-code arrays each hold part of msgTypeArr0; getPetFeedList compares
     * requestData.eventTypeArr with them by content, not by reference.
     */
    private val msgTypeArr1 = intArrayOf(18)
    private val msgTypeArr2 = intArrayOf(47)
    private val msgTypeArr3 = intArrayOf(42, 43, 44, 45, 46)
    /**
     * Current record filter: replaced by a new RequestData holding the chosen code array whenever
     * a tab or day changes, and handed to the loader in the refresh listener.
     */
    private var requestData = RequestData(0, null, null, msgTypeArr0)

    /**
     * Filled in asynchronously by getAiProjects from onResume, which runs after onCreateView, so
     * the first tab list is built with false; a later change only shows up when the device-info
     * callback rebuilds the tab labels.
     */
    private var isOpenAi = false
    private var petSoundListDialogView: BottomDialogView? = null
    private var petSoundListSelectAdapter: PetSoundListSelectAdapter? = null
    private var petTimeAlbumAdapter: PetTimeAlbumAdapter? = null
    /**
     * Holds at most maxVlog entries; getVlogList fills it across one or two months and counts
     * additions in sizeVlog.
     */
    private val timeAlbumList: MutableList<VlogListBean.TimeTrajectoryDTO> = ArrayList()
    private var sizeVlog = 0
    private val maxVlog = 4

    /**
     * Opened lazily on the first getHasMsgDays call.
     */
    private var alertMsgDb: AlertMsgDb? = null

    // 宠物类别集合
    private val petTypeList: MutableList<String> = ArrayList()

    // 宠物记录集合
    private val petFeedList: MutableList<PetFeedListData> = ArrayList()

    private var petRecordTypeAdapter: PetRecordTypeAdapter? = null
    private var petRecordInfoAdapter: PetRecordInfoAdapter? = null

    /**
     * Latest page list from the loader; it is passed back into refresh and loadMore and keeps its
     * old value when the loader reports a null list.
     */
    private var deviceAlarmMessageList: List<DeviceAlarmMessage> = ArrayList()
    /**
     * Rebuilt from cachedDeviceParams.newTodayFeedPlan each time today's records are shown; if
     * that field is null, the previously parsed plan is reused.
     */
    private var petTodayFeedPlanDataList: List<PetTodayFeedPlanData> = ArrayList()
    /**
     * PTZ panel looked up in the host activity; showPtzControlView slides it up and the
     * iv_cloud_down button slides it away.
     */
    private var rl_cloud_control_feed:View? = null

    /**
     * Both dialogs are built once and reused; a null result from DialogUtils is simply not shown.
     */
    private var foodEmptyDialog: Dialog? = null
    private var timeAlbumDialog: Dialog? = null
    private var alertMsgDateAdapter: AlertMsgDateAdapter? = null

    /**
     * Replaced only by a non-empty server list; entries flagged canNotDelete get a localized name
     * in mHandler.
     */
    private var totalVoiceList: List<VoicePetMailInfo.VoiceMailsDTO> = ArrayList()
    private val GET_VOICE_LIST_SUCCESS = 1001
    private val GET_VOICE_LIST_PLAY = 1002
    private val MSG_VLOG_SUCCESS: Int =1003

    /**
     * Returns before wiring anything when camera info or cached params are missing, leaving the
     * adapters and loader null so later calls through ?. do nothing.
     */
    private fun initview() {
        if (presenter.cameraInfo == null || presenter.cachedDeviceParams == null) {
            return
        }
        initFeaturesView()
        // Labels without counts; the device-info callback below rebuilds them with counts once the
        // loader reports totals.
        petTypeList.clear()
        petTypeList.add(getString(R.string.com_all))
        petTypeList.add(getString(R.string.ai_analysis_pet))
        if (isOpenAi) {
            petTypeList.add(getString(R.string.com_eat))
        }
        petTypeList.add(getString(R.string.com_out_food))
        petRecordTypeAdapter = PetRecordTypeAdapter(petTypeList)
        petRecordTypeAdapter?.setOnItemClickListener { position: Int ->
            if (binding.smartRefreshLayout.isRefreshing) {
                return@setOnItemClickListener
            }
            petRecordTypeAdapter!!.setPosition(position)
            // Without AI the third tab is absent, so on-screen index 2 is the last tab and must
            // map to case 3; for example with tabs all, analysis, out-food, tapping index 2
            // selects msgTypeArr3.
            var pos = position
            if (pos == 2 && !isOpenAi) {
                pos = 3
            }
            when (pos) {
                0 -> requestData = RequestData(0, null, null, msgTypeArr0)
                1 -> requestData = RequestData(0, null, null, msgTypeArr1)
                2 -> requestData = RequestData(0, null, null, msgTypeArr2)
                3 -> requestData = RequestData(0, null, null, msgTypeArr3)
                else -> {}
            }
            // autoRefresh fires the OnRefreshListener set below, which passes the new requestData
            // and date to the loader.
            binding.smartRefreshLayout.autoRefresh()
        }
        binding.rvRecordType.adapter = petRecordTypeAdapter
        val linearLayoutManager = LinearLayoutManager(binding.rvRecordType.context)
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        binding.rvRecordType.layoutManager = linearLayoutManager

        petRecordInfoAdapter = PetRecordInfoAdapter(petFeedList,presenter)
        binding.rvRecordList.adapter = petRecordInfoAdapter
        binding.rvRecordList.layoutManager = LinearLayoutManager(binding.rvRecordList.context)
        // The loader is keyed by the device's evt, deviceID and nvrChannelId; its callbacks drive
        // both the spinner state and the record list rebuild.
        alarmMsgLoader = AlarmMsgLoader(
            presenter.cameraInfo.evt,
            presenter.cameraInfo.deviceID,
            presenter.cameraInfo.nvrChannelId,
            object : AlarmMsgLoader.LoadListener {
                override fun onSuccess(
                    isLoadMore: Boolean,
                    isEnd: Boolean,
                    data: RequestData?,
                    dataList: List<DeviceAlarmMessage>?
                ) {
                    // Ends whichever spinner started the load, then turns load-more off once the
                    // loader reports the end of the data.
                    if (isLoadMore) {
                        binding.smartRefreshLayout.finishLoadMore()
                    } else {
                        binding.smartRefreshLayout.finishRefresh()
                    }
                    binding.smartRefreshLayout.setEnableLoadMore(!isEnd)
                    if (dataList != null) {
                        deviceAlarmMessageList = dataList
                    }
                    // Rebuilt even when dataList was null, so the plan entries are refreshed for
                    // the current day either way.
                    getPetFeedList()
                }

                override fun onError(isLoadMore: Boolean, data: RequestData?, code: Int, msg: String?) {
                    if (isLoadMore) {
                        binding.smartRefreshLayout.finishLoadMore()
                    } else {
                        binding.smartRefreshLayout.finishRefresh()
                    }
                }
            })

        // Builds the per-tab counts from eventTypeTotalInfo: key "18" gives eatCount, "47" gives
        // taoCount, "42" to "46" are summed into feedCount, and aiCount is the total. For example
        // {"18":2,"47":1,"42":3,"45":1} gives 2, 1, 4 and 7.
        alarmMsgLoader?.setDeviceInfoCallback {
            var eatCount = 0
            var taoCount = 0
            var feedCount = 0
            var aiCount = 0
            if (it != null) {

                val eventTypeTotalInfo = it.eventTypeTotalInfo
                if (eventTypeTotalInfo != null) {
                    eatCount = eventTypeTotalInfo["18"] ?: 0
                    taoCount = eventTypeTotalInfo["47"] ?: 0
                    feedCount = (eventTypeTotalInfo["42"]?.toInt() ?: 0) + (eventTypeTotalInfo["43"]?.toInt() ?: 0) +
                            (eventTypeTotalInfo["44"]?.toInt() ?: 0) + (eventTypeTotalInfo["45"]?.toInt() ?: 0) +
                            (eventTypeTotalInfo["46"]?.toInt() ?: 0)
                    aiCount = eatCount + taoCount + feedCount
                }
            }

            petTypeList.clear()
            // Counts are appended straight after the label with no separator, and a zero count
            // appends nothing; the tab order must match the position mapping in the tab click
            // listener.
            petTypeList.add(getString(R.string.com_all) + if (aiCount > 0) aiCount.toString() else "")
            petTypeList.add(getString(R.string.ai_analysis_pet) + if (eatCount > 0) eatCount.toString() else "")
            if (isOpenAi) {
                petTypeList.add(getString(R.string.com_eat) + if (taoCount > 0) taoCount.toString() else "")
            }
            petTypeList.add(getString(R.string.com_out_food) + if (feedCount > 0) feedCount.toString() else "")
            petRecordTypeAdapter?.setListData(petTypeList)

            // Today's food figure comes from the "43-copies" key, falling back to "0" when the
            // info or key is missing.
            binding.tvTodayFood.text = if (it != null) it.eventTypeTotalInfo?.get("43-copies")?.toInt()?.toString() ?: "0" else "0"
            binding.tvTodayEat.text = taoCount.toString()
        }

        binding.ivCalendar.setOnClickListener { onSelectDateClick() }

        // Copies the selected day out of currentCalendar and the current filter into the loader,
        // then restarts from the first page.
        binding.smartRefreshLayout.setOnRefreshListener {
            alarmMsgLoader?.apply {
                setDate(currentCalendar.time)
                setRequestData(requestData)
                refresh(0, deviceAlarmMessageList)
            }
        }
        binding.smartRefreshLayout.setOnLoadMoreListener {
            alarmMsgLoader?.loadMore(0, deviceAlarmMessageList)
        }
        // Features the device lacks get their banners hidden; supported ones get click handlers,
        // and their visibility is set later by updateWarningView and showFoodDataView.
        if (FenrofenDeviceUtil.isSupportDesiccant(presenter.cameraInfo)) {
            binding.vDesiccantExpired.setOnClickListener { startActivity(DesiccantActivity::class.java) }
        } else {
            binding.vDesiccantExpired.visibility = View.GONE
        }
        if (presenter.cameraInfo.fprm > 0) {
            binding.vFoodEmpty.setOnClickListener { showFoodEmptyDialog() }
        } else {
            binding.vFoodEmpty.visibility = View.GONE
        }
        if (isSupportTimeAlbum(presenter.cameraInfo)) {
            initTimeAlbum()
        }
        // The PTZ panel and its list are looked up only when the device supports PTZ and the host
        // is SingleVideoPlayActivity; otherwise rl_cloud_control_feed stays null and
        // showPtzControlView does nothing.
        if (FenrofenDeviceUtil.isSupportPtz(presenter.cameraInfo) && activity is SingleVideoPlayActivity) {
            rl_cloud_control_feed = (activity as SingleVideoPlayActivity).findViewById("rl_cloud_control_feed")
            (activity as SingleVideoPlayActivity).findViewById<View>("iv_cloud_down")?.setOnClickListener {
                rl_cloud_control_feed?.let { it1 -> it1.slideDownHide() }
            }
            rv_cloud = (activity as SingleVideoPlayActivity).findViewById("rv_cloud_feed")
            rv_cloud?.let { initPtzPetView(context, it) }
        }
        updateWarningView()
        getAlertMsghas()

        // Events are observed on the main thread because the handler touches the refresh layout;
        // only events with needUpdate set trigger a reload.
        val observable = RxBus.getInstance().toObservable(RxEvent.FeedUpdateData::class.java)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        updateDisposable =  observable
            .subscribe {
                if (it.needUpdate){
                    binding.smartRefreshLayout.autoRefresh()
                }
            }
    }

    /**
     * Asks PlayControlViewUtil for the feeder control views and attaches the
     * BaseFeedPlayControlView ones to the host's ll_menu_feed row. When the host is a different
     * activity or the row is absent, the views are still kept in featuresViews but are not
     * attached.
     */
    private fun initFeaturesView() {
        if (presenter == null) {
            return
        }
        featuresViews = PlayControlViewUtil.getPetFeedPlayControlView(requireContext(), presenter.cameraInfo, this as PlayControlImp)
        views = ArrayList()
        if (featuresViews != null && featuresViews!!.isNotEmpty()) {
            val vParent: View? = if (activity is SingleVideoPlayActivity) {
                (activity as SingleVideoPlayActivity).findViewById("ll_menu_feed")
            } else {
                null
            }
            if (vParent == null) {
                return
            }
            // Zero width with weight 1 splits the row evenly; for example three control views each
            // get one third of the width.
            val llp = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
            for (view in featuresViews!!) {
                if (view is BaseFeedPlayControlView) {
                    (vParent as LinearLayout).addView(view, llp)
                }
            }
        }
    }

    override fun playBack() {
        super.playBack()
        (activity as SingleVideoPlayActivity?)?.setLinNtvPetFeed(1)
    }

    /**
     * After the shared invalidation, each PetBellIntercomView also gets its own invalidate2 pass;
     * onResume calls this every time the tab comes back.
     */
    override fun invalidAllView() {
        PlayControlViewUtil.invalidAllView(featuresViews)
        featuresViews!!.forEach { view ->
            if (view is PetBellIntercomView) {
                view.invalidate2()
            }
        }
    }

    override fun activationCommonView() {
        if (featuresViews != null) {
            featuresViews!!.forEach { view ->
                if (view is BaseFeedPlayControlView) {
                    view.activationView()
                }
            }
        }
    }

    override fun setVoiceTalk() {
        // The intercom control is found by its "BellIntercomView" tag; any other view type under
        // that tag is ignored.
        val featuresViewByTag = PlayControlViewUtil.getFeaturesViewByTag(featuresViews, "BellIntercomView")
        if (featuresViewByTag != null && featuresViewByTag is PetBellIntercomView) {
            featuresViewByTag.setClick()
        }
    }

    override fun setVoiceTalkView(isEnable: Boolean, isRecording: Boolean) {
        val featuresViewByTag = PlayControlViewUtil.getFeaturesViewByTag(featuresViews, "BellIntercomView")
        if (featuresViewByTag != null && featuresViewByTag is PetBellIntercomView) {
            featuresViewByTag.setTalk(isRecording)
            featuresViewByTag.setBellIntercomView(isEnable, isRecording)
        }
    }

    override fun startPetCall() {
        showSoundListDialog()
    }

    override fun startPetAddMeal() {
        // While the device sleeps, adding a meal is blocked unless CustomUiManager.isArenti is
        // true.
        if (!CustomUiManager.isArenti() && isSleep) return
        addMealDialog?.dismiss()
        addMealDialog = FeedAddMealDialogView(context
        ) { copies -> setPetFeed2(copies) }
        if (!addMealDialog!!.isShowing) addMealDialog!!.show()
    }

    /**
     * Does nothing when the host activity is finishing. The loading view stays up until the SDK
     * answers, and the meal dialog stays open on failure so the user can retry after the error
     * toast.
     */
    private fun setPetFeed2(copies: Int) {
        val activity = activity
        if (activity != null && activity.isFinishing) {
            return
        }
        presenter.view.showLoadingView(true)
        FenrofenUser.getInstance().setPetFeed2(copies, object : ISetDeviceParamsCallback {
            override fun onSuccess() {
                presenter.view.showLoadingView(false)
                addMealDialog?.dismiss()
            }

            override fun onFailed(errorCode: Int, error: String) {
                presenter.view.showLoadingView(false)
                CommonUtils.showToast(error)
            }
        })
    }

    // 获取宠物记录列表数据
    private fun getPetFeedList() {
        // Rebuilds petFeedList from scratch. For the all-codes or five-code filter on the current
        // day, it first adds plan slots later than now: at 14:30, curTime is 1430, so a "08:00"
        // slot (800) is skipped and "18:00" (1800) is added. It then adds every alarm whose
        // createDate has a time part.
        petFeedList.clear()

        // 只有是全部或者出粮才显示投食计划
        if (requestData.eventTypeArr != null && (requestData.eventTypeArr.contentEquals(msgTypeArr0) || requestData.eventTypeArr.contentEquals(msgTypeArr3))) {
            // 如果是当天，则显示投食计划中的时间
            if (TimeUtil.isToday(currentCalendar.timeInMillis)) {
                presenter?.cachedDeviceParams?.newTodayFeedPlan?.let {
                    petTodayFeedPlanDataList = JsonUtil.getPetTodayFeedPlanDatas(BaseJSONArray(it))
                }
                if (petTodayFeedPlanDataList.isNotEmpty()) {
                    val curTime = TimeUtil.toNYR(System.currentTimeMillis(), "HHmm").toInt()
                    for (petTodayFeedPlanData in petTodayFeedPlanDataList) {
                        if (petTodayFeedPlanData.time.replace(":", "").toInt() > curTime) {
                            petFeedList.add(PetFeedListData().apply {
                                time = petTodayFeedPlanData.time
                                setPetTodayFeedPlanData(petTodayFeedPlanData)
                            })
                        }
                    }
                }
            }
        }

        // 添加报警记录
        if (deviceAlarmMessageList.isNotEmpty()) {
            for (deviceAlarmMessage in deviceAlarmMessageList) {
                if (StrUtil.isNotNull(deviceAlarmMessage.createDate)) {
                    // createDate is split on spaces and its second part cut to five characters, so
                    // "<day> 09:15:42" gives the time "09:15"; values with no space are skipped.
                    val times = deviceAlarmMessage.createDate.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    if (times.size >= 2) {
                        petFeedList.add(PetFeedListData().apply {
                            time = times[1].substring(0, 5) // hh:mm:ss -> hh:mm
                            setDeviceAlarmMessage(deviceAlarmMessage)
                        })
                    }
                }
            }
        }
        // The adapter gets a sorted copy ordered by PetFeedListTimeComparator; petFeedList itself
        // keeps its insertion order.
        petRecordInfoAdapter?.setListData(petFeedList.sortedWith(PetFeedListTimeComparator()))
    }

    /**
     * Refreshes the AI flag, the album strip and the voice list on every resume. The plan-change
     * flag is a JVM system property keyed by snNum and is cleared right after the toast, so the
     * toast shows once per change.
     */
    override fun onResume() {
        super.onResume()
        getAiProjects()
        getVlogList(Calendar.getInstance())
        getVoiceList()
        invalidAllView()
        updateWarningView()
        if ("true" == System.getProperty("petNewFeedPlanChange" + presenter?.cameraInfo?.snNum)) {
            System.clearProperty("petNewFeedPlanChange" + presenter?.cameraInfo?.snNum)
            ToastUtils.getInstance().showCustomImgToast(getString(R.string.com_plan_updated), R.drawable.ic_pet_plan_update)
        }
    }

    /**
     * The dialog and its adapter are built on the first call only, and later calls just show it
     * again. If no voices have been loaded yet, a progress dialog is shown and the list is
     * fetched; the GET_VOICE_LIST_SUCCESS message fills the adapter once it arrives.
     */
    fun showSoundListDialog() {
        if (petSoundListDialogView == null) {
            val alertDialogLayout = LayoutInflater.from(context).inflate(R.layout.bottom_dialog_pet_sound_list, null, false)
            petSoundListDialogView = BottomDialogView(context, alertDialogLayout, true)
            val soundList = alertDialogLayout.findViewById<RecyclerView>(R.id.list_pet_sound)
            val txtCancel = alertDialogLayout.findViewById<TextView>(R.id.txt_pet_sound_cancel)
            val tv_voice = alertDialogLayout.findViewById<TextView>(R.id.tv_voice)
            txtCancel.setOnClickListener {
                if (petSoundListDialogView != null && petSoundListDialogView!!.isShowing) {
                    petSoundListDialogView?.dismiss()
                }
            }
            petSoundListSelectAdapter = PetSoundListSelectAdapter(R.layout.item_setting_sound2)
            soundList.layoutManager = LinearLayoutManager(context)
            soundList.adapter = petSoundListSelectAdapter
            // A tap locks isPlaying, highlights the row, sends the sound URL to the device, and
            // schedules the unlock-and-unhighlight message for 10000 ms later; taps during that
            // window are ignored.
            petSoundListSelectAdapter!!.setOnItemClickListener { position: Int ->
                if (isPlaying) return@setOnItemClickListener
                isPlaying = true
                petSoundListSelectAdapter!!.setIndex(position, isPlaying)
                val soundUrl = totalVoiceList[position].getUrl()
                setVoiceSet(soundUrl)
                mHandler.sendEmptyMessageDelayed(GET_VOICE_LIST_PLAY, 10000)
            }
            tv_voice.setOnClickListener {
                if (NoDoubleClickUtil.isDoubleClick()) {
                    return@setOnClickListener
                }
                startActivity(PetFeedSoundActivity::class.java)
            }
            petSoundListDialogView?.setOnDismissListener { }
            if (totalVoiceList.isNotEmpty()) {
                petSoundListSelectAdapter!!.setData(totalVoiceList, -1)
            } else {
                startProgressDialog()
                getVoiceList()
            }
        }
        petSoundListDialogView?.show()
    }

    private fun getVoiceList() {
        // isCat is 1 only when camera info exists and FenrofenDeviceUtil.isSupportCat is true,
        // otherwise 0.
        val isCat = if (presenter.cameraInfo != null) (if (FenrofenDeviceUtil.isSupportCat(presenter.cameraInfo)) 1 else 0) else 0
        FenrofenUser.getInstance().getVoicePetMailList(presenter.cameraInfo.deviceID, isCat, this, object : IStringResultCallback {
            override fun onSuccess(str: String) {
                stopProgressDialog()
                // The progress dialog is stopped before this check, so it closes even when the
                // result is dropped because the fragment is no longer added.
                if (mHandler == null || !isAdded || isDetached) {
                    return
                }
                if (!TextUtils.isEmpty(str)) {
                    val cameraVoiceCatInfos = GsonUtil.fromJson(str, VoicePetMailInfo::class.java)
                    // An empty or missing voiceMails list leaves totalVoiceList unchanged;
                    // otherwise the list is swapped and the rest of the work is handed to
                    // mHandler.
                    if (cameraVoiceCatInfos != null && cameraVoiceCatInfos.voiceMails != null && cameraVoiceCatInfos.voiceMails.size > 0) {
                        totalVoiceList = cameraVoiceCatInfos.voiceMails
                        mHandler.sendEmptyMessage(GET_VOICE_LIST_SUCCESS)
                    }
                }
            }

            override fun onError(code: Int, msg: String) {
                stopProgressDialog()
            }
        })
    }

    private fun setVoiceSet(url: String) {
        // Once the device accepts the sound URL, presenter.startCallPet plays it; a failed setting
        // starts no call.
        FenrofenUser.getInstance().setVoiceSetting(url, object : IStringResultCallback {
            override fun onSuccess(str: String) {
                if (mHandler == null) return
                presenter.startCallPet()
            }

            override fun onError(code: Int, msg: String) {}
        })
    }

    /**
     * Only runs for devices with dri > 0 and loaded params. The expiry stamp from the first entry
     * of desiccantInfo is moved to the start of the following day, and the banner counts 30 days
     * from that point. If parsing fails, expiredTime falls back to now, which gives 30 days and
     * hides the banner.
     */
    private fun updateWarningView() {
        if (presenter.cameraInfo != null && presenter.cachedDeviceParams != null && presenter.cameraInfo.dri > 0) {
            var days = 0
            val now = System.currentTimeMillis()
            var expiredTime = now
            try {
                val jsonArray = BaseJSONArray(presenter.cachedDeviceParams.desiccantInfo)
                expiredTime = TimeUtil.dateToStamp(jsonArray.getJSONObject(0).optString("t", ""))
                val c = Calendar.getInstance()
                c.timeInMillis = expiredTime
                c[Calendar.HOUR_OF_DAY] = 0
                c[Calendar.MINUTE] = 0
                c[Calendar.SECOND] = 0
                c[Calendar.MILLISECOND] = 0
                c.add(Calendar.DAY_OF_MONTH, 1)
                expiredTime = c.timeInMillis
            } catch (e: Exception) {
                e.printStackTrace()
                expiredTime = now
            }

            // 判断是否要展示过期的提示
            days = ((expiredTime + 30.toLong() * 24 * 60 * 60 * 1000 - now) / (24 * 60 * 60 * 1000)).toInt()
            if (days <= 3) {
                // 临期需要根据权限进行区分
                if (!presenter.cameraInfo.isMaster) {
                    binding.ivDesiccantExpired.visibility = View.GONE
                }
                if (days <= 0) {
                    binding.tvDesiccantExpired.text = getString(R.string.com_desiccant_expired)
                } else {
                    binding.tvDesiccantExpired.text =
                        String.format(Locale.CHINA, getString(R.string.com_desiccant_day), days)
                }
                binding.vDesiccantExpired.visibility = View.VISIBLE
            } else {
                binding.vDesiccantExpired.visibility = View.GONE
            }
        }
    }

    /**
     * Shows the cached food-empty dialog unless it is already showing.
     */
    private fun showFoodEmptyDialog() {
        if (foodEmptyDialog == null) {
            foodEmptyDialog = DialogUtils.showPetFoodEmptyDialog(context, null)
        }
        if (foodEmptyDialog == null || !foodEmptyDialog!!.isShowing) {
            foodEmptyDialog?.show()
        }
    }

    private fun initTimeAlbum() {
        binding.vTimeAlbum.visibility = View.VISIBLE
        binding.tvTimeAlbumMore.setOnClickListener { goVlog() }
        // The tip dialog is built once and reused, and double taps are filtered out.
        binding.ivTimeAlbumTip.setOnClickListener { view: View? ->
            if (NoDoubleClickUtil.isDoubleClick()) {
                return@setOnClickListener
            }
            if (timeAlbumDialog == null) {
                timeAlbumDialog = DialogUtils.showPetNewFeedTipDialog(context, getString(R.string.privacy_policy_kind_tips), getString(R.string.com_generate_time_album_tip), getString(R.string.com_i_see), null, null, null, false)
            }
            if (timeAlbumDialog == null || !timeAlbumDialog!!.isShowing) {
                timeAlbumDialog?.show()
            }
        }
        // Without an open album, only the tip, the more link and the default texts are set up, and
        // no adapter is attached.
        if (isOpenTimeAlbum) {
            binding.tvTimeAlbumMore.text = getString(R.string.user_more_title)
            binding.tvTimeAlbumMore.textSize = 14f
            binding.tvTimeAlbumMore.setTextColor(ResourcesCompat.getColor(binding.tvTimeAlbumMore.resources, R.color.font_new_light, null))
            binding.tvTimeAlbum.text = getString(R.string.com_device_vlog_no_video2)
            binding.tvTimeAlbum.textSize = 15f
            binding.tvTimeAlbum.setTextColor(ResourcesCompat.getColor(binding.tvTimeAlbum.resources, R.color.font_new_dark, null))
            binding.tvTimeAlbum.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
            petTimeAlbumAdapter = PetTimeAlbumAdapter(timeAlbumList, presenter.cameraInfo.snNum)
            petTimeAlbumAdapter?.setOnItemClickListener { position: Int ->
                // 获取缓存数据，如果缓存数据有，那么直接进入vlog页面，如果没有，那么下载生成
                val videoPath = getVideoPath(timeAlbumList[position].url, timeAlbumList[position].videoDay)
                if (videoPath.isNotEmpty()) {
                    goVlog(timeAlbumList[position].videoDate)
                } else {
                    // The second "__"-separated part of the URL picks the format: "vn" and "v2"
                    // clips are converted locally, while any other prefix opens the vlog page.
                    val split = timeAlbumList[position].url.split("__".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    var betyName = split[1]
                    if (betyName.startsWith("vn") || betyName.startsWith("v2")) {
                        // ret is non-zero while a conversion runs; tapping a different clip then
                        // only shows a wait toast, and tapping the same clip again is silently
                        // ignored.
                        if (ret != 0L) {
                            if (petTimeAlbumAdapter?.position != position) {
                                CommonUtils.showToast(getString(R.string.com_wait_vlog_build_tip))
                            }
                            return@setOnItemClickListener
                        }
                        petTimeAlbumAdapter?.position = position
                        petTimeAlbumAdapter?.notifyDataSetChanged()
                        val calendar = Calendar.getInstance()
                        calendar.timeInMillis = timeAlbumList[position].videoDate
                        // Reuses the output path stored in MMKV under PET_VLOG_VIDEO_PATH plus
                        // snNum plus the clip's yyyyMMdd date; when none is stored, a new path is
                        // built in today's vlog folder.
                        val key = "PET_VLOG_VIDEO_PATH" + presenter.cameraInfo.snNum + getYearMouthDay(calendar)
                        var finnalUrl = MMKVUtil.getData(key)
                        if (finnalUrl.isNullOrEmpty()) {
                            finnalUrl = getFinnalUrl(calendar)
                        }
                        downLoadVideo(timeAlbumList[position].url, finnalUrl, calendar)
                    } else {
                        goVlog(timeAlbumList[position].videoDate)
                    }
                }
            }
            binding.rvTimeAlbum.setAdapter(petTimeAlbumAdapter)
            val linearLayoutManager = LinearLayoutManager(binding.rvTimeAlbum.context)
            linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
            binding.rvTimeAlbum.layoutManager = linearLayoutManager
        }
    }

    /**
     * Joins the year and a zero-padded month: month 7 becomes the year followed by "07", and month
     * 11 is appended as is.
     */
    private fun getYearMouth(dataTime: IntArray): String {
        return if (dataTime[1] < 10) {
            dataTime[0].toString() + "0" + dataTime[1]
        } else {
            "" + dataTime[0] + dataTime[1]
        }
    }

    private fun getYearMouthDay(calendar: Calendar): String {
        return SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(calendar.time)
    }

    /**
     * A given date is passed as timeAlbumDate; the target page depends on isOpenTimeAlbum at the
     * moment of the call.
     */
    private fun goVlog(videoDate:Long? = null) {
        val bundle = Bundle()
        bundle.putSerializable("cameraInfo", presenter.cameraInfo)
        videoDate?.apply {
            bundle.putLong("timeAlbumDate", this)
        }
        if (isOpenTimeAlbum) {
            startActivity(PetVlogActivity::class.java,bundle)
        }else{
            startActivity(PetAlbumInfoActivity::class.java,bundle)
        }
    }

    /**
     * True when cloudStatus equals 3 or cloudEndTime is at or after the current time.
     */
    private val isOpenTimeAlbum: Boolean
        get() = presenter.cameraInfo.cloudStatus == 3 || presenter.cameraInfo.cloudEndTime >= System.currentTimeMillis()

    /**
     * The day whose records are shown; onConfirm changes its time in place, and the refresh
     * listener copies it into the loader.
     */
    private var currentCalendar: Calendar = Calendar.getInstance()
    var mCalendarDialog: CalendarDialogNew? = null
    private var dateDotList: List<String> = emptyList()
    /**
     * maxDate is one day past now (86,400,000 ms, which fits in Int), so the current day can
     * always be picked.
     */
    private fun onSelectDateClick() {
        val minDate = Calendar.getInstance()
        minDate[MONTH] = JANUARY
        minDate[DAY_OF_MONTH] = 1
        minDate[YEAR] = 1900
        val maxDate = Calendar.getInstance()
        maxDate.timeInMillis = maxDate.timeInMillis + 1000 * 60 * 60 * 24
        try {
            mCalendarDialog?.dismiss()
            mCalendarDialog = CalendarDialogNew(context, object : CalendarDialogNew.CalendarDayInterface {
                override fun onConfirm(date: Date) {
                    val calendar = Calendar.getInstance()
                    calendar.time = date
                    // Calendar.equals compares the exact instant and settings, so this early
                    // dismiss applies only when the picked Date matches currentCalendar to the
                    // millisecond.
                    if (calendar == currentCalendar) {
                        mCalendarDialog?.dismiss()
                        return
                    }
                    currentCalendar.time = date
                    alertMsgDateAdapter?.setSelectDate(currentCalendar)
                    refreshDay()
                    // The header shows the today label for the current day and a yyyy/MM/dd date
                    // for any other day.
                    binding.tvTodayRecord.text = if (TimeUtil.isToday(currentCalendar.timeInMillis)) getString(R.string.com_today_record) else TimeUtil.toNYR(currentCalendar.timeInMillis, "yyyy/MM/dd")
                }

                // Dots for a new month come from the local database, merged with the dialog's own
                // dot list in a set to remove duplicates. The merged set is then handed to the
                // server callback: getAlertListRed when evt >= 1, getAlertMsgHas otherwise.
                override fun onMonthChanged(calendar: Calendar, currentDotList: List<String>) {
                    mCalendarDialog?.setCanceledOnTouchOutside(true)
                    val yearMonth = SimpleDateFormat("yyyyMM", Locale.CHINA).format(calendar.time)
                    // The yyyyMM string is parsed to an Int and increased by one before the
                    // database lookup, so a month string ending in 07 passes a value ending in 08.
                    val homeDays = getHasMsgDays(yearMonth.toInt() + 1)
                    val dateList: MutableList<String> = ArrayList()
                    if (homeDays != null) {
                        for (i in homeDays.indices) {
                            val year = calendar[Calendar.YEAR]
                            val month = calendar[MONTH] + 1
                            val day = homeDays[i]
                            // Day keys are built as year, two-digit month and two-digit day; for
                            // example month 7 and day 5 give the year followed by "0705".
                            dateList.add("$year" + (if (month < 10) "0" else "") + month + (if (day < 10) ("0$day") else ("$day")))
                        }
                    }
                    val mergedList: MutableSet<String> = HashSet(dateList)
                    mergedList.addAll(currentDotList)
                    if (presenter.cameraInfo.evt >= 1) {
                        FenrofenUser.getInstance().getAlertListRed(presenter.cameraInfo.deviceID, yearMonth, AlertRedCallback(mergedList, this@PetFeedFragment))
                    } else {
                        FenrofenUser.getInstance().getAlertMsgHas(presenter.cameraInfo.deviceID.toLong(), AlertMsgHasCallback(mergedList, this@PetFeedFragment))
                    }
                }
            })
            mCalendarDialog?.setCanceledOnTouchOutside(true)
            // The first month shown uses the same local lookup, merged with dateDotList fetched
            // earlier by getAlertMsghas.
            val currentYearMonth = SimpleDateFormat("yyyyMM", Locale.CHINA).format(currentCalendar.time)
            val currentHomeDays = getHasMsgDays(currentYearMonth.toInt() + 1)
            val currentDateList: MutableList<String> = ArrayList()
            if (currentHomeDays != null) {
                for (i in currentHomeDays.indices) {
                    val year = currentCalendar[Calendar.YEAR]
                    val month = currentCalendar[MONTH] + 1
                    val day = currentHomeDays[i]
                    currentDateList.add("$year" +(if (month < 10) "0$month" else month.toString()) + (if (day < 10) "0$day" else "$day"))
                }
            }
            val currentMergedList: MutableSet<String> = HashSet(currentDateList)
            currentMergedList.addAll(dateDotList)
            mCalendarDialog?.initCustomDialog(
                minDate,
                maxDate,
                currentCalendar[Calendar.YEAR],
                currentCalendar[MONTH] + 1,
                currentCalendar[Calendar.DAY_OF_MONTH],
                currentMergedList.toList()
            )
            // The picker is pinned to the top centre at content height with a transparent window,
            // so the drop-from-top animation shows.
            val layoutParams = mCalendarDialog?.window?.attributes
            layoutParams?.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
            layoutParams?.height = WindowManager.LayoutParams.WRAP_CONTENT
            mCalendarDialog?.window?.attributes = layoutParams
            mCalendarDialog?.window?.setWindowAnimations(R.style.fromTopDialogAnim)
            mCalendarDialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
            mCalendarDialog?.show()
        } catch (e: Exception) {
            // Any failure while building or showing the picker is printed, and the picker stays
            // closed.
            System.err.println(e.message)
        }
    }

    /**
     * Synchronized because it may lazily open the shared database; it returns null when the
     * database cannot be obtained.
     */
    @Synchronized
    fun getHasMsgDays(owner: Int): List<Int>? {
        if (alertMsgDb == null) {
            alertMsgDb = AlertMsgDb.getInstance(context)
        }
        return alertMsgDb?.getDays(presenter.cameraInfo.deviceID.toLong(), presenter.cameraInfo.userID, getUserIds(), owner)
    }

    /**
     * Masters pass the signed-in user's ID; shared users pass 0.
     */
    private fun getUserIds(): Long {
        if (presenter.cameraInfo.isMaster) {
            return FenrofenUser.getInstance().userInfo.userID
        }
        return 0
    }

    /**
     * Prefetches the dot days for currentCalendar's month so the picker can show them when it
     * opens. A failure, or JSON without the result.msg array, leaves the old dateDotList.
     */
    private fun getAlertMsghas() {
        if (presenter.cameraInfo.evt >= 1) {
            val yearMonth = SimpleDateFormat("yyyyMM", Locale.CHINA).format(currentCalendar.time)
            FenrofenUser.getInstance().getAlertListRed(presenter.cameraInfo.deviceID, yearMonth, object : IBaseModelCallback<ResponseData?> {
                override fun onSuccess(t: ResponseData?) {
                    if (t != null) {
                        try {
                            val jsonArray = BaseJSONObject(t.result).optBaseJSONObject("result").optBaseJSONArray("msg")
                            val dateDotList: MutableList<String> = ArrayList()
                            for (i in 0 until jsonArray.length()) {
                                dateDotList.add(jsonArray[i].toString())
                            }
                            this@PetFeedFragment.dateDotList = dateDotList
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                }

                override fun onFailed(code: Int, error: String?) {}
            })
        } else {
            FenrofenUser.getInstance().getAlertMsgHas(presenter.cameraInfo.deviceID.toLong(), object : IBaseModelCallback<List<String>?> {
                override fun onSuccess(t: List<String>?) {
                    if (t != null) {
                        dateDotList = t
                    }
                }

                override fun onFailed(code: Int, error: String?) {}
            })
        }
    }

    private fun refreshDay() {
        // DAY_OF_MONTH is 1-based and the date adapter is 0-based, so day 15 selects index 14.
        val selectDay = currentCalendar[Calendar.DAY_OF_MONTH] - 1
        alertMsgDateAdapter?.setSelectPosition(selectDay)
        alertMsgDateAdapter?.notifyDataSetChanged()
        // A new day always resets to the first tab and the all-codes filter before reloading.
        petRecordTypeAdapter?.setPosition(0)
        requestData = RequestData(0, null, null, msgTypeArr0)
        binding.smartRefreshLayout.autoRefresh()
    }

    /**
     * 打开投食
     */
    fun openFeed() = featuresViews?.forEach { view ->
        if (view is PetAddMealView) {
            view.activationView()
        }
    }

    /**
     * Collects up to four album clips, newest month first. The first call clears the list and asks
     * for the given month; if fewer than four usable clips arrive, it calls itself once with
     * isFirst false for the previous month and then shows whatever it has. For example, one clip
     * this month leads to one more request, after which the strip shows one to four clips.
     */
    private fun getVlogList(dataTimes: Calendar?, isFirst:Boolean = true) {
        binding.tvTimeAlbumMore.visibility = if (isOpenTimeAlbum || presenter.cameraInfo.isMaster) View.VISIBLE else View.GONE
        if (isSupportTimeAlbum(presenter.cameraInfo) && isOpenTimeAlbum) {
            if (isFirst){
                timeAlbumList.clear()
                sizeVlog = 0
            }
            // dataTimes is changed in place when stepping back a month, so callers must pass a
            // Calendar they do not reuse.
            val dateCal = dataTimes as Calendar
            val dataTime = intArrayOf(dateCal[Calendar.YEAR], dateCal[Calendar.MONTH] + 1)
            FenrofenUser.getInstance().getVlogList(presenter.cameraInfo.deviceID, getYearMouth(dataTime), object : IStringResultCallback {
                override fun onSuccess(msg: String) {
                    if (!TextUtils.isEmpty(msg)) {
                        val data = GsonUtil.fromJson(msg, VlogListBean::class.java)
                        if (data != null
                            && data.timeTrajectory != null
                            && data.timeTrajectory.size > 0
                        ) {
                            for (timeTrajectoryDTO in data.timeTrajectory
                                ?.sortedWith(VlogTimeDescendingComparator())
                            ?: emptyList()) {
                                // Clips without a URL are skipped and do not count toward maxVlog.
                                if (!AppUtil.isNull(timeTrajectoryDTO.url)) {
                                    timeAlbumList.add(timeTrajectoryDTO)
                                    sizeVlog++
                                    if (sizeVlog == maxVlog) {
                                        break
                                    }
                                }
                            }

                        }
                    }
                    // If both months yield nothing, the strip stays hidden and the placeholder
                    // text stays visible.
                    if (sizeVlog == maxVlog || !isFirst) {
                        if (timeAlbumList.isNotEmpty()) {
                            binding.rvTimeAlbum.visibility = View.VISIBLE
                            binding.tvTimeAlbum.visibility = View.GONE
                            petTimeAlbumAdapter?.setListData(timeAlbumList)
                        }
                    } else {
                        dateCal.add(Calendar.MONTH, -1)
                        getVlogList(dateCal,false)
                    }
                }

                override fun onError(errorCode: Int, errorMsg: String) {}
            })
        }
    }

    fun isSupportTimeAlbum(cameraInfo: CameraInfo): Boolean =
        cameraInfo.alb > 0

    /**
     * Single thread, so conversions run one at a time. ret holds FenrofenFFmpeg's thread handle while
     * a conversion runs and 0 otherwise, and every read or write of it is synchronized on
     * executorService.
     */
    val executorService: ExecutorService = Executors.newSingleThreadExecutor()
    var ret: Long = 0;
    /**
     * Passed as the key to every conversion; v2 clips set it from the formatted licence ID, while
     * vn clips pass it unchanged.
     */
    private var curKey: String = ""
    /**
     * Captured when the fragment is created; it names the dated output folder and the second date
     * handed to the download results.
     */
    private val todayCalendar: Calendar = Calendar.getInstance();
    /**
     * finnalUrl is the remote clip and outPath the final file. h26xPath is a cache file named by
     * snNum and clip date, and bacMp3Path is the background track. Clip prefixes other than "vn"
     * and "v2" start nothing.
     */
    private fun downLoadVideo(finnalUrl: String, outPath: String, fileFormat: Calendar) {
        val fileDate = getYearMouthDay(fileFormat)
        val dateDate = getYearMouthDay(todayCalendar)
        val h26xPath = FileUtil.getVlogCachePath(context) + this.presenter.cameraInfo.snNum + fileDate + ".mp4"
        val bacMp3Path = FileUtil.getVideoFileDir(context) + "/pet_vlog_music.mp3"
        val split = finnalUrl.split("__".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        val betyName = split[1]
        if (betyName.startsWith("vn")) {
            Logger.i("vlog----", "下载----vn")
            // A running conversion is interrupted before the new one is queued; because the
            // executor runs tasks in order, the new task sets ret only after the old task has
            // finished.
            synchronized(executorService) {
                if (ret != 0L) {
                    FenrofenFFmpeg.sendSignalInterrupt(ret)
                }
            }
            executorService.execute {
                synchronized(executorService) { ret = FenrofenFFmpeg.getPthreadt() }
                CloudVideoCacheUtil.downloadMp4FromH264Vlog(
                    isMrAv(finnalUrl),
                    finnalUrl,
                    curKey,
                    h26xPath,
                    bacMp3Path,
                    outPath,
                    FenrofenDeviceUtil.getTimeAlbumDuration(presenter.cameraInfo),
                    PetFeedVlogDownloadResult(fileDate, dateDate, this, outPath)
                )
                // Reset after the call returns, which lets the album click handler start another
                // conversion.
                synchronized(executorService) { ret = 0 }
            }
        } else if (betyName.startsWith("v2")) {
            Logger.i("vlog----", "下载----v2")
            if (presenter.cameraInfo == null) return
            // v2 clips need the licence ID formatted from snNum as their key; the method stops if
            // camera info is gone.
            val password = SdkUtils.formatLicenceId(presenter.cameraInfo.snNum)
            Logger.i("vlog----", "下载----密码正确")
            synchronized(executorService) {
                if (ret != 0L) {
                    Logger.i("vlog----", "打断---$ret")
                    FenrofenFFmpeg.sendSignalInterrupt(ret)
                }
            }
            curKey = password
            executorService.execute {
                synchronized(executorService) {
                    ret = FenrofenFFmpeg.getPthreadt()
                    Logger.i("vlog----", "获取---$ret")
                }
                CloudVideoCacheUtil.downloadMp4FromH264Vlog(
                    isMrAv(finnalUrl),
                    finnalUrl,
                    curKey,
                    h26xPath,
                    bacMp3Path,
                    outPath,
                    FenrofenDeviceUtil.getTimeAlbumDuration(presenter.cameraInfo),
                    PetFeedVlogLoggingDownloadResult(fileDate, dateDate, this, outPath)
                )
                synchronized(executorService) { ret = 0 }
            }
        }
    }

    /**
     * True when the URI contains either the substring "5656" or "h26x"; null or empty gives false.
     */
    private fun isMrAv(uri: String): Boolean {
        if (TextUtils.isEmpty(uri)) return false
        return if (uri.contains("5656")) true else uri.contains("h26x")
    }

    /**
     * Returns the stored path only when its file still exists on disk, and the empty string
     * otherwise, which the album click handler reads as not cached.
     */
    private fun getVideoPath(url: String, videoDay: String): String {
        if (!TextUtils.isEmpty(url)) {
            val key = "PET_VLOG_VIDEO_PATH" + presenter.cameraInfo.snNum + videoDay
            val videoPath = MMKVUtil.getData(key)
            if (!TextUtils.isEmpty(videoPath)) {
                val file = File(videoPath)
                if (file.exists()) {
                    return videoPath
                }
            }
        }
        return ""
    }

    /**
     * The folder is named by today's date and the file by the clip's date, for example vlog
     * root/today/snNum plus clip yyyyMMdd plus ".mp4".
     */
    private fun getFinnalUrl(calendar: Calendar): String {
        return getFinnalUrLFile() + "/" + presenter.cameraInfo.snNum + getYearMouthDay(calendar) + ".mp4"
    }

    /**
     * Creates the dated folder on first use so the converter can write into it.
     */
    private fun getFinnalUrLFile(): String {
        val dateDate = getYearMouthDay(todayCalendar)
        val videoPath = FileUtil.getVlogPath(context) + dateDate
        val dir = File(videoPath)
        if (!dir.exists()) {
            dir.mkdirs()
        }
        return videoPath
    }

    /**
     * Lets code on other threads, such as the conversion executor, ask for an album redraw through
     * mHandler.
     */
    fun haveVideoToPlay() {
        val msg = Message.obtain()
        msg.what = MSG_VLOG_SUCCESS
        mHandler.sendMessage(msg)
    }

    /**
     * Handles three message codes. After a voice list loads, entries with canNotDelete "1" are
     * renamed by their list index, and the adapter is updated only if the sound dialog has been
     * built. The play timeout unlocks and unhighlights the list, and a finished vlog redraws the
     * album strip. Returning false leaves the message unconsumed.
     */
    var mHandler: Handler = Handler { msg: Message ->
        if (msg.what == GET_VOICE_LIST_SUCCESS) {
            if (totalVoiceList.isNotEmpty()) {
                for (i in totalVoiceList.indices) {
                    val voice = totalVoiceList[i]
                    if (!TextUtils.isEmpty(voice.canNotDelete) && voice.canNotDelete == "1") {
                        voice.name = CommonUtils.getVoiceName(context, presenter.cameraInfo, i)
                    }
                }
                if (petSoundListSelectAdapter != null && petSoundListDialogView != null) {
                    petSoundListSelectAdapter!!.setData(totalVoiceList, -1)
                }
            }
        } else if (msg.what == GET_VOICE_LIST_PLAY) {
            if (petSoundListSelectAdapter != null && petSoundListDialogView != null) {
                isPlaying = false
                petSoundListSelectAdapter!!.setIndex(-1, isPlaying)
            }
        }else if (msg.what== MSG_VLOG_SUCCESS){
            petTimeAlbumAdapter?.notifyDataSetChanged()
        }
        false
    }

    private fun getAiProjects() {
        FenrofenUser.getInstance().getAiProjects(presenter.cameraInfo.deviceID, object : IStringResultCallback {
            override fun onSuccess(str: String?) {
                val jsonObject = BaseJSONObject(str)
                // isOpenAi becomes true only when result.packageAiType parses to a value above 0;
                // a missing type gives false, and a failed request leaves the flag as it was.
                if (jsonObject.has("result")) {
                    val aiAnalyzeProjectListEntity = GsonUtil.fromJson(jsonObject.optString("result"), object : TypeToken<AiAnalyzeProjectBean>() {})
                    isOpenAi = (if (aiAnalyzeProjectListEntity?.packageAiType != null) (aiAnalyzeProjectListEntity.packageAiType!!.toInt()) else 0) > 0
                }
            }

            override fun onError(code: Int, error: String?) {}
        })
    }

    override fun onDestroyView() {
        // Both are stopped before super tears down the view, so no late event or loader callback
        // touches the released binding.
        updateDisposable?.dispose()
        alarmMsgLoader?.cancel()
        super.onDestroyView()
    }

    /**
     * Reloads the day's records when uvd > 0. When fprm > 0 and outFoodInfo equals 0, it shows
     * both the dialog and the banner; in every other case the banner is hidden.
     */
    fun showFoodDataView() {
        if (presenter.cameraInfo.uvd > 0) {
            refreshDay()
        }
        //投食口空提示
        if (presenter.cameraInfo.fprm > 0) {
            if (presenter.cachedDeviceParams.outFoodInfo == 0) {
                showFoodEmptyDialog()
                binding.vFoodEmpty.visibility = View.VISIBLE
            } else {
                binding.vFoodEmpty.visibility = View.GONE
            }
        } else {
            binding.vFoodEmpty.visibility = View.GONE
        }
    }

    /**
     * Does nothing when the PTZ panel was not found in initview.
     */
    override fun showPtzControlView() {
        rl_cloud_control_feed?.let { it.slideUpShow() }
    }
    /**
     * Starts one full view height below its place and slides up; a view that has not been laid out
     * yet has height 0, so it just appears.
     */
    fun View.slideUpShow(duration: Long = 300L) {
        visibility = View.VISIBLE
        translationY = height.toFloat()
        animate()
            .translationY(0f)
            .setDuration(duration)
            .start()
    }
    /**
     * Visibility becomes GONE only when the animation ends; the leftover offset is reset by the
     * next slideUpShow.
     */
    fun View.slideDownHide(duration: Long = 300L) {
        animate()
            .translationY(height.toFloat())
            .setDuration(duration)
            .withEndAction {
                visibility = View.GONE
            }
            .start()
    }


    /**
     * 判断是否休眠
     */
    private val isSleep: Boolean
        get() = !presenter.isPlaySuccess && presenter.cachedDeviceParams != null && presenter.cachedDeviceParams.sleepMode != 0

    companion object {
        /**
         * presenter is set directly on the instance, while type goes through the arguments and is
         * read back as playMode in onCreateView.
         */
        fun newInstance(presenter: SingleVideoPlayPresenter, type: Int): PetFeedFragment {
            val fragment = PetFeedFragment()
            fragment.presenter = presenter
            val bundle = Bundle()
            bundle.putSerializable("type", type)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // playMode and fragmentView must be set before initview, which builds the control views
        // and the loader.
        binding = FragmentPetFeedBinding.inflate(inflater)
        fragmentView = binding.root
        playMode = requireArguments().getInt("type", 0)
        initview()
        return binding.root
    }
}
