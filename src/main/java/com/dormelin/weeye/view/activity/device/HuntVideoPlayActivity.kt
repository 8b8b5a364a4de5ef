/*
 * Runs the live view and the SD and cloud playback pages for a camera, with slide-in weather and
 * map panels and a status bar showing battery, bitrate and signal. onCreate always wires the views
 * through initNewUI, but it only restyles the screen and installs the three pages (live 0, SD 1,
 * cloud 2) when the device uses neither the pet/laser UI nor the baby UI. setLinNtvNew switches
 * pages, and up()/down() shift LinearLayout weights between the video pager and the spacer views
 * around it. The weather and map panels shrink the pager with up() while shown and restore it with
 * down(). Weather data, the map's marker list and the map fragment all come from calls keyed on
 * presenter.cameraInfo, and each is gated by a purchased-service check.
 */
package com.dormelin.weeye.view.activity.device

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.fenrofen.base.entity.map_bean.NaviLatLng
import com.fenrofen.base.route_name.route_interface.MapFragmentInterface
import com.fenrofen.base.util.AppUtil
import com.fenrofen.base.util.CustomUiManager
import com.fenrofen.base.util.DisplayUtil
import com.fenrofen.base.util.MapManager
import com.fenrofen.base.util.NonCoreDataUtils
import com.fenrofen.sdk.FenrofenUser
import com.fenrofen.sdk.bean.AiVideoInfo
import com.fenrofen.sdk.bean.DeviceAlarmMessage
import com.fenrofen.sdk.bean.HuntSignLIstBean
import com.fenrofen.sdk.callback.IStringResultCallback
import com.fenrofen.sdk.json.BaseJSONObject
import com.fenrofen.sdk.utils.GsonUtil
import com.fenrofen.sdk.utils.Logger
import com.fenrofen.sdk.utils.FenrofenDeviceUtil
import com.dormelin.weeye.R
import com.dormelin.weeye.play.PlayVideoMode
import com.dormelin.weeye.view.AlarmMsgTypeSelectDialog
import com.dormelin.weeye.view.activity.cloud.cloud2.Hunting4gServicePlanActivity
import com.dormelin.weeye.view.activity.setting.map.MapLocationActivity
import com.dormelin.weeye.view.activity.setting.map.MapSignAddActivity
import com.dormelin.weeye.view.adapter.WeatherAdapter
import com.dormelin.weeye.view.fragment.HuntLiveFragment
import com.dormelin.weeye.view.fragment.HuntPlaybackCloudFragmentNew
import com.dormelin.weeye.view.fragment.HuntPlaybackSdFragment
import com.dormelin.weeye.view.pop.NewVideoSpeedPopupWindow

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.LinkedHashSet
import java.util.Locale

/**
 * Takes the camera, play modes and pager adapter from the inherited presenter. Views are looked up
 * by resource name, so any of them may be absent from the layout and stay null.
 */
