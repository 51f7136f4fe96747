/*
 * Parcelable result holder that Android writes into a Parcel and rebuilds from it. A Parcel is
 * read in sequence without field names, so writeToParcel and the Parcel constructor must handle
 * the same fields in the same order and with the same types. Student is Parcelable too, which lets
 * the list travel as a typed list and be recreated through Student.CREATOR. Each CREATOR companion
 * is the entry point the framework uses to unparcel instances.
 */
package com.youdao.ydliveaddtion.model

import android.os.Parcel
import android.os.Parcelable

class LotteryResultModel() : Parcelable {
    var duration: Long = 0
    var rewardCount: Int = 0
    var totalMsgCount: Int = 0//有效答案数量,可与totalStuCount对比展示已答题人数
    var isReward: Boolean = false
    var totalStuCount: Int = 0//参与直播总人数
    var participantCount: Int = 0
    var list: List<Student>? = null

    /**
     * Reads in exactly the order writeToParcel writes; reordering either side silently assigns
     * values to the wrong fields.
     */
    constructor(parcel: Parcel) : this() {
        duration = parcel.readLong()
        rewardCount = parcel.readInt()
        totalMsgCount = parcel.readInt()
        isReward = parcel.readByte() != 0.toByte()
        totalStuCount = parcel.readInt()
        participantCount = parcel.readInt()
        list = parcel.createTypedArrayList(Student.CREATOR)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(duration)
        parcel.writeInt(rewardCount)
        parcel.writeInt(totalMsgCount)
        // The Boolean is stored as one byte, 1 for true and 0 for false.
        parcel.writeByte(if (isReward) 1 else 0)
        parcel.writeInt(totalStuCount)
        parcel.writeInt(participantCount)
        // A null list is written as a marker, so createTypedArrayList gives null back on reading.
        parcel.writeTypedList(list)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Student() : Parcelable {
        var name: String? = null
        var userId: String? = null

        constructor(parcel: Parcel) : this() {
            name = parcel.readString()
            userId = parcel.readString()
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(name)
            parcel.writeString(userId)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Student> {
            override fun createFromParcel(parcel: Parcel): Student {
                return Student(parcel)
            }

            override fun newArray(size: Int): Array<Student?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<LotteryResultModel> {
        override fun createFromParcel(parcel: Parcel): LotteryResultModel {
            return LotteryResultModel(parcel)
        }

        override fun newArray(size: Int): Array<LotteryResultModel?> {
            return arrayOfNulls(size)
        }
    }

}
