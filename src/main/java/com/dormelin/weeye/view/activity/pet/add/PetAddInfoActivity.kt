/*
 * Second screen of the add-pet flow: it collects a nickname and an optional avatar, then forwards
 * everything to PetAddAgeActivity. The type, breed, gender and neutered values arrive in the
 * intent extras and are read in initData. Tapping the avatar opens a bottom sheet with camera and
 * album options. The picked image comes back through one of the postHeadIconRequest overloads,
 * which uploads it under urlPath, stores the returned URL in petAvatar and shows the local file.
 * Next is enabled only while the name field has text, and it packs all six values into a Bundle
 * for the age screen.
 */
package com.dormelin.weeye.view.activity.pet.add

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.facebook.drawee.view.SimpleDraweeView
import com.jph.takephoto.model.TResult
import com.fenrofen.base.common.Preference
import com.fenrofen.base.entity.app_bean.SettingItemInfo
import com.fenrofen.base.util.CommonUtils
import com.fenrofen.base.util.FileUtil
import com.fenrofen.base.util.NoDoubleClickUtil
import com.fenrofen.base.view.adapter.ItemSelectSecondAdapter
import com.fenrofen.base.view.dialog.BottomDialogView
import com.fenrofen.sdk.FenrofenUser
import com.fenrofen.sdk.bean.PetBreed
import com.fenrofen.sdk.listener.FenrofenDeviceListener
import com.dormelin.weeye.R
import com.dormelin.weeye.databinding.ActivityPetAddInfoBinding
import com.dormelin.weeye.view.activity.user.BaseUpIconActivity
import com.dormelin.weeye.view.adapter.PetLineAdapter
import java.io.File

class PetAddInfoActivity : BaseUpIconActivity() {

    private lateinit var binding: ActivityPetAddInfoBinding

    /**
     * Defaults apply only when the intent has no extras. When a Bundle is present, getInt returns
     * 0 for any missing key, so these values are overwritten even if a key is absent.
     */
    private var petType = 1
    private var petBreed: PetBreed? = null
    private var petGender = 1
    private var isNeutered = 0
    /**
     * petNick is filled only when Next is pressed. petAvatar changes only after a successful
     * upload and is forwarded as is otherwise.
     */
    private var petNick = ""
    private var petAvatar = ""

    // 头像上传地址
    private val urlPath by lazy { "appV2/pet/" + FenrofenUser.getInstance().userInfo.userID + "/avatars/" }

    private var listDialogView: BottomDialogView? = null
    private var itemSelectAdapter: ItemSelectSecondAdapter? = null
    /**
     * Holds the last option picked in the sheet. Value 1 matches the camera entry, so camera is
     * highlighted the first time.
     */
    private var settingItemInfo = SettingItemInfo().apply { value = 1 }
    /**
     * Entry order matters: the click handler branches on position (0 camera, 1 album), not on
     * value.
     */
    private val settingItemInfoList by lazy {
        val list = mutableListOf<SettingItemInfo>()
        val cameraItem = SettingItemInfo()
        cameraItem.name = getString(R.string.com_take_photo)
        cameraItem.value = 1
        list.add(cameraItem)
        val albumItem = SettingItemInfo()
        albumItem.name = getString(R.string.user_photo)
        albumItem.value = 2
        list.add(albumItem)
        list
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPetAddInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // initData must run before initView, because initView reads petBreed to show the breed
        // avatar.
        initData()
        initView()
    }

    override fun initData() {
        super.initData()
        val bundle = intent.extras
        if (bundle != null) {
            petType = bundle.getInt("petType")
            bundle.getSerializable("petBreed")?.let {
                petBreed = bundle.getSerializable("petBreed") as PetBreed?
            }
            petGender = bundle.getInt("petGender")
            isNeutered = bundle.getInt("petNeutered")
        }
    }

    override fun initView() {
        super.initView()
        // Points the base class's mIcon at this view, so both upload callbacks draw the result
        // here.
        mIcon = binding.imgHead

        val petLineAdapter = PetLineAdapter(4)
        binding.rvLine.adapter = petLineAdapter
        val ms = LinearLayoutManager(this)
        ms.orientation = LinearLayoutManager.HORIZONTAL
        binding.rvLine.layoutManager = ms

        binding.vAvatar.setOnClickListener {
            // A tap reported by isDoubleClick is dropped, so the sheet is not opened twice by
            // quick taps.
            if (NoDoubleClickUtil.isDoubleClick()) {
                return@setOnClickListener
            } else {
                showlistDialog()
            }
        }
        binding.etName.setOnEditorActionListener { v, _, _ ->
            CommonUtils.hideKeyBoard(this, v)
            // Returning false lets the default editor action still run after the keyboard is
            // hidden.
            return@setOnEditorActionListener false
        }
        binding.etName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Keeps Next and the clear icon tied to the text. Clearing with ivDelete sets null
                // text, which arrives here as empty and disables Next again.
                if (TextUtils.isEmpty(s)) {
                    binding.tvNext.isEnabled = false
                    binding.ivDelete.visibility = View.GONE
                } else {
                    binding.tvNext.isEnabled = true
                    binding.ivDelete.visibility = View.VISIBLE
                }
            }

