package com.fenrofen.family.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenrofen.base.base.activity.BaseActivity
import com.fenrofen.base.common.Preference
import com.fenrofen.base.common.RxBus
import com.fenrofen.base.common.RxEvent
import com.fenrofen.base.util.CommonUtils
import com.fenrofen.base.util.DisplayUtil
import com.fenrofen.family.R
import com.fenrofen.family.adapter.RoomManageAdapter
import com.fenrofen.family.viewmodel.FamilyViewModel
import com.fenrofen.sdk.bean.FenrofenFamily
import com.fenrofen.sdk.bean.FenrofenRoom
import com.fenrofen.sdk.utils.Logger
import io.reactivex.disposables.Disposable
import java.util.Locale

/**
 * Room list screen that runs in one of two modes on the same RecyclerView: a sort mode where rooms
 * can be reordered by long-press drag, and a manage mode where rooms can be checked and deleted;
 * it receives check changes through ManagerListener.onCheck.
 */
class RoomManagerActivity : BaseActivity(), RoomManageAdapter.ManagerListener {
    /**
     * Built around the sort-mode adapter only, so drag gestures act on that adapter's rows;
     * switchAdapter turns long-press dragging on or off.
     */
    private lateinit var itemDragHelperCallback: RoomManageAdapter.ItemDragHelperCallback
    /**
     * Manage-mode adapter (type 1), the one whose checked rooms are collected for deletion.
     */
    private lateinit var adapterManager: RoomManageAdapter
    private lateinit var adapter: RoomManageAdapter  //排序
    /**
     * Read from the "room_manager_source" extra; 0 makes the current family the operating family,
     * any other value reuses the operating family already stored in Preference.
     */
    private var sourceType: Int = 0
    private val familyViewModel: FamilyViewModel by viewModels()

    private lateinit var tvDeviceNumber: TextView
    private lateinit var recyclerViewRoom: RecyclerView
    private var familyManagerDisposable: Disposable? = null
    private lateinit var tvDelete: TextView
    private lateinit var layoutAddRoom: View

