/*
 * Lets the user choose data-point actions for the device held in SceneHelper.homeDevice, either
 * adding new scene tasks or editing one existing task. start stores the device in SceneHelper and
 * passes an optional SceneTask extra. onCreate reads that extra, and getActions loads the device's
 * operation list, wrapping each entry in a DpTaskListBeanEx. With no task, the list is clickable
 * and each pick opens a popup chosen by data type that fills dpValue and dpValueDisplay; the save
 * button turns those picks into tasks appended to SceneHelper.sceneTasks. With a task, the popup
 * for the matching data point opens prefilled, and a confirmed choice replaces that task in
 * SceneHelper.sceneTasks.
 */
package com.fenrofen.scene.view.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenrofen.base.base.activity.BaseNoActionBarActivity
import com.fenrofen.base.entity.app_bean.HomeDevice
import com.fenrofen.scene.R
import com.fenrofen.scene.adapter.SceneTaskListAdapter
import com.fenrofen.scene.callback.ISceneResultCallback
import com.fenrofen.scene.databinding.ActivitySceneSetDeviceBinding
import com.fenrofen.scene.model.DpTaskListBeanEx
import com.fenrofen.scene.model.ISceneDataModelImpl
import com.fenrofen.scene.util.PopUpWindowUtils
import com.fenrofen.scene.util.SceneHelper
import com.fenrofen.sdk.scene.bean.SceneTask
import com.fenrofen.sdk.scene.bean.TaskListBean
import java.io.Serializable

class SceneDpTaskActivity : BaseNoActionBarActivity() {

    private lateinit var binding: ActivitySceneSetDeviceBinding
    /**
     * Stays null until getActions succeeds, so showActions, showCurrentAction and the popups must
     * only run after the list has arrived.
     */
    var datas: List<DpTaskListBeanEx>? = null
    /**
     * Assigned in showActions in both modes, so the popup callbacks can refresh it.
     */
    lateinit var sceneTaskListAdapter: SceneTaskListAdapter
    /**
     * A non-null value means edit mode; it comes from the FLAG_DEVICE_TASK extra.
     */
    var currentTask: SceneTask? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySceneSetDeviceBinding.inflate(layoutInflater)
        setToolbarLayout(binding.actionbar)
        setContentView(binding.root)

        // saveNewTask returns true only if at least one task was appended. FLAG_ACTIVITY_CLEAR_TOP
        // brings back an existing SceneEditActivity in the task and drops the activities above it.
        // Otherwise a toast asks the user to set at least one action.
        binding.rightText.setOnClickListener {
            if (saveNewTask()) {
                val intent = Intent(this, SceneEditActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                startActivity(intent)
            } else showToast(R.string.scene_add_modify_one)
        }

        binding.ivBack.setOnClickListener { finish() }

        // The cast is to a nullable type, so a missing or null extra gives null and add mode.
        currentTask = intent.extras?.getSerializable(FLAG_DEVICE_TASK) as SceneTask?

        getActions()
    }

    private fun getActions() {
        // If homeDevice or its deviceID is null, nothing is requested and the screen stays empty.
        SceneHelper.homeDevice?.let { homeDevice ->
            homeDevice.deviceID?.let { deviceID ->
                ISceneDataModelImpl.getDeviceTaskOperationList(
                    deviceID,
                    object : ISceneResultCallback<List<TaskListBean>> {
                        override fun onSuccess(result: List<TaskListBean>) {
                            datas = result.map {
                                DpTaskListBeanEx(it)
                            }
                            // Edit mode passes isClicked false, so the list is shown but the
                            // matching popup opens by itself.
                            if (currentTask == null) showActions() else {
                                showActions(false)
                                showCurrentAction()
                            }
                        }

                        override fun onError(errorCode: String, errorMsg: String) {
                            showToast(errorMsg)
                        }

                    })
            }
        }
    }

