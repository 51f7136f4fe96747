package com.youdao.square.activity.login

import android.app.Activity
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import java.lang.ref.WeakReference
import android.view.View
import android.widget.TextView
import com.kongzue.dialogx.interfaces.BaseDialog
import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.R
import com.youdao.square.app.AppStateRule
import com.youdao.square.app.TestSquareApplication
import com.youdao.square.business.net.OnlineStatusManager
import com.youdao.square.dialog.VisitorPrivaceDialog
import com.youdao.square.dialog.SelectPhoneRegionDialog
import com.youdao.square.userinfo.UserInfo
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
 * The login as the login screens run it (LoginHelper with the screen it serves, the region picker
 * of the phone login), with the app's servers at a local MockWebServer (TestSquareApplication).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestSquareApplication::class)
class LoginHelperTest {

    @get:Rule
    val appState = AppStateRule()

    private val app = RuntimeEnvironment.getApplication()
    private val server = TestSquareApplication.server

    /** The server answers a path ending in one of [answers] with its body, others with 404. */
    private fun serve(vararg answers: Pair<String, String>) {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.requestUrl?.encodedPath ?: ""
                return answers.firstOrNull { path.endsWith(it.first) }?.let { MockResponse().setBody(it.second) }
                    ?: MockResponse().setResponseCode(404)
            }
        }
    }

    @After
    fun tearDown() {
        // A login goes online (updateUserInfo): its tries at the socket, which this server refuses,
        // end and are answered on the main thread before the next test.
        waitFor("online presence to settle") {
            !OnlineStatusManager.mIsConnecting && OnlineStatusManager.mHandler?.hasMessages(0) != true &&
                RetrofitManager.getInstance().okHttpClient.dispatcher.runningCallsCount() == 0
        }
        OnlineStatusManager.logout()
        serve()
    }

    private fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue("timed out waiting for $what", done())
    }

    /** A screen hosting the login as the login fragment does: the helper with the screen it serves. */
    private fun host(): Pair<FragmentActivity, LoginHelper> {
        val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        return screen to LoginHelper(WeakReference(screen))
    }

    @Test
    fun visitorLoginShowsTheVisitorNotice() {
        serve(
            "profile/visitor/login" to """{"err":0,"data":7}""",
            "profile/userInfo" to """{"err":0,"data":{"userId":"v1","userNickname":"visitor"}}"""
        )
        val (screen, helper) = host()
        helper.login(screen, LoginType.VisitorLogin)
        waitFor("the visitor login") { BaseDialog.getRunningDialogList().any { it is VisitorPrivaceDialog } }
        assertEquals(7, UserInfo.getInstance().visitorLeftDays)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)

        // agreed: the visitor's profile is fetched
        val notice = BaseDialog.getRunningDialogList().filterIsInstance<VisitorPrivaceDialog>().single()
        notice.mBinding.flLoginAccept.performClick()
        notice.mBinding.btnConfirm.performClick()
        waitFor("the profile") { UserInfo.getInstance().userId == "v1" }
        helper.onDestroy()
    }

    @Test
    fun refusedVisitorLoginIsToldAndGoesNoFurther() {
        serve("profile/visitor/login" to """{"err":1,"msg":"bound"}""")
        val (screen, helper) = host()
        helper.login(screen, LoginType.VisitorLogin)
        waitFor("the refusal") { ShadowToast.getTextOfLatestToast() == "游客模式已绑定手机号，请使用手机号登录" }
        assertFalse(BaseDialog.getRunningDialogList().any { it is VisitorPrivaceDialog })
        helper.onDestroy()
    }

    @Test
    fun phoneCodeAndPasswordRules() {
        assertTrue(LoginHelper.isPhoneValid("13800138000", "+86"))
        assertFalse(LoginHelper.isPhoneValid("1380013800", "+86"))
        // other regions are checked by their own numbering plan
        assertTrue(LoginHelper.isPhoneValid("91234567", "+852"))
        assertFalse(LoginHelper.isPhoneValid("13800138000", "+852"))
        assertTrue(LoginHelper.isAuthCodeValid("123456"))
        assertFalse(LoginHelper.isAuthCodeValid("12345"))
        assertFalse(LoginHelper.isAuthCodeValid("1234567"))
        assertFalse(LoginHelper.checkPwd(""))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(app.getString(R.string.login_please_input_pwd), ShadowToast.getTextOfLatestToast())
        assertTrue(LoginHelper.checkPwd("secret"))
    }

    @Test
    fun phoneRegionPickerSetsTheRegion() {
        val (screen, helper) = host()
        helper.onDestroy()
        var picked = "+86"
        val picker = SelectPhoneRegionDialog(picked, false) { picked = it }
        picker.show(screen)
        shadowOf(Looper.getMainLooper()).idle()
        val list = picker.mBinding.rvRegionList
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 2000)
        val hongKong = (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tv_phone_region_code).text == "+852" }
        hongKong.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("+852", picked)
    }
}
