/*
 * Tracks playback of one AI course lesson, reports learning progress to AiCourseRepository and
 * skips hidden breakpoints by seeking past them. setupLesson stores the course, lesson and
 * duration, and it must run before any report can post, because postLearnRecord returns early
 * while any of them is null. Player state changes drive the flow: PREPARED starts a 60 s report
 * timer and a 200 ms position timer, AUTO_COMPLETE finishes the lesson, and IDLE stops both
 * timers. Timer ticks run on Timer threads and launch into viewModelScope. VideoPlayerAction
 * positions are in milliseconds, while this class works in whole seconds.
 */
package com.youdao.square.course.player.viewmodel.aicourse

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonParser
import com.youdao.square.base.ext.AppScope
import com.youdao.square.base.ext.safeLaunch
import com.youdao.square.course.player.layout.video.OnPlayerStateChangedListener
import com.youdao.square.course.player.layout.video.PlayerState
import com.youdao.square.course.player.model.aicourse.BreakpointFinder
import com.youdao.square.course.player.repository.AiCourseRepository
import com.youdao.square.userinfo.UserInfo
import com.youdao.tools.PreferenceUtil
import java.util.Timer
import kotlin.concurrent.timer
import kotlinx.coroutines.delay

class AiVideoPositionViewModel(internal val videoPlayerAction: VideoPlayerAction) : ViewModel() {

    companion object {
        /**
         * Seconds between progress reports; launchReportPosition multiplies it by 1000 to get the
         * timer period in milliseconds.
         */
        const val REPORT_TIME_PERIOD = 60
        /**
         * Default percentage of the duration past which checkFinishSecond posts a record.
         */
        const val COURSE_FINISH_PERCENT = 90
        private const val PUSH_SCREEN_REFRESH_TIME = 200L

    }

    private var courseId: String? = null
    private var lessonId: String? = null
    /**
     * Lesson length in seconds; it is multiplied by 1000 for the server and for seeks.
     */
    private var duration: Int? = null

    @Volatile
    internal var lastSecond: Int? = null

    @Volatile
    private var lastPostProgress: Long = System.currentTimeMillis()

    /**
     * Int.MAX_VALUE until setupLesson runs, so checkFinishSecond cannot fire before a lesson is
     * set.
     */
    private var finishSecond = Int.MAX_VALUE

    /**
     * Once true, checkFinishSecond stops posting, so only the first crossing of finishSecond is
     * reported.
     */
    private var isGetNextContent = false
    private var positionListenerTimer: Timer? = null
    private var reportPositionTimer: Timer? = null

    var breakpointFinder: BreakpointFinder? = null

    var onCurrentSecondChange: ((Int) -> Unit)? = null

    /**
     * PREPARED restarts the timers without reset, so the study-time baseline set by the last post
     * or reset is kept.
     */
    val onVideoStateListener = OnPlayerStateChangedListener {
        when (it) {
            PlayerState.PREPARED -> {
                launchReportPosition()
                launchPositionListener()
            }
            PlayerState.AUTO_COMPLETE -> {
                currentVideoFinish()
            }
            PlayerState.IDLE -> stopTimer()
            PlayerState.PAUSE -> videoPlayerAction.onVideoPause()
            PlayerState.PLAYING -> videoPlayerAction.onVideoResume()
            else -> {
            }
        }
    }

    /**当下课程上次播放位置，若没有为-1*/
    var localSecondProgress: Int
        get() = PreferenceUtil.getInt(
            "last_learn_progress_${UserInfo.getInstance().userId}_${courseId}_${lessonId}",
            -1
        )
        set(value) {
            // The key joins the user id, course id and lesson id, so each user and lesson keeps
            // its own saved second.
            PreferenceUtil.putInt(
                "last_learn_progress_${UserInfo.getInstance().userId}_${courseId}_${lessonId}",
                value
            )
        }

