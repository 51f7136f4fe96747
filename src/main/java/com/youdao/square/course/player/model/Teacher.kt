/*
 * Describes one teacher, both as a paging-list item compared by the differ and as a Parcelable.
 */
package com.youdao.square.course.player.model

import android.os.Parcel
import android.os.Parcelable
import com.youdao.square.base.adapter.paging.DifferData

data class Teacher(
    /**
     *	老师id
     */
    val id: String,

    /**
     *	老师头像
     */
    val imgUrl: String?,

    /**
     *	教师在该课程中的姓名
     */
    val name: String?,
) : DifferData, Parcelable {

    /**
     * Only imgUrl is compared, so a change to name alone does not count as a content change. A
     * non-Teacher argument gives null on the left, which still matches when this imgUrl is null.
     */
    override fun areContentsTheSame(data: DifferData): Boolean {
        return (data as? Teacher)?.imgUrl == imgUrl
    }

    /**
     * Identity is the id, which is non-null, so any non-Teacher argument never matches.
     */
    override fun areItemsTheSame(data: DifferData): Boolean {
        return (data as? Teacher)?.id == id
    }

    override fun writeToParcel(parcel: Parcel, flag: Int) {
        parcel.writeString(id)
        parcel.writeString(imgUrl)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Teacher> {
            override fun createFromParcel(parcel: Parcel): Teacher {
                return Teacher(parcel.readString()!!, parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<Teacher?> {
                return arrayOfNulls(size)
            }
        }
    }
}
