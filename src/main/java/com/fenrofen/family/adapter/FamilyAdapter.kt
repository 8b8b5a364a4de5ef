/*
 * Lists FenrofenFamily entries inflated from item_family_manager. A tap stores the family as
 * Preference's operating family before starting FamilySettingsActivity. The Intent carries no
 * extras, so the family travels only through Preference. Callers replace itemList directly and
 * must notify the adapter themselves.
 */
package com.fenrofen.family.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenrofen.base.common.Preference
import com.fenrofen.family.R
import com.fenrofen.family.activity.FamilySettingsActivity
import com.fenrofen.sdk.bean.FenrofenFamily

/**
 * The families on the family management screen: name, and whether the account owns it; a tap opens
 * the family's settings.
 */
class FamilyAdapter(private val context: Context) : RecyclerView.Adapter<FamilyAdapter.Holder>() {
    var itemList: List<FenrofenFamily> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(context).inflate(R.layout.item_family_manager, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val family = itemList[position]
        holder.tvFamilyName.text = family.familyName
        holder.tvFamilyRole.setText(if (family.isOwner) R.string.family_owner else R.string.family_member)
        holder.itemView.setOnClickListener {
            // Must come before startActivity so the family is already stored when the settings
            // screen starts.
            Preference.getPreference().operatingFamily = family
            context.startActivity(Intent(context, FamilySettingsActivity::class.java))
        }
    }

    override fun getItemCount(): Int = itemList.size

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val tvFamilyName: TextView = view.findViewById(R.id.tvFamilyName)
        val tvFamilyRole: TextView = view.findViewById(R.id.tvFamilyRole)
    }
}
