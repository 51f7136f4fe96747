package com.youdao.square.xiangqi.constant

import com.youdao.commoninfo.info.YDAccountInfoManager
import com.youdao.logstats.manager.LogConfig
import com.youdao.logstats.manager.YDLogManager
import com.youdao.logstats.model.Server
import com.youdao.square.base.commoninterface.FunctionInterface
import com.youdao.square.business.BusinessTestHost
import com.youdao.square.userinfo.UserInfo
import com.youdao.tools.PreferenceUtil
import okhttp3.mockwebserver.MockResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.util.ReflectionHelpers

/**
 * The xiangqi user info as the xiangqi home refreshes it (XiangQiUserInfo.updateUserInfo): the
 * server's answer is kept, parsed and copied into the app's user info; a refusal reaches the
 * failure callback; signed out, nothing is asked; the level names follow the level.
 */
@RunWith(RobolectricTestRunner::class)
class XiangQiUserInfoTest {
    private lateinit var host: BusinessTestHost

    @Before
    fun setUp() {
        host = BusinessTestHost().start()
        // the log tracker as the app's start leaves it (the user info adds a common parameter)
        YDLogManager.mConfig = LogConfig.Builder(host.app)
            .setDefaultServer(Server(host.server.url("/log").toString())).build()
    }

    @After
    fun tearDown() {
        YDLogManager.mConfig = null
        host.stop()
    }

    @Test
    fun updatesTheUserInfoFromTheServer() {
        val answer = """{"userId":"u1","nickname":"Me","avatar":"","elo":1650.0,"level":7,"minElo":1600.0}"""
        host.ok("/server/user/info", answer)
        var done = false
        XiangQiUserInfo.updateUserInfo(host.app, { done = true })
        host.waitFor("user info") { done }
        assertEquals(7, XiangQiUserInfo.getInstance().level)
        assertEquals(1650.0, XiangQiUserInfo.getInstance().elo, 0.0)
        assertEquals(7, UserInfo.getInstance(host.app).xiangqiLevel)
        assertTrue(PreferenceUtil.getString("XIANGQI_USER_INFO", "")!!.contains("\"level\":7"))
    }

    @Test
    fun aBrokenStoredRecordLeavesTheEmptyInfo() {
        // a restart (the in-memory info dropped) with a record cut short in the preferences
        PreferenceUtil.putString("XIANGQI_USER_INFO", """{"userId":"u1","elo":16""")
        ReflectionHelpers.setStaticField(XiangQiUserInfo::class.java, "mXiangQiUserInfo", null)
        assertEquals(0.0, XiangQiUserInfo.getInstance().elo, 0.0)
    }

    @Test
    fun refusalsAndSignedOutAndLevelNames() {
        host.routes["/server/user/info"] = { MockResponse().setBody("""{"err":401,"msg":"no"}""") }
        var failed: Pair<String, String>? = null
        XiangQiUserInfo.updateUserInfo(host.app, { }, { code, msg -> failed = code to msg })
        host.waitFor("failure") { failed != null }
        assertEquals("401" to "no", failed)

        host.requests()
        host.loginStatus = FunctionInterface.NOT_LOGIN
        assertTrue(!YDAccountInfoManager.getInstance().isLogin)
        XiangQiUserInfo.updateUserInfo(host.app, { throw AssertionError("no request when signed out") })
        host.waitFor("nothing") { true }
        assertTrue(host.requests().isEmpty())

        assertEquals(listOf("特级大师", "国家大师", "棋协大师", "地方大师", "1级棋士", "14级棋士"),
            listOf(1, 2, 3, 4, 5, 18).map { XiangQiUserInfo.getLevelName(it) })
    }
}
