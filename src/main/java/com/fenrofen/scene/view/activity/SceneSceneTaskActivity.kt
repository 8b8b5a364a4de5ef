/*
 * Lets the user pick scenes as actions of the scene being edited. In tap-run mode each chosen
 * scene becomes a ruleTrigger task, and otherwise each chosen automation becomes a ruleEnable or
 * ruleDisable task. All state lives in SceneHelper: onCreate reads the candidates and the task
 * list, initTask pre-marks rows that already have a task, and the adapter changes each row's
 * isCheck on click. next then calls saveTask, which writes additions, updates and removals
 * straight into SceneHelper.getSceneTasks() before returning to SceneEditActivity. isCheck null
 * means unselected, and in automation mode true maps to ruleDisable and false to ruleEnable.
 */
package com.fenrofen.scene.view.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bigman.wmzx.customcardview.library.CardView
import com.fenrofen.base.base.activity.BaseNoActionBarActivity
import com.fenrofen.scene.R
import com.fenrofen.scene.databinding.ActivityAddSceneSelectSmartBinding
import com.fenrofen.scene.model.ISceneDataModelImpl
import com.fenrofen.scene.model.SceneTaskListBeanEx
import com.fenrofen.scene.util.PopUpWindowUtils
import com.fenrofen.scene.util.SceneHelper

