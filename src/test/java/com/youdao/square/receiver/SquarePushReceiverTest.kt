package com.youdao.square.receiver

import android.content.Intent
import android.os.Looper
import com.youdao.square.activity.SplashActivity
import com.youdao.square.app.AppStateRule
import com.youdao.square.app.TestSquareApplication
import com.youdao.ydpush.pushcore.converter.YDConverter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A push notification's click, relayed by a push channel (YDConverter), reaches the app's receiver,
 * which restarts the app from the splash with the link's page and board.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestSquareApplication::class, instrumentedPackages = ["com.youdao.square.app"])
class SquarePushReceiverTest {

    @get:Rule
    val appState = AppStateRule()

    private val app = RuntimeEnvironment.getApplication()

    private fun click(json: String): Intent {
        YDConverter.transmitNotificationClick(app, 1, "title", json, null, null)
        var started: Intent? = null
        val end = System.currentTimeMillis() + 10_000
        while (started == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            started = shadowOf(app).nextStartedActivity
            if (started == null) Thread.sleep(20)
        }
        assertEquals(SplashActivity::class.java.name, started!!.component!!.className)
        return started!!
    }

    @Test
    fun notificationClickOpensTheLinkedPageOnItsBoard() {
        val go = click("""{"url":"ydsquare://qi.example/deeplink?pageCode=303&curChess=chess"}""")
        assertEquals(303, go.getIntExtra("intent_page_code_key", 0))
        // page codes of one board override the link's board
        assertEquals("wq", go.getStringExtra("intent_cur_chess_key"))
        assertTrue(go.getStringExtra("intent_deeplink_url_key")!!.contains("pageCode=303"))

        val chess = click("""{"url":"ydsquare://qi.example/deeplink?pageCode=103"}""")
        assertEquals(103, chess.getIntExtra("intent_page_code_key", 0))
        assertEquals("chess", chess.getStringExtra("intent_cur_chess_key"))

        // a message without a link opens the app's default page
        val plain = click("""{"title":"hi"}""")
        assertEquals(-1, plain.getIntExtra("intent_page_code_key", 0))
    }
}
