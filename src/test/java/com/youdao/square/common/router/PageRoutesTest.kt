package com.youdao.square.common.router

import android.app.Activity
import android.net.Uri
import android.os.Looper
import com.youdao.square.app.AppStateRule
import com.youdao.square.app.TestSquareApplication
import com.youdao.square.common.utils.DeeplinkFilterUtils
import com.youdao.square.course.player.activity.DialogVideoActivity
import com.youdao.square.course.player.activity.VideoActivity
import com.youdao.square.course.player.activity.live.KePlayListActivity
import com.youdao.square.xiangqi.activity.XiangQiBattleActivity
import com.youdao.ydaccount.login.YDUserManager
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Screens the app opens by their route path, through the route tables its start registers with
 * the router, for a signed-in user: the xiangqi rated battle of deep link 205, the lesson video in
 * both its forms, and the course's play list (for a result).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestSquareApplication::class, instrumentedPackages = ["com.youdao.square.app"])
class PageRoutesTest {

    @get:Rule
    val appState = AppStateRule()

    private val app = RuntimeEnvironment.getApplication()
    private val users get() = YDUserManager.getInstance(app)

    @Before
    fun signIn() = users.update("zhang", "yd1", "u1", "p1", "s1", "l1", "urstoken")

    @After
    fun signOut() = users.update(null, null, null, null, null, null, null)

    /** The next screen started (the router hands it over after its interceptor, off the main thread). */
    private fun <T> started(next: () -> T?): T {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            next()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("nothing started")
    }

    @Test
    fun battleLinkOpensTheRatedBattle() {
        DeeplinkFilterUtils.filter(Uri.parse("ydsquare://qi.academy.example/deeplink?pageCode=205")) {}
        val battle = started { shadowOf(app).nextStartedActivity }
        assertEquals(XiangQiBattleActivity::class.java.name, battle.component!!.className)
        assertTrue(battle.getBooleanExtra("IS_JIE_KEY", false))
    }

    @Test
    fun linkWithAnUnreadablePageCodeOpensAHome() {
        DeeplinkFilterUtils.filter(Uri.parse("ydsquare://qi.academy.example/deeplink?pageCode=abc")) {}
        val home = started { shadowOf(app).nextStartedActivity }
        assertTrue(home.component!!.className.endsWith("HomeActivity"))
    }

    @Test
    fun lessonVideoOpensFullOrAsADialog() {
        JumpManager.startVideoActivity("c1", "l1", false, "马的走法")
        val full = started { shadowOf(app).nextStartedActivity }
        assertEquals(VideoActivity::class.java.name, full.component!!.className)
        assertEquals("l1", full.getStringExtra("intent_course_lesson_id_key"))

        JumpManager.startVideoActivity("https://video.example/1.mp4", true, "动画")
        val dialog = started { shadowOf(app).nextStartedActivity }
        assertEquals(DialogVideoActivity::class.java.name, dialog.component!!.className)
        assertEquals("https://video.example/1.mp4", dialog.getStringExtra("intent_video_url_key"))
    }

    @Test
    fun playListOpensForItsResult() {
        val detail = Robolectric.buildActivity(Activity::class.java).setup().get()
        com.youdao.router.JumpRouterManager.getInstance()
            .startPlayListActivityForResult(detail, 7, 2, "围棋入门", "c1", "g1", false)
        val list = started { shadowOf(detail).nextStartedActivityForResult }
        assertEquals(7, list.requestCode)
        assertEquals(KePlayListActivity::class.java.name, list.intent.component!!.className)
        assertEquals(2, list.intent.getIntExtra("course_start_index", -1))
    }
}