class SceneSceneTaskActivity : BaseNoActionBarActivity() {
    /**
     * True when the shared task list already holds a task of this screen's kind, which makes
     * initTask restore the earlier selections; it is read only in initTask.
     */
    private var isEdit = false
    /**
     * Row wrappers for the candidate scenes; stays null when SceneHelper has no list for the
     * current mode, and initTask treats that like an empty list.
     */
    private var data: List<SceneTaskListBeanEx>? = null
    private lateinit var binding: ActivityAddSceneSelectSmartBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddSceneSelectSmartBinding.inflate(layoutInflater)
        setToolbarLayout(binding.actionbar)
        setContentView(binding.root)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // The mode comes from SceneHelper, not from the intent. getSceneTasks() is asserted
        // non-null, so the shared task list must be set before this screen starts.
        if (SceneHelper.isRunTapExecution()) {
            isEdit = SceneHelper.getSceneTasks()!!.any { it.actionExecutor == "ruleTrigger" }
            SceneHelper.tapSceneList?.let { list ->
                data = if (SceneHelper.getSceneBean() != null) {
                    // When a scene is being edited, only candidates of its isTuyaScene kind are
                    // offered; with no scene bean the kind comes from hasTuyaDevice(). For
                    // example, an edited scene with isTuyaScene false lists only candidates whose
                    // isTuyaScene is false.
                    list.filter { it.isTuyaScene == SceneHelper.getSceneBean()!!.isTuyaScene }
                        .map { SceneTaskListBeanEx(sceneBean = it) }
                } else if (SceneHelper.getSceneBean() == null) {
                    list.filter { it.isTuyaScene == SceneHelper.hasTuyaDevice() }
                        .map { SceneTaskListBeanEx(sceneBean = it) }
                } else {
                    list.map { SceneTaskListBeanEx(sceneBean = it) }
                }
                // The adapter holds the same wrapper objects as data, so clicks in the list change
                // exactly what saveTask later reads.
                binding.recyclerView.adapter = SelectSmartAdapter(data!!)
            }
            binding.tvTitle.text = getString(R.string.scene_choose_tap_scene)
        } else {
            // In automation mode only enable or disable tasks count as existing selections.
            isEdit = SceneHelper.getSceneTasks()!!.any { it.actionExecutor == "ruleEnable" || it.actionExecutor == "ruleDisable" }
            SceneHelper.autoSceneList?.let { list ->
                data = if (SceneHelper.getSceneBean() != null) {
                    list.filter { it.isTuyaScene == SceneHelper.getSceneBean()!!.isTuyaScene }
                        .map { SceneTaskListBeanEx(sceneBean = it) }
                } else if (SceneHelper.getSceneBean() == null) {
                    list.filter { it.isTuyaScene == SceneHelper.hasTuyaDevice() }
                        .map { SceneTaskListBeanEx(sceneBean = it) }
                } else {
                    list.map { SceneTaskListBeanEx(sceneBean = it) }
                }
                binding.recyclerView.adapter = SelectSmartAdapter(data!!)
            }
            binding.tvTitle.text = getString(R.string.scene_choose_enable_auto_scene)
        }
        // Must run after data is built, because it marks the wrappers in place before the
        // adapter's first bind.
        initTask()
        binding.tvNext.setOnClickListener {
            next()
        }
        binding.ivBack.setOnClickListener{
            finish()
        }
    }

    /**
     * Shows the empty state and hides the next button when there is nothing to choose; otherwise
     * it restores selections by matching each task's entityId to a scene id.
     */
    private fun initTask() {
        if (data.isNullOrEmpty()){
            binding.tvNext.visibility = View.GONE
            binding.layoutEmpty.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.GONE
            return
        }
        if (isEdit){
            // All three action kinds are matched, so a task of the other mode's kind for the same
            // scene also marks the row.
            val tasks = SceneHelper.getSceneTasks()!!.filter { it.actionExecutor == "ruleTrigger" || it.actionExecutor == "ruleEnable" || it.actionExecutor == "ruleDisable" }
            for (bean in data!!) {
                for (task in tasks) {
                    if (bean.sceneBean.id == task.entityId) {
                        if (SceneHelper.isRunTapExecution()) {
                            bean.isCheck = true
                        } else {
                            // A ruleEnable task marks the row false and a ruleDisable task marks
                            // it true, the reverse of the mapping saveTask applies.
                            if (task.actionExecutor == "ruleEnable") {
                                bean.isCheck = false
                            } else if (task.actionExecutor == "ruleDisable") {
                                bean.isCheck = true
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * CLEAR_TOP returns to an existing SceneEditActivity in the back stack and finishes the
     * activities above it, this one included.
     */
    private fun next() {
        if (saveTask()){
            val intent = Intent(this, SceneEditActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(intent)
        }else{
            showToast(getString(if (SceneHelper.isRunTapExecution()) R.string.scene_please_choose_tap_scene else R.string.scene_please_choose_enable_auto_scene))
        }
    }

    /**
     * Syncs the shared task list with the rows and returns true only if at least one row is
     * selected.
     */
    private fun saveTask(): Boolean {
        var isUp = false
        val tasks = SceneHelper.getSceneTasks()!!.filter { it.actionExecutor == "ruleTrigger" || it.actionExecutor == "ruleEnable" || it.actionExecutor == "ruleDisable" }
        // Removals for unselected rows reach SceneHelper's list even when the method returns false
        // and the screen stays open.
        for (bean in data!!) {
            if (bean.isCheck != null) {
                // The first existing task for the scene id is reused and its executor rewritten
                // for the current mode, so a former ruleEnable task becomes ruleTrigger in tap
                // mode.
                val task = tasks.firstOrNull { bean.sceneBean.id == it.entityId }
                if (task != null) {
                    // The index is taken before the fields change, and writing the same object
                    // back at that index keeps the task's position.
                    val option = SceneHelper.getSceneTasks()!!.indexOf(task)
                    task.entityName = bean.sceneBean.name
                    if (SceneHelper.isRunTapExecution()) {
                        task.actionExecutor = "ruleTrigger"
                        task.actionDisplayNew = hashMapOf(bean.sceneBean.id to listOf(getString(R.string.scene_tap_run_scene_run)))
                    } else {
                        // Worked case: isCheck true gives ruleDisable with the disable label, and
                        // false gives ruleEnable with the enable label.
                        task.actionExecutor = if(bean.isCheck!!) "ruleDisable" else "ruleEnable"
                        task.actionDisplayNew = hashMapOf(bean.sceneBean.id to listOf(getString(if(bean.isCheck!!)R.string.scene_automatic_scene_disable else R.string.scene_automatic_scene_enable)))
                    }
                    SceneHelper.getSceneTasks()!![option] = task
                } else {
                    // With no task for this scene yet, a new one is built from the scene and
                    // appended at the end of the list.
                    val newTask = ISceneDataModelImpl.createSceneTask(bean.sceneBean)
                    newTask.entityName = bean.sceneBean.name
                    if (SceneHelper.isRunTapExecution()) {
                        newTask.actionExecutor = "ruleTrigger"
                        newTask.actionDisplayNew = hashMapOf(bean.sceneBean.id to listOf(getString(R.string.scene_tap_run_scene_run)))
                    } else {
                        newTask.actionExecutor = if (bean.isCheck!!) "ruleDisable" else "ruleEnable"
                        newTask.actionDisplayNew = hashMapOf(bean.sceneBean.id to listOf(getString(if(bean.isCheck!!)R.string.scene_automatic_scene_disable else R.string.scene_automatic_scene_enable)))
                    }
                    SceneHelper.getSceneTasks()!!.add(newTask)
                }
                isUp = true
            } else {
                // The loop runs over the filtered snapshot, not the live list, so removing from
                // the live list does not disturb it.
                for (task in tasks) {
                    if (bean.sceneBean.id == task.entityId) {
                        val option = SceneHelper.getSceneTasks()!!.indexOf(task)
                        SceneHelper.getSceneTasks()!!.removeAt(option)
                    }
                }
            }
        }

        return isUp
    }

    /**
     * Renders one row per wrapper and edits the wrappers' isCheck directly; every change triggers
     * a full rebind.
     */
    inner class SelectSmartAdapter(val list: List<SceneTaskListBeanEx>) : RecyclerView.Adapter<SelectSmartAdapter.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val inflater = LayoutInflater.from(this@SceneSceneTaskActivity)
            val view = inflater.inflate(R.layout.item_scene_select_smart, parent, false)
            return ViewHolder(view)
        }

        @SuppressLint("NotifyDataSetChanged")
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val bean = list[position]
            holder.sceneNameTv.text = bean.sceneBean.name
            // displayColor is stored without a leading hash, so one is prepended before parsing;
            // an empty one keeps the card's colour.
            if (!bean.sceneBean.displayColor.isNullOrEmpty()) holder.parentView.setCardBackgroundColor(Color.parseColor("#" + bean.sceneBean.displayColor))
            // A selected row shows the checked icon, and in automation mode also the action label:
            // stop for true and start for false.
            if (bean.isCheck != null){
                if (!SceneHelper.isRunTapExecution()){
                    holder.sceneActionTv.visibility = View.VISIBLE
                    val isCheck = bean.isCheck as Boolean
                    if (isCheck){
                        holder.sceneActionTv.text = this@SceneSceneTaskActivity.getString(R.string.scene_excute_stop)
                    } else {
                        holder.sceneActionTv.text = this@SceneSceneTaskActivity.getString(R.string.scene_excute_start)
                    }
                }
                holder.smartCheckBox.setImageResource(R.mipmap.ic_scene_checkbox_p)
            } else {
                holder.sceneActionTv.visibility = View.GONE
                holder.smartCheckBox.setImageResource(R.mipmap.ic_scene_checkbox_w_n)
            }

            holder.parentView.setOnClickListener {
                // Selected scenes must all be of the same kind as the first selected one
                if (list.any { it.isCheck != null } && list.first { it.isCheck != null }.sceneBean.isTuyaScene != list[position].sceneBean.isTuyaScene){
                    this@SceneSceneTaskActivity.showToast(this@SceneSceneTaskActivity.getString(R.string.scene_excute_scene_unsupported))
                    return@setOnClickListener
                 }
                // Tap mode only toggles between null and true, with no popup.
                if (SceneHelper.isRunTapExecution()){
                    bean.isCheck = if (bean.isCheck != null) null else true
                    notifyDataSetChanged()
                } else {
                    // In automation mode a tap on a selected row clears it; only an unselected row
                    // opens the choice popup.
                    if (bean.isCheck != null){
                        bean.isCheck = null
                        notifyDataSetChanged()
                        return@setOnClickListener
                    }
                    PopUpWindowUtils.showSwitchWindow(this@SceneSceneTaskActivity, binding.parentLayout, null, arrayOf(
                        this@SceneSceneTaskActivity.getString(R.string.scene_disable), this@SceneSceneTaskActivity.getString(
                            R.string.scene_touch)
                    )
                    ) { type ->
                        type?.let {
                            // A null choice from the popup leaves the row unselected, but the list
                            // is still rebound.
                            bean.isCheck = type
                        }
                        notifyDataSetChanged()
                    }
                }
            }
        }

        override fun getItemCount(): Int {
            return list.size
        }

        /**
         * Looks up the row's views once, when the row is inflated.
         */
        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            var sceneNameTv: TextView = itemView.findViewById(R.id.scene_name)
            var sceneActionTv: TextView = itemView.findViewById(R.id.scene_action)
            var smartCheckBox: ImageView = itemView.findViewById(R.id.checkbox_smart)
            var parentView: CardView = itemView.findViewById(R.id.layout_select_smart)
        }
    }
}
