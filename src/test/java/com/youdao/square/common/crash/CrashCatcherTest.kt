package com.youdao.square.common.crash

import android.util.Base64
import com.netease.cloudmusic.crashcatcherlib.Catcher
import com.youdao.square.app.AppStateRule
import com.youdao.square.app.SquareApplication
import com.youdao.square.app.TestSquareApplication
import java.util.concurrent.TimeoutException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The crash handling the app installs once privacy is agreed: the app's handler of uncaught
 * exceptions drops the finalizer watchdog's timeouts and hands every other crash on; the
 * blacklist catcher works only on SDK 16-30 and reads its rules from JSON.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestSquareApplication::class, instrumentedPackages = ["com.youdao.square.app"])
class CrashCatcherTest {

    @get:Rule
    val appState = AppStateRule()

    @Test
    fun agreedAppDropsWatchdogTimeoutsAndHandsOtherCrashesOn() {
        val handed = mutableListOf<String>()
        Thread.setDefaultUncaughtExceptionHandler { t, e -> handed += "${t.name}:${e.javaClass.simpleName}" }
        // what the privacy agreement starts
        SquareApplication.instance!!.initPrivacyRelated()
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        assertTrue(handler is CustomExceptionHandler)
        // this SDK (35) is outside the catcher's range: it stays out
        assertFalse(Catcher.isInstalled())

        handler.uncaughtException(Thread("FinalizerWatchdogDaemon"), TimeoutException("finalize"))
        handler.uncaughtException(Thread("worker"), TimeoutException("late"))
        handler.uncaughtException(Thread("FinalizerWatchdogDaemon"), IllegalStateException())
        assertEquals(listOf("worker:TimeoutException", "FinalizerWatchdogDaemon:IllegalStateException"), handed)
    }

    @Test
    fun rulesAreReadFromJsonSkippingIncompleteOnes() {
        val pattern = Base64.encodeToString("Unable to add window".toByteArray(), Base64.NO_WRAP)
        val data = CrashCatcherManager.json2Data(
            """{"version":3,"commonToast":"oops","data":[
              {"name":"android.view.WindowManager${'$'}BadTokenException","messagePatternB64":"$pattern",
               "sdkIntList":[28,0,29],"modelList":[{"brand":"HUAWEI","model":""}],"needToast":true},
              {"name":"","messagePatternB64":"$pattern"},
              {"name":"java.lang.NullPointerException"}]}"""
        )
        assertEquals(3, data.version)
        assertEquals("oops", data.commonToast)
        val rule = data.ruleList.single()
        assertEquals("Unable to add window", rule.messagePattern)
        assertEquals(listOf(28, 29), rule.sdkIntList)
        assertEquals("HUAWEI", rule.modelList.single().brand)
        assertTrue(rule.needToast)
        // JSON that can't be read gives no rules
        assertTrue(CrashCatcherManager.json2Data("not json").ruleList.isEmpty())
    }
}
