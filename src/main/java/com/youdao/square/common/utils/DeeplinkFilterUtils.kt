/*
 * Routes deeplink URIs beginning with "ydsquare" to app screens, web pages or mini programs. The
 * string `filter` checks the prefix, parses the link and passes it to `filterWithPageType`, which
 * branches on `pageType`. Page type 0 goes on to the `pageCode` filter, which maps numeric codes
 * to `JumpManager` calls and falls back to the home activity. `getDeeplinkUrl` separately rewrites
 * an encoded push URL into a form these filters can route. The object keeps no state apart from
 * its log tag.
 */
package com.youdao.square.common.utils

import android.net.Uri
import com.youdao.commoninfo.Env
import com.youdao.square.base.commoninterface.FunctionManager
import com.youdao.square.base.utils.NetUtils
import com.youdao.square.business.constant.BusinessHttpConsts
import com.youdao.square.chess.constant.ChessHttpConsts
import com.youdao.square.common.constant.Consts
import com.youdao.square.common.router.JumpManager
import com.youdao.square.go.constant.GoHttpConsts
import com.youdao.square.xiangqi.constant.XiangQiHttpConsts
import com.youdao.tools.Logcat
import java.net.URLDecoder

object DeeplinkFilterUtils {

    private const val TAG = "DeeplinkFilterUtils"

    /**
     * A missing or non-numeric `pageType` counts as 0. Any value other than 0, 1 or 2 does
     * nothing, and only type 0 passes `onInterrupt` on.
     */
    fun filterWithPageType(uri: Uri, onInterrupt: () -> Unit) {
        // pageType：0 APP页面，1 H5页面，2 小程序页面
        val pageType = uri.getQueryParameter("pageType")?.toIntOrNull() ?: 0
        val redirectUrl = uri.getQueryParameter("redirectUrl")

        when (pageType) {
            0 -> {
                Logcat.d(TAG, "APP页面： $uri")
                filter(uri, onInterrupt)
            }
            // Type 1 opens a web view only when `redirectUrl` is present; without it the link is
            // silently ignored.
            1 -> {
                redirectUrl?.apply {
                    Logcat.d(TAG, "H5页面： $this")
                    JumpManager.startWebviewActivity(this, null, true, 1)
                }
            }
            2 -> {
                Logcat.d(TAG, "小程序页面： $uri")
                // `appId`, `redirectUrl` and `backupUrl` are read here and passed to `openMiniapp`
                // even when they are null.
                val appId = uri.getQueryParameter("appId")
                val backupUrl = uri.getQueryParameter("backupUrl")
                FunctionManager.getInstance()
                    .openMiniapp(Env.context(), appId, redirectUrl, backupUrl)
            }
        }
    }