class HuntVideoPlayActivity : SingleVideoPlayActivity() {
    var out_weather: View? = null
    var v_up: View? = null
    var v_down: View? = null
    var layout_weather: View? = null
    var rl_camera_tools: View? = null
    var iv_electricity_new: ImageView? = null
    var tv_bitrate_new: TextView? = null
    var iv_wifi_new: ImageView? = null
    /**
     * Set only by setLinNtvNew. A portrait back press returns to the live page when it is true and
     * finishes the activity when it is false.
     */
    private var isPlayBack = false
    lateinit var newPlaybackSdFragment: HuntPlaybackSdFragment
    lateinit var newPlaybackCloudFragmentNew: HuntPlaybackCloudFragmentNew
    lateinit var newLiveFragment: HuntLiveFragment
    var tv_go_setting: View? = null
    var iv_weather: ImageView? = null
    var tv_weather: TextView? = null
    var iv_top_weather: ImageView? = null
    var tv_top_weather: TextView? = null
    var tv_weather_temp: TextView? = null
    var tv_weather_hum: TextView? = null
    var tv_get_more: View? = null
    var tv_no_lat_lon: View? = null
    var tv_no_weather_service: View? = null
    var cl_weather: View? = null
    var rv_weather: RecyclerView? = null
    var tvCloud: TextView? = null
    var tvSd: TextView? = null
    /**
     * Height in dp (converted with dip2px) that the video pager keeps while the panels are down,
     * and the bottom margin left under the weather and map panels in portrait.
     */
    val BOTTOM_HEIGHT = 98f
    var layout_cloud: View? = null
    var layout_map: View? = null
    var out_map: View? = null
    var iv_sign_add: ImageView? = null
    var iv_sign_location: ImageView? = null
    var tv_go_setting2: View? = null
    var tv_go_setting3: View? = null
    var fl_map_content: View? = null
    var fl_map: View? = null
    var rl_no_service_map: View? = null
    var ll_map: View? = null
    var ll_weather: View? = null
    var ll_select_date: View? = null
    var selectTypeView: ImageView? = null
    var tv_date: TextView? = null
    var tv_no_location: TextView? = null
    var iv_cloud_ruler: View? = null
    /**
     * Flipped by each tap on iv_cloud_ruler; while it is true, rl_camera_tools holds weight 1 and
     * the pager weight 0.
     */
    var isShowCloudRuler = false
    var tv_playback_type: TextView? = null
    var ll_hunt_playback_top: View? = null
    var ll_msg_type: LinearLayout? = null
    var iv_submit2: ImageView? = null
    var v_hunt_top: View? = null
    /**
     * Created once by refreshMapView and added to fl_map. While it is non-null, later refreshes
     * only reload the marker list instead of adding the fragment again.
     */
    private var mapFragment: Fragment? = null
    /**
     * The object MapManager returned for the map, kept untyped and cast to MapFragmentInterface
     * wherever markers are drawn. All marker calls are skipped while it is null.
     */
    private var mapFragmentMsg: Any? = null
    /**
     * Camera position for the location marker. It stays null until initNewUI or refreshMapView
     * finds valid stored coordinates.
     */
    private var naviLatLng: NaviLatLng? = null
    /**
     * Set when a map or sign-add screen is opened from here, so that onResume calls refreshMapView
     * on return. refreshMapView clears it again once it has run.
     */
    private var needLoadMap = false
    /**
     * Weather list adapter. It starts empty and is refilled with every day object from each
     * successful weather response.
     */
    private var adapter: WeatherAdapter? = null
    /**
     * Built lazily on the first filter tap and reused afterwards, so the event and AI type lists
     * are given to it only once.
     */
    private var dialog: AlarmMsgTypeSelectDialog? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Precedence makes this (isAllowControl and pet > 0) or laser support. A laser device
        // counts even when control is not allowed.
        val isPetOrLaser = presenter.cameraInfo.isAllowControl() && presenter.cameraInfo.pet > 0 || FenrofenDeviceUtil.isSupportLaser(presenter.cameraInfo)
        val isBabyNewUI = presenter.cameraInfo != null && FenrofenDeviceUtil.isSupportBabyNewUI(presenter.cameraInfo)
        initNewUI()
        // Only devices without the pet/laser or baby UI get the dark restyle and the three custom
        // pages. The others keep the base activity's pages, although initNewUI has already bound
        // listeners to any named views it found.
        if (!isPetOrLaser && !isBabyNewUI) {
            setNewUI()
            showNewLiveFragment()
            setNewPlaybackFragment()
            // Calls setLinNtvNew with the inherited currentPosition and the default
            // isPlayBack=false, so the first page shown follows whatever page the base class
            // selected.
            vp_single_play!!.setBackgroundColor(resources.getColor(R.color.dark))
             setLinNtvNew(currentPosition)
             setToolBarColorSingle(R.color.dark)
        }
    }

    /**
     * Supplies the layout that every name-based lookup in this class searches.
     */
    override fun getLayoutResId(): Int {
        return R.layout.activity_single_video_hunt
    }

    /**
     * Hides the base class's tool bar, camera info and tab indicator, then puts the live fragment
     * into slot 0 of the pager adapter.
     */
    fun showNewLiveFragment() {
        findViewById<View>(R.id.rl_camera_tools).visibility = View.GONE
        findViewById<View>(R.id.ll_camera_info).visibility = View.GONE
        findViewById<View>(R.id.magic_indicator4).visibility = View.GONE
        newLiveFragment = HuntLiveFragment.newInstance(presenter, 0)
        presenter.playModeAdapter.setFragments(0, newLiveFragment)
    }

    /**
     * Slot 1 always gets the SD playback fragment. Slot 2 gets the cloud playback fragment only
     * when cloud storage is enabled in the UI config and the device can show cloud video.
     */
    fun setNewPlaybackFragment() {
        newPlaybackSdFragment = HuntPlaybackSdFragment.newInstance(presenter, 1)
        presenter.playModeAdapter.setFragments(1, newPlaybackSdFragment!!)
        if (CustomUiManager.getCloudStorageEnable(this) == 1 && FenrofenDeviceUtil.canShowCloudVideo(
                presenter.cameraInfo
            )
        ) {
            newPlaybackCloudFragmentNew = HuntPlaybackCloudFragmentNew.newCloudInstance(presenter)
            presenter.playModeAdapter.setFragments(2, newPlaybackCloudFragmentNew!!)
        }
    }


    /**
     * Resolves a view from its resource name through getIdentifier. An unknown name gives id 0 and
     * returns null instead of throwing, which is why callers use ?. on every result.
     */
    override fun <T : View?> findViewById(name: String): T? {
        val resId = resources.getIdentifier(name, "id", packageName)
        return if (resId != 0) {
            findViewById(resId)
        } else null
    }

    /**
     * A missing view is silently ignored. Hidden views use GONE, so they give up their layout
     * space.
     */
    fun setVisible(name: String, visible: Boolean) {
        findViewById<View>(name)?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Must run before setNewUI and setLinNtvNew, because those read the fields assigned here and
     * in the init* helpers it calls.
     */
    fun initNewUI() {
        v_up = findViewById("v_up")
        v_down = findViewById("v_down")
        layout_weather = findViewById("layout_weather")
        layout_map = findViewById("layout_map")
        iv_submit2 = findViewById("iv_submit2")
        // The recharge button is shown only when the camera's hnt value is above 0 and the current
        // user is the master. A null cameraInfo counts as 0 and hides it.
        iv_submit2?.let {
            it.setOnClickListener {
                toRecharge()
            }
            it.visibility = if ((presenter.cameraInfo?.hnt ?: 0) > 0 && presenter.cameraInfo?.isMaster == true) View.VISIBLE else View.GONE

        }
        out_weather = findViewById("out_weather")
        out_weather?.let {
            it.setOnClickListener {
                showWeatherView(false)
            }
        }
        out_map = findViewById("out_map")
        out_map?.let {
            it.setOnClickListener {
                showMapView(false)
            }
        }
        rl_camera_tools = findViewById("rl_camera_tools")
        v_hunt_top = findViewById("v_hunt_top")
        iv_electricity_new = findViewById("iv_electricity_new")
        tv_bitrate_new = findViewById("tv_bitrate_new")
        iv_wifi_new = findViewById("iv_wifi_new")
        iv_wifi_new = findViewById("iv_wifi_new")
        // A latitude or longitude of exactly 0.0 counts as no location, so naviLatLng stays null
        // and no location marker is drawn until a valid location is stored.
        if (!(presenter.cameraInfo.latitude==0.0 || presenter.cameraInfo.longitude == 0.0)) {
            Logger.d("location---",presenter.cameraInfo.latitude.toString()+"longitude---"+ presenter.cameraInfo.longitude)
            naviLatLng = NaviLatLng(presenter.cameraInfo.latitude, presenter.cameraInfo.longitude)
        }
        //初始化天气页面
        initWeatherView()
        //初始化地图页面
        initMapView()
        //初始化云端回放
        initCloudPlaybackView();
        // Sets the default settings icon; initSetView later swaps between this and the _r_
        // variant.
        ivSubmit?.let {
            it.setImageResource(R.drawable.btn_camera_setting_3)
        }
        ll_hunt_playback_top = findViewById("ll_hunt_playback_top")
        tv_playback_type = findViewById("tv_playback_type")
        ll_msg_type = findViewById("ll_msg_type")
    }


    /**
     * Binds the weather panel. Its two buttons open the location settings and the service plan
     * screen; what the panel shows is decided later by getWeatherData.
     */
    fun initWeatherView() {
        ll_weather = findViewById("ll_weather")
        tv_no_lat_lon = findViewById("tv_no_lat_lon")
        tv_go_setting = findViewById("tv_go_setting")
        tv_go_setting?.let {
            it.setOnClickListener {
                // Opening the location screen marks the map for reload, so onResume runs
                // refreshMapView once the user comes back with new coordinates.
                needLoadMap = true
                val mBundle = Bundle()
                mBundle.putSerializable("cameraInfo", FenrofenUser.getInstance().cameraInfo)
                startActivity(MapLocationActivity::class.java,mBundle)
            }
        }
        cl_weather = findViewById("cl_weather")
        iv_weather = findViewById("iv_weather")
        tv_weather = findViewById("tv_weather")
        iv_top_weather = findViewById("iv_top_weather")
        tv_top_weather = findViewById("tv_top_weather")
        tv_weather_temp = findViewById("tv_weather_temp")
        tv_weather_hum = findViewById("tv_weather_hum")
        tv_no_weather_service = findViewById("tv_no_weather_service")
        tv_get_more = findViewById("tv_get_more")
        // Opens the service plan screen with servicePackageType 2 and formSetting true, shown when
        // the weather service has not been bought.
        tv_get_more?.let {
            it.setOnClickListener {
                val bundle = Bundle()
                bundle.putSerializable("cameraInfo",presenter.cameraInfo)
                bundle.putInt(
                    "servicePackageType",
                    2
                )
                bundle.putBoolean("formSetting", true)
                start2Activity(
                    Hunting4gServicePlanActivity::class.java,
                    bundle
                )
            }
        }
        // The adapter starts with an empty list; getWeatherData replaces the data after each
        // successful fetch.
        adapter = WeatherAdapter(arrayListOf())
        rv_weather = findViewById("rv_weather")
        rv_weather?.let {
            it.setAdapter(adapter)
            it.layoutManager = LinearLayoutManager(this)
        }

    }

    /**
     * Binds the map panel. Visibility of the no-service, no-location and map areas is decided by
     * showMapView and refreshMapView, not here.
     */
    private fun initMapView() {
        ll_map = findViewById("ll_map")
        rl_no_service_map = findViewById("rl_no_service_map")
        tv_no_location = findViewById("tv_no_location")
        iv_sign_add = findViewById("iv_sign_add")
        // Adding a sign leaves this screen, so needLoadMap makes onResume reload the sign list and
        // redraw the markers.
        iv_sign_add?.let {
            it.setOnClickListener {
                needLoadMap = true
                val mBundle = Bundle()
                mBundle.putSerializable("cameraInfo", FenrofenUser.getInstance().cameraInfo)
                startActivity(MapSignAddActivity::class.java,mBundle)
            }
        }
        iv_sign_location = findViewById("iv_sign_location")
        // Re-centres on the camera by drawing the location marker again with empty title and
        // snippet text. Nothing happens before the map object exists or when the camera had no
        // coordinates.
        iv_sign_location?.let {
            it.setOnClickListener {
                if (mapFragmentMsg != null && naviLatLng != null) {
                    (mapFragmentMsg as MapFragmentInterface).showPetMarker(
                        naviLatLng,
                        "",
                        "",
                        BitmapFactory.decodeResource(it.resources, R.drawable.ic_hunt_location)
                    )
                }
            }
        }
        fl_map_content = findViewById("fl_map_content")
        fl_map = findViewById("fl_map")
        tv_go_setting2 = findViewById("tv_go_setting2")
        tv_go_setting2?.let {
            it.setOnClickListener {
                needLoadMap = true
                val mBundle = Bundle()
                mBundle.putSerializable("cameraInfo", FenrofenUser.getInstance().cameraInfo)
                startActivity(MapLocationActivity::class.java,mBundle)
            }
        }
        // Opens the service plan screen from the map's no-service panel with the same extras as
        // tv_get_more.
        tv_go_setting3 = findViewById("tv_go_setting3")
        tv_go_setting3?.let {
            it.setOnClickListener {
                val bundle = Bundle()
                bundle.putSerializable("cameraInfo",presenter.cameraInfo)
                bundle.putInt(
                    "servicePackageType",
                    2
                )
                bundle.putSerializable("cameraInfo", presenter.cameraInfo)
                bundle.putBoolean("formSetting", true)

                start2Activity(
                    Hunting4gServicePlanActivity::class.java,
                    bundle
                )
            }
        }
    }
    /**
     * Binds the cloud playback header: the alarm type filter, the ruler toggle and the date
     * picker.
     */
    fun initCloudPlaybackView(){
        layout_cloud = findViewById("layout_cloud")
        selectTypeView = findViewById("iv_select_type")

        selectTypeView?.let {
            it.setOnClickListener { v: View? ->
                showMsgTypeSelectDialog()
            }
        }

        // Toggling swaps LinearLayout weights: showing the ruler gives rl_camera_tools weight 1
        // and the pager 0, hiding it does the reverse.
        iv_cloud_ruler = findViewById("iv_cloud_ruler")
        iv_cloud_ruler?.let {
            it.setOnClickListener { v: View? ->
                isShowCloudRuler =!isShowCloudRuler
                if (isShowCloudRuler){
                    rl_camera_tools?.visibility = View.VISIBLE
                    setWeight(rl_camera_tools, 1f)
                    setWeight(vp_single_play, 0f)
                }else{
                    rl_camera_tools?.visibility = View.GONE
                    setWeight(rl_camera_tools, 0f)
                    setWeight(vp_single_play, 1f)
                }
            }
        }
        // Opens the presenter's calendar for the current play mode; the chosen date comes back
        // through onDateSelected.
        ll_select_date = findViewById("ll_select_date")
        ll_select_date?.let {
            it.setOnClickListener(View.OnClickListener {
                presenter.showCalendarNew(currentPlayMode)
            })
        }
        tv_date = findViewById("tv_date")
        tv_date?.let {
            val calendar = Calendar.getInstance()
            calendar[Calendar.YEAR] = presenter.year
            // Calendar months start at 0, so presenter.month 3 is stored as 2 and formats as 03 in
            // yyyy-MM-dd.
            calendar[Calendar.MONTH] = presenter.month - 1
            calendar[Calendar.DAY_OF_MONTH] = presenter.day
            it.setText(SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(calendar.time))
        }
    }

    /**
     * Gives the toolbar a dark background with white back arrow and title. It also pins the pager
     * to a fixed height and marks the SD tab selected before any page is chosen.
     */
    fun setNewUI() {
        findViewById<ImageView>("iv_back")?.let {
            it.setImageResource(R.drawable.ic_back_w)
        }
        findViewById<View>("toolbar")?.let {
            it.setBackgroundColor(resources.getColor(R.color.dark))
        }
        findViewById<TextView>("tv_title")?.let {
            it.setTextColor(resources.getColor(R.color.white))
        }
        v_up?.let {
            it.visibility = View.VISIBLE
        }
        v_down?.let {
            it.visibility = View.VISIBLE
        }
        // With height set to BOTTOM_HEIGHT dp and weight 0, the pager keeps a fixed height at the
        // bottom until up() gives it weight 1.
        vp_single_play?.let { viewPager ->
            viewPager.layoutParams?.let {
                if (it is LinearLayout.LayoutParams) {
                    it.height = (DisplayUtil.dip2px(
                        viewPager.context,
                        BOTTOM_HEIGHT
                    ))
                    it.weight = 0f
                    (vp_single_play.layoutParams as LinearLayout.LayoutParams).gravity = Gravity.BOTTOM
                }
            }
        }

        // Moves the recording indicator to the top-end corner, but only when its parent is a
        // FrameLayout.
        ll_rec?.let {
            it.layoutParams?.let {
                if (it is FrameLayout.LayoutParams) {
                    ( ll_rec.layoutParams as FrameLayout.LayoutParams).gravity = Gravity.TOP or Gravity.END
                }
            }
        }
        iv_tool_back?.let {
            it.setImageResource(R.drawable.ic_back_w)
        }
        // The SD tab starts highlighted and the cloud tab plain; setLinNtvNew swaps these styles
        // on every tab change.
        tvSd = findViewById("tv_sd")
        tvSd?.let {
            it.setTextColor(it.resources.getColor(R.color.color_main))
            it.background = getDrawable(R.drawable.bg_btn_color_main_translate_radius8)
        }

        tvCloud = findViewById("tv_cloud")
        tvCloud?.let {
            it.setTextColor(it.resources.getColor(R.color.white))
            it.background = null
            // The cloud tab is shown under the same condition that decides whether
            // setNewPlaybackFragment adds a cloud page at slot 2.
            it.visibility = if (CustomUiManager.getCloudStorageEnable(it.context) == 1 && FenrofenDeviceUtil.canShowCloudVideo(
                    presenter.cameraInfo
                )
            ) View.VISIBLE else View.GONE
        }

        // Both tab clicks call setLinNtvNew with the default isPlayBack=false.
        tvSd?.let {
            it.setOnClickListener {
                setLinNtvNew(1)
            }
        }
        tvCloud?.let {
            it.setOnClickListener {
                setLinNtvNew(2)
            }
        }


        // Starts in the collapsed layout: the spacers take the space and the pager keeps its fixed
        // height.
        down();
    }

    /**
     * Expanded layout: both spacers drop to weight 0 and the pager weight 1 fills the remaining
     * height.
     */
    fun up() {
        setWeight(v_up, 0f);
        setWeight(v_down, 0f)
        setWeight(vp_single_play, 1f)
    }

    /**
     * Collapsed layout: each spacer gets weight 1 and the pager weight 0, so the pager keeps only
     * its explicit height.
     */
    fun down() {
        setWeight(v_up, 1f)
        setWeight(v_down, 1f)
        setWeight(vp_single_play, 0f)
    }

    /**
     * Only changes LinearLayout params; a null view, or a view in any other kind of parent, is
     * left as it is.
     */
    fun setWeight(v: View?, weight: Float) {
        v?.let {
            it.layoutParams?.let { layoutParams ->
                if (layoutParams is LinearLayout.LayoutParams) {
                    layoutParams.weight = weight
                }
            }
        }
    }

    /**
     * Switches page. 0 is live: collapsed layout with title and top bar. 1 is SD: expanded, with
     * the tool bar and time row. 2 is cloud: expanded, with the cloud header instead of the tool
     * bar. Pages 1 and 2 also close the weather and map panels first. Any other position only
     * resets isPlayBack and refreshes the header.
     */
    fun setLinNtvNew(position: Int,isPlayBack:Boolean = false) {
        // Stored before the page switch so onBackClick can decide between returning to live and
        // finishing the activity.
        this.isPlayBack = isPlayBack
        findViewById<View>(R.id.magic_indicator4).visibility = View.GONE
        // The pager's currentItem is set last in each branch, after the surrounding views have
        // been arranged for that page.
        when (position) {
            0 -> {
                down();
                v_hunt_top?.let {
                    it.visibility = View.VISIBLE
                }
                title?.let {
                    it.visibility = View.VISIBLE
                }
                findViewById<View>(R.id.ll_baby_title_playback).visibility = View.GONE
                layout_cloud?.let {
                    it.visibility = View.GONE
                }
                rl_camera_tools?.let {
                    it.visibility = View.GONE
                }
                rl_time.visibility = View.GONE
                vp_single_play.currentItem = 0
            }
            // showWeatherView(false) and showMapView(false) each call down(), so up() must come
            // after them or the pager would stay collapsed.
            1 -> {
                showWeatherView(false)
                showMapView(false)
                tvSd?.let {
                    it.setTextColor(it.resources.getColor(R.color.color_main))
                    it.background = getDrawable(R.drawable.bg_btn_color_main_translate_radius8)
                }

                tvCloud?.let {
                    it.setTextColor(it.resources.getColor(R.color.white))
                    it.background = null
                }
                up();
                v_hunt_top?.let {
                    it.visibility = View.GONE
                }
                title?.let {
                    it.visibility = View.GONE
                }
                findViewById<View>(R.id.ll_baby_title_playback).visibility = View.VISIBLE
                layout_cloud?.let {
                    it.visibility = View.GONE
                }
                // Tool bar is visible but at weight 0, so it takes only its own height and the
                // pager keeps weight 1.
                rl_camera_tools?.let {
                    it.visibility = View.VISIBLE
                    setWeight(it, 0f);
                }
                rl_time.visibility = View.VISIBLE
                vp_single_play.currentItem = 1

            }
            // Same order as page 1: both panels close first, then up() expands the pager.
            2 -> {
                showWeatherView(false)
                showMapView(false)
                tvCloud?.let {
                    it.setTextColor(it.resources.getColor(R.color.color_main))
                    it.background = getDrawable(R.drawable.bg_btn_color_main_translate_radius8)
                }

                tvSd?.let {
                    it.setTextColor(it.resources.getColor(R.color.white))
                    it.background = null
                }
                up();
                v_hunt_top?.let {
                    it.visibility = View.GONE
                }
                title?.let {
                    it.visibility = View.GONE
                }
                findViewById<View>(R.id.ll_baby_title_playback).visibility = View.VISIBLE
                layout_cloud?.let {
                    it.visibility = View.VISIBLE
                }
                rl_camera_tools?.let {
                    it.visibility = View.GONE
                    setWeight(it, 0f);
                }
                rl_time.visibility = View.VISIBLE
                vp_single_play.currentItem = 2
                // The pager weight is set to 1 again after the page switch, after up() has already
                // set it once.
                setWeight(vp_single_play, 1f)
            }
        }
        // Called last so the playback header matches the page just selected.
        showHuntPlaybackView()
    }

    /**
     * In landscape the hunt top bar is always hidden. In portrait the tool bar and top bar are
     * restored for currentPosition: only live shows the top bar, and only SD shows the tool bar.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            findViewById<View>("v_hunt_top")?.let {
                it.visibility = View.GONE
            }

        } else {
            when (currentPosition) {
                0 -> {
                    findViewById<View>(R.id.rl_camera_tools).visibility = View.GONE
                    findViewById<View>("v_hunt_top")?.let {
                        it.visibility = View.VISIBLE
                    }
                }
                1 -> {
                    findViewById<View>(R.id.rl_camera_tools).visibility = View.VISIBLE
                    findViewById<View>("v_hunt_top")?.let {
                        it.visibility = View.GONE
                    }
                }
                2 -> {
                    findViewById<View>(R.id.rl_camera_tools).visibility = View.GONE
                    findViewById<View>("v_hunt_top")?.let {
                        it.visibility = View.GONE
                    }
                }
            }
        }
        // Re-runs the header layout, because it depends on both the orientation and the page.
        showHuntPlaybackView()
    }

    /**
     * After the base class handles the date, the label is re-formatted with the localized
     * com_format_time pattern. initCloudPlaybackView used a fixed yyyy-MM-dd pattern instead.
     */
    override fun onDateSelected(date: Date?) {
        super.onDateSelected(date)
        tv_date?.let {
            it.text = SimpleDateFormat(getString(R.string.com_format_time), Locale.getDefault()).format(date)
        }
    }

    /**
     * Back first leaves landscape. In portrait it returns to live when isPlayBack is set, and
     * otherwise closes the activity.
     */
    override fun onBackClick() {
        if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            if (isPlayBack) {
                setLinNtvNew(0)
            } else
                finish();
        }
    }

    /**
     * Routes the system back button through the same logic as the toolbar back button.
     */
    override fun onBackPressed() {
        onBackClick()
    }

    /**
     * Swaps in the _r_ settings icon when isShow is true and the plain icon when it is false,
     * after the base class's own handling.
     */
    override fun initSetView(isShow: Boolean) {
        super.initSetView(isShow)
        if (isShow) {
            ivSubmit?.let {
                it.setImageResource(R.drawable.btn_camera_setting_r_3)
            }
        } else {
            ivSubmit?.let {
                it.setImageResource(R.drawable.btn_camera_setting_3)
            }
        }
    }

    // Sum of the heights of the views stacked above the weather and map panels
    fun getTitleAndVideoHeight(): Int {
        // Each missing view adds 0. Heights are read as currently laid out, so views that are GONE
        // or not yet measured contribute 0.
        var height = findViewById<View>("toolbar")?.height ?: 0
        height += findViewById<View>("layoutCloudEntryPreView")?.height ?: 0
        height += findViewById<View>("layout_cloud_trial_tips")?.height ?: 0
        height += findViewById<View>("ll_data_plan_date")?.height ?: 0
        height += findViewById<View>("ll_baby_status_view")?.height ?: 0
        height += findViewById<View>("ll_preview")?.height ?: 0
        height += findViewById<View>("v_hunt_top")?.height ?: 0
        return height
    }

    /**
     * Does nothing without a camera. The dialog is created once, and each later tap only re-syncs
     * it with the presenter's current filter before showing it.
     */
    private fun showMsgTypeSelectDialog() {
        if (presenter.cameraInfo == null) {
            return
        }
        // The callback saves the chosen event type and AI types in the presenter, re-checks
        // whether the filter button should stay, and reloads the cloud alarm list. The icon turns
        // white only when nothing is filtered: type -1 and all three lists empty. Any other choice
        // turns it green.
        if (dialog == null) {
            dialog = AlarmMsgTypeSelectDialog(this, true,) { curType, curAi, curCustomMsg, curCustomAi ->
                presenter.setCurEventType(curType)
                presenter.setCurAiTypeList(curAi)
                initFilter()
                newPlaybackCloudFragmentNew?.refreshAlarmMsgList()
                selectTypeView?.let {
                    it.setImageResource(
                        if ((curType == -1) && curAi.isNullOrEmpty() && curCustomMsg.isNullOrEmpty() && curCustomAi.isNullOrEmpty())
                            R.mipmap.ic_alarm_message_filter_white
                        else
                            R.mipmap.ic_alarm_message_filter_green

                    )
                }
            }.apply {
                // Starts the new dialog with no filter: type -1 and empty lists.
                setCurMsgType(-1, ArrayList(), ArrayList())
            }
            dialog!!.setEventTypeList(presenter.eventTypeList)
            dialog!!.setAiTypeList(presenter.newAiTypeList)
        }
        // Skipped while the dialog is already open, so a second tap does not reset the user's
        // current selection.
        if (dialog != null && !(dialog!!.isShowing)) {
            // Restores the event and AI selection from the presenter. The custom message list is
            // always passed empty here.
            dialog!!.setCurMsgType(presenter.curEventType, presenter.curAiTypeList, ArrayList())
            dialog!!.show()
        }
    }

    /**
     * Hides the filter button when there are no options or exactly one option in total. For
     * example, 1 AI type and 0 event types gives 1, so the button is hidden. It never shows the
     * button again.
     */
    private fun initFilter() {
        if (presenter.aiTypeList.size == 0 && presenter.eventTypeList.size == 0) {
            selectTypeView?.visibility = View.GONE
        }
        if (presenter.aiTypeList.size + presenter.eventTypeList.size == 1) {
            selectTypeView?.visibility = View.GONE
        }
    }

    /**
     * Picks the hunt battery icon from the same thresholds whether charging or not. For example,
     * 55% falls below 70 and uses the _60 icon, and 95% uses _100. While charging, the percentage
     * text is also hidden.
     */
    override fun setBatteryPercent(isShow: Boolean, isCharging: Boolean, batteryPercent: Int) {
        super.setBatteryPercent(isShow, isCharging, batteryPercent)
        if (isCharging) {
            if (batteryPercent < 10) iv_electricity_new?.let {
                it.setImageResource(R.drawable.battery_ico_charging_hunt_10)
            } else if (batteryPercent < 20) {
                iv_electricity_new?.let {
                    it.setImageResource(R.drawable.battery_ico_charging_hunt_20)
                }
            } else if (batteryPercent < 45) {
                iv_electricity_new?.let {
                    it.setImageResource(R.drawable.battery_ico_charging_hunt_40)
                }
            } else if (batteryPercent < 70) {
                iv_electricity_new?.let {
                    it.setImageResource(R.drawable.battery_ico_charging_hunt_60)
                }

            } else if (batteryPercent < 90) {
                iv_electricity_new?.let {
                    it.setImageResource(R.drawable.battery_ico_charging_hunt_80)
                }
            } else {
                iv_electricity_new?.let {
                    it.setImageResource(R.drawable.battery_ico_charging_hunt_100)
                }

            }
            tv_electricity.visibility = View.GONE;
        } else if (batteryPercent < 10) {
            iv_electricity_new?.let {
                it.setImageResource(R.drawable.battery_ico_hunt_10)
            }
        } else if (batteryPercent < 20) {
            iv_electricity_new?.let {
                it.setImageResource(R.drawable.battery_ico_hunt_20)
            }
        } else if (batteryPercent < 45) {
            iv_electricity_new?.let {
                it.setImageResource(R.drawable.battery_ico_hunt_40)
            }
        } else if (batteryPercent < 70) {
            iv_electricity_new?.let {
                it.setImageResource(R.drawable.battery_ico_hunt_60)
            }

        } else if (batteryPercent < 90) {
            iv_electricity_new?.let {
                it.setImageResource(R.drawable.battery_ico_hunt_80)
            }
        } else {
            iv_electricity_new?.let {
                it.setImageResource(R.drawable.battery_ico_hunt_100)
            }

        }
    }

    /**
     * Mirrors the bitrate text into the status bar label; a null content is passed through as is.
     */
    override fun setBitRateView(content: String?) {
        super.setBitRateView(content)
        tv_bitrate_new?.let {
            it.text = content
        }
    }

    /**
     * Takes the number before the first % in content and maps it to one of four signal icons. For
     * example, "20%" gives 20, which is below 24, so icon 3 is used. Values of 32 or more leave
     * the previous icon in place.
     */
    override fun setNetworkStrengthView(type: Int, content: String?) {
        super.setNetworkStrengthView(type, content)
        var percent: String? = content?.split("%")?.get(0)
        val tmp = AppUtil.toInt(percent)
        if (tmp < 8) {
            iv_wifi_new?.let {
                it.setImageResource(R.drawable.ic_single_new_1)
            }
        } else if (tmp < 16) {
            iv_wifi_new?.let {
                it.setImageResource(R.drawable.ic_single_new_2)
            }
        } else if (tmp < 24) {
            iv_wifi_new?.let {
                it.setImageResource(R.drawable.ic_single_new_3)
            }
        } else if (tmp < 32) {
            iv_wifi_new?.let {
                it.setImageResource(R.drawable.ic_single_new_4)
            }
        }
    }

    /**
     * Shows the AI tag icons for the current cloud alarm message. All children of ll_msg_type are
     * hidden first, and the rest runs only on the cloud page with an active play mode.
     */
    override fun showHuntAiTag(deviceAlarmMessage: DeviceAlarmMessage) {
        ll_msg_type?.let {
            for (view in it.children) {
                view.visibility = View.GONE
            }
        }
        if (currentPosition == 2 && (presenter.getCurPlayMode(currentPosition) != null)) {
            val tmpList = LinkedHashSet<String>()
            var isAiCustomerTag = ""
            // With no event time, only the person and car icons are cleared, and no names are
            // collected.
            if (TextUtils.isEmpty(deviceAlarmMessage.eventTime)) {
                setVisible("ivAiPerson", false)
                setVisible("ivAiCar", false)
                if (needFeedbackByAi(deviceAlarmMessage)) {
                    if (deviceAlarmMessage.aiInfoTypeList != null) { //当后台返回该字段表示使用新的AI识别方式，不使用之前的方式
                        for (type in deviceAlarmMessage.aiInfoTypeList) {
                            if ("person" == type) {
                                setVisible("ivAiPerson", true)
                            } else if ("car" == type) {
                                setVisible("ivAiCar", true)
                            }
                        }
                    }
                }

            } else {
                // Builds one list of AI detections for the message from one of two sources,
                // depending on the camera's msc value.
                val result: MutableList<AiVideoInfo> = ArrayList()
                // When msc is non-empty, every result inside each multi-video entry is turned into
                // an AiVideoInfo, with location values truncated to Int. Entries with a null
                // result are skipped.
                if (!TextUtils.isEmpty(presenter.cameraInfo.msc)) {
                    if (deviceAlarmMessage.aiMultiVideoInfoList != null) {
                        for (i in 0 until deviceAlarmMessage.aiMultiVideoInfoList.size) {
                            val aiMultiVideoInfo =
                                deviceAlarmMessage.aiMultiVideoInfoList[i]
                            if (aiMultiVideoInfo.result != null) {
                                for (j in aiMultiVideoInfo.result.indices) {
                                    val aiMultiLocationInfo =
                                        aiMultiVideoInfo.result[j]
                                    val aiVideoInfo = AiVideoInfo()
                                    aiVideoInfo.name = aiMultiLocationInfo.name
                                    aiVideoInfo.event = aiMultiLocationInfo.event
                                    aiVideoInfo.height =
                                        aiMultiLocationInfo.location.height.toInt()
                                    aiVideoInfo.width =
                                        aiMultiLocationInfo.location.width.toInt()
                                    aiVideoInfo.top = aiMultiLocationInfo.location.top.toInt()
                                    aiVideoInfo.left = aiMultiLocationInfo.location.left.toInt()
                                    aiVideoInfo.score = aiMultiLocationInfo.location.score.toDouble()
                                    result.add(aiVideoInfo)
                                }
                            }
                        }
                    }
                } else {
                    // Without msc, the message's own aiVideoInfoList is used as it is.
                    result.addAll(deviceAlarmMessage.aiVideoInfoList)
                }
                // Custom tags are joined into one string with spaces. Known names go into an
                // insertion-ordered set, so duplicates count once.
                for (info in result) {
                    if (info.isAiCustomerTag) {
                        isAiCustomerTag += info.name + " "
                    }
                    if ("people" == info.name) {
                        tmpList.add("people")
                    }
                    if ("deer" == info.name) {
                        tmpList.add("deer")
                    }
                    if ("turkey" == info.name) {
                        tmpList.add("turkey")
                    }
                    if ("bear" == info.name) {
                        tmpList.add("bear")
                    }
                    if ("wild_boar" == info.name) {
                        tmpList.add("wild_boar")
                    }
                    if ("wild_cat" == info.name) {
                        tmpList.add("wild_cat")
                    }
                    if ("wolf" == info.name) {
                        tmpList.add("wolf")
                    }
                    if ("car" == info.name) {
                        tmpList.add("car")
                    }
                    // Once a third distinct name is added, the iterator keeps the first two and
                    // removes the rest, and ivAiMore is shown. For example, people, deer, bear
                    // keeps people and deer and marks more.
                    if (tmpList.size >= 3) {
                        val it = tmpList.iterator()
                        it.next()
                        it.next()
                        for (i in 2 until tmpList.size) {
                            it.next()
                            it.remove()
                        }
                        setVisible("ivAiMore", true)
                    }
                }
                // Each known name maps to its own icon view; names not in the set hide their icon.
                setVisible("ivAiPerson", tmpList.contains("people"))
                setVisible("ivAiCar", tmpList.contains("car"))
                setVisible("ivDeer", tmpList.contains("deer"))
                setVisible("ivTurkey",tmpList.contains("turkey"))
                setVisible("ivBear",tmpList.contains("bear"))
                setVisible("ivBoar",tmpList.contains("wild_boar"))
                setVisible("ivBobcat",tmpList.contains("wild_cat"))
                setVisible("ivWolf",tmpList.contains("wolf"))
            }
            // Without any AI result or custom tag, imageAlertType 17 shows the car icon and 20 the
            // person icon; other values show nothing.
            if (tmpList.isEmpty() && TextUtils.isEmpty(isAiCustomerTag)) { //如果没有AI识别结果，展示推送信息
                if (deviceAlarmMessage.imageAlertType == 17) {
                    setVisible("ivAiCar", true)
                } else if (deviceAlarmMessage.imageAlertType == 20) {
                    setVisible("ivAiPerson", true)
                }
            }
        }

    }
    /**
     * True when the message has a non-empty imageUrl1 that contains the imgUrl of any entry in
     * aiInfoList. A null message, empty URL or null list gives false.
     */
    private fun needFeedbackByAi(alarmMessage: DeviceAlarmMessage?): Boolean {
        if (alarmMessage != null && !TextUtils.isEmpty(alarmMessage.imageUrl1)) {
            if (alarmMessage.aiInfoList != null) {
                for (info in alarmMessage.aiInfoList) {
                    if (alarmMessage.imageUrl1.contains(info.imgUrl)) {
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * Showing expands the pager with up() and places the panel, then loads the weather. Hiding
     * collapses with down() and removes the panel.
     */
    override fun showWeatherView(isShow: Boolean) {
        if (isShow) {
            up()
            // Landscape gives the panel full width with no margins and shows out_weather, whose
            // tap closes the panel. ll_weather is sized to the screen height.
            if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                layout_weather?.let {
                    it.visibility = View.VISIBLE
                    it.layoutParams?.let { layoutParams ->
                        if (layoutParams is ConstraintLayout.LayoutParams) {
                            layoutParams.width = DisplayUtil.getScreenWidth(it.context)
                            layoutParams.topMargin = DisplayUtil.dip2px(it.context, 0f)
                            layoutParams.bottomMargin =
                                (DisplayUtil.dip2px(it.context, 0f))
                        }
                    }
                }
                out_weather?.visibility = View.VISIBLE
                ll_weather?.layoutParams?.width = DisplayUtil.getScreenHeight(this)
            } else {
                layout_weather?.let {
                    it.visibility = View.VISIBLE
                    it.layoutParams?.let { layoutParams ->
                        if (layoutParams is ConstraintLayout.LayoutParams) {
                            layoutParams.width = DisplayUtil.getScreenWidth(it.context)
                            // Portrait puts the panel just below the toolbar and preview views and
                            // leaves BOTTOM_HEIGHT dp below it. out_weather stays hidden.
                            layoutParams.topMargin = getTitleAndVideoHeight()
                            layoutParams.bottomMargin =
                                (DisplayUtil.dip2px(layout_weather!!.context, BOTTOM_HEIGHT))
                        }
                    }
                }
                out_weather?.visibility = View.GONE
                ll_weather?.layoutParams?.width = DisplayUtil.getScreenWidth(this)
            }
            // Loads on every open, so the panel shows fresh data or the right empty state each
            // time.
            getWeatherData()
        } else {
            down()
            layout_weather?.visibility = View.GONE
        }
    }

    /**
     * Same layout rules as showWeatherView. The content then depends on whether the map service
     * was bought for this device.
     */
    override fun showMapView(isShow: Boolean) {
        if (isShow) {
            up()
            if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                layout_map?.let {
                    it.visibility = View.VISIBLE
                    it.layoutParams?.let { layoutParams ->
                        if (layoutParams is ConstraintLayout.LayoutParams) {
                            layoutParams.width = DisplayUtil.getScreenWidth(it.context)
                            layoutParams.topMargin = DisplayUtil.dip2px(layout_map!!.context, 0f)
                            layoutParams.bottomMargin =
                                (DisplayUtil.dip2px(layout_map!!.context, 0f))
                        }
                    }
                }
                out_map?.visibility = View.VISIBLE
                ll_map?.layoutParams?.width = DisplayUtil.getScreenHeight(this)
            } else {
                layout_map?.let {
                    it.visibility = View.VISIBLE
                    it.layoutParams?.let { layoutParams ->
                        if (layoutParams is ConstraintLayout.LayoutParams) {
                            layoutParams.width = DisplayUtil.getScreenWidth(it.context)
                            layoutParams.topMargin = getTitleAndVideoHeight()
                            layoutParams.bottomMargin =
                                (DisplayUtil.dip2px(layout_map!!.context, BOTTOM_HEIGHT))
                        }
                    }
                }
                out_map?.visibility = View.GONE
                ll_map?.layoutParams?.width = DisplayUtil.getScreenWidth(this)
            }
            // With the map service, the no-service panel is hidden and the map or the no-location
            // message is shown. Without it, only the no-service panel is shown.
            if (NonCoreDataUtils.buyHunting4gService(presenter.cameraInfo.deviceID, NonCoreDataUtils.TYPE_MAP)) {
                rl_no_service_map?.visibility = View.GONE
                refreshMapView()
            } else {
                rl_no_service_map!!.visibility = View.VISIBLE
                tv_no_location?.visibility = View.GONE
                tv_go_setting2?.visibility = View.GONE
                fl_map_content?.visibility = View.GONE
            }
        } else {
            down()
            layout_map?.visibility = View.GONE
        }
    }

    /**
     * Shows the no-location message when the stored coordinates fail isRightLatLon. Otherwise it
     * shows the map, adds the map fragment on first use, or just reloads the sign list.
     */
    private fun refreshMapView() {
        val longitude = presenter.cameraInfo.longitude
        val latitude = presenter.cameraInfo.latitude
        if (!isRightLatLon(latitude, longitude)) {
            tv_no_location?.let {
                it.visibility= View.VISIBLE
            }
            tv_go_setting2?.let {
                it.visibility= View.VISIBLE
            }
            fl_map_content?.let {
                it.visibility= View.GONE
            }
            return
        }
        naviLatLng = NaviLatLng(latitude, longitude)
        tv_no_location?.let{
            it.visibility= View.GONE
        }
        tv_go_setting2?.let {
            it.visibility= View.GONE
        }
        fl_map_content?.let {
            it.visibility= View.VISIBLE
        }
        // On first use, the sign list is not fetched directly. It is fetched from the map-ready
        // callback, so markers are drawn only after the map has loaded.
        if (mapFragment == null) {
            Logger.i("lll---","1")

            mapFragmentMsg = MapManager.getInstance(this).huntMapFragmentMsg
            // Returning here leaves needLoadMap unchanged, so the next onResume tries again.
            if (mapFragmentMsg == null) return
            if (mapFragmentMsg is Fragment) {
                mapFragment = mapFragmentMsg as Fragment?
                //回调是在map加载完成后
                (mapFragmentMsg as MapFragmentInterface).setMapReadyClickListener(object :
                    IStringResultCallback {
                    override fun onSuccess(result: String) {
                        getHuntMapList()
                    }

                    override fun onError(errorCode: Int, errorMsg: String) {

                    }
                })
            }
            // The fragment goes into fl_map inside the same layout as the rest of the panel.
            supportFragmentManager.beginTransaction().add(R.id.fl_map, mapFragment!!)
                .show(mapFragment!!).commit()
        } else {
            getHuntMapList()
        }
        // Cleared on every path that reaches the map, so onResume does not reload again until
        // another screen sets it.
        needLoadMap = false
    }

    /**
     * Fetches the device's saved signs and draws them, then draws the camera marker. The camera
     * marker is drawn even when the request fails.
     */
    private fun getHuntMapList() {
        showLoading()
        FenrofenUser.getInstance().getHuntList(
            presenter.cameraInfo.deviceID,
            object : IStringResultCallback {
                override fun onSuccess(result: String) {
                    // The reply can arrive after the screen closed; it then returns without
                    // touching the loading dialog or the map.
                    if (isViewClose) {
                        return
                    }
                    dismissLoading()
                    // A reply that cannot be parsed, or has no list, skips the sign markers but
                    // still places the camera marker.
                    val data = GsonUtil.fromJson(result, HuntSignLIstBean::class.java)
                    if (data != null) {
                        val list = data.list
                        if (mapFragmentMsg != null && list != null) {
                            (mapFragmentMsg as MapFragmentInterface).showLongitudes(
                                list,
                                0,
                                null
                            )
                        }
                    }
                    Logger.i("lll---","2")

                    if (mapFragmentMsg != null && naviLatLng != null) {
                        (mapFragmentMsg as MapFragmentInterface).showPetMarker(
                            naviLatLng,
                            "",
                            "",
                            BitmapFactory.decodeResource(
                                resources,
                                R.drawable.ic_hunt_location
                            )
                        )
                    }
                }

                override fun onError(errorCode: Int, errorMsg: String) {
                    if (isViewClose) {
                        return
                    }
                    dismissLoading()
                    if (mapFragmentMsg != null && naviLatLng != null) {
                        (mapFragmentMsg as MapFragmentInterface).showPetMarker(
                            naviLatLng,
                            "",
                            "",
                            BitmapFactory.decodeResource(
                                resources,
                                R.drawable.ic_hunt_location
                            )
                        )
                    }
                }
            })
    }

    /**
     * Chooses one of three states: no service (offer to buy), no valid location (offer location
     * settings), or a forecast request that fills the summary and the list.
     */
    fun getWeatherData() {
        if (!isOpenCloud()) {
            tv_no_weather_service?.let {
                it.visibility = View.VISIBLE
            }
            tv_get_more?.let {
                it.visibility = View.VISIBLE
            }
            tv_no_lat_lon?.let {
                it.visibility = View.GONE
            }
            tv_go_setting?.let {
                it.visibility = View.GONE
            }
            cl_weather?.let {
                it.visibility = View.GONE
            }
            rv_weather?.let {
                it.visibility = View.GONE
            }

        } else {
            tv_no_weather_service?.let {
                it.visibility = View.GONE
            }
            tv_get_more?.let {
                it.visibility = View.GONE
            }
            // Reads the coordinates again at each call, so a location saved in settings is used on
            // the next refresh.
            val longitude = presenter.cameraInfo.longitude
            val latitude = presenter.cameraInfo.latitude
            if (!isRightLatLon(latitude, longitude)) {
                tv_no_lat_lon?.let {
                    it.visibility = View.VISIBLE
                }
                tv_go_setting?.let {
                    it.visibility = View.VISIBLE
                }
                cl_weather?.let {
                    it.visibility = View.GONE
                }
                rv_weather?.let {
                    it.visibility = View.GONE
                }
                return
            }
            tv_no_lat_lon?.let {
                it.visibility = View.GONE
            }
            tv_go_setting?.let {
                it.visibility = View.GONE
            }
            cl_weather?.let {
                it.visibility = View.VISIBLE
            }
            rv_weather?.let {
                it.visibility = View.VISIBLE
            }
            // Fetches weather for the device's ID, serial and coordinates, passing 7 as the count
            // argument. Loading is dismissed in both callbacks.
            showLoading()
            FenrofenUser.getInstance()
                .getDeviceWeatherMore(
                    presenter.cameraInfo.deviceID,
                    presenter.cameraInfo.snNum,
                    longitude,
                    latitude,
                    7,
                    object : IStringResultCallback {
                        override fun onError(errorCode: Int, msg: String?) {
                            dismissLoading()
                        }

                        // Expects result.list to be an array of day objects. The first entry fills
                        // the summary views and the whole list goes to the adapter.
                        override fun onSuccess(result: String?) {
                            dismissLoading()
                            val baseJSONObject = BaseJSONObject(result)

                            // 解析JSON数据
                            val weatherList = baseJSONObject.optBaseJSONObject("result")
                            val dataList: MutableList<BaseJSONObject> = ArrayList()
                            for (i in 0 until weatherList.optBaseJSONArray("list").length()) {
                                val day = weatherList.optBaseJSONArray("list").getJSONObject(i)
                                dataList.add(day)
                            }
                            // An empty list returns early and leaves the previous summary and list
                            // on screen.
                            if (dataList.isEmpty()) return
                            // Only the first weather entry of the first day gives the icon code
                            // and the main text.
                            val weatherArray = dataList[0].optBaseJSONArray("weather")
                            val weatherObject = weatherArray.getJSONObject(0)
                            val icon = weatherObject.optString("icon")
                            val main = weatherObject.optString("main")
                            val temp = dataList[0].optBaseJSONObject("temp")
                            val humidity = dataList[0].optInt("humidity")
                            iv_weather?.let {
                                it.setImageResource(getWeatherImg(icon))
                            }
                            tv_weather?.let {
                                it.text = main
                            }
                            tv_weather_temp?.let {
                                it.text = getWeatherTemp(temp)
                            }
                            tv_weather_hum?.let {
                                it.text = humidity.toString() + ""
                            }
                            iv_top_weather?.let {
                                it.setImageResource(getWeatherImg(icon))
                            }
                            tv_top_weather?.let {
                                // Only the top label adds the ℃ sign; the panel temperature text
                                // has no unit.
                                it.text = getWeatherTemp(temp) + "℃"
                            }
                            adapter?.setListData(dataList)

                        }

                    })
        }
    }

    /**
     * Maps the icon code shown in each case to a drawable; any other code returns 0, which is not
     * a valid resource id.
     */
    fun getWeatherImg(icon: String): Int {
        var weatherImg = 0
        when (icon) {
            "01" -> weatherImg = R.drawable.ic_weather_clear
            "02" -> weatherImg = R.drawable.ic_weather_cloud
            "03" -> weatherImg = R.drawable.ic_weather_clouds
            "04" -> weatherImg = R.drawable.ic_weather_overcast
            "09" -> weatherImg = R.drawable.ic_weather_shower
            "10" -> weatherImg = R.drawable.ic_weather_rain
            "11" -> weatherImg = R.drawable.ic_weather_thunderstorm
            "13" -> weatherImg = R.drawable.ic_weather_snow
            "50" -> weatherImg = R.drawable.ic_weather_fog
        }
        return weatherImg
    }

    /**
     * Picks the temperature field for the current local hour and converts it from Kelvin by
     * subtracting 273.15. For example, at 14:00 eve 295.4 becomes 22.25, which rounds to 22.
     */
    fun getWeatherTemp(temp: BaseJSONObject): String {
        val calendar = Calendar.getInstance()
        val hour = calendar[Calendar.HOUR_OF_DAY]
        if (hour in 0..5) {
            return Math.round(temp.optDouble("morn") - 273.15).toString() + ""
        } else if (hour in 6..11) {
            return Math.round(temp.optDouble("day") - 273.15).toString() + ""
        } else if (hour in 12..17) {
            return Math.round(temp.optDouble("eve") - 273.15).toString() + ""
        } else if (hour in 18..23) {
            return Math.round(temp.optDouble("night") - 273.15).toString() + ""
        } else {
            return ""
        }
    }

    /**
     * On the live page the weather refreshes on every resume. The map reloads only when a location
     * or sign screen was opened from here.
     */
    override fun onResume() {
        super.onResume()
        if(currentPosition==0){
            getWeatherData()
        }
        if(needLoadMap){
            refreshMapView()
        }
    }

    /**
     * Only reports whether the weather service was bought for this device; it does not check the
     * cloud video service.
     */
    fun isOpenCloud(): Boolean {
        return NonCoreDataUtils.buyHunting4gService(
            presenter.cameraInfo.deviceID,
            NonCoreDataUtils.TYPE_WEATHER
        )
    }

    /**
     * Rejects a zero latitude or longitude and values above 90 or 180. For example, 45.0 and 200.0
     * fails the longitude check.
     */
    private fun isRightLatLon(lat: Double, lng: Double): Boolean {
        return lat != 0.0 && lng != 0.0 && lat <= 90 && lng <= 180
    }

    /**
     * Sets the playback header for the current page and orientation. Live hides all of it. SD
     * shows the header and title only in landscape. Cloud always shows the header and type filter
     * row, and the title only in landscape.
     */
    fun showHuntPlaybackView() {
        when (currentPosition) {
            0 -> {
                ll_hunt_playback_top?.let { it.visibility = View.GONE }
                tv_playback_type?.let { it.visibility = View.GONE }
                ll_msg_type?.let {
                    it.visibility = View.GONE
                }
            }
            1 -> {
                // The title text is set in both orientations, so it is already correct when the
                // screen turns.
                if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                    ll_hunt_playback_top?.let { it.visibility = View.VISIBLE }
                    tv_playback_type?.let {
                        it.visibility = View.VISIBLE
                        it.text = getString(R.string.device_local_palyback)
                    }
                } else {
                    ll_hunt_playback_top?.let { it.visibility = View.GONE }
                    tv_playback_type?.let {
                        it.visibility = View.GONE
                        it.text = getString(R.string.device_local_palyback)
                    }
                }
                ll_msg_type?.let {
                    it.visibility = View.GONE
                }
            }
            2 -> {
                // Inside this landscape branch the gravity test always picks START; the portrait
                // branch below always picks END.
                if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                    ll_hunt_playback_top?.let { it.visibility = View.VISIBLE }
                    tv_playback_type?.let {
                        it.visibility = View.VISIBLE
                        it.text = getString(R.string.device_cloud_palyback)
                    }
                    ll_msg_type?.let {
                        it.visibility = View.VISIBLE
                        (it.layoutParams)?.let { layoutParams ->
                            if (layoutParams is LinearLayout.LayoutParams) {
                                (it.layoutParams as LinearLayout.LayoutParams).gravity =
                                    if ((currentOrientation != Configuration.ORIENTATION_LANDSCAPE)) Gravity.END else Gravity.START

                            }
                        }
                    }
                } else {
                    ll_hunt_playback_top?.let { it.visibility = View.VISIBLE }
                    tv_playback_type?.let {
                        it.visibility = View.GONE
                        it.text = getString(R.string.device_cloud_palyback)
                    }
                    ll_msg_type?.let {
                        it.visibility = View.VISIBLE
                        (it.layoutParams)?.let { layoutParams ->
                            if (layoutParams is LinearLayout.LayoutParams) {
                                (it.layoutParams as LinearLayout.LayoutParams).gravity =
                                    if ((currentOrientation != Configuration.ORIENTATION_LANDSCAPE)) Gravity.END else Gravity.START

                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Always returns false to the base class, whatever the speed window's state.
     */
    override fun hideVideoSpeedWindow(): Boolean {
        return false;
    }

    /**
     * Holds the last speed popup built; each showVideoSpeedWindow call replaces it with a new one.
     */
    private var videoPlaySpeed: NewVideoSpeedPopupWindow? = null;
    /**
     * Builds a speed popup for SD playback (1) or cloud playback (2) and shows it anchored to v;
     * other modes do nothing. A chosen speed is applied to the play mode first, and the tool
     * fragment's speed label changes only if that succeeds.
     */
    override fun showVideoSpeedWindow(playMode: Int, v: View?) {
        when (playMode) {
            1 -> {
                val videoPlayMode: PlayVideoMode =
                    presenter.getPlayVideoMode(playMode)
                // SD playback offers the speeds the device reports as supported.
                val originalSpeed: DoubleArray =
                    FenrofenDeviceUtil.getSupportPlaybackSpeed(presenter.cameraInfo)
                videoPlaySpeed = NewVideoSpeedPopupWindow(this, originalSpeed, videoPlayMode.videoSpeed) { newSpeed: Double ->
                    if (!videoPlayMode.setVideoSpeed(newSpeed)) {
                        Logger.e("newVideoPlay", "TYPE_PLAYBACK set speed err!")
                        return@NewVideoSpeedPopupWindow
                    }
                    getCurrentPlayToolFragment(playMode).updateSpeedView(newSpeed)
                }
                videoPlaySpeed?.let {
                    it.show(v)
                }
            }
            2 -> {
                val videoPlayMode: PlayVideoMode =
                    presenter.getPlayVideoMode(playMode)
                // Cloud playback always offers the fixed choices 1x, 2x and 4x.
                val originalSpeed = doubleArrayOf(1.0, 2.0, 4.0)
                videoPlaySpeed = NewVideoSpeedPopupWindow(this, originalSpeed, videoPlayMode.videoSpeed) { newSpeed: Double ->
                    if (!videoPlayMode.setVideoSpeed(newSpeed)) {
                        Logger.e("newVideoPlay", "TYPE_PLAYBACK_CLOUD set speed err!")
                        return@NewVideoSpeedPopupWindow
                    }
                    getCurrentPlayToolFragment(playMode).updateSpeedView(newSpeed)
                }
                videoPlaySpeed?.let {
                    it.show(v)
                }
            }
        }
    }
}
