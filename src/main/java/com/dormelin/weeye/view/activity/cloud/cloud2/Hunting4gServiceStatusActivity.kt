/*
 * Shows the value-added service status for a 4G hunting camera. It reads the camera and options
 * from the launch extras into the shared view model, hides every optional section, requests the
 * service info, and then reveals only the sections the response enables. One successful response
 * drives four steps in order: the SIM card panel, the cloud storage section, the AI detection grid
 * and the other add-on sections. Switch changes in the AI grid and the basic cloud section go back
 * through the view model, whose result observers show a toast on failure.
 */
package com.dormelin.weeye.view.activity.cloud.cloud2

import android.os.Bundle
import android.content.Context
import android.content.Intent
import android.text.ClipboardManager
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.fenrofen.base.entity.app_bean.SettingAiItemBean
import com.fenrofen.base.util.NoDoubleClickUtil
import com.fenrofen.base.util.TimeUtil
import com.fenrofen.base.view.SwitchButton
import com.fenrofen.sdk.FenrofenUser
import com.fenrofen.sdk.bean.AddValueBean
import com.fenrofen.base.entity.app_bean.AiAnalyzeProjectBean
import com.fenrofen.sdk.bean.CameraInfo
import com.fenrofen.sdk.bean.Traffic4gInfo
import com.dormelin.weeye.R
import com.dormelin.weeye.databinding.ActivityHunting4gServiceStatusBinding
import com.dormelin.weeye.view.activity.cloud.AiUtils
import com.dormelin.weeye.view.activity.cloud.BasePayActivity
import com.dormelin.weeye.view.activity.cloud.CloudServiceListActivity
import com.dormelin.weeye.view.activity.cloud.CloudUtils
import com.dormelin.weeye.view.adapter.SettingAiItemAdapter
import java.util.Locale

class Hunting4gServiceStatusActivity : BasePayActivity() {

    /**
     * Created in onCreate before initData and initView, which both use it.
     */
    private lateinit var binding: ActivityHunting4gServiceStatusBinding
    /**
     * Same list instance the adapter is built on, so it is cleared and refilled in place and never
     * reassigned.
     */
    private val aiItemList = mutableListOf<SettingAiItemBean>()
    /**
     * Set in initAiRecycleView, which initView runs before the service request, so initAiInfo can
     * rely on it when the response arrives.
     */
    private lateinit var aiAdapter: SettingAiItemAdapter

