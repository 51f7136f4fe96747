package com.youdao.square.business

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.fragment.app.FragmentManager
import com.danikula.videocache.HttpProxyCacheServer
import com.kongzue.dialogx.DialogX
import com.kongzue.dialogx.impl.ActivityLifecycleImpl
import com.youdao.commoninfo.Env
import com.youdao.commoninfo.info.YDAccountInfoManager
import com.youdao.commoninfo.info.base.YDBaseAccountInfo
import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.base.commoninterface.BaseUrlInterface
import com.youdao.square.base.commoninterface.BaseUrlManager
import com.youdao.square.base.commoninterface.FunctionInterface
import com.youdao.square.base.commoninterface.FunctionManager
import com.youdao.square.base.commoninterface.JumpRouter
import com.youdao.square.base.commoninterface.JumpRouterManager
import com.youdao.square.ui.Toaster
import com.youdao.square.ShopTestEnv
import com.youdao.tools.AdaptScreenUtils
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * What the app's start does for the business screens, done for a test: the shared HTTP client's
 * base URL points at a local [MockWebServer] (every relative endpoint of BusinessHttpConsts
 * resolves there), a signed-in account sends its cookies, and the app's function and router
 * components (which the app registers at start) are replaced by recording ones. The server
 * answers by path from [routes]; a path with no route gets a 404.
 */
class BusinessTestHost {
    companion object {
        /**
         * One server for all the tests: services made once at first use (BusinessRepository's)
         * keep the base URL of that time, as on a device where it is set once at start.
         */
        private val sharedServer = ShopTestEnv.server // the shop tests' server (started): URLs worked out once serve both
        private var started = true
    }

    val app: Application = RuntimeEnvironment.getApplication()
    val server = sharedServer

    /** Path (without query) → answer to the request; a value may be changed between steps of a test. */
    val routes = linkedMapOf<String, (RecordedRequest) -> MockResponse>()

    /** Every router or function call the screens made, in order, as "name(args)". */
    val calls = mutableListOf<String>()

    var loginStatus = FunctionInterface.ACCOUNT_LOGIN
    var canShowInvitation = true
    var chess = "wq"

    /** The home screen, once a test has one. */
    var home: Activity? = null

    private val account = object : YDBaseAccountInfo() {
        override fun isLogin() = loginStatus != FunctionInterface.NOT_LOGIN
        override fun getUserId() = "u1"
        override fun getOriginalUserId() = "u1"
        override fun getNickName() = "Me"
        override fun getUserImageUrl() = ""
        override fun getCookieString() = "DICT_SESS=s1;;DICT_LOGIN=l1"
        override fun getLoginCookie() = "l1"
        override fun getSessionCookie() = "s1"
        override fun getPersistCookie() = "p1"
        override fun getCookieHeader(): MutableMap<String, String> = mutableMapOf("Cookie" to cookieString)
        override fun loginForResult(activity: Activity?, requestCode: Int) {}
    }

    val functions = object : FunctionInterface {
        override fun exitApp() { calls += "exitApp()" }
        override fun loginStatus() = loginStatus
        override fun appVersionName() = "1.0.0"
        override fun openMiniapp(context: Context, originId: String, url: String, backupUrl: String) {
            calls += "openMiniapp($originId,$url)"
        }
        override fun getProxyServer(): HttpProxyCacheServer = throw UnsupportedOperationException()
        override fun appIsBackground() = false
        override fun isVisitorExpired() = false
        override fun showQuickLoginDialog(activity: Activity) { calls += "showQuickLoginDialog()" }
        override fun isFromWhere() = 0
        override fun curActivity() = ""
        override fun homeActivity(): Activity = home ?: ActivityLifecycleImpl.getTopActivity()!!
        override fun getQqGroup() = "123456"
        override fun showBindPhoneDialog(manager: FragmentManager) { calls += "showBindPhoneDialog()" }
        override fun canShowInvitation() = canShowInvitation
        override fun openQiyu(context: Context, title: String) { calls += "openQiyu($title)" }
        override fun getProxyUrl(url: String) = url
        override fun hidePieceCount() = false
        override fun changeBgmStatus(status: FunctionInterface.BgmStatus, otherIsPlaying: Boolean?, closeBgm: Boolean?) {}
        override fun changeCurChess(changedChess: String, temporary: Boolean) { calls += "changeCurChess($changedChess)" }
        override fun curChess() = chess
        override fun applyGoods(goodsId: Long, onSuccess: () -> Unit, onFailure: () -> Unit) {
            calls += "applyGoods($goodsId)"; onSuccess()
        }
        override fun showPreviewGoodsDialog(fragmentManager: FragmentManager, goods: String, pageName: String, showPurchaseBtn: Boolean, boxStatus: String) {
            calls += "showPreviewGoodsDialog($goods)"
        }
        override fun showHomePageDialog(userId: String) { calls += "showHomePageDialog($userId)" }
        override fun showHomePageDialog(userId: String, chessType: String, isPlaying: Boolean) {
            calls += "showHomePageDialog($userId,$chessType)"
        }
        override fun getCoin(onSuccess: (coinCount: Int) -> Unit, onFailure: () -> Unit) { onSuccess(100) }
    }