    private var operatingFamily: FenrofenFamily? = null// 当前需要操作的家庭

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_room_manager)
        initData()
        initView()
    }

    override fun initData() {
        super.initData()
        val bundle = intent.extras
        // Defaults to 0 when the extras carry no such key.
        sourceType = bundle?.getInt("room_manager_source", 0)!!
    }

    override fun initView() {
        super.initView()
        title?.text = getString(R.string.device_family_room_management)
        rightText?.text = getString(R.string.com_done)
        ivSubmit?.setImageResource(R.drawable.ic_new_edit)
        val dip2px30 = DisplayUtil.dip2px(this, 13f)
        ivSubmit?.setPadding(dip2px30, dip2px30, dip2px30, dip2px30)
        ivSubmit?.visibility = View.VISIBLE
        rightText?.setTextColor( ResourcesCompat.getColor(resources, R.color.color_main, null))
        // The Done text ends manage mode and returns to sort mode, where the edit icon shows
        // again.
        rightText?.setOnClickListener {
            rightText?.visibility = View.GONE
            ivSubmit?.visibility = View.VISIBLE
            layoutAddRoom.visibility = View.GONE
            tvDelete.visibility = View.GONE
            switchAdapter(0)
        }
        // The edit icon enters manage mode, showing the delete button and hiding the add-room row.
        ivSubmit?.setOnClickListener {
            rightText?.visibility = View.VISIBLE
            ivSubmit?.visibility = View.GONE
            layoutAddRoom.visibility = View.VISIBLE
            tvDelete.visibility = View.VISIBLE
            switchAdapter(1)
        }
        // The two click lambdas above refer to tvDelete and layoutAddRoom before they are
        // assigned; this works because those lambdas only run on a click, after initView has
        // finished.
        tvDelete = findViewById(R.id.tvDelete)
        // Starts disabled until onCheck reports at least one checked room.
        tvDelete.isEnabled = false
        tvDelete.setOnClickListener {
            if (tvDelete.isEnabled)
                showDeleteDlg()
        }
        tvDeviceNumber = findViewById(R.id.tvDeviceNumber)
        this.initDeviceNumber()

        findViewById<View>(R.id.layoutAllDevice).setOnClickListener {
            val intent = Intent(this,AllDeviceActivity::class.java)
            startActivity(intent)
        }
        layoutAddRoom = findViewById<View>(R.id.layoutAddRoom)
        // Adding is limited to fewer than 10 rooms in the sort-mode list; at 10 rooms a toast is
        // shown instead of opening AddRoomActivity.
        layoutAddRoom.setOnClickListener {
            if (adapter.itemList.size < 10) {
                val intent = Intent(this, AddRoomActivity::class.java)
                // Request code 1000 is the one onActivityResult checks to pick up the new room.
                startActivityForResult(intent, 1000)
            } else {
                showToast(getString(R.string.toast_create_room_most))
            }
        }

        this.initRecyclerView()
        // Each RefreshFamilyManager event on the bus asks the view model for the room list again;
        // the subscription is kept so onDestroy can dispose it.
        familyManagerDisposable = RxBus.getInstance().toObservable(RxEvent.RefreshFamilyManager::class.java).subscribe {
            Logger.i("tag", "RefreshFamilyManager--3")
            familyViewModel.getRoomListManager()
        }
    }


    private fun initDeviceNumber() {
        if (sourceType == 0) {
            operatingFamily = Preference.getPreference().currentFamily
            Preference.getPreference().operatingFamily = operatingFamily
        } else {
            operatingFamily = Preference.getPreference().operatingFamily
        }
        // Cleared first so that repeated calls, one after each list refresh, don't double count;
        // e.g. rooms holding 2 and 3 devices give a count of 5, and a null family or null room
        // list gives 0.
        Preference.getPreference().roomDeviceList.clear()
        operatingFamily?.roomList?.forEach { //遍历房间
            Preference.getPreference().roomDeviceList.addAll(it.roomDeviceList)//把每个房间的设备加入roomDeviceList
        }
        tvDeviceNumber.text = String.format(Locale.CHINA, getString(R.string.com_device_how_many),
            Preference.getPreference().roomDeviceList.size.toString())//房间设备数量
    }

    private fun initRecyclerView() {
        recyclerViewRoom = findViewById(R.id.recyclerViewRoom)

        adapter = RoomManageAdapter(this, 0)
        adapterManager = RoomManageAdapter(this, 1)
        adapterManager.setManagerListener(this)
        recyclerViewRoom.layoutManager = LinearLayoutManager(this)
        itemDragHelperCallback = RoomManageAdapter.ItemDragHelperCallback(adapter)
        val itemTouchHelper = ItemTouchHelper(itemDragHelperCallback)
        itemTouchHelper.attachToRecyclerView(recyclerViewRoom)

        // On a non-null list, the rooms are ordered for this family (familyId falls back to ""
        // when there is no operating family), then handed to both adapters, the screen returns to
        // sort mode and the device count is rebuilt; a null list only shows a failure toast.
        familyViewModel.getRoomListManager().observe(this) {
            if (it != null) {
                val familyId: String = operatingFamily?.familyId ?: ""
                CommonUtils.getRoomListOrder(it, familyId)//排列好MeariRooms
                adapter.setItemList(it)
                adapter.setFamilyId(familyId)
                adapter.notifyDataSetChanged()
                adapterManager.setItemList(it)//这是在管理
                adapterManager.notifyDataSetChanged()
                // Every refresh, including the one after a deletion, drops the screen back to sort
                // mode.
                this.switchAdapter(0)
                this.initDeviceNumber()
            } else {
                CommonUtils.showToast(R.string.toast_fail)
            }
        }
    }

    /**
     * Type 0 selects sort mode with dragging enabled; any other value selects manage mode with
     * editing and scrolling turned on and dragging disabled.
     */
    private fun switchAdapter(type: Int) {
        if (type == 0) { //排序
            itemDragHelperCallback.setLongPressDragEnabled(true)
            recyclerViewRoom.adapter = adapter

            layoutAddRoom.visibility = View.VISIBLE
            tvDelete.visibility = View.GONE
            rightText?.visibility = View.GONE
            ivSubmit?.visibility = View.VISIBLE
        } else { //管理
            itemDragHelperCallback.setLongPressDragEnabled(false)
            adapterManager.setEdit(true)
            adapterManager.setScroll(true)
            recyclerViewRoom.adapter = adapterManager

            layoutAddRoom.visibility = View.GONE
            tvDelete.visibility = View.VISIBLE

            rightText?.visibility = View.VISIBLE
            ivSubmit?.visibility = View.GONE
        }
    }


    private fun showDeleteDlg() {
        // The checked rooms are collected when the dialog opens, and this list is the one passed
        // to deleteRoom on confirm.
        val list = ArrayList<FenrofenRoom>()
        for (fenrofenRoom in adapterManager.itemList) {
            if (fenrofenRoom.isCheck) {
                list.add(fenrofenRoom)
            }
        }
        CommonUtils.showDlg(
                this,
                getString(R.string.alert_tips),
                getString(R.string.toast_delete_selected_room),
                getString(R.string.com_ok), { dialog, _ ->
            dialog.dismiss()
            familyViewModel.deleteRoom(list)
        }, getString(R.string.com_cancel), { dialog, _ ->
            dialog.dismiss()
        }, true
        )
    }

    /**
     * Called by the manage adapter; the enabled flag set here is what the tvDelete click handler
     * checks, and the red colour with trash icon 1 marks the enabled state.
     */
    override fun onCheck(hasCheck: Boolean) {
        if (hasCheck) {
            tvDelete.isEnabled = true
            tvDelete.setTextColor( ResourcesCompat.getColor(resources, R.color.color_red_ff6969, null))
            tvDelete.setCompoundDrawablesWithIntrinsicBounds(
                null,
                ResourcesCompat.getDrawable(resources, R.drawable.ic_delete_trash_can_1, null),
                null,
                null
            )
        } else {
            tvDelete.isEnabled = false
            tvDelete.setTextColor( ResourcesCompat.getColor(resources, R.color.font_light, null))
            tvDelete.setCompoundDrawablesWithIntrinsicBounds(
                null,
                ResourcesCompat.getDrawable(resources, R.drawable.ic_delete_trash_can_0, null),
                null,
                null
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reacts only to a successful result for the add-room request launched with code 1000.
        if (resultCode == RESULT_OK && requestCode == 1000) {
            val bundle = data?.extras
            if (bundle != null) {
                // The new room arrives as a Serializable under "addRoom".
                val room = bundle.getSerializable("addRoom") as FenrofenRoom
                val list = adapter.itemList
                // The room is appended to the sort adapter's list, and both the room and the grown
                // list go to updateRoomListManager; the adapter is not notified here.
                list.add(room)
                familyViewModel.updateRoomListManager(room, list)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends the RxBus subscription so refresh events no longer reach this activity after it is
        // destroyed.
        familyManagerDisposable?.dispose()
    }
}
