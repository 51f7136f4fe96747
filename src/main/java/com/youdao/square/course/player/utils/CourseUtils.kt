/*
 * Turns a tapped schedule entry into the matching action: a toast for blocked states, a live room,
 * a homework web page, a notice dialog, a video playlist or an external web link.
 * clickScheduleItem checks the status first and then hands off to jumpByType, which branches on
 * the entry type and, for homework and video, calls jumpToSquareWeb or getScheduleList. The other
 * functions turn a schedule's type, status and progress into label text and colors. They also save
 * and read video playback positions in preferences, keyed per lesson.
 */
package com.youdao.square.course.player.utils

import android.app.Activity
import android.content.Context
import android.graphics.Color
import com.youdao.square.base.commoninterface.BaseUrlManager
import com.youdao.square.base.commoninterface.FunctionInterface
import com.youdao.square.base.commoninterface.FunctionManager
import com.youdao.square.base.commoninterface.JumpRouterManager
import com.youdao.square.base.ext.getQueryParameter
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.course.player.activity.live.KePlayListActivity
import com.youdao.square.course.player.activity.live.LiveBufferActivity
import com.youdao.square.course.player.model.BaseCourseInfo
import com.youdao.square.course.player.model.Schedule
import com.youdao.square.course.player.model.SteamWorkInfoModel
import com.youdao.square.ui.SquareDialog
import com.youdao.square.ui.Toaster
import com.youdao.tools.PreferenceUtil
import org.greenrobot.eventbus.EventBus

object CourseUtils {
    /**
     * Prefix for the saved-position preference key; the full lesson id is appended, so each lesson
     * keeps one saved value.
     */
    private const val POSITION_REM_PREFIX = "position_rem_prefix"
    private const val REQUEST_CODE_STEAMWORK = 0x04
    /**
     * Both %s slots are filled by String.format in order: base URL first, then work id.
     */
    private const val GO_PRACTICE_PAGE = "%spractice/0?isHomework=1&workId=%s"
    /**
     * Slots: base URL, work id, first question id. from=schedule is already inside, so the chess
     * branch never appends it again.
     */
    private const val CHESS_PRACTICE_PAGE =
        "%shomework/detail/%s?questionId=%s&from=schedule"
    private const val GO_PRACTICE_RESULT_PAGE = "%shomework/0?workId=%s" //批改详情页：goBaseUrl + /homework/0?workId=42906470
    private const val CHESS_PRACTICE_RESULT_PAGE = "%shomework/result/%s?from=schedule"

    /**
     * The status gate runs before any navigation, so statuses 1–3 never reach jumpByType.
     */
    fun clickScheduleItem(
        context: Context,
        data: List<Schedule>,
        schedule: Schedule,
    ) {
        val baseCourseInfo = schedule.baseCourseInfo
        val courseId = baseCourseInfo?.courseId ?: ""
        // Records the last tapped schedule id per course; with no course info the key ends right
        // after the underscore.
        PreferenceUtil.putString("course_schedule_click_$courseId", schedule.id)
        //status 1  未上线
        //status 2  过期
        //status 3  未开课（等待直播）
        //status 4 正常状态
        //status 5 回放
        when (schedule.status) {
            1 -> Toaster.show("Oh，还未上线")
            2 -> Toaster.show("课程已过期")
            3 -> Toaster.show("还没有直播哦")
            else ->
                if (5 == schedule.status && schedule.isGeneratingVideo()) {
                    Toaster.show("请稍后，回放即将生成")
                } else {
                    jumpByType(context, data, schedule)
                }
        }
    }