            override fun afterTextChanged(s: Editable) {
            }
        })
        binding.ivDelete.setOnClickListener { binding.etName.setText(null) }

        binding.tvNext.setOnClickListener {
            if (NoDoubleClickUtil.isDoubleClick()) {
                return@setOnClickListener
            } else {
                // The name is read at click time and is not trimmed, so a name of only spaces
                // still passes.
                petNick = binding.etName.text.toString()
                val intent = Intent(this, PetAddAgeActivity::class.java)
                val bundle = Bundle()
                bundle.putInt("petType", petType)
                bundle.putSerializable("petBreed", petBreed)
                bundle.putInt("petGender", petGender)
                bundle.putInt("petNeutered", isNeutered)
                bundle.putString("petAvatar", petAvatar)
                bundle.putString("petNick", petNick)
                intent.putExtras(bundle)
                startActivity(intent)
            }
        }

        // The breed's avatar, if it has one, is the initial picture. A later successful upload
        // replaces it through setHeadshot.
        if (petBreed?.avatar != null) {
            Glide.with(this).load(petBreed?.avatar).apply(RequestOptions.circleCropTransform()).into(mIcon)
        }
    }

    private fun showlistDialog() {
        // The sheet and its adapter are built once and reused. Later calls only refresh which
        // entry is highlighted.
        if (listDialogView == null) {
            val view = LayoutInflater.from(this).inflate(R.layout.bottom_dialog_list, null, false)
            listDialogView = BottomDialogView(this, view, true)
            itemSelectAdapter = ItemSelectSecondAdapter(this, settingItemInfo)
            itemSelectAdapter!!.setSelectColor(R.drawable.bg_btn_main_color_33_radius10, R.color.color_main)
            itemSelectAdapter!!.setNewData(settingItemInfoList)
            itemSelectAdapter!!.setOnItemClickListener { adapter, _, position ->
                settingItemInfo = adapter.getItem(position) as SettingItemInfo
                itemSelectAdapter!!.setItem(settingItemInfo)
                when (position) {
                    0 -> openCamera()
                    1 -> openAlbum()
                }
                listDialogView?.dismiss()
            }
            view.findViewById<RecyclerView>(R.id.rv_list).apply {
                adapter = itemSelectAdapter
                layoutManager = LinearLayoutManager(this@PetAddInfoActivity)
            }
        } else {
            itemSelectAdapter?.setItem(settingItemInfo)
            itemSelectAdapter?.notifyDataSetChanged()
        }
        listDialogView?.show()
    }

    /**
     * Loads the local file rather than the uploaded URL, so the picture appears without a
     * download. runOnUiThread puts the Glide call on the main thread whatever thread the upload
     * callback uses.
     */
    override fun setHeadshot(simpleDraweeViewHead: SimpleDraweeView?, imageUrl: String) {
        if (simpleDraweeViewHead != null) {
            runOnUiThread {
                Glide.with(this).load(File(imageUrl)).apply(RequestOptions.circleCropTransform()).into(simpleDraweeViewHead)
            }
        }
    }

    /**
     * On success the progress dialog is dismissed before the destroyed check, so it closes even if
     * the screen is gone. On failure petAvatar keeps its previous value.
     */
    override fun postHeadIconRequest(tResult: TResult?) {
        if (tResult != null) {
            val inputFile = File(tResult.image.path)
            FileUtil.uploadImage(mContext, inputFile, urlPath, object : FenrofenDeviceListener {
                override fun onSuccess(simpleUrl: String) {
                    takePhoto.progressDialog.dismiss()
                    if (isDestroyed) return
                    petAvatar = simpleUrl
                    setHeadshot(mIcon, tResult.image.path)
                }

                override fun onFailed(errorMsg: String) {
                    CommonUtils.showToast(errorMsg)
                    takePhoto.progressDialog.dismiss()
                }
            })
        }
    }

    /**
     * This overload refreshes preferences on success and never touches the progress dialog. A
     * failure only shows the error toast.
     */
    override fun postHeadIconRequest(imagePath: String?) {
        if (imagePath != null) {
            val inputFile = File(imagePath)
            FileUtil.uploadImage(mContext, inputFile, urlPath, object : FenrofenDeviceListener {
                override fun onSuccess(simpleUrl: String) {
                    Preference.getPreference().freshSharedPreferences()
                    if (isDestroyed) return
                    petAvatar = simpleUrl
                    setHeadshot(mIcon, imagePath)
                }

                override fun onFailed(errorMsg: String) {
                    CommonUtils.showToast(errorMsg)
                }
            })
        }
    }
}
