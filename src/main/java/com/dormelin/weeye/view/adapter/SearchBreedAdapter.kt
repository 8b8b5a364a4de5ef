/*
 * Lists pet breeds as an avatar and a name, using a view holder that finds both views once when it
 * is created. The constructor context is stored in mContext for use by the base adapter. convert
 * fills each row from the item's petBreed and skips any field that is null.
 */
package com.dormelin.weeye.view.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.fenrofen.base.entity.app_bean.BreedInfo
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter
import com.fenrofen.base.view.recyclerview.BaseViewHolder
import com.dormelin.weeye.R

class SearchBreedAdapter(context: Context) : BaseQuickAdapter<BreedInfo, SearchBreedAdapter.BreedViewHolder>(R.layout.item_pet_breed) {

    init {
        // The base adapter's mContext is assigned here from the constructor argument.
        mContext = context
    }

    override fun convert(holder: BreedViewHolder?, item: BreedInfo?) {
        item?.petBreed?.avatar?.let {
            holder?.ivAvatar?.let { view ->
                Glide.with(view).load(it).into(view)
            }
        }

        item?.petBreed?.name?.let {
            holder?.tvName?.text = it
        }
    }

    class BreedViewHolder(view: View) : BaseViewHolder(view) {
        var ivAvatar: ImageView =view.findViewById(R.id.iv_avatar)
        var tvName: TextView = view.findViewById(R.id.tv_name)
    }
}
