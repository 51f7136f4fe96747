package com.youdao.square.business.dialog

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.kongzue.dialogx.interfaces.BaseDialog
import com.youdao.logstats.manager.LogConfig
import com.youdao.logstats.manager.YDLogManager
import com.youdao.logstats.model.Server
import com.youdao.square.base.commoninterface.BaseUrlInterface
import com.youdao.square.base.commoninterface.BaseUrlManager
import com.youdao.square.business.BusinessTestHost
import com.youdao.square.business.R
import com.youdao.square.business.net.BusinessHttpManager
import com.youdao.square.userinfo.UserInfo
import com.youdao.tools.PreferenceUtil
import java.lang.reflect.Proxy
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/**
 * The home screens' first-login dialogs, through the calls the homes make on BusinessHttpManager:
 * the invitation-code dialog (shown when the server says no code is bound) and the age dialog.
 */
@RunWith(RobolectricTestRunner::class)
class HomeDialogChainTest {
    private lateinit var host: BusinessTestHost
    private lateinit var home: FragmentActivity

    @Before
    fun setUp() {
        host = BusinessTestHost().start()
        val base = host.server.url("/").toString()
        BaseUrlManager.setBaseUrlInterface(
            Proxy.newProxyInstance(javaClass.classLoader, arrayOf(BaseUrlInterface::class.java)) { _, m, _ ->
                if (m.returnType == String::class.java) base else null
            } as BaseUrlInterface
        )
        home = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        PreferenceUtil.putBoolean("app_first_login_key", true)
        // the log tracker as the app's start leaves it (a bound code adds a common parameter)
        YDLogManager.mConfig = LogConfig.Builder(host.app)
            .setDefaultServer(Server(host.server.url("/log").toString())).build()
    }

    @After
    fun tearDown() {
        YDLogManager.mConfig = null
        host.stop()
    }

    @Test
    fun invitationCodeIsAskedForAndBound() {
        host.ok("/api/w/wq/v1/activity/divide/show", "false")
        var next = 0
        BusinessHttpManager.initInvitationCodeDialog(home.supportFragmentManager, "首页") { next++ }
        host.waitFor("dialog") { home.supportFragmentManager.findFragmentByTag("邀请码弹窗") != null }
        val dialog = home.supportFragmentManager.findFragmentByTag("邀请码弹窗") as InvitationCodeDialog
        assertFalse(PreferenceUtil.getBoolean("app_first_login_key", false))
        host.requests()

        // No code typed: asked for one, nothing sent.
        val confirm = dialog.mBinding.btnDialogPositive
        confirm.performClick()
        assertEquals("请输入邀请码", ShadowToast.getTextOfLatestToast().toString())
        assertTrue(host.requests().isEmpty())

        // A wrong code: the server's message, the dialog stays for another try.
        host.refuse("/api/w/wq/v1/activity/invite/friend", 3, "no such code")
        dialog.mBinding.etInvitationCode.setText(" AB12")
        Thread.sleep(600)
        confirm.performClick()
        host.waitFor("refusal") { ShadowToast.getTextOfLatestToast()?.toString() == "no such code" }
        assertTrue(dialog.isAdded)
        assertEquals(0, next)

        // The right code: kept (trimmed), the user is a member now and the dialog says so; its
        // button then closes it and the chain goes on.
        UserInfo.getInstance().memberInfo = UserInfo.MemberInfo(false, 0, false, false, null)
        host.ok("/api/w/wq/v1/activity/invite/friend", "\"ok\"")
        Thread.sleep(600)
        confirm.performClick()
        host.waitFor("bound") { confirm.text.toString() == "知道了" }
        val bind = host.requests().last()
        assertEquals(" AB12", bind.requestUrl?.queryParameter("code"))
        assertEquals("AB12", UserInfo.getInstance().inviteCode)
        assertTrue(UserInfo.getInstance().isVip())
        UserInfo.getInstance().memberInfo = null
        assertTrue(dialog.mBinding.tvBindCodeSuccess.isShown)
        assertEquals(0, next)
        Thread.sleep(600)
        confirm.performClick()
        host.waitFor("closed") { next == 1 }
        assertFalse(dialog.isAdded)

        // With a code already bound, no dialog: the chain goes straight on.
        PreferenceUtil.putBoolean("app_first_login_key", true)
        host.ok("/api/w/wq/v1/activity/divide/show", "true")
        BusinessHttpManager.initInvitationCodeDialog(home.supportFragmentManager, "首页") { next++ }
        host.waitFor("next") { next == 2 }
        assertTrue(home.supportFragmentManager.fragments.none { it is InvitationCodeDialog })
    }

    @Test
    fun ageIsAskedForOnFirstLogin() {
        host.refuse("/profile/update", 5, "busy")
        UserInfo.getInstance().age = -1
        val results = mutableListOf<Boolean>()
        BusinessHttpManager.initSelectAgeDialog(home) { results += it }
        host.waitFor("age dialog") { BaseDialog.getRunningDialogList().any { it is SelectAgeDialog } }
        val dialog = BaseDialog.getRunningDialogList().filterIsInstance<SelectAgeDialog>().single()
        val b = dialog.mBinding
        assertEquals("+500金币", b.tvCoinCount.text.toString())
        assertFalse(b.btnConfirm.isEnabled)

        // Opening the list picks 13 by default; confirming sends its index as the age. A refusal
        // is said and closes the dialog; the chain goes on and the age stays unknown.
        b.btnSelectAge.performClick()
        assertEquals("13周岁", b.btnSelectAge.text.toString())
        assertTrue(b.btnConfirm.isEnabled)
        b.btnConfirm.performClick()
        host.waitFor("answered") { results.isNotEmpty() }
        assertEquals(listOf(true), results)
        val sent = host.requests().single { it.path == "/profile/update" }
        assertEquals("13", JSONObject(sent.body.readUtf8()).getString("age"))
        assertEquals("busy", ShadowToast.getTextOfLatestToast().toString())
        assertEquals(-1, UserInfo.getInstance().age)

        // Not on a first login: no dialog.
        PreferenceUtil.remove("app_first_login_key")
        BusinessHttpManager.initSelectAgeDialog(home) { results += it }
        assertEquals(listOf(true, false), results)
    }
}
