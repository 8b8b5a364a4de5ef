package com.dormelin.weeye.view.activity.setting

import android.os.Bundle
import android.view.View
import com.dormelin.weeye.R
import com.fenrofen.base.base.activity.BaseActivity
import com.fenrofen.sdk.bean.CameraInfo

/**
 * What a feeder's time album is, shown while the camera ("cameraInfo") has no cloud storage to
 * make it: its owner can go on to the camera's cloud storage.
 */
class PetAlbumInfoActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pet_album_info)
        title?.text = getString(R.string.com_time_album)
        val cameraInfo = intent.getSerializableExtra("cameraInfo") as CameraInfo?
        findViewById<View>(R.id.tv_album_cloud).let {
            it.visibility = if (cameraInfo?.isMaster == true) View.VISIBLE else View.GONE
            it.setOnClickListener { startActivity(CloudStatus2Activity::class.java, intent.extras) }
        }
    }
}
