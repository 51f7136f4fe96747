/*
 * Supplies, from one singleton, the app's implementations of the interfaces that shared game and
 * course modules call into. These cover base URLs for the game, mall, course and question-bank
 * servers, page navigation, app-wide functions, sharing, and the course library's URL set and
 * router. Most methods hand their arguments to JumpManager, ARouter, HttpConsts or another app
 * helper; the logic here is mainly translating arguments, such as turning numeric page codes into
 * concrete screens. Two pieces of state are shared: the current board, held in Consts.curChess and
 * saved in the kCurrentBoard preference, and one lazily built video caching proxy reused by every
 * proxy request.
 */
package com.youdao.square.common.component

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.danikula.videocache.HttpProxyCacheServer
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.youdao.commoninfo.info.YDAccountInfoManager
import com.youdao.commoninfo.interfaces.ShareInterface
import com.youdao.router.LiveInfoModel
import com.youdao.router.QiyuClientModel
import com.youdao.sharesdk.YDShare
import com.youdao.sharesdk.model.ShareType
import com.youdao.square.BuildConfig
import com.youdao.square.app.SquareApplication
import com.youdao.square.app.notShowInvitationActivity
import com.youdao.square.base.commoninterface.BaseUrlInterface
import com.youdao.square.base.commoninterface.FunctionInterface
import com.youdao.square.base.commoninterface.FunctionManager
import com.youdao.square.base.commoninterface.JumpRouter
import com.youdao.square.base.utils.FlutterPreferenceUtil
import com.youdao.square.base.utils.ShareUtils
import com.youdao.square.base.utils.SquareDevUtils
import com.youdao.square.base.utils.SquareUtils
import com.youdao.square.business.dialog.ShareViewDialog
import com.youdao.square.chess.constant.ChessHttpConsts
import com.youdao.square.common.constant.Consts
import com.youdao.square.common.constant.HttpConsts
import com.youdao.square.common.other.qiyu.QiYuClient
import com.youdao.square.common.router.JumpManager
import com.youdao.square.common.utils.BackgroundMusic
import com.youdao.square.common.utils.DeeplinkFilterUtils
import com.youdao.square.course.player.activity.OfflinePlayerActivity
import com.youdao.square.dialog.BindingPhoneDialog
import com.youdao.square.dialog.HalfLoginDialog
import com.youdao.square.go.constant.GoHttpConsts
import com.youdao.square.mall.dialog.PreviewGoodsDialog
import com.youdao.square.mall.net.MallHttpManager
import com.youdao.square.ui.Toaster
import com.youdao.square.userinfo.UserInfo
import com.youdao.square.vip.constant.VipHttpConsts
import com.youdao.square.xiangqi.constant.XiangQiHttpConsts
import com.youdao.tools.Logcat
import com.youdao.tools.PreferenceUtil
import com.youdao.ydaccount.login.YDLoginManager
import com.youdao.ydliveplayer.manager.YDLiveManager

/**
 * Each implementation is a public property holding an anonymous object, created when Interface is
 * first accessed; only the caching proxy waits until its own first use.
 */
object Interface {

    /**
     * Builds the video cache proxy with the library's default builder settings, bound to whatever
     * Consts.application holds at that moment; only the lazy property below calls it.
     */
    private fun createProxyServer(): HttpProxyCacheServer {
        return HttpProxyCacheServer.Builder(Consts.application)
            .build()
    }

    /**
     * Created on the first call to getProxyServer or getProxyUrl and reused afterwards, so every
     * caller gets and routes through the same proxy instance; Consts.application has to be set
     * before that first call.
     */
    private val proxyServer: HttpProxyCacheServer by lazy { createProxyServer() }

    /**
     * Base URL lookup for the game, mall, course and question-bank modules; each getter returns a
     * fixed HttpConsts value on every call, with no caching or runtime choice made here.
     */
    val baseUrlInterfase = object : BaseUrlInterface {
        override fun getGoBaseUrl(): String {
            return HttpConsts.SQUARE_BASE_URL
        }

        // The Go server's API lives on the hall server beside its game pages.
        override fun getGoServerUrl(): String {
            return HttpConsts.SQUARE_BASE_URL
        }

        override fun getXiangQiServerBaseUrl(): String {
            return HttpConsts.SQUARE_XIANGQI_SERVER_URL
        }

        override fun getXiangQiWebBaseUrl(): String {
            return HttpConsts.SQUARE_XIANGQI_WEB_URL
        }

        override fun getChessServerUrl(): String {
            return HttpConsts.SQUARE_CHESS_BASE_URL
        }

        override fun getChessWebUrl(): String {
            return HttpConsts.SQUARE_CHESS_WEB_BASE_URL
        }

        override fun getCommonServerUrl(): String {
            return HttpConsts.SQUARE_COMMON_SERVER_URL
        }

        override fun getMallBaseUrl(): String {
            return HttpConsts.SQUARE_MALL_BASE_URL
        }

        override fun getCourseBaseUrl(): String {
            return HttpConsts.SQUARE_COURSE_BASE_URL
        }

        // Returns the same KE_BASE_URL that keCommonBaseUrlInterface below gives for most of its
        // getters, so both interfaces point at one course server.
        override fun getKeBaseUrl(): String {
            return HttpConsts.KE_BASE_URL
        }

        override fun getTikuBaseUrl(): String {
            return HttpConsts.SQUARE_TIKU_BASE_URL
        }
    }


