/*
 * Timer that is passed between components as a Parcelable, holding an active flag, optional
 * weekdays, a list of actions and a name. `writeToParcel` and `createFromParcel` must keep the
 * same field order: flag, null marker, weekday count and values, action count and actions, then
 * name. Each action's fields are written by `ReceptacleTimerAct` and read back by its creator.
 */
package com.fenrofen.device.receptacle.entity

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

data class ReceptacleTimer(
    var isActive: Boolean,
    var activeDayInWeek: List<Int>?,
    var act: List<ReceptacleTimerAct>,
    var name:String?,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, midFlags: Int) {
        dest.writeInt(if (isActive) 1 else 0)
        // A marker of 0 means null and 1 means a count and values follow. An empty list writes 1
        // then 0, so it stays distinct from null after unparcelling.
        if (activeDayInWeek==null) {
             dest.writeInt(0)
        } else {
             dest.writeInt(1)
             dest.writeInt(activeDayInWeek!!.size)
             activeDayInWeek?.forEach {
                  dest.writeInt(it)
             }
        }

        dest.writeInt(act.size)
        act.forEach {
             // Actions are written inline one after another with no separators. The count written
             // just above tells the reader how many times to call the action creator.
             it.writeToParcel(dest,midFlags)
        }
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<ReceptacleTimer> {
        override fun createFromParcel(parcel: Parcel): ReceptacleTimer {
            val mIsActive = parcel.readInt()!=0
            val mWeek:List<Int>?
            if (parcel.readInt()==0) {
                mWeek = null
            } else {
                var i = 0
                val size = parcel.readInt()
                val array =  ArrayList<Int>(size).apply {
                     // This reads exactly `size` ints. For example, if [1, 3, 5] was written, size
                     // is 3 and three reads restore the list in order.
                     while (i!=size) {
                           add(parcel.readInt())
                           i++
                     }
                }
                mWeek = array
            }
            var j = 0
            val size = parcel.readInt()
            val mAct =  ArrayList<ReceptacleTimerAct>(size).apply {
                while (j != size) {
                    add(ReceptacleTimerAct.CREATOR.createFromParcel(parcel))
                    j++
                }
            }
            // The name was written with `writeString`, so a null name comes back as null.
            val mName = parcel.readString()
            return ReceptacleTimer(mIsActive, mWeek, mAct,mName)
        }

        override fun newArray(size: Int): Array<ReceptacleTimer?> {
            return arrayOfNulls(size)
        }
    }
}
