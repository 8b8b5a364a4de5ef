/*
 * Binds pet feeding records into list rows, where each row shows either a recorded device event
 * with a preview image and video link or a scheduled feeding plan with an on/off switch.
 * onBindViewHolder picks the row form from which field of the record is set, and fills titles and
 * descriptions through getTitle, getDes, getType and updatePlanInfo. The switch rebuilds the full
 * plan list from the presenter's cached device parameters and sends it to the device. The adapter
 * shares the presenter's camera info, view and cached parameters, so the presenter must have those
 * loaded before rows are bound.
 */
package com.dormelin.weeye.view.adapter

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.facebook.drawee.view.SimpleDraweeView
import com.fenrofen.base.base.adapter.BaseAdapter
import com.fenrofen.base.base.adapter.BaseViewHolder
import com.fenrofen.base.util.CommonUtils
import com.fenrofen.base.util.FileUtil
import com.fenrofen.base.util.NoDoubleClickUtil
import com.fenrofen.base.view.SwitchButton
import com.fenrofen.sdk.FenrofenUser
import com.fenrofen.sdk.bean.DeviceAlarmMessage
import com.fenrofen.sdk.bean.PetFeedListData
import com.fenrofen.sdk.bean.PetTodayFeedPlanData
import com.fenrofen.sdk.callback.ISetDeviceParamsCallback
import com.fenrofen.sdk.json.BaseJSONArray
import com.fenrofen.sdk.utils.JsonUtil
import com.fenrofen.sdk.utils.Logger
import com.dormelin.weeye.R
import com.dormelin.weeye.presenter.device.SingleVideoPlayPresenter
import com.dormelin.weeye.view.activity.device.CloudShortVideoActivity
import com.dormelin.weeye.view.fragment.MessageDeviceFragment

import java.io.Serializable
import java.util.Locale

/**
 * @Desc 宠物喂食记录列表
 */