    private val isPlus = true //默认为plus


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHunting4gServiceStatusBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // initData must run first, because initAiInfo later reads the camera stored in the view
        // model here.
        initData()
        initView()
        CloudUtils.addCloudPage(TAG, this)
    }

    override fun initData() {
        super.initData()
        // With no extras at all, package type and the setting flag keep their view model values;
        // with extras present, a missing key reads as 0 or false.
        intent.extras?.let {
            viewModel.servicePackageType = it.getInt("servicePackageType")
        }
        intent.extras?.let {
            viewModel.formSetting = it.getBoolean("formSetting")
        }

        // The apply branch runs only when there are no extras at all; with extras, a missing
        // showGuid key also gives false.
        intent.extras?.let {
            viewModel.showGuid4g6s = it.getBoolean("showGuid")
        } ?: apply {
            viewModel.showGuid4g6s = false
        }


        intent.extras?.let {
            // The camera becomes both the current device and the only selected device; without it,
            // both keep their previous values.
            val cameraInfo = it.getSerializable("cameraInfo")
            cameraInfo?.let {
                viewModel.cameraInfo = it as CameraInfo
                viewModel.selectedDevice = mutableListOf(viewModel.cameraInfo!!)
            }
        }
    }

    override fun initView() {
        super.initView()
        title?.text = getString(R.string.service_value_added)
        initActivationCode()
        hideView()
        initAiRecycleView()
        binding.btnSubscribe.isEnabled = true
        binding.btnSubscribe.setOnClickListener {
            val intent = Intent(
                this@Hunting4gServiceStatusActivity,
                Hunting4gServicePlanActivity::class.java
            )
            val bundle = Bundle()
            // Package type 2 is always sent, whatever type this screen received.
            bundle.putInt("servicePackageType", 2)
            intent.putExtras(bundle)
            startActivity(intent)
        }
        // The loading indicator stays until the first result arrives, whether it succeeds or
        // fails.
        showLoading()
        viewModel.getHunting4gAddValueInfo()
        // On failure only the loading indicator changes, so every section stays hidden from
        // hideView; on success the four setup steps run in this order.
        viewModel.hunting4gAddValueInfoData.observe(this) {
            dismissLoading()
            if (it.isSuccess) {
                //初始化卡片信息
                initCardInfo(it.data.traffic4gInfo)
                //初始化云服务信息
                initCloud(it.data.cloudType)
                //初始化AI星云
                initAiInfo(it.data.aiType, it.data.aiAnalyzeProjectBean)
                //初始化其他服务
                initOtherService(it.data.addValueList)
            }
        }

        // Only failures give feedback; a successful AI switch change shows nothing.
        viewModel.setCloudAiSwitchData.observe(this) {
            if (!it.isSuccess) {
                showToast(getString(R.string.toast_setting_fail))
            }
        }

    }

    /**
     * Starts every optional section hidden, so the later steps only need to reveal the ones the
     * response enables.
     */
    private fun hideView() {
        binding.layoutBasicCloud.visibility = View.GONE
        binding.layoutEventVideo.visibility = View.GONE
        binding.layoutAiDetection.visibility = View.GONE
        binding.layoutWeatherForecast.visibility = View.GONE
        binding.layoutMapService.visibility = View.GONE
        binding.layoutHdImages.visibility = View.GONE
    }

    private fun initAiRecycleView() {
        aiItemList.clear()
        aiAdapter = SettingAiItemAdapter(aiItemList, R.layout.intelligent_detection_item_hunting_4g)
        binding.recyclerViewAi.layoutManager = GridLayoutManager(this, 2)
        binding.recyclerViewAi.adapter = aiAdapter
        // Callbacks from disabled switches are ignored. An enabled toggle updates that item, then
        // sends settings built from the whole list, not just the changed item.
        aiAdapter.setOnItemCheckClickListener { pos, switchButton, isCheck ->
            // 只处理可用开关的回调
            if (switchButton.isEnabled) {
                aiItemList[pos].isCheck = isCheck
                viewModel.setCloudAiSwitch(AiUtils.getCloudAiData(aiItemList, null))
            }
        }

    }

    private fun initCardInfo(traffic4gInfo: Traffic4gInfo) {
        // Once card data arrives, the subscribe button reads as continue-buying instead of its
        // layout text.
        binding.btnSubscribe.text =
            getString(R.string.add_continue_buy)
        binding.tvCardNum.text = traffic4gInfo.simID
        //复制卡号
        binding.ivCopy.setOnClickListener {
            // Repeated taps caught by the double-click guard are ignored, so the copy and its
            // toast happen once.
            if (!NoDoubleClickUtil.isDoubleClick()) {
                val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clipboard.text = traffic4gInfo.simID
                showToast(getString(com.elvifen.module_add_device.R.string.toast_copy_success))
            }
        }
        //跳服务订单列表
        binding.ivToMyService.setOnClickListener {
            val intent = Intent(
                this@Hunting4gServiceStatusActivity,
                CloudServiceListActivity::class.java
            )
            startActivity(intent)
        }

        //是否有上一个套餐
        val preList = mutableListOf<Traffic4gInfo.PackageInfo>()
        val nextList = mutableListOf<Traffic4gInfo.PackageInfo>()
        traffic4gInfo.prePackageInfoList.forEach {
            it.run {
                if (it.unlimited == 1) {
                    preList.add(this)
                } else {
                    nextList.add(this)
                }
            }
        }
        // The card changes only when the current package or some previous package is unlimited;
        // when both hold, the current package wins.
        if ((traffic4gInfo.currentPackageInfo != null && traffic4gInfo.currentPackageInfo.unlimited == 1) || preList.size > 0) {
            if (traffic4gInfo.currentPackageInfo != null && traffic4gInfo.currentPackageInfo.unlimited == 1) {
                binding.layoutTips.visibility = View.GONE
                // A positive expire time shows the package name and expiry date; zero or less
                // shows the pending texts.
                if (traffic4gInfo.currentPackageInfo.expireTime > 0) {
                    //“4G数据流量”＋相应的云存储事件议时/无AI增值
                    if (traffic4gInfo.currentPackageInfo.cloudType == 1) {
                        binding.tvServiceName.text =
                            getString(R.string.com_4g_data_package) + "+" + getString(R.string.cloud_storage_event)
                        if (traffic4gInfo.currentPackageInfo.aiType == 1) {
                            binding.tvServiceName.text =
                                getString(R.string.com_4g_data_package) + "+" + getString(R.string.cloud_storage_event) + "+" + getString(
                                    R.string.ai_plan_high_grade
                                )
                        }
                    } else {
                        binding.tvServiceName.text = getString(R.string.com_4g_data_package)
                    }
                    // The expiry is formatted as year/month/day and put into the localized expiry
                    // string using Locale.CHINA.
                    binding.tvServiceDate.text =
                        String.format(
                            Locale.CHINA,
                            getString(R.string.cloud_service_expire_date),
                            TimeUtil.toNYR(traffic4gInfo.currentPackageInfo.expireTime, "yyyy/MM/dd")
                        )
                } else {
                    binding.tvServiceName.text = getString(R.string.com_4g_info_wait_active)
                    binding.tvServiceDate.text = getString(R.string.com_check_purchase_info_later)
                }
            } else if (preList.size > 0) {
                // Reached when there is no current unlimited package but a previous one exists:
                // the card gets the invalid background and its date line is hidden.
                binding.layoutCard.setBackgroundResource(R.drawable.bg_4g_info_invalid)
                binding.tvServiceName.text =
                    getString(R.string.com_4g_info_wait_unactive)
                if (traffic4gInfo.currentPackageInfo != null) {
                    binding.layoutTips.visibility = View.GONE
                } else {
                    binding.layoutTips.visibility = View.GONE
                }
                binding.tvServiceDate.visibility = View.GONE
            }
        }
    }

    /**
     * cloudType 1 shows the event video section and skips the basic cloud switch; otherwise the
     * basic section appears only when the view model allows it.
     */
    private fun initCloud(cloudType: Int) {
        if (cloudType == 1) {
            binding.layoutEventVideo.visibility = View.VISIBLE
        } else if ( viewModel.showBase6sCloud()) {
            binding.layoutBasicCloud.visibility = View.VISIBLE
            //云存储提示语句
            binding.tvBaseTips2.text =
                "*" + getString(R.string.device_service_basic_cloud_storage_tip)
            // Only an enabled switch sends a request; the uploadVideoData observer clears the
            // loading indicator it shows.
            binding.ivBaseCheck2.setOnCheckedChangeListener { button, isChecked ->
                if (button?.isEnabled == true) {
                    showLoading()
                    viewModel.setUploadVideoEnable(isChecked)
                }
            }
            // Shows the cached upload setting, where uploadVideo 1 means on.
            initUploadVideoStatus(binding.ivBaseCheck2)
            viewModel.uploadVideoData.observe(this) {
                dismissLoading()
                // On failure the switch is set back to the cached upload value.
                if (!it.isSuccess) {
                    showToast(getString(R.string.toast_setting_fail))
                    initUploadVideoStatus(binding.ivBaseCheck2)
                }
            }
        }
    }

    private fun initUploadVideoStatus(switchButton: SwitchButton) {
        // With no cached parameters, the switch is left as it is.
        val deviceParams = FenrofenUser.getInstance().cachedDeviceParams ?: return
        setSwitch(switchButton, deviceParams.uploadVideo == 1)
    }

    private fun initAiInfo(
        aiType: Int,
        aiProjectBean: AiAnalyzeProjectBean
    ) {
            if (aiType == 1) {
                binding.layoutAiDetection.visibility = View.VISIBLE
                // Any packageAiType other than the string "0" counts as AI enabled.
                val ai = aiProjectBean.packageAiType != "0"
                // Cleared before AiUtils fills it, because it is the adapter's backing list; the
                // adapter is then told to redraw every item.
                aiItemList.clear()
                AiUtils.createHunting4gAiList(
                    this,  viewModel.cameraInfo?.cai,
                    ai,
                    aiProjectBean,
                    aiItemList
                )
                aiAdapter.notifyDataSetChanged()
            } else {
                binding.layoutAiDetection.visibility = View.GONE
            }
    }


    /**
     * Sections are only revealed here, so ones absent from the list stay hidden from hideView.
     * capsType 14 shows the map section, 15 weather and 16 HD images; other values are ignored.
     */
    private fun initOtherService(addValueList: List<AddValueBean>) {
        addValueList.forEach { addValueBean ->
            if (addValueBean.capsType == 14) {
                binding.layoutMapService.visibility = View.VISIBLE
            }
            if (addValueBean.capsType == 15) {
                binding.layoutWeatherForecast.visibility = View.VISIBLE
            }
            if (addValueBean.capsType == 16) {
                binding.layoutHdImages.visibility = View.VISIBLE
                //剩余图片数量
                val val1 = addValueBean.content.maxVal
                val describe = "${(val1 - addValueBean.content.curUsedVal)}/$val1"
                binding.tvHdImageDes.text = String.format(
                    Locale.CHINA,
                    getString(R.string.service_hunt_hd_images_remaining_number), describe
                )
            }
        }
    }

    /**
     * This screen has no user policy block, so each policy getter hands the base class null.
     */
    override val layoutUserPolicy: View? get() {
        return null
    }

    override val tvPrivacyAgreement: TextView? get() {
        return null
    }


    override val tvUserPolicy: TextView? get() {
        return null
    }

    override val cbxUserPolicy: CheckBox? get() {
        return null
    }

}
