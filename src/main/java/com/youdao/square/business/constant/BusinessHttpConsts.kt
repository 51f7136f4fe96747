/*
 * Collects the server API paths, full URLs and media links that the business layer requests,
 * grouped by feature. Most entries are `by lazy` strings that embed SquareUtils.curChess. Each one
 * takes the game type current at its first read and keeps it, so a later change of curChess does
 * not alter a path that has already been read. Entries containing %s, {biz} or {producttab} are
 * templates that still need their slots filled. The two class-battle sound URLs go through
 * SquareUtils.proxyUrl on every read, UPLOAD_IMG_URL picks a random host on every read, and
 * getClassBattleWebPage chooses between two private battle-page templates by game type.
 */
package com.youdao.square.business.constant

import com.youdao.square.base.utils.SquareUtils
import com.youdao.square.base.utils.SquareUtils.curChess
import java.util.Random

/**
 * @desc 接口相关常量
 */
object BusinessHttpConsts {

    /**
     * 通用常量
     */
    // 默认分页size
    const val NORMAL_PAGE_SIZE = 10

    // 围棋分享默认图片
    const val GO_DEFAULT_SHARE_IMG =
        "https://cdn-media.example/1650252985020%E6%A3%8B%E9%99%A2%E5%88%86%E4%BA%AB%E5%BC%B9%E7%AA%97-%E5%9B%B4%E6%A3%8B.png"

    // 国际象棋分享默认图片
    const val CHESS_DEFAULT_SHARE_IMG =
        "https://cdn-media.example/1650252984066%E6%A3%8B%E9%99%A2%E5%88%86%E4%BA%AB%E5%BC%B9%E7%AA%97-%E5%9B%BD%E9%99%85%E8%B1%A1%E6%A3%8B.png"

    // 中国象棋分享默认图片
    const val XIANGQI_DEFAULT_SHARE_IMG =
        "https://cdn-media.example/1650858748438%E6%A3%8B%E9%99%A2%E5%88%86%E4%BA%AB%E5%BC%B9%E7%AA%97-%E4%B8%AD%E5%9B%BD%E8%B1%A1%E6%A3%8B.png"

    // 默认勋章图标
    const val DEFAULT_MEDAL_IMG =
        "https://cdn-media.example/1661329105655not_get.png"

    // 匹配页面默认头像
    const val MATCHING_DEFAULT_AVATAR =
        "https://cdn-media.example/1658378261379ic_matching_default_avatar.png"

    // 好友房分享链接
    const val FRIEND_ROOM_SHARE_LINK = "https://share.example/square/friendBattle.html"


    /**
     * 课程
     * [curChess]:围棋、国际象棋
     */
    // 获取广告
    val HOME_AD: String by lazy { "/api/w/$curChess/v1/recommend/banner" }
    /**
     * Differs from HOME_AD only by the extra activity segment. Like HOME_AD, it is resolved once,
     * so both keep the curChess value of their own first reads, which can differ if the game type
     * changes between them.
     */
    val HOME_DIALOG_AD: String by lazy { "/api/w/$curChess/v1/activity/recommend/banner" }
    /**
     * The trailing %s is a path segment that must be filled with String.format before the request.
     * The lazy value itself stays a template, so every caller formats its own copy.
     */
    val HOME_AD_INFO: String by lazy { "/api/w/$curChess/v1/advertising/%s" }

    // 获取签到列表
    val CHECK_IN_LIST: String by lazy { "/api/w/$curChess/v1/sign/list" }

    // 签到
    val CHECK_IN: String by lazy { "/api/w/$curChess/v1/sign" }

    // 获取每日任务列表
    val DAILY_TASK_LIST: String by lazy {
        "/api/w/$curChess/v1/user/task/list"
    }

    // 领取任务奖励
    val RECEIVE_FINISHED_TASK_AWARD: String by lazy {
        "/api/w/$curChess/v1/user/task/award"
    }

    // 领取分享任务成功奖励
    val RECEIVE_SHARE_SUCCESS_AWARD: String by lazy {
        "/api/w/$curChess/v1/user/task/complete"
    }

