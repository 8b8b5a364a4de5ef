/*
 * Lets the user rename one room and move family devices into or out of it, then saves the changes.
 * initView loads the room being edited from Preference and builds two DeviceDistributeAdapter
 * lists: devices already in the room, and the family's non-shared devices that are not in it. The
 * adapters call addDevice and removeDevice, which move a camera between the lists and record how
 * it differs from the room's original device list. Save sends the new name and those differences
 * to FamilyViewModel. The observed operatingRoom result closes the screen on success.
 */
package com.fenrofen.family.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.activity.viewModels
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.fenrofen.base.base.activity.BaseActivity
import com.fenrofen.base.common.Preference
import com.fenrofen.base.util.CommonUtils
import com.fenrofen.base.view.widget.CustomModifyDialog
import com.fenrofen.family.R
import com.fenrofen.family.adapter.DeviceDistributeAdapter
import com.fenrofen.family.viewmodel.FamilyViewModel
import com.fenrofen.sdk.bean.CameraInfo
import com.fenrofen.sdk.bean.FenrofenRoom
import com.fenrofen.sdk.utils.Logger

class RoomAddDeviceActivity : BaseActivity(), DeviceDistributeAdapter.DistributeListener {
    private val familyViewModel: FamilyViewModel by viewModels()
    private lateinit var modifyDialog: CustomModifyDialog
    private var room: FenrofenRoom = FenrofenRoom()//正在修改的房间
    private var modifyName = ""//修改的房间名
    private val addDevice = ArrayList<CameraInfo>()//默认房间内已添加的设备
    private val otherDevice = ArrayList<CameraInfo>()//可分配到房间的其他设备
    /**
     * Devices to add, relative to the room's original roomDeviceList; a device is kept here only
     * if it was not in the room when the screen opened.
     */
    private val addDeviceModify = ArrayList<CameraInfo>()
    /**
     * Devices to remove: only devices that were in the original roomDeviceList and have since been
     * moved out.
     */
    private val removeDeviceModify = ArrayList<CameraInfo>()
    private lateinit var itemDragHelperCallback: DeviceDistributeAdapter.ItemDragHelperCallback
    private lateinit var tvRoomName: TextView
    private lateinit var adapterAdded: DeviceDistributeAdapter
    private lateinit var adapterOthers: DeviceDistributeAdapter
    private lateinit var layoutRoomName: View
    private lateinit var layoutEmptyDevice: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_room_add_device)
        initView()
    }

    override fun initView() {
        super.initView()
        // Replaces the default room before anything else reads it; the title, the dialog, the
        // lists and the diff checks all compare against this snapshot.
        room = Preference.getPreference().getOperatingRoom()
        modifyName = room.roomName
        title?.text = room.roomName
        rightText?.text = getString(R.string.com_save)
        rightText?.visibility = View.VISIBLE
        rightText?.setTextColor(ResourcesCompat.getColor(resources, R.color.color_main, null))
        rightText?.setOnClickListener {
            if (TextUtils.isEmpty(modifyName)) {
                CommonUtils.showToast(R.string.toast_room_name_cant_empty)
                return@setOnClickListener
            }

            var name = modifyName
            // An unchanged name is sent as empty. For example, renaming "Bedroom" to "Bedroom" and
            // adding one device gives name "" and addDeviceModify size 1, so the request is still
            // made.
            if (TextUtils.isEmpty(modifyName) || modifyName == room.roomName) {
                name = ""
            }
            Logger.i(TAG, "roomModify--name: " + modifyName
                + "; add: " + addDeviceModify.size + ";remove: " + removeDeviceModify.size)
            // With no new name and no device changes, nothing is sent; the screen reports success
            // and closes.
            if (TextUtils.isEmpty(name) && addDeviceModify.size <= 0 && removeDeviceModify.size <= 0) {
                CommonUtils.showToast(R.string.toast_operation_success)
                finish()
            } else {
                familyViewModel.modifyDeviceFromRoom(name, addDeviceModify, removeDeviceModify)
            }
        }

        layoutEmptyDevice = findViewById(R.id.layoutEmptyDevice)
        layoutRoomName = findViewById(R.id.layoutRoomName)
        tvRoomName = findViewById(R.id.tvRoomName)
        tvRoomName.text = room.roomName
        layoutRoomName.setOnClickListener { showModifyDialog(room.roomName) }
        // Sets the placeholder from the original list; after that, addDevice and removeDevice keep
        // it in step with the current added list.
        if (room.roomDeviceList.size <= 0) {
            layoutEmptyDevice.visibility = View.VISIBLE
        } else {
            layoutEmptyDevice.visibility = View.GONE
        }
        initRecyclerView()
        // A non-null room means the save succeeded and the screen closes. A null room shows a
        // failure toast and leaves the screen open, so the pending changes are kept for a retry.
        familyViewModel.operatingRoom.observe(this) {
            if (it != null) {
                CommonUtils.showToast(R.string.toast_operation_success)
                finish()
            } else {
                CommonUtils.showToast(R.string.toast_fail);
            }
        }
    }

    /**
     * The dialog is always prefilled with s, which is the original room name, not a pending
     * modifyName.
     */
    private fun showModifyDialog(s: String) {
        modifyDialog = CommonUtils.showModifyDlg(this, getString(R.string.device_family_room_name), s, getString(R.string.com_ok),
            { dialog, which ->
                modifyName = modifyDialog.getMessage()
                // An empty entry resets the pending name to the original and does not dismiss, so
                // the dialog stays open for another try.
                if (TextUtils.isEmpty(modifyName)) {
                    modifyName = room.roomName
                    title?.text = modifyName
                    tvRoomName.text = modifyName
                    CommonUtils.showToast(R.string.toast_room_name_cant_empty)
                } else {
                    title?.text = modifyName
                    tvRoomName.text = modifyName
                    dialog.dismiss()
                }
            }, getString(R.string.com_cancel),
            { dialog, which ->
                dialog.dismiss()
            }, true)
    }

    private fun initRecyclerView() {
        // Fills the backing lists from the room and the family; each list is filled once, when the
        // screen opens.
        addDevice.addAll(room.roomDeviceList)
        otherDevice.addAll(getOtherDevice(room.roomDeviceList))

        val addedList = findViewById<RecyclerView>(R.id.recyclerViewAdded)
        adapterAdded = DeviceDistributeAdapter(this, 0)
        adapterAdded.setRoomName(room.roomName)
        adapterAdded.setRoomId(room.roomId)
        adapterAdded.setItemList(addDevice)
        adapterAdded.setDistributeListener(this)
        addedList.layoutManager = LinearLayoutManager(this)
        addedList.adapter = adapterAdded
        // Only the added-devices list gets the drag helper.
        itemDragHelperCallback = DeviceDistributeAdapter.ItemDragHelperCallback(adapterAdded)
        ItemTouchHelper(itemDragHelperCallback).attachToRecyclerView(addedList)

        val othersList = findViewById<RecyclerView>(R.id.recyclerViewOthers)
        adapterOthers = DeviceDistributeAdapter(this, 1)
        adapterOthers.setRoomName(room.roomName)
        adapterOthers.setItemList(otherDevice)
        adapterOthers.setDistributeListener(this)
        othersList.layoutManager = LinearLayoutManager(this)
        othersList.adapter = adapterOthers
    }

    /**
     * For each family device, scans the room's devices by deviceID, and keeps it if no ID matches
     * and it is not shared. Example: family devices A, B and C, with C shared and the room holding
     * A, gives [B].
     */
    private fun getOtherDevice(roomDevice: MutableList<CameraInfo>): MutableList<CameraInfo> {
        val other = mutableListOf<CameraInfo>()
        val all = Preference.getPreference().getOperatingFamily().familyDeviceList
        for (info in all) {
            var match = false
            if (roomDevice.size > 0) {
                for (camera in roomDevice){
                    if (info.deviceID == camera.deviceID) {
                        match = true
                        break
                    }
                }
            }
            if (!match) {
                if(!info.isShare) {
                    other.add(info)
                }
            }
        }
        return other
    }

    /**
     * 将设备添加到房间
     */
    override fun addDevice(cameraInfo: CameraInfo) {
        // A device is recorded as an addition only if it was not originally in the room. If it was
        // waiting to be removed, re-adding it just cancels that removal. Example: X is in the
        // room, is moved out, then moved back; both change lists end up without X.
        if (!room.roomDeviceList.contains(cameraInfo)) {
            if (!addDeviceModify.contains(cameraInfo)) {
                addDeviceModify.add(cameraInfo)
            }
        }
        if (removeDeviceModify.contains(cameraInfo)) {
            removeDeviceModify.remove(cameraInfo)
        }
        // Moves the device between the two adapters' item lists and refreshes both with a full
        // data reload.
        adapterAdded.getItemList().add(cameraInfo)
        adapterOthers.getItemList().remove(cameraInfo)
        adapterAdded.notifyDataSetChanged()
        adapterOthers.notifyDataSetChanged()
        if (adapterAdded.getItemList().size <= 0) {
            layoutEmptyDevice.visibility = View.VISIBLE
        } else {
            layoutEmptyDevice.visibility = View.GONE
        }
    }

    /**
     * 将设备从房间移除
     */
    override fun removeDevice(cameraInfo: CameraInfo) {
        // Mirrors addDevice: only originally present devices become removals, and removing a
        // device that was pending addition just cancels that addition.
        if (room.roomDeviceList.contains(cameraInfo)) {
            if (!removeDeviceModify.contains(cameraInfo)) {
                removeDeviceModify.add(cameraInfo)
            }
        }
        if (addDeviceModify.contains(cameraInfo)) {
            addDeviceModify.remove(cameraInfo)
        }
        adapterAdded.getItemList().remove(cameraInfo)
        adapterOthers.getItemList().add(cameraInfo)
        adapterAdded.notifyDataSetChanged()
        adapterOthers.notifyDataSetChanged()
        // Shows the empty placeholder once the last device leaves the added list.
        if (adapterAdded.getItemList().size <= 0) {
            layoutEmptyDevice.visibility = View.VISIBLE
        } else {
            layoutEmptyDevice.visibility = View.GONE
        }
    }

    /**
     * Every path through finish, including the nothing-changed save, the successful save and
     * ordinary closing, reports RESULT_OK to the caller.
     */
    override fun finish() {
        setResult(RESULT_OK)
        super.finish()
    }
}
