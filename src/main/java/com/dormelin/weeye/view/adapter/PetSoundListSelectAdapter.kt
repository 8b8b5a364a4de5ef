/*
 * The feeder's call sounds in the call sheet: one row a sound, its name; the row being played
 * shows as playing until the page clears it.
 */
package com.dormelin.weeye.view.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.fenrofen.base.base.adapter.BaseAdapter
import com.fenrofen.base.base.adapter.BaseViewHolder
import com.fenrofen.sdk.bean.VoicePetMailInfo
import com.dormelin.weeye.R

class PetSoundListSelectAdapter(layoutId: Int) : BaseAdapter<VoicePetMailInfo.VoiceMailsDTO>(null, layoutId) {

    /** The row being played, -1 for none. */
    private var index = -1
    private var isPlaying = false

    override fun onBindViewHolder(holder: BaseViewHolder?, data: VoicePetMailInfo.VoiceMailsDTO?, position: Int) {
        holder?.getView<TextView>(R.id.tv_sound_name)?.text = data?.name
        holder?.getView<ImageView>(R.id.iv_sound_playing)?.visibility = if (isPlaying && position == index) View.VISIBLE else View.GONE
    }

    fun setData(listData: List<VoicePetMailInfo.VoiceMailsDTO>?, index: Int) {
        mListData = listData
        this.index = index
        notifyDataSetChanged()
    }

    fun setIndex(index: Int, isPlaying: Boolean) {
        this.index = index
        this.isPlaying = isPlaying
        notifyDataSetChanged()
    }
}