    /** @param finishPercent 完成的百分比 例如 80%*/
    fun setupLesson(
        courseId: String?,
        lessonId: String?,
        duration: Int,
        finishPercent: Int = COURSE_FINISH_PERCENT,
        justUpdate: Boolean = false
    ) {
        // With justUpdate the running timers keep going; otherwise they stop here and restart only
        // on PREPARED or an explicit launch call.
        if (justUpdate.not()) {
            stopTimer()
        }
        this.courseId = courseId
        this.lessonId = lessonId
        this.duration = duration
        // Example: duration 300 and finishPercent 90 give 0.9 × 300 = 270, so the threshold is
        // passed at second 271.
        finishSecond = try {
            (finishPercent / 100.0 * duration).toInt()
        } catch (e: Throwable) {
            Int.MAX_VALUE
        }
    }

    fun launchReportPosition(reset: Boolean = false) {
        if (reset) {
            lastPostProgress = System.currentTimeMillis()
        }
        // Cancelling first keeps a single report timer alive when this is called again.
        reportPositionTimer?.cancel()
        // initialDelay 0 makes the first report fire at once, then every 60000 ms.
        reportPositionTimer = timer(name = "report", initialDelay = 0, period = REPORT_TIME_PERIOD*1000L, action = {
            viewModelScope.safeLaunch(block = AiVideoPositionViewModelLaunchReportPositionPostLearnRecordClosure(this@AiVideoPositionViewModel))
        })
    }

    private fun launchPositionListener() {
        positionListenerTimer?.cancel()
        // Every 200 ms a coroutine is launched in viewModelScope with the position-check block.
        positionListenerTimer = timer(
            name = "positionListenerTimer", initialDelay = 0, period = PUSH_SCREEN_REFRESH_TIME, action = {
                viewModelScope.safeLaunch(block = AiVideoPositionViewModelLaunchPositionListenerCheckPositionClosure(this@AiVideoPositionViewModel))
            })
    }

    internal fun checkFinishSecond(currentSecond: Int) {
        // The comparison is strict, so reaching exactly finishSecond does not count.
        if (isGetNextContent.not() && currentSecond > finishSecond) {
            isGetNextContent = true
            viewModelScope.safeLaunch {
                postLearnRecord(currentSecond)
                delay(500)
            }
        }
    }

    internal fun handleCurrentVideoPosition(currentSecond: Int) {
        val currentHideBreakpoint = breakpointFinder?.getCurrentHideBreakpoint(currentSecond)
        if (currentHideBreakpoint != null) {
            // Example with duration 300: a next shown breakpoint at 120 seeks to 120000 ms; none,
            // or one starting at 300 or later, seeks to the end and finishes the lesson.
            val nextShowBreakpoint = breakpointFinder?.findNextShowBreakpoint(currentHideBreakpoint)
            val duration = duration ?: Int.MAX_VALUE
            if (nextShowBreakpoint != null && nextShowBreakpoint.startTime < duration) {
                videoPlayerAction.seekTo(nextShowBreakpoint.startTime * 1000, true)
            } else {
                videoPlayerAction.seekTo(duration * 1000, true)
                currentVideoFinish()
            }
        } else {
            // Push-screen checks run only when no hidden breakpoint covers the current second.
            videoPlayerAction.checkCurrentHasPushScreen(currentSecond)
        }
    }

    private fun currentVideoFinish() {
        viewModelScope.safeLaunch {
            // clearInteract is true only for this end-of-lesson report, and it sends the full
            // duration as the position.
            postLearnRecord(duration ?: Int.MAX_VALUE, clearInteract = true)
            delay(500)
        }
        // Resetting the saved second to 0 makes the next visit start from the beginning.
        localSecondProgress = 0
        videoPlayerAction.onCurrentVideoFinish()
    }

    internal suspend fun postLearnRecord(
        currentSecond: Int, questionId: String? = null, actionKey: String? = null,
        clearInteract: Boolean = false
    ) {
        // If any of the three values is missing, nothing is sent and lastPostProgress keeps its
        // old value.
        val duration = duration ?: return
        val lastLIQuestionId = lessonId ?: return
        val courseId = courseId ?: return
        val studyTime = (System.currentTimeMillis() - lastPostProgress).toInt()
        // The server receives milliseconds, so both the duration and the position are scaled by
        // 1000.
        val courseDuration = duration * 1000
        AiCourseRepository.postAiCourseProgress(
            courseId,
            lastLIQuestionId,
            courseDuration,
            questionId,
            actionKey,
            currentSecond * 1000,
            studyTime,
            clearInteract
        )
        // This runs only after the post returns; if the call throws, the next report covers the
        // longer interval.
        lastPostProgress = System.currentTimeMillis()
    }

