/*
 * Holds an invitation's room settings, game type, remaining time and sender profile, and moves
 * them through an Android Parcel. The Parcel constructor reads fields in the same order that
 * writeToParcel writes them. The nested CreateRoomModel is written and read inline between id and
 * chessType, so adding or reordering a field means changing both sides together.
 */
package com.youdao.square.business.model.friend

import android.os.Parcel
import android.os.Parcelable
import com.youdao.square.business.model.CreateRoomModel

data class InvitationInfo(
    val id: String,
    val chessConfig: CreateRoomModel,
    val chessType: String,
    val timeLeft: Int,
    val level: String,
    val avatar: String,
    val avatarFrame: String,
    val userName: String,
    val userId: String
) : Parcelable {

    /**
     * Each string read is forced non-null, so a parcel holding a null string throws
     * NullPointerException here instead of building a partial object.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        CreateRoomModel.CREATOR.createFromParcel(parcel),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // Written inline with no null marker, so the reader calls CreateRoomModel.CREATOR at
        // exactly this point in the stream.
        chessConfig.writeToParcel(parcel, flags)
        parcel.writeString(chessType)
        parcel.writeInt(timeLeft)
        parcel.writeString(level)
        parcel.writeString(avatar)
        parcel.writeString(avatarFrame)
        parcel.writeString(userName)
        parcel.writeString(userId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InvitationInfo> {
        override fun createFromParcel(parcel: Parcel): InvitationInfo {
            return InvitationInfo(parcel)
        }

        override fun newArray(size: Int): Array<InvitationInfo?> {
            return arrayOfNulls(size)
        }
    }
}