    /**
     * Posts the refresh event first, for every type, including branches that return early or
     * launch nothing.
     */
    fun jumpByType(context: Context, data: List<Schedule>, schedule: Schedule) {
        EventBus.getDefault().post("event_need_refresh_course")
        // Only an Activity can start the homework page for a result; any other Context makes
        // jumpToSquareWeb return without navigating.
        val activity = if (context is Activity) context as Activity? else null
        when (schedule.type) {
            0 -> {
                if (schedule.liveId.isNullOrBlank()) {
                    Toaster.show("Oh，还未上线")
                    return
                }
                LogUtils.click("直播课课表页",
                    if (schedule.isLiving()) "直播-正在直播" else "直播-看回放")
                LiveBufferActivity.newInstance(
                    context, schedule.baseCourseInfo?.courseId, schedule.id, schedule.liveId,
                    schedule.baseCourseInfo?.groupId, null, null,
                    schedule
                )
            }
            2 -> {
                val steamWorkInfo = schedule.steamWorkInfo
                if (steamWorkInfo == null) {
                    Toaster.show("Oh，还未上线")
                    return
                }
                LogUtils.click("直播课课表页", "做作业")
                jumpToSquareWeb(activity, schedule.baseCourseInfo, steamWorkInfo)
            }
            7 -> {
                // A blank message shows no dialog at all.
                if (schedule.msg.isNullOrBlank()) return
                // SquareDialog shows itself when made; the setters fill it on screen.
                SquareDialog()
                    .setMessage(schedule.msg)
                    .setNegativeButton(null, false)
                    .setPositiveButton("知道了")
            }
            1 -> {
                LogUtils.click("直播课课表页", "看视频")
                // The playlist is built from a copy made by toMutableList, so removals inside
                // getScheduleList do not touch the caller's list.
                val courseList = getScheduleList(data.toMutableList(),
                    schedule)
                FunctionManager.getInstance()
                    .changeBgmStatus(FunctionInterface.BgmStatus.PAUSE, true)
                // If the tapped entry was filtered out, the list does not contain it and indexOf
                // gives -1.
                KePlayListActivity.start(
                    context, courseList, courseList.indexOf(schedule)
                )
            }
            6 -> {
                if (schedule.url.isNullOrEmpty()) {
                    Toaster.show("跳转链接为空")
                    return
                }

                // runCatching swallows any exception thrown while reading the URL parameters or
                // starting the web view, so a failure here just does nothing.
                kotlin.runCatching {
                    LogUtils.click("直播课课表页", "跳转外链")
                    val schemeUrl = schedule.url
                    var screenMode = schemeUrl.getQueryParameter("screenMode")
                    // Any non-blank screenMode other than vs falls through to mode 2 below; a
                    // missing value counts as vs (mode 1).
                    if (screenMode.isNullOrBlank() || screenMode == "vs") {
                        //默认值
                        screenMode = "vs"
                    }
                    var isFullScreen = schemeUrl.getQueryParameter("isFullScreen")
                    // A blank value is treated as "no", so the fourth argument is true unless the
                    // link carries isFullScreen with some other value.
                    if (isFullScreen.isNullOrBlank() || isFullScreen == "no") {
                        isFullScreen = "no"
                    }
                    JumpRouterManager.getInstance()
                        .startWebviewActivity(schemeUrl, null, false, isFullScreen == "no",
                            if (screenMode == "vs") 1 else 2)
                }
            }
            else -> {}
        }
    }

