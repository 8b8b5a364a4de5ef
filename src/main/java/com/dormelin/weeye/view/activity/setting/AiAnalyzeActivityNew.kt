/*
 * Shows and edits one camera's AI analysis settings. onCreate reads a CameraInfo from the intent,
 * initView builds the tip text and attaches listeners, and initData starts getAiProject. Its
 * callback stores a package tier string ("0", "1" or "2") and four per-feature strings in fields,
 * then drives setAiView (row visibility), setAiEnable (which controls accept input) and
 * setAiSwitch (switch positions). Toggling a switch changes one of those shared fields and calls
 * updateProject, which sends all four features back to the server. "-1" in these fields means no
 * value has come from the server yet.
 */
package com.dormelin.weeye.view.activity.setting

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.google.gson.reflect.TypeToken
import com.fenrofen.base.base.activity.BaseActivity
import com.fenrofen.base.entity.app_bean.AiAnalyzeProjectBean
import com.fenrofen.base.util.AppUtil
import com.fenrofen.base.util.CommonUtils
import com.fenrofen.sdk.utils.GsonUtil
import com.fenrofen.base.view.widget.SwitchButton
import com.fenrofen.sdk.FenrofenUser
import com.fenrofen.sdk.bean.CameraInfo
import com.fenrofen.sdk.bean.DeviceParams
import com.fenrofen.sdk.callback.IStringResultCallback
import com.fenrofen.sdk.json.BaseJSONObject
import com.fenrofen.sdk.utils.Logger
import com.dormelin.weeye.R
import com.dormelin.weeye.view.activity.setting.cloud_storage.CloudIntroduceActivity

class AiAnalyzeActivityNew : BaseActivity() {

    /**
     * Each view is looked up on first access and `!!` throws if the id is missing, so none may be
     * touched before setContentView runs in onCreate.
     */
    private val mSwitchPacket : SwitchButton by lazy {  findViewById<SwitchButton>(R.id.switch_packet)!! }
    private val mSwitchCar : SwitchButton by lazy {  findViewById<SwitchButton>(R.id.switch_car)!! }
    private val mSwitchPet : SwitchButton by lazy {  findViewById<SwitchButton>(R.id.switch_pet)!! }
    private val mSwitchPerson : SwitchButton by lazy {  findViewById<SwitchButton>(R.id.switch_person)!! }
    private val mTvCloudOperation: TextView by lazy {  findViewById<TextView>(R.id.tv_cloud_operation)!! }
    private val mTvUseGuide: TextView by lazy {  findViewById<TextView>(R.id.tv_use_guide)!! }

    private val tTotalContent: TextView by lazy {  findViewById<TextView>(R.id.tv_total_content)!! }
    private val tTotalBuy: TextView by lazy {  findViewById<TextView>(R.id.tv_total_buy)!! }
    private val tv_tip_content : TextView by lazy {  findViewById<TextView>(R.id.tv_tip_content)!! }

    private val mRlTotalBuy : RelativeLayout by lazy {  findViewById<RelativeLayout>(R.id.rl_total_buy)!! }
    private val mLlAiPerson : LinearLayout by lazy {  findViewById<LinearLayout>(R.id.ll_alpha_people)!! }
    private val mLlAiPet : LinearLayout by lazy {  findViewById<LinearLayout>(R.id.ll_alpha_pet)!! }
    private val mLlAiCar : LinearLayout by lazy {  findViewById<LinearLayout>(R.id.ll_alpha_car)!! }
    private val mLlAiPacket : LinearLayout by lazy {  findViewById<LinearLayout>(R.id.ll_alpha_package)!! }

    /**
     * Assigned in onCreate from the launching intent; being lateinit, any read before that
     * assignment throws.
     */
    private lateinit var cameraInfoList : CameraInfo

    private  var isOpen = -1

