/*
 * Shows one pet's profile and lets the user edit each field, change the avatar or delete the pet.
 * The pet arrives as a serialized PetInfo extra. Every field row opens its edit screen through one
 * shared launcher. When that screen returns, the whole pet list is fetched again, and the entry
 * with the same id replaces petInfo before updateInfo redraws the rows. An avatar change goes from
 * a camera/album sheet to the base class's picker, then to postHeadIconRequest, which uploads the
 * image; savePetInfo then stores the returned URL and triggers the same refetch.
 */
package com.dormelin.weeye.view.activity.pet

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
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
import com.fenrofen.sdk.json.BaseJSONObject
import com.fenrofen.sdk.listener.FenrofenDeviceListener
import com.fenrofen.sdk.utils.JsonUtil
import com.dormelin.weeye.R
import com.dormelin.weeye.databinding.ActivityPetInfoBinding
import com.dormelin.weeye.view.activity.pet.add.PetAddAgeActivity
import com.dormelin.weeye.view.activity.pet.add.PetAddBreedActivity
import com.dormelin.weeye.view.activity.pet.add.PetAddGenderActivity
import com.dormelin.weeye.view.activity.pet.add.PetAddWeightActivity
import com.dormelin.weeye.view.activity.pet.case_.PetCaseManageActivity
import com.dormelin.weeye.view.activity.user.BaseUpIconActivity
import java.io.File
import java.util.Calendar
import org.json.JSONException

class PetInfoActivity : BaseUpIconActivity() {

