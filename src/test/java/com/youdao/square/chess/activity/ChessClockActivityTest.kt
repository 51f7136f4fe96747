package com.youdao.square.chess.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.youdao.square.business.BusinessTestHost
import com.youdao.square.chess.R
import com.youdao.square.chess.dialog.ChessClockRulesDialog
import com.youdao.square.chess.dialog.ClockTimePickerDialog
import com.youdao.square.chess.model.ClockModel
import com.youdao.square.ui.WheelView
import com.youdao.tools.PreferenceUtil
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * The chess clock as the chess home's "more" menu opens it (a plain intent): the side to move
 * counts down, a press adds that side's increment and hands the clock over, pause stops it; under
 * ten seconds tenths show in the warning colour, a flagged side stays at zero; the rules dialog.
 */
@RunWith(RobolectricTestRunner::class)
class ChessClockActivityTest {
    private lateinit var host: BusinessTestHost

    /** Screens a test opened: destroyed after it, as leaving them does (sockets, timers, event bus). */
    private val screens = mutableListOf<ActivityController<*>>()

    private fun <T : Activity> opened(controller: ActivityController<T>): ActivityController<T> =
        controller.also { screens += it }


    @After
    fun tearDown() {
        screens.forEach { runCatching { it.pause().stop().destroy() } }
    }

    @Before
    fun setUp() {
        host = BusinessTestHost().start()
    }

    private fun open(model: ClockModel): ChessClockActivity {
        PreferenceUtil.putString("pre_cur_clock_key", model.toString())
        return opened(Robolectric.buildActivity(ChessClockActivity::class.java,
            Intent(host.app, ChessClockActivity::class.java))).setup().get()
    }

    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * A press on [id] as a person makes it after a pause: the screen's listeners drop a second
     * press within 500 ms of wall time, so their last-press time is cleared first.
     */
    private fun ChessClockActivity.press(id: Int) = press(findViewById<View>(id))

    private fun press(view: View) {
        val info = View::class.java.getDeclaredMethod("getListenerInfo").apply { isAccessible = true }.invoke(view)
        val listener = info.javaClass.getDeclaredField("mOnClickListener").apply { isAccessible = true }.get(info)
        var type: Class<*>? = listener.javaClass
        while (type != null) {
            type.declaredFields.filter { it.type == java.lang.Long.TYPE }.forEach { it.isAccessible = true; it.setLong(listener, 0L) }
            type = type.superclass
        }
        view.performClick()
    }

    /** Runs the clock in 100 ms steps until [done] holds (at most [limitMs]). */
    private fun runUntil(limitMs: Long, done: () -> Boolean) {
        var left = limitMs
        while (!done() && left > 0) { idle(100); left -= 100 }
        assertTrue(done())
    }

    private fun seconds(view: TextView): Int = view.text.split(":").let { it[0].toInt() * 60 + it[1].toInt() }

    @Test
    fun countsDownTheSideToMoveAndHandsOverWithTheIncrement() {
        val clock = open(ClockModel())
        val white = clock.findViewById<TextView>(R.id.tv_white_time)
        val black = clock.findViewById<TextView>(R.id.tv_black_time)
        assertEquals("每方15分+10秒", clock.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals("15:00", white.text.toString())

        clock.press(R.id.iv_pause)
        idle(3_000)
        val whiteBeforeMove = seconds(white)
        assertTrue(whiteBeforeMove in 890..898)
        assertEquals("15:00", black.text.toString())

        // white moves: gets its 10 s and the clock goes to black
        clock.press(R.id.fl_white)
        val whiteAfterMove = seconds(white)
        assertEquals(whiteBeforeMove + 10, whiteAfterMove)
        idle(2_000)
        assertEquals(whiteAfterMove, seconds(white))
        assertTrue(seconds(black) in 890..898)

        // paused: nothing runs
        clock.press(R.id.iv_pause)
        val blackPaused = black.text.toString()
        idle(5_000)
        assertEquals(blackPaused, black.text.toString())

        clock.press(R.id.iv_clock_desc)
        idle(0)
        val rules = clock.supportFragmentManager.findFragmentByTag("棋钟规则") as ChessClockRulesDialog
        rules.dialog!!.findViewById<View>(R.id.btn_confirm).performClick()
        idle(0)
        assertNull(clock.supportFragmentManager.findFragmentByTag("棋钟规则"))
    }

    @Test
    fun showsTenthsUnderTenSecondsAndAFlaggedSideGetsNoIncrement() {
        val clock = open(ClockModel(mRoundTime = 60_000, mAddTime = 5_000))
        val white = clock.findViewById<TextView>(R.id.tv_white_time)
        assertEquals("每方1分+5秒", clock.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals("1:00", white.text.toString())

        clock.press(R.id.iv_pause)
        assertEquals(Color.parseColor("#804F46"), white.currentTextColor)
        runUntil(120_000) { white.text.matches(Regex("9\\.\\d")) }
        assertEquals(Color.parseColor("#FF6F40"), white.currentTextColor)
        runUntil(120_000) { white.text.toString() == "0.0" }
        idle(1_000)
        assertEquals("0.0", white.text.toString())

        // out of time: the press hands over but adds nothing
        clock.press(R.id.fl_white)
        assertEquals("0.0", white.text.toString())
        idle(1_000)
        assertTrue(seconds(clock.findViewById(R.id.tv_black_time)) in 50..59)
    }

    @Test
    fun resetRestoresTheTimesAndTheSettingSetsANewTimeOfAtLeastAMinute() {
        val clock = open(ClockModel())
        val white = clock.findViewById<TextView>(R.id.tv_white_time)
        clock.press(R.id.iv_pause)
        idle(3_000)
        assertTrue(seconds(white) < 900)

        // reset, confirmed: full time again, paused
        clock.press(R.id.iv_clock_reset)
        ShadowDialog.getLatestDialog().findViewById<View>(com.youdao.square.ui.R.id.btn_dialog_positive).performClick()
        assertEquals("15:00", white.text.toString())
        idle(2_000)
        assertEquals("15:00", white.text.toString())

        clock.press(R.id.iv_clock_setting)
        idle(0)
        val picker = clock.supportFragmentManager.findFragmentByTag("选择时间") as ClockTimePickerDialog
        val window = picker.dialog!!
        fun wheel(id: Int, value: Int) = window.findViewById<WheelView>(id).setInitPosition(value)
        wheel(R.id.round_minute, 0)
        press(window.findViewById(R.id.btn_confirm))
        assertEquals("局时至少一分钟哦", ShadowToast.getTextOfLatestToast())
        assertEquals("每方15分+10秒", clock.findViewById<TextView>(R.id.tv_title).text.toString())

        wheel(R.id.round_minute, 5)
        wheel(R.id.add_second, 3)
        press(window.findViewById(R.id.btn_confirm))
        idle(0)
        assertNull(clock.supportFragmentManager.findFragmentByTag("选择时间"))
        assertEquals("每方5分+3秒", clock.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals("5:00", white.text.toString())
    }
}
