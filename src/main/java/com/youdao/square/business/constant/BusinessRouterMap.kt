/*
 * Holds route path strings for the business module's activities and dialogs, each a
 * slash-separated path whose middle segment names its kind.
 */
package com.youdao.square.business.constant

/**
 * Every entry is declared const, so each path is a compile-time constant that can be used in
 * annotation arguments and is inlined into callers, which then need recompiling when a value
 * changes.
 */
object BusinessRouterMap {

    // 创建房间
    const val FriendRoomActivity = "/business/activity/FriendRoomActivity"

    // 个人动态主页
    const val PersonalHomePageDialog = "/business/dialog/PersonalHomePageDialog"

    // 获得装扮
    const val IncentiveDialog = "/business/dialog/IncentiveDialog"

    /**
     * 每日挑战
     */
    const val DailyChallengeActivity = "/business/activity/DailyChallengeActivity"

    /**
     * 综合排行榜
     */
    const val RankingListActivity = "/business/dialog/RankingListActivity"

    /**
     * 联系人列表
     */
    const val FriendListActivity = "/business/dialog/FriendListActivity"

    /**
     * 好友消息列表
     */
    const val FriendMsgListActivity = "/business/dialog/FriendMsgListActivity"

    /**
     * 好友对战
     */
    const val FriendBattleActivity = "/business/activity/FriendBattleActivity"

    /**
     * 课程留言
     */
    const val CourseCommentActivity = "/business/activity/CourseCommentActivity"

    /**
     * 课程留言列表
     */
    const val CourseCommentListActivity = "/business/activity/CourseCommentListActivity"

}
