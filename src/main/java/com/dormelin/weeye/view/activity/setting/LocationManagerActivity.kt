/*
 * Shows where one camera sits: the Wi-Fi network it uses and the family and room it belongs to. It
 * also opens the room assignment screen. initView reads the device from the "cameraInfo" intent
 * extra, runs initData and subscribes to family refresh events. Each of those events rereads the
 * cached family list through getRoomData and setUiData. setUiData scans that list for the device
 * ID and stores the match in fenrofenFamily and fenrofenRoom, which the room row's click handler
 * later sends on as IDs. getFamilyList and checkName fetch families from the SDK, fill in blank
 * names and write them to the same cache before redrawing.
 */
package com.dormelin.weeye.view.activity.setting

import com.alibaba.android.arouter.facade.annotation.Route
import com.fenrofen.base.route_name.AppSkip
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.fenrofen.base.base.activity.BaseActivity
import com.fenrofen.base.common.Preference
import com.fenrofen.base.common.RxBus
import com.fenrofen.base.common.RxEvent
import com.fenrofen.sdk.FenrofenUser
import com.fenrofen.sdk.bean.CameraInfo
import com.fenrofen.sdk.bean.DeviceParams
import com.fenrofen.sdk.bean.FenrofenFamily
import com.fenrofen.sdk.bean.FenrofenRoom
import com.fenrofen.sdk.callback.IFamilyListCallback
import com.fenrofen.sdk.utils.Logger
import com.dormelin.weeye.R

import io.reactivex.disposables.Disposable

import java.io.Serializable

@Route(path = AppSkip.SET_LOCATION_MANAGER_ACTIVITY)
class LocationManagerActivity : BaseActivity() {

    private lateinit var mTvWifiName: TextView
    private lateinit var mLayoutWifiName: LinearLayout
    private lateinit var mTvRoomName: TextView
    private lateinit var mLayoutRoomName: LinearLayout
    /**
     * Set once in initView from the intent's "cameraInfo" extra and may be null.
     */
    var cameraInfo: CameraInfo? = null

    /**
     * Reused holder for the single device sent to the assignment screen.
     */
    val cameraInfoList: MutableList<CameraInfo> = ArrayList<CameraInfo>()

    /**
     * Subscription to family refresh events, disposed in onDestroy so events stop reaching a
     * finished activity.
     */
    private var getRefreshDisposable: Disposable? = null

