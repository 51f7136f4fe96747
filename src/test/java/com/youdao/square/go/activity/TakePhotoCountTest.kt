package com.youdao.square.go.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.util.Base64
import android.view.View
import android.widget.TextView
import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.R
import com.youdao.square.business.BusinessTestHost
import com.youdao.tools.PreferenceUtil
import java.io.File
import java.time.Duration
import okhttp3.mockwebserver.MockResponse
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog

/**
 * Photo stone counting as the Go home's "more" entry opens it: the day's remaining uses from the
 * VIP benefit, a board photo from the album sent (base64, with the chosen board size) to the
 * counting server, and the result board it opens; closing that board fetches the uses again.
 * Then the rules it rests on: no uses left blocks the album, a busy server (code 100) is asked
 * again, a refusal shows its message and fetches the uses again.
 */
@RunWith(RobolectricTestRunner::class)
class TakePhotoCountTest {
    private lateinit var host: BusinessTestHost
    private val photo = byteArrayOf(1, 2, 3, 4, 5)

    @Before
    fun setUp() {
        host = BusinessTestHost().start()
        // the camera was asked for on an earlier visit (there is none here); the album may be read
        PreferenceUtil.putBoolean("have_requested_permission", true)
        shadowOf(host.app).grantPermissions("android.permission.READ_MEDIA_IMAGES")
        uses(3)
    }

    @After
    fun tearDown() {
        PreferenceUtil.putBoolean("have_requested_permission", false)
        host.stop()
    }

    private fun uses(left: Int) = host.ok(
        "/api/app/student/member/benefit",
        """{"isMember":false,"benefitName":"WQ_PIECE_COUNT","benefitDesc":"","trialAmount":$left,"benefitAmount":0,"memberType":null}"""
    )

    private fun benefitAsked() = host.requests().count { it.path!!.startsWith("/api/app/student/member/benefit") }

    /** The screen, once it shows the day's uses. */
    private fun open(): TakePhotoCountActivity {
        val screen = Robolectric.buildActivity(TakePhotoCountActivity::class.java, Intent(host.app, TakePhotoCountActivity::class.java)).setup().get()
        val notice = screen.findViewById<TextView>(R.id.tv_free_count_notice)
        host.waitFor("remaining uses") { notice.text.isNotEmpty() }
        return screen
    }

    /** Picks the photo in the album; the picker's answer comes back to the screen. */
    private fun pickPhoto(screen: TakePhotoCountActivity) {
        screen.findViewById<View>(R.id.iv_select_album).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val pick = shadowOf(screen).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        val file = File(host.app.cacheDir, "board.jpg").apply { writeBytes(photo) }
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
    }

    private val result = """{"board":"0,1,2","white_winrate":"0.4","final_state":null,"white_territory":"170",
        "black_territory":"180","white_chinese_territory":"176.5","black_chinese_territory":"184.5",
        "final_chinese_score":"B+8","territory_mat2":"1,1,2","white_ownership":"","is_end_confidence":"1"}"""

    @Test
    fun aBoardPhotoIsCountedAndItsResultBoardOpens() {
        val screen = open()
        assertEquals("剩余免费次数：3次", screen.findViewById<TextView>(R.id.tv_free_count_notice).text.toString())
        host.requests()
        host.ok("/preReward", result)
        screen.findViewById<View>(R.id.tv_13_way).performClick()
        pickPhoto(screen)

        var board: Intent? = null
        host.waitFor("the result board") { board = shadowOf(screen).nextStartedActivityForResult?.intent; board != null }
        val sent = host.requests().single { it.path == "/preReward" }
        val body = JSONObject(sent.body.readUtf8())
        assertEquals(Base64.encodeToString(photo, Base64.NO_WRAP), body.getString("image"))
        assertEquals("13", body.getString("boardSize"))
        assertEquals(PieceResultActivity::class.java.name, board!!.component?.className)
        assertEquals(13, board!!.getIntExtra(PieceResultActivity.BOARD_SIZE_KEY, 0))

        // the result board: the counts and who leads; the shape switch; closing it
        val shown = Robolectric.buildActivity(PieceResultActivity::class.java, board).setup().get()
        assertEquals("黑棋领先 8 子", shown.findViewById<TextView>(R.id.tv_info).text.toString())
        assertEquals("黑子184.5", shown.findViewById<TextView>(R.id.tv_black).text.toString())
        assertEquals("白子176.5", shown.findViewById<TextView>(R.id.tv_white).text.toString())
        val switch = shown.findViewById<TextView>(R.id.btn_switch)
        switch.performClick()
        assertEquals("开启形式", switch.text.toString())
        shown.findViewById<View>(R.id.fl_return_camera).performClick()
        assertTrue(shown.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(shown).resultCode)

        shadowOf(screen).receiveResult(board, Activity.RESULT_OK, null)
        host.waitFor("the uses fetched again") { benefitAsked() == 1 }
    }

    @Test
    fun noUsesLeftBlocksTheAlbum() {
        uses(0)
        val screen = open()
        screen.findViewById<View>(R.id.iv_select_album).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(screen).nextStartedActivityForResult)
        val prompt = ShadowDialog.getLatestDialog()
        assertEquals("今日剩余次数已用完", prompt.findViewById<TextView>(R.id.tv_dialog_content).text.toString())
        prompt.dismiss()
    }

    @Test
    fun aBusyServerIsAskedAgainARefusalShowsItsMessage() {
        val screen = open()
        host.requests()
        var asked = 0
        host.routes["/preReward"] = {
            asked++
            if (asked == 1) MockResponse().setBody("""{"err":100,"msg":"busy"}""") else host.envelope(result)
        }
        // Each frame of the scanning bar moves the clock on while the answers come over the network:
        // a millisecond a frame keeps the 5 s count-down from running out first, and the 500 ms
        // before asking again pass when the busy answer is in.
        val frame = ShadowChoreographer.getFrameDelay()
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(1))
        pickPhoto(screen)
        host.waitFor("the busy answer") { asked >= 1 && RetrofitManager.getInstance().okHttpClient.dispatcher.runningCallsCount() == 0 }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        host.waitFor("the result board") { shadowOf(screen).nextStartedActivityForResult != null }
        ShadowChoreographer.setFrameDelay(frame)
        assertEquals(2, asked)
        Thread.sleep(600) // the album button takes one tap per 500 ms

        host.refuse("/preReward", 2, "看不清棋盘")
        host.requests()
        pickPhoto(screen)
        val message = screen.findViewById<TextView>(R.id.tv_time)
        host.waitFor("the refusal") { message.text.toString() == "看不清棋盘" }
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.btn_refresh).visibility)
        host.waitFor("the uses fetched again") { benefitAsked() == 1 }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.tv_error_msg).visibility)
    }
}
