/*
 * Carries one lesson's live-session and replay details between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor must handle fields in the same order. Each nullable
 * Long or Boolean is preceded by a flag int, 0 for null and 1 for present, while strings are
 * written directly.
 */
package com.youdao.square.course.player.model.aicourse

import android.os.Parcel
import android.os.Parcelable

data class AiCourseChapterLessonDetail(
    val liveId: String?,
    val startTime: Long?,
    val endTime: Long?,
    val liveStatus: String?,
    val record: Boolean?,
    val recordUrl: String?,
    val quizId: String?,
    val sourceId: String?,
    val reportUrl: String?
) : Parcelable {
    /**
     * Reads fields back in exactly the order writeToParcel writes them. A flag int of 0 yields
     * null; otherwise the following value is read. record decodes any nonzero int as true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == STABLE) null else parcel.readLong(),
        if (parcel.readInt() == STABLE) null else parcel.readLong(),
        parcel.readString(),
        if (parcel.readInt() == STABLE) null else parcel.readInt() != STABLE,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(liveId)
        if (startTime == null) {
            parcel.writeInt(STABLE)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(this.startTime)
        }
        if (endTime == null) {
            parcel.writeInt(STABLE)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(endTime)
        }
        parcel.writeString(liveStatus)
        if (record == null) {
            parcel.writeInt(STABLE)
        } else {
            parcel.writeInt(1)
            // The Boolean is stored after its presence flag as 1 for true and 0 for false, so
            // record = false writes 1 then 0.
            parcel.writeInt(if (record) 1 else STABLE)
        }
        parcel.writeString(recordUrl)
        parcel.writeString(quizId)
        parcel.writeString(sourceId)
        parcel.writeString(reportUrl)
    }

    override fun describeContents(): Int {
        // Zero: the parcel holds no special objects such as file descriptors.
        return STABLE
    }

    companion object {
        const val LIVE_STATUS_FINISHED ="FINISHED"
        const val LIVE_STATUS_LIVING ="LIVING"
        const val LIVE_STATUS_TOLIVE ="TOLIVE"

        private const val STABLE :Int = 0 //用以增加语义，无实际意义

        @JvmField
        val CREATOR = object : Parcelable.Creator<AiCourseChapterLessonDetail> {
            override fun createFromParcel(parcel: Parcel): AiCourseChapterLessonDetail {
                return AiCourseChapterLessonDetail(parcel)
            }

            override fun newArray(size: Int): Array<AiCourseChapterLessonDetail?> {
                return arrayOfNulls(size)
            }
        }
    }
}
