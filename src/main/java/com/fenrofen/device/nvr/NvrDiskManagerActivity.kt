/*
 * Runs the NVR storage management screen: a selected-disk label with a picker dialog, up to two
 * disk rows that open a per-disk detail screen, and an all-day recording switch. Device parameters
 * from NvrViewModel decide which disk rows and the switch row are visible, and the switch's state.
 * The picker only lists a fixed local two-entry list and updates the labels. Toggling the switch
 * sends the new value, and a failed reply flips the switch back.
 */
package com.fenrofen.device.nvr

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenrofen.base.base.activity.BaseActivity
import com.fenrofen.base.view.SwitchButton
import com.fenrofen.device.R
import com.fenrofen.sdk.FenrofenUser
import com.fenrofen.sdk.bean.DeviceParams

class NvrDiskManagerActivity : BaseActivity() {

    private val nvrViewModel by viewModels<NvrViewModel>()

    private lateinit var tvSelectDiskName: TextView
    private lateinit var layoutDisk1: View
    private lateinit var layoutDisk2: View
    private lateinit var tvDiskName: TextView
    private lateinit var tvDiskName1: TextView
    private lateinit var tvDiskName2: TextView
    private lateinit var layoutAllDayRecord: View
    private lateinit var switchAllDayRecord: SwitchButton

    private var dialog: Dialog? = null

