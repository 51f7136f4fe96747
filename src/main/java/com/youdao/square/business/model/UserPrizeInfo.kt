/*
 * Carries a confirmation flag and a list of class battle prizes so they can travel in an Android
 * Parcel. The Parcel constructor reads in the same order writeToParcel writes: a 0/1 int for the
 * flag, the list size, then each prize through its own CREATOR.
 */
package com.youdao.square.business.model

import android.os.Parcel
import android.os.Parcelable

data class UserPrizeInfo(
    val confirmed: Boolean,
    val prizeList: List<ClassBattlePrize>
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        // list is written as its size followed by each prize
        parcel.readInt().let { size ->
            ArrayList<ClassBattlePrize>(size).apply {
                var i = 0
                // Reads exactly size prizes, so the reads here must match writeToParcel's order.
                while (i != size) {
                    add(ClassBattlePrize.CREATOR.createFromParcel(parcel))
                    i++
                }
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The flag is stored as an int, and the reader treats any nonzero value as true.
        parcel.writeInt(if (confirmed) 1 else 0)
        parcel.writeInt(prizeList.size)
        prizeList.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserPrizeInfo> {
        override fun createFromParcel(parcel: Parcel): UserPrizeInfo {
            return UserPrizeInfo(parcel)
        }

        override fun newArray(size: Int): Array<UserPrizeInfo?> {
            return arrayOfNulls(size)
        }
    }

}
