/*
 * Describes one interaction in an AI course video. Gson fills it from JSON, where the "content"
 * field maps to questionId. It travels between Android components as a Parcelable. writeToParcel
 * and createFromParcel must keep the same field order: three strings, two ints, a presence flag,
 * then the list size and each action.
 */
package com.youdao.square.course.player.model.aicourse

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class VideoInteraction(

        @SerializedName("content")
        val questionId: String,

        val typeEnum: String,

        val remark: String,

        val timePoint: Int,

        val coin: Int,

        val actionList: List<VideoInteractionAction>?

) : Parcelable {

    /**
     * Appends questionId, the given course and lesson ids, and a fixed liveType=ai to mBaseUrl,
     * with no URL encoding of the values.
     */
    fun getInteractionUrl(courseId:String,lessonId:String):String {
        return "$mBaseUrl?questionId=$questionId&courseId=$courseId&lessonId=$lessonId&liveType=ai"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(questionId)
        dest.writeString(typeEnum)
        dest.writeString(remark)
        dest.writeInt(timePoint)
        dest.writeInt(coin)
        // Flag 0 marks a null list. An empty list writes 1 then size 0, so it reads back as empty
        // rather than null.
        if (actionList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(actionList.size)
            for (interactionAction in actionList) {
                interactionAction.writeToParcel(dest, flags)
            }
        }

    }

    companion object CREATOR : Parcelable.Creator<VideoInteraction> {

        override fun createFromParcel(parcel: Parcel): VideoInteraction {
            // The `!!` throws if the parcel holds a null string at this position.
            val questionId = parcel.readString()!!
            val typeEnum = parcel.readString()!!
            val remark = parcel.readString()!!
            val timePoint = parcel.readInt()
            val coin = parcel.readInt()
            val actionList: MutableList<VideoInteractionAction>?
            if (parcel.readInt() == 0) {
                actionList = null
            } else {
                val currentActionSize = parcel.readInt()
                actionList = ArrayList(currentActionSize)
                for (i in 0 until currentActionSize) {
                    // Each action reads its own fields from the same parcel, so its read order
                    // must match its writeToParcel exactly.
                    actionList.add(VideoInteractionAction.CREATOR.createFromParcel(parcel))
                }
            }
            return VideoInteraction(questionId, typeEnum, remark, timePoint, coin, actionList)
        }

        override fun newArray(size: Int): Array<VideoInteraction?> {
            return arrayOfNulls(size)
        }
    }
}
