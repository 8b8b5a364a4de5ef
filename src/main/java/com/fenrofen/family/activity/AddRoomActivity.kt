/*
 * Lets the user name a new room by typing, by tapping a stored history label, or by picking from
 * five preset category grids, and then saves it. The save button trims the name and records unseen
 * names in a JSON history kept in preferences. It then either returns a local FenrofenRoom to the
 * caller as an activity result or, when the isAdd extra is true, asks FenrofenUser to add the room
 * to the family given by currentFamilyId. items and historyRoomArray hold the same history labels
 * in memory; initFlowLayout loads them and saveHistoryRoom extends them. A text watcher and
 * clear() tie the edit field to the preset grids, so any edit unchecks every preset.
 */
package com.fenrofen.family.activity

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.fenrofen.base.base.activity.BaseActivity
import com.fenrofen.base.util.CommonUtils
import com.fenrofen.base.util.PreferenceUtils
import com.fenrofen.base.view.FlowLayout
import com.fenrofen.family.R
import com.fenrofen.family.adapter.RoomAddAdapter
import com.fenrofen.family.bean.RoomType
import com.fenrofen.sdk.FenrofenUser
import com.fenrofen.sdk.bean.FenrofenRoom
import com.fenrofen.sdk.callback.IStringResultCallback
import com.fenrofen.sdk.json.BaseJSONArray

/**
 * 添加房间
 */
class AddRoomActivity : BaseActivity(),RoomAddAdapter.ClearListener {
    /**
     * Read once from the isAdd extra, it decides at save time between the server call and
     * returning the room as a result.
     */
    private var isAdd = false //true:直接添加 false:空间
    /**
     * Only the expand arrow built in initFlowLayout toggles this, and the arrow icon and
     * FlowLayout.setExpand follow it.
     */
    private var isExpand = false //是否展开  默认折叠
    private lateinit var layoutHistory: View

    /**
     * Set only in the local-save branch, right before setFinish reads it.
     */
    private var room: FenrofenRoom? = null
    private lateinit var etRoomName: EditText
    private lateinit var adapterLivingRoom: RoomAddAdapter  //客厅类
    private lateinit var adapterBedroom: RoomAddAdapter //房间类
    private lateinit var adapterBathroom: RoomAddAdapter //卫浴类
    private lateinit var adapterOthers: RoomAddAdapter //其他类
    private lateinit var adapterOutdoor: RoomAddAdapter //户外类
    private lateinit var itemListLivingRoom: ArrayList<RoomType> //客厅集合[图标-名称]
    private lateinit var itemListBedroom: ArrayList<RoomType> //房间集合
    private lateinit var itemListBathroom: ArrayList<RoomType> //卫浴房间集合
    private lateinit var itemListOthers: ArrayList<RoomType> //其他房间集合
    private lateinit var itemListOutdoor: ArrayList<RoomType> //户外房间集合