    /**
     * Family and room that hold the device, set by setUiData and read by the click handler; both
     * are null when nothing matched.
     */
    var fenrofenFamily: FenrofenFamily? = null
    var fenrofenRoom: FenrofenRoom? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_location_manager)
        initView()
    }

    override fun initView() {
        super.initView()
        setTitle(resources.getString(R.string.com_camera_setting_location_management))

        mTvWifiName = findViewById(R.id.tv_wifi_name)
        mLayoutWifiName = findViewById(R.id.layout_wifi_name)
        mTvRoomName = findViewById(R.id.tv_room_name)
        mLayoutRoomName = findViewById(R.id.layout_room_name)

        // The extra is read before initData runs because the scan in getRoomData compares against
        // cameraInfo.
        val bundle = intent.extras
        cameraInfo = bundle?.getSerializable("cameraInfo") as CameraInfo?
        initData()

        // Each RefreshFamilyManager event redraws from the local cache only; it does not fetch
        // from the SDK.
        getRefreshDisposable = RxBus.getInstance().toObservable(RxEvent.RefreshFamilyManager::class.java)
            .subscribe {
                Logger.i("TAG", "subscribeEvent: 刷新成功")
                getRoomData()
            }
    }

    override fun onDestroy() {
        getRefreshDisposable?.dispose()
        super.onDestroy()
    }

    override fun initData() {
        super.initData()
        // With no cached params the method stops here, so neither the room text nor the room row's
        // click handler is set up.
        val deviceParams = getCacheDeviceParams() ?: return
        val netMode = deviceParams.netMode
        // The Wi-Fi row is shown only when netMode is 0 and wifiName is not empty; any other
        // netMode, or an empty name, hides it.
        if (netMode != 0) {
            mLayoutWifiName.visibility = View.GONE
        } else {
            mLayoutWifiName.visibility = View.VISIBLE
        }

        mTvWifiName.text = deviceParams.wifiName
        if (TextUtils.isEmpty(deviceParams.wifiName)) {
            mLayoutWifiName.visibility = View.GONE
        }
        getRoomData()
        mLayoutRoomName.setOnClickListener {
            val intent = Intent(this, DeviceAssignmentActivity::class.java)
            val bundle = Bundle()
            // The list is rebuilt on every click so it holds the device once; with no
            // "cameraInfo" extra an empty list is sent.
            cameraInfoList.clear()
            cameraInfo?.let { cameraInfoList.add(it) }
            bundle.putSerializable("cameraInfo", cameraInfoList as Serializable)
            // When there is no match, empty IDs are still put in the bundle rather than left out.
            if (fenrofenFamily != null) {
                bundle.putString("currentFamilyId", fenrofenFamily?.familyId)
            } else {
                bundle.putString("currentFamilyId", "")
            }

            if (fenrofenRoom != null) {
                bundle.putString("currentRoomId", fenrofenRoom?.roomId)
            } else {
                bundle.putString("currentRoomId", "")
            }
            intent.putExtras(bundle)
            this.startActivity(intent)
        }
    }

    private fun getRoomData() {
        // Reads only the local cache, so the room shown is whatever was last stored there.
        val fenrofenFamilyList = Preference.getPreference().cacheFamilyList
        setUiData(fenrofenFamilyList)
    }


    // Finds the family and room holding this device and shows them
    fun setUiData(fenrofenFamilyList: List<FenrofenFamily>) {
        fenrofenFamily = null
        fenrofenRoom = null
        // The break leaves only the device loop, and scanning goes on through the remaining rooms
        // and families. So when several rooms list the same ID, the last one scanned is the one
        // shown.
        for (fenrofenFamily1 in fenrofenFamilyList) {
            for (fenrofenRoom1 in fenrofenFamily1.roomList) {
                for (cameraInfo1 in fenrofenRoom1.roomDeviceList) {
                    val deviceid = cameraInfo1.deviceID
                    if (deviceid == cameraInfo?.deviceID) {
                        fenrofenFamily = fenrofenFamily1
                        fenrofenRoom = fenrofenRoom1
                        break
                    }
                }
            }
        }
        // Both fields are cleared before the scan, so a refresh that no longer finds the device
        // shows no location.
        if (fenrofenFamily == null  || fenrofenRoom == null ) {
            mTvRoomName.text = resources.getString(R.string.com_device_no_location)
        } else {
            // Joins the two names with a padded bar, e.g. "Home  |  Kitchen".
            mTvRoomName.text = fenrofenFamily?.familyName + "  |  " + fenrofenRoom?.roomName
        }
    }

    /**
     * Returns the SDK's cached params, which may be null.
     */
    fun getCacheDeviceParams(): DeviceParams? {
        return FenrofenUser.getInstance().cachedDeviceParams
    }

    fun getFamilyList() {
        showLoading()
        FenrofenUser.getInstance().getFamilyList(object : IFamilyListCallback {
            // An empty list leaves the cache and the current text untouched; otherwise names are
            // filled in, cached, then shown.
            override fun onSuccess(familyList: List<FenrofenFamily>) {
                dismissLoading()
                if (familyList.isEmpty()) {
                    return
                }

                val mFamilyList = checkName(familyList)
                Preference.getPreference().cacheFamilyList = mFamilyList

                setUiData(mFamilyList)
            }

            // An error only hides the loading view; the text on screen stays as it was.
            override fun onError(errorCode: Int, errorMsg: String) {
                dismissLoading()
            }
        })
    }
    /**
     * Changes the families and rooms in place and returns the same list it was given.
     */
    fun checkName(familyList: List<FenrofenFamily>): List<FenrofenFamily> {
        if (familyList.size > 0) {
            for (fenrofenFamily in familyList) {
                var familyName = fenrofenFamily.familyName
                // A blank family name becomes the default-name template formatted with the
                // family's userName, or with the signed-in user's nickname when userName is blank
                // too.
                if (TextUtils.isEmpty(familyName)) {
                    familyName = String.format("" + resources.getString(R.string.device_home_default_name_android), if (TextUtils.isEmpty(fenrofenFamily.userName)) FenrofenUser.getInstance().getUserInfo().nickName else fenrofenFamily.userName)
                }
                fenrofenFamily.familyName = familyName
                // Null or empty room lists are skipped.
                if (fenrofenFamily.roomList != null && fenrofenFamily.roomList.size > 0) {
                    for (fenrofenRoom in fenrofenFamily.roomList) {
                        var roomName = fenrofenRoom.roomName
                        if (TextUtils.isEmpty(fenrofenRoom.roomName)) {
                            // roomTarget values 1 to 4 pick a preset name; any other value keeps
                            // the blank name.
                            when (fenrofenRoom.roomTarget) {
                                1 -> roomName = resources.getString(R.string.com_device_living_room)
                                2 -> roomName = resources.getString(R.string.device_home_bedroom)
                                3 -> roomName = resources.getString(R.string.device_home_door)
                                4 -> roomName = resources.getString(R.string.device_home_backyard)
                            }
                            fenrofenRoom.roomName = roomName
                        }
                    }
                }
            }
        }
        return familyList
    }

}
