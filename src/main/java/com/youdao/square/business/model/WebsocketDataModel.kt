/*
 * Describes a room update received over a websocket and lets it travel in a Parcel. Each nullable
 * field that is not a string is preceded by a presence int, 0 for null and 1 for present, which
 * the Parcel constructor checks before reading the value. Strings rely on Parcel's own null
 * handling.
 */
package com.youdao.square.business.model

import android.os.Parcel
import android.os.Parcelable

data class WebsocketDataModel(
    val roomUsers: RoomUsers?,//房间数据

    val roomId: String?,//房间的id
    val gameId: String?,//房间游戏id

    val invalidMsg: String?,

    val ownerRoomChange: Boolean?//房主是否变化
): Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else RoomUsers.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (roomUsers == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            roomUsers.writeToParcel(parcel, flags)
        }
        // Strings go out in the order the constructor reads them: roomId, gameId, invalidMsg.
        parcel.writeString(roomId)
        parcel.writeString(gameId)
        parcel.writeString(invalidMsg)
        if (ownerRoomChange == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nullable Boolean takes two ints, so false is written as 1 then 0.
            parcel.writeInt(if (ownerRoomChange!!) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WebsocketDataModel> {
        override fun createFromParcel(parcel: Parcel): WebsocketDataModel {
            return WebsocketDataModel(parcel)
        }

        override fun newArray(size: Int): Array<WebsocketDataModel?> {
            return arrayOfNulls(size)
        }
    }
}
