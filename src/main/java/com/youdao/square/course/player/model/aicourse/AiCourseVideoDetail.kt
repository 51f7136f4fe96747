/*
 * Carries one AI course video's knowledge points, URL, millisecond duration, interaction points,
 * breakpoints and per-question interaction actions, and writes them to a Parcel by hand.
 * updateInteractActions rebuilds interactActions from a lesson's saved progress, keeping only
 * actions whose interaction has already been reached. writeToParcel and Creator.createFromParcel
 * must handle the fields in the same order, with int flags marking a null map and null values.
 */
package com.youdao.square.course.player.model.aicourse

import android.os.Parcel
import android.os.Parcelable

import com.youdao.yjson.YJson
import kotlinx.parcelize.parcelableCreator

data class AiCourseVideoDetail(
    val knowledgePoints: List<String>,
    val videoUrl: String,
    // 时长的单位是 毫秒
    val videoDuration: Int,
    val interactions: List<VideoInteraction>,
    val breakpoints: List<VideoBreakpointEntity>,
    var interactActions: Map<String, VideoInteractionAction?>?
) : Parcelable {

    val secondDuration: Int
        get() {
            // Integer division truncates, so 90500 ms yields 90.
            return videoDuration / 1000
        }

    /**
     * Leaves interactActions untouched when the lesson, its progress or its saved actions are null
     * or empty; interaction time points come from videoDetail, not from this object.
     */
    public fun updateInteractActions(aiCourseChapterLesson: AiCourseChapterLesson?, videoDetail: AiCourseVideoDetail) {
        val lessonActions = aiCourseChapterLesson?.progressDetail?.interactActions
        if (lessonActions.isNullOrEmpty()) {
            return
        }
        interactActions = aiCourseChapterLesson?.progressDetail?.interactActions?.mapValues {
            // Each saved value is parsed by YJson into an action.
            val videoInteractionAction: VideoInteractionAction? = YJson.getObj(it.value, VideoInteractionAction::class.java)
            videoInteractionAction
        }?.filter { it: Map.Entry<String, VideoInteractionAction?> ->
            val videoInteraction = videoDetail.interactions.firstOrNull { interaction -> interaction.questionId == it.key }
            // A key with no matching questionId gets Int.MAX_VALUE, so it is dropped unless the
            // last progress is also Int.MAX_VALUE; e.g. with progress 45, a point at 30 is kept
            // and one at 60 is dropped.
            val timePoint = videoInteraction?.timePoint ?: Int.MAX_VALUE
            // 如果这个答题交互点的时间点小于等于视频播放进度
            timePoint <= aiCourseChapterLesson.getAiVideoLastProgress()
        }
    }

    override fun describeContents(): Int {
        return 0
    }
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeStringList(knowledgePoints)
        out.writeString(videoUrl)
        out.writeInt(videoDuration)
        out.writeInt(interactions.size)
        for (s in interactions) {
            s.writeToParcel(out,flags)
        }
        out.writeInt(breakpoints.size)
        for (s in breakpoints) {
            s.writeToParcel(out, flags)
        }
        // Flag 0 marks a null map; otherwise 1, the size, then each key followed by a 0/1 flag
        // and, if 1, the action.
        if(interactActions == null){
            out.writeInt(0)
        }else{
            out.writeInt(1)
            out.writeInt(interactActions!!.size)
            for ((k, v) in interactActions!!) {
                out.writeString(k)
                if (v == null){
                    out.writeInt(0)
                }else{
                    out.writeInt(1)
                    v.writeToParcel(out,flags)
                }
            }
        }
    }

    class Creator : Parcelable.Creator<AiCourseVideoDetail> {
        override fun createFromParcel(parcel: Parcel): AiCourseVideoDetail {
            // Reads mirror writeToParcel's order exactly; any mismatch shifts every later field.
            val pList = parcel.createStringArrayList()!!
            val videoUrl = parcel.readString()!!
            val videoDuration = parcel.readInt()
            val len = parcel.readInt()
            val tList = mutableListOf<VideoInteraction>()
            repeat(len) {
                tList.add(VideoInteraction.CREATOR.createFromParcel(parcel))
            }
            val len2 = parcel.readInt()
            val tList2 = mutableListOf<VideoBreakpointEntity>()
            repeat(len2) {
                tList2.add(parcelableCreator<VideoBreakpointEntity>().createFromParcel(parcel))
            }
            val len3 = parcel.readInt()
            // Any nonzero flag means the map was written.
            val hasInteractActions = len3 !=0
            var interactActions: MutableMap<String,VideoInteractionAction?> ?= null
            if(hasInteractActions){
                val len4 = parcel.readInt()
                interactActions = mutableMapOf<String,VideoInteractionAction?>()
                repeat(len4) {
                    val key = parcel.readString()!!
                    val v = parcel.readInt()
                    val hasValue = (v != 0)
                    if(hasValue){
                        interactActions[key] = VideoInteractionAction.CREATOR.createFromParcel(parcel)
                    }else{
                        // A 0 flag still stores the key, with a null value.
                        interactActions[key] = null
                    }
                }
            }
            return AiCourseVideoDetail(pList, videoUrl, videoDuration,tList,tList2, interactActions)
        }

        override fun newArray(size: Int): Array<AiCourseVideoDetail?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AiCourseVideoDetail> = Creator()
    }
}