    private fun showCurrentAction() {
        // Edit mode shows only the data point that the stored task targets. The task's first
        // executorProperty key is matched against each dpId as a string. If no data point matches,
        // nothing is shown.
        datas!!.firstOrNull { dpTaskListBeanEx ->
            dpTaskListBeanEx.taskListBean.dpId.toString() == currentTask!!.executorProperty.keys.first()
        }?.let { specifyDpTaskListBeanEx ->
            if (specifyDpTaskListBeanEx.taskListBean.type == "bool") {
                // Non-Tuya devices may keep a bool value as 0/1
                if (!SceneHelper.homeDevice!!.isTuyaDevice && currentTask!!.executorProperty.values.first() !is Boolean) {
                    // A stored 1 becomes true, and any other non-Boolean value becomes false.
                    specifyDpTaskListBeanEx.dpValue = (currentTask!!.executorProperty.values.first() == 1)
                } else {
                    specifyDpTaskListBeanEx.dpValue = currentTask!!.executorProperty.values.first()
                }
            } else specifyDpTaskListBeanEx.dpValue =
                currentTask!!.executorProperty.values.first()

            // Dismissing the popup closes the screen, so edit mode never falls back to the list.
            showPopWindow(specifyDpTaskListBeanEx, true) { finish() }
        }
    }

    private fun showActions(isClicked: Boolean = true) {
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // Tapping a row opens its popup in add mode, where a confirmed value only refreshes the
        // list.
        sceneTaskListAdapter = SceneTaskListAdapter(datas!!, this, isClicked, callback = {
            showPopWindow(it)
        })
        binding.recyclerView.adapter = sceneTaskListAdapter
    }

    private fun showPopWindow(
        data: DpTaskListBeanEx,
        isEditAction: Boolean = false,
        dismissCallback: (() -> (Unit))? = null,
    ) {
        println("showPopWindow tasks:" + data.taskListBean.tasks)
        println("showPopWindow type:" + data.taskListBean.type)

        // The popup is picked by the type string, and any type other than value, enum or bool
        // opens nothing. isEditAction decides whether a confirmed value is saved at once or only
        // shown in the list.
        when (data.taskListBean.type) {
            "value" -> {
                // The seekbar is bounded by the schema min and max and starts at dpValue only when
                // that is an Int. A pick of 25 with unit "%" shows "25%".
                showSeekbarPopWindow(
                    data.taskListBean.name,
                    data.taskListBean.valueSchemaBean.min,
                    data.taskListBean.valueSchemaBean.max,
                    data.dpValue as? Int,
                    {
                        data.dpValue = it.toInt()
                        println("xxxdpValuevalue:" + data.dpValue)
                        data.dpValueDisplay = it.toString() + data.taskListBean.valueSchemaBean.unit
                        if (isEditAction) saveEditableTask(data) else sceneTaskListAdapter.notifyDataSetChanged()
                    }, dismissCallback
                )
            }
            "enum" -> {
                println("xxxdpValueenum:" + data.taskListBean.tasks.keys)
                // The callback gets the index of the chosen option, and negative values are
                // ignored. Keys of tasks are the values to send and map values are their labels,
                // so index 1 selects the second key and its label. This relies on the
                // LinkedHashMap keeping insertion order.
                showModeWindow(data.taskListBean.tasks, data.dpValue, {
                    if (it > -1) {
                        data.dpEnumPosition = it
                        data.dpValue = data.taskListBean.tasks.keys.elementAt(it)
                        println("xxxdpValueenum:" + it + " " + data.dpValue)
                        data.dpValueDisplay = data.taskListBean.tasks.values.elementAt(it)
                        if (isEditAction) saveEditableTask(data) else sceneTaskListAdapter.notifyDataSetChanged()
                    }
                }, dismissCallback)
            }
            "bool" -> {
                // The first label in tasks is used for on and the last for off. A true pick
                // displays the first label, a false pick the last, and a null result changes
                // nothing.
                showSwitchWindow(
                    data.dpValue as? Boolean,
                    data.taskListBean.tasks.values.first(),
                    data.taskListBean.tasks.values.last(), {
                        it?.let {
                            data.dpValue = it
                            data.dpValueDisplay = if (it) data.taskListBean.tasks.values.first()
                            else data.taskListBean.tasks.values.last()
                            if (isEditAction) saveEditableTask(data) else sceneTaskListAdapter.notifyDataSetChanged()
                        }
                    }, dismissCallback
                )
            }
        }
    }


