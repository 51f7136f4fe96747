/*
 * Describes a friend's status for a chess type, with an optional refusal setting, game id and
 * battle source, and passes it through a Parcel. isRefusing and getRefuseStr both switch on the
 * same two refusal codes, so a new code must be added to both. The Parcel constructor mirrors
 * writeToParcel field by field.
 */
package com.youdao.square.business.model.friend

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

data class StatusExtInfo(
    val chessType: String,
    val refuseStatus: String?,
    val gameId: String?,
    val source: BattleExtraInfo?
) : Parcelable {

    /**
     * A null status or any other code counts as not refusing.
     */
    fun isRefusing(): Boolean {
        return refuseStatus == "REFUSE_ALL" || refuseStatus == "REFUSE_USER"
    }

    /**
     * Null or unknown statuses give an empty string, matching isRefusing returning false for them.
     */
    fun getRefuseStr(): String {
        return when (refuseStatus) {
            "REFUSE_ALL" -> "该好友设置了不允许被邀请"
            "REFUSE_USER" -> "该好友只想做一位安静的棋士\n邀请被拒绝"
            else -> ""
        }
    }

    /**
     * Only chessType is forced non-null, while refuseStatus and gameId may read back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        // a leading 0/1 flag marks whether a source follows
        if (parcel.readInt() == 0) null else {
            parcelableCreator<BattleExtraInfo>().createFromParcel(parcel)
        }
    ) {}

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(chessType)
        parcel.writeString(refuseStatus)
        parcel.writeString(gameId)
        // For example, a null source writes only 0, so the reader returns null without calling the
        // BattleExtraInfo creator.
        if (source == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            source.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StatusExtInfo> {
        override fun createFromParcel(parcel: Parcel): StatusExtInfo {
            return StatusExtInfo(parcel)
        }

        override fun newArray(size: Int): Array<StatusExtInfo?> {
            return arrayOfNulls(size)
        }
    }
}
