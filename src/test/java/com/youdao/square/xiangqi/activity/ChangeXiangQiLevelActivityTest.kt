package com.youdao.square.xiangqi.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.youdao.square.business.BusinessTestHost
import com.youdao.square.xiangqi.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf

/**
 * The level choice as the xiangqi home opens it (ChangeXiangQiLevelActivity): picking a group
 * opens the second step with its level, unlocking posts the level to the server and goes back to
 * the home; leaving the first step reports RESULT_OK to the home.
 */
@RunWith(RobolectricTestRunner::class)
class ChangeXiangQiLevelActivityTest {
    private lateinit var host: BusinessTestHost

    /** Screens a test opened: destroyed after it, as leaving them does (sockets, timers, event bus). */
    private val screens = mutableListOf<ActivityController<*>>()

    private fun <T : Activity> opened(controller: ActivityController<T>): ActivityController<T> =
        controller.also { screens += it }


    @Before
    fun setUp() {
        host = BusinessTestHost().start()
    }

    @After
    fun tearDown() {
        screens.forEach { runCatching { it.pause().stop().destroy() } }
        host.stop()
    }

    @Test
    fun picksALevelAndUnlocksIt() {
        host.ok("/server/user/placeLevel", "true")
        val first = opened(Robolectric.buildActivity(ChangeXiangQiLevelActivity::class.java,
            Intent(host.app, ChangeXiangQiLevelActivity::class.java))).setup().get()
        first.findViewById<View>(R.id.iv_third_level).performClick()
        val secondIntent = shadowOf(first).nextStartedActivity
        first.onBackPressed()
        assertEquals(Activity.RESULT_OK, shadowOf(first).resultCode)

        val second = opened(Robolectric.buildActivity(ChangeXiangQiLevelActivity::class.java, secondIntent)).setup().get()
        assertEquals("7级棋士", second.findViewById<TextView>(R.id.tv_selected_level).text.toString())
        assertEquals(View.GONE, second.findViewById<View>(R.id.layer).visibility)
        second.findViewById<View>(R.id.btn_to_unlock).performClick()
        host.waitFor("back to the home") { shadowOf(second).peekNextStartedActivity() != null }
        assertEquals(XiangQiHomeActivity::class.java.name, shadowOf(second).nextStartedActivity.component!!.className)
        val post = host.requests().single { it.path == "/server/user/placeLevel" }
        assertEquals("POST", post.method)
        assertEquals("""{"level":"11"}""", post.body.readUtf8())
    }

    @Test
    fun theTappedLevelWinsOverALevelTheHomePassedOn() {
        // the home forwards its extras, which carry the level a former unlock sent back to it
        val first = opened(Robolectric.buildActivity(ChangeXiangQiLevelActivity::class.java,
            Intent(host.app, ChangeXiangQiLevelActivity::class.java)
                .putExtra(ChangeXiangQiLevelActivity.SELECTED_XIANGQI_LEVEL, ChangeXiangQiLevelActivity.LEVEL_FIRST))).setup().get()
        first.findViewById<View>(R.id.iv_second_level).performClick()
        val second = shadowOf(first).nextStartedActivity
        assertEquals(ChangeXiangQiLevelActivity.LEVEL_SECOND, second.getIntExtra(ChangeXiangQiLevelActivity.SELECTED_XIANGQI_LEVEL, 0))
    }
}
