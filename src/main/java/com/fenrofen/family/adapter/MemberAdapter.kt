/*
 * Shows FamilyMember rows as a nickname plus a role line. A tap starts MemberInfoActivity with the
 * member under the "member" extra. setItemList swaps the list without notifying, so callers
 * refresh.
 */
package com.fenrofen.family.adapter

import android.content.Context
import android.content.Intent
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenrofen.family.R
import com.fenrofen.family.activity.MemberInfoActivity
import com.fenrofen.sdk.bean.FamilyMember

/** A family's members: name and role (or "waiting"); a tap opens the member's page. */
class MemberAdapter(private val context: Context) : RecyclerView.Adapter<FamilyRowHolder>() {
    var itemList: List<FamilyMember> = ArrayList()
        private set

    fun setItemList(list: List<FamilyMember>) {
        itemList = list
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = FamilyRowHolder(parent)

    override fun onBindViewHolder(holder: FamilyRowHolder, position: Int) {
        val member = itemList[position]
        holder.tvName.text = member.nickName
        holder.tvDesc.setText(
            when {
                member.joinStatus == 2 -> R.string.device_family_member_waiting_join
                member.isMaster == 1 -> R.string.device_family_owner
                else -> R.string.device_family_member
            }
        )
        holder.itemView.setOnClickListener {
            context.startActivity(Intent(context, MemberInfoActivity::class.java).putExtra("member", member))
        }
    }

    override fun getItemCount() = itemList.size
}