    fun stopTimer() {
        stopReport()
        stopVideoPositionListen()
    }

    /**暂停汇报*/
    private fun stopReport() {
        reportPositionTimer?.cancel()
        reportPositionTimer = null
    }

    /**暂停播放见监听*/
    private fun stopVideoPositionListen() {
        positionListenerTimer?.cancel()
        positionListenerTimer = null
    }

    /**汇报当下互动数据*/
    fun postCurrentLearnRecord(
        questionId: String? = null,
        actionKey: String? = null,
        clearInteractions: Boolean = false
    ) {
        lessonId ?: return
        courseId ?: return
        val currentVideoSecond = getCurrentVideoSecond()
        // The second is saved locally before the post starts, so it stays stored even if the post
        // fails.
        localSecondProgress = currentVideoSecond
        // viewModelScope is cancelled when the view model is cleared; this post is launched in
        // AppScope.coroutine instead.
        AppScope.coroutine.safeLaunch {
            postLearnRecord(currentVideoSecond, questionId, actionKey, clearInteractions)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels both Timer threads, which would otherwise keep launching work after the view
        // model is gone.
        stopTimer()
    }

    /**添加已学断点并汇报当下状态数据*/
    fun addLearnBreakpoint(questionId: String, breakpointId: String, actionKey: String) {
        breakpointFinder?.addLearnBreakpoint(questionId, breakpointId)
        reportBreakpoint(questionId, breakpointId, actionKey)
    }

    private fun reportBreakpoint(questionId: String, breakpointId: String, actionKey: String) {
        viewModelScope.safeLaunch {
            // When the actionKey check returns false, nothing is posted, but the breakpoint was
            // already added locally by addLearnBreakpoint.
            if (!fixIssue8249(actionKey)) {
                return@safeLaunch
            }
            val currentVideoSecond = getCurrentVideoSecond()
            postLearnRecord(currentVideoSecond, questionId, actionKey)
        }
    }

    /**actionKey 解析出的字符串既不含 key 也不含 value 时返回 false，此时不汇报*/
    private fun fixIssue8249(actionKey: String?): Boolean {
        // A null or empty actionKey is always reported.
        if (actionKey.isNullOrEmpty()) {
            return true
        }
        try {
            // Example: actionKey "\"abc\"" parses to the string abc, which contains neither key
            // nor value, so it returns false.
            JsonParser().parse(actionKey)?.asString?.let {
                if (!it.contains("key") && !it.contains("value")) return false
            }
        } catch (e: Exception) {
            // A parse error or a non-string element is only printed, and the record is still
            // reported.
            e.printStackTrace()
        }
        return true
    }

    /**
     * Integer division truncates, so 12999 ms gives second 12.
     */
    internal fun getCurrentVideoSecond() = videoPlayerAction.currentPosition / 1000
    interface VideoPlayerAction {
        val currentPosition: Int
        val lastSeekPosition: Int
        val isPlaying: Boolean
        val isSeeking: Boolean
        /**
         * position is in milliseconds, as both calls in handleCurrentVideoPosition pass seconds
         * times 1000.
         */
        fun seekTo(position: Int, isSkipInterceptor: Boolean)
        fun onVideoPause()
        fun onVideoResume()
        fun onCurrentVideoFinish()
        fun checkCurrentHasPushScreen(currentPosition: Int): Boolean
    }

    class AiVideoPositionViewModelFactory(
        private val videoPlayerAction: VideoPlayerAction
    ) : ViewModelProvider.Factory {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Only AiVideoPositionViewModel or its supertypes are accepted; any other class
            // throws.
            if (modelClass.isAssignableFrom(AiVideoPositionViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return AiVideoPositionViewModel(videoPlayerAction) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
