/*
 * Opens settings through JumpManager.startSettingsActivity with no tag, checks that it lands on
 * UserCenterFragment, and drives the user-center rows against answers served by MockWebServer.
 * Each test either signs a user in through YDUserManager or stays a guest. It swaps in a
 * dispatcher that matches paths by substring and logs every request with its body, then polls with
 * waitFor until the page shows the server's answer. tearDown clears the account, the user info and
 * the stored phone, and puts the application's dispatcher back.
 */
package com.youdao.square.fragment.setting

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.youdao.square.R
import com.youdao.square.activity.SettingsActivity
import com.youdao.square.activity.login.LoginActivity
import com.youdao.square.app.AppStateRule
import com.youdao.square.app.TestSquareApplication
import com.youdao.square.common.router.JumpManager
import com.youdao.square.userinfo.UserInfo
import com.youdao.tools.PreferenceUtil
import com.youdao.ydaccount.login.YDLoginManager
import com.youdao.ydaccount.login.YDUserManager
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * The user center as the settings route opens it (its default section), against the app's servers
 * at a local MockWebServer (TestSquareApplication), the account SDK's server among them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestSquareApplication::class, instrumentedPackages = ["com.youdao.square.app"])
class UserCenterTest {
    /**
     * Read once per test instance, before serve replaces the dispatcher, so tearDown can restore
     * it.
     */
    private val routesDispatcher = TestSquareApplication.server.dispatcher

    @get:Rule
    val appState = AppStateRule()

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Each entry holds method, path and request body; the server's threads write it and the tests
     * read it, so every access locks the list.
     */
    private val requests = mutableListOf<String>()

    @After
    fun tearDown() {
        // The account manager and UserInfo are reached through getInstance and outlive the test,
        // so each one is cleared here along with the stored phone.
        YDUserManager.getInstance(app).clear()
        UserInfo.getInstance().clear()
        PreferenceUtil.remove("bind_phone")
        TestSquareApplication.server.dispatcher = routesDispatcher
    }