class PetRecordInfoAdapter(listData: List<PetFeedListData>, val presenter: SingleVideoPlayPresenter, layoutRes: Int = R.layout.item_pet_record_info) :
    BaseAdapter<PetFeedListData>(listData, layoutRes) {

    /**
     * The event block and the plan block below are checked independently, so if a record carried
     * both, the plan block runs last and its visibility settings win.
     */
    override fun onBindViewHolder(holder: BaseViewHolder?, data: PetFeedListData?, position: Int) {
        holder?.getView<TextView>(R.id.tv_time)?.text = data?.time
        val deviceAlarmMessage = data?.deviceAlarmMessage
        if (deviceAlarmMessage != null) {
            holder?.getView<View>(R.id.v_event)?.visibility = View.GONE
            holder?.getView<View>(R.id.v_video)?.visibility = View.VISIBLE
            holder?.getView<View>(R.id.v_video)?.run {
                visibility = View.VISIBLE
                setOnClickListener {
                    startPlayCloudShorVideo(position, deviceAlarmMessage)
                }
            }
            holder?.getView<TextView>(R.id.tv_title)?.run {
                text = getTitle(data.time, deviceAlarmMessage)
            }
            holder?.getView<TextView>(R.id.tv_des)?.run {
                text = getDes(deviceAlarmMessage)
                // Alert types 18 and 44 show no description line, and types 42, 45 and 46 turn it
                // to the error colour. Other types get the normal description colour.
                visibility = if (deviceAlarmMessage.imageAlertType == 18 || deviceAlarmMessage.imageAlertType == 44) View.GONE else View.VISIBLE
                if (deviceAlarmMessage.imageAlertType == 42 || deviceAlarmMessage.imageAlertType == 45 || deviceAlarmMessage.imageAlertType == 46) {
                    setTextColor(ContextCompat.getColor(mContext, R.color.color_error))
                } else {
                    setTextColor(ResourcesCompat.getColor(resources, R.color.font_new_light, null))
                }
            }
            // imgUrlStr starts as the first image and is replaced by the second only when the AI
            // results point to the other camera.
            var imgUrlStr = deviceAlarmMessage.imageUrl1
            // Images flagged as failing decryption get a fixed placeholder, and the camera
            // selection below is skipped.
            if (FileUtil.isDecError(imgUrlStr)) {
                holder?.getView<SimpleDraweeView>(R.id.img_pre)?.setActualImageResource(R.drawable.ic_encoded_img)
            } else {
                // Choosing between the two camera images only happens when the camera info has a
                // non-empty msc and the message has per-camera AI results.
                if (!TextUtils.isEmpty(presenter.cameraInfo.msc)) {
                    if (deviceAlarmMessage.aiMultiVideoInfoList != null && deviceAlarmMessage.aiMultiVideoInfoList.size > 0) {
                        val imgUrl1 = deviceAlarmMessage.imageUrl1
                        val imgUrl2 = deviceAlarmMessage.imageUrl2

                        // camera id is encoded in the local file name just before the extension
                        var camID = -1
                        if (!imgUrl1.startsWith("http")) {
                            // Reads the single character before a four-character extension. For
                            // example, "a_1.jpg" has length 7, so substring(2, 3) gives "1". For
                            // http URLs camID stays -1, so any cameraID compared below differs and
                            // the second image is chosen.
                            camID = imgUrl1.substring(imgUrl1.length - 5, imgUrl1.length - 4).toInt()
                        }
                        val imgUrl1AiInfo = deviceAlarmMessage.aiMultiVideoInfoList[0].result
                        val imgUrl2AiInfo = deviceAlarmMessage.aiMultiVideoInfoList.getOrNull(1)?.result
                        // Each branch keeps the first image only when the camera that produced the
                        // result matches camID. Otherwise it switches to imageUrl2.
                        if (imgUrl1AiInfo != null && imgUrl2AiInfo != null) {
                            // both cameras have results: keep the first image
                        } else if (imgUrl1AiInfo != null) {
                            val cameraID = deviceAlarmMessage.aiMultiVideoInfoList[0].cameraID
                            if (cameraID.toInt() != camID) {
                                imgUrlStr = imgUrl2
                            }
                        } else if (imgUrl2AiInfo != null) {
                            val cameraID = deviceAlarmMessage.aiMultiVideoInfoList[1].cameraID
                            if (cameraID.toInt() != camID) {
                                imgUrlStr = imgUrl2
                            }
                        }
                    }
                }

                // The decryption flag is removed from the path before it is turned into a URI for
                // the drawee.
                val rel = FileUtil.removeDecInfoFlag(imgUrlStr)
                holder?.getView<SimpleDraweeView>(R.id.img_pre)?.setImageURI(FileUtil.getFileUri(mContext, rel))
            }
        }

        // Plan rows hide the video area and show the event area with the title, the portion count
        // and the status label.
        val petTodayFeedPlanData = data?.petTodayFeedPlanData
        if (petTodayFeedPlanData != null) {
            holder?.getView<View>(R.id.v_event)?.visibility = View.VISIBLE
            holder?.getView<View>(R.id.v_video)?.visibility = View.GONE
            holder?.getView<View>(R.id.tv_des)?.visibility = View.VISIBLE
            updatePlanInfo(
                holder?.getView(R.id.tv_title),
                holder?.getView(R.id.tv_des),
                holder?.getView(R.id.tv_event),
                petTodayFeedPlanData
            )
            holder?.getView<TextView>(R.id.tv_event)?.run {
                text = mContext.getString(if (petTodayFeedPlanData.enable == 1) R.string.com_wait_out_food else R.string.com_canceled)
            }
            // The switch state mirrors enable == 1. The listener is replaced on every bind, so it
            // always closes over the current record and holder.
            holder?.getView<SwitchButton>(R.id.sb_event)?.let {
                it.isEnabled = true
                it.setOnCheckedChangeListener(null)
                it.isChecked = petTodayFeedPlanData.enable == 1
                // Rapid repeat toggles are ignored by the double-click guard before any loading
                // indicator or request starts.
                it.setOnCheckedChangeListener { _, isChecked ->
                    if (NoDoubleClickUtil.isDoubleClick()) return@setOnCheckedChangeListener
                    presenter.view.showLoadingView(true)
                    val petTodayFeedPlanDatas = arrayListOf<PetTodayFeedPlanData>()
                    // The plan list sent to the device is rebuilt from the cached JSON, not from
                    // the adapter's rows. If no cache exists, an empty list is sent.
                    presenter.cachedDeviceParams?.newTodayFeedPlan?.let {
                        petTodayFeedPlanDatas.addAll(JsonUtil.getPetTodayFeedPlanDatas(BaseJSONArray(it)))
                    }
                    // Plans are matched by their time string, so only the first cached plan with
                    // the same time is changed. If none matches, the list is sent unchanged.
                    petTodayFeedPlanDatas.find { plan -> plan.time == data.time }?.enable = if (isChecked) 1 else 0
                    FenrofenUser.getInstance().setNewTodayFeedPlan(
                        JsonUtil.getPetTodayFeedPlanDatas(petTodayFeedPlanDatas),
                        object : ISetDeviceParamsCallback {
                            override fun onSuccess() {
                                presenter.view.showLoadingView(false)
                                // The local record and labels change only after the device
                                // confirms. On failure a toast is shown and the rows are rebound.
                                petTodayFeedPlanData.enable = if (isChecked) 1 else 0
                                updatePlanInfo(
                                    holder?.getView(R.id.tv_title),
                                    holder?.getView(R.id.tv_des),
                                    holder?.getView(R.id.tv_event),
                                    petTodayFeedPlanData
                                )
                            }

                            override fun onFailed(errorCode: Int, errorMsg: String?) {
                                presenter.view.showLoadingView(false)
                                CommonUtils.showToast(errorMsg)
                                notifyDataSetChanged()
                            }

                        })

                }
            }
        }
    }

    /**
     * Replaces the backing list reference and redraws every row. No diffing is done.
     */
    fun setListData(listData: List<PetFeedListData>) {
        mListData = listData
        notifyDataSetChanged()
    }

    /**
     * 打开云录制视频播放界面
     */
    fun startPlayCloudShorVideo(position: Int, data: DeviceAlarmMessage) {
        // The activity receives the raw video list, the camera info, the whole message and the
        // duration through Serializable extras.
        val videoInfoList = data.videoUrl
        val videoDuration = data.videoDuration
        val intent = Intent();
        intent.setClass(mContext, CloudShortVideoActivity::class.java);
        val bd = Bundle();
        bd.putString("time", data.createDate)
        bd.putSerializable("cameraInfo", presenter.cameraInfo);
        bd.putSerializable("videoInfoList", videoInfoList as Serializable);
        bd.putSerializable("deviceAlarmMessage", data)
        bd.putInt("videoDuration", videoDuration)
        // Cloud service counts as active when the camera's cloudEndTime, compared in milliseconds,
        // is later than now.
        bd.putBoolean("isCloudServiceEnable", presenter.cameraInfo.cloudEndTime > System.currentTimeMillis())

        // Rows after the first always request caching. The first row requests it only when
        // MessageDeviceFragment.getTime reports it more than 60 seconds old.
        if (position > 0) {
            bd.putBoolean("isNeedCache", true)
        } else {
            val diffTime = MessageDeviceFragment.getTime(data.createDate);
            Logger.i("diffTime", "" + diffTime);
            bd.putBoolean("isNeedCache", diffTime > 60)
        }
        intent.putExtras(bd);
        mContext.startActivity(intent)
    }

    private fun getPlanTitle(time: String): String {
        // The time is read as a number after removing colons: "08:30" becomes 830 (breakfast),
        // "13:00" becomes 1300 (lunch), "00:30" becomes 30 (snack) and "22:01" becomes 2201
        // (snack). A string that is not numeric throws NumberFormatException.
        val timeInt = time.replace(":", "").toInt()
        return when {
            timeInt in 201..1000 -> {
                mContext.getString(R.string.com_plan_breakfast)
            }
            timeInt in 1001..1700 -> {
                mContext.getString(R.string.com_plan_lunch)
            }
            timeInt in 1701..2200 -> {
                mContext.getString(R.string.com_plan_dinner)
            }
            else -> {
                mContext.getString(R.string.com_plan_snack)
            }
        }
    }

    /**
     * Shared by first binding and the switch's success callback, so the title, description and
     * status label always follow the same enable rule.
     */
    fun updatePlanInfo(tvTitle: TextView?, tvDes: TextView?, tvEvent: TextView?, petTodayFeedPlanData: PetTodayFeedPlanData) {
        tvTitle?.run {
            // A cancelled plan (enable == 0) gets the cancelled text in full-width brackets and
            // the faded title colour.
            text = getPlanTitle(petTodayFeedPlanData.time) + if (petTodayFeedPlanData.enable == 0) "（${mContext.getString(R.string.com_canceled)}）" else ""
            setTextColor(ResourcesCompat.getColor(tvTitle.resources, if (petTodayFeedPlanData.enable == 0) R.color.font_new_dark_alpha_40 else R.color.font_new_dark, null))
        }
        tvDes?.run {
            // The count is formatted with Locale.CHINA into the total-count string. Disabled plans
            // use a fixed translucent colour instead of the light font resource.
            text = String.format(Locale.CHINA, mContext.getString(R.string.com_total_count), petTodayFeedPlanData.count)
            setTextColor(if (petTodayFeedPlanData.enable == 0) Color.parseColor("#33181A20") else ResourcesCompat.getColor(tvDes.resources, R.color.font_new_light, null))
        }
        tvEvent?.let {
            it.text = mContext.getString(if (petTodayFeedPlanData.enable == 1) R.string.com_wait_out_food else R.string.com_canceled)
        }
    }

    /**
     * Types 42 and 44 to 46 give a failed-dispense meal title and 43 gives a dispensed meal title,
     * both bucketed by time through getType. Types 18 and 47 have fixed strings, and any other
     * type gives an empty title.
     */
    private fun getTitle(time: String, deviceAlarmMessage: DeviceAlarmMessage): String {
        val title = when (deviceAlarmMessage.imageAlertType) {
            18 -> mContext.getString(R.string.com_pet_appear)
            42 -> {
                getType(time, 0)
            }
            43 -> {
                getType(time, 1)
            }
            44 -> {
                getType(time, 0)
            }
            45 -> {
                getType(time, 0)
            }
            46 -> {
                getType(time, 0)
            }
            47 -> mContext.getString(R.string.com_pet_come_eat)
            else -> {
                ""
            }
        }
        return title
    }

    /**
     * Type 43 shows the dispensed count and type 47 shows the eating time built from
     * videoDuration. Types not listed give an empty string.
     */
    private fun getDes(deviceAlarmMessage: DeviceAlarmMessage): String {
        return when (deviceAlarmMessage.imageAlertType) {
            42 -> mContext.getString(R.string.com_food_delivery_empty_err)
            43 -> {
                String.format(Locale.CHINA, mContext.getString(R.string.com_total_count), deviceAlarmMessage.petFoodOutCnt)
            }
            45 -> mContext.getString(R.string.com_food_delivery_cancel_err)
            46 -> mContext.getString(R.string.com_food_delivery_stuck_err)
            47 -> {
                String.format(Locale.CHINA, mContext.getString(R.string.com_pet_eat_use_time), secondToTime(deviceAlarmMessage.videoDuration))
            }
            else -> {
                ""
            }
        }
    }

    /**
     * Uses the same time buckets as getPlanTitle. type 0 selects the failure wording and type 1
     * the success wording. Any other type gives an empty string.
     */
    fun getType(time: String, type: Int): String {
        val timeInt = time.replace(":", "").toInt()
        return when {
            timeInt in 201..1000 -> {
                when (type) {
                    0 -> mContext.getString(R.string.com_out_food_fail_breakfast)
                    1 -> mContext.getString(R.string.com_out_food_breakfast)
                    else -> ""
                }
            }
            timeInt in 1001..1700 -> {
                when (type) {
                    0 -> mContext.getString(R.string.com_out_food_fail_lunch)
                    1 -> mContext.getString(R.string.com_out_food_lunch)
                    else -> ""
                }
            }
            timeInt in 1701..2200 -> {
                when (type) {
                    0 -> mContext.getString(R.string.com_out_food_fail_dinner)
                    1 -> mContext.getString(R.string.com_out_food_dinner)
                    else -> ""
                }
            }
            else -> {
                when (type) {
                    0 -> mContext.getString(R.string.com_out_food_fail_snack)
                    1 -> mContext.getString(R.string.com_out_food_snack)
                    else -> ""
                }
            }
        }
    }

    /**
     * Integer division splits seconds, so 125 gives minute 2 and second 5. The minute part is left
     * out when it is zero, so 45 gives only the seconds part.
     */
    fun secondToTime(duration: Int): String {
        val sb = StringBuilder()
        val minute = duration / 60
        val second = duration % 60
        if (minute > 0) {
            sb.append(minute).append(mContext.getString(R.string.com_minute))
        }
        sb.append(second).append(mContext.getString(R.string.com_second))
        return sb.toString()
    }
}
