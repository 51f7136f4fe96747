/*
 * Holds a lesson's practice counts, video watch positions and a string map of interaction entries,
 * and moves them through a Parcel. Each nullable field is written as a flag int, 0 for null and 1
 * for present, followed by its value. The Parcel constructor reads the fields back in the same
 * order, so a field must be added to both at matching positions. Two computed properties turn the
 * stored numbers into a practice summary text and a watch-progress percentage.
 */
package com.youdao.square.course.player.model.aicourse

import android.os.Parcel
import android.os.Parcelable
import kotlin.math.roundToInt

data class AiCourseChapterLessonProgressDetail(
    val finished: Int?,
    val total: Int?,
    val correct: Int?,
    val videoDuration: Int?,
    val videoCurrentPosition: Int?,
    val videoLongestPosition: Int?,
    val interactActions: Map<String, String>?
) : Parcelable {

    @Suppress("UNCHECKED_CAST")
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { if (it == STABLE) null else parcel.readInt() },
        parcel.readInt().let { if (it == STABLE) null else parcel.readInt() },
        parcel.readInt().let { if (it == STABLE) null else parcel.readInt() },
        parcel.readInt().let { if (it == STABLE) null else parcel.readInt() },
        parcel.readInt().let { if (it == STABLE) null else parcel.readInt() },
        parcel.readInt().let { if (it == STABLE) null else parcel.readInt() },
        if (parcel.readInt() == STABLE) null else {
            // The map is written as its size followed by key/value string pairs. A LinkedHashMap
            // sized to that count keeps the pairs in the order they were written.
            val readInt = parcel.readInt()
            val map = LinkedHashMap<String?, String?>(readInt)
            repeat(readInt) {
                map[parcel.readString()] = parcel.readString()
            }
            map as Map<String, String>
        }
    )

    /**
     * Returns the all-correct text when correct equals total, which includes both being null.
     * Otherwise it returns the wrong count, treating null as 0; for example, total 10 and correct
     * 7 gives the text with 3.
     */
    val practiceFinishNotice: String
        get() = if (correct == total) "全部正确" else {
            "错${(total ?: 0) - (correct ?: 0)}道"
        }

    /**
     * Gives the furthest watched position as a rounded percentage of the duration; for example, 45
     * of 60 gives 75. A null duration gives 0. A null longest position throws, and the catch turns
     * it into 0. The same happens for 0 of 0, whose NaN makes roundToInt throw.
     */
    val aiCourseProgress: Int
        get() = try {
            videoDuration?.let { duration ->
                (videoLongestPosition!!.toDouble() / duration * 100).roundToInt()
            } ?: 0
        } catch (t: Throwable) {
            0
        }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (finished == null) {
            parcel.writeInt(STABLE)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(finished)
        }

        if (total == null) {
            parcel.writeInt(STABLE)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(total)
        }

        if (correct == null) {
            parcel.writeInt(STABLE)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(correct)
        }

        if (videoDuration == null) {
            parcel.writeInt(STABLE)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(videoDuration)
        }

        if (videoCurrentPosition == null) {
            parcel.writeInt(STABLE)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(videoCurrentPosition)
        }

        if (videoLongestPosition == null) {
            parcel.writeInt(STABLE)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(videoLongestPosition)
        }

        if (interactActions == null) {
            parcel.writeInt(STABLE)
        } else {
            parcel.writeInt(1)
            val size = interactActions.size
            parcel.writeInt(size)
            interactActions.entries.forEach {
                parcel.writeString(it.key)
                parcel.writeString(it.value)
            }
        }
    }

    override fun describeContents(): Int {
        return STABLE
    }

    companion object {
        private const val STABLE:Int =0 //用以增加语义，无实际意义

        @JvmField
        val CREATOR = object : Parcelable.Creator<AiCourseChapterLessonProgressDetail> {
            override fun createFromParcel(parcel: Parcel): AiCourseChapterLessonProgressDetail {
                return AiCourseChapterLessonProgressDetail(parcel)
            }

            override fun newArray(size: Int): Array<AiCourseChapterLessonProgressDetail?> {
                return arrayOfNulls(size)
            }
        }
    }
}
