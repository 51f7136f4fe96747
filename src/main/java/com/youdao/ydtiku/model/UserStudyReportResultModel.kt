/*
 * Data class holding a user's study report result; every field is nullable except the poster list,
 * which is always non-null.
 */
package com.youdao.ydtiku.model

import java.util.ArrayList

/**
 * All properties are var, and copy() is shallow, so a copy shares the same activityPosterList
 * instance.
 */
data class UserStudyReportResultModel(
    var studyReportId: Int?,
    var referralId: Int?,
    var userName: String?,
    var userAvatar: String?,
    var awardMode: Int?,
    var lotteryId: Int?,
    var lotteryUrl: String?,
    var firstShareText: String?,
    var addLotteryFlag: Boolean?,
    var activityPosterList: ArrayList<ActivityPosterModel>,
    var numOfDiamondsAble: Int?,
)
