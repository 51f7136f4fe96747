/*
 * Pairs a room's owner and challenger with two status flags and sends them through an Android
 * Parcel. Each optional user is written behind an int marker, 0 for absent and 1 for present, and
 * each boolean is written as an int. The Parcel constructor reads the same four slots in the same
 * order.
 */
package com.youdao.square.business.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

data class RoomUsers(
    val owner: BaseUser?,
    val challenger: BaseUser?,
    val creatorOnline:Boolean,
    val challengerRoomChange:Boolean,
):Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcelableCreator<BaseUser>().createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcelableCreator<BaseUser>().createFromParcel(parcel),
        parcel.readInt()!=0,
        parcel.readInt()!=0,
    ) {
    }

    /**
     * With the owner present, the challenger null, creatorOnline true and challengerRoomChange
     * false, this writes 1, the owner data, 0, 1, 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (owner==null){
            parcel.writeInt(0)
        }else {
            parcel.writeInt(1)
            owner.writeToParcel(parcel, flags)
        }

        if (challenger==null){
            parcel.writeInt(0)
        }else {
            parcel.writeInt(1)
            challenger.writeToParcel(parcel, flags)
        }

        parcel.writeInt(if (creatorOnline) 1 else 0)
        parcel.writeInt(if (challengerRoomChange) 1 else 0)


    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RoomUsers> {
        override fun createFromParcel(parcel: Parcel): RoomUsers {
            return RoomUsers(parcel)
        }

        override fun newArray(size: Int): Array<RoomUsers?> {
            return arrayOfNulls(size)
        }
    }

}
