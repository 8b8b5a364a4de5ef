/*
 * Lets the user pick a device state to use as a scene condition and stores it in the shared
 * condition list held by SceneHelper. The state can be a two-way choice, one enum option, or a
 * numeric comparison. start() puts the device into SceneHelper and may pass an existing condition
 * to edit. For a new condition, onCreate takes the operation straight from
 * SceneHelper.taskListBean; when editing, it fetches the device's operation list and matches it by
 * dp id. showDpStatus then opens one of three views, and each one removes the edited condition,
 * adds the new one with the old id, and calls goSceneEdit.
 */
package com.fenrofen.scene.view.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenrofen.base.base.activity.BaseNoActionBarActivity
import com.fenrofen.base.entity.app_bean.HomeDevice
import com.fenrofen.scene.callback.ISceneResultCallback
import com.fenrofen.scene.databinding.ActivitySceneDeviceStatusBinding
import com.fenrofen.scene.model.ISceneDataModelImpl
import com.fenrofen.scene.util.PopUpWindowUtils
import com.fenrofen.scene.util.SceneHelper
import com.fenrofen.sdk.scene.bean.SceneCondition
import com.fenrofen.sdk.scene.bean.TaskListBean
import com.fenrofen.sdk.scene.bean.condition.rule.BoolRule
import com.fenrofen.sdk.scene.bean.condition.rule.EnumRule
import com.fenrofen.sdk.scene.bean.condition.rule.ValueRule

class SceneDeviceStatusActivity : BaseNoActionBarActivity() {
    /**
     * Comparison used for value conditions; a new condition uses "<" until a radio button changes
     * it, and showValueView overwrites it from an edited condition's expression.
     */
    private var operator: String = "<"
    lateinit private var binding:ActivitySceneDeviceStatusBinding

    companion object {
        private const val FLAG_SCENE_CONDITION = "FLAG_SCENE_CONDITION"

        fun start(
            context: Context,
            homeDevice: HomeDevice,
            /**
             * 如果是修改旧的条件，就传这个参数
             */
            sceneCondition: SceneCondition? = null,
        ) {
            // The device goes into the SceneHelper singleton rather than the intent, so the
            // activity reads it from there; only the optional condition travels as a serializable
            // extra.
            context.startActivity(Intent(context, SceneDeviceStatusActivity::class.java).apply {
                putExtra(FLAG_SCENE_CONDITION, sceneCondition)
                SceneHelper.homeDevice = homeDevice
            })
        }
    }

    /**
     * The dp operation being configured; most methods use it with !!, so it must be set before
     * showDpStatus runs.
     */
    var taskListBean: TaskListBean? = null

