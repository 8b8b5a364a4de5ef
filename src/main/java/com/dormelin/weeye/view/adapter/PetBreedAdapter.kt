/*
 * Shows breed groups as one flat RecyclerView list, where each group gives one letter header row
 * followed by one row per breed in that group. getItemCount, getItemViewType and onBindViewHolder
 * each walk the groups in the same order with a running counter, so a position always maps to the
 * same header or breed. Tapping a breed row passes its PetBreed to SelectCallback. Every lookup
 * walks the groups from the start, so its cost grows with the total row count.
 */
package com.dormelin.weeye.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.fenrofen.base.entity.app_bean.BreedGroup
import com.fenrofen.sdk.bean.PetBreed
import com.dormelin.weeye.R

class PetBreedAdapter(
    val mContext: Context,
    var breeds: List<BreedGroup>,
    val selectCallback: SelectCallback
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type codes returned by getItemViewType and checked in onCreateViewHolder.
     */
    private val WORD = 1
    private val BREED = 2

    /**
     * Read-only access to the current groups, the same list the adapter lays out.
     */
    val data: List<BreedGroup>
        get() = breeds

    /**
     * Rows are one header per group plus every breed, so groups holding 2 and 3 breeds give 2 + 5
     * = 7 rows.
     */
    override fun getItemCount(): Int {
        if (breeds.isEmpty()) {
            return 0
        }
        var number = 0
        number += breeds.size
        breeds.forEach { group ->
            number += group.breeds.size
        }
        return number
    }

    /**
     * The counter steps through headers and breeds in display order; for groups of sizes 2 and 1,
     * position 0 is WORD, 1 and 2 are BREED, 3 is WORD and 4 is BREED.
     */
    override fun getItemViewType(position: Int): Int {
        var num = -1
        for (i in breeds.indices) {
            num++
            if (position == num) {
                return WORD
            }
            for (j in breeds[i].breeds.indices) {
                num++
                if (position == num) {
                    return BREED
                }
            }
        }
        // Reached only for a position past the last row; any type other than WORD gets a breed row
        // in onCreateViewHolder.
        return super.getItemViewType(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == WORD) {
            val view =
                LayoutInflater.from(mContext).inflate(R.layout.layout_word_pet, parent, false)
            WordViewHolder(view)
        } else {
            val view =
                LayoutInflater.from(mContext).inflate(R.layout.item_pet_breed, parent, false)
            BreedViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        var num = -1
        for (i in breeds.indices) {
            num++
            if (position == num) {
                (holder as WordViewHolder).textWord.text = breeds[i].firstLetter
            }
            breeds[i].breeds.forEach { breedInfo ->
                num++
                if (position == num) {
                    // This cast holds only because getItemViewType returned BREED for the same
                    // position, which gave this holder a breed layout.
                    val holder = holder as BreedViewHolder
                    Glide.with(holder.ivAvatar).clear(holder.ivAvatar)
                    breedInfo.petBreed?.run {
                        avatar?.let {
                            holder.ivAvatar.run {
                                // The avatar is loaded only when both petBreed and its avatar are
                                // non-null, cropped to a circle.
                                Glide.with(this).load(it).apply(RequestOptions.circleCropTransform())
                                    .into(this)
                            }
                        }
                    }
                    holder.tvName.text = breedInfo.breedName
                    // The listener is set again on every bind, so a recycled row reports the breed
                    // it currently shows; a breed without petBreed sends no callback.
                    holder.itemView.setOnClickListener {
                        breedInfo.petBreed?.let { breed ->
                            selectCallback.selectCallback(breed)
                        }
                    }
                }
            }
        }
    }


    class WordViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var textWord: TextView = itemView.findViewById(R.id.tv_word)

    }

    class BreedViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var ivAvatar: ImageView = itemView.findViewById(R.id.iv_avatar)
        var tvName: TextView = itemView.findViewById(R.id.tv_name)
    }

    interface SelectCallback {
        fun selectCallback(petBreed: PetBreed)
    }

}
