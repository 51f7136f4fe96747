/*
 * Wraps a daily challenge's results and question list and derives view state from them.
 * questionList hands out indexed copies, which remoteSelectedQuestion scans, and two flags combine
 * previous with preference keys made per user and per challenge.
 */
package com.youdao.square.business.model.task

import com.youdao.square.userinfo.UserInfo
import com.youdao.tools.PreferenceUtil

data class DailyChallengeModel(
    val id: String,
    val updateTime: String,
    val attendNum: Int,
    val sucNum: Int,
    val champion: Champion?,
    private val list: List<ChallengeQuestion>?,
    val previous: Boolean,
    val reward: String,
    val finish: Boolean?
) {
    /**
     * 带索引
     */
    val questionList: List<ChallengeQuestion>
        get() {
        // Builds a new list on every access. Each element is a copy, so setting index leaves the
        // stored questions unchanged; for example, the third item gets index 2.
        val arrayList = arrayListOf<ChallengeQuestion>()
        var index = 0
        list?.forEach {
            arrayList.add(
                it.copy().also { copy ->
                    copy.index = index
                }
            )
            index++
        }
        return arrayList
    }

    val remoteSelectedQuestion: ChallengeQuestion?
        get() {
        val questionList = questionList
        for (challengeQuestion in questionList) {
            if (challengeQuestion.isSelected) {
                return challengeQuestion
            }
        }
        // With no CURRENT question this falls back to the first one, or null when the list is
        // empty or missing.
        return questionList.getOrNull(0)
    }

    val notSawLastAnswer: Boolean
        get() {
        // Once this key exists for the current user and challenge, the result is false whatever
        // previous holds.
        if (PreferenceUtil.contains("is_saw_last_day_anwser${UserInfo.getInstance().userId}$id")) {
            return false
        }
        return previous
    }

    val notShowChampionDialog: Boolean
        get() {
        if (PreferenceUtil.contains("is_show_last_day_champion${UserInfo.getInstance().userId}$id")) {
            return false
        }
        return previous
    }

    val allFinished: Boolean
        get() {
        return finish == true
    }
}
