package com.youdao.square.common.router

import android.net.Uri
import android.os.Looper
import com.youdao.square.app.AppStateRule
import com.youdao.square.app.TestSquareApplication
import com.youdao.square.common.utils.DeeplinkFilterUtils
import com.youdao.square.mall.activity.MyShopActivity
import java.time.Duration
import java.util.concurrent.atomic.AtomicBoolean
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The login interceptor as the started app registers it with the router: a link to a page that
 * needs a signed-in user is stopped for a guest (the caller's interrupt runs) and its page never
 * opens.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestSquareApplication::class, instrumentedPackages = ["com.youdao.square.app"])
class LoginGateTest {

    @get:Rule
    val appState = AppStateRule()

    @Test
    fun guestLinkToTheShopIsStopped() {
        val app = RuntimeEnvironment.getApplication()
        val interrupted = AtomicBoolean(false)
        DeeplinkFilterUtils.filter(Uri.parse("ydsquare://qi.academy.example/deeplink?pageCode=6")) { interrupted.set(true) }
        val end = System.currentTimeMillis() + 10_000
        val started = mutableListOf<String>()
        while (!interrupted.get() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            while (true) started += shadowOf(app).nextStartedActivity?.component?.className ?: break
            Thread.sleep(20)
        }
        assertTrue("not interrupted; started $started", interrupted.get())
        assertTrue(MyShopActivity::class.java.name !in started)
    }
}
