/*
 * Shows how many days are left before the desiccant should be replaced, and lets the user restart
 * that count from now. The camera and params come from the intent extras, falling back to the
 * FenrofenUser cache. If either is still missing, no listeners are set and nothing is drawn.
 * updateView reads the "t" time string from the first entry of the desiccantInfo JSON array. A
 * reset sends a one-element array with type 1 and the current time, then calls updateView again.
 */
package com.dormelin.weeye.view.activity.setting

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.fenrofen.base.base.activity.BaseActivity
import com.fenrofen.base.util.CommonUtils
import com.fenrofen.base.util.NoDoubleClickUtil
import com.fenrofen.base.util.TimeUtil
import com.fenrofen.sdk.FenrofenUser
import com.fenrofen.sdk.bean.CameraInfo
import com.fenrofen.sdk.bean.DeviceParams
import com.fenrofen.sdk.callback.ISetDeviceParamsCallback
import com.fenrofen.sdk.json.BaseJSONArray
import com.fenrofen.sdk.json.BaseJSONObject
import com.dormelin.weeye.R
import com.dormelin.weeye.databinding.ActivityPetDesiccantBinding
import java.util.Calendar
import java.util.Locale

class DesiccantActivity : BaseActivity() {

    private lateinit var binding: ActivityPetDesiccantBinding
    private var cameraInfo: CameraInfo? = null
    private var deviceParams: DeviceParams? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPetDesiccantBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    override fun initView() {
        title?.text = getString(R.string.com_desiccant)
        intent?.extras?.let {
            // The nullable casts let absent extras become null, so the cache fallbacks below
            // apply.
            cameraInfo = it.getSerializable("cameraInfo") as CameraInfo?
            deviceParams = it.getSerializable("deviceParams") as DeviceParams?
        }
        cameraInfo = cameraInfo ?: FenrofenUser.getInstance().cameraInfo
        deviceParams = deviceParams ?: FenrofenUser.getInstance().cachedDeviceParams
        if (cameraInfo == null || deviceParams == null) return

        binding.tvReset.setOnClickListener {
            // The double-click check stops rapid taps from sending repeated resets or opening the
            // guide twice.
            if (NoDoubleClickUtil.isDoubleClick()) return@setOnClickListener
            resetDesiccantInfo(System.currentTimeMillis())
        }

        binding.vGuide.setOnClickListener {
            if (NoDoubleClickUtil.isDoubleClick()) return@setOnClickListener
            startActivity(Intent(this@DesiccantActivity, DesiccantGuideActivity::class.java).apply {
                putExtras(Bundle())
            })
        }

        updateView()
        initTestView()
    }

    private fun updateView() {
        // These are the defaults if parsing fails: a placeholder date and the current time, which
        // makes the count show 30.
        var day = -1
        var time = "- -/- -/- -"
        val currentTimeMillis = System.currentTimeMillis()
        var timestamp = currentTimeMillis
        try {
            val desiccantInfoArray = BaseJSONArray(deviceParams?.desiccantInfo)
            time = desiccantInfoArray.getJSONObject(0).optString("t", "")
            timestamp = TimeUtil.dateToStamp(time)

            // Counting starts at the next midnight after the stored time. A reset at 15:00
            // therefore gives 30 full days from the following 00:00.
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = timestamp
            calendar.set(Calendar.HOUR_OF_DAY, 0)
            calendar.set(Calendar.MINUTE, 0)
            calendar.set(Calendar.SECOND, 0)
            calendar.set(Calendar.MILLISECOND, 0)
            calendar.add(Calendar.DAY_OF_MONTH, 1)
            timestamp = calendar.timeInMillis
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Only the part before the first space, the date, is shown; a string without a space is
        // shown unchanged.
        val split = time.split(" ")
        if (split.size >= 2) {
            time = split[0]
        }
        // Days left of a 30-day replacement period
        day = ((timestamp + 2592000000L - currentTimeMillis) / 86400000L).toInt()
        // The division truncates, so 19.5 days left shows 19. Once the period has passed, the
        // negative result is clamped to 0.
        if (day < 0) day = 0
        binding.tvDay.text = String.format(Locale.CHINA, getString(R.string.cloud_service_days), day)
        binding.tvTime.text = time
    }

    /**
     * Builds the JSON array with a type of 1 and the timestamp formatted by TimeUtil.toNYRSFM,
     * then sends it through setDesiccantInfo with a loading indicator.
     */
    private fun resetDesiccantInfo(timestamp: Long) {
        val jsonObj = BaseJSONObject().also {
            it.put("type", 1)
            it.put("t", TimeUtil.toNYRSFM(timestamp))
        }
        val jsonArray = BaseJSONArray().also {
            it.put(jsonObj)
        }
        val desiccantInfoStr: String = jsonArray.toString()
        showLoading()
        FenrofenUser.getInstance().setDesiccantInfo(desiccantInfoStr, object : ISetDeviceParamsCallback {
            override fun onSuccess() {
                dismissLoading()
                deviceParams?.desiccantInfo = desiccantInfoStr
                updateView()
            }

            override fun onFailed(errorCode: Int, errorMsg: String?) {
                dismissLoading()
                CommonUtils.showToast(errorMsg)
            }
        })
    }

    private fun initTestView() {
    }

    /**
     * Accepts only a 14-character string in yyyyMMddHHmmss form and resets the desiccant time to
     * that moment.
     */
    private fun onTestViewClick(view: View) {
        val resetTimeStr = binding.etTest.text.toString().trim()
        if (resetTimeStr.length != 14) return
        resetDesiccantInfo(TimeUtil.dateToLong(resetTimeStr, "yyyyMMddHHmmss"))
        
    }
}
