/*
 * Lets the user write a new pet case with an optional photo and a chosen date, then saves it
 * through FenrofenUser. The pet comes in as the serializable "petInfo" extra. Tapping the header
 * image opens a reusable bottom sheet that starts the base class's camera or album flow. The base
 * class then calls a postHeadIconRequest overload, which uploads the image under urlPath, keeps
 * the returned path in caseFileName and previews the local file. The title-bar "done" button sends
 * the text, caseFileName and caseDateTime, closes the screen on success and shows a toast on
 * error.
 */
package com.dormelin.weeye.view.activity.pet.case_

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.facebook.drawee.view.SimpleDraweeView
import com.jph.takephoto.model.TResult
import com.fenrofen.base.common.Preference
import com.fenrofen.base.entity.app_bean.SettingItemInfo
import com.fenrofen.base.util.CommonUtils
import com.fenrofen.base.util.DialogUtils
import com.fenrofen.base.util.FileUtil
import com.fenrofen.base.util.NoDoubleClickUtil
import com.fenrofen.base.util.TimeUtil
import com.fenrofen.base.util.ToastUtils
import com.fenrofen.base.view.adapter.ItemSelectSecondAdapter
import com.fenrofen.base.view.dialog.BottomDialogView
import com.fenrofen.sdk.FenrofenUser
import com.fenrofen.sdk.bean.PetInfo
import com.fenrofen.sdk.callback.IStringResultCallback
import com.fenrofen.sdk.listener.FenrofenDeviceListener
import com.dormelin.weeye.R
import com.dormelin.weeye.databinding.ActivityPetCaseAddBinding
import com.dormelin.weeye.view.activity.user.BaseUpIconActivity
import java.io.File

class PetCaseAddActivity : BaseUpIconActivity() {

    private lateinit var binding: ActivityPetCaseAddBinding

    private var petInfo: PetInfo? = null
    /**
     * Built on first use from the current user's ID, so every upload for this user goes to the
     * same per-user cases folder.
     */
    private val urlPath by lazy { "appV2/pet/${FenrofenUser.getInstance().userInfo.userID}/cases/" }

    private var caseContent = ""
    /**
     * Stays empty until an upload succeeds, so a case saved without a photo sends an empty file
     * name.
     */
    private var caseFileName = ""
    /**
     * Defaults to the moment the screen opens, until the date picker replaces it.
     */
    private var caseDateTime = System.currentTimeMillis()

//**********************pic**************************
    private var listDialogView: BottomDialogView? = null
    private var itemSelectAdapter: ItemSelectSecondAdapter? = null
    /**
     * The last chosen image source; it starts with value 1, which is the same value as the camera
     * entry.
     */
    private var settingItemInfo: SettingItemInfo = SettingItemInfo().apply { value = 1 }
    /**
     * Lazy because getString needs the activity's resources. Camera must stay at index 0 and album
     * at index 1, because the click handler in showlistDialog chooses the action by position.
     */
    private val settingItemInfoList by lazy {
        val itemCam = SettingItemInfo().apply {
            name = getString(R.string.com_take_photo)
            value = 1
        }
        val itemAlbum = SettingItemInfo().apply {
            name = getString(R.string.user_photo)
            value = 2
        }
        mutableListOf(itemCam, itemAlbum)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be set before initView, which reads binding views throughout.
        binding = ActivityPetCaseAddBinding.inflate(layoutInflater)
        setContentView(binding.root)
        bindToButterKnife()

        initData()
        initView()
    }

    /**
     * If the extra is missing, petInfo stays null and savePetCase then passes a null pet id.
     */
    override fun initData() {
        super.initData()
        intent?.extras?.let {
            val petInfoTemp = it.getSerializable("petInfo")
            if (petInfoTemp != null) {
                petInfo = petInfoTemp as PetInfo
            }
        }
    }

    override fun initView() {
        super.initView()
        Glide.with(mContext).load(R.drawable.ic_pet_case_add).into(binding.imgHead)
        binding.imgHead.setOnClickListener {
            if (NoDoubleClickUtil.isDoubleClick()) {
                return@setOnClickListener
            }
            showlistDialog()
        }
        // The base class's upload callbacks hand mIcon to setHeadshot, so the uploaded picture is
        // previewed on this header image.
        mIcon = binding.imgHead

        title?.text = getString(R.string.com_new_add_case)
        rightText?.run {
            visibility = View.VISIBLE
            text = getString(R.string.com_done)

            setTextColor(ResourcesCompat.getColor(resources, com.fenrofen.family.R.color.color_main, null))
            setOnClickListener {
                if (NoDoubleClickUtil.isDoubleClick()) {
                    return@setOnClickListener
                }

                // Blocks an empty save here with a prompt; savePetCase repeats the check silently.
                if (TextUtils.isEmpty(binding.etContent.text)) {
                    ToastUtils.getInstance().showToast(getString(R.string.com_input_case))
                } else {
                    savePetCase()
                }
            }
        }

        binding.tvDate.text = TimeUtil.toNYR(caseDateTime)
        binding.vDate.setOnClickListener {
            // The picker returns a formatted date string. Converting it back to a timestamp keeps
            // caseDateTime and the label in step, and a null result leaves both unchanged.
            DialogUtils.showSelectTimeDialog(this, 0, false, 0, caseDateTime) {
                it?.let {
                    caseDateTime = TimeUtil.dateToStampNYR(it)
                    binding.tvDate.text = it
                }
            }
        }

    }

