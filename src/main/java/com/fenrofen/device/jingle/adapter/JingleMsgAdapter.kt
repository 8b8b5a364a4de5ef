/*
 * Binds each DeviceJingleMsg into an item_jingle4_msg row, showing the device local time and a
 * label chosen by the message type.
 */
package com.fenrofen.device.jingle.adapter

import com.fenrofen.base.view.recyclerview.BaseQuickAdapter
import com.fenrofen.base.view.recyclerview.BaseViewHolder
import com.fenrofen.device.R
import com.fenrofen.sdk.bean.DeviceJingleMsg

class JingleMsgAdapter :
    BaseQuickAdapter<DeviceJingleMsg, BaseViewHolder>(R.layout.item_jingle4_msg) {
    override fun convert(helper: BaseViewHolder, item: DeviceJingleMsg) {
        helper.setText(R.id.tv_time,item.devLocalTime)
        val type = item.msgType
        // Types 1 and 2 have their own labels, and every other value, including 0, shows the
        // not-disturb-off text.
        val name = when(type){
            1-> mContext.getString(R.string.jingle_on)
            2-> mContext.getString(R.string.jingle_not_disturb_on)
            else ->mContext.getString(R.string.jingle_not_disturb_off)
        }
        helper.setText(R.id.tv_type_name,name)
    }
}
