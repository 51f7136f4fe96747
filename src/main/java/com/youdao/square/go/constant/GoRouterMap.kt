/*
 * Holds router path strings for the Go module's activities as compile-time constants; each is a
 * slash-separated group and name, with the gomoku home nested one level deeper.
 */
package com.youdao.square.go.constant

object GoRouterMap {
    const val Go1v1TeachingActivity = "/go/activity/Go1v1TeachingActivity"
    const val GoHomeActivity = "/go/activity/GoHomeActivity"
    const val SpecialPracticeActivity = "/go/activity/SpecialPracticeActivity"
    const val GomokuHomeActivity = "/go/activity/gomoku/GomokuHomeActivity"
    const val SelectGoLevelActivity = "/go/activity/SelectGoLevelActivity"
    const val EndingGameActivity = "/go/activity/EndingGameActivity"
    const val GoRecordActivity = "/go/activity/GoRecordActivity"
}
