/*
 * Declares navigation to the app's screens, dialogs and web pages. Callers reach it through
 * JumpRouterManager.getInstance(), which returns the registered implementation. The companion
 * gives pages Int codes by range: general pages below 100 with home at -1, chess 1xx, xiangqi 2xx
 * and Go 3xx. Defaults that call FunctionManager.getInstance() throw IllegalStateException while
 * FunctionManager is unset. Defaults declared here bind every implementation, because overriding
 * functions cannot redeclare them.
 */
package com.youdao.square.base.commoninterface

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import com.youdao.square.base.utils.SquareUtils

/**
 * 描述：跳转路由类
 */
interface JumpRouter {

    /**
     * These are page codes for startPageWithCode, and ANIMATION_COURSE_PAGE sits at 307 inside the
     * Go block. The SETTING_* strings are not page codes but item keys for startSettingActivity.
     */
    companion object {
        /**
         * 首页
         */
        const val HOME_PAGE = -1

        /**
         * 用户中心页
         */
        const val USER_CENTER_PAGE = 1

        /**
         * 系统设置页
         */
        const val SYSTEM_SETTING_PAGE = 2

        /**
         * 好友对战页
         */
        const val FRIEND_BATTLE_PAGE = 3

        /**
         * 好友对战房间页
         */
        const val FRIEND_BATTLE_ROOM_PAGE = 4

        /**
         * 我的活动列表
         */
        const val ACTIVITY_LIST_PAGE = 5

        /**
         * 我的商城
         */
        const val MY_SHOP_PAGE = 6

        /**
         * 分享弹框页
         */
        const val SHARE_DIALOG = 7

        /**
         * VIP中心页
         */
        const val VIP_PAGE = 8

        /**
         * 消息列表页
         */
        const val MSG_LIST_PAGE = 9

        /**
         * 好友列表页
         */
        const val FRIEND_LIST_PAGE = 10

        /**
         * 排行页
         */
        const val RANKING_LIST_PAGE = 11

        /**
         * 每日挑战
         */
        const val DAILY_CHALLENGE_PAGE = 12

        /**
         * 国际象棋对战页
         */
        const val CHESS_BATTLE_PAGE = 101

        /**
         * 国际象棋练习页
         */
        const val CHESS_PRACTICE_PAGE = 102

        /**
         * 国际象棋比赛页
         */
        const val CHESS_CONTEST_PAGE = 103

        /**
         * 国际象棋谜题页
         */
        const val CHESS_PUZZLE_PAGE = 104

        /**
         * 国际象棋战绩页
         */
        const val CHESS_RECORD_PAGE = 105

        /**
         * 国际象棋瑞士制比赛页
         */
        const val CHESS_SWISS_CONTEST_PAGE = 106

        /**
         * 国际象棋人机对战页
         */
        const val CHESS_AI_BATTLE_PAGE = 107

        /**
         * 象棋对战页
         */
        const val XIANGQI_BATTLE_PAGE = 201

        /**
         * 象棋课程页
         */
        const val XIANGQI_COURSE_PAGE = 202

        /**
         * 象棋儿童入口页
         */
        const val XIANGQI_CHILD_ENTRANCE_PAGE = 203

        /**
         * 象棋绝杀页
         */
        const val XIANGQI_CHECKMATE_PAGE = 204

        /**
         * 象棋揭棋对战页
         */
        const val XIANGQI_JIE_BATTLE_PAGE = 205

        /**
         * 象棋谜题页
         */
        const val XIANGQI_PUZZLE_PAGE = 206

        /**
         * 象棋战绩页
         */
        const val XIANGQI_RECORD_PAGE = 207

        /**
         * 象棋人机对战页
         */
        const val XIANGQI_AI_BATTLE_PAGE = 208

        /**
         * 围棋对战页
         */
        const val GO_BATTLE_PAGE = 301

        /**
         * 围棋放对页
         */
        const val GO_PK_PAGE = 302

        /**
         * 围棋比赛页
         */
        const val GO_CONTEST_PAGE = 303

        /**
         * 围棋人机对战页
         */
        const val GO_AI_PAGE = 304

        /**
         * 围棋定段赛页
         */
        const val GO_PLACEMENT_MATCHES_PAGE = 305

        /**
         * 围棋专项练习页
         */
        const val GO_SPECIAL_PRACTICE_PAGE = 306

        /**
         * 动画课程页
         */
        const val ANIMATION_COURSE_PAGE = 307

        /**
         * 围棋战绩页
         */
        const val GO_RECORD_PAGE = 308

        /**
         * 围棋谜题页
         */
        const val GO_PUZZLE = 309

        /**
         * 围棋残局挑战界面
         */
        const val GO_ENDING_GAME_PAGE = 310

        /**
         * 设置页面 用户中心
         */
        const val SETTING_USER_CENTER = "setting_user_center"
        /**
         * 联系我们
         */
        const val SETTING_CONTACT_US = "setting_contact_us"
        /**
         * 关于我们
         */
        const val SETTING_ABOUT_US = "setting_about_us"
        /**
         * 系统设置
         */
        const val SETTING_SYSTEM_SETTINGS = "setting_system_settings"
    }