    /**
     * Navigation used by the shared modules: each method turns its arguments into a JumpManager
     * call, an ARouter route or a deep link, and the three page-code methods pick a screen by
     * number.
     */
    val squareJumpRouter = object : JumpRouter {
        // Opens the login screen without waiting for a result; the overload below passes the
        // request code so the caller's activity receives the outcome.
        override fun startLoginActivity() {
            JumpManager.startLoginActivity()
        }

        override fun startLoginActivityForResult(activity: Activity, requestCode: Int) {
            JumpManager.startLoginActivityForResult(activity, requestCode)
        }

        // The board name is passed as the named curChess argument so the home screen can open on
        // that board.
        override fun startHomePage(curChess: String) {
            JumpManager.startHomeActivity(curChess = curChess)
        }

        override fun startCommonHomeActivity(context: Context, fromWhere: String) {
            JumpManager.startCommonHomeActivity(context, fromWhere)
        }

        override fun startSettingActivity(item: String) {
            JumpManager.startSettingsActivity(item)
        }

        override fun startFeedbackActivity() {
            JumpManager.startFeedbackActivity()
        }

        // Background music is paused through FunctionManager before the player opens, so the two
        // don't play at the same time; true is passed as the second argument of changeBgmStatus.
        override fun startVideoActivity(videoUrl: String, isDialog: Boolean, title: String) {
            FunctionManager.getInstance().changeBgmStatus(FunctionInterface.BgmStatus.PAUSE, true)
            JumpManager.startVideoActivity(videoUrl, isDialog, title)
        }

        // Same pause-then-open order as the URL overload, here for a lesson identified by course
        // and lesson ids.
        override fun startVideoActivity(courseId: String, courseLessonId: String, isDialog: Boolean, title: String) {
            FunctionManager.getInstance().changeBgmStatus(FunctionInterface.BgmStatus.PAUSE, true)
            JumpManager.startVideoActivity(courseId, courseLessonId, isDialog, title)
        }

        // Forwards url, title, toolbar flag and orientation to JumpManager by position.
        override fun startWebviewActivity(url: String, title: String?, isShowShare: Boolean, isShowToolbar: Boolean, orientation: Int) {
            JumpManager.startWebviewActivity(url, title, isShowToolbar, orientation)
        }

        override fun startWebviewActivityForResult(activity: Activity, url: String, title: String?, isShowShare: Boolean, isShowToolbar: Boolean, orientation: Int, requestCode: Int) {
            JumpManager.startWebviewActivityForResult(activity, url, title, isShowShare, orientation, requestCode)
        }

        // toMutableMap makes a new map typed with nullable values, which is what JumpManager
        // takes; the caller's map is not modified.
        override fun startGamingPage(id: String, curChess: String, jumpType: Int, isPuzzle: Boolean, userColor: String?, nonKingBattle: Boolean, jieqiBattle: Boolean, from: String?, otherParams: Map<String, String>) {
            JumpManager.startGamingPage(id, curChess, jumpType, isPuzzle, userColor, nonKingBattle, jieqiBattle, from, otherParams.toMutableMap<String, String?>())
        }

        override fun startFriendBattleWebPage(gameId: String, curChess: String) {
            JumpManager.startFriendBattleWebPage(gameId, curChess)
        }

        // isFromWeb is inserted as the text true or false into the VIP_PAGE format string, and the
        // result opens in the in-app web view.
        override fun startVipPage(isFromWeb: Boolean) {
            JumpManager.startWebviewActivity(String.format(VipHttpConsts.VIP_PAGE, isFromWeb.toString()))
        }

        // Go page codes sit in the 300s: 301 to 305 open web pages, 306 opens the native special
        // practice screen, and any other code, 0 included, falls back to the Go home screen.
        override fun startGoPage(pageCode: Int) {
            when (pageCode) {
                301 -> {
                    JumpManager.startWebviewActivity(GoHttpConsts.GO_BATTLE_PAGE)
                }
                302 -> {
                    JumpManager.startWebviewActivity(GoHttpConsts.GO_PK_PAGE)
                }
                303 -> {
                    JumpManager.startWebviewActivity(GoHttpConsts.GO_CONTEST_PAGE)
                }
                304 -> {
                    // GO_AI_PAGE is a format string whose single slot is filled with home here.
                    JumpManager.startWebviewActivity(String.format(GoHttpConsts.GO_AI_PAGE, "home"))
                }
                305 -> {
                    JumpManager.startWebviewActivity(GoHttpConsts.GO_PLACEMENT_MATCHES_PAGE)
                }
                306 -> {
                    JumpManager.startSpecialPracticeActivity()
                }
                else -> JumpManager.startGoHomeActivity()
            }
        }

        // Xiangqi codes sit in the 200s; 203 has no branch, so it, like any unknown code, reaches
        // the else branch and opens the xiangqi home route.
        override fun startXiangqiPage(pageCode: Int) {
            when (pageCode) {
                201 -> {
                    JumpManager.startXiangqiBattleActivity()
                }
                202 -> {
                    JumpManager.startXiangQiCourseActivity()
                }
                204 -> {
                    JumpManager.startXiangQiCheckmateActivity()
                }
                205 -> {
                    // Same battle screen as code 201, started with true as its argument.
                    JumpManager.startXiangqiBattleActivity(true)
                }
                206 -> {
                    JumpManager.startWebviewActivity(XiangQiHttpConsts.XIANGQI_PUZZLE_PAGE)
                }
                else -> {
                    // The home screen is reached by an ARouter path string instead of JumpManager,
                    // so this string has to match the path registered for that activity.
                    ARouter.getInstance().build("/xiangqi/activity/XiangQiHomeActivity").navigation()
                }
            }
        }

        // Chess codes sit in the 100s: 101 opens the native battle screen, 102 to 104 open web
        // pages, and anything else opens the chess home screen.
        override fun startChessPage(pageCode: Int) {
            when (pageCode) {
                101 -> {
                    JumpManager.startChessBattleActivity()
                }
                102 -> {
                    JumpManager.startWebviewActivity(ChessHttpConsts.SQUARE_TO_CHESS_PRACTICE)
                }
                103 -> {
                    JumpManager.startWebviewActivity(ChessHttpConsts.CHESS_CONTEST_PAGE)
                }
                104 -> {
                    JumpManager.startWebviewActivity(ChessHttpConsts.SQUARE_TO_CHESS_PUZZLE)
                }
                else -> {
                    JumpManager.startChessHomeActivity()
                }
            }
        }

        // When deeplinkUrl is null a deep link is built from the code, so code 302 becomes the
        // deeplink address ending in pageCode=302; either URL is handed, with onInterrupt, to
        // DeeplinkFilterUtils.filter.
        override fun startPageWithCode(pageCode: Int, deeplinkUrl: String?, onInterrupt: () -> Unit) {
            Logcat.d("startPageWithCode", "pageCode: $pageCode, deeplinkUrl: $deeplinkUrl")
            DeeplinkFilterUtils.filter(
                deeplinkUrl ?: String.format("ydsquare://qi.academy.example/deeplink?pageCode=%s", pageCode.toString()),
                onInterrupt
            )
        }

        // isCoinRules is passed straight through to choose what the purchase dialog activity
        // shows.
        override fun startPurchaseGoodsDialogActivity(isCoinRules: Boolean) {
            JumpManager.startPurchaseGoodsDialogActivity(isCoinRules)
        }

        override fun startDailyChallengeWebPage(id: String, index: Int?, isReview: Boolean) {
            JumpManager.startDailyChallengeWebPage(id, index, isReview)
        }
    }