    /**
     * This and the next two methods only anchor the PopUpWindowUtils popups to parentLayout.
     */
    private fun showSwitchWindow(
        isOpen: Boolean?, on: String,
        off: String, callback: (isOpen: Boolean?) -> Unit,
        dismissCallback: (() -> (Unit))? = null,
    ) =
        PopUpWindowUtils.showSwitchWindow(this, binding.parentLayout, isOpen,
            arrayOf(on, off), callback = callback, dismissCallback)

    private fun showModeWindow(
        task: LinkedHashMap<Any, String>, dpValue: Any?,
        callback: (Int) -> (Unit),
        dismissCallback: (() -> (Unit))? = null,
    ) =
        PopUpWindowUtils.showModeWindow(this, binding.parentLayout, task, dpValue, callback,
            dismissCallback)

    private fun showSeekbarPopWindow(
        title: String, min: Int, max: Int, value: Int?, callback: (Int) -> (Unit),
        dismissCallback: (() -> (Unit))? = null,
    ) =
        PopUpWindowUtils.showSeekBarPopWindow(title, this, binding.parentLayout, min, max, value,
            callback, dismissCallback)

    /**
     * Each data point with a non-null dpValue becomes its own task holding a single dpId-to-value
     * entry. actionDisplayNew maps the same dpId to its name and display text. Tasks are appended,
     * so each call adds them again, and SceneHelper.sceneTasks must be non-null.
     */
    private fun saveNewTask(): Boolean {
        var relule = false
        datas?.forEach { dpTaskListBeanEx ->
            if (dpTaskListBeanEx.dpValue != null) {
                val sceneTask = ISceneDataModelImpl.createDpTask(
                    SceneHelper.homeDevice!!.deviceID, hashMapOf(
                        dpTaskListBeanEx.taskListBean.dpId.toString() to dpTaskListBeanEx.dpValue!!,
                    )
                )
                sceneTask.actionDisplayNew = hashMapOf(
                    dpTaskListBeanEx.taskListBean.dpId.toString() to listOf(
                        dpTaskListBeanEx.taskListBean.name,
                        dpTaskListBeanEx.dpValueDisplay
                    )
                )
                SceneHelper.sceneTasks!!.add(sceneTask)
                // Once one task is added the result stays true; it is false if datas is null or no
                // value was set.
                if (!relule) relule = true
            }
        }
        return relule
    }

    fun saveEditableTask(data: DpTaskListBeanEx) {
        // Builds the same one-entry task as saveNewTask but reuses currentTask's id, so the edited
        // action keeps its identity.
        val sceneTask = ISceneDataModelImpl.createDpTask(
            SceneHelper.homeDevice!!.deviceID, hashMapOf(
                data.taskListBean.dpId.toString() to data.dpValue!!,
            )
        )
        currentTask?.let { sceneTask.id = it.id }
        sceneTask.actionDisplayNew = hashMapOf(
            data.taskListBean.dpId.toString() to listOf(
                data.taskListBean.name,
                data.dpValueDisplay
            )
        )
        // Replaces the entry equal to currentTask at its own position, so the order of the scene's
        // tasks is kept.
        SceneHelper.sceneTasks!!.set(SceneHelper.sceneTasks!!.indexOf(currentTask), sceneTask)
        finish()
    }

    companion object {
        /**
         * Intent extra key shared by start and onCreate.
         */
        const val FLAG_DEVICE_TASK = "FLAG_DEVICE_TASK"

        /**
         * The device is passed through the static SceneHelper.homeDevice, not the intent, and is
         * set before the activity starts. Leaving task null opens the screen in add mode.
         */
        fun start(context: Context, homeDevice: HomeDevice, task: SceneTask? = null) {
            val intent = Intent(context, SceneDpTaskActivity::class.java)
            intent.putExtra(FLAG_DEVICE_TASK, task as Serializable?)
            SceneHelper.homeDevice = homeDevice
            context.startActivity(intent)
        }
    }
}