    /**
     * initFlowLayout replaces this with the parsed preference string, and saveHistoryRoom then
     * appends to it, writing the whole array back each time.
     */
    private var historyRoomArray = BaseJSONArray()  //历史标签json缓存
    /**
     * In-memory list of history labels. It blocks duplicates on save, drives the label views and
     * is what the delete icon checks for emptiness. initFlowLayout appends to it rather than
     * replacing it, so it must be cleared before that method runs again, as the delete dialog
     * does.
     */
    private var items: MutableList<String> = ArrayList()
    /**
     * Filled from the currentFamilyId extra and only sent along with addRoom.
     */
    private var currentFamilyId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before initView, which looks up every view by id.
        setContentView(R.layout.activity_add_room)
        initView()
    }

    override fun initView() {
        super.initView()
        title?.text = getString(R.string.device_family_add_room)
        //是否添加房间直接添加到设备列表  isAdd:false-添加到空间 true-点含号添加
        if (intent.extras != null) {
            currentFamilyId = intent.extras!!.getString("currentFamilyId", "")
            isAdd = intent.extras!!.getBoolean("isAdd", false)
        }
        // title and rightText come from the base class and are null-checked; the right text is
        // turned into the save button.
        rightText?.visibility=View.VISIBLE
        rightText?.text = getString(R.string.com_save)
        rightText?.setTextColor(
            ContextCompat.getColor(
                this, R.color.color_main
            )
        )
        // The listener reads etRoomName only when tapped, so it can be set up before the lateinit
        // field is assigned below.
        rightText?.setOnClickListener {
            val roomNameString = etRoomName.editableText.toString().trim()
            // A name made only of spaces trims to empty and gets the toast, so nothing is saved or
            // sent.
            if (TextUtils.isEmpty(roomNameString)) {
                CommonUtils.showToast(R.string.toast_null_content)
            } else {
                // A name already in the history labels is not stored again, which keeps the
                // saved history free of repeated labels.
                if (!items.contains(roomNameString)) {
                    items.add(roomNameString)
                    saveHistoryRoom(roomNameString)
                }
                // History is stored before this branch, so a name is kept in the labels even when
                // the later server call fails.
                if (isAdd) {
                    updateRoomListManager(roomNameString)
                } else {
                    //本地保存
                    room = FenrofenRoom(roomNameString, false)
                    setFinish()
                }
            }
        }
        // layoutHistory and etRoomName must be bound before initEdit and initFlowLayout use them.
        // initRecyclerView must run before the text first changes, because the watcher calls
        // clear(), which walks the five lateinit lists.
        layoutHistory = findViewById<View>(R.id.layoutHistory)
        etRoomName = findViewById(R.id.etRoomName)
        findViewById<ImageView>(R.id.ivDeleteHistory).setOnClickListener {
            // The dialog is offered only when there is at least one label.
            if (items.size>0) {
                showDeleteDialog()
            }
        }
        //添加输入栏变化监听
        initEdit()
        initFlowLayout()
        //初始化集合
        initRecyclerView()
    }

    //删除历史标签弹窗
    private fun showDeleteDialog() {
        CommonUtils.showDlg(
            this,
            getString(R.string.alert_tips),
            getString(R.string.alert_delete_history_message),
            getString(R.string.com_ok),
            { dialog: DialogInterface, _: Int ->
                dialog.dismiss()
                // Storing an empty JSON array and clearing items lets the following initFlowLayout
                // parse zero labels, rebuild the layout with only the arrow and hide the history
                // section.
                PreferenceUtils.getInstance().setAddRoomList("[]")
                items.clear()
                initFlowLayout()
            },
            getString(R.string.com_cancel),
            { dialog: DialogInterface, _: Int -> dialog.dismiss() },
            true
        )
    }

    /**
     * 保存历史标签
     * roomNameString 房间名称
     */
    private fun saveHistoryRoom(roomNameString: String?) {
        // The array was loaded from preferences in initFlowLayout, so this put appends to the
        // stored history and the full array is rewritten, e.g. ["A"] becomes ["A","B"].
        historyRoomArray.put(roomNameString)
        PreferenceUtils.getInstance().setAddRoomList(historyRoomArray.toString())
    }

    /**
     * 初始化标签
     * 标签集合 items 手动添加值
     * roomString 缓存的本地数据
     */
    private fun initFlowLayout() {
        // The stored text is the JSON array written by saveHistoryRoom or the delete dialog.
        val roomString: String = PreferenceUtils.getInstance().getAddRoomList()
        Log.i("flow", "flow--onMeasure: roomString--$roomString")
        // The parsed array replaces the cached one, so later saves extend exactly what is stored.
        historyRoomArray = BaseJSONArray(roomString)
        val length: Int = historyRoomArray.length()
        for (i in 0 until length) {
            val value = historyRoomArray.getString(i)
            items.add(value)
        }
        val flowLayout = findViewById<FlowLayout>(R.id.flowLayout)
        val views = ArrayList<View>()
        //历史标签
        for (i in items.indices) {
            val tv =
                layoutInflater.inflate(R.layout.item_history_label, flowLayout, false) as TextView
            tv.text = items[i]
            val label:String = tv.text.toString()
            // label is captured per view, so each tap puts its own text into the field. That also
            // fires the watcher, which unchecks the presets.
            tv.setOnClickListener { etRoomName.setText(label) }
            views.add(tv)
        }
        //展开箭头
        val ivExpand: ImageView =
            layoutInflater.inflate(R.layout.item_history_expand, flowLayout, false) as ImageView
        ivExpand.setImageResource(R.drawable.icon_history_expand)
        // The click flips isExpand and swaps the icon and the FlowLayout state together, so the
        // three stay in step.
        ivExpand.setOnClickListener {
            if (isExpand) {
                //折叠效果
                isExpand = false
                ivExpand.setImageResource(R.drawable.icon_history_expand)
                flowLayout.setExpand(false)
            } else {
                //展开效果
                isExpand = true
                ivExpand.setImageResource(R.drawable.icon_history_collapse)
                flowLayout.setExpand(true)
            }
        }
        // The arrow is always the last view handed to the FlowLayout, after every label.
        views.add(ivExpand)
        flowLayout.setItemList(views)
        // tag标签内容为空，布局整个都隐藏
        if (items.size < 1) {
            layoutHistory.visibility = View.GONE
            flowLayout.visibility = View.GONE
        } else {
            layoutHistory.visibility = View.VISIBLE
            flowLayout.visibility = View.VISIBLE
        }
    }

    private fun initEdit() {
        val ivDeleteName: ImageView = findViewById<ImageView>(R.id.ivDeleteName)
        etRoomName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Runs after every edit, including setText calls from label taps, the clear icon and
            // clear() itself.
            override fun afterTextChanged(s: Editable?) {
                //清空按钮
                if (TextUtils.isEmpty(s?.toString())) {
                    ivDeleteName.visibility = View.GONE
                } else {
                    ivDeleteName.visibility = View.VISIBLE
                }
                //清空原先选中项
                clear(0,s.toString())
            }
        })
        // Setting null text empties the field; the watcher then hides this icon and clears the
        // presets.
        ivDeleteName.setOnClickListener { etRoomName.setText(null) }
    }


    //全部类型都初始化数据
    private fun initRecyclerView() {
        //客厅
        itemListLivingRoom = arrayListOf(
            RoomType(
                getString(R.string.com_device_living_room),
                R.drawable.icon_living_room_1, false
            ),
            RoomType(
                getString(R.string.com_device_dining_room),
                R.drawable.icon_living_room_2, false
            ),
            RoomType(
                getString(R.string.device_home_kitchen),
                R.drawable.icon_living_room_3, false
            )
        )
        // Each adapter gets a distinct type from 1 to 5, and clear() compares against these
        // numbers to skip refreshing one adapter, so the two places must match.
        adapterLivingRoom = RoomAddAdapter(itemListLivingRoom)
        adapterLivingRoom.setType(1)
        adapterLivingRoom.setClearListener(this@AddRoomActivity)
        val recyclerViewLivingRoom = findViewById<RecyclerView>(R.id.recyclerViewLivingRoom)
        // Two columns laid out vertically; the same grid is used for all five categories.
        recyclerViewLivingRoom.layoutManager =
            StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        recyclerViewLivingRoom.adapter = adapterLivingRoom

        //卧室
        itemListBedroom = arrayListOf(
            RoomType(
                getString(R.string.device_home_bedroom),
                R.drawable.icon_bedroom_1, false
            ),
            RoomType(
                getString(R.string.com_device_master_bedroom),
                R.drawable.icon_bedroom_2, false
            ),
            RoomType(
                getString(R.string.com_device_secondary_bedroom),
                R.drawable.icon_bedroom_3, false
            ),
            RoomType(
                getString(R.string.device_home_guest_bedroom),
                R.drawable.icon_bedroom_4, false
            )
        )
        adapterBedroom = RoomAddAdapter(itemListBedroom)
        adapterBedroom.setType(2)
        adapterBedroom.setClearListener(this@AddRoomActivity)
        val recyclerViewBedroom = findViewById<RecyclerView>(R.id.recyclerViewBedroom)
        recyclerViewBedroom.layoutManager =
            StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        recyclerViewBedroom.adapter = adapterBedroom

        //浴室
        itemListBathroom = arrayListOf(
            RoomType(
                getString(R.string.device_home_bathroom),
                R.drawable.icon_bathroom_1, false
            ),
            RoomType(
                getString(R.string.device_home_master_bathroom),
                R.drawable.icon_bathroom_2, false
            ),
            RoomType(
                getString(R.string.device_home_public_bathroom),
                R.drawable.icon_bathroom_3, false
            )
        )
        adapterBathroom = RoomAddAdapter(itemListBathroom)
        adapterBathroom.setType(3)
        adapterBathroom.setClearListener(this@AddRoomActivity)
        val recyclerViewBathroom = findViewById<RecyclerView>(R.id.recyclerViewBathroom)
        recyclerViewBathroom.layoutManager =
            StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        recyclerViewBathroom.adapter = adapterBathroom

        //其它类
        itemListOthers = arrayListOf(
            RoomType(
                getString(R.string.device_home_storage_room),
                R.drawable.icon_others_1, false
            ),
            RoomType(
                getString(R.string.device_home_children_room),
                R.drawable.icon_others_2, false
            ),
            RoomType(
                getString(R.string.device_home_cloakroom),
                R.drawable.icon_others_3,false
            ),
            RoomType(
                getString(R.string.device_home_parking),
                R.drawable.icon_others_4,false
            )
        )
        adapterOthers = RoomAddAdapter(itemListOthers)
        adapterOthers.setType(4)
        adapterOthers.setClearListener(this@AddRoomActivity)
        val recyclerViewOthers = findViewById<RecyclerView>(R.id.recyclerViewOthers)
        recyclerViewOthers.layoutManager =
            StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        recyclerViewOthers.adapter = adapterOthers

        //户外类
        itemListOutdoor = arrayListOf(
            RoomType(
                getString(R.string.device_home_door),
                R.drawable.icon_outdoor_1,false
            ),
            RoomType(
                getString(R.string.device_home_garden),
                R.drawable.icon_outdoor_2,false
            ),
            RoomType(
                getString(R.string.device_home_backyard),
                R.drawable.icon_outdoor_3, false
            )
        )
        adapterOutdoor = RoomAddAdapter(itemListOutdoor)
        adapterOutdoor.setType(5)
        adapterOutdoor.setClearListener(this@AddRoomActivity)
        val recyclerViewOutdoor = findViewById<RecyclerView>(R.id.recyclerViewOutdoor)
        recyclerViewOutdoor.layoutManager =
            StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        recyclerViewOutdoor.adapter = adapterOutdoor
    }

    /**
     * 清空所有列表选中状态值
     * type:0-全部清空 其余-选中项所在列表类型
     */
    override fun clear(type: Int, roomName:String) {
        // Inside these loops type is the RoomType element, shadowing the Int parameter; the checks
        // below use the parameter again.
        for (type in itemListLivingRoom) {
            type.check = false
        }
        for (type in itemListBedroom) {
            type.check = false
        }
        for (type in itemListBathroom) {
            type.check = false
        }
        for (type in itemListOthers) {
            type.check = false
        }
        for (type in itemListOutdoor) {
            type.check = false
        }
        // Every flag is reset, but the adapter whose type was passed is not notified here. For
        // example, clear(2, name) refreshes the living room, bathroom, others and outdoor adapters
        // and skips the bedroom adapter.
        if (type != 1) adapterLivingRoom.notifyDataSetChanged()
        if (type != 2) adapterBedroom.notifyDataSetChanged()
        if (type != 3) adapterBathroom.notifyDataSetChanged()
        if (type != 4) adapterOthers.notifyDataSetChanged()
        if (type != 5) adapterOutdoor.notifyDataSetChanged()
        //重新设置value值type 0-清空所有  其余-列表选中
        if (type != 0) {
            // setText fires the watcher, which re-enters clear with type 0, so every list is reset
            // again and all five adapters, the skipped one included, get notified.
            etRoomName.setText(roomName)
        }
    }

    private fun setFinish() {
        val intent = Intent()
        // The only caller is the local branch, which sets room just before, so the result carries
        // the room under the addRoom key.
        if (room != null) {
            val bundle = Bundle()
            bundle.putSerializable("addRoom", room)
            intent.putExtras(bundle)
        }
        // RESULT_OK is set whether or not the bundle was attached.
        setResult(RESULT_OK, intent)
        finish()
    }

    //表示添加进列表中
    private fun updateRoomListManager(roomName: String) {
        showLoading()
        // On error the loading view is dismissed and the screen stays open with the message, so
        // the user can save again. On success it closes without setting a result or extras, unlike
        // setFinish.
        FenrofenUser.getInstance().addRoom(currentFamilyId,roomName,object : IStringResultCallback{
            override fun onError(errorCode: Int, error: String?) {
                showToast(error)
                dismissLoading()
            }
            override fun onSuccess(data: String?) {
                dismissLoading()
                finish()
            }
        })
    }
}
