package com.youdao.square.business.activity

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.kongzue.dialogx.interfaces.BaseDialog
import com.youdao.square.business.BusinessTestHost
import com.youdao.square.business.R
import com.youdao.square.business.dialog.DailyChallengeChampionDialog
import com.youdao.square.userinfo.UserInfo
import com.youdao.tools.PreferenceUtil
import okhttp3.mockwebserver.MockResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The daily challenge as the homes open it (an intent for DailyChallengeActivity): today's
 * questions and numbers from the server; starting the challenge asks the server where to go on
 * and opens the challenge page there. Without a previous period there is no champion and no
 * earlier answer to look at. After a previous period the champion's card comes up once, once the
 * champion's avatar has loaded.
 */
@RunWith(RobolectricTestRunner::class)
class DailyChallengeActivityTest {
    private lateinit var host: BusinessTestHost

    @Before
    fun setUp() {
        host = BusinessTestHost().start()
    }

    @After
    fun tearDown() {
        host.stop()
    }

    @Test
    fun showsTodayAndStartsTheChallenge() {
        host.ok(
            "/api/w/wq/v1/daily/activity",
            """{"id":"d42","updateTime":"19:00","attendNum":120,"sucNum":30,"champion":null,"previous":false,
               "reward":"50金币","finish":false,"list":[
               {"questionId":"q1","cover":"","status":"FINISH"},{"questionId":"q2","cover":"","status":"CURRENT"}]}"""
        )
        host.ok("/api/w/wq/v1/daily/start", """{"id":"d42","progress":1,"display":false}""")
        val activity = Robolectric.buildActivity(
            DailyChallengeActivity::class.java, Intent(host.app, DailyChallengeActivity::class.java)
        ).setup().get()

        host.waitFor("today's challenge") {
            activity.findViewById<TextView>(R.id.tv_challenge_num).text.toString() == "120"
        }
        assertEquals("30", activity.findViewById<TextView>(R.id.tv_clearance_num).text.toString())
        assertEquals("50金币", activity.findViewById<TextView>(R.id.tv_reward).text.toString())
        assertEquals("每日19:00更新挑战、上期答案", activity.findViewById<TextView>(R.id.tv_update_time).text.toString())
        // No previous period: no champion, and yesterday's answer cannot be opened.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.iv_no_champion).visibility)
        assertFalse(activity.findViewById<View>(R.id.btn_lastday_answer).isEnabled)
        assertTrue(host.requests().any { it.path == "/api/w/wq/v1/daily/activity?last=false" })

        activity.findViewById<View>(R.id.btn_start_challenge).performClick()
        host.waitFor("challenge page") { host.calls.any { it.startsWith("startDailyChallengeWebPage") } }
        assertEquals("startDailyChallengeWebPage(d42,1,false)", host.calls.last())
        val start = host.requests().single { it.path!!.startsWith("/api/w/wq/v1/daily/start") }
        assertEquals("d42", start.requestUrl!!.queryParameter("id"))
        assertEquals("q2", start.requestUrl!!.queryParameter("questionId"))
    }

    @Test
    fun aPreviousPeriodShowsItsChampionsCardOnce() {
        val png = okio.Buffer().write(android.util.Base64.decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==", 0))
        host.routes["/avatar.png"] = { MockResponse().setHeader("Content-Type", "image/png").setBody(png.clone()) }
        host.ok(
            "/api/w/wq/v1/daily/activity",
            """{"id":"d43","updateTime":"19:00","attendNum":1,"sucNum":1,"previous":true,"reward":"","finish":false,"list":[],
               "champion":{"userId":"u9","finishTime":1,"userAvatar":"${host.server.url("/avatar.png")}","userNickname":"Top",
               "location":"Beijing","step":3,"date":"05.01"}}"""
        )
        val shown = "is_show_last_day_champion${UserInfo.getInstance().userId}d43"
        try {
            Robolectric.buildActivity(DailyChallengeActivity::class.java,
                Intent(host.app, DailyChallengeActivity::class.java)).setup()
            host.waitFor("the champion's card") {
                BaseDialog.getRunningDialogList().filterIsInstance<DailyChallengeChampionDialog>()
                    .singleOrNull()?.mBinding?.lavChampion?.composition != null
            }
            assertTrue(PreferenceUtil.contains(shown))
        } finally {
            PreferenceUtil.remove(shown)
        }
    }
}
