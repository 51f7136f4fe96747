/*
 * Drives the bind-phone screen under Robolectric with an account written straight into the user
 * manager, so the screen starts as it would right after a third-party login. The test checks how
 * the number and code fields gate the two buttons, then backs out and checks that the account is
 * signed out. AppStateRule puts the process-wide state back after the test, and tearDown clears
 * the stored user so the next test in the same sandbox starts signed out.
 */
package com.youdao.square.activity.login

import android.content.Intent
import android.view.View
import android.widget.EditText
import com.youdao.square.R
import com.youdao.square.app.AppStateRule
import com.youdao.square.app.TestSquareApplication
import com.youdao.ydaccount.login.YDLoginManager
import com.youdao.ydaccount.login.YDUserManager
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The bind-phone screen as the login screen opens it after a third-party login without a phone
 * (LoginActivity.startBindPhonePage): binding needs a valid number and a six-digit code, and
 * leaving the screen unbound logs the account out.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestSquareApplication::class, instrumentedPackages = ["com.youdao.square.app"])
class BindPhoneActivityTest {

    /**
     * JUnit reads rules through a public field or method, so the annotation targets the Kotlin
     * property's getter.
     */
    @get:Rule
    val appState = AppStateRule()

    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        // Runs even when an assertion fails, so a seeded or half-bound account never reaches the
        // next test.
        YDUserManager.getInstance(app).clear()
    }

    @Test
    fun bindingNeedsANumberAndACodeAndLeavingUnboundLogsOut() {
        // Seeds a stored account before the screen is built, which gives the later logout check a
        // signed-in state to undo.
        YDUserManager.getInstance(app).update("hw", "yd1", "u1", "p1", "s1", "l1", "huawei")
        // setup() takes the activity through create, start and resume, so its text watchers are
        // attached before any field is typed into.
        val bind = Robolectric.buildActivity(BindPhoneActivity::class.java, Intent(app, BindPhoneActivity::class.java))
            .setup().get()
        val getCode = bind.findViewById<View>(R.id.btn_get_auth_code)
        val bindButton = bind.findViewById<View>(R.id.btn_login)
        // Ten digits, one short of an 11-digit mobile number, so the get-code button must stay
        // off.
        bind.findViewById<EditText>(R.id.et_phone_number).setText("1380013800")
        assertFalse(getCode.isEnabled)
        bind.findViewById<EditText>(R.id.et_phone_number).setText("13800138000")
        assertTrue(getCode.isEnabled)
        // A valid number alone is not enough to bind: the code field is still empty.
        assertFalse(bindButton.isEnabled)
        bind.findViewById<EditText>(R.id.et_auth_code).setText("123456")
        // Six digits plus a valid number turn the bind button on.
        assertTrue(bindButton.isEnabled)

        // Leaves without binding; the two checks after it show that the screen closes and that the
        // account it was given is logged out.
        bind.findViewById<View>(R.id.btn_back).performClick()
        assertTrue(bind.isFinishing)
        assertFalse(YDLoginManager.getInstance(app).isLogin)
    }
}
