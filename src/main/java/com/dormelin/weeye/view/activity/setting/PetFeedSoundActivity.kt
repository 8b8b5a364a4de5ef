/*
 * Loads the list once in onCreate with getVoicePetMailList, passing 1 as the cat flag when the
 * device supports cats. The parsed entries in voices match the rows of a single-choice ListView
 * one to one. A tapped row sends its url through setVoiceSetting. chosen keeps the last row the
 * device accepted, -1 until then, so a failed setting can restore the earlier check.
 */
package com.dormelin.weeye.view.activity.setting

import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import com.dormelin.weeye.R
import com.fenrofen.base.base.activity.BaseActivity
import com.fenrofen.base.util.CommonUtils
import com.fenrofen.base.util.ToastUtils
import com.fenrofen.sdk.FenrofenUser
import com.fenrofen.sdk.bean.VoicePetMailInfo
import com.fenrofen.sdk.callback.IStringResultCallback
import com.fenrofen.sdk.utils.FenrofenDeviceUtil
import com.google.gson.Gson

/**
 * The current feeder's call sounds as the cloud lists them; the one picked becomes the sound the
 * feeder plays when the pet is called.
 */
class PetFeedSoundActivity : BaseActivity() {
    private var voices: List<VoicePetMailInfo.VoiceMailsDTO> = emptyList()
    private lateinit var list: ListView
    private var chosen = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pet_feed_sound)
        title?.text = getString(R.string.com_pet_call_sound)
        list = findViewById(R.id.lv_pet_sound)
        list.choiceMode = ListView.CHOICE_MODE_SINGLE
        list.setOnItemClickListener { _, _, position, _ -> choose(position) }
        val cameraInfo = FenrofenUser.getInstance().cameraInfo
        // With no current camera the flag is 0.
        val isCat = if (cameraInfo != null && FenrofenDeviceUtil.isSupportCat(cameraInfo)) 1 else 0
        FenrofenUser.getInstance().getVoicePetMailList(cameraInfo?.deviceID, isCat, this, object : IStringResultCallback {
            override fun onSuccess(result: String?) {
                // A null result or a reply without voiceMails gives an empty list and no rows.
                voices = Gson().fromJson(result, VoicePetMailInfo::class.java)?.voiceMails ?: emptyList()
                // The built-in sounds are named as the feeder page names them.
                voices.forEachIndexed { i, voice ->
                    if (voice.canNotDelete == "1") voice.name = CommonUtils.getVoiceName(this@PetFeedSoundActivity, cameraInfo, i)
                }
                // Row positions equal indexes into voices, which choose relies on.
                list.adapter = ArrayAdapter(this@PetFeedSoundActivity, android.R.layout.simple_list_item_single_choice, voices.map { it.name })
            }

            override fun onError(errorCode: Int, errorMsg: String?) {
                ToastUtils.getInstance().showToast(errorMsg)
            }
        })
    }

    private fun choose(position: Int) {
        FenrofenUser.getInstance().setVoiceSetting(voices[position].url, object : IStringResultCallback {
            override fun onSuccess(result: String?) {
                // chosen moves only after the device accepts the sound.
                chosen = position
                list.setItemChecked(position, true)
            }

            override fun onError(errorCode: Int, errorMsg: String?) {
                // The list checks a tapped row at once: the sound chosen before stays.
                if (chosen >= 0) list.setItemChecked(chosen, true) else list.clearChoices()
                ToastUtils.getInstance().showToast(errorMsg)
            }
        })
    }
}