    private fun savePetCase() {
        // Ignores clicks that arrive while the activity is already closing.
        if (isFinishing) {
            return
        }

        caseContent = binding.etContent.text.toString()
        if (caseContent.isEmpty()) {
            return
        }

        showLoading()
        // The second argument is always null here. The pet id may be null if no extra was given.
        FenrofenUser.getInstance().savePetCase(petInfo?.id, null, caseContent, caseFileName, caseDateTime, object : IStringResultCallback{
            override fun onSuccess(result: String) {
                dismissLoading()
                finish()
            }

            override fun onError(errorCode: Int, errorMsg: String) {
                dismissLoading()
                ToastUtils.getInstance().showToast(errorMsg)
            }

        })
    }


    //********************pic**********************
    private fun showlistDialog() {
        // The sheet and its adapter are built only on the first open and then reused. Later opens
        // just refresh which entry is highlighted.
        if (listDialogView == null) {
            val view: View = LayoutInflater.from(this).inflate(R.layout.bottom_dialog_list, null, false)
            listDialogView = BottomDialogView(this, view, true)

            itemSelectAdapter = ItemSelectSecondAdapter(this, settingItemInfo)
            itemSelectAdapter?.setSelectColor(R.drawable.bg_btn_main_color_33_radius10, R.color.color_main)
            itemSelectAdapter?.setNewData(settingItemInfoList)
            itemSelectAdapter?.setOnItemClickListener { adapter, viewTemp, position ->
                settingItemInfo = adapter.getItem(position) as SettingItemInfo
                itemSelectAdapter?.setItem(settingItemInfo)
                when (position) {
                    0 -> {
                        openCamera()
                    }
                    1 -> {
                        openAlbum()
                    }
                }
                listDialogView?.dismiss()
            }

            val rv = view.findViewById<RecyclerView>(R.id.rv_list)
            rv.adapter = itemSelectAdapter
            rv.layoutManager = LinearLayoutManager(this)
        } else {
            itemSelectAdapter?.setItem(settingItemInfo)
            itemSelectAdapter?.notifyDataSetChanged()
        }

        listDialogView?.show()
    }


    /**
     * Loads the local file rather than the uploaded URL. runOnUiThread makes the load run on the
     * main thread, whichever thread the upload callback uses.
     */
    override fun setHeadshot(simpleDraweeViewHead: SimpleDraweeView?, imageUrl: String) {
        simpleDraweeViewHead?.run {
            runOnUiThread {
                Glide.with(mContext).load(File(imageUrl)).into(this)
            }
        }
    }

    /**
     * Handles the result of the base class's take-photo flow: it uploads the chosen image file,
     * then records its remote path and shows the local preview.
     */
    override fun postHeadIconRequest(result: TResult?) {
        result?.run {
            val imagePath = image.path
            FileUtil.uploadImage(mContext, File(imagePath), urlPath, object : FenrofenDeviceListener {

                override fun onSuccess(simpleUrl: String) {
                    // Dismissed before the isDestroyed check, so the progress dialog closes even
                    // if the screen is already gone.
                    takePhoto.progressDialog.dismiss()
                    if (isDestroyed) return

                    caseFileName = simpleUrl
                    setHeadshot(mIcon, image.path)
                }

                override fun onFailed(errorMsg: String) {
                    CommonUtils.showToast(errorMsg)
                    takePhoto.progressDialog.dismiss()
                }
            })

        }

    }

    /**
     * Path-based variant of the upload. A null path does nothing; on failure it only shows the
     * message.
     */
    override fun postHeadIconRequest(path: String?) {
        if (path == null) {
            return
        }
        FileUtil.uploadImage(mContext, File(path), urlPath, object : FenrofenDeviceListener {
            override fun onSuccess(simpleUrl: String) {
                Preference.getPreference().freshSharedPreferences()
                if (isDestroyed) {
                    return
                } else {
                    caseFileName = simpleUrl
                    setHeadshot(mIcon, path)
                }
            }

            override fun onFailed(msg: String) {
                CommonUtils.showToast(msg)
            }

        })
    }
}