    /**
     * 路径跳转规则
     *    （1）围棋，学生作业页 goBaseUrl + /practice/0?isHomework=1&workId=42906470；
     *        • 批改详情页 goBaseUrl + /homework/0?workId=42906470
     *    （2）象棋，学生作业页 chessBaseUrl + /homework/detail/{workId}?questionId={QuestionId}；
     *        • 批改结果页 chessBaseUrl + /homework/result/${workId}
     */
    private fun jumpToSquareWeb(
        context: Activity?,
        baseCourseInfo: BaseCourseInfo?,
        workInfoModel: SteamWorkInfoModel,
    ) {

        if (context == null) {
            return
        }
        var url: String

        // Chess homework uses the chess base URL; every other practiceType takes the Go branch.
        if (workInfoModel.practiceType == SteamWorkInfoModel.CHESS) {
            val chessWebUrl = BaseUrlManager.getBaseUrlInterface().chessWebUrl
            // 作业未提交时进入作业页，否则进入结果页
            url = if (2 == workInfoModel.workStatus) {
                // String.format prints a null id as the text "null" rather than failing.
                String.format(
                    CHESS_PRACTICE_PAGE,
                    chessWebUrl,
                    workInfoModel.workId,
                    workInfoModel.firstQuestionId
                )
            } else {
                String.format(
                    CHESS_PRACTICE_RESULT_PAGE,
                    chessWebUrl,
                    workInfoModel.workId
                )
            }
        } else {
            val goBaseUrl = BaseUrlManager.getBaseUrlInterface().goBaseUrl
            url = if (2 == workInfoModel.workStatus) {
                String.format(
                    GO_PRACTICE_PAGE,
                    goBaseUrl,
                    workInfoModel.workId
                )
            } else {
                String.format(
                    GO_PRACTICE_RESULT_PAGE,
                    goBaseUrl,
                    workInfoModel.workId
                )
            }
            // Only Go URLs get from=schedule here, because the chess templates already carry it.
            // Both then have a query, so the & joins below stay valid.
            url += "&from=schedule"
        }
        if (baseCourseInfo != null) {
            // Course and group ids are added only when course info exists; null ids are
            // concatenated as "null".
            url += "&courseId=" + baseCourseInfo.courseId + "&groupId=" + baseCourseInfo.groupId
        }
        // Started for a result with request code 0x04, which is why an Activity is required above.
        com.youdao.router.JumpRouterManager.getInstance()
            .startWebViewActivityForResult(context, url, REQUEST_CODE_STEAMWORK)
    }

    /**
     * 过滤掉未购买的引导课课表
     */
    private fun getScheduleList(
        data: MutableList<Schedule>,
        scheduleInfo2: Schedule,
    ): ArrayList<Schedule> {
        if (data.isEmpty()) {
            return ArrayList()
        }
        // Removes locked intro entries in place through the iterator, which avoids a
        // concurrent-modification error.
        val strategyDataList = data.iterator()
        while (strategyDataList.hasNext()) {
            val scheduleInfo = strategyDataList.next()
            val baseCourseInfo = scheduleInfo.baseCourseInfo
            if (baseCourseInfo != null && baseCourseInfo.isLocked && scheduleInfo.isIntroduce == true) {
                strategyDataList.remove()
            }
        }
        val courseList = ArrayList<Schedule>()
        // Looked up after filtering, so a clicked entry that was itself removed gives -1 and an
        // empty result.
        val position = data.indexOf(scheduleInfo2)
        if (position < 0 || position >= data.size) {
            return courseList
        }
        var startPos = 0
        // Walks back from the clicked index to 0 looking for the nearest level 0 or 1 entry, which
        // marks the section start. If none is found, startPos stays 0. Example: levels
        // [0,2,2,1,2], clicked index 2, stops at index 0.
        for (i in position downTo -1 + 1) {
            if (data[i].level == 0 || 1 == data[i].level) {
                startPos = i
                break
            }
        }
        var endPos = position
        val size = data.size
        // Walks forward from the item after the clicked one to the item before the next level 0
        // or 1, or to the list end. The clicked item itself is always included.
        for (i in position + 1 until size) {
            if (data[i].level == 0 || 1 == data[i].level) {
                endPos = i - 1
                break
            }
            endPos = i
        }

        // startPos is at most position and endPos at least position, so this check always holds
        // here.
        if (startPos <= endPos) {
            for (i in startPos..endPos) {
                courseList.add(data[i])
            }
        }
        return courseList
    }

    /**
     * isAuto chooses a type prefix plus the title; otherwise a confirmation question is returned.
     * Types other than 0 and 2 get an empty string.
     */
    @JvmStatic
    fun getMsg(scheduleInfo: Schedule?, isAuto: Boolean): String {
        if (scheduleInfo == null) {
            return ""
        }
        var message = ""
        when (scheduleInfo.type) {
            0 -> message = if (isAuto) "直播：" + scheduleInfo.title else "直播需要在新页面打开，现在开始直播吗？"
            2 -> message = if (isAuto) "测试：" + scheduleInfo.title else "测试需要在新页面打开，现在开始测试吗？"
            else -> {}
        }
        return message
    }

