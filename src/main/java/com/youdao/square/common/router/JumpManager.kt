/*
 * Routes the app to its screens: each public method builds an ARouter Postcard for a fixed route
 * path, attaches intent extras, and launches it through one of the two private
 * navigationWithCheckLogin extensions, or builds a web page URL and hands it to
 * startWebviewActivity. Every ARouter jump passes the one shared loginNavigationCallback as its
 * navigation callback, after setOnInterrupt is called on it with the caller's onInterrupt handler.
 * Game-specific methods pick a route or URL template from a current-game string, where "wq" and
 * "chess" are matched by name and most other values fall through to the xiangqi branch.
 * startDevModeActivity and the isBbkChannel branch of startPrivacyPage start activities with plain
 * Intents instead.
 */
package com.youdao.square.common.router

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.youdao.commoninfo.Env
import com.youdao.square.activity.DevModeActivity
import com.youdao.square.base.commoninterface.FunctionManager
import com.youdao.square.base.utils.NetUtils
import com.youdao.square.base.utils.SquareUtils
import com.youdao.square.business.constant.BusinessHttpConsts
import com.youdao.square.chess.constant.ChessHttpConsts
import com.youdao.square.common.constant.IntentConsts
import com.youdao.square.common.util.Utils
import com.youdao.square.go.constant.GoHttpConsts
import com.youdao.square.vip.constant.VipHttpConsts
import com.youdao.square.xiangqi.constant.XiangQiHttpConsts

object JumpManager {

    /**
     * One callback instance serves every navigation made from this object. Each extension below
     * calls setOnInterrupt on it first, then passes the result to ARouter as the navigation
     * callback.
     */
    private val loginNavigationCallback = LoginNavigationCallback()

    /**
     * This is the plain launch path. The context defaults to null and is forwarded unchanged to
     * Postcard.navigation. The result of navigation is returned as is.
     */
    private fun Postcard.navigationWithCheckLogin(
        context: Context? = null,
        onInterrupt: () -> Unit = JumpManagerNavigationWithCheckLoginClosure
    ): Any? = navigation(context, loginNavigationCallback.setOnInterrupt(onInterrupt))

    /**
     * This variant is for results: ARouter starts the target from the given activity with
     * requestCode, so the result comes back to that activity's onActivityResult. This overload has
     * no null-context form, because an Activity is needed to receive the result.
     */
    private fun Postcard.navigationWithCheckLogin(
        activity: Activity,
        requestCode: Int,
        onInterrupt: () -> Unit = JumpManagerNavigationWithCheckLoginNoOpOnInterruptClosure
    ): Any = navigation(activity, requestCode, loginNavigationCallback.setOnInterrupt(onInterrupt))

    /**
     * The defaults are evaluated on each call, so curChess reads FunctionManager's current game at
     * call time. A pageCode of -1 is the value used across this object when no page code is given.
     */
    fun startRootActivity(
        curChess: String = FunctionManager.getInstance().curChess(),
        pageCode: Int = -1,
        deeplinkUrl: String? = null
    ) {
        // NEW_TASK together with CLEAR_TASK removes the existing task's activities, so the splash
        // screen starts as the root of a fresh task. The game, page code and deeplink are carried
        // to it as extras.
        ARouter.getInstance()
            .build("/square/activity/SplashActivity")
            .withInt("intent_page_code_key", pageCode)
            .withString("intent_cur_chess_key", curChess)
            .withString("intent_deeplink_url_key", deeplinkUrl)
            .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            .navigationWithCheckLogin()
    }