    // 获取领取活动奖励结果
    val HAS_NOT_RECEIVE_AWARD: String by lazy {
        "/api/w/$curChess/v1/user/task/activityAward"
    }

    // 围棋等级积分榜总榜单数据
    val GO_TOTAL_RANK_LIST_DATA: String by lazy {
        "/api/w/$curChess/v1/user/level/listAll"
    }

    // 国际象棋等级积分榜总榜单数据
    val CHESS_TOTAL_RANK_LIST_DATA: String by lazy {
        "/api/w/$curChess/v1/user/level/listAllCH"
    }

    // 中国象棋级分排行榜(全国总榜)
    val XIANGQI_NATIONAL_TOTAL_RANK_LIST: String by lazy {
        "/api/w/$curChess/v1/qiri/listALlQiri"
    }

    // 中国象棋级分排行榜(地区总榜)
    val XIANGQI_REGIONAL_TOTAL_RANK_LIST: String by lazy {
        "/api/w/$curChess/v1/qiri/listAreaQiri"
    }

    // 是否需要显示排名变动通知
    val NEED_NOTIFY_OF_RANK: String by lazy { "/api/w/$curChess/v1/user/level/condition" }

    // 题库中国象棋级分排行榜是否需要显示排名变动提醒
    val NEED_NOTIFY_OF_PUZZLE_RANK: String by lazy { "/api/w/v1/qiri/getQiriChange" }

    // 围棋等级积分榜周榜单数据
    val THIS_WEEK_NATIONAL_RANK_LIST_DATA: String by lazy {
        "/api/w/$curChess/v1/user/level/thisWeekListAll"
    }
    /**
     * These four weekly rank paths form a 2×2 grid of this week or last week against national
     * (listAll) or regional (listArea). Only the final segment distinguishes them.
     * THIS_WEEK_NATIONAL_RANK_LIST_DATA above is the first cell.
     */
    val LAST_WEEK_NATIONAL_RANK_LIST_DATA: String by lazy {
        "/api/w/$curChess/v1/user/level/lastWeekListAll"
    }
    /**
     * Regional counterpart of THIS_WEEK_NATIONAL_RANK_LIST_DATA, scoped by area rather than
     * nationwide.
     */
    val THIS_WEEK_REGION_RANK_LIST_DATA: String by lazy {
        "/api/w/$curChess/v1/user/level/thisWeekListArea"
    }
    /**
     * Regional counterpart of LAST_WEEK_NATIONAL_RANK_LIST_DATA. It completes the this/last ×
     * national/regional set.
     */
    val LAST_WEEK_REGION_RANK_LIST_DATA: String by lazy {
        "/api/w/$curChess/v1/user/level/lastWeekListArea"
    }

    // 获取中国象棋级分排行榜 周排行榜单榜
    val PUZZLE_WEEK_RANK_LIST_DATA: String by lazy {
        "/api/w/v1/qiri/listArea"
    }

    // 获取中国象棋级分排行榜上周奖励结果
    val RANK_AWARD_DATA: String by lazy {
        "/api/w/v1/qiri/getQiriChangeWeek"
    }

    // 创建好友房
    val CREATE_ROOM: String by lazy { "/api/w/$curChess/v1/pk/create" }

    // 判断是否已在游戏中
    val NOW_IS_PLAYING: String by lazy { "/api/w/$curChess/v1/pk/now" }

    // 获取好友房信息
    val FRIEND_ROOM_INFO: String by lazy { "/api/w/$curChess/v1/pk/info" }

    // 好友房匹配websocket
    val FRIEND_ROOM_WEBSOCKET: String by lazy { "$curChess/pk/status/%s?token=%s" }

    // 开始对弈
    val START_FRIEND_BATTLE: String by lazy { "/api/w/$curChess/v1/pk/start/%s" }

    // 退出好友房
    val LEAVE_FRIEND_ROOM: String by lazy { "/api/w/$curChess/v1/pk/quit" }