    /**
     * Folder the avatar is uploaded to, built from the signed-in user's ID. It is lazy, so
     * FenrofenUser is only read on the first upload, not when the activity is constructed.
     */
    private val urlPath by lazy { "appV2/pet/${FenrofenUser.getInstance().userInfo.userID}/avatars/" }
    /**
     * Null until initData finds a "petInfo" extra. It becomes null again if a refetch has no pet
     * with the same id; updateInfo then leaves the old text on screen, and savePetInfo does
     * nothing.
     */
    private var petInfo: PetInfo? = null
    // Reload the pet info whenever an edit screen returns
    private val launcherActivity = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // The result code and data are not read, so a cancelled edit also triggers a refetch.
        getPetInfoList()
    }
    private lateinit var binding: ActivityPetInfoBinding
    /**
     * Built on the first delete tap and then reused; its button callback runs removePetInfo.
     */
    private var petInfoDeleteDialog: Dialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPetInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        bindToButterKnife()
        // initData must run first, because initView calls updateInfo, which needs petInfo.
        initData()
        initView()
    }

    override fun initData() {
        super.initData()
        val bundle = intent.extras
        if (bundle != null) {
            val serializable = bundle.getSerializable("petInfo")
            if (serializable != null) {
                petInfo = serializable as PetInfo
            }
        }
    }

    override fun initView() {
        super.initView()
        // mIcon is the base class's avatar view; updateInfo casts it to ImageView, so it must be
        // set before updateInfo runs below.
        mIcon = binding.imgHead
        title?.text = getString(R.string.com_pet_info)
        updateInfo()
        binding.vAvatar.setOnClickListener {
            if (NoDoubleClickUtil.isDoubleClick()) return@setOnClickListener
            showlistDialog()
        }
        // Each row passes the current petInfo under the same "petInfo" key that initData reads.
        // Each row launches through launcherActivity, so every return refreshes this screen.
        binding.vNick.setOnClickListener {
            if (NoDoubleClickUtil.isDoubleClick()) return@setOnClickListener
            val intentUser = Intent(this, PetNickNameActivity::class.java)
            val intentBundle = Bundle()
            intentBundle.putSerializable("petInfo", petInfo)
            intentUser.putExtras(intentBundle)
            launcherActivity.launch(intentUser)
        }
        binding.vBreed.setOnClickListener {
            if (NoDoubleClickUtil.isDoubleClick()) return@setOnClickListener
            val intentUser = Intent(this, PetAddBreedActivity::class.java)
            val intentBundle = Bundle()
            intentBundle.putSerializable("petInfo", petInfo)
            intentUser.putExtras(intentBundle)
            launcherActivity.launch(intentUser)
        }
        binding.vGender.setOnClickListener {
            if (NoDoubleClickUtil.isDoubleClick()) return@setOnClickListener
            val intentUser = Intent(this, PetAddGenderActivity::class.java)
            val intentBundle = Bundle()
            intentBundle.putSerializable("petInfo", petInfo)
            intentUser.putExtras(intentBundle)
            launcherActivity.launch(intentUser)
        }
        binding.vAge.setOnClickListener {
            if (NoDoubleClickUtil.isDoubleClick()) return@setOnClickListener
            val intentUser = Intent(this, PetAddAgeActivity::class.java)
            val intentBundle = Bundle()
            intentBundle.putSerializable("petInfo", petInfo)
            intentUser.putExtras(intentBundle)
            launcherActivity.launch(intentUser)
        }
        binding.vWeight.setOnClickListener {
            if (NoDoubleClickUtil.isDoubleClick()) return@setOnClickListener
            val intentUser = Intent(this, PetAddWeightActivity::class.java)
            val intentBundle = Bundle()
            intentBundle.putSerializable("petInfo", petInfo)
            intentUser.putExtras(intentBundle)
            launcherActivity.launch(intentUser)
        }
        binding.vCase.setOnClickListener {
            if (NoDoubleClickUtil.isDoubleClick()) return@setOnClickListener
            val intentUser = Intent(this, PetCaseManageActivity::class.java)
            val intentBundle = Bundle()
            intentBundle.putSerializable("petInfo", petInfo)
            intentUser.putExtras(intentBundle)
            launcherActivity.launch(intentUser)
        }
        binding.vDelete.setOnClickListener {
            if (NoDoubleClickUtil.isDoubleClick()) return@setOnClickListener
            // Created lazily once; the check that follows keeps show from being called on a dialog
            // that is already visible.
            if (petInfoDeleteDialog == null) {
                petInfoDeleteDialog = DialogUtils.showPetInfoDeleteDialog(this) { _: DialogInterface?, _: Int ->
                    removePetInfo()
                }
            }
            if (!(petInfoDeleteDialog != null
                            && petInfoDeleteDialog!!.isShowing)
            ) {
                petInfoDeleteDialog?.show()
            }
        }
    }

    private fun removePetInfo() {
        // No request is started once the activity is finishing.
        if (this.isFinishing) return
        showLoading()
        // On success the screen closes, because the pet it showed no longer exists; on error it
        // stays open and shows the server message.
        FenrofenUser.getInstance().removePetInfo(petInfo?.id, object : IStringResultCallback {
            override fun onSuccess(result: String?) {
                dismissLoading()
                finish()
            }

            override fun onError(errorCode: Int, errorMsg: String?) {
                dismissLoading()
                ToastUtils.getInstance().showToast(errorMsg)
            }
        })
    }

    /**
     * Fetches every pet of the user, not just this one, and picks the matching entry out of
     * result.pets. Loading is dismissed before parsing. A JSONException is only printed, leaving
     * petInfo and the screen unchanged.
     */
    private fun getPetInfoList() {
        if (this.isFinishing) return
        showLoading()
        FenrofenUser.getInstance().getPetInfoList(object : IStringResultCallback {

            override fun onSuccess(result: String?) {
                dismissLoading()
                try {
                    val petInfoList = JsonUtil.getPetInfos(
                        BaseJSONObject(result).optBaseJSONObject("result").optBaseJSONArray("pets")
                    )
                    // Example: if petInfo has id 7 and the list holds ids 3 and 7, entry 7 becomes
                    // the new petInfo; if 7 is missing, petInfo becomes null.
                    petInfo = petInfoList.firstOrNull { it.id == petInfo?.id }
                    updateInfo()
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            override fun onError(errorCode: Int, errorMsg: String?) {
                dismissLoading()
                ToastUtils.getInstance().showToast(errorMsg)
            }
        })
    }

    /**
     * Only the avatar and pet id are sent; the other eight arguments are null. On success, loading
     * is not dismissed here, because getPetInfoList shows and dismisses its own.
     */
    private fun savePetInfo(petAvatar: String) {
        if (this.isFinishing) return
        if (petInfo != null) {
            showLoading()
            FenrofenUser.getInstance().savePetInfo(null, null, null, null, null, null, null, null, petAvatar, petInfo?.id,
                    object : IStringResultCallback {

                        override fun onSuccess(result: String?) {
                            getPetInfoList()
                        }

                        override fun onError(errorCode: Int, errorMsg: String?) {
                            dismissLoading()
                            ToastUtils.getInstance().showToast(errorMsg)
                        }
                    })
        }
    }

    /**
     * Does nothing when petInfo is null, so the layout keeps whatever it last showed.
     */
    private fun updateInfo() {
        if (petInfo != null) {
            Glide.with(mContext)
                    .load(petInfo!!.avatar)
                    .apply(RequestOptions.circleCropTransform())
                    .into(mIcon as ImageView)
            binding.tvNick.text = petInfo!!.nickName
            binding.tvBreed.text = petInfo!!.breedName
            // Gender 1 is shown as male, and any other value as female. isNeutered 0 is
            // unneutered, and any other value neutered. Example: gender 2 with isNeutered 1 gives
            // "female（neutered）" with full-width brackets.
            val gender = getString(if (petInfo!!.gender == 1) R.string.device_male else R.string.device_female)
            val isNeutered = getString(if (petInfo!!.isNeutered == 0) R.string.com_unneutered else R.string.com_neutered)
            binding.tvGender.text = "$gender（$isNeutered）"
            val calendar = Calendar.getInstance()
            // The age text comes from TimeUtil, using the stored birth year, month and day and the
            // current calendar.
            binding.tvAge.text = TimeUtil.getPetAge(this, calendar, petInfo!!.year, petInfo!!.month, petInfo!!.day)
            // Weight and unit are joined with no space; for example, 4.5 and "kg" give "4.5kg".
            binding.tvWeight.text = petInfo!!.weight.toString() + petInfo!!.unit
        }
    }

    private var listDialogView: BottomDialogView? = null
    private var itemSelectAdapter: ItemSelectSecondAdapter? = null
    /**
     * Last option the user picked; it is handed to the adapter as the selected item. It starts as
     * a fresh item with value 1, the same value as the take-photo entry.
     */
    private var settingItemInfo = SettingItemInfo().apply {
        value = 1
    }
    /**
     * Lazy because getString needs the activity's resources, which are not ready while fields are
     * initialized. Value 1 is the camera entry and value 2 the album entry.
     */
    private val settingItemInfoList by lazy {
        mutableListOf(
            SettingItemInfo().apply {
                name = getString(R.string.com_take_photo)
                value = 1
            },
            SettingItemInfo().apply {
                name = getString(R.string.user_photo)
                value = 2
            },
        )
    }

    /**
     * The sheet and its adapter are built on the first call only. Later calls just push the
     * remembered selection back into the adapter and redraw it.
     */
    private fun showlistDialog() {
        if(listDialogView == null) {
            val contentView = LayoutInflater.from(this).inflate(R.layout.bottom_dialog_list, null,false)
            listDialogView = BottomDialogView(this, contentView,true)
            val adapter = ItemSelectSecondAdapter(this, settingItemInfo)
            adapter.setSelectColor(R.drawable.bg_btn_main_color_33_radius10, R.color.color_main)
            adapter.setNewData(settingItemInfoList)
            adapter.setOnItemClickListener { baseAdapter, _, i ->
                settingItemInfo = baseAdapter.getItem(i) as SettingItemInfo
                adapter.setItem(settingItemInfo)
                // Dispatch goes by list position, not by value, so it depends on the order of
                // settingItemInfoList: 0 opens the camera and 1 opens the album.
                when (i) {
                    0 -> openCamera()
                    1 -> openAlbum()
                }
                listDialogView?.dismiss()
            }
            itemSelectAdapter = adapter
            contentView.findViewById<RecyclerView>(R.id.rv_list).apply {
                this.adapter = itemSelectAdapter
                layoutManager = LinearLayoutManager(this@PetInfoActivity)
            }
        } else {
            itemSelectAdapter?.apply {
                setItem(settingItemInfo)
                notifyDataSetChanged()
            }
        }
        listDialogView?.show()
    }

    /**
     * Called with a TakePhoto result. The picked image is uploaded under urlPath, and TakePhoto's
     * progress dialog is dismissed whether the upload succeeds or fails.
     */
    override fun postHeadIconRequest(tResult: TResult?) {
        if (tResult != null) {
            val file = File(tResult.image.path)
            FileUtil.uploadImage(mContext, file, urlPath, object : FenrofenDeviceListener {
                override fun onSuccess(simpleUrl: String) {
                    getTakePhoto().progressDialog.dismiss()
                    // The upload callback can arrive after the activity is destroyed; returning
                    // here stops savePetInfo from starting a request and touching views of a dead
                    // screen.
                    if (isDestroyed) {
                        return
                    }
                    savePetInfo(simpleUrl)
                }

                override fun onFailed(errorMsg: String) {
                    CommonUtils.showToast(errorMsg)
                    getTakePhoto().progressDialog.dismiss()
                }
            })
        }
    }

    /**
     * Called with a plain file path. Unlike the TResult overload, this one dismisses no progress
     * dialog and refreshes Preference before saving.
     */
    override fun postHeadIconRequest(path: String?) {
        if (path != null) {
            val file = File(path)
            FileUtil.uploadImage(mContext, file, urlPath, object : FenrofenDeviceListener {
                override fun onSuccess(simpleUrl: String) {
                    Preference.getPreference().freshSharedPreferences()
                    if (isDestroyed) {
                        return
                    }
                    // As in the other overload, the uploaded URL goes into savePetInfo, and that
                    // in turn refetches the list to show the new avatar.
                    savePetInfo(simpleUrl)
                }

                override fun onFailed(errorMsg: String) {
                    CommonUtils.showToast(errorMsg)
                }
            })
        }
    }
}