    /**
     * 跳转每日挑战页，优先级：web
     * id:对弈卡片的面点编号
     * index:不为空时表示翻面，打开 chess/gaming
     */
    fun startDailyChallengeWebPage(id: String, index: Int?, isReview: Boolean = false)

    /**
     * The default is evaluated on every call that omits curChess, so such a call asks
     * FunctionManager for the chess type at that moment. Passing curChess explicitly avoids
     * touching FunctionManager.
     */
    fun startFriendBattleWebPage(gameId: String, curChess: String = FunctionManager.getInstance().curChess())

    /**
     * This uses the same call-time default as startFriendBattleWebPage, so omitting curChess
     * throws if FunctionManager is unset.
     */
    fun startHomePage(curChess: String = FunctionManager.getInstance().curChess())

    /**
     * 跳转登录页
     */
    fun startLoginActivity()
    /**
     * Unlike startLoginActivity, this needs the caller's Activity and a requestCode, the pair used
     * to match a returned result to its request.
     */
    fun startLoginActivityForResult(activity: Activity, requestCode: Int)

    /**
     * 跳转WebView 页面 参数：
     * url:页面地址
     * title:标题 会与接口下发的标题融合
     * showShare:是否显示分享按钮 会与接口下发数据融合
     * orientation:方向 ActivityInfo.SCREEN_ORIENTATION_PORTRAIT 竖屏方式显示；ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE 以横屏方式显示；
     */
    fun startWebviewActivity(url: String, title: String? = null, isShowShare: Boolean = false, isShowToolbar: Boolean = false, orientation: Int = ActivityInfo.SCREEN_ORIENTATION_USER)
    /**
     * requestCode follows the defaulted parameters and has no default itself, so a Kotlin caller
     * skipping any default must name it, e.g. startWebviewActivityForResult(act, url, requestCode
     * = 7).
     */
    fun startWebviewActivityForResult(activity: Activity, url: String, title: String? = null, isShowShare: Boolean = false, isShowToolbar: Boolean = false, orientation: Int = ActivityInfo.SCREEN_ORIENTATION_USER, requestCode: Int)

    /**
     * 跳转反馈页
     */
    fun startFeedbackActivity()

    /**
     * Opens settings on the item chosen by a SETTING_* key, and with no argument it uses
     * SETTING_USER_CENTER.
     */
    fun startSettingActivity(item: String = SETTING_USER_CENTER)

    fun startPurchaseGoodsDialogActivity(isCoinRules :Boolean = true)

    /**
     * 跳转国际象棋页
     */
    fun startChessPage(pageCode: Int)

    /**
     * This is the Go counterpart of startChessPage, and the Go codes in the companion run from 301
     * to 310.
     */
    fun startGoPage(pageCode: Int)

    /**
     * This is the xiangqi counterpart, and the xiangqi codes run from 201 to 208.
     */
    fun startXiangqiPage(pageCode: Int)

    /**
     * This overloads the course form below. startVideoActivity(url, "Title") binds "Title" to
     * courseLessonId there, because here the second positional slot is the Boolean isDialog, so
     * pass this form's title by name.
     */
    fun startVideoActivity(videoUrl: String, isDialog: Boolean = false, title: String = "")

    /**
     * This overload is chosen whenever the second argument is a String, and isDialog and title
     * default as in the URL form.
     */
    fun startVideoActivity(courseId: String, courseLessonId: String, isDialog: Boolean = false, title: String = "")

    fun startVipPage(isFromWeb: Boolean = false)

    /**
     * 跳转业务中心页
     */
    fun startCommonHomeActivity(context: Context, fromWhere: String)

    /**
     * 跳转游戏页面
     * @param id 编号
     * @param curChess 棋种
     * @param jumpType 跳转类型，游戏页、AI对战页面等使用不同参数打开
     */
    fun startGamingPage(id: String, curChess:String = SquareUtils.curChess, jumpType: Int = 0, isPuzzle: Boolean = false,
                        userColor: String? = null, nonKingBattle: Boolean = false,jieqiBattle: Boolean = false,
                        from:String? = null,otherParams:Map<String,String> = mutableMapOf())
    /**
     * 跳转页面
     * pageCode：页面code，见上方常量
     * deeplinkUrl：用于补充各个activity页面的跳转逻辑参数（例如详细的棋种页等）
     * onInterrupt 页面是否自定义拦截跳转后续逻辑
     **/
    fun startPageWithCode(pageCode: Int, deeplinkUrl:String? = null, onInterrupt:()-> Unit = {})
}
