/*
 * Carries a challenge champion's profile and finish data across Android parcels. writeToParcel and
 * createFromParcel must use the same field order: six strings and a long in sequence, then the
 * nullable step as a presence flag followed by its value, then date last.
 */
package com.youdao.square.business.model.task

import android.os.Parcel
import android.os.Parcelable

data class Champion(
    val userId: String,
    val finishTime: Long,
    val userAvatar: String,
    val avatarFrame: String?,
    val userNickname: String,
    val location: String,
    val step: Int?,
    val date: String?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<Champion> {
        override fun createFromParcel(parcel: Parcel): Champion {
            // Reads fields in exactly the write order. A flag of 0 gives a null step, and any
            // other flag reads the next int. The !! on four strings throws if a null string is
            // read for them.
            return Champion(
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0)
                    null
                else
                    parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Champion?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userId)
        parcel.writeLong(finishTime)
        parcel.writeString(userAvatar)
        parcel.writeString(avatarFrame)
        parcel.writeString(userNickname)
        parcel.writeString(location)
        // Presence flag first, then the value when present
        if (step == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(step)
        }
        parcel.writeString(date)
    }

}
