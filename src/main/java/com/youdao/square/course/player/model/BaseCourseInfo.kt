/*
 * Carries a course's id, title, group id and lock flag between Android components through
 * Parcelable, writing and reading the fields in one fixed order.
 */
package com.youdao.square.course.player.model

import android.os.Parcel
import android.os.Parcelable

data class BaseCourseInfo(
    val courseId: String,
    val courseTitle: String,
    val groupId: String,
    val isLocked: Boolean
) : Parcelable {
    /**
     * Reads the fields in the same order that writeToParcel writes them. A null string throws here
     * because of the non-null assertions.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(courseId)
        parcel.writeString(courseTitle)
        parcel.writeString(groupId)
        // The Boolean is sent as an int, 1 for true, and any nonzero value reads back as true.
        parcel.writeInt(if (isLocked) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BaseCourseInfo> {
        override fun createFromParcel(parcel: Parcel): BaseCourseInfo {
            return BaseCourseInfo(parcel)
        }

        override fun newArray(size: Int): Array<BaseCourseInfo?> {
            return arrayOfNulls(size)
        }
    }
}
