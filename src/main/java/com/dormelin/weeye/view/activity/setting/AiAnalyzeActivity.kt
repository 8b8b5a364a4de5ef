/*
 * Shows and edits the AI analysis settings of one camera, passed in through the launching intent.
 * On start, getInfo fetches the AI service status, and the status picks the banner style and text.
 * Status 2 goes on to getAiProject, which loads the master switch and four detection switches
 * (person, pet, car, package). Switch changes go back to the server through updateTotalSwitch or
 * updateProject. The service status in isOpen and the four "1"/"0"/"-1" strings are shared by the
 * server callbacks and the switch listeners.
 */
package com.dormelin.weeye.view.activity.setting

import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.google.gson.reflect.TypeToken
import com.fenrofen.base.base.activity.BaseActivity
import com.fenrofen.base.entity.app_bean.AiAnalyyzeInfoBean
import com.fenrofen.base.entity.app_bean.AiAnalyzeProjectBean
import com.fenrofen.base.util.AppUtil
import com.fenrofen.base.util.CommonUtils
import com.fenrofen.sdk.utils.GsonUtil
import com.fenrofen.base.view.SwitchButton
import com.fenrofen.sdk.FenrofenUser
import com.fenrofen.sdk.bean.CameraInfo
import com.fenrofen.sdk.callback.IStringResultCallback
import com.fenrofen.sdk.json.BaseJSONObject
import com.dormelin.weeye.R

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class AiAnalyzeActivity : BaseActivity() {
    /**
     * The one camera being configured, read from the intent extra "cameraInfo". Every request is
     * keyed by its deviceID.
     */
    private lateinit var cameraInfoList : CameraInfo
    /**
     * Views are looked up on first use, so none may be touched before setContentView runs in
     * onCreate.
     */
    private val switch_total : SwitchButton  by lazy { findViewById<SwitchButton>(R.id.switch_total)!!}
    private val mSwitchPacket: SwitchButton  by lazy { findViewById<SwitchButton>(R.id.switch_packet)!!}
    private val mSwitchCar: SwitchButton  by lazy { findViewById<SwitchButton>(R.id.switch_car)!!}
    private val mSwitchPet: SwitchButton  by lazy { findViewById<SwitchButton>(R.id.switch_pet)!!}
    private val mSwitchPerson: SwitchButton  by lazy { findViewById<SwitchButton>(R.id.switch_person)!!}
    private val mTvCloudOperation: TextView by lazy { findViewById<TextView>(R.id.tv_cloud_operation)!!}
    private val mTvAiStatus: TextView by lazy { findViewById<TextView>(R.id.tv_ai_status)!!}
    private val mLayoutAi : RelativeLayout by lazy {  findViewById<RelativeLayout>(R.id.layout_ai)!! }
    private val rl_total_switch : RelativeLayout by lazy {  findViewById<RelativeLayout>(R.id.rl_total_switch)!! }
    private val con_project: ConstraintLayout by lazy { findViewById<ConstraintLayout>(R.id.con_project)!!}
    /**
     * Last AI service status from the server. It stays -1 until getInfo succeeds, and the switch
     * listeners only act when it is 2.
     */
    private var isOpen = -1
    /**
     * Detection flags are "1" on, "0" off and "-1" not yet loaded from the server. A flag still at
     * "-1" cannot be toggled.
     */
    private var person = "-1"
    private var pet = "-1"
    private var car = "-1"
    private var packet = "-1"
    /**
     * Master switch value, "1" or "0", as last loaded or successfully sent.
     */
    private var totalSwitch = "0"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ai_analyze)
          initView()
    }

    override fun initView() {
        setTitle(getString(R.string.com_setting_ai))
        val bundle: Bundle? = intent.extras
        // The extras must hold a serializable CameraInfo under "cameraInfo". Otherwise the !! or
        // the cast throws, and the screen fails to start.
        cameraInfoList = bundle!!.getSerializable("cameraInfo") as CameraInfo
        setOnListener()
        getInfo()

    }

    /**
     * Fetches the service status, then restyles the banner for status 1, for status 2, or for any
     * other value. Only status 2 goes on to load the project switches.
     */
    private   fun getInfo(){
        showLoading()
        FenrofenUser.getInstance().getAiInfo(cameraInfoList.deviceID, object :IStringResultCallback{
            override fun onSuccess(response: String?) {
                dismissLoading()
                var bean : AiAnalyyzeInfoBean ?= null
                // The status bean is parsed from the "result" field of the response. If it parses
                // to null, the screen is left unchanged.
                bean = GsonUtil.fromJson(BaseJSONObject(response).optString("result"),object : TypeToken<AiAnalyyzeInfoBean?>() {})
                if(bean !=null){
                  // The bean must carry aiStatus once it parses, or the !! throws.
                  isOpen = bean.aiStatus!!
                    when(isOpen){
                        1 -> {
                            mLayoutAi.background = resources.getDrawable(R.drawable.bg_btn_gray_ac_radius10,null)
                            mTvCloudOperation.visibility = View.GONE
                            mTvAiStatus.text = getString(R.string.device_cloud_expired)
                        }
                        2 -> {
                            mLayoutAi.background = resources.getDrawable(R.drawable.bg_btn_main_color_radius10,null)
                            mTvCloudOperation.visibility = View.GONE
                            val sdf = SimpleDateFormat("yyyy/MM/dd", Locale.CHINA)
                            var date = ""
                            if (bean.dueDate != null) {
                                // dueDate is taken as epoch milliseconds and shown as yyyy/MM/dd,
                                // e.g. 2024/03/05. When it is null, the status text is not
                                // replaced.
                                date = sdf.format(Date(bean.dueDate !!))
                                mTvAiStatus.text =
                                    getString(R.string.device_cloud_activated)+ date+ getString(R.string.device_cloud_expire)
                            }
                            // Project switches are loaded only once the service is known to be
                            // active.
                            getAiProject()
                        }
                        else -> {
                            mLayoutAi.background = resources.getDrawable(R.drawable.bg_btn_gray_ac_radius10,null)
                            // Any status other than 1 or 2 shows the free-trial action. A click on
                            // it starts a trial only while isOpen is still -1.
                            mTvCloudOperation.setText(getString(R.string.com_free_try));
                            mTvCloudOperation.visibility = View.VISIBLE
                            mTvAiStatus.text = getString(R.string.device_cloud_nonactivated)
                            mTvCloudOperation.setTextColor(resources.getColor(R.color.color_gray_ac))
                        }
                    }


                }


            }

            override fun onError(errorCode: Int, error: String?) {
                dismissLoading()
                showToast(CommonUtils.getRequestDesc(this@AiAnalyzeActivity, errorCode))
            }

        })
    }
    /**
     * Requests a trial for the device. On success, the loading indicator stays up and the status
     * is refetched through mHandler after a 3 second delay.
     */
    private   fun getAiTrial(){
        showLoading()
        FenrofenUser.getInstance().getAiTrial(cameraInfoList.deviceID, object :IStringResultCallback{
            override fun onSuccess(response: String?) {
                // Message 200 is the only one the handler acts on. It is sent 3000 ms later, and
                // then getInfo reloads the status.
                mHandler.sendEmptyMessageDelayed(200, 3000)
            }

            override fun onError(errorCode: Int, error: String?) {
                dismissLoading()
                showToast(CommonUtils.getRequestDesc(this@AiAnalyzeActivity, errorCode))
            }

        })

    }
    /**
     * Handler bound to the main thread's looper because it is created with the activity. Returning
     * false lets the message also reach the Handler's own handleMessage.
     */
    var mHandler = Handler(Handler.Callback {
        when (it.what) {
            200 -> {
                dismissLoading()
                getInfo()
            }
        }
        false
    })
    /**
     * Loads the master switch and the four detection flags. The isOpen parameter hides the field
     * of the same name. When it is true, the person flag is forced on. For example, turning the
     * master switch on leads here with true; a loaded person "0" becomes "1", its switch is
     * checked, and updateProject sends the change.
     */
    private fun getAiProject(isOpen : Boolean = false){
        showLoading()
        FenrofenUser.getInstance().getAiProjects(cameraInfoList.deviceID, object :IStringResultCallback{
            override fun onSuccess(response: String?) {
                dismissLoading()
                var bean : AiAnalyzeProjectBean ?= null
                bean =  GsonUtil.fromJson(BaseJSONObject(response).optString("result"),object : TypeToken<AiAnalyzeProjectBean?>() {})
                if(bean !=null){
                    // The project bean must carry enable, or the !! throws. The master switch row
                    // is only shown once a bean has loaded.
                    totalSwitch   = bean.enable!!
                    rl_total_switch.visibility = View.VISIBLE
                    setAiSwitchTotal(switch_total,totalSwitch)
                    if(bean.projects != null){
                        // A flag is only replaced when the server value passes AppUtil.isNull.
                        // Otherwise it keeps its earlier value, which may still be "-1".
                        if(!AppUtil.isNull(bean.projects!!.person)){
                            person = bean.projects!!.person!!
                        }
                        if(!AppUtil.isNull(bean.projects!!.pet)){
                            pet = bean.projects!!.pet!!
                        }
                        if(!AppUtil.isNull(bean.projects!!.car)){
                            car = bean.projects!!.car!!
                        }
                        if(!AppUtil.isNull(bean.projects!!.packageX)){
                            packet = bean.projects!!.packageX!!
                        }
                        setAiSwitch(mSwitchPerson,person)
                        setAiSwitch(mSwitchPet,pet)
                        setAiSwitch(mSwitchCar,car)
                        setAiSwitch(mSwitchPacket,packet)
                        // This runs only when getAiProject was called with true, which in this
                        // class happens only after the master switch is turned on.
                        if(isOpen){
                            if(person!="1"){
                                person="1"
                                setAiSwitch(mSwitchPerson,person)
                                updateProject()
                            }
                        }
                    }
                }

            }

            override fun onError(errorCode: Int, error: String?) {
                dismissLoading()
                showToast(CommonUtils.getRequestDesc(this@AiAnalyzeActivity, errorCode))
            }

        })
    }
    /**
     * Checks the master switch for "1" and unchecks it for any other value. It also shows the
     * project panel only when the value is "1".
     */
    private fun setAiSwitchTotal(button: SwitchButton, isChecked: String){
        if (isChecked == "1") {
            setSwitch(button, true)
            con_project.visibility = View.VISIBLE
        } else {
            setSwitch(button, false)
            con_project.visibility = (View.GONE)
        }
    }
    /**
     * Only "1" checks the switch, so both "0" and "-1" show as off.
     */
    private fun setAiSwitch(button: SwitchButton, isChecked: String){
        if (isChecked == "1") {
            setSwitch(button, true)
        } else {
            setSwitch(button, false)
        }
    }

    /**
     * Sends all four flags at once, whichever one changed, positionally in the order person, car,
     * pet, packet. On error the local flags keep their new values, and only a toast reports it.
     */
    private fun updateProject(){
        var projectsDTO = AiAnalyzeProjectBean.ProjectsDTO(person,car,pet,packet)
        showLoading()
        FenrofenUser.getInstance().updateAiProjects(GsonUtil.toJson(projectsDTO),cameraInfoList.deviceID, object :IStringResultCallback{
            override fun onSuccess(response: String?) {
                dismissLoading()
            }

            override fun onError(errorCode: Int, error: String?) {
                dismissLoading()
                showToast(CommonUtils.getRequestDesc(this@AiAnalyzeActivity, errorCode))
            }

        })
    }
    /**
     * Sends the master switch value. totalSwitch and the project panel change only after the
     * server accepts it. Turning it on then reloads the projects with the person flag forced on.
     */
    private  fun  updateTotalSwitch(enable:String){
        showLoading()
        FenrofenUser.getInstance().updateAiTotalSwitch(enable,cameraInfoList.deviceID, object :IStringResultCallback{
            override fun onSuccess(response: String?) {
                dismissLoading()
                totalSwitch = enable
                if(enable =="1"){
                    con_project.visibility = View.VISIBLE
                    getAiProject(true)
                }else{
                    con_project.visibility = View.GONE
                }
            }

            override fun onError(errorCode: Int, error: String?) {
                dismissLoading()
                // On failure the switch goes to setSwitchBack before the error toast, and
                // totalSwitch keeps its earlier value.
                setSwitchBack(switch_total)
                showToast(CommonUtils.getRequestDesc(this@AiAnalyzeActivity, errorCode))
            }

        })
    }

    private fun setOnListener() {
        // Each listener acts only while the switch is enabled. Changes are sent only when the
        // service status is 2; otherwise the user just gets a prompt.
        switch_total.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isEnabled) {
                if (isOpen ==2){
                    if (isChecked) {
                        updateTotalSwitch("1")
                    } else {
                        updateTotalSwitch("0")
                    }
                }else{
                    showToast(getString(R.string.com_please_open_ai))
                }
            }
        }
        mSwitchPerson.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isEnabled) {
                if (isOpen == 2) {
                    // A flag still at "-1" was never loaded, so the change is refused and the
                    // switch is set back to its earlier position.
                    if(person != "-1"){
                        person = if (isChecked) "1" else "0"
                        updateProject()
                    }else{
                        showToast(getString(R.string.toast_setting_fail))
                        setSwitch(mSwitchPerson, !isChecked)
                    }
                } else {
                    showToast(getString(R.string.com_please_open_ai))
                }
            }
        }
        mSwitchPet.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isEnabled) {
                if (isOpen == 2) {
                    if(pet != "-1"){
                        pet = if (isChecked) "1" else "0"
                        updateProject()
                    }else{
                        showToast(getString(R.string.toast_setting_fail))
                        setSwitch(mSwitchPet, !isChecked)
                    }
                } else {
                    showToast(getString(R.string.com_please_open_ai))
                }
            }
        }
        mSwitchCar.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isEnabled) {
                if (isOpen == 2) {
                    if(car != "-1"){
                        car = if (isChecked) "1" else "0"
                        updateProject()
                    }else{
                        showToast(getString(R.string.toast_setting_fail))
                        setSwitch(mSwitchCar, !isChecked)
                    }
                } else {
                    showToast(getString(R.string.com_please_open_ai))
                }
            }
        }
        mSwitchPacket.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isEnabled) {
                if (isOpen == 2) {
                    if(packet != "-1"){
                        packet = if (isChecked) "1" else "0"
                        updateProject()
                    }else{
                        showToast(getString(R.string.toast_setting_fail))
                        setSwitch(mSwitchPacket, !isChecked)
                    }
                } else {
                    showToast(getString(R.string.com_please_open_ai))
                }
            }
        }

        // Clicks on a disabled detection switch only prompt the user to open the AI service.
        mSwitchPerson.setDisableClickListener {
            showToast(getString(R.string.com_please_open_ai))
        }
        mSwitchPet.setDisableClickListener {
            showToast(getString(R.string.com_please_open_ai))
        }
        mSwitchCar.setDisableClickListener {
            showToast(getString(R.string.com_please_open_ai))
        }
        mSwitchPacket.setDisableClickListener {
            showToast(getString(R.string.com_please_open_ai))
        }

        // The trial is requested only while the status is still -1.
        mTvCloudOperation.setOnClickListener {
            if (isOpen == -1) {
                getAiTrial()
            }
        }
    }
}