    @JvmStatic
    fun getConfirmMsg(scheduleInfo: Schedule?): String {
        if (scheduleInfo == null) {
            return "确定"
        }
        var message = "确定"
        when (scheduleInfo.type) {
            0 -> message = "开始学习"
            2 -> message = "开始测试"
            else -> {}
        }
        return message
    }

    fun logCurrentVideoPosition(fullLessonId: String, position: Long) {
        //只记录大于10s的进度
        if (position <= 10 * 1000) return
        PreferenceUtil.putLong(POSITION_REM_PREFIX + fullLessonId, position)
    }

    fun getCurrentVideoPosition(fullLessonId: String): Long {
        // Returns 0 when nothing has been saved, which callers can treat as starting from the
        // beginning.
        return PreferenceUtil.getLong(POSITION_REM_PREFIX + fullLessonId, 0)
    }

    fun getSubTitleStatusNameColor(scheduleInfo2: Schedule): Int {
        /**
         * status 1  未上线
         * status 2  过期
         * status 3  未开课（等待直播）
         * status 4 正常状态
         * status 5 回放
         */
        if (scheduleInfo2.status == 5 && scheduleInfo2.video?.downloadUrl == null) {
            return Color.parseColor("#FF9830")
        }
        return if (scheduleInfo2.status == 2) {
            Color.parseColor("#D6D8DA")
        } else if (scheduleInfo2.status == 1) {
            Color.parseColor("#AAB0B6")
        } else if (scheduleInfo2.isIntroduce == true) {
            Color.parseColor("#A9B1B8")
        } else if ((2 == scheduleInfo2.type && 3 == scheduleInfo2.progressStatus) || scheduleInfo2.progressStatus == 1) {
            Color.parseColor("#FF9830")
        } else if (2 == scheduleInfo2.type && 4 == scheduleInfo2.progressStatus) {
            Color.parseColor("#3CCF3C")
        } else {
            Color.parseColor("#AAB0B6")
        }
    }

    fun getSubTitleStatusName(scheduleInfo2: Schedule): String {
        /**
         * status 1  未上线
         * status 2  过期
         * status 3  未开课（等待直播）
         * status 4 正常状态
         * status 5 回放
         */
        if (scheduleInfo2.isIntroduce == true && scheduleInfo2.baseCourseInfo?.isLocked == true) {
            return ""
        }
        var message = ""
        if (scheduleInfo2.status == 1) {
            message = "未上线"
        } else if (scheduleInfo2.status == 3) { //未开课（等待直播）
            message = "等待直播"
        } else if (scheduleInfo2.status == 4) {
            // Status 4 shows no label. Status 5 and unknown statuses fall through to the type
            // branches below.
            message = ""
        } else if (scheduleInfo2.status == 2) {
            message = "已过期"
        } else if (2 == scheduleInfo2.type) {
            // Practice entries are labelled from progressStatus. Other type-2 entries are labelled
            // from workStatus, and a missing steamWorkInfo leaves the label empty.
            if (scheduleInfo2.practice) {
                if (3 == scheduleInfo2.progressStatus) {
                    message = "待批改"
                } else if (4 == scheduleInfo2.progressStatus) {
                    message = "已批改"
                } else if (2 == scheduleInfo2.progressStatus) {
                    message = "已完成"
                } else if (5 == scheduleInfo2.progressStatus) {
                    message = "逾期未完成"
                }
            } else {
                val steamWorkInfo = scheduleInfo2.steamWorkInfo
                if (steamWorkInfo != null) {
                    message = when (steamWorkInfo.workStatus) {
                        1 -> {
                            "未上线"
                        }
                        2 -> {
                            ""
                        }
                        3 -> {
                            "已完成"
                        }
                        4 -> {
                            "已点评"
                        }
                        5 -> {
                            "已过期"
                        }
                        else -> {
                            ""
                        }
                    }
                }
            }
        } else {
            val progressStatus = scheduleInfo2.progressStatus
            // Only progress 1 and 2 produce a label for non-homework types; 0 and other values
            // stay empty.
            if (progressStatus != 0) {
                when (progressStatus) {
                    2 -> {
                        message = "已学完"
                    }
                    1 -> {
                        message = "正在学"
                    }
                }
            }
        }
        return message
    }
}
