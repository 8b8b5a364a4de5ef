/*
 * Lists home devices a scene can use, and SceneHelper.isDeviceStatus decides both which list is
 * loaded and where a tap leads. When the flag is true, condition devices come from
 * ISceneDataModelImpl.getConditionDevList; tapping one stores it in SceneHelper and opens
 * SceneDeviceConditionActivity. Otherwise task devices come from getTaskDevList, and the tapped
 * device goes straight to SceneDpTaskActivity.start. Both loads are asynchronous and deliver their
 * result to setAdapter. setAdapter swaps the list for an empty layout when nothing arrives.
 */
package com.fenrofen.scene.view.activity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.fenrofen.base.base.activity.BaseActivity
import com.fenrofen.base.entity.app_bean.HomeDevice
import com.fenrofen.scene.R
import com.fenrofen.scene.callback.ISceneResultCallback
import com.fenrofen.scene.databinding.ActivitySceneSelectDeviceBinding
import com.fenrofen.scene.model.ISceneDataModelImpl
import com.fenrofen.scene.util.SceneHelper

/**
 * 选择设备
 */
class SceneSelectDeviceActivity : BaseActivity() {
    private lateinit var binding: ActivitySceneSelectDeviceBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding=ActivitySceneSelectDeviceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        bindToButterKnife()
        setTitle(getString(R.string.scene_add_operating_device))
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // The flag is read here to pick the loader and again on every row click, so the two agree
        // only if it does not change while this screen is open.
        if (SceneHelper.isDeviceStatus) {
            ISceneDataModelImpl.getConditionDevList(object : ISceneResultCallback<List<HomeDevice>> {
                override fun onSuccess(result: List<HomeDevice>?) {
                    setAdapter(result)
                }

                // A failed load shows the empty view and the error message.
                override fun onError(errorCode: String, errorMsg: String) {
                    setAdapter(null)
                    Toast.makeText(this@SceneSelectDeviceActivity, errorMsg, Toast.LENGTH_SHORT).show()
                }
            })
        } else {
            ISceneDataModelImpl.getTaskDevList(object : ISceneResultCallback<List<HomeDevice>> {
                override fun onSuccess(result: List<HomeDevice>?) {
                    setAdapter(result)
                }

                // Errors are ignored here, so on failure the screen stays blank.
                override fun onError(errorCode: String, errorMsg: String) {}
            })
        }
    }


    /**
     * A null or empty list shows layoutEmpty and hides the RecyclerView. Any other list gets a new
     * adapter, replacing whatever was attached before.
     */
    private fun setAdapter(list: List<HomeDevice>?) {
        if (list == null || list.isEmpty()) {
            binding.layoutEmpty.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.GONE
            return
        }
        val selectDeviceAdapter = SelectDeviceAdapter(list as MutableList<HomeDevice>)
        binding.recyclerView.adapter = selectDeviceAdapter
    }

    /**
     * Declared inner so it can use the activity as the Glide and inflater context and start the
     * next activities.
     */
    inner class SelectDeviceAdapter(val list: MutableList<HomeDevice>) :
        RecyclerView.Adapter<SelectDeviceAdapter.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(
                LayoutInflater.from(this@SceneSelectDeviceActivity).inflate(
                    R.layout.item_scene_device_list,
                    parent,
                    false
                )
            )
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val homeDevice = list[position]
            // Only devices with isTuyaDevice false get an icon and name set, both taken from
            // cameraInfo; rows for other devices get neither set here.
            if (!homeDevice.isTuyaDevice) {
                val cameraInfo = homeDevice.cameraInfo
                Glide.with(this@SceneSelectDeviceActivity).load(cameraInfo.deviceIcon)
                    .into(holder.deviceImg)
                holder.deviceNameTv.text = cameraInfo.deviceName
            }
            // The click reads list[position] from the position captured at bind time.
            holder.parentView.setOnClickListener {
                if (SceneHelper.isDeviceStatus) {
                    // The device is handed over through SceneHelper instead of the Intent, so it
                    // must be set before the next activity starts.
                    SceneHelper.setHomeDevice(list[position])
                    startActivity(
                        Intent(
                            this@SceneSelectDeviceActivity,
                            SceneDeviceConditionActivity::class.java
                        )
                    )
                } else {
                    SceneDpTaskActivity.start(
                        this@SceneSelectDeviceActivity,
                        list[position]
                    )
                }
            }
        }

        override fun getItemCount(): Int {
            return list.size
        }

        /**
         * The three views are looked up once per holder and reused on every bind.
         */
        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            var deviceImg: ImageView = itemView.findViewById(R.id.device_img)
            var deviceNameTv: TextView = itemView.findViewById(R.id.device_name)
            var parentView: View = itemView.findViewById(R.id.layout_select_device)
        }
    }
}