    // 解散房间
    val BREAK_UP_ROOM: String by lazy { "/api/w/$curChess/v1/pk/dissolve" }

    // 获取首页课程状态
    val HOME_COURSE_STATUS: String by lazy { "/api/w/$curChess/v1/home/status" }

    /**
     * 个人中心
     * [curChess]:围棋、国际象棋
     */
    //个人主页信息
    val PERSONAL_HOME_APGE_INFO: String by lazy { "/api/w/$curChess/v1/person/show" }

    //我的成就墙
    val PERSONAL_ACHIEVEMENT: String by lazy { "/api/w/$curChess/v1/achievement/wall" }

    //成就详情
    val ACHIEVEMENT_DETAIL: String by lazy { "/api/w/$curChess/v1/achievement/detail" }

    //设置成就是否佩戴
    val WEAR_ACHIEVEMENT: String by lazy { "/api/w/$curChess/v1/achievement/wear?achievementId=%s&level=%s&chessType=%s" }

    //点赞
    val GIVE_USER_LIKE: String by lazy { "/api/w/$curChess/v1/person/like/%s" }

    //关注
    val GIVE_USER_FOLLOW: String by lazy { "/api/w/$curChess/v1/person/follow/%s" }

    //好友消息列表
    val FRIEND_MSG_LIST: String by lazy { "/api/w/$curChess/v1/friends/msg/list" }

    //好友列表
    val FRIENDS_LIST: String by lazy { "/api/w/$curChess/v1/friends/list" }

    //好友数量
    val FRIENDS_SIZE: String by lazy { "/api/w/$curChess/v1/friends/list" }

    //最高成就详情
    val MAX_ACHIEVEMENT_DETAIL: String by lazy { "/api/w/$curChess/v1/achievement/maxDetail" }

    //是否有新的消息
    val CHECK_HAVE_NEW_MSG: String by lazy { "/api/w/$curChess/v1/msg/new" }

    //好友推荐列表
    val FRIEND_RECOMMEND_LIST: String by lazy { "/api/w/$curChess/v1/friends/recommend" }

    //好友搜索
    val FRIEND_SEARCH_RESULT: String by lazy { "/api/w/$curChess/v1/friends/search" }

    /**
     * 1v1比赛
     * [curChess]:围棋、国际象棋
     */

    // 首页比赛信息
    val HOME_CONTEST_DATA: String by lazy { "/api/w/$curChess/v1/rank/homePage" }

    //首页比赛接口(未登录)
    val HOME_CONTEST_DATA_NOT_LOGIN: String by lazy { "/api/w/$curChess/v1/rank/homePageMock" }

    // 瑞士制首页比赛信息
    val HOME_SWISS_CONTEST_DATA: String by lazy { "/api/w/$curChess/v1/swiss/homePage" }

    //瑞士制首页比赛信息(未登入)
    val HOME_SWISS_CONTEST_DATA_NOT_LOGIN: String by lazy {
        "/api/w/$curChess/v1/swiss/homePageMock"
    }

    //获取用户所在地区
    val GET_LOCATION_BY_IP: String by lazy {
        "https://account-api.example/api/v1/user/get/ip/location"
    }

    /**
     * 班级赛
     * [curChess]:国际象棋
     */

    //最近一场班级赛信息
    val RECENT_CLASS_COMPETITION: String by lazy {
        "/api/w/$curChess/v1/cartPage/competition/show/first"
    }

    //班级赛全局配置
    val CLASS_BATTLE_CONFIG: String by lazy {
        "/api/w/v1/cartPage/global/config"
    }

    //领取班级赛奖励
    val RECEIVE_CLASS_BATTLE_REWARD: String by lazy {
        "/api/w/v1/cartPage/reward/receive"
    }

    //班级赛排行榜
    val CLASS_BATTLE_RANK_LIST: String by lazy {
        "/api/w/v1/cartPage/competition/show"
    }

    //报名班级赛
    val REGISTER_CLASS_BATTLE: String by lazy {
        "/api/w/v1/cartPage/competition/register"
    }

