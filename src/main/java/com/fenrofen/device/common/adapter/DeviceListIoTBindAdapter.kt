/*
 * Fills each list row from a DeviceToBind: the icon URL is loaded through Glide with options that
 * GlideHelper builds from IC_DEVICE, then the name, location and checkbox are set from the item.
 */
package com.fenrofen.device.common.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.fenrofen.base.util.GlideHelper
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter
import com.fenrofen.base.view.recyclerview.BaseViewHolder
import com.fenrofen.device.R
import com.fenrofen.device.common.entity.DeviceToBind

class DeviceListIoTBindAdapter: BaseQuickAdapter<DeviceToBind, BaseViewHolder>(R.layout.item_device_list_iot_bind) {
	fun setDeviceIcon(imageView: ImageView, url: String?) {
		val options = GlideHelper.getRequestOptions(0, IC_DEVICE, IC_DEVICE)
		Glide.with(imageView).load(url).apply(options).into(imageView)
	}

	override fun convert(helper: BaseViewHolder, item: DeviceToBind) {
		setDeviceIcon(helper.getView(R.id.iv) as ImageView, item.deviceIcon)
		helper.setText(R.id.tv_name, item.name)
		helper.setText(R.id.tv_desc, item.location)
		// convert only reads item.selected, so a changed selection shows up only after the row is
		// bound again.
		helper.setChecked(R.id.checkbox, item.selected)
	}

    companion object {
	    private val IC_DEVICE: Int = R.drawable.ic_default_ipc
    }

}
