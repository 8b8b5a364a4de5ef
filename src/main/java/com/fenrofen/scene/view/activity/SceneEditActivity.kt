/*
 * Edits a scene: either a new one, or the SceneBean passed in the intent, whose actions and
 * conditions are copied into the shared SceneHelper lists that both RecyclerView adapters display.
 * onCreate loads the bean into those lists and the header, then initView wires each section, and
 * onResume re-notifies the adapters and recomputes the empty-state rows. The visibility of the
 * immediate-execution row decides the scene's mode: while it is visible, conditions cannot be
 * added and the valid-time row is hidden. Save validates the task list, then creates or modifies
 * the scene through ISceneDataModelImpl using the loaded appearance lists, posts RxBus refresh
 * events and clears the shared lists via finishEdit.
 */
package com.fenrofen.scene.view.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.bumptech.glide.Glide
import com.fenrofen.base.base.activity.BaseNoActionBarActivity
import com.fenrofen.base.common.RxBus
import com.fenrofen.base.common.RxEvent
import com.fenrofen.base.util.ARouterUtil
import com.fenrofen.base.util.CommonUtils
import com.fenrofen.base.view.SwipeLayout
import com.fenrofen.base.view.widget.CustomEditDialog
import com.fenrofen.scene.R
import com.fenrofen.scene.adapter.SceneConditionAdapter
import com.fenrofen.scene.adapter.SceneStyleColorAdapter
import com.fenrofen.scene.adapter.SceneStylePicAdapter
import com.fenrofen.scene.adapter.SceneTaskAdapter
import com.fenrofen.scene.adapter.StylePagerAdapter
import com.fenrofen.scene.callback.ISceneResultCallback
import com.fenrofen.scene.databinding.ActivitySceneEditBinding
import com.fenrofen.scene.databinding.ItemPopwindowSceneCheckStyleBinding
import com.fenrofen.scene.model.ISceneDataModelImpl
import com.fenrofen.scene.util.PopUpWindowUtils
import com.fenrofen.scene.util.SceneHelper
import com.fenrofen.scene.util.StringUtils
import com.fenrofen.sdk.scene.bean.PreCondition
import com.fenrofen.sdk.scene.bean.SceneAppearance
import com.fenrofen.sdk.scene.bean.SceneBean
import com.fenrofen.sdk.scene.bean.SceneCondition
import com.fenrofen.sdk.scene.bean.SceneTask

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class SceneEditActivity : BaseNoActionBarActivity() {

    /**
     * Assigned first in onCreate, before initSceneBean and initView write to it.
     */
    lateinit var binding: ActivitySceneEditBinding
    private var sceneConditionAdapter: SceneConditionAdapter? = null
    /**
     * Null means a new scene is being created; non-null means an existing one is being edited,
     * which decides saveScene versus modifyScene and whether the delete button is shown.
     */
    private var sceneBean: SceneBean? = null
    var sceneTaskAdapter: SceneTaskAdapter? = null
    /**
     * Cover colours and pictures loaded asynchronously by getSceneStyle; style selection and both
     * save paths do nothing until it is non-null.
     */
    private var sceneAppearance: SceneAppearance? = null
    /**
     * Index into sceneAppearance.coverPics; null means no picture has been chosen, and -1 means
     * the bean's picture was not found in the list.
     */
    private var stylePicPosition: Int? = null
    /**
     * Index into sceneAppearance.coverColors; starting at 0 means a new scene gets the first
     * colour unless another is picked.
     */
    private var styleColorPosition: Int? = 0 // default color
    private var styleWindow: PopupWindow? = null
    private var validTimeDisposable: Disposable? = null
    private var preCondition: PreCondition? = null
    /**
     * True when the loaded scene already has conditions; initSceneCondition uses it to hide the
     * immediate-execution row.
     */
    var isAutoCondition = false
    /**
     * Replaced by the bean's value in initSceneBean when editing; the condition-type popup and
     * refreshCondition read it.
     */
    var matchType = 2 //default:AND

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySceneEditBinding.inflate(layoutInflater)
        setToolbarLayout(binding.actionbar)
        setContentView(binding.root)
        setStatusBarColor(R.color.bg_color_main)
        // Must run before initView, because initView reads isAutoCondition and sceneBean, which
        // this call sets.
        initSceneBean()
        initView()
    }

    override fun initView() {
        super.initView()
        initSceneName()
        initSceneCondition()
        initSceneTask()
        initSceneStyle()
        initSceneValidTime()
        initClick()
    }

    override fun onResume() {
        super.onResume()
        // Both adapters wrap the shared SceneHelper lists, so any change made to those lists while
        // this screen was not in front shows up only after these notifications.
        sceneConditionAdapter?.notifyDataSetChanged()
        sceneTaskAdapter?.notifyDataSetChanged()
        refreshCondition()
        refreshTask()
    }

    private fun initSceneBean() {
        // Without this extra the bean is null and the screen creates a new scene.
        sceneBean = intent.getSerializableExtra(ACTION_DATA) as SceneBean?
        sceneBean?.apply {
            val actions = sceneBean?.actions
            actions?.forEach {
                // Items are appended, so the shared lists are expected to be empty on entry;
                // finishEdit empties them through SceneHelper.clearSceneCache.
                SceneHelper.sceneTasks!!.add(it)
            }
            conditions?.forEach {
                SceneHelper.sceneConditions!!.add(it)
            }
            binding.sceneName.text = name
            var bgResource = binding.sceneColor.background
            // The cast requires the swatch's background to be a GradientDrawable and throws
            // ClassCastException otherwise; getSceneStyle and the colour picker rely on the same
            // cast.
            bgResource = bgResource as GradientDrawable
            // displayColor is stored without the '#'. An empty one keeps the layout's colour.
            if (!TextUtils.isEmpty(displayColor)) bgResource.setColor(Color.parseColor("#$displayColor"))
            binding.sceneColor.background = bgResource
            Glide.with(this@SceneEditActivity).load(background).into(binding.sceneBg)
            // Delete is offered only when an existing scene is being edited.
            binding.delete.visibility = View.VISIBLE
            // Inside apply, this refers to the bean, so the bean's matchType is copied into the
            // activity's field.
            this@SceneEditActivity.matchType = this.matchType
        }
        // Reads the shared list after the bean's conditions were appended; with no bean it
        // reflects whatever the list already holds.
        isAutoCondition = SceneHelper.sceneConditions!!.size != 0
    }

    private fun initClick() {
        // The empty-state placeholder forwards taps to the add button so both paths run the same
        // checks.
        binding.bgAddCondition.setOnClickListener { binding.addCondition.callOnClick() }
        binding.addCondition.setOnClickListener {
            // While the immediate-execution row is visible the scene runs manually and takes no
            // conditions.
            if (binding.layoutImmediateExecution.visibility == View.VISIBLE) {
                showToast(R.string.com_cannot_add_condition)
            } else {
                // True only when there are no conditions yet and no task has actionExecutor
                // "appPushTrigger"; passed as isShowTap to the condition menu.
                var isAddTap =
                    SceneHelper.sceneConditions!!.size <= 0 && SceneHelper.sceneTasks!!.firstOrNull { it -> it.actionExecutor == "appPushTrigger" } == null
                showAddSceneConditionPopWindow(isAddTap,SceneEditInitClickAddChoice(this))
            }
        }
        binding.bgAddTask.setOnClickListener { binding.addTask.callOnClick() }
        // isShowMessage is true only for an automatic scene, that is, when the immediate-execution
        // row is gone.
        binding.addTask.setOnClickListener { showAddSceneTaskPopWindow(binding.layoutImmediateExecution.visibility == View.GONE,SceneEditInitClickTaskChoice(this)) }
        // Checks run in order and the first failure shows a toast and stops: empty name, no
        // conditions for an automatic scene, no tasks, then the delay-task rules below.
        binding.save.setOnClickListener {
            if (TextUtils.isEmpty(binding.sceneName.text.toString())) {
                showToast(resources.getString(R.string.toast_null_content))
                return@setOnClickListener
            }
            if (binding.layoutImmediateExecution.visibility == View.GONE) {
                if (SceneHelper.sceneConditions!!.size == 0) {
                    showToast(R.string.alert_scene_add_conditionss)
                    return@setOnClickListener
                }
            }
            if (SceneHelper.sceneTasks!!.size == 0) {
                showToast(R.string.alert_scene_add_task)
                return@setOnClickListener
            }
            val sceneDelayTaskCount =
                SceneHelper.sceneTasks!!.filter { it -> it.actionExecutor == "delay" }.size
            // A list holding only one delay task, e.g. [delay], gets its own message here before
            // the last-position check below would also reject it.
            if (sceneDelayTaskCount == 1 && SceneHelper.sceneTasks!!.size == 1) {
                showToast(R.string.scene_action_delay_only)
                return@setOnClickListener
            }
            val delayItem =
                SceneHelper.sceneTasks!!.lastOrNull { it -> it.actionExecutor == "delay" }
            // Rejects a list ending in a delay, e.g. [light, delay], since lastOrNull finds that
            // delay at index size - 1.
            if (delayItem != null && SceneHelper.sceneTasks!!.indexOf(delayItem) == SceneHelper.sceneTasks!!.size - 1) {
                showToast(R.string.scene_action_delay_lastone)
                return@setOnClickListener
            }
            // The labelled return leaves the whole click listener, so neither save nor modify runs
            // when two delays are adjacent.
            run {
                (0 until SceneHelper.sceneTasks!!.size).forEach { position ->
                    val currentTask = SceneHelper.sceneTasks!!.get(position)
                    // The check above guarantees the last task is not a delay, and && evaluates
                    // get(position + 1) only when the current task is a delay, so the index is
                    // always in range. Example: [light, delay, delay, light] stops at position 1.
                    if (currentTask.actionExecutor == "delay" && SceneHelper.sceneTasks!!.get(position + 1).actionExecutor == "delay") {
                        showToast(R.string.scene_action_delay_neighbour)
                        return@setOnClickListener
                    }
                }
            }
            // sceneBean is null only for a new scene.
            if (sceneBean == null) {
                saveScene()
            } else {
                modifyScene()
            }
        }
        binding.cancel.setOnClickListener {
            CommonUtils.showDlg(
                this, getString(R.string.alert_tips),
                getString(R.string.alert_discard_changes),
                getString(R.string.com_discard),
                { dialog, i ->
                    dialog.dismiss()
                    // finishEdit clears the shared lists and routes to the main activity; this
                    // handler does not call finish() itself.
                    finishEdit()
                },
                getString(R.string.com_cancel),
                { dialog, i ->
                    dialog.dismiss()
                },
                true
            )
        }
        // The bean is non-null here because the delete button is made visible only in
        // initSceneBean when a bean exists; the dialog is passed on to SceneEditDeleteCallback
        // rather than dismissed here.
        binding.delete.setOnClickListener {
            CommonUtils.showDlg(
                this, getString(R.string.alert_tips),
                getString(R.string.alert_scene_delete_des),
                getString(R.string.com_ok),
                { dialog, i ->
                    ISceneDataModelImpl.deleteScene(
                        sceneBean!!.id, SceneEditDeleteCallback(
                            dialog,
                            this@SceneEditActivity
                        ), sceneBean!!.isTuyaScene
                    )
                },
                getString(R.string.com_cancel),
                { dialog, i ->
                    dialog.dismiss()
                },
                true
            )
        }
        binding.layoutStyle.setOnClickListener {
            showSceneStyleWindow()
        }
    }

    private fun initSceneName() {
        // Generates a name only for a new scene; an edited scene keeps the name set in
        // initSceneBean.
        refreshName()
        binding.layoutSceneName.setOnClickListener {
            // The dialog is built once and reused on later taps, and its OK handler reads the text
            // back from that same instance.
            if (customEditDialog == null) {
                customEditDialog = CommonUtils.showRenameDlg(this,
                    getString(R.string.device_scene_name),
                    binding.sceneName.text.toString(),
                    getString(R.string.com_ok),
                    { dialog, i ->
                        val deviceName = customEditDialog?.message
                        binding.sceneName.text = deviceName
                        dialog.dismiss()
                    },
                    getString(R.string.com_cancel),
                    { dialog, i ->
                        dialog.dismiss()
                    },
                    false)
            } else {
                customEditDialog!!.show()
            }
        }
    }

    private var customEditDialog: CustomEditDialog? = null

    private fun showSceneConditionTypePopWindow(
        callback: (type: Int) -> Unit,
        dismissCallback: (() -> Unit)? = null
    ) {
        PopUpWindowUtils.showSceneConditionTypeWindow(
            this,
            binding.parentLayout,
            callback,
            dismissCallback
        )
    }
    /**
     * matchType == 2 is passed as a Boolean telling the window whether AND is in effect.
     */
    private fun showAddSceneConditionPopWindow(
        isShowTap: Boolean,
        callback: (type: Int) -> Unit,
        dismissCallback: (() -> Unit)? = null
    ) {
        PopUpWindowUtils.showAddSceneConditionWindow(
            this,
            binding.parentLayout,isShowTap,
            matchType==2,
            callback,
            dismissCallback
        )
    }

    private fun initSceneCondition() {
        // For an edited scene with conditions the scene is automatic; otherwise the screen starts
        // in immediate-execution mode.
        if (isAutoCondition) {
            binding.layoutImmediateExecution.visibility = View.GONE
        } else {
            binding.layoutImmediateExecution.visibility = View.VISIBLE
        }
        refreshCondition()
        binding.tvDeleteImmediateExecution.setOnClickListener {
            // Closes the swipe menu before hiding the row, switching the scene to automatic mode;
            // the refreshes enable adding conditions and show the valid-time row.
            binding.layoutImmediateExecution.close()
            binding.layoutImmediateExecution.visibility = View.GONE
            refreshCondition()
            refreshInvalidTime()
        }
        binding.conditionRv.layoutManager = LinearLayoutManager(this)
        sceneConditionAdapter =
            SceneConditionAdapter(SceneHelper.sceneConditions!!, this@SceneEditActivity)
        binding.conditionRv.adapter = sceneConditionAdapter
        var itemTouchListener = SwipeLayout.OnSwipeItemTouchListener()
        binding.conditionRv.addOnItemTouchListener(itemTouchListener)
        itemTouchListener.setOnMenuClickListener {
            // Each condition row's tag holds its SceneCondition, which is removed from the shared
            // list by object equality.
            val sceneConditionBean = it.tag as SceneCondition
            SceneHelper.sceneConditions!!.remove(sceneConditionBean)
            sceneConditionAdapter?.notifyDataSetChanged()
            // Keeps the screen in automatic mode after the last condition is deleted, so the
            // add-condition placeholder appears instead of immediate execution.
            if (SceneHelper.sceneConditions!!.size == 0) {
                binding.layoutImmediateExecution.visibility = View.GONE
            }
            refreshCondition()
        }
        binding.layoutSceneConditionType.setOnClickListener {
            // The chosen type is handled by SceneEditMatchTypeChoice, which receives this
            // activity.
            showSceneConditionTypePopWindow(SceneEditMatchTypeChoice(this))
        }
    }



    private fun showAddSceneTaskPopWindow(
        isShowMessage: Boolean,
        callback: (type: Int) -> Unit,
        dismissCallback: (() -> Unit)? = null
    ) {
        PopUpWindowUtils.showAddSceneTaskWindow(
            this,
            binding.parentLayout, isShowMessage,
            callback,
            dismissCallback
        )
    }

    private fun initSceneTask() {
        refreshTask()
        binding.taskRv.layoutManager = LinearLayoutManager(this)
        // The adapter gets the shared list itself, so removals below and reordering through onMove
        // act on the same list that is saved.
        sceneTaskAdapter = SceneTaskAdapter(SceneHelper.sceneTasks!!, this@SceneEditActivity)
        binding.taskRv.adapter = sceneTaskAdapter
        // ItemTouchHelper对滑动删除扩展能力做封装
        // ItemTouchHelper给我们提供了两种回调，一种继承父类的ItemTouchHelper.Callback，另一种是不继承父类的ItemTouchHelper.SimpleCallback
        // ItemTouchHelper.SimpleCallback实质继承子ItemTouchHelper.Callback，为我们提供便利，进行拖动和滑动操作。
        // 重要方法onSwiped() 和 onMove()
        // onMove() 当拖动过程中处于回调状态调用
        // onSwiped()  当滑动操作完成式回调
        val simpleCallback = object : ItemTouchHelper.Callback() {
            override fun getMovementFlags(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder
            ): Int {
                // Allows dragging up and down only; the swipe flags are 0, so onSwiped is never
                // called and deletion goes through the SwipeLayout menu instead.
                return makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0);
            }

            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                val fromPos = viewHolder.adapterPosition
                val toPos = target.adapterPosition
                // Delegates the reorder to the adapter; returning true tells ItemTouchHelper the
                // move was accepted, so it keeps reporting moves as the drag continues.
                sceneTaskAdapter?.onMove(fromPos, toPos)
                return true
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {

            }

        }
        //用于把RecyclerView和ItemTouchHelper.Callback回调绑定在一起的辅助类：
        //ItemTouchHelper
        val itemTouchHelper = ItemTouchHelper(simpleCallback)
        itemTouchHelper.attachToRecyclerView(binding.taskRv)
        val itemTouchListener = SwipeLayout.OnSwipeItemTouchListener()
        binding.taskRv.addOnItemTouchListener(itemTouchListener)
        itemTouchListener.setOnMenuClickListener {
            // Each task row's tag holds its SceneTask; removing it updates the list shared with
            // the adapter and with save.
            val sceneTaskBean = it.tag as SceneTask
            SceneHelper.sceneTasks!!.remove(sceneTaskBean)
            sceneTaskAdapter?.notifyDataSetChanged()
            refreshTask()
        }
    }

    private fun refreshName() {
        // Only a new scene gets a generated name, built from the current conditions and tasks.
        if (sceneBean == null) {
            binding.sceneName.text =
                StringUtils.createSceneName(this, SceneHelper.sceneConditions, SceneHelper.sceneTasks)
        }
    }


    fun refreshCondition() {
        // Immediate mode disables the add-condition icon and hides its placeholder; the match-type
        // selector becomes INVISIBLE, so it still takes up its space in the layout.
        if (binding.layoutImmediateExecution.visibility == View.VISIBLE) {
            binding.addCondition.setImageResource(R.mipmap.ic_arenti_add_task_disable)
            binding.bgAddCondition.visibility = View.GONE
            binding.layoutSceneConditionType.visibility = View.INVISIBLE
        } else {
            binding.addCondition.setImageResource(R.drawable.btn_arenti_add_task)
            // In automatic mode the placeholder shows only while the condition list is empty.
            if (SceneHelper.sceneConditions!!.size == 0) {
                binding.bgAddCondition.visibility = View.VISIBLE
            } else {
                binding.bgAddCondition.visibility = View.GONE
            }
            binding.layoutSceneConditionType.visibility = View.VISIBLE
        }
        // matchType is loaded from the bean once in initSceneBean, so a value chosen in this
        // session is kept. The value 2 means AND; any other value is shown as OR.
        sceneBean?.let {
            println("xxxscene matchType:"+it.matchType)
            // For a new scene this text is not set here, so the layout's own text remains.
            binding.tvSceneConditionType.text = if (matchType == 2) getString(R.string.scene_condition_type_and) else getString(R.string.scene_condition_type_or)
        }

    }

    fun refreshTask() {
        // Shows the add-task placeholder only while the shared task list is empty.
        if (SceneHelper.sceneTasks!!.size == 0) {
            binding.bgAddTask.visibility = View.VISIBLE
        } else {
            binding.bgAddTask.visibility = View.GONE
        }
    }

    fun refreshInvalidTime() {
        // The valid-time row applies only to automatic scenes.
        if (binding.layoutImmediateExecution.visibility == View.VISIBLE) {
            binding.layoutValidTime.visibility = View.GONE
        } else {
            binding.layoutValidTime.visibility = View.VISIBLE
        }
    }

    private fun initSceneStyle() {
        getSceneStyle()
    }

    private fun getSceneStyle() {
        // The result arrives asynchronously, so sceneAppearance stays null until onSuccess, and
        // the style window and save do nothing before that.
        ISceneDataModelImpl.getSceneAppearances(object : ISceneResultCallback<SceneAppearance> {
            override fun onSuccess(result: SceneAppearance) {
                sceneAppearance = result
                println("xxxsceneAppearance colors:"+result.coverColors)
                sceneBean?.let {
                    // indexOf gives -1 when the bean's colour or picture is not in the lists; for
                    // example, displayColor equal to coverColors[1] gives 1. For a new scene the
                    // defaults stay: colour 0, no picture.
                    styleColorPosition = result.coverColors.indexOf(it.displayColor)
                    stylePicPosition = result.coverPics.indexOf(it.background)
                }
                if (result.coverColors.size > 0) {
                    var bgResource = binding.sceneColor.background
                    bgResource = bgResource as GradientDrawable
                    // Never null here because the field starts at 0 and indexOf returns an Int; a
                    // -1 leaves the swatch as initSceneBean painted it.
                    if (styleColorPosition!! >= 0)
                        bgResource.setColor(Color.parseColor("#" + result.coverColors.get(styleColorPosition!!)))
                    binding.sceneColor.background = bgResource
                }
            }

            override fun onError(errorCode: String, errorMsg: String) {
                showToast(errorMsg)
            }
        })
    }

    private fun showSceneStyleWindow() {
        // Only opens once the appearance lists have loaded; before that, a tap does nothing.
        sceneAppearance?.let {
            val styleBinding = ItemPopwindowSceneCheckStyleBinding.inflate(LayoutInflater.from(this), binding.parentLayout, false)
            val contentView = styleBinding.root
            styleWindow = PopUpWindowUtils.showBottomPopupWindow(contentView, this, binding.parentLayout)
            val color =
                LayoutInflater.from(this).inflate(R.layout.item_scene_check_style_recyclerview, null, false) as RecyclerView
            // Page 0 of the pager is a four-column colour grid; page 1, below, is a three-column
            // picture grid.
            color.layoutManager = GridLayoutManager(this, 4)
            val colorAdapter =
                SceneStyleColorAdapter(it.coverColors, this) { position: Int ->
                    styleColorPosition = position
                    var bgResource = binding.sceneColor.background
                    bgResource = bgResource as GradientDrawable
                    bgResource.setColor(Color.parseColor("#" + sceneAppearance!!.coverColors[position]))
                    binding.sceneColor.background = bgResource
                }
            // Restores the current selection in the grid; the same is done for the picture grid
            // below.
            if (styleColorPosition != null) colorAdapter.setCurrentSelectPosition(styleColorPosition!!)
            color.adapter = colorAdapter

            styleBinding.layoutSelectColor.setOnClickListener {
                styleBinding.viewPager.setCurrentItem(0, true)
            }
            styleBinding.layoutSelectBg.setOnClickListener {
                styleBinding.viewPager.setCurrentItem(1, true)
            }

            val bg =
                LayoutInflater.from(this).inflate(R.layout.item_scene_check_style_recyclerview, null, false) as RecyclerView
            bg.layoutManager = GridLayoutManager(this, 3)
            val picAdapter =
                SceneStylePicAdapter(it.coverPics, this) { position: Int ->
                    stylePicPosition = position
                    Glide.with(this).load(sceneAppearance!!.coverPics[position]).into(binding.sceneBg)
                }
            if (stylePicPosition != null) picAdapter.setCurrentSelectPosition(stylePicPosition!!)
            bg.adapter = picAdapter
            var views = listOf(color, bg)
            // The list order fixes the page indices used by the two tab click handlers above: 0
            // for colours, 1 for pictures.
            styleBinding.viewPager.adapter = StylePagerAdapter(views)
            styleBinding.viewPager.addOnPageChangeListener(SceneEditStylePageListener(styleBinding))
            styleBinding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(position: Int) {
                    // Highlights the tab of the selected page and hides the other tab's indicator.
                    if (position == 0) {
                        styleBinding.selectColor.setTextColor(resources.getColor(R.color.theme_color))
                        styleBinding.ivBlue.visibility = View.VISIBLE
                        styleBinding.selectBg.setTextColor(resources.getColor(R.color.tv_color_aaa))
                        styleBinding.ivBg.visibility = View.GONE
                    } else {
                        styleBinding.selectBg.setTextColor(resources.getColor(R.color.theme_color))
                        styleBinding.ivBg.visibility = View.VISIBLE
                        styleBinding.selectColor.setTextColor(resources.getColor(R.color.tv_color_aaa))
                        styleBinding.ivBlue.visibility = View.GONE
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            })
        }
    }

    private fun initSceneValidTime() {
        refreshInvalidTime()
        // When editing, only the first precondition is used.
        sceneBean?.preConditions?.let {
            if (it.size > 0) {
                preCondition = it[0]
                refreshSceneValidTime(preCondition!!)
            }
        }
        // The valid-time screen reports its choice through RxBus; each event updates both the
        // label and the precondition that save sends. The subscription is disposed in onDestroy.
        validTimeDisposable =
            RxBus.getInstance().toObservable(RxEvent.SceneValidTimeEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    val sceneBeanData = it.preCondition
                    println("xxxscene edit:"+sceneBeanData.expr.timeInterval)
                    refreshSceneValidTime(sceneBeanData)
                    preCondition = sceneBeanData
                }
        binding.layoutValidTime.setOnClickListener {
            // preCondition may be null for a new scene or a scene without preconditions.
            SceneValidTimeActivity.start(this, preCondition)
        }
    }

    private fun refreshSceneValidTime(sceneBeanData: PreCondition) {
        // A null or unknown timeInterval leaves the label unchanged.
        sceneBeanData.expr.timeInterval?.let {
            when (it) {
                "allDay" -> {
                    binding.sceneValidTime.text = getString(R.string.scene_all_day)
                }
                "custom" -> {
                    // Start and end are split on ":", so they need an "H:mm" form with numeric
                    // parts; anything else throws NumberFormatException.
                    val startHour = sceneBeanData.expr.start.split(":")[0].toInt()
                    val startMinute = sceneBeanData.expr.start.split(":")[1].toInt()
                    val endHour = sceneBeanData.expr.end.split(":")[0].toInt()
                    val endMinute = sceneBeanData.expr.end.split(":")[1].toInt()
                    println("xxxscene edit:${startHour} ${startMinute} ${endHour} ${endMinute}")
                    var sceneValidTimeStatus = getString(R.string.scene_today)
                    // Compares minutes from midnight: 22:00 to 06:00 gives 1320 > 360 and is
                    // labelled next day, while 08:00 to 18:00, or equal times, is labelled today.
                    if (startHour * 60 + startMinute > endHour * 60 + endMinute) {
                        sceneValidTimeStatus = getString(R.string.scene_next_day)
                    }
                    binding.sceneValidTime.text =
                        "${sceneBeanData.expr.start}—${sceneBeanData.expr.end} $sceneValidTimeStatus"
                }
                "night" -> {
                    binding.sceneValidTime.text = getString(R.string.scene_night)
                }
                "daytime" -> {
                    binding.sceneValidTime.text = getString(R.string.scene_day)
                }
            }
        }
    }

    private fun saveScene() {
        // Holds at most one precondition, and is empty when none was chosen.
        var preConditions = ArrayList<PreCondition>()
        preCondition?.let { preConditions.add(it) }
        sceneAppearance?.let {
            // If appearances have not loaded, this whole block is skipped and the save click has
            // no effect.
            showLoading()
            var name = binding.sceneName.text.toString()
            // No picture chosen gives an empty URL, while the colour defaults to coverColors[0]
            // through styleColorPosition.
            var backgroundUrl = stylePicPosition?.let {
                sceneAppearance!!.coverPics[it]
            } ?: ""
            var backgroundColor = styleColorPosition?.let {
                sceneAppearance!!.coverColors[it]
            } ?: ""
            ISceneDataModelImpl.createScene(name, true,
                backgroundUrl, backgroundColor, "",
                SceneHelper.sceneConditions!!, SceneHelper.sceneTasks!!,
                preConditions,matchType,
                object : ISceneResultCallback<SceneBean> {
                    override fun onSuccess(result: SceneBean) {
                        saveSuccess()
                    }

                    override fun onError(errorCode: String, errorMsg: String) {
                        dismissLoading()
                        // The "IS_BLANK" error code is mapped to the same empty-content message
                        // used for an empty name.
                        if (errorCode.equals("IS_BLANK")) {
                            showToast(resources.getString(R.string.toast_null_content))
                        } else
                            showToast(errorMsg)
                    }
                })
        }

    }

    private fun modifyScene() {
        // The bean's preconditions are replaced only when one is set; otherwise the bean keeps its
        // own.
        preCondition?.let {
            val preConditions = ArrayList<PreCondition>()
            preConditions.add(it)
            sceneBean!!.preConditions = preConditions
        }
        sceneAppearance?.let {
            sceneBean!!.name = binding.sceneName.text.toString()
            // Assigns the shared SceneHelper lists themselves to the bean rather than copies.
            sceneBean!!.conditions = SceneHelper.sceneConditions
            sceneBean!!.actions = SceneHelper.sceneTasks
            // A -1 index, meaning the bean's style was not found in the lists, becomes an empty
            // string, as does null.
            sceneBean!!.background = stylePicPosition?.takeIf { it!=-1 }?.let {
                sceneAppearance!!.coverPics[it]
            } ?: ""
            sceneBean!!.displayColor = styleColorPosition?.takeIf { it!=-1 }?.let {
                sceneAppearance!!.coverColors[it]
            } ?: ""
            sceneBean!!.matchType = matchType
            ISceneDataModelImpl.modifyScene(sceneBean!!, object : ISceneResultCallback<SceneBean> {
                override fun onSuccess(result: SceneBean) {
                    saveSuccess()
                }

                override fun onError(errorCode: String, errorMsg: String) {
                    dismissLoading()
                    showToast(errorMsg)
                }
            })
        }
    }

    /**
     * Both create and modify end here on success.
     */
    fun saveSuccess() {
        dismissLoading()
        showToast(R.string.toast_set_success)
        // Immediate scenes post RefreshScene with 0 together with RefreshHomeScene; automatic
        // scenes post RefreshScene with 1 only.
        if (binding.layoutImmediateExecution.visibility == View.VISIBLE) {
            RxBus.getInstance().post(RxEvent.RefreshScene(true, 0))
            RxBus.getInstance().post(RxEvent.RefreshHomeScene(true))
        } else {
            RxBus.getInstance().post(RxEvent.RefreshScene(true, 1))
        }
        finishEdit()
    }

    fun finishEdit() {
        // Clears the shared condition and task lists before leaving, so the next edit starts from
        // an empty state; every exit path, including discard, save and back, goes through here.
        SceneHelper.clearSceneCache()
        ARouterUtil.goActivity("/app/main/activity")
    }


    /**
     * Back always asks for confirmation; only discard leaves, through finishEdit.
     */
    override fun onBackPressed() {
        CommonUtils.showDlg(this, getString(R.string.alert_tips),
            getString(R.string.alert_discard_changes),
            getString(R.string.com_discard),
            { dialog, i ->
                dialog.dismiss()
                finishEdit()
            },
            getString(R.string.com_cancel),
            { dialog, i ->
                dialog.dismiss()
            },
            true
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the valid-time subscription created in initSceneValidTime.
        validTimeDisposable?.dispose()
    }

    companion object {
        private const val ACTION_DATA = "ACTION_DATA"
        fun start(context: Context, sceneBean: SceneBean) {
            val intent = Intent(context, SceneEditActivity::class.java)
            // The bean is stored in SceneHelper and also passed as a Serializable extra;
            // initSceneBean reads only the extra.
            SceneHelper.sceneBean = sceneBean
            intent.putExtra(ACTION_DATA, sceneBean)
            context.startActivity(intent)
        }


    }

}