    /**传入的条件
     *
     */
    var currentCondition: SceneCondition? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySceneDeviceStatusBinding.inflate(layoutInflater)
        setToolbarLayout(binding.actionbar)
        setContentView(binding.root)
        // A missing extra gives null, which marks this screen as creating a new condition rather
        // than editing one.
        currentCondition = intent.extras?.getSerializable(FLAG_SCENE_CONDITION) as SceneCondition?
        if (currentCondition != null) {
            // Debug output only; indexOf prints -1 if the passed condition is not an element of
            // the shared list.
            println("xxxScene sceneCondition1:" + SceneHelper.sceneConditions!!.indexOf(currentCondition!!))
            getConditions()
        } else {
            binding.tvTitle.text = SceneHelper.taskListBean!!.name
            taskListBean = SceneHelper.taskListBean
            showDpStatus()
        }
        binding.tvNext.setOnClickListener {
            next()
        }
        binding.ivBack.setOnClickListener {
            finish()
        }
    }

    private fun getConditions() {

        // Without a device id nothing is fetched and no status view is shown.
        val devID = SceneHelper.homeDevice?.deviceID ?: return

        ISceneDataModelImpl.getDeviceConditionOperationList(devID,
            object : ISceneResultCallback<List<TaskListBean>> {
                override fun onSuccess(result: List<TaskListBean>) {
                    // expr[0] is read as a list of key, operator and value, e.g. ["$dp1", "<",
                    // 30]; the show methods read the operator from index 1 and the value from
                    // index 2.
                    val expr = currentCondition!!.expr
                    println("xxxScene sceneCondition:" + (expr[0] is List<*>))
                    if (expr[0] is List<*>) {
                        val s = ((expr[0] as List<Any>)[0] as String)
                        // For "$dp12" the substring from index 3 is "12", which is then compared
                        // with each operation's dpId as text.
                        val dpId = (if (s.startsWith("\$dp")) {
                            s.substring(3, s.length)
                        } else {
                            ""
                        })
                        println("xxxScene sceneCondition:dpId" + dpId)
                        // firstOrNull() gives null if no operation in the list has this dp id,
                        // including when the key lacks the "$dp" prefix and dpId is empty.
                        taskListBean = result.firstOrNull {
                            it.dpId.toString() == dpId
                        }
                        taskListBean?.let {
                            binding.tvTitle.text = it.name
                            showDpStatus()
                        }
                    }
                }

                override fun onError(errorCode: String, errorMsg: String) {
                    showToast(errorMsg)
                }
            })
    }

    private fun showDpStatus() {
        // Any type other than these three leaves every status view hidden.
        when (taskListBean!!.type) {
            "bool" -> showBoolView()
            "enum" -> showEnumView()
            "value" -> showValueView()
        }
    }

    private fun showBoolView() {
        // The first map value labels cbOpen and the last labels cbClose, so the labels follow the
        // map's iteration order.
        binding.cbOpen.text = taskListBean?.tasks?.values?.first()
        binding.cbClose.text = taskListBean?.tasks?.values?.last()
        binding.radioGroupBool.visibility = View.VISIBLE
        currentCondition?.let {
            val expr = it.expr
            if (expr[0] is List<*>) {
                val list = expr[0] as List<Any>
                // 非涂鸦设备的值可能是 0/1 而不是布尔值
                val isOpen = if (!SceneHelper.homeDevice!!.isTuyaDevice && list[2] !is Boolean) {
                    // Only the value 1 selects the open option; 0 or any other value selects the
                    // close option.
                    list[2] == 1
                } else {
                    list[2] as Boolean
                }

                println("xxxScene sceneCondition:" + isOpen)
        binding.radioGroupBool.check(
            if (isOpen) {
                binding.cbOpen.id
            } else {
                binding.cbClose.id
            }
        )
            }
        }

        // Registered after the saved choice is checked, so restoring that choice does not itself
        // create a condition and navigate away.
        binding.radioGroupBool.setOnCheckedChangeListener { group, checkedId ->
            if (currentCondition != null) {
                // Removing the edited condition first keeps one entry per condition in the shared
                // list once the new one is added.
                SceneHelper.sceneConditions!!.remove(currentCondition!!)
            }
            val ruler =
                BoolRule.newInstance("dp${taskListBean!!.dpId}", checkedId == binding.cbOpen.id)
            val condition = ISceneDataModelImpl.createDevCondition(
                SceneHelper.homeDevice!!,
                taskListBean!!.dpId.toString(),
                ruler
            )
            println("xxxScene sceneCondition:${condition.entityId} ${condition.entityName} ${condition.entityType} ${condition.expr} ${condition.exprDisplay}")
            // Reusing the old id lets the replacement stand for the same condition.
            currentCondition?.let {
                condition.id = it.id
            }
            val displayName = if (checkedId == binding.cbOpen.id) {
                taskListBean!!.tasks.values.first()
            } else {
                taskListBean!!.tasks.values.last()
            }
            // The display text is the operation name and the chosen label joined by a colon, e.g.
            // name "Switch" with label "On" gives "Switch:On".
            condition.exprDisplay = "${taskListBean!!.name}:$displayName"
            SceneHelper.sceneConditions!!.add(condition)
            goSceneEdit()

        }

    }

    private fun showEnumView() {
        binding.recyclerViewEnum.visibility = View.VISIBLE
        // Map values are shown as labels, and the selected position picks the key at the same
        // position, so keys and values must iterate in matching order.
        val list = taskListBean!!.tasks.values.toList()
        val context = this
        val adapter: PopUpWindowUtils.EnumSelectAdapter =
            PopUpWindowUtils.EnumSelectAdapter(data = list, context) {
                //选择
                currentCondition?.let {
                    SceneHelper.sceneConditions!!.remove(it)
                }
                val ruler =
                    EnumRule.newInstance("dp${taskListBean!!.dpId}",
                        taskListBean!!.tasks.keys.toList()[it] as String)

                val condition = ISceneDataModelImpl.createDevCondition(
                    SceneHelper.homeDevice!!,
                    taskListBean!!.dpId.toString(),
                    ruler
                )
                // Built from the label at the same position, e.g. "Mode:Auto".
                condition.exprDisplay =
                    "${taskListBean!!.name}:${taskListBean!!.tasks.values.toList()[it]}"

                currentCondition?.let {
                    condition.id = it.id
                }
                SceneHelper.sceneConditions!!.add(condition)

                println("xxxScene sceneCondition:${condition.entityId} ${condition.entityName} ${condition.entityType} ${condition.expr}")
                goSceneEdit()

            }
        currentCondition?.let {
            val expr = it.expr
            if (expr[0] is List<*>) {
                val any = (expr[0] as List<Any>)[2]
                println("xxxScene sceneCondition:$any")

                // indexOf gives -1 when the stored value is not among the map keys.
                adapter.setCurrentSelectPosition(taskListBean!!.tasks.keys.toList().indexOf(any))
            }
        }
        binding.recyclerViewEnum.layoutManager =
            LinearLayoutManager(context)
        binding.recyclerViewEnum.adapter = adapter
        adapter.notifyDataSetChanged()


    }

    private fun showValueView() {
        binding.rlValue.visibility = View.VISIBLE
        binding.tvNext.visibility = View.VISIBLE
        currentCondition?.let {
            val expr = it.expr
            if (expr[0] is List<*>) {
                // Index 1 of the stored expression restores both the operator and its radio
                // button; the listener is set only later, so this check does not run it.
                operator = (expr[0] as List<Any>)[1] as String
                when (operator) {
                    "<" -> {
                        binding.radioGroupOperation.check(binding.rbLess.id)
                    }

                    "==" -> {
                        binding.radioGroupOperation.check(binding.rbEqual.id)
                    }

                    ">" -> {
                        binding.radioGroupOperation.check(binding.rbOver.id)
                    }
                }
            }
        }
        binding.radioGroupOperation.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == binding.rbLess.id) {
                operator = "<"
            } else if (checkedId == binding.rbEqual.id) {
                operator = "=="
            } else if (checkedId == binding.rbOver.id) {
                operator = ">"
            }

        }
        binding.sbBrightness.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar,
                progress: Int,
                fromUser: Boolean,
            ) {
                // Clamps to the schema minimum, since the SeekBar itself starts at 0; setting
                // progress runs this listener again with the minimum value.
                if (progress < taskListBean!!.valueSchemaBean.min) {
                    seekBar.progress = taskListBean!!.valueSchemaBean.min
                } else {
                    binding.percent.text = "$progress"
                    // Posted so the label width is measured after its new text is laid out.
                    binding.percent.post {
                        val w = binding.percent.width
                        // Centres the label over the thumb: left + paddingStart + (width -
                        // 2*paddingStart) / max * progress - labelWidth / 2. For example left 0,
                        // padding 20, width 1020, max 100, progress 50 and label width 40 give 20
                        // + 9.8*50 - 20 = 490.
                        binding.percent.x =
                            (seekBar.left + seekBar.paddingStart)
                                .toFloat() + (seekBar.width.toFloat() - (2 * seekBar.paddingStart).toFloat()) / Math.abs(
                                seekBar.max
                            ).toFloat() * progress.toFloat() - w.toFloat() / 2f
                        binding.percent.visibility = View.VISIBLE
                    }
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {

            }
        })
        // Only the maximum is set on the SeekBar; the minimum is enforced by the listener above.
        binding.sbBrightness.max = taskListBean!!.valueSchemaBean.max
        //设置初值
        binding.sbBrightness.post {
            if (currentCondition == null) {
                binding.sbBrightness.progress = taskListBean!!.valueSchemaBean.min
            } else {
                val expr = currentCondition!!.expr

                if (expr[0] is List<*>) {
                    val i =  ((expr[0] as List<*>)[2]) as Int

                    binding.sbBrightness.progress=i
                }


            }
        }
        binding.reduce.setOnClickListener {
            // Steps by one; the listener pulls values below the minimum back up, and the SeekBar
            // holds values at its max.
            binding.sbBrightness.progress = binding.sbBrightness.progress - 1
            binding.sbBrightness.progress = binding.sbBrightness.progress
        }
        binding.increase.setOnClickListener {
            binding.sbBrightness.progress = binding.sbBrightness.progress + 1
            binding.sbBrightness.progress = binding.sbBrightness.progress
        }
    }

    private fun goSceneEdit() {
        // The create screen is chosen only for a new condition that is not flagged as an
        // edit-screen addition and when no scene tasks exist yet; every other case opens the edit
        // screen.
        if (currentCondition == null && !SceneHelper.isFromEditAdd && SceneHelper.sceneTasks!!.size <= 0) {
            //返回到添加场景的界面
            startActivity(Intent(this, SceneCreateActivity::class.java).apply {
                // CLEAR_TOP removes the activities above an existing instance of the target, which
                // includes this screen.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            })
        } else {
            //其余情况返回到编辑场景的界面
            startActivity(
                Intent(
                    this@SceneDeviceStatusActivity, SceneEditActivity::class.java
                ).apply {
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                })
        }
    }

    /**
     * Reached only from tvNext, which is shown only in the value view; it saves a comparison of
     * the current progress using the selected operator.
     */
    private fun next() {
        currentCondition?.let {
            SceneHelper.sceneConditions!!.remove(it)
        }
        val ruler = ValueRule.newInstance(
            "dp${taskListBean!!.dpId}",
            operator,
            binding.sbBrightness.progress
        )
        val condition = ISceneDataModelImpl.createDevCondition(
            SceneHelper.homeDevice!!,
            taskListBean!!.dpId.toString(),
            ruler
        )

        currentCondition?.let {
            condition.id = it.id
        }

        // Equality shows no symbol, so the display reads only the number.
        val tvRight = when (operator) {

            "<" -> "<"

            "==" -> ""

            ">" -> ">"

            else -> ""
        }
        // The display text is the name, operator symbol, number and unit; e.g. name "Brightness",
        // ">" with 40 and unit "%" gives "Brightness : >40%".
        condition.exprDisplay =
            "${taskListBean!!.name}" + " : $tvRight${binding.sbBrightness.progress}" + "${taskListBean!!.valueSchemaBean.unit}"
        println("xxxScene sceneCondition:${condition.entityId} ${condition.entityName} ${condition.entityType} ${condition.expr}")
        SceneHelper.sceneConditions!!.add(condition)
        goSceneEdit()
    }


}