    /**
     * App-wide functions for the shared modules: current board and activity, login and visitor
     * state, dialogs, coins and goods, background music, the caching proxy and WeChat mini
     * programs.
     */
    val functionInterface = object : FunctionInterface {
        // Consts.curChess is used when it holds 1, 2 or 3; for any other value the saved
        // kCurrentBoard preference decides.
        override fun curChess(): String {
            return when(Consts.curChess) {
                1 -> "chess"
                2 -> "wq"
                3 -> "xiangqi"
                else -> {
                    // In the saved value 1 gives chess and 3 gives xiangqi, while anything else,
                    // including the default 0 and the 2 that changeCurChess saves for Go, gives
                    // wq; e.g. Consts.curChess 0 with a saved 3 returns xiangqi.
                    when (FlutterPreferenceUtil.getInt("kCurrentBoard", 0)) {
                        1 -> "chess"
                        3 -> "xiangqi"
                        else -> "wq"
                    }
                }
            }
        }

        // Returns whatever SquareApplication currently holds as the home activity, which may be
        // null.
        override fun homeActivity(): Activity? {
            return SquareApplication.homeActivity()
        }

        override fun curActivity(): String {
            return SquareApplication.currentActivity
        }

        override fun appVersionName(): String {
            return "1.6.18"
        }

        // A stored DEV_MODE_VISITOR_LGOIN preference overrides the result in both branches;
        // without it a logged-in user gives 1 and anyone else 0.
        override fun loginStatus(): Int {
            return if (YDLoginManager.getInstance(Consts.application?.applicationContext).isLogin()) {
                PreferenceUtil.getInt("DEV_MODE_VISITOR_LGOIN", 1)
            } else {
                PreferenceUtil.getInt("DEV_MODE_VISITOR_LGOIN", 0)
            }
        }

        // Does nothing while SquareApplication.instance is null.
        override fun exitApp() {
            SquareApplication.instance?.exitApp()
        }

        // The app counts as in the background only when SquareApplication's activity counter is
        // exactly 0.
        override fun appIsBackground(): Boolean {
            return SquareApplication.activityCount == 0
        }

        override fun getQqGroup(): String {
            return Consts.qqGroup
        }

        /* 是否隐藏棋子数量 */
        override fun hidePieceCount(): Boolean {
            return Consts.hidePieceCount
        }

        /* 来自哪里 */
        override fun isFromWhere(): Int {
            return Consts.FROM_WHERE_ENTER_APP
        }

        // Opens the customer service client with the given title as its window title.
        override fun openQiyu(context: Context, title: String) {
            QiYuClient.startQiYuClient(context, title)
        }

        // All arguments pass through unchanged to PreviewGoodsDialog.show on the given fragment
        // manager.
        override fun showPreviewGoodsDialog(fragmentManager: FragmentManager, goods: String, pageName: String, showPurchaseBtn: Boolean, boxStatus: String) {
            PreviewGoodsDialog.show(fragmentManager, goods, pageName, showPurchaseBtn, boxStatus)
        }

        override fun showBindPhoneDialog(manager: FragmentManager) {
            BindingPhoneDialog().show()
        }

        // Both home page overloads go through checkUserId, so AI and robot ids get a toast instead
        // of the dialog.
        override fun showHomePageDialog(userId: String) {
            checkUserId(userId) {
                JumpManager.showPersonalHomePageDialog(userId)
            }
        }

        override fun showHomePageDialog(userId: String, chessType: String, isPlaying: Boolean) {
            checkUserId(userId) {
                JumpManager.showPersonalHomePageDialog(userId, chessType, isPlaying)
            }
        }

        /* AI 和机器人账号没有个人主页 */
        private fun checkUserId(userId: String, onSuccess: () -> Unit) {
            // Matching is by prefix for CHESS_AI and QZ_AI, by suffix for @robot.com and exact for
            // XIANGQI_AI, so QZ_AI_7 is refused while XIANGQI_AI_7 passes through to onSuccess.
            if (!userId.startsWith("CHESS_AI")
                && !userId.startsWith("QZ_AI")
                && !userId.endsWith("@robot.com")
                && userId != "XIANGQI_AI"
            ) {
                onSuccess()
            } else {
                // A refused id only shows this toast; onSuccess is never called for it.
                Toaster.show("对方未开启个人主页")
            }
        }


        override fun getProxyServer(): HttpProxyCacheServer {
            return proxyServer
        }

        // Returns the address to use in place of url, so playback goes through the shared caching
        // proxy; the first call here also builds that proxy.
        override fun getProxyUrl(url: String): String {
            return proxyServer.getProxyUrl(url)
        }

        // Only a remaining day count of exactly 0 counts as expired; the user info is looked up
        // with Consts.application on every call.
        override fun isVisitorExpired(): Boolean {
            return UserInfo.getInstance(Consts.application).visitorLeftDays == 0
        }


        // Builds a HalfLoginDialog on activity and shows it in that same activity.
        override fun showQuickLoginDialog(activity: Activity) {
            HalfLoginDialog(activity).show(activity)
        }

        // Without a login onFailure runs at once and no request is made; otherwise both callbacks
        // are handed to MallHttpManager.getCoin.
        override fun getCoin(onSuccess: (coin: Int) -> Unit, onFailure: () -> Unit) {

            if (SquareUtils.isNotLogin()) {
                onFailure()
            } else {
                MallHttpManager.getCoin(onSuccess, onFailure)
            }
        }

        // Login is not checked here, unlike getCoin; the goods id and callbacks go straight to
        // MallHttpManager.
        override fun applyGoods(goodsId: Long, onSuccess: () -> Unit, onFailure: () -> Unit) {
            MallHttpManager.applyGoods(goodsId, onSuccess, onFailure)
        }

        // The two optional flags are applied first and only when non-null: otherIsPlaying is
        // stored in SquareApplication.webIsPlayingBgm, and closeBgm true turns the music setting
        // off while false turns it on. Then status selects one BackgroundMusic action.
        override fun changeBgmStatus(status: FunctionInterface.BgmStatus, otherIsPlaying: Boolean?, closeBgm: Boolean?) {
            otherIsPlaying?.let {
                SquareApplication.webIsPlayingBgm = it
            }
            closeBgm?.let {
                BackgroundMusic.getInstance().setOpenBgm(!it)
            }
            when (status) {
                FunctionInterface.BgmStatus.PLAY -> {
                    // PLAY passes the current board code, e.g. 3 while xiangqi is selected, to
                    // choose the music to start.
                    BackgroundMusic.getInstance().playBackgroundMusic(Consts.curChess)
                }
                FunctionInterface.BgmStatus.PAUSE -> {
                    BackgroundMusic.getInstance().pauseBackgroundMusic()
                }
                FunctionInterface.BgmStatus.RESUME -> {
                    BackgroundMusic.getInstance().resumeBackgroundMusic()
                }
                FunctionInterface.BgmStatus.STOP -> {
                    BackgroundMusic.getInstance().stopBackgroundMusic()
                }
            }
        }

        // The current activity name from SquareApplication is looked up in
        // notShowInvitationActivity; a listed name blocks the invitation.
        override fun canShowInvitation(): Boolean {
            return !notShowInvitationActivity.contains(curActivity())
        }

        // wq maps to 2 and chess to 1; any other text, not only xiangqi, becomes 3.
        override fun changeCurChess(changedChess: String, temporary: Boolean) {
            Consts.curChess = when(changedChess) {
                "wq" -> 2
                "chess" -> 1
                else -> 3
            }
            // A temporary change sets only Consts.curChess; otherwise the same code is also
            // written to kCurrentBoard, which curChess() falls back to when Consts.curChess is not
            // 1 to 3.
            if (!temporary) {
                FlutterPreferenceUtil.putInt("kCurrentBoard", Consts.curChess)
            }
        }

        // Computed once on first use: 1 in DEBUG_TEST builds or when SquareDevUtils.isYoudaoOSS()
        // returns true, 0 otherwise.
        private val miniProgramType by lazy {
            if (BuildConfig.DEBUG_TEST) 1 else {
                if (SquareDevUtils.isYoudaoOSS()) 1 else 0
            }
        }

        override fun openMiniapp(
            context: Context,
            originId: String,
            url: String,
            backupUrl: String
        ) {
            // A blank originId or url ends the call with nothing opened.
            if (originId.isNullOrBlank() || url.isNullOrBlank()) return
            val wxapi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID")
            // With WeChat installed the request launches the mini program identified by originId
            // at path url; otherwise backupUrl opens in a portrait web view with its toolbar
            // shown.
            if (wxapi.isWXAppInstalled) {
                val req = WXLaunchMiniProgram.Req()
                req.userName = originId
                req.path = url
                // 0, 1, 2 分别代表正式版、测试版和体验版
                req.miniprogramType = miniProgramType
                wxapi.sendReq(req)
            } else {
                // 处理没有安装微信的情况，可以提示用户安装微信或采取备用方案
                if (backupUrl != null) {
                    JumpManager.startWebviewActivity(backupUrl, isShowToolbar = true, orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                }
            }
        }

    }

    /**
     * Sharing for the shared modules: web links go through YDShare, images through ShareUtils or
     * the app's own share dialog.
     */
    val shareInterface = object : ShareInterface {
        // Configures the YDShare singleton with title, text and link as a web page share and
        // shares from activity; each value is passed through even when null.
        override fun shareUrl(activity: Activity?, url: String?, title: String?, description: String?) {
            YDShare.getInstance()
                .setTitle(title)
                .setContent(description)
                .setShareUrl(url)
                .setType(ShareType.WEBPAGE)
                .share(activity)
        }

        override fun shareImageWithPlatform(
            activity: Activity?,
            bitmap: Bitmap?,
            title: String?,
            content: String?,
            url: String?,
            platform: Int
        ) {
            // Nothing happens for a null, finishing or destroyed activity, or for a null or
            // already recycled bitmap.
            if (activity == null || activity.isFinishing || activity.isDestroyed || bitmap == null || bitmap.isRecycled) return

            // Copies the image to RGB_565, two bytes per pixel with no alpha, then recycles the
            // caller's bitmap, so the caller must not draw or reuse it after this call.
            val rgb565Bitmap = bitmap.copy(Bitmap.Config.RGB_565, false)
            if (!bitmap.isRecycled) {
                bitmap.recycle()
            }

            // 0 is QQ, 1 QZone, 2 WeChat Moments, and any other value, e.g. 3 or -1, plain WeChat.
            val sharePlatform = when (platform) {
                0 -> {
                    ShareUtils.QQ
                }
                1 -> {
                    ShareUtils.QZONE
                }
                2 -> {
                    ShareUtils.WECHATMOMENTS
                }
                else -> {
                    ShareUtils.WECHAT
                }
            }
            // Sent as an image share with the copied bitmap; a null title is replaced by a fixed
            // default title.
            ShareUtils.share(
                activity,
                sharePlatform!!,
                "img",
                title ?: "示例书院",
                bitmap = rgb565Bitmap
            )
        }

        override fun shareImage(
            activity: Activity?,
            bitmap: Bitmap?,
            title: String?,
            content: String?,
            url: String?,
            shareFrom: String?,
            logMap: Map<String, String>?
        ) {
            // Only the activity is checked up front; the bitmap checks happen in the expression
            // below.
            if (activity == null || activity.isFinishing || activity.isDestroyed) {
                return
            }
            // A null or recycled bitmap makes the expression null, and the elvis return then ends
            // the call, as it also does when copy returns null.
            val rgb565Bitmap = if (bitmap == null || bitmap.isRecycled) {
                null
            } else {
                // Same copy-then-recycle step as shareImageWithPlatform, so the caller's bitmap is
                // unusable after this call.
                val cloned = bitmap.copy(Bitmap.Config.RGB_565, false)
                if (!bitmap.isRecycled) {
                    bitmap.recycle()
                }
                cloned
            } ?: return
            // The cast needs a FragmentActivity; any other Activity throws ClassCastException
            // here.
            ShareViewDialog.show(rgb565Bitmap, activity as FragmentActivity)
        }

    }

    /**
     * URL set for the course library: most course, question-bank and live-quiz getters return
     * KE_BASE_URL, live and live-quiz pages have their own HttpConsts values, and the rest are
     * literals.
     */
    val keCommonBaseUrlInterface: com.youdao.commoninterface.BaseUrlInterface = object : com.youdao.commoninterface.BaseUrlInterface {
        override fun getBaseUrl(): String {
            return HttpConsts.KE_BASE_URL
        }

        override fun getCourse3BaseUrl(): String {
            return HttpConsts.KE_BASE_URL
        }

        override fun getDownloadBaseUrl(): String {
            return HttpConsts.KE_BASE_URL
        }

        override fun getTikuBaseUrl(): String {
            return HttpConsts.KE_BASE_URL
        }

        // The live server uses KE_LIVE_BASE_URL, the one HttpConsts value here besides KE_BASE_URL
        // and LIVE_QUIZ_BASE_URL.
        override fun getLiveBaseUrl(): String {
            return HttpConsts.KE_LIVE_BASE_URL
        }

        override fun getLiveQuizBaseUrl(): String {
            return HttpConsts.KE_BASE_URL
        }

        override fun getLiveQuizPageBaseUrl(): String {
            return HttpConsts.LIVE_QUIZ_BASE_URL
        }

        // From here the addresses are literals rather than HttpConsts values, so they don't follow
        // any change made to those constants.
        override fun getAccountServer(): String {
            return "https://ke.academy.example/login/acc"
        }

        override fun getMessageBaseUrl(): String {
            return "http://xue.academy.example/"
        }

        override fun getServiceAgreement(): String {
            return "https://c.academy.example/qiyuan/agreement.html"
        }

        override fun getPrivacyAgreement(): String {
            return "https://c.academy.example/qiyuan/privacy.html"
        }

        override fun getChildrenPrivacyAgreement(): String {
            return "https://c.academy.example/qiyuan/childrenprivacy.html"
        }

        override fun getCommunityBaseUrl(): String {
            return "https://ke.academy.example/tiku/"
        }

        override fun getBeianUrl(): String {
            return "https://c.academy.example/xue/commitment.html"
        }

        override fun getAfterSaleAgreement(): String {
            return "https://c.academy.example/xue/wap/aftersale.html"
        }

        override fun getMockBaseUrl(): String {
            return "https://moexam.academy.example/wap/"
        }

        override fun getMockPageBaseUrl(): String {
            return "https://moexam.academy.example/wap/"
        }

        override fun getTikuPageBaseUrl(): String {
            return "https://quiz.academy.example/#/"
        }

        override fun getPowFundBaseUrl(): String? {
            return "https://moexam.academy.example/powfund-wap/#/"
        }

        override fun getCourseLauncherConfigNew(): String {
            return ""
        }
    }

    /**
     * Router the course library calls back into; entries with bodies map login and web requests
     * onto JumpManager, open the customer service client, or start player screens through ARouter
     * or an explicit intent.
     */
    val keJumpRouter = object : com.youdao.router.JumpRouter {
        // Both startLogin overloads and startLoginForResult open the app's login screen for a
        // result with the caller's request code.
        override fun startLogin(activity: Activity, code: Int) {
            activity ?: return
            JumpManager.startLoginActivityForResult(activity, code)
        }

        override fun startLogin(activity: Activity, code: Int, isDialog: Boolean) {
            activity ?: return
            JumpManager.startLoginActivityForResult(activity, code)
        }

        // Login state is read from YDAccountInfoManager here, while FunctionInterface.loginStatus
        // above asks YDLoginManager.
        override fun isLogin(): Boolean {
            return YDAccountInfoManager.getInstance().isLogin
        }

        override fun startLoginActivityFromSplash(activity: Activity, requestCode: Int) {
        }

        override fun startLoginActivity() {
            JumpManager.startLoginActivity()
        }

        override fun startLoginNewActivityForResult(activity: Activity, requestCode: Int) {

        }

        override fun startLoginForResult(activity: Activity, requestCode: Int) {
            activity ?: return
            JumpManager.startLoginActivityForResult(activity, requestCode)
        }

        override fun startLoginNewActivity() {
        }

        override fun startQiYuClient(model: QiyuClientModel) {
        }

        // Opens the customer service client through FunctionManager with a fixed title.
        override fun startQiYuClientWithGroupId(context: Context) {
            context ?: return
            FunctionManager.getInstance().openQiyu(context, "我的课程")
        }

        override fun startOrderActivity(sourceFrom: String) {
        }

        override fun startMyVocab(activity: Activity) {
        }

        override fun startPlayListActivity(courseId: String, lessonId: String) {
        }

        override fun startMainActivity() {
        }

        override fun startMainActivity(fromPush: Boolean, dataString: String) {
        }

        override fun startMainForExit(context: Context?) {
        }

        override fun startBuyCourse(activity: Activity, id: String, itemId: String) {
        }

        override fun startBuyCourse(activity: Activity, id: String, itemType: String, inLoc: String, outVendor: String?) {
        }

        override fun startRenewCourse(activity: Activity, id: String, itemId: String, itemTyp: String, inLoc: String) {
        }

        override fun startSellingCourseDetailActivity(activity: Activity, id: String, inLoc: String) {
        }

        override fun startSoldCourseDetailActivity(activity: Activity, id: String) {
        }

        override fun startStudyReportActivity(activity: Activity?, studyTime: Long?, courseTitle: String?, liveInfoModel: LiveInfoModel?) {
        }

        override fun startShare(activity: Activity, title: String, content: String, url: String,
                                  image: String, price: Double, courseId: String, bigImage: String) {
        }

        override fun startShare(shareTitle: String, shareContent: String, shareUrl: String, activity: Activity) {
        }

        override fun startShare(shareTitle: String, shareContent: String, shareUrl: String, actionName: String,
                                  map: Map<String, String>, activity: Activity) {
        }

        override fun startUserInfoCollect(activity: Activity, url: String) {
        }

        override fun startAllPaidCourse(activity: Activity) {
        }

        override fun startShopCartDetail(activity: Activity) {
        }

        override fun startShopCartPaymentActivityForResult(activity: Activity, cartJson: String, requestCode: Int?) {
        }

        override fun startPaymentSuccessActivity(orderId: String, resourceId: String) {
        }

        override fun startHomeworkActivity(activity: Context, id: String, courseId: String, lessonId: String) {
        }

        override fun startHomeWorkActivity(context: Context, url: String) {
        }

        override fun startPlayAudio(activity: Activity?, params: Map<String, String>) {
        }

        override fun startPlayVideo(activity: Activity, url: String, title: String, readableMap: Map<String, String>) {
        }

        override fun startLiveRoom(activity: Context, courseId: String, lessonId: String, liveId: String) {
        }

        override fun startLiveRoom(activity: Activity, courseId: String, lessonId: String, liveId: String) {
        }

        // Returns false without opening anything.
        override fun startTalkRoom(activity: Context, courseID: String, lessonID: String): Boolean {
            return false
        }

        override fun startCourseDetail(activity: Activity, courseID: String) {
        }

        override fun startCourseDetailActivity(courseId: String) {
        }

        override fun startCourseDetailActivity(courseId: String, from: String) {
        }

        override fun startCourseDetailActivityForResult(activity: Activity, courseId: String, requestCode: Int) {
        }

        override fun startCourseRenewActivity(courseId: String) {
        }

        override fun startTeacherVertical(activity: Activity, teacherId: String, courseId: String) {
        }

        override fun startWebViewActivity(url: String) {
        }

        override fun startWebViewActivity(url: String, title: String, isShowShare: Boolean) {
        }

        override fun startWebViewActivity(activity: Activity, title: String, url: String) {
        }

        override fun startWebViewActivity(context: Context?, url: String?, isShowShare: Boolean) {
        }

        override fun startWebViewActivityFromCourse(url: String, courseId: String, lessonId: String) {
        }

        override fun startWebViewActivitySingleTask(context: Context?, url: String?, title: String?, isShowShare: Boolean) {
        }

        override fun startWebViewActivitySingleTask(url: String?, title: String?, isShowShare: Boolean) {
        }

        // Only url and requestCode are passed; JumpManager's other parameters keep their defaults.
        override fun startWebViewActivityForResult(activity: Activity, url: String, requestCode: Int) {
            activity ?: return
            url ?: return
            JumpManager.startWebviewActivityForResult(activity, url, requestCode = requestCode)
        }

        override fun startWebPage(activity: Context, url: String) {
        }

        override fun startWebPageForResult(activity: Activity, url: String, requestCode: Int) {
        }

        override fun startMockExamActivity(context: Context?, getQuizId: String?, courseId: String?, getId: String?) {
        }

        override fun startMockExamActivityForResult(activity: Activity, requestCode: Int, toPage: String, quizId: String, courseId: String, lessonId: String) {
        }

        override fun startTikuActivity(context: Context?, getQuizId: String?, courseId: String?, getId: String?) {
        }

        override fun startTikuActivity(activity: Activity, id: String) {
        }

        override fun startSelectRegionActivityForResult(activity: Activity, code: Int) {
        }

        override fun startOrderActivityForResult(activity: Activity, sourceFrom: String, code: Int) {
        }

        override fun startOrderDetailActivity(context: Context, bundle: Bundle) {
        }

        override fun startOrderDetailActivityForResult(activity: Activity, bundle: Bundle, requestCode: Int) {
        }

        override fun startOrderLogisticsActivity(context: Context, orderId: String) {
        }

        override fun startOrderLogisticsActivity(orderId: String) {
        }

        override fun startMainActivityToFragment(pageInt: Int?) {
        }

        override fun startMainActivityToFragment(pageInt: Int?, fromPush: Boolean, dataString: String) {
        }

        override fun startCourseListActivity(context: Context?, verticalTagId: Int, tag: Int, name: String, isSerial: Boolean, inLoc: String) {
        }

        override fun startCoursePayWebViewActivity(url: String, title: String, isShowShare: Boolean) {
        }

        override fun startAddressActivityForResult(activity: Activity, requestCode: Int, hasAddress: Boolean, bundle: Bundle, canUseDirectly: Boolean) {
        }

        override fun startAddressManagerActivityForResult(activity: Activity, fromActivity: Int, requestCode: Int, bundle: Bundle) {
        }

        override fun startAppointmentDialog(activity: Activity, params: Map<String, String>) {
        }

        override fun startOrderRefundActivity(context: Context, bundle: Bundle) {
        }

        override fun startAutoRotatePlayerActivity(context: Context?, url: String?, closeAfterFinish: Boolean) {
        }

        override fun startPdfPreviewActivity(context: Context, url: String) {
        }

        override fun startPaymentActivityForResult(activity: Activity, itemId: String, fromeItemId: String, itemType: String, inLoc: String, code: Int, reusePayment: Boolean) {
        }

        override fun startPlayListActivityForResult(activity: Activity,
            code: Int,
            startIndex: Int,
            courseTitle: String,
            courseId: String,
            groupId: String,
            isPreview: Boolean
        ) {
            // Opens the playlist screen by ARouter path with start index, title, course id, group
            // id and preview flag as extras; navigation(activity, code) starts it for a result
            // with that request code.
            ARouter.getInstance().build("/player/activity/live/PlayListActivity")
                .withInt("course_start_index", startIndex)
                .withString("play_list_course_title", courseTitle)
                .withString("play_list_course_id", courseId)
                .withString("play_list_group_id", groupId)
                .withBoolean("play_list_is_preview", isPreview)
                .navigation(activity, code)
        }

        // A null context ends the call; the five strings, each possibly null, go into an explicit
        // intent as extras for OfflinePlayerActivity.
        override fun startPlayerActivity(context: Context?, url: String?, title: String?, courseId: String?, lessonId: String?, courseTitle: String?) {
            context ?: return
            val intent = Intent(context, OfflinePlayerActivity::class.java)
            intent.putExtra("player_url", url)
            intent.putExtra("player_title", title)
            intent.putExtra("player_course_id", courseId)
            intent.putExtra("player_lesson_id", lessonId)
            intent.putExtra("player_course_title", courseTitle)
            context.startActivity(intent)
        }

        override fun startLiveActivity(courseId: String,
                                         lessonId: String,
                                         liveId: String,
                                         groupId: String,
                                         seekTime: Long?,
                                         recordType: Int?) {
            // Extras are added only when present: each id only when non-empty, seekTime only when
            // above 0.
            val postcard: Postcard = ARouter.getInstance().build("/player/activity/live/LiveBufferActivity")
            if (!TextUtils.isEmpty(courseId)) {
                postcard.withString(YDLiveManager.COURSE_ID, courseId)
            }
            if (!TextUtils.isEmpty(lessonId)) {
                postcard.withString(YDLiveManager.LESSON_ID, lessonId)
            }
            if (!TextUtils.isEmpty(liveId)) {
                postcard.withString(YDLiveManager.LIVE_ID, liveId)
            }
            if (!TextUtils.isEmpty(groupId)) {
                postcard.withString(YDLiveManager.GROUP_ID, groupId)
            }
            if (seekTime != null && seekTime > 0L) {
                postcard.withLong(YDLiveManager.SEEK_TIME, seekTime)
            }
            // record_type is always put, with 0 for null; e.g. seekTime 0 and recordType null give
            // no seek extra and a record_type of 0.
            postcard.withInt("record_type", recordType ?: 0)
            postcard.navigation()
        }

        // Unlike the six-argument overload, all four ids are put even when empty, and no seek time
        // or record type is set.
        override fun startLiveActivity(courseId: String, lessonId: String, liveId: String, groupId: String) {
            ARouter.getInstance().build("/player/activity/live/LiveBufferActivity")
                .withString(YDLiveManager.COURSE_ID, courseId)
                .withString(YDLiveManager.LESSON_ID, lessonId)
                .withString(YDLiveManager.LIVE_ID, liveId)
                .withString(YDLiveManager.GROUP_ID, groupId)
                .navigation()
        }

        override fun startWebViewActivity(activity: Activity, url: String) {
        }

        override fun startWebViewActivity(context: Context?, url: String?) { }

        override fun startXbkClassListActivity(context: Context, keCourseId: String?, keCourseTitle: String?) {
        }

        override fun setTranslucentStatusBar(activity: Activity, rootView: View) {
        }

        override fun startStudyReportActivity(activity: Activity, studyTime: Long?, courseTitle: String, lessonId: String) {
        }

        override fun startBanXueActivity(context: Context, url: String) {
        }

        override fun startBanXuePage(activity: Activity, url: String, courseId: String, lessonId: String) {
        }

        override fun startHybrid(activity: Activity, url: String) {
        }

        override fun startSchemeProxyActivity(context: Context, dataString: String, fromMain: Boolean?, fromPush: Boolean?) {
        }

        override fun showReportDialog(context: Context) {
        }

        override fun reportError(title: String, error: String) {
        }

        override fun startReportActivity(context: Context) {
        }

        override fun homePageAppear(activity: Activity) {
        }

        override fun homePageDisappear(activity: Activity) {
        }

        override fun startPackageCourseDetailActivity(context: Context, packageId: Int, fromItemId: Int, inLoc: String, from: String) {
        }

        override fun startPackageCourseDetailActivity(packageId: Int, fromItemId: Int, inLoc: String, from: String) {
        }

        override fun startCSWActivity(context: Context?, url: String, courseId: String, lessonId: String) {
        }

        override fun startCSWLocalActivity(context: Context?, courseId: String, downloadUrl: String, lessonId: String, lessonTitle: String) {
        }

        override fun startMockExamActivityForResult(activity: Activity, url: String, requestCode: Int) {
        }

        override fun startDownloadCenterActivity(context: Context) {
        }

        override fun startDownloadCenterActivity(context: Context, hasVideo: Boolean?) {
        }

        override fun startStorageLocationActivity() {
        }

        override fun startDictUserInfoDialog(activity: Activity) {
        }

        override fun startCloudVocab(activity: Activity, vocabID: String) {
        }

        override fun startCourseSellingActivity(courseId: String, inLoc: String, outVendor: String) {
        }

        override fun startCourseSellingActivityForRenew(courseId: String, fromItemId: String, inLoc: String, outVendor: String) {
        }

        override fun startCourseNoticeActivityForResult(source: String, courseId: String, courseName: String, context: Activity, requestCode: Int) {
        }

        override fun startCourseNoticeActivityForResult(source: String, courseId: String, packageId: String?, courseName: String, context: Activity, requestCode: Int) {
        }

        override fun startCommentShowActivity(
            topicId: String, topicName: String,
            courseStatus: String, sourceFrom: String,
            type: String, commentType: Int
        ) {
        }

        override fun startCommentShowActivity(
            topicId: String, topicName: String,
            courseStatus: String, sourceFrom: String,
            type: String, currency: Int, pointMax: Boolean, commentType: Int
        ) {
        }

        override fun startCommentPublishActivity(topicId: String, topicName: String, courseStatus: String, commentType: Int, sourceFrom: String, position: Int) {
        }

        override fun startCommentPublishActivityForResult(reuqestCode: Int, activity: Activity, topicId: String, topicName: String, courseStatus: String, commentType: Int, sourceFrom: String) {
        }

        override fun startSubmitPaymentActivity(activity: Activity, itemId: String, fromeItemId: String, itemType: String, inLoc: String) {
        }

        override fun startSubmitPaymentActivity(itemId: String, itemType: String) {
        }

        override fun startSubmitPaymentActivity(itemId: String, fromeItemId: String, itemType: String, inLoc: String) {
        }

        override fun getUserTagInfo(): String {
            return ""
        }

        override fun startVerticalLiveActivity(context: Context, liveId: String, auth: Int) {
        }

        override fun getArrowIcon(): Int {
            return -1
        }

        override fun startXbkCompleteInforActivity(activity: Activity) {

        }

        override fun startXbkCommentActivity(context: Context, templateUrl: String?, templateId: Int?, liveId: Long?, courseId: String?, classId: String?, lessonId: String?) {

        }

        override fun startXbkReplayPlayActivity(
            context: Context,
            courseId: String?,
            lessonId: String?,
            liveId: Long?,
            classId: String?,
            title: String?,
            xbkVideoList: List<String>,
            isUpgrade: Boolean,
            interactiveQuestion: List<Pair<String, Pair<Long, Long>>>,
            interactiveQuestionType: List<String>,
            isHighDefinition: Boolean,
            templateUrl: String?,
            templateId: Int?,
            screenSharingList: List<Pair<Long, Long>>?,
            liveType: String?
        ) {
        }

        override fun startXbkLiveSettingPreviewActivity(
            context: Context,
            courseId: String?,
            lessonId: String?,
            liveId: Long?,
            classId: String?,
            title: String?,
            currentStudent: Int?,
            startTime: Long?,
            endTime: Long?,
            studentUp: Boolean?,
            nickName: String?,
            targetWidth: Int?,
            targetHeight: Int?,
            highDefinition: Boolean?,
            templateUrl: String?,
            templateId: Int?,
            is_16_9: Boolean?,
            liveType: String?,
            firstEnter: Boolean?,
            maxRewardCup: Int?,
            cupPoint: Int?,
            entryPoint: Int?,
            numUid: Long?,
            h5List: List<String>
        ) {
        }

        override fun startCourseMessageActivityWithCount(noticeCount: Int, commentCount: Int) {
        }

        override fun startCourseMessageActivity() {
        }

        override fun pauseAudio(activity: Activity?, params: Map<String, String>) {
        }

        override fun startMultiPicPreview(activity: Activity, params: ArrayList<String>, position: Int) {
        }

        override fun startAiCourseActivity(context: Context, courseId: String, lessonId: String, aiLessonId: String) {

        }



        override fun startSubmitPaymentActivity(itemId: String, fromItemId: String, itemType: String, inLoc: String, outVendor: String) {

        }

        override fun startCouponVoucherActivity(context: Context) {

        }

        override fun startCourseCardsListActivity(context: Context, list: ArrayList<String>) {
        }

    }
}
