/*
 * Shows the operations of the current home device that can act as conditions for a scene. onCreate
 * calls getConditions, which asks ISceneDataModelImpl for the device's condition operations
 * through a callback. On success each TaskListBean is wrapped in DpTaskListBeanEx and listed.
 * Tapping a row stores its bean in SceneHelper and then opens SceneDeviceStatusActivity, so the
 * bean is handed over through shared state rather than the Intent.
 */
package com.fenrofen.scene.view.activity

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenrofen.base.base.activity.BaseActivity
import com.fenrofen.scene.R
import com.fenrofen.scene.adapter.SceneTaskListAdapter
import com.fenrofen.scene.callback.ISceneResultCallback
import com.fenrofen.scene.databinding.ActivitySceneDeviceConditionBinding
import com.fenrofen.scene.model.DpTaskListBeanEx
import com.fenrofen.scene.model.ISceneDataModelImpl
import com.fenrofen.scene.util.SceneHelper
import com.fenrofen.sdk.scene.bean.TaskListBean

/**
 * 找到可以作为其他设备条件的设备动作
 */
class SceneDeviceConditionActivity : BaseActivity() {

    private lateinit var binding: ActivitySceneDeviceConditionBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySceneDeviceConditionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setTitle(getString(R.string.scene_choose_func))

        getConditions()
    }

    private fun getConditions() {
        // If there is no home device or its ID is null, nothing is requested and the list stays
        // blank with no message.
        SceneHelper.getHomeDevice()?.deviceID?.let { deviceId ->
            ISceneDataModelImpl.getDeviceConditionOperationList(
                deviceId,
                object : ISceneResultCallback<List<TaskListBean>> {
                    // The error code is ignored; only the message is shown to the user.
                    override fun onError(errorCode: String, errorMsg: String) {
                        showToast(errorMsg)
                    }

                    override fun onSuccess(result: List<TaskListBean>) {
                        setAdapter(result)
                    }
                })
        }
    }

    private fun setAdapter(list: List<TaskListBean>) {
        // The layout manager is set on every successful load. An empty result simply shows an
        // empty list.
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        val dataList = list.map {
            DpTaskListBeanEx(it)
        }
        val adapter = SceneTaskListAdapter(dataList, this, true, {
            // 设备状态条件
            SceneHelper.setTaskListBean(it.taskListBean)
            startActivity(Intent(this, SceneDeviceStatusActivity::class.java))
        })
        binding.recyclerView.adapter = adapter
    }
}
