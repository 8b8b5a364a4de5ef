/*
 * Binds pet entries to an avatar and a name. If the last row's pet has a null id, that row becomes
 * an add entry that shows a fixed icon and an empty name. Other rows load the avatar with Glide as
 * a circle crop. A null avatar or null nickname clears that view.
 */
package com.dormelin.weeye.view.adapter

import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.fenrofen.base.base.adapter.BaseAdapter
import com.fenrofen.base.base.adapter.BaseViewHolder
import com.fenrofen.sdk.bean.PetInfo
import com.dormelin.weeye.R

/**
 * 宠物信息列表适配器
 */
class PetInfoAdapter(
    listData: List<PetInfo>?,
    layoutId: Int
) : BaseAdapter<PetInfo>(listData, layoutId) {
    override fun onBindViewHolder(holder: BaseViewHolder?, data: PetInfo?, position: Int) {
        // Only the final position is checked, so a null-id pet anywhere else is bound like a
        // normal entry.
        if (position == itemCount - 1 && data?.id == null) {
            holder?.getView<ImageView>(R.id.iv_avatar)?.setImageResource(R.drawable.ic_pet_avatar_add)
            holder?.getView<TextView>(R.id.tv_name)?.text = null
        } else {
            data?.avatar.let { avatar ->
                holder?.getView<ImageView>(R.id.iv_avatar)?.let {
                    Glide.with(mContext).load(avatar).apply(RequestOptions.circleCropTransform()).into(it)
                }
            }
            data?.nickName.let {
                holder?.getView<TextView>(R.id.tv_name)?.text = it
            }
        }
    }

    fun setListData(listData: List<PetInfo>?) {
        mListData = listData
        notifyDataSetChanged()
    }
}