    //比赛的跳转页面
    private val GO_CLASS_BATTLE_PAGE: String by lazy {
        "https://battle.example/go/index.html#/home?competitionId=%s"
    }
    /**
     * Private, like GO_CLASS_BATTLE_PAGE, and read only through getClassBattleWebPage. It does not
     * interpolate curChess, so `by lazy` just defers building the string. The %s receives the
     * competition id.
     */
    private val CHESS_BATTLE_PAGE: String by lazy {
        "https://battle.example/chess/index.html#/home?competitionId=%s"
    }

    // 地址在每次读取时经过代理转换
    val BG_CLASS_MATCHING: String = "https://cdn-media.example/1639639458161matchbg.mp3"
        get() = SquareUtils.proxyUrl(field)

    /**
     * A field-backed val with a custom getter. The stored literal never changes, but
     * SquareUtils.proxyUrl is applied anew on each access, so the returned address follows
     * whatever proxyUrl produces at that moment.
     */
    val BG_CLASS_MATCHING_SUCCESS: String = "https://cdn-media.example/1639639485958matched.mp3"
        get() = SquareUtils.proxyUrl(field)

    // 记录最近一次匹配的competitionId
    val RECORD_RECENT_COMPETITION: String by lazy {
        "/api/w/v1/cartPage/competition/last/record"
    }

    // 对弈班级赛websocket
    val CLASS_BATTLE_WEBSOCKET: String by lazy { "$curChess/cart/status/%s" }

    /**
     * 任务体系
     * [curChess]： 国际象棋 / 围棋
     */
    // 获取当前能否做任务
    val HOME_TASK_STATUS: String by lazy { "/api/w/$curChess/v1/task/home" }

    // 获取限时任务列表
    val TIME_LIMITED_TASK_LIST: String by lazy { "/api/w/$curChess/v1/task/list" }

    // 领取任务奖励
    val RECEIVE_TASK_REWARD: String by lazy { "/api/w/$curChess/v1/user/task/award" }

    // 完成活动任务
    val RECEIVE_ACTIVE_REWARD: String by lazy { "/api/w/$curChess/v1/divide/activity/complete" }

    //活动拼接参数
    val TASK_COMMON_PARAMS: String by lazy {
        "from=app_$curChess&product=$curChess&pcode=space_$curChess&producttab={producttab}&isapp=true"
    }

    /**
     * 每日一练
     * [curChess]：围棋/国际象棋
     */

    //每日一练弹窗
    val DAILY_CHALLENGE_DIALOG: String by lazy { "/api/w/$curChess/v1/daily/show" }

    //每日一练结果
    val DAILY_CHALLENGE_ACTIVITY: String by lazy { "/api/w/$curChess/v1/daily/activity" }

    //每日一练题目查看
    val START_DAILY_CHALLENGE: String by lazy { "/api/w/$curChess/v1/daily/start" }

    //每日一练web页面
    val GO_DAILY_CHALLENGE_WEB_PAGE: String by lazy { "/go/index.html#/dailyPractice" }
    /**
     * The go, chess and xiangqi daily-practice pages differ only in their leading directory, and
     * none of them embeds curChess. Picking the right one for the current game therefore happens
     * outside this object. These are relative fragments with no host.
     */
    val CHESS_DAILY_CHALLENGE_WEB_PAGE: String by lazy { "/chess/index.html#/dailyPractice" }
    /**
     * Xiangqi's daily-practice page lives under the otherCourse directory rather than a directory
     * named after the game.
     */
    val XIANGQI_DAILY_CHALLENGE_WEB_PAGE: String by lazy { "/otherCourse/index.html#/dailyPractice" }

    /**
     * 邀请码弹窗
     * [curChess]：围棋/国际象棋
     */

    //是否弹出邀请码弹窗
    val INVITATION_CODE_DIALOG_SHOW: String by lazy { "/api/w/$curChess/v1/activity/divide/show" }

