package com.youdao.square.course.player.model.aicourse

import android.os.Parcel
import android.os.Parcelable

/**
 * One answer choice of a video interaction: key names the choice, value is the id of the
 * breakpoint the video jumps to for it.
 */
data class VideoInteractionAction(
    val key: String,
    val value: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        dest.writeString(value)
    }

    companion object CREATOR : Parcelable.Creator<VideoInteractionAction> {

        override fun createFromParcel(parcel: Parcel): VideoInteractionAction {
            return VideoInteractionAction(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<VideoInteractionAction?> {
            return arrayOfNulls(size)
        }
    }
}