    /**
     * A missing or non-numeric `pageCode` becomes -1 and reaches the else branch, so home opens
     * with -1. Unlisted codes such as 7, 13 or 203 also go home, carrying their own code.
     */
    fun filter(uri: Uri, onInterrupt: () -> Unit) {
        // pageCode：1-12 通用页面，1xx 国际象棋，2xx 象棋，3xx 围棋
        when (val pageCode = uri.getQueryParameter("pageCode")?.toIntOrNull() ?: -1) {
            1 -> JumpManager.startSettingsActivity("setting_user_center", onInterrupt)
            2 -> JumpManager.startSettingsActivity("setting_system_settings", onInterrupt)
            3 -> JumpManager.startFriendBattlePage(onInterrupt)
            // The room page opens when at least one of `roomId` and `roomNum` is present, and an
            // empty string replaces the missing one. With both absent, nothing opens and
            // `onInterrupt` is not passed anywhere.
            4 -> uri.getQueryParameter("roomId").run {
                val roomNum = uri.getQueryParameter("roomNum")
                if (this != null || roomNum != null) {
                    JumpManager.startFriendBattleRoomPage(this ?: "", roomNum ?: "", onInterrupt)
                }
            }
            5 -> JumpManager.startWebviewActivity(BusinessHttpConsts.SQUARE_ACTIVITIES_PAGE)
            6 -> JumpManager.startMyShopActivity(onInterrupt)
            8 -> JumpManager.startVipPage()
            9 -> JumpManager.startFriendMsgListActivity(onInterrupt)  // 好友聊天
            10 -> JumpManager.startFriendListActivity(onInterrupt)

            11 -> JumpManager.startRankingListActivity(onInterrupt)
            12 -> JumpManager.startDailyChallengeActivity(onInterrupt)

            101 -> JumpManager.startChessBattleActivity(onInterrupt = onInterrupt)
            102 -> JumpManager.startWebviewActivity(ChessHttpConsts.SQUARE_TO_CHESS_PRACTICE)
            103 -> JumpManager.startWebviewActivity(ChessHttpConsts.CHESS_CONTEST_PAGE)
            104 -> JumpManager.startWebviewActivity(ChessHttpConsts.SQUARE_TO_CHESS_PUZZLE)
            105 -> JumpManager.startRecordPage("chess", uri, onInterrupt)
            106 -> JumpManager.startWebviewActivity(ChessHttpConsts.CHESS_SWISS_CONTEST_PAGE)      // 瑞士轮
            107 -> JumpManager.startWebviewActivity(ChessHttpConsts.AI_BATTLE_PAGE)

            // Codes 205 and 201 call the same method. They differ only in the leading `true`
            // argument.
            205 -> JumpManager.startXiangqiBattleActivity(true, onInterrupt = onInterrupt)
            201 -> JumpManager.startXiangqiBattleActivity(onInterrupt = onInterrupt)
            202 -> JumpManager.startXiangQiCourseActivity(onInterrupt = onInterrupt)
            204 -> JumpManager.startXiangQiCheckmateActivity(onInterrupt = onInterrupt)
            207 -> JumpManager.startRecordPage("xiangqi", uri, onInterrupt)
            206 -> JumpManager.startWebviewActivity(XiangQiHttpConsts.XIANGQI_PUZZLE_PAGE)
            208 -> JumpManager.startWebviewActivity(XiangQiHttpConsts.AI_BATTLE)

            301 -> { // 对弈
                // These Go pages fill the URL template with the format argument "home". The other
                // Go web pages use their constants unchanged.
                val url = String.format(GoHttpConsts.GO_BATTLE_PAGE, "home")
                JumpManager.startWebviewActivity(url)
            }
            302 -> {      // 达人战
                val url = String.format(GoHttpConsts.GO_PK_PAGE, "home")
                JumpManager.startWebviewActivity(url)
            }
            303 -> JumpManager.startWebviewActivity(GoHttpConsts.GO_CONTEST_PAGE)
            304 -> {     // 人机
                val url = String.format(GoHttpConsts.GO_AI_PAGE, "home")
                JumpManager.startWebviewActivity(url)
            }
            305 -> JumpManager.startWebviewActivity(GoHttpConsts.GO_PLACEMENT_MATCHES_PAGE)       // 定段赛
            306 -> JumpManager.startSpecialPracticeActivity(onInterrupt = onInterrupt)     // 专项训练
            307 -> JumpManager.startAnimationCourseActivity(onInterrupt = onInterrupt)      // 名局动画
            308 -> JumpManager.startRecordPage("wq", uri, onInterrupt)        // 记录
            309 -> JumpManager.startWebviewActivity(GoHttpConsts.GO_PUZZLE)      // 围棋死活题
            310 -> JumpManager.startEndingGamePage(onInterrupt)  // 续下功能入口

            else -> JumpManager.startHomeActivity(pageCode = pageCode)
        }
    }

    /**
     * The method returns silently unless the text starts with "ydsquare". By default `onInterrupt`
     * does nothing. Any exception thrown while parsing or routing is caught and printed, so it
     * does not reach the caller.
     */
    fun filter(url: String, onInterrupt: () -> Unit = {}) {
        if (!url.startsWith("ydsquare")) return

        try {
            val uri: Uri? = Uri.parse(url) ?: Uri.parse(Consts.DEFAULT_PUSH_URI)
            uri?.apply {
                filterWithPageType(this, onInterrupt)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun getDeeplinkUrl(pushUrl: String): String {
        // The push URL arrives percent-encoded and is decoded as UTF-8 before parsing.
        val parseUrl = URLDecoder.decode(pushUrl, "UTF-8") ?: Consts.DEFAULT_PUSH_URI
        val uri = Uri.parse(parseUrl)
        val pageType = uri.getInt("pageType", 0)

        // Page types 1 and 2 are returned as decoded, because `filterWithPageType` reads their own
        // parameters.
        return when (pageType) {
            1 -> uri.toString()
            2 -> uri.toString()
            else -> {
                val realUrl = uri.getString("redirectUrl") ?: return uri.buildUpon().appendQueryParameter("pageType", "0").toString()
                // Every other parameter, including `pageType`, is carried into
                // `NetUtils.formatGetUrl`, with `redirectUrl` as the base.
                val paramsMap = mutableMapOf<String, String?>()
                uri.queryParameterNames.forEach {
                    if (it != "redirectUrl") {
                        paramsMap[it] = uri.getQueryParameter(it)
                    }
                }
                NetUtils.formatGetUrl(realUrl, paramsMap)
            }
        }
    }

    /**
     * Returns the default when the key is absent or its value is not an integer.
     */
    private fun Uri.getInt(key: String, defaultValue: Int) = getQueryParameter(key)?.toIntOrNull()
        ?: defaultValue

    private fun Uri.getString(key: String) = getQueryParameter(key)
}