    /**
     * The route depends on Utils.isBbkChannel. When it is true, the URL goes to an external
     * ACTION_VIEW handler, and title and orientation are ignored. Otherwise the URL opens in the
     * in-app webview with the toolbar shown.
     */
    fun startPrivacyPage(context: Context?, title: String, url: String, orientation: Int) {
        if (Utils.isBbkChannel()) {
            // With a null context the bbk branch does nothing at all, and it does not fall back to
            // the webview.
            if (context != null) {
                // Uri.parse accepts any string, so failures show up at startActivity, for example
                // when no app handles the URL. The exception is printed and the call returns
                // quietly.
                try {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    context.startActivity(intent)
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
        } else {
            startWebviewActivity(url = url, title = title, isShowToolbar = true, orientation = orientation)
        }
    }

    /**
     * The isShowToolbar flag does two jobs: it picks between the toolbar and fullscreen webview
     * routes, and it is also sent as the web_show_toolbar extra. A null title is passed through as
     * a null extra.
     */
    fun startWebviewActivity(
        url: String,
        title: String? = null,
        isShowToolbar: Boolean = false,
        orientation: Int = 2
    ) {
        ARouter.getInstance()
            .build(
                if (isShowToolbar)
                    "/webview/activity/ToolbarWebviewActivity"
                else
                    "/webview/activity/FullscreenWebviewActivity"
            )
            .withString("web_url", url)
            .withString("web_title", title)
            .withBoolean("web_show_toolbar", isShowToolbar)
            .withInt("web_orientation", orientation)
            .navigationWithCheckLogin()
    }

    /**
     * This builds the same postcard as startWebviewActivity. The only difference is the final
     * call, which uses the activity/requestCode extension so the webview's result is delivered
     * back to the given activity.
     */
    fun startWebviewActivityForResult(
        activity: Activity,
        url: String, title: String? = null,
        isShowToolbar: Boolean = false,
        orientation: Int = 2,
        requestCode: Int
    ) {
        ARouter.getInstance()
            .build(
                if (isShowToolbar)
                    "/webview/activity/ToolbarWebviewActivity"
                else
                    "/webview/activity/FullscreenWebviewActivity"
            )
            .withString("web_url", url)
            .withString("web_title", title)
            .withBoolean("web_show_toolbar", isShowToolbar)
            .withInt("web_orientation", orientation)
            .navigationWithCheckLogin(activity, requestCode)
    }

    /**
     * The login screen is opened through the same callback-wrapped navigation as every other route
     * here.
     */
    fun startLoginActivity() {
        ARouter.getInstance()
            .build("/square/activity/login/LoginActivity")
            .navigationWithCheckLogin()
    }

    /**
     * The outcome of the login screen is returned to the given activity under requestCode.
     */
    fun startLoginActivityForResult(activity: Activity, requestCode: Int) {
        ARouter.getInstance()
            .build("/square/activity/login/LoginActivity")
            .navigationWithCheckLogin(activity, requestCode)
    }

    /**
     * The item extra tells the settings screen which entry to select. The default
     * "setting_user_center" is used when no item is given.
     */
    fun startSettingsActivity(
        item: String = "setting_user_center",
        onInterrupt: () -> Unit = JumpManagerStartSettingsActivityClosure
    ) {
        ARouter.getInstance()
            .build("/square/activity/SettingsActivity")
            .withString(IntentConsts.SETTING_SELECT_ITEM, item)
            .navigationWithCheckLogin(null, onInterrupt)
    }

    /**
     * withTransition(0, 0) requests no enter or exit animation resources. fromWhere is stored
     * under IntentConsts.SELECT_FROM_WHERE for the destination.
     */
    fun startCommonHomeActivity(
        context: Context?,
        fromWhere: String,
        onInterrupt: () -> Unit = JumpManagerStartCommonHomeActivityClosure
    ) {
        ARouter.getInstance()
            .build("/square/activity/CommonHomeActivity")
            .withTransition(0, 0)
            .withString(IntentConsts.SELECT_FROM_WHERE, fromWhere)
            .run {
                // Both branches call the same extension; only the context argument differs, null
                // or the given context.
                if (context == null) {
                    navigationWithCheckLogin(null, onInterrupt)
                } else {
                    navigationWithCheckLogin(context, onInterrupt)
                }
            }
    }

    /**
     * This dispatches on curChess: "wq" goes to the Go home screen and "chess" to the Chess home
     * screen. Any other string, including an empty one, goes to the Xiangqi home screen. All four
     * arguments are forwarded unchanged.
     */
    fun startHomeActivity(
        context: Context? = null,
        curChess: String = FunctionManager.getInstance().curChess(),
        pageCode: Int = -1,
        deeplinkUrl: String? = null,
        onInterrupt: () -> Unit = JumpManagerStartHomeActivityClosure
    ) {
        // For example, curChess "chess" with pageCode 3 ends in startChessHomeActivity(context, 3,
        // deeplinkUrl, onInterrupt).
        when (curChess) {
            "wq"    -> startGoHomeActivity(context, pageCode, deeplinkUrl, onInterrupt)
            "chess" -> startChessHomeActivity(context, pageCode, deeplinkUrl, onInterrupt)
            else    -> startXiangqiHomeActivity(context, pageCode, deeplinkUrl, onInterrupt)
        }
    }

    fun startGoHomeActivity(
        context: Context? = null,
        pageCode: Int = -1,
        deeplinkUrl: String? = null,
        onInterrupt: () -> Unit = JumpManagerStartGoHomeActivityClosure
    ) {
        // These extras use the same keys as startRootActivity, so a page code or deeplink received
        // by the splash screen can be forwarded here unchanged.
        ARouter.getInstance()
            .build("/go/activity/GoHomeActivity")
            .withInt("intent_page_code_key", pageCode)
            .withString("intent_deeplink_url_key", deeplinkUrl)
            .navigationWithCheckLogin(context, onInterrupt)
    }

    fun startSpecialPracticeActivity(
        context: Context? = null,
        onInterrupt: () -> Unit = JumpManagerStartSpecialPracticeActivityClosure
    ) {
        ARouter.getInstance()
            .build("/go/activity/SpecialPracticeActivity")
            .navigationWithCheckLogin(context, onInterrupt)
    }

    fun startChessHomeActivity(
        context: Context? = null,
        pageCode: Int = -1,
        deeplinkUrl: String? = null,
        onInterrupt: () -> Unit = JumpManagerStartChessHomeActivityClosure
    ) {
        // Unlike the Go and Xiangqi home routes, the Chess home route also requests a zero
        // enter/exit transition.
        ARouter.getInstance()
            .build("/chess/activity/ChessHomeActivity")
            .withTransition(0, 0)
            .withInt("intent_page_code_key", pageCode)
            .withString("intent_deeplink_url_key", deeplinkUrl)
            .navigationWithCheckLogin(context, onInterrupt)
    }

    fun startChessBattleActivity(
        context: Context? = null,
        onInterrupt: () -> Unit = JumpManagerStartChessBattleActivityClosure
    ) {
        ARouter.getInstance()
            .build("/chess/activity/ChessBattleActivity")
            .navigationWithCheckLogin(context, onInterrupt)
    }

    fun startXiangqiHomeActivity(
        context: Context? = null,
        pageCode: Int = -1,
        deeplinkUrl: String? = null,
        onInterrupt: () -> Unit = JumpManagerStartXiangqiHomeActivityClosure
    ) {
        ARouter.getInstance()
            .build("/xiangqi/activity/XiangQiHomeActivity")
            .withInt("intent_page_code_key", pageCode)
            .withString("intent_deeplink_url_key", deeplinkUrl)
            .navigationWithCheckLogin(context, onInterrupt)
    }

    /**
     * isJie is passed through under IS_JIE_KEY. Its default of false is taken when callers omit
     * it.
     */
    fun startXiangqiBattleActivity(
        isJie: Boolean = false,
        context: Context? = null,
        onInterrupt: () -> Unit = JumpManagerStartXiangqiBattleActivityClosure
    ) {
        ARouter.getInstance()
            .build("/xiangqi/activity/XiangQiBattleActivity")
            .withBoolean("IS_JIE_KEY", isJie)
            .navigationWithCheckLogin(context, onInterrupt)
    }

    fun startXiangQiCourseActivity(
        context: Context? = null,
        onInterrupt: () -> Unit = JumpManagerStartXiangQiCourseActivityClosure
    ) {
        ARouter.getInstance()
            .build("/xiangqi/activity/XiangQiCourseActivity")
            .navigationWithCheckLogin(context, onInterrupt)
    }

    fun startXiangQiCheckmateActivity(
        context: Context? = null,
        onInterrupt: () -> Unit = JumpManagerStartXiangQiCheckmateActivityClosure
    ) {
        ARouter.getInstance()
            .build("/xiangqi/activity/CheckmateActivity")
            .navigationWithCheckLogin(context, onInterrupt)
    }

    /**
     * 开发者模式 (opened by the Flutter pages without the password the settings ask for)
     */
    fun startDevModeActivity() {
        // The Intent is built from Env.context(), which may not be an Activity.
        // FLAG_ACTIVITY_NEW_TASK is added because Android needs it to start an activity from a
        // non-Activity context.
        val context = Env.context()
        context.startActivity(Intent(context, DevModeActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    fun startFeedbackActivity(onInterrupt: () -> Unit = JumpManagerStartFeedbackActivityClosure) {
        ARouter.getInstance()
            .build("/square/activity/FeedbackActivity")
            .navigationWithCheckLogin(null, onInterrupt)
    }

    /**
     * isCoinRules is sent as purchase_goods_is_rule. Navigation is given a null context, like the
     * other dialog-style routes below.
     */
    fun startPurchaseGoodsDialogActivity(
        isCoinRules: Boolean,
        onInterrupt: () -> Unit = JumpManagerStartPurchaseGoodsDialogActivityClosure
    ) {
        ARouter.getInstance()
            .build("/mall/activity/PurchaseGoodsDialogActivity")
            .withBoolean("purchase_goods_is_rule", isCoinRules)
            .navigationWithCheckLogin(null, onInterrupt)
    }

    fun startFriendBattlePage(onInterrupt: () -> Unit = JumpManagerStartFriendBattlePageClosure) {
        ARouter.getInstance()
            .build("/business/activity/FriendBattleActivity")
            .navigationWithCheckLogin(null, onInterrupt)
    }

    fun startFriendBattleRoomPage(
        roomId: String,
        roomNum: String,
        onInterrupt: () -> Unit = JumpManagerStartFriendBattleRoomPageClosure
    ) {
        // Both the room id and the room number are sent to the room screen as separate string
        // extras.
        ARouter.getInstance()
            .build("/business/activity/FriendRoomActivity")
            .withString("room_id_key", roomId)
            .withString("room_num_key", roomNum)
            .navigationWithCheckLogin(null, onInterrupt)
    }

    /**
     * From here on, several methods have no default onInterrupt, so every caller must supply a
     * handler.
     */
    fun startMyShopActivity(onInterrupt: () -> Unit) {
        ARouter.getInstance()
            .build("/mall/activity/MyShopActivity")
            .navigationWithCheckLogin(null, onInterrupt)
    }

    fun startAnimationCourseActivity(onInterrupt: () -> Unit) {
        ARouter.getInstance()
            .build("/vip/activity/AnimationCourseActivity")
            .navigationWithCheckLogin(null, onInterrupt)
    }

    fun startVipPage() {
        // VIP_PAGE is used as a format template, and its single placeholder is filled with the
        // string "false".
        val url = String.format(VipHttpConsts.VIP_PAGE, "false")
        startWebviewActivity(url, isShowToolbar = false)
    }

    fun startFriendListActivity(onInterrupt: () -> Unit) {
        ARouter.getInstance()
            .build("/business/dialog/FriendListActivity")
            .navigationWithCheckLogin(null, onInterrupt)
    }

    fun startFriendMsgListActivity(onInterrupt: () -> Unit) {
        ARouter.getInstance()
            .build("/business/dialog/FriendMsgListActivity")
            .navigationWithCheckLogin(null, onInterrupt)
    }

    fun startRankingListActivity(onInterrupt: () -> Unit) {
        ARouter.getInstance()
            .build("/business/dialog/RankingListActivity")
            .navigationWithCheckLogin(null, onInterrupt)
    }

    fun startDailyChallengeActivity(onInterrupt: () -> Unit) {
        ARouter.getInstance()
            .build("/business/activity/DailyChallengeActivity")
            .navigationWithCheckLogin(null, onInterrupt)
    }

    /**
     * The route is chosen from curChess in the same way as startHomeActivity. Two query parameters
     * are copied from the uri under the same key names. Uri.getQueryParameter yields null for an
     * absent key, so the corresponding extra is then null.
     */
    fun startRecordPage(curChess: String, uri: Uri, onInterrupt: () -> Unit) {
        ARouter.getInstance()
            .build(
                when (curChess) {
                    "wq"    -> "/go/activity/GoRecordActivity"
                    "chess" -> "/chess/activity/ChessRecordActivity"
                    else    -> "/xiangqi/activity/XiangQiRecordActivity"
                }
            )
            .withString("intent_record_tab_key", uri.getQueryParameter("intent_record_tab_key"))
            .withString("intent_user_id_key", uri.getQueryParameter("intent_user_id_key"))
            .navigationWithCheckLogin(null, onInterrupt)
    }

    fun startEndingGamePage(onInterrupt: () -> Unit) {
        ARouter.getInstance()
            .build("/go/activity/EndingGameActivity")
            .navigationWithCheckLogin(null, onInterrupt)
    }

    /**
     * The gameId is formatted into the friend-battle template for the chosen game; any curChess
     * other than "wq" or "chess" uses the Xiangqi template. The page then opens fullscreen,
     * without a toolbar.
     */
    fun startFriendBattleWebPage(gameId: String, curChess: String = FunctionManager.getInstance().curChess()) {
        val url = when (curChess) {
            "wq"    -> String.format(GoHttpConsts.GO_FRIEND_BATTLE_PAGE, gameId)
            "chess" -> String.format(ChessHttpConsts.CHESS_FRIEND_BATTLE_PAGE, gameId)
            else    -> String.format(XiangQiHttpConsts.XIANGQI_FRIEND_BATTLE_PAGE, gameId)
        }
        startWebviewActivity(url, isShowToolbar = false)
    }

    fun showPersonalHomePageDialog(
        userId: String,
        onInterrupt: () -> Unit = JumpManagerShowPersonalHomePageDialogClosure
    ) {
        ARouter.getInstance()
            .build("/business/dialog/PersonalHomePageDialog")
            .withString("intent_user_id_key", userId)
            .navigationWithCheckLogin(null, onInterrupt)
    }

    /**
     * This overload uses the same dialog route as the one above and adds the chess type and a
     * playing flag as extras.
     */
    fun showPersonalHomePageDialog(
        userId: String,
        chessType: String,
        isPlaying: Boolean,
        onInterrupt: () -> Unit = JumpManagerShowPersonalHomePageDialogNoOpOnInterruptClosure
    ) {
        ARouter.getInstance()
            .build("/business/dialog/PersonalHomePageDialog")
            .withString("intent_user_id_key", userId)
            .withString("intent_chess_type_key", chessType)
            .withBoolean("intent_is_playing_key", isPlaying)
            .navigationWithCheckLogin(null, onInterrupt)
    }

    /**
     * isDialog picks between the dialog player route and the full-screen player route. This
     * overload sends a direct video URL.
     */
    fun startVideoActivity(
        videoUrl: String,
        isDialog: Boolean,
        title: String,
        onInterrupt: () -> Unit = JumpManagerStartVideoActivityClosure
    ) {
        ARouter.getInstance()
            .build(if (isDialog) "/player/activity/DialogVideoActivity" else "/player/activity/VideoActivity")
            .withString("intent_video_url_key", videoUrl)
            .withString("intent_video_title_key", title)
            .navigationWithCheckLogin(null, onInterrupt)
    }


    /**
     * This overload uses the same two routes but sends course and lesson ids instead of a URL. It
     * differs from the other overload only by having one more String parameter.
     */
    fun startVideoActivity(
        courseId: String,
        courseLessonId: String,
        isDialog: Boolean,
        title: String,
        onInterrupt: () -> Unit = JumpManagerStartVideoActivityNoOpOnInterruptClosure
    ) {
        ARouter.getInstance()
            .build(if (isDialog) "/player/activity/DialogVideoActivity" else "/player/activity/VideoActivity")
            .withString("intent_course_id_key", courseId)
            .withString("intent_course_lesson_id_key", courseLessonId)
            .withString("intent_video_title_key", title)
            .navigationWithCheckLogin(null, onInterrupt)
    }

    /**
     * A null id aborts the call before any URL is built.
     */
    fun startDailyChallengeWebPage(id: String?, index: Int?, isReview: Boolean) {
        if (id == null) return
        // The base URL is chosen from SquareUtils.getCurChess(), not from FunctionManager, and it
        // is read at call time.
        val baseUrl = when (SquareUtils.getCurChess()) {
            "wq"    -> BusinessHttpConsts.GO_DAILY_CHALLENGE_WEB_PAGE
            "chess" -> BusinessHttpConsts.CHESS_DAILY_CHALLENGE_WEB_PAGE
            else    -> BusinessHttpConsts.XIANGQI_DAILY_CHALLENGE_WEB_PAGE
        }
        // The whole if-expression is appended to the path. With id "42" and isReview false and
        // index 3, this gives base/42?qIdx=3. With isReview true, it gives base/42/review and
        // index is ignored.
        val url = "$baseUrl/$id" + if (isReview) "/review" else "?qIdx=$index"
        startWebviewActivity(url, isShowToolbar = false)
    }

    /**
     * otherParams is the caller's own map and gets modified: "from", plus "puzzleId", "id" or
     * "userColor" depending on the path, are written into it. The default creates a fresh map on
     * each call. All results open fullscreen through startWebviewActivity.
     */
    fun startGamingPage(
        id: String,
        curChess: String = SquareUtils.getCurChess(),
        jumpType: Int = 0,
        isPuzzle: Boolean = false,
        userColor: String? = null,
        nonKingBattle: Boolean = false,
        jieqiBattle: Boolean = false,
        from: String? = null,
        otherParams: MutableMap<String, String?> = mutableMapOf()
    ) {
        // For puzzles, only the exact strings "chess" and "xiangqi" build a URL, and each one uses
        // a different key for the puzzle id.
        val url = if (isPuzzle) {
            when (curChess) {
                "wq" -> ""  // no puzzle page for go

                "chess" -> {
                    // Example: curChess "chess" with id "p1" puts puzzleId=p1 and from into
                    // otherParams, then formats them onto SQUARE_TO_CHESS_PUZZLE.
                    otherParams["puzzleId"] = id
                    otherParams["from"] = from
                    NetUtils.formatGetUrl(ChessHttpConsts.SQUARE_TO_CHESS_PUZZLE, otherParams)
                }

                "xiangqi" -> {
                    otherParams["id"] = id
                    otherParams["from"] = from
                    NetUtils.formatGetUrl(XiangQiHttpConsts.XIANGQI_PUZZLE_PAGE, otherParams)
                }

                else -> ""
            }

        } else {
            // In the non-puzzle path, "gomoku" and "wq" are matched by name. Every other value,
            // "xiangqi" included, takes the Xiangqi branch.
            val baseUrl = when (curChess) {

                "gomoku" -> if (jumpType == 0)
                    // For gomoku, jumpType 0 opens the battle page and any other value opens the
                    // report page.
                    String.format(GoHttpConsts.GOMOKU_BATTLE_PAGE, id) else
                    String.format(GoHttpConsts.GOMOKU_REPORT_PAGE, id)

                "wq" -> when (jumpType) {
                    // For Go, jumpType 1 opens the review page; 0 and every other value open the
                    // gaming page.
                    0 -> String.format(GoHttpConsts.GO_GAMING_PAGE, id)
                    1 -> String.format(GoHttpConsts.GO_REVIEW_PAGE, id)
                    else -> String.format(GoHttpConsts.GO_GAMING_PAGE, id)
                }

                "chess" -> when (jumpType) {
                    // For chess, the template depends only on nonKingBattle, whatever the
                    // jumpType.
                    0 -> {
                        if (nonKingBattle) {
                            String.format(ChessHttpConsts.SQUARE_TO_CHESS_NONCOMPLETE_REVIEW, id)
                        } else {
                            String.format(ChessHttpConsts.SQUARE_TO_CHESS_REVIEW, id)
                        }
                    }
                    1 -> {
                        if (nonKingBattle) {
                            String.format(ChessHttpConsts.SQUARE_TO_CHESS_NONCOMPLETE_REVIEW, id)
                        } else {
                            String.format(ChessHttpConsts.SQUARE_TO_CHESS_REVIEW, id)
                        }
                    }
                    else -> {
                        if (nonKingBattle) {
                            String.format(ChessHttpConsts.SQUARE_TO_CHESS_NONCOMPLETE_REVIEW, id)
                        } else {
                            String.format(ChessHttpConsts.SQUARE_TO_CHESS_REVIEW, id)
                        }
                    }
                }

                else -> when (jumpType) {
                    // For Xiangqi, jumpType 1 selects a review template and any other value
                    // selects a play template. jieqiBattle then chooses the jieqi variant of
                    // either one.
                    0 -> if (jieqiBattle) {
                        String.format(XiangQiHttpConsts.XIANGQI_JIEQI_PLAY_PAGE, id)
                    } else {
                        String.format(XiangQiHttpConsts.XIANGQI_PLAY_PAGE, id)
                    }
                    1 -> if (jieqiBattle) {
                        String.format(XiangQiHttpConsts.XIANGQI_JIE_REVIEW_PAGE, id)
                    } else {
                        String.format(XiangQiHttpConsts.XIANGQI_REVIEW_PAGE, id)
                    }
                    else -> if (jieqiBattle) {
                        String.format(XiangQiHttpConsts.XIANGQI_JIEQI_PLAY_PAGE, id)
                    } else {
                        String.format(XiangQiHttpConsts.XIANGQI_PLAY_PAGE, id)
                    }
                }
            }
            // "from" is added for every non-puzzle URL. For example, xiangqi with jumpType 1 and
            // jieqiBattle true formats XIANGQI_JIE_REVIEW_PAGE with id and then appends from and
            // userColor.
            otherParams["from"] = from
            when (jumpType) {
                0 -> NetUtils.formatGetUrl(baseUrl, otherParams)
                1 -> {
                    // userColor is added only for jumpType 1. Jump types 0 and above 1 carry only
                    // "from" and whatever the caller put in otherParams.
                    otherParams["userColor"] = userColor
                    NetUtils.formatGetUrl(baseUrl, otherParams)
                }
                else -> NetUtils.formatGetUrl(baseUrl, otherParams)
            }
        }
        // Both the puzzle and non-puzzle URLs open fullscreen, with the default orientation.
        startWebviewActivity(url, isShowToolbar = false)
    }

}
