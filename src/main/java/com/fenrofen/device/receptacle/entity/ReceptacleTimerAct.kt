/*
 * Single timer action made of an active flag, a type and a time string, parcelled as an int, an
 * int and a string. `ReceptacleTimer` writes and reads these fields inline within its own parcel.
 */
package com.fenrofen.device.receptacle.entity

import android.os.Parcel
import android.os.Parcelable

data class ReceptacleTimerAct(
    var isActive: Boolean,
    var type: Int,
    var time: String,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, midFlags: Int) {
        dest.writeInt(if (isActive) 1 else 0)
        dest.writeInt(type)
        dest.writeString(time)
    }

    companion object CREATOR : Parcelable.Creator<ReceptacleTimerAct> {
        override fun createFromParcel(parcel: Parcel): ReceptacleTimerAct {
            // Reads follow the write order of flag, type, time. The `!!` relies on `time` being
            // non-null, so a string was always written for it.
            return ReceptacleTimerAct(
                parcel.readInt()!=0,
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ReceptacleTimerAct?> {
            return arrayOfNulls(size)
        }
    }
}
