/*
 * Holds one practice assignment's ids, status and time limits, and carries it between Android
 * components as a Parcelable. writeToParcel and CREATOR.createFromParcel must agree on field order
 * and types, because a Parcel stores values by position only.
 */
package com.youdao.square.course.player.model

import android.os.Parcel
import android.os.Parcelable

/**
 * @param workName 作业试卷题目
 * @param workId 试卷id
 * @param lessonId 课程id
 * @param firstQuestionId 第一题题目id
 * @param practiceType 练习类型
 * @param workStatus 作业状态 1—未上线，2—待完成，3—已完成，4—待点评，5—已过期
 * @param validTime 截止时间
 * @param expireTime 过期时间
 * */
data class SteamWorkInfoModel(
    val practiceType: Int,
    val expireTime: Long,
    val firstQuestionId: Long,
    val lessonId: Long,
    val validTime: Long,
    val workId: Long,
    val workName: String,
    val workStatus: Int
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SteamWorkInfoModel> {
            override fun createFromParcel(parcel: Parcel): SteamWorkInfoModel {
                // Reads in the same order writeToParcel writes: an int, five longs, a string, then
                // an int. Swapping any two reads would silently assign values to the wrong fields.
                return SteamWorkInfoModel(
                    parcel.readInt(),
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<SteamWorkInfoModel?> {
                return arrayOfNulls(size)
            }
        }
        const val STATUS_NOT_ONLINE = 1
        const val STATUS_TO_FINISH = 2
        const val STATUS_HAVE_FINISHED = 3
        const val STATUS_HAVE_COMMENTS = 4
        const val STATUS_HAVE_EXPIRED = 5

        @JvmStatic
        val GO = 2
        @JvmStatic
        val CHESS = 3
    }
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(practiceType)
        parcel.writeLong(expireTime)
        parcel.writeLong(firstQuestionId)
        parcel.writeLong(lessonId)
        parcel.writeLong(validTime)
        parcel.writeLong(workId)
        parcel.writeString(workName)
        parcel.writeInt(workStatus)
    }
}
