package com.youdao.square.common.router

import android.content.Intent
import android.net.Uri
import android.os.Looper
import com.youdao.square.base.commoninterface.JumpRouterManager
import com.youdao.square.chess.constant.ChessHttpConsts
import com.youdao.square.webview.activity.FullscreenWebviewActivity
import com.youdao.square.xiangqi.constant.XiangQiHttpConsts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import com.youdao.square.app.AppStateRule
import com.youdao.square.app.TestSquareApplication
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The H5 game pages: the router the modules are handed (JumpRouterManager) builds the page's URL
 * from the game, the board and the kind of visit, and opens it full screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestSquareApplication::class, instrumentedPackages = ["com.youdao.square.app"])
class GamingPageUrlTest {

    @get:Rule
    val appState = AppStateRule()

    private val app = RuntimeEnvironment.getApplication()

    private fun openedUrl(): Uri {
        var started: Intent? = null
        val end = System.currentTimeMillis() + 10_000
        while (started == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            started = shadowOf(app).nextStartedActivity
            if (started == null) Thread.sleep(20)
        }
        assertEquals(FullscreenWebviewActivity::class.java.name, started!!.component!!.className)
        return Uri.parse(started.getStringExtra("web_url"))
    }

    @Test
    fun gamePageUrlByBoardAndVisit() {
        val router = JumpRouterManager.getInstance()

        // a chess game without kings, looked back at from the records, as white
        router.startGamingPage("g1", "chess", 1, userColor = "white", nonKingBattle = true, from = "history")
        var url = openedUrl()
        assertTrue(url.toString().startsWith(String.format(ChessHttpConsts.SQUARE_TO_CHESS_NONCOMPLETE_REVIEW, "g1")))
        assertEquals("white", url.getQueryParameter("userColor"))
        assertEquals("history", url.getQueryParameter("from"))

        // playing: no colour is passed, and a missing "from" is left out
        router.startGamingPage("g2", "chess", 0, userColor = "black")
        url = openedUrl()
        assertTrue(url.toString().startsWith(String.format(ChessHttpConsts.SQUARE_TO_CHESS_REVIEW, "g2")))
        assertNull(url.getQueryParameter("userColor"))
        assertNull(url.getQueryParameter("from"))

        // a xiangqi puzzle goes by its id to the puzzle page
        router.startGamingPage("p7", "xiangqi", isPuzzle = true, from = "record")
        url = openedUrl()
        assertTrue(url.toString().startsWith(XiangQiHttpConsts.XIANGQI_PUZZLE_PAGE))
        assertEquals("p7", url.getQueryParameter("id"))
        assertEquals("record", url.getQueryParameter("from"))
    }

    @Test
    fun goPagesCarryTheGame() {
        val router = JumpRouterManager.getInstance()
        // an accepted invitation, a record looked back at, a friend room's game
        router.startGamingPage("g3", "wq", 0, from = "invitation")
        var url = openedUrl()
        assertTrue(url.path, url.path!!.endsWith("/app/gaming/g3"))
        assertEquals("invitation", url.getQueryParameter("from"))
        router.startGamingPage("g4", "wq", 1)
        assertTrue(openedUrl().path!!.endsWith("/app/board/g4"))
        router.startFriendBattleWebPage("g5", "wq")
        assertTrue(openedUrl().path!!.endsWith("/app/friendBattle/g5"))
    }
}