    //绑定邀请码
    val BIND_INVITATION_CODE: String by lazy { "/api/w/$curChess/v1/activity/invite/friend" }

    /**
     * 首页活动
     * [curChess]：围棋/国际象棋
     */
    // 团拉新红点
    val HOME_ACTIVITY_RED_DOT: String by lazy { "/api/w/$curChess/v1/team/activity/status" }

    /**
     * 题库
     */
    // 获取星级评价菜单
    val COMMENT_STAR_TAGS: String by lazy { "/api/w/v1/streport/menu" }

    // 发布题目评论
    val PUBLISH_COMMENT: String by lazy { "/api/w/v1/streport/publish" }

    // 题目评论上传图片地址
    val UPLOAD_IMG_URL: String
        get() = "https://upload" + (Random().nextInt(8) + 1) + ".images.example/upload"

    /**
     * 课程评论
     */
    val COURSE_COMMENT_LIST_DATA: String by lazy { "/api/w/$curChess/v1/classcomment/comment/list" }
    /**
     * Shares the classcomment/comment prefix with COURSE_COMMENT_LIST_DATA and ends in hascomment
     * rather than list.
     */
    val HAS_COURSE_COMMENT: String by lazy { "/api/w/$curChess/v1/classcomment/comment/hascomment" }

    /**
     * 在线对弈
     * [curChess]： 围棋/ 国际象棋
     */
    //在线对弈websocket
    val ONLINE_WEBSOCKET: String by lazy { "$curChess/v1/online/match/{biz}" }

    //在线对弈提前检测
    val ONLINE_CONNECT_CHECK: String by lazy { "/api/w/$curChess/v1/online/delay" }

    //预检测
    val INVITATION_PRE_CHECK: String by lazy { "/api/w/$curChess/v1/pk/invite/pre" }

    //创建邀请对弈房间
    val CREATE_INVITATION_ROOM: String by lazy { "/api/w/$curChess/v1/pk/create/invite" }

    //邀请对弈信息
    val INVITATION_INFO: String by lazy { "/api/w/$curChess/v1/pk/invite/info" }

    //取消邀请
    val CANCEL_INVITATION: String by lazy { "/api/w/$curChess/v1/pk/invite/cancel" }

    //拒绝邀请（房主）
    val REFUSE_INVITATION: String by lazy { "/api/w/$curChess/v1/pk/invite/refuse" }

    //接受邀请（落子方）
    val ACCEPT_INVITATION: String by lazy { "/api/w/$curChess/v1/pk/invite/accept" }

    //拒绝接受邀请（落子方）
    val REFUSE_RECEIVE_INVITATION: String by lazy { "/api/w/$curChess/v1/pk/invite/cancel/accept" }

    /**
     * 活动记录页
     * [curChess]： 围棋/ 国际象棋
     */
    val SQUARE_ACTIVITIES_PAGE: String by lazy { "/api/w/$curChess/v1/pk/activities" }

    /**
     * Unlike SQUARE_ACTIVITIES_PAGE above, this path has no pk segment and ends in
     * activities/count.
     */
    val ERROR_BOOK_AND_FAVORITES: String by lazy { "/api/w/$curChess/v1/activities/count" }
    fun getClassBattleWebPage(competitionId: String?): String {
        // A null or zero-length id returns "" before any template is formatted. A blank id such as
        // " " is not caught here and is formatted into the URL as it stands.
        if (competitionId.isNullOrEmpty()) {
            return ""
        }
        // Stays "" when curChess matches neither branch of the `when`, for example for xiangqi,
        // which has no battle-page template here. There is no else branch, so that empty string is
        // returned as it is.
        var url = ""
        // wq:围棋 chess:国际象棋
        when (SquareUtils.curChess) {
            "wq" -> url = String.format(GO_CLASS_BATTLE_PAGE, competitionId)
            "chess" -> url = String.format(CHESS_BATTLE_PAGE, competitionId)
        }
        // The result is either a fully formatted absolute URL or "", never a template still
        // holding %s.
        return url
    }
}
