/*
 * Holds one node of a course schedule tree, where children sit in the nullable list and level
 * marks the depth. It turns the numeric status, type, progressStatus and homework workStatus codes
 * into button labels and display flags. writeToParcel writes the fields in a fixed order and puts
 * an int marker (0 or 1) before each nullable object or number. Creator.createFromParcel reads
 * them back in that same order and rebuilds child schedules recursively. getLevel2List walks the
 * whole tree to collect nodes of level 2.
 */
package com.youdao.square.course.player.model

import android.os.Parcel
import android.os.Parcelable

data class Schedule(
    val firstLiveTime: Long?,
    var id: String,
    val isIntroduce: Boolean?,
    val level: Int,
    val list: List<Schedule>?,
    val liveId: String?,
    val progressStatus: Int,
    val startTime: Long?,
    val status: Int,
    val subTitle: String?,
    val title: String,
    val practice: Boolean = false,
    var type: Int = 0,
    val url: String? = null,
    val msg: String? = null,
    var video: CourseScheduleVideo?,
    val steamWorkInfo: SteamWorkInfoModel?,//作业
    val expireTime: Long = 0,
    var baseCourseInfo: BaseCourseInfo? = null,
    var currentPlaying: Boolean = false, // 是否播放
    var isSelected: Boolean = false // 是否选择
) : Parcelable {

    /**
     * The reads here must stay in exactly the order of writeToParcel. A field added or moved on
     * one side only shifts every later read onto the wrong bytes.
     */
    class Creator : Parcelable.Creator<Schedule> {

        override fun createFromParcel(parcel: Parcel): Schedule {
            return Schedule(
                parcel.run { if (readInt() == 0) null else readLong() },
                parcel.readString()!!,
                parcel.run { if (readInt() == 0) null else readInt() != 0 },
                parcel.readInt(),
                parcel.run {
                    // A 0 marker means a null list. Otherwise the size comes next, then that many
                    // children, matching the loop in writeToParcel.
                    if (readInt() == 0) null
                    else {
                        val size = readInt()
                        ArrayList<Schedule>(size).apply {
                            // Each child is decoded in place from the same parcel, so one child
                            // consumes all of its own nested data before the next child starts.
                            repeat(size) { add(CREATOR.createFromParcel(parcel)) }
                        }
                    }
                },
                parcel.readString(),
                parcel.readInt(),
                parcel.run { if (readInt() == 0) null else readLong() },
                parcel.readInt(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.run { if (readInt() == 0) null else CourseScheduleVideo.CREATOR.createFromParcel(parcel)},
                parcel.run { if (readInt() == 0) null else SteamWorkInfoModel.CREATOR.createFromParcel(parcel)},
                parcel.readLong(),
                parcel.run { if (readInt() == 0) null else BaseCourseInfo.CREATOR.createFromParcel(parcel)},
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Schedule?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Schedule> = Creator()
    }

    //按钮上展示的文字
    fun getBtnText(): String {
        // Status checks come before type checks. For example, type 2 with status 2 returns "已过期"
        // whatever the homework state is.
        when {
            status == 1 -> return "未上线"
            status == 2 -> return "已过期"
            type == 0 -> when (status) {
                3 -> return "等待直播"
                4 -> return "直播中"
                // Status 5 with a missing or blank video downloadUrl shows "回放生成中"; once a url is
                // present it shows "看回放".
                5 -> return if (isGeneratingVideo()) "回放生成中" else "看回放"
                else -> return ""
            }

            type == 1 -> return if (progressStatus == 2) "已完成" else "去查看"

            type == 2 -> {
                val workStatus = steamWorkInfo?.workStatus
                // A non-null workStatus from steamWorkInfo takes precedence over progressStatus,
                // and unknown codes in either branch fall back to "去完成".
                return if (workStatus != null) {
                    when (workStatus) {
                        1 -> "未上线"
                        2 -> "去完成"
                        3 -> "已完成"
                        4 -> "已点评"
                        5 -> "已过期"
                        else -> "去完成"
                    }
                } else {
                    when (progressStatus) {
                        2 -> "已完成"
                        3 -> "等待批改"
                        4 -> "已批改"
                        5 -> "逾期未完成"
                        else -> "去完成"
                    }
                }
            }

            type == 6 || type == 7 -> return "去查看"
            else -> return ""
        }
    }

    //回放输出中
    fun isGeneratingVideo(): Boolean = status == 5 && (video?.downloadUrl.isNullOrBlank())

    //课程名称
    fun getCourseTitle(): String = baseCourseInfo?.courseTitle ?: ""

    //直播中
    fun isLiving(): Boolean {
        return status == 4
    }

    // 回放已生成且未完成时显示红点
    fun isShowReddot(): Boolean {
        // A null video gives a null url, which counts as blank, so no dot shows. Status 5 with a
        // url and progressStatus 0 gives true; progressStatus 2 gives false.
        return status == 5 && !video?.downloadUrl.isNullOrBlank() && progressStatus != 2
    }

    // 视频课
    fun isVideoCourse(): Boolean {
        return this.type == 1
    }

    //是否为狭义上的视频课类型，即子列表中没有type=0或type=2的课节
    fun isRealVideoCourse(): Boolean {
        // Needs exactly one child, at level 2, whose own children all have a type other than 0 and
        // 2. If that child's list is null it is treated as empty, and all() on an empty list is
        // true.
        return this.list?.size == 1
                && this.list?.getOrNull(0)?.level == 2
                && (this.list?.getOrNull(0)?.list ?: mutableListOf()).all { it.type != 0 && it.type != 2 }
    }

    fun getLevel2List(): List<Schedule> {
        return getLevel2Schedule(this)
    }

    /**
     * Pre-order depth-first walk: a node is added before its descendants. For a level-1 root with
     * one level-2 child that holds level-3 items, the result is just that child.
     */
    private fun getLevel2Schedule(schedule: Schedule): List<Schedule> {
        val l = mutableListOf<Schedule>()
        if (schedule.level == 2) l.add(schedule)
        schedule.list?.forEach {
            l.addAll(getLevel2Schedule(it))
        }
        return l
    }

    /**
     * Covers the same types (0, 1, 2, 6, 7) that getBtnText gives a type-specific label.
     */
    fun show(): Boolean = this.type == 0 || this.type == 1 || this.type == 2 || this.type == 6 || this.type == 7


    override fun describeContents(): Int {
        return 0
    }


    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each nullable value gets a 1/0 presence marker first, which createFromParcel checks
        // before reading the value itself.
        firstLiveTime.let {
            if (it == null) dest.writeInt(0)
            else {
                dest.writeInt(1)
                dest.writeLong(it)
            }
        }
        dest.writeString(id)
        isIntroduce.let {
            if (it == null) dest.writeInt(0)
            else {
                dest.writeInt(1)
                dest.writeInt(if (it) 1 else 0)
            }
        }
        dest.writeInt(level)
        list.let {
            if (it == null) dest.writeInt(0)
            else {
                dest.writeInt(1)
                dest.writeInt(it.size)
                // Children are written recursively with the same flags, directly after the size,
                // so they nest inside this schedule's data.
                it.forEach { schedule -> schedule.writeToParcel(dest, flags) }
            }
        }
        dest.writeString(liveId)
        dest.writeInt(progressStatus)
        startTime.let {
            if (it == null) dest.writeInt(0)
            else {
                dest.writeInt(1)
                dest.writeLong(it)
            }
        }
        dest.writeInt(status)
        dest.writeString(subTitle)
        dest.writeString(title)
        dest.writeInt(if (practice) 1 else 0)
        dest.writeInt(type)
        dest.writeString(url)
        dest.writeString(msg)

        // Nested parcelables use the same presence-marker scheme and are read back through their
        // own CREATOR.
        if (video == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            video!!.writeToParcel(dest,flags)
        }

        if (steamWorkInfo == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            steamWorkInfo!!.writeToParcel(dest,flags)
        }

        dest.writeLong(expireTime)

        if (baseCourseInfo == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            baseCourseInfo!!.writeToParcel(dest,flags)
        }
        // Booleans are written as 1 or 0 ints and restored with readInt() != 0.
        dest.writeInt(if (currentPlaying) 1 else 0)
        dest.writeInt(if (isSelected) 1 else 0)
    }
}
