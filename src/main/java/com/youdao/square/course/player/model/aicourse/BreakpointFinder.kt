/*
 * Maps playback times onto breakpoint periods and decides where the learner may watch, skip
 * forward or rewind to. A hidden breakpoint becomes watchable once a question id is recorded
 * against it, either from the learning history given at construction or through
 * addLearnBreakpoint. That record is shared by every lookup, and findRewordTime may remove entries
 * from it.
 */
package com.youdao.square.course.player.model.aicourse

class BreakpointFinder(
    val breakpointList: List<VideoBreakpointEntity>,
    learnBreakpoint: Map<String, VideoInteractionAction?>?,
    duration: Int,
    val interactions: List<VideoInteraction>
) {
    private val breakpointHashMap: Map<String, VideoBreakpointEntity> =
        breakpointList.associateBy { it.id }

    /**
     * Each period ends one before the next start, and the last ends at duration: starts 0, 30 and
     * 60 with duration 90 give 0–29, 30–59 and 60–90.
     */
    private val periodList: List<BreakPointPeriod> = breakpointList.mapIndexed { index, entity ->
        BreakPointPeriod(
            entity.startTime,
            if (index < breakpointList.size - 1) {
                breakpointList[index + 1].startTime - 1
            } else {
                duration
            },
            entity
        )
    }

    /**
     * Keyed by start time, so when hidden breakpoints share a start time only the last one is
     * kept.
     */
    private val hideMap: Map<Int, VideoBreakpointEntity> =
        breakpointList.filter { !it.isShow }.associateBy { it.startTime }

    private val learnBreakpointList = arrayListOf<String>()
    /**
     * Maps question id to breakpoint id. The overridden put also appends the key to
     * learnBreakpointList, including during init, so repeated puts leave duplicate keys in the
     * list.
     */
    private val learnBreakpointMap = object: LinkedHashMap<String, String>() {
        init {
            learnBreakpoint?.forEach { (t, u) -> u?.value?.let { v -> put(t, v) }}
        }

        override fun put(key: String, value: String): String? {
            learnBreakpointList.add(key)
            return super.put(key, value)
        }

    }

    fun findById(id: String): VideoBreakpointEntity? {
        return breakpointHashMap[id]
    }

    private fun findPeriodByTime(currentTime: Int): BreakPointPeriod? {
        return periodList.firstOrNull { it.isInner(currentTime) }
    }

    fun getCurrentHideBreakpoint(startTime: Int): VideoBreakpointEntity? {
        val entity = hideMap[startTime] ?: return null
        if(learnBreakpointMap.containsValue(entity.id)) {
            return null
        }
        return entity
    }

    fun findNextShowBreakpoint(breakpoint: VideoBreakpointEntity): VideoBreakpointEntity? {
        val index = breakpointList.indexOf(breakpoint)
        if(index == -1) {
            return null
        }
        // Returns the first later breakpoint that is shown or already answered, or null when the
        // given one is not in the list.
        breakpointList.forEachIndexed {i, entity ->
            if (i > index && (entity.isShow || learnBreakpointMap.containsValue(entity.id))) {
                return entity
            }
        }
        return null
    }


    fun addLearnBreakpoint(questionId: String, breakpointId: String) {
        learnBreakpointMap.put(questionId, breakpointId)
    }

    fun findRewordTime(seekTo: Int): Int {
        var target = seekTo
        val period = findPeriodByTime(target) ?: return target
        var destTime = period.startTime
        var fromTime = period.endTime
        var skipByApi = -1 // 1表示落在互动点与断点之间，只重听一部分  -1表示按断点重听
        var rewindTime = -1 // 回退到互动插入点对应的时间，-1表示没有
        var actionId: String? = null
        learnBreakpointMap.forEach {interaction ->
            // =====与interaction相匹配的id
            val interactionData = interactions.firstOrNull { it.questionId == interaction.key } ?: return@forEach
            // =====与学习历史匹配到断点
            val breakPointPeriod = periodList.firstOrNull {
                interaction.value == it.breakpoint.id
            } ?: return@forEach
            // =====根据互动插入的点 和 寻找的 seekTo 和该断点的起止时间做相应的处理
            if (interactionData.timePoint < breakPointPeriod.breakpoint.startTime) {
                // Only when seekTo lies strictly between the interaction point and the period
                // start does the rewind range shrink to that gap.
                if (interactionData.timePoint < target && target < breakPointPeriod.startTime) {
                    destTime = interactionData.timePoint
                    fromTime = breakPointPeriod.startTime
                    skipByApi = 1
                }
                return@forEach
            }
            val diffTime = target - breakPointPeriod.breakpoint.startTime
            if (diffTime <= 0) {
                // Example: a breakpoint starting at 100 with interaction point 120 and seekTo 95
                // gives diffTime -5 and rewindTime 115.
                rewindTime = interactionData.timePoint + diffTime
                actionId = interactionData.questionId
            }
        }
        if ((period.breakpoint.isShow && skipByApi != 1) || learnBreakpointMap.containsValue(period.breakpoint.id)) {
            if(rewindTime != -1) {
                // Drops the newest history key. The actionId entry leaves the map only when no
                // copy of that key remains in the list.
                learnBreakpointList.removeLast()
                if(learnBreakpointList.none { it == actionId }) {
                    actionId?.let { learnBreakpointMap.remove(it) }
                }
            }
            if (rewindTime != -1) {
                target = rewindTime
            }
        }else {
            // 当前回答的题目是最后一步 或者 当前断点之前的断点被隐藏 且没有回答
            if (rewindTime != -1) {
                target = rewindTime
            }
            // Example: destTime 30, fromTime 59 and target 50 give 30-(59-50+1)=20, which is
            // resolved again recursively. Non-positive results become 0.
            val keepStartTime = destTime - (fromTime - target + 1)
            target = if(keepStartTime > 0) {
                findRewordTime(keepStartTime)
            } else {
                0
            }
        }
        return target
    }

    fun findForwardTime(seekTo: Int): Int {
        val period = findPeriodByTime(seekTo) ?: return seekTo
        if (!period.breakpoint.isShow && !learnBreakpointMap.containsValue(period.breakpoint.id)) {
            // The offset into the locked span, plus one, is carried past its end: period 30–59
            // with seekTo 35 rechecks at 65.
            val keepStartTime = seekTo - period.startTime + 1
            return findForwardTime(period.endTime + keepStartTime)
        }
        return seekTo
    }

    fun canLearn(currentTime: Int): Boolean {
        val period = findPeriodByTime(currentTime)
        // A time outside every period also returns true.
        if(period?.breakpoint?.isShow == false && !learnBreakpointMap.containsValue(period.breakpoint.id)) {
            return false
        }
        return true
    }
}