    val router = object : JumpRouter {
        override fun startDailyChallengeWebPage(id: String, index: Int?, isReview: Boolean) {
            calls += "startDailyChallengeWebPage($id,$index,$isReview)"
        }
        override fun startFriendBattleWebPage(gameId: String, curChess: String) {
            calls += "startFriendBattleWebPage($gameId,$curChess)"
        }
        override fun startHomePage(curChess: String) { calls += "startHomePage($curChess)" }
        override fun startLoginActivity() { calls += "startLoginActivity()" }
        override fun startLoginActivityForResult(activity: Activity, requestCode: Int) { calls += "startLoginActivityForResult()" }
        override fun startWebviewActivity(url: String, title: String?, isShowShare: Boolean, isShowToolbar: Boolean, orientation: Int) {
            calls += "startWebviewActivity($url)"
        }
        override fun startWebviewActivityForResult(activity: Activity, url: String, title: String?, isShowShare: Boolean, isShowToolbar: Boolean, orientation: Int, requestCode: Int) {
            calls += "startWebviewActivityForResult($url)"
        }
        override fun startFeedbackActivity() { calls += "startFeedbackActivity()" }
        override fun startSettingActivity(item: String) { calls += "startSettingActivity($item)" }
        override fun startPurchaseGoodsDialogActivity(isCoinRules: Boolean) { calls += "startPurchaseGoodsDialogActivity()" }
        override fun startChessPage(pageCode: Int) { calls += "startChessPage($pageCode)" }
        override fun startGoPage(pageCode: Int) { calls += "startGoPage($pageCode)" }
        override fun startXiangqiPage(pageCode: Int) { calls += "startXiangqiPage($pageCode)" }
        override fun startVideoActivity(videoUrl: String, isDialog: Boolean, title: String) { calls += "startVideoActivity($videoUrl)" }
        override fun startVideoActivity(courseId: String, courseLessonId: String, isDialog: Boolean, title: String) {
            calls += "startVideoActivity($courseId,$courseLessonId)"
        }
        override fun startVipPage(isFromWeb: Boolean) { calls += "startVipPage()" }
        override fun startCommonHomeActivity(context: Context, fromWhere: String) { calls += "startCommonHomeActivity($fromWhere)" }
        override fun startGamingPage(id: String, curChess: String, jumpType: Int, isPuzzle: Boolean, userColor: String?,
                                     nonKingBattle: Boolean, jieqiBattle: Boolean, from: String?, otherParams: Map<String, String>) {
            calls += "startGamingPage($id,$curChess,$jumpType,$from)"
        }
        override fun startPageWithCode(pageCode: Int, deeplinkUrl: String?, onInterrupt: () -> Unit) {
            calls += "startPageWithCode($pageCode,$deeplinkUrl)"
        }
    }

    /** The app's start, as far as the business screens need it. */
    fun start(): BusinessTestHost {
        Env.init(app, "square")
        AdaptScreenUtils.application = app
        Toaster.init(app)
        DialogX.init(app)
        FunctionManager.setJumpRouter(functions)
        JumpRouterManager.setJumpRouter(router)
        YDAccountInfoManager.setYdAccountInfo(account)
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.requestUrl?.encodedPath ?: return MockResponse().setResponseCode(404)
                return routes[path]?.invoke(request) ?: MockResponse().setResponseCode(404)
            }
        }
        if (!started) {
            server.start()
            started = true
        }
        requests() // what earlier tests left
        // and their calls still open on the shared client (its dispatcher allows 5 a host)
        RetrofitManager.getInstance().okHttpClient.dispatcher.cancelAll()
        RetrofitManager.getInstance().init(server.url("/").toString(), null, null, null)
        // The app's other servers (mall, course, …) are the same local server here.
        val base = server.url("/").toString()
        BaseUrlManager.setBaseUrlInterface(object : BaseUrlInterface {
            override fun getGoBaseUrl() = base
            override fun getGoServerUrl() = base
            override fun getCourseBaseUrl() = base
            override fun getKeBaseUrl() = base
            override fun getMallBaseUrl() = base
            override fun getTikuBaseUrl() = base
            override fun getCommonServerUrl() = base
            override fun getChessServerUrl() = base
            override fun getXiangQiServerBaseUrl() = base
            override fun getChessWebUrl() = base
            override fun getXiangQiWebBaseUrl() = base
        })
        return this
    }

    fun stop() {
        routes.clear()
    }


    /** Answers [path] with the app's usual envelope around [data] (JSON text). */
    fun ok(path: String, data: String) {
        routes[path] = { envelope(data) }
    }

    /** The app's usual answer envelope around [data] (JSON text). */
    fun envelope(data: String): MockResponse = MockResponse().setBody("""{"err":0,"msg":"","data":$data}""")

    /** Answers [path] with a refusal: the server's err value and message. */
    fun refuse(path: String, err: Int, msg: String) {
        routes[path] = { MockResponse().setBody("""{"err":$err,"msg":"$msg"}""") }
    }

    /** The requests the server got so far, without waiting. */
    fun requests(): List<RecordedRequest> {
        val out = mutableListOf<RecordedRequest>()
        while (true) {
            out += server.takeRequest(0, TimeUnit.MILLISECONDS) ?: break
        }
        return out
    }

    /**
     * Runs the main looper until [done] holds; requests and their callbacks run on OkHttp's
     * threads and come back to the main thread.
     */
    fun waitFor(what: String, timeoutMs: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("timed out waiting for $what", done())
    }
}