    /**
     * These start at "-1" until the server supplies a value. If packageAiType stays "-1", every
     * switch listener rejects changes and setAiView, setAiEnable and setAiSwitch leave the views
     * as they are.
     */
    private var person = "-1"
    private var packageAiType = "-1"
    private var pet = "-1"
    private var car = "-1"
    private var packet = "-1"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ai_analyze_new)

        // The activity needs extras with a Serializable CameraInfo under "cameraInfo". Missing
        // extras throw NullPointerException and a value of another type throws ClassCastException.
        val bundle = intent.extras!!
        cameraInfoList = bundle.getSerializable("cameraInfo") as CameraInfo

        // Views and listeners are set up before the request starts, so the callback finds every
        // switch already wired.
        initView()
        initData()
    }


    override fun initData() {
        super.initData()
        getAiProject()
    }

    override fun initView() {
        setTitle(getString(R.string.com_setting_ai))

        val color = resources.getColor(R.color.color_line_red)
        // The tip is built as an HTML string, so markup characters in either instruction string
        // are parsed as HTML. The second line is wrapped in a font tag using the red color
        // resource.
        tv_tip_content.text = Html.fromHtml(
                "1." + getString(R.string.ai_analysis_instructions) + "<br />"
                        + "2." + "<font color=" + color + ">" + getString(R.string.ai_analysis_instructions_2) + "</font>"
        )

        setOnListener()
        // The same button reads "go buy" or "go view" depending on tier. Either way it opens
        // CloudIntroduceActivity with servicePackageType 2 and the same CameraInfo.
        tTotalBuy.setOnClickListener {
            startActivity(Intent().apply {
                setClass(this@AiAnalyzeActivityNew, CloudIntroduceActivity::class.java)
                val bundle = Bundle().apply {
                    putInt("servicePackageType", 2)
                    putSerializable("cameraInfo", cameraInfoList)
                }
                putExtras(bundle)
            })
        }
    }

    private fun getAiProject() {
        showLoading()
        // Only the "result" member of the response JSON is parsed. A null bean is shown as tier
        // "0" and the switches are left untouched. A bean whose projects is null changes nothing.
        // Errors only hide the loader and show a toast.
        FenrofenUser.getInstance().getAiProjects(cameraInfoList.deviceID, object : IStringResultCallback {
            override fun onSuccess(result: String) {
                dismissLoading()
                val aiAnalyze: AiAnalyzeProjectBean? = GsonUtil.fromJson(BaseJSONObject(result).optString("result"),
                        object : TypeToken<AiAnalyzeProjectBean?>() {})
                if (aiAnalyze == null) {
                    setAiView("0")
                    setAiEnable("0")

                } else if (aiAnalyze.projects != null) {
                    // With a blank packageAiType, the view and enable states are not updated, and
                    // the setAiSwitch calls below fall into their no-op branch.
                    if (!AppUtil.isNull(aiAnalyze.packageAiType)) {
                        packageAiType = aiAnalyze.packageAiType
                        setAiView(packageAiType)
                        setAiEnable(packageAiType)
                    }

                    // An empty server field keeps the previous value, "-1" at first. Since only
                    // "1" turns a switch on, that shows as off.
                    if (!AppUtil.isNull(aiAnalyze.projects.person)) {
                        person = aiAnalyze.projects.person
                    }
                    if (!AppUtil.isNull(aiAnalyze.projects.pet)) {
                        pet = aiAnalyze.projects.pet
                    }
                    if (!AppUtil.isNull(aiAnalyze.projects.car)) {
                        car = aiAnalyze.projects.car
                    }
                    if (!AppUtil.isNull(aiAnalyze.projects.packageX)) {
                        packet = aiAnalyze.projects.packageX
                    }

                    // The last argument groups person and pet as 1 and car and package as 2.
                    // Example: tier "1" with car "1" still leaves the car switch off and disabled,
                    // because group 2 is forced off under tier "1".
                    setAiSwitch(mSwitchPerson, person, packageAiType, 1)
                    setAiSwitch(mSwitchPet, pet, packageAiType, 1)
                    setAiSwitch(mSwitchCar, car, packageAiType, 2)
                    setAiSwitch(mSwitchPacket, packet, packageAiType, 2)
                }
            }

            override fun onError(errorCode: Int, errorMsg: String) {
                dismissLoading()
                showToast(CommonUtils.getRequestDesc(this@AiAnalyzeActivityNew, errorCode))
            }
        })
    }

    /**
     * Tier "0" turns the switch off and disables it. Tier "1" mirrors isChecked for group 1 and
     * forces group 2 off and disabled. Tier "2" mirrors isChecked for every switch. Any other tier
     * leaves the button untouched.
     */
    private fun setAiSwitch(button: SwitchButton?, isChecked: String?,
                            packageAiType: String, isP: Int) {
        when (packageAiType) {
            "0" -> {
                button?.let { setSwitch(button, false) }
                button?.isEnabled = false
            }
            "1" -> {
                if (isP == 1) {
                    button?.let {
                        when (isChecked) {
                            "1" -> setSwitch(button, true)
                            else -> setSwitch(button, false)
                        }
                    }
                } else {
                    button?.let { setSwitch(button, false) }
                    button?.isEnabled = false
                }
            }
            "2" -> {
                button?.let {
                    when (isChecked) {
                        "1" -> setSwitch(button, true)
                        else -> setSwitch(button, false)
                    }
                }
            }
            else -> {
            }
        }
    }

    /**
     * Tier "0" shows the buy prompt and all four rows. Tier "1" hides the person and pet rows but
     * keeps car and package. Tier "2" hides all four rows. Other values leave the layout as it is.
     */
    private fun setAiView(packageAiType: String?) {
        when (packageAiType) {
            "0" -> {
                tTotalContent?.text = getString(R.string.ai_analysis_service_buy_tip)
                tTotalBuy?.text = getString(R.string.cloud_service_go_buy)
                mRlTotalBuy?.visibility = View.VISIBLE

                mLlAiPerson?.visibility = View.VISIBLE
                mLlAiPet?.visibility = View.VISIBLE
                mLlAiCar?.visibility = View.VISIBLE
                mLlAiPacket?.visibility = View.VISIBLE
            }
            "1" -> {
                tTotalContent?.text = getString(R.string.ai_analysis_service_already_buy)
                tTotalBuy?.text = getString(R.string.cloud_service_go_view)
                mRlTotalBuy?.visibility = View.VISIBLE

                mLlAiPerson?.visibility = View.GONE
                mLlAiPet?.visibility = View.GONE
                mLlAiCar?.visibility = View.VISIBLE
                mLlAiPacket?.visibility = View.VISIBLE
            }
            "2" -> {
                tTotalContent?.text = getString(R.string.ai_analysis_service_already_buy)
                tTotalBuy?.text = getString(R.string.cloud_service_go_view)
                mRlTotalBuy?.visibility = View.VISIBLE

                mLlAiPerson?.visibility = View.GONE
                mLlAiPet?.visibility = View.GONE
                mLlAiCar?.visibility = View.GONE
                mLlAiPacket?.visibility = View.GONE
            }
            else -> {
            }
        }
    }

    /**
     * The rules match the listeners: the use guide is enabled only under "2", person and pet under
     * "1" or "2", car and package only under "2". An unknown tier keeps the current enabled
     * states.
     */
    private fun setAiEnable(aiType: String) {
        when (aiType) {
            "0" -> {
                mTvUseGuide?.isEnabled = false
                mSwitchPerson?.isEnabled = false
                mSwitchPet?.isEnabled = false
                mSwitchCar?.isEnabled = false
                mSwitchPacket?.isEnabled = false
            }
            "1" -> {
                mTvUseGuide?.isEnabled = false
                mSwitchPerson?.isEnabled = true
                mSwitchPet?.isEnabled = true
                mSwitchCar?.isEnabled = false
                mSwitchPacket?.isEnabled = false
            }
            "2" -> {
                mTvUseGuide?.isEnabled = true
                mSwitchPerson?.isEnabled = true
                mSwitchPet?.isEnabled = true
                mSwitchCar?.isEnabled = true
                mSwitchPacket?.isEnabled = true
            }
            else -> {
            }
        }
    }

    /**
     * Snapshots the four fields and sends "0" wherever a field is still "-1". Example: person "1",
     * car "-1", pet "0", packet "-1" sends "1","0","0","0". The arguments are positional in the
     * order person, car, pet, packet, so they must follow the ProjectsDTO constructor.
     */
    private fun updateProject() {
        val personN: String = person
        val carN: String = car
        val petN: String = pet
        val packetN: String = packet
        val projectsDTO = AiAnalyzeProjectBean.ProjectsDTO(
                if (personN == "-1") "0" else personN,
                if (carN == "-1") "0" else carN,
                if (petN == "-1") "0" else petN,
                if (packetN == "-1") "0" else packetN)
        Logger.i("xxxxAaaa", projectsDTO.toString())
        showLoading()
        // The full set is sent on every toggle, not just the changed feature. A failure only
        // toasts; the local field and switch keep the new value.
        FenrofenUser.getInstance().updateAiProjects(GsonUtil.toJson(projectsDTO), cameraInfoList.deviceID, object : IStringResultCallback {
            override fun onSuccess(result: String) {
                dismissLoading()
            }

            override fun onError(errorCode: Int, errorMsg: String) {
                dismissLoading()
                showToast(CommonUtils.getRequestDesc(this@AiAnalyzeActivityNew, errorCode))
            }
        })
    }

    private fun setOnListener() {
        Logger.i("enablexxx", mSwitchPerson.isEnabled.toString())
        mSwitchPerson.setOnCheckedChangeListener { button, isChecked ->
            if (button.isEnabled) {
                if (packageAiType == "1" || packageAiType == "2") {
                    person = if (!isChecked) "0" else "1"
                    updateProject()
                } else {
                    showToast(getString(R.string.toast_setting_fail))
                    setSwitch(mSwitchPerson, !isChecked)
                }
            }
        }
        mSwitchPet.setOnCheckedChangeListener { button, isChecked ->
            if (button.isEnabled) {
                if (packageAiType == "1" || packageAiType == "2") {
                    pet = if (!isChecked) "0" else "1"
                    updateProject()
                } else {
                    showToast(getString(R.string.toast_setting_fail))
                    setSwitch(mSwitchPet, !isChecked)
                }
            }
        }
        // Car and package accept changes only under tier "2", the same tier in which setAiEnable
        // enables them.
        mSwitchCar.setOnCheckedChangeListener { button, isChecked ->
            if (button.isEnabled) {
                if (packageAiType == "2") {
                    car = if (isChecked) "1" else "0"
                    updateProject()
                } else {
                    showToast(getString(R.string.toast_setting_fail))
                    setSwitch(mSwitchCar, !isChecked)
                }
            }
        }
        mSwitchPacket.setOnCheckedChangeListener { button, isChecked ->
            if (button.isEnabled) {
                if (packageAiType == "2") {
                    packet = if (isChecked) "1" else "0"
                    updateProject()
                } else {
                    showToast(getString(R.string.toast_setting_fail))
                    setSwitch(mSwitchPacket, !isChecked)
                }
            }
        }
        // Opens SetupBootstrapActivity. setAiEnable disables this text except under tier "2".
        mTvUseGuide.setOnClickListener {
            start2Activity(SetupBootstrapActivity::class.java)
        }
        mSwitchPerson?.setDisableClickListener {  }
        mSwitchPet?.setDisableClickListener {  }
        mSwitchCar?.setDisableClickListener {  }
        mSwitchPacket?.setDisableClickListener {  }
    }

    /**
     * Returns what the FenrofenUser singleton has cached; it does not read this activity's fields
     * or cameraInfoList.
     */
    fun getCacheDeviceParams(): DeviceParams {
        return FenrofenUser.getInstance().getCachedDeviceParams();
    }


}
