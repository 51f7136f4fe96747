/*
 * Describes one schedule video file whose fields are all nullable, made Parcelable so it can pass
 * between Android components. Each nullable long is written as an int presence flag, followed by
 * the value only when the value is present. The parcel constructor must read in exactly the order
 * that writeToParcel writes.
 */
package com.youdao.square.course.player.model

import android.os.Parcel
import android.os.Parcelable

data class CourseScheduleVideo(
    val downloadUrl: String?,
    val duration: Long?,
    val md5: String?,
    val name: String?,
    val size: Long?
) : Parcelable {
    /**
     * When duration is null the parcel holds only a 0 for it, so the next read is md5 and not a
     * long.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readLong()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(downloadUrl)
        duration?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(md5)
        parcel.writeString(name)
        size?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CourseScheduleVideo> {
        override fun createFromParcel(parcel: Parcel): CourseScheduleVideo {
            return CourseScheduleVideo(parcel)
        }

        override fun newArray(size: Int): Array<CourseScheduleVideo?> {
            return arrayOfNulls(size)
        }
    }
}