    /**
     * Local two-entry list built in initView and handed to the adapter each time the picker opens.
     */
    private val itemList = mutableListOf<NvrDisk>()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_nvr_disk_manager)
        initView()
    }

    override fun findView() {
        super.findView()
        tvSelectDiskName = findViewById(R.id.tvSelectDiskName)
        layoutDisk1 = findViewById(R.id.layoutDisk1)
        layoutDisk2 = findViewById(R.id.layoutDisk2)
        tvDiskName = findViewById(R.id.tvDiskName)
        tvDiskName1 = findViewById(R.id.tvDiskName1)
        tvDiskName2 = findViewById(R.id.tvDiskName2)
        layoutAllDayRecord = findViewById(R.id.layoutAllDayRecord)
        switchAllDayRecord = findViewById(R.id.switchAllDayRecord)
    }

    override fun initView() {
        super.initView()
        title?.text = getString(R.string.device_setting_storage_management)
        // All three rows start hidden until initDiskView receives device parameters.
        layoutDisk1.visibility = View.GONE
        layoutDisk2.visibility = View.GONE
        layoutAllDayRecord.visibility = View.GONE
        tvDiskName1.text = getString(R.string.com_disk) + "1"
        tvDiskName2.text = getString(R.string.com_disk) + "2"
        // Only the first entry is created with true, and initSelectView shows index 0's name in
        // both labels at start.
        itemList.add(NvrDisk(getString(R.string.com_disk) + "1", true))
        itemList.add(NvrDisk(getString(R.string.com_disk) + "2", false))
        initSelectView(itemList[0])

        findViewById<View>(R.id.layoutSelectDisk).setOnClickListener {
            showSelectDiskDialog()
        }

        // Each row passes its zero-based index under "position": row 1 sends 0 and row 2 sends 1,
        // matching disks[0] and disks[1] in initDiskView.
        layoutDisk1.setOnClickListener {
            val intent = Intent(this, NvrDiskInfoActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("position", 0)
            intent.putExtras(bundle)
            startActivity(intent)
        }

        layoutDisk2.setOnClickListener {
            val intent = Intent(this, NvrDiskInfoActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("position", 1)
            intent.putExtras(bundle)
            startActivity(intent)
        }

        // Each emission re-runs initDiskView, so row visibility and the switch follow the latest
        // parameters while this activity is active.
        nvrViewModel.requestNvrParams().observe(this) {
            initDiskView(it)
        }

        // 全天录像开关
        switchAllDayRecord.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView?.isEnabled == true) {
                // Only an enabled switch sends a request, with 1 for on and 0 for off, the same
                // encoding initDiskView reads from allDayRecordEnable.
                nvrViewModel.nvrSetAllDayRecord(if (isChecked) 1 else 0)
            }
        }

        nvrViewModel.nvrSetAllDayRecordData.observe(this) {
            // The reply's data is read as a Boolean; true only shows the success toast.
            if (it.data as Boolean) {
                showToast(getString(R.string.toast_set_success))
            } else {
                showToast(getString(R.string.toast_fail))
                // Sets the switch to the opposite of its current state, undoing the user's toggle.
                setSwitch(switchAllDayRecord, !switchAllDayRecord.isChecked)
            }
        }
    }

    /**
     * 磁盘列表
     */
    private fun initDiskView(deviceParams: DeviceParams?) {
        // If the params, neutral params or disk list are null, the disk rows keep their visibility
        // and no toast appears, but the switch row and switch still update below.
        deviceParams?.nvrNeutralParams?.disks?.let {
            // A row shows only when its index exists, is non-null and has state 1; for example, a
            // one-element list with state 1 shows row 1 and hides row 2.
            if (it.size > 0 && it[0] != null && it[0].state == 1) {
                layoutDisk1.visibility = View.VISIBLE
            } else {
                layoutDisk1.visibility = View.GONE
            }
            if (it.size > 1 && it[1] != null && it[1].state == 1) {
                layoutDisk2.visibility = View.VISIBLE
            } else {
                layoutDisk2.visibility = View.GONE
            }
            // An empty disk list also reaches this branch, since both rows are then hidden.
            if (layoutDisk1.visibility == View.GONE && layoutDisk2.visibility == View.GONE) {
                showToast(getString(R.string.device_no_disk))
            }
        }
        // Visibility of the switch row depends on the user's cameraInfo tv being positive, not on
        // the device parameters.
        if (FenrofenUser.getInstance().cameraInfo.tv > 0) {
            layoutAllDayRecord.visibility = View.VISIBLE
        } else {
            layoutAllDayRecord.visibility = View.GONE
        }
        // Null parameters or any value other than 1 leave the switch off.
        setSwitch(switchAllDayRecord, deviceParams?.nvrNeutralParams?.allDayRecordEnable == 1)
    }

    private fun initSelectView(nvrDisk: NvrDisk) {
        tvSelectDiskName.text = nvrDisk.diskName
        tvDiskName.text = nvrDisk.diskName
    }

    /**
     * 选择磁盘
     */
    private fun showSelectDiskDialog() {
        // A dialog that is still showing blocks a second one, so repeated taps do not stack
        // dialogs; a dismissed one is replaced by a new instance.
        val currentDialog = dialog
        if (currentDialog != null && currentDialog.isShowing) {
            return
        }
        dialog = Dialog(this)

        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog!!.setContentView(R.layout.dialog_nvr_disk_manager)
        dialog!!.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog!!.show()

        val recyclerDisk: RecyclerView = dialog!!.findViewById(R.id.recyclerDisk)
        val tvOk: TextView = dialog!!.findViewById(R.id.tvOk)
        val adapter = SelectDiskAdapter()
        adapter.setItemList(itemList)
        recyclerDisk.layoutManager = LinearLayoutManager(this)
        recyclerDisk.adapter = adapter
        // Only OK updates the labels; closing the dialog another way leaves them unchanged.
        tvOk.setOnClickListener {
            initSelectView(adapter.getSelectItem())
            dialog!!.dismiss()
        }
        
        // After show(), the window is set to full width at the bottom edge with content height,
        // and the attributes are reassigned so they take effect.
        val window = dialog!!.window
        val wlp = window?.attributes
        if (wlp != null) {
            wlp.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL      //底部
            wlp.width = WindowManager.LayoutParams.MATCH_PARENT
            wlp.height = WindowManager.LayoutParams.WRAP_CONTENT
            wlp.y = 0
        }
        window?.attributes = wlp
        window?.setWindowAnimations(R.style.mystyle) //添加动画
    }
}
