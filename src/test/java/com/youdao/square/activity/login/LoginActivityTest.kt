/*
 * Opens the login screen the way the app does, through the router, and builds the recorded intent
 * into a live activity whose phone-login fragment the tests then drive. serve replaces the shared
 * MockWebServer's dispatcher with one that records every request's path and body in requests and
 * answers by path substring. tearDown puts the app's route dispatcher back and clears the account
 * and profile singletons. waitFor repeatedly drains the main looper and sleeps, because answers
 * arrive on the server's and client's threads and reach the UI only once the work they post to the
 * main thread has run.
 */
package com.youdao.square.activity.login

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import com.youdao.router.JumpRouterManager
import com.youdao.square.R
import com.youdao.square.app.AppStateRule
import com.youdao.square.app.TestSquareApplication
import com.youdao.square.userinfo.UserInfo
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
import org.robolectric.shadows.ShadowToast

/**
 * The login screen as the app opens it (the login route), with the account SDK's servers at a
 * local MockWebServer (TestSquareApplication): one-tap login is not available, so the phone login
 * shows; an SMS code is asked for and the code logs in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestSquareApplication::class, instrumentedPackages = ["com.youdao.square.app"])
class LoginActivityTest {
    /**
     * Read when the test instance is built, before any serve call replaces it, so tearDown can
     * restore the app's own route dispatcher.
     */
    private val routesDispatcher = TestSquareApplication.server.dispatcher

    @get:Rule
    val appState = AppStateRule()

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Written on the server's dispatch threads and read on the test thread, so both sides lock on
     * the list itself.
     */
    private val requests = mutableListOf<String>()

    @After
    fun tearDown() {
        YDUserManager.getInstance(app).clear()
        UserInfo.getInstance().clear()
        TestSquareApplication.server.dispatcher = routesDispatcher
    }

    private fun waitFor(what: String, done: () -> Boolean) {
        // Ten-second deadline with 20 ms naps, which comes to at most about 500 polls.
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            // Runs every task queued on the paused main looper, including callbacks that network
            // threads have posted.
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
        // Reached only when the deadline passes, and names what was being awaited.
        throw AssertionError("timed out waiting for $what")
    }

    private fun serve(vararg answers: Pair<String, MockResponse>) {
        TestSquareApplication.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // The path includes any query string, and matching is by substring, with the first
                // answer in argument order winning.
                val path = request.path ?: ""
                // The body is recorded as well as the path so that asked can find values sent in a
                // form body, such as the phone number.
                synchronized(requests) { requests += path + " " + request.body.readUtf8() }
                // Any request no answer matches gets a 404, and it is still recorded.
                return answers.firstOrNull { path.contains(it.first) }?.second ?: MockResponse().setResponseCode(404)
            }
        }
    }

    /**
     * Matches anywhere in a recorded "path body" line, so the argument can be a path fragment or a
     * sent value.
     */
    private fun asked(part: String) = synchronized(requests) { requests.any { it.contains(part) } }

    /** The login screen opened by the login route, showing the phone login. */
    private fun openLogin(): View {
        // Robolectric records started activities instead of creating them, so the route's launch
        // has to be picked up from the application's shadow.
        JumpRouterManager.getInstance().startLoginActivity()
        var started: Intent? = null
        // nextStartedActivity removes the intent it returns, so it is captured in started on the
        // first poll that finds it.
        waitFor("the login screen") { shadowOf(app).nextStartedActivity?.also { started = it } != null }
        // Checks that the login route resolves to LoginActivity before an activity is built from
        // its intent.
        assertEquals(LoginActivity::class.java.name, started!!.component?.className)
        // Built from the routed intent so that any extras the route adds reach the activity.
        val login = Robolectric.buildActivity(LoginActivity::class.java, started).setup().get()
        var page: View? = null
        waitFor("the phone login") {
            // The phone-login fragment is in place only after setup returns, so the lookup is
            // repeated until its view exists.
            page = login.supportFragmentManager.findFragmentByTag(LoginActivity.NORMAL_LOGIN_FRAGMENT_TAG)?.view
            page != null
        }
        return page!!
    }

    @Test
    fun phoneAndSmsCodeLogIn() {
        // Three answers: the SMS send, the SMS login, and the account server's /acc/login, which
        // also sets the session and login cookies. None of the keys is a substring of another's
        // path, so the order does not decide the match.
        serve(
            "/uns/sdk/login/mob/sms/v1/send" to MockResponse().setBody("""{"code":200,"message":"ok","data":{}}"""),
            "/uns/sdk/login/mob/sms/v1/login" to MockResponse().setBody("""{"code":200,"message":"ok","data":{"token":"tk1","username":"13800138000@163.com"}}"""),
            "/acc/login" to MockResponse().setBody("""{"data":{"yduserid":"yd1","userid":"u1","DICT-PC":"pc1","from":"urs-phone"}}""")
                .addHeader("Set-Cookie", "DICT_SESS=s1").addHeader("Set-Cookie", "DICT_LOGIN=l1"),
        )
        val page = openLogin()
        page.findViewById<EditText>(R.id.et_phone_number).setText("13800138000")
        page.findViewById<View>(R.id.btn_get_auth_code).performClick()
        // The send step is judged by the toast the screen shows once the send request succeeds.
        waitFor("the code") { ShadowToast.getTextOfLatestToast() == "验证码已发送成功~" }
        // The typed number must have left the device in the send request, in its path or its body.
        assertTrue(asked("13800138000"))

        page.findViewById<EditText>(R.id.et_auth_code).setText("123456")
        // The agreement is ticked so that it is not the thing holding back the login.
        page.findViewById<CheckBox>(R.id.cb_login_accept).isChecked = true
        page.findViewById<View>(R.id.btn_login).performClick()
        // Only checks that the login request reached the server; what the screen does with the
        // answer is not asserted here.
        waitFor("the login request") { asked("/uns/sdk/login/mob/sms/v1/login") }
    }

    @Test
    fun invalidPhoneIsRefused() {
        // No answers, so any request the screen makes gets a 404 and is still recorded for the
        // check at the end.
        serve()
        val page = openLogin()
        // Ten digits again: the code cannot even be asked for.
        page.findViewById<EditText>(R.id.et_phone_number).setText("1380013800")
        assertFalse(page.findViewById<View>(R.id.btn_get_auth_code).isEnabled)
        page.findViewById<EditText>(R.id.et_auth_code).setText("123456")
        page.findViewById<CheckBox>(R.id.cb_login_accept).isChecked = true
        // Pressing login anyway, with a code and the agreement ticked, has to be stopped by the
        // number check.
        page.findViewById<View>(R.id.btn_login).performClick()
        // The refusal toast is posted, so the looper runs once before the toast is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(app.getString(R.string.login_input_valid_phone), ShadowToast.getTextOfLatestToast())
        // The prefix covers both the send and the login paths, so this shows that neither request
        // was made.
        assertFalse(asked("/uns/sdk/login"))
    }
}
