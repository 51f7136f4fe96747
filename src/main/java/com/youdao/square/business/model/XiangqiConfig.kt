/*
 * Holds a xiangqi game's time limit in seconds and the user's role, defaulting to 900 seconds and
 * no role. Both fields go into a Parcel in that order, and two derived strings format them for log
 * records.
 */
package com.youdao.square.business.model

import android.os.Parcel
import android.os.Parcelable

data class XiangqiConfig(
    var gameSeconds: Int = 900,
    var userRole: String? = null
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()
    ) {
    }

    /**
     * 获取日志记录使用的总共用时
     */
    val gameTimeLogStr: String
        get() {
        // Integer division drops leftover seconds, so both 900 and 930 give 15 before the minutes
        // suffix.
        return (gameSeconds / 60).toString() + "分钟"
    }

    /**
     * 获取日志记录使用的用户角色
     */
    val userRoleLogStr: String
        get() {
        // equals on a null userRole returns false, so null and any value other than RED or BLACK
        // get the random label.
        val role = if (userRole.equals("RED")) {
            "红方"
        } else if (userRole.equals("BLACK")) {
            "黑方"
        } else {
            "随机"
        }
        return role
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(gameSeconds)
        parcel.writeString(userRole)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<XiangqiConfig> {
        override fun createFromParcel(parcel: Parcel): XiangqiConfig {
            return XiangqiConfig(parcel)
        }

        override fun newArray(size: Int): Array<XiangqiConfig?> {
            return arrayOfNulls(size)
        }
    }
}