    /**
     * Polls for up to 10 seconds, idling the main looper and sleeping 20 ms between checks, and
     * fails with the description on timeout.
     */
    private fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what")
    }

    /**
     * Serves the body of the first pair whose path fragment appears in the request path, and 404
     * when none matches, so pair order matters if fragments overlap. readUtf8 drains the recorded
     * body, so only this log holds it.
     */
    private fun serve(vararg answers: Pair<String, String>) {
        TestSquareApplication.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path ?: ""
                synchronized(requests) { requests += request.method + " " + path + " " + request.body.readUtf8() }
                return answers.firstOrNull { path.contains(it.first) }?.let { MockResponse().setBody(it.second) }
                    ?: MockResponse().setResponseCode(404)
            }
        }
    }

    private fun openUserCenter(): SettingsActivity {
        // No tag is given, so the route opens its default section, which the assertion below
        // expects to be the user center.
        JumpManager.startSettingsActivity()
        var started: Intent? = null
        // nextStartedActivity returns each intent once, so it is saved the first time a read
        // returns one.
        waitFor("the settings screen") { shadowOf(app).nextStartedActivity?.also { started = it } != null }
        val activity = Robolectric.buildActivity(SettingsActivity::class.java, started).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.findFragmentByTag("setting_user_center") is UserCenterFragment)
        return activity
    }

    /**
     * Drains every started intent recorded on the application and returns their class names; an
     * intent without a component ends the drain early.
     */
    private fun startedActivities(): List<String> {
        val names = mutableListOf<String>()
        while (true) names += shadowOf(app).nextStartedActivity?.component?.className ?: break
        return names
    }

    @Test
    fun signedInUserSeesTheirAccountAndChangesTheirNickname() {
        YDUserManager.getInstance(app).update("棋手小明", "yd1", "u1", "p1", "s1", "l1", "phone")
        // The page is expected to show this stored phone masked, keeping the first three and last
        // four digits, as the assertion below shows.
        PreferenceUtil.putString("bind_phone", "13812345678")
        serve(
            "/acc/query/accountinfo" to """{"code":"0","data":{"third_part_info":[{"platform":"huawei","username":"hw"}]}}""",
            "profile/update" to """{"err":0,"data":"ok"}"""
        )
        val page = openUserCenter()
        assertEquals("棋手小明", page.findViewById<TextView>(R.id.tv_nick_name).text.toString())
        assertEquals("138****5678", page.findViewById<TextView>(R.id.tv_phone_num).text.toString())
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.btn_delete_account).visibility)
        // the account server says the account is bound to a Huawei ID
        waitFor("the bind query") { page.findViewById<CheckBox>(R.id.cb_huawei_bind).isChecked }

        page.findViewById<View>(R.id.nick_name_layer).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.et_nick_name).setText("新昵称")
        // Confirming sends the update; the new name must then appear both in a logged request body
        // and on the page.
        dialog.findViewById<View>(R.id.btn_confirm).performClick()
        waitFor("the change") { ShadowToast.getTextOfLatestToast() == "昵称修改成功" }
        assertTrue(synchronized(requests) { requests.any { it.contains("profile/update") && it.contains("新昵称") } })
        assertEquals("新昵称", page.findViewById<TextView>(R.id.tv_nick_name).text.toString())
    }

    @Test
    fun guestIsSentToLoginAndAnUnbindTheServerRefusesKeepsTheBinding() {
        // Nobody is signed in yet, so the page opens as a guest.
        val guest = openUserCenter()
        assertEquals(View.VISIBLE, guest.findViewById<View>(R.id.btn_nick_name_not_login).visibility)
        assertEquals(View.GONE, guest.findViewById<View>(R.id.bottom_layer).visibility)
        assertEquals("--", guest.findViewById<TextView>(R.id.btn_copy).text.toString())
        // the avatar asks for a login first
        guest.findViewById<View>(R.id.user_avatar).performClick()
        val started = mutableListOf<String>()
        // Other starts may come before the login screen, so every recorded start is gathered into
        // one list and searched on each round.
        waitFor("the login screen") { started.addAll(startedActivities()); LoginActivity::class.java.name in started }

        // Signs in within the same test and opens a second settings screen for the signed-in
        // checks.
        YDUserManager.getInstance(app).update("棋手小明", "yd1", "u1", "p1", "s1", "l1", "phone")
        // Only the account query is answered, so the unbind request gets a 404, which is what
        // makes the unbind fail.
        serve("/acc/query/accountinfo" to """{"code":"0","data":{"third_part_info":[{"platform":"huawei"}]}}""")
        val page = openUserCenter()
        val bound = page.findViewById<CheckBox>(R.id.cb_huawei_bind)
        waitFor("the bind query") { bound.isChecked }
        page.findViewById<View>(R.id.view_huawei_bind).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_dialog_positive).performClick()
        waitFor("the refusal") { ShadowToast.getTextOfLatestToast() == "解绑失败" }
        assertTrue(synchronized(requests) { requests.any { it.contains("/acc/bind/unbind") } })
        // Still checked after the failure toast: the box keeps the binding the server reported.
        assertTrue(bound.isChecked)
    }

    @Test
    fun logoutAsksFirstThenSignsOutAndOpensLogin() {
        YDUserManager.getInstance(app).update("棋手小明", "yd1", "u1", "p1", "s1", "l1", "phone")
        val page = openUserCenter()
        page.findViewById<View>(R.id.btn_logout).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val confirm = ShadowDialog.getLatestDialog()
        assertEquals("确定退出登录？", confirm.findViewById<TextView>(R.id.tv_dialog_content).text.toString())
        confirm.findViewById<View>(R.id.btn_dialog_positive).performClick()
        // Checked straight after the positive click with no idling, so sign-out and finishing
        // happen within the click; only the login start is polled.
        assertFalse(YDLoginManager.getInstance(app).isLogin)
        assertTrue(page.isFinishing)
        val started = mutableListOf<String>()
        waitFor("the login screen") { started.addAll(startedActivities()); LoginActivity::class.java.name in started }
    }
}
