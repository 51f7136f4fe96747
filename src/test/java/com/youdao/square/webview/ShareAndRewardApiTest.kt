package com.youdao.square.webview

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageInfo
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.youdao.logstats.manager.LogConfig
import com.youdao.logstats.model.Server
import com.youdao.logstats.manager.YDLogManager
import com.youdao.square.ShopTestEnv
import com.youdao.square.webview.view.SquareWebview
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.MockResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The page's share, novice reward and profile refresh APIs, called through the bridge as the page
 * calls them.
 */
@RunWith(RobolectricTestRunner::class)
class ShareAndRewardApiTest {
    private lateinit var activity: FragmentActivity
    private lateinit var page: PageBridge

    @Before
    fun setUp() {
        ShopTestEnv.setUp()
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        page = PageBridge(SquareWebview(activity))
        page.config("shareForType", "showNoviceRewardDialog", "updateUserInfo")
    }

    @After
    fun tearDown() {
        YDLogManager.mConfig = null
        ShopTestEnv.tearDown()
    }

    @Test
    fun aWeChatShareAnswersThePageAndCompletesTheShareTask() {
        // no QQ on the phone: a QQ share stops at once
        page.call("shareForType", "q1", """{"type":2,"title":"t"}""")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("QQ未安装", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(activity).nextStartedActivity)

        shadowOf(activity.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm" })
        ShopTestEnv.server.enqueue(MockResponse().setBody("""{"err":0,"data":{}}"""))
        page.call("shareForType", "w1", """{"type":0,"title":"对局","desc":"来下棋","link":"https://page.example/game"}""")
        val share = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("com.tencent.mm", share.`package`)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains("https://page.example/game"))
        assertEquals(1000, page.answer("w1").get("code").asInt)

        val task = ShopTestEnv.server.takeRequest(10, TimeUnit.SECONDS)!!
        assertEquals("POST", task.method)
        assertTrue(task.path!!.matches(Regex("/api/w/\\w+/v1/user/task/complete")))
        val body = JsonParser.parseString(task.body.readUtf8()).asJsonObject
        assertEquals("902", body.get("event").asString)
        assertEquals("1001", body.get("taskType").asString)
        ShopTestEnv.waitUntil { ShadowToast.getTextOfLatestToast() == "分享成功" }
    }

    @Test
    fun aLinkShareWithAnEmptyImageStillShares() {
        shadowOf(activity.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm" })
        ShopTestEnv.server.enqueue(MockResponse().setBody("""{"err":0,"data":{}}"""))
        page.call("shareForType", "w1", """{"type":0,"title":"对局","imgUrl":"","link":"https://page.example/game"}""")
        val share = shadowOf(activity).nextStartedActivity
        assertEquals("com.tencent.mm", share.`package`)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains("https://page.example/game"))
    }

    @Test
    fun theNoviceRewardShowsItsDialogAndAFailedClaimClosesThePage() {
        ShopTestEnv.server.enqueue(MockResponse().setBody("""{"err":0,"data":{"id":7,"name":"金色棋盘","categoryId":2,
            "detail":{"shelvesUrl":"","applicationUrl":"","resultUrl":""}}}"""))
        page.call("showNoviceRewardDialog", "n1")
        ShopTestEnv.waitUntil { activity.supportFragmentManager.findFragmentByTag("领取奖励弹窗") != null }
        val claim = ShopTestEnv.server.takeRequest(10, TimeUnit.SECONDS)!!
        assertEquals("POST", claim.method)
        assertEquals("/mall/newbie/receiveGuideReward", claim.path)
        assertTrue(!activity.isFinishing)

        ShopTestEnv.server.enqueue(MockResponse().setBody("""{"err":3,"msg":"已领取"}"""))
        page.call("showNoviceRewardDialog", "n2")
        ShopTestEnv.waitUntil { activity.isFinishing }
        assertEquals("新手引导物品领取失败", ShadowToast.getTextOfLatestToast())
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun updateUserInfoAnswersWhetherTheProfileCameBack() {
        ShopTestEnv.server.enqueue(MockResponse().setBody("""{"err":0,"data":{"userNickname":"tester"}}"""))
        // the log tracker as the app's start leaves it: a new profile goes into its common parameters
        YDLogManager.mConfig = LogConfig.Builder(ShopTestEnv.app)
            .setDefaultServer(Server(ShopTestEnv.server.url("/log").toString())).build()
        page.call("updateUserInfo", "u1")
        assertEquals(1000, answerOf("u1").get("code").asInt)
        assertTrue(ShopTestEnv.requests().any { it.path == "/profile/userInfo?chessSource=SQUARE" })

        ShopTestEnv.server.enqueue(MockResponse().setBody("""{"err":401,"msg":"未登录"}"""))
        page.call("updateUserInfo", "u2")
        assertEquals(1002, answerOf("u2").get("code").asInt)
    }

    /** The app's answer to the call with callbackId, once it comes (it waits for the server). */
    private fun answerOf(callbackId: String): JsonObject {
        val got = mutableListOf<JsonObject>()
        val isIt = { m: JsonObject -> m.has("responseId") && m.get("responseId").asString == callbackId }
        ShopTestEnv.waitUntil { got += page.fetch(); got.any(isIt) }
        return got.first(isIt).getAsJsonObject("data")
    }
}
