package com.youdao.square.business.dialog

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.youdao.square.business.BusinessTestHost
import com.youdao.square.business.R
import com.youdao.square.userinfo.UserInfo
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * The personal home page as the homes open it (an intent for PersonalHomePageDialog, the user's
 * own page): profile, chess career and relations from the server; the nickname is edited in its
 * dialog and saved on the server, and too short a nickname is refused before anything is sent.
 * Another user's page likes and follows that user.
 */
@RunWith(RobolectricTestRunner::class)
class PersonalHomePageDialogTest {
    private lateinit var host: BusinessTestHost

    @Before
    fun setUp() {
        host = BusinessTestHost().start()
        // Signed in as u1.
        UserInfo.getInstance().userId = "u1"
        UserInfo.getInstance().userNickname = "Me"
    }

    @After
    fun tearDown() {
        host.stop()
    }

    @Test
    fun showsTheProfileAndEditsTheNickname() {
        host.ok(
            "/api/w/wq/v1/person/show",
            """{"userInfo":{"userId":"u1","userNickname":"Me","bio":"Plays at night","qyId":"1001","member":false},
               "userAchievements":[],"userChessCareer":{"userId":"u1","chessLevel":"5K","victoryRatio":55,
               "last20VictoryRatio":60,"activeDays":12,"total":88},
               "userRelationShip":{"likes":3,"fans":12345,"follows":7,"battleFavorites":2},"liked":false,"relationStatus":0}"""
        )
        host.routes["/profile/update"] = { host.envelope("\"ok\"") }
        val page = Robolectric.buildActivity(
            PersonalHomePageDialog::class.java, Intent(host.app, PersonalHomePageDialog::class.java)
        ).setup().get()

        host.waitFor("profile") { page.findViewById<TextView>(R.id.tv_user_nick_name)?.text?.toString() == "Me" }
        assertEquals("55%", page.findViewById<TextView>(R.id.tv_win_rate).text.toString())
        assertEquals("60%", page.findViewById<TextView>(R.id.tv_recent_win_rate).text.toString())
        assertEquals("88", page.findViewById<TextView>(R.id.tv_total_game_count).text.toString())
        assertEquals("1.2w", page.findViewById<TextView>(R.id.tv_fans_count).text.toString())
        assertEquals("Plays at night", page.findViewById<TextView>(R.id.tv_user_sign).text.toString())
        assertEquals("棋院号:1001", page.findViewById<TextView>(R.id.tv_user_num).text.toString())
        assertTrue(host.requests().any { it.path!!.startsWith("/api/w/wq/v1/person/show?chessType=wq") })

        // The nickname opens its edit dialog.
        page.findViewById<View>(R.id.tv_user_nick_name).performClick()
        host.waitFor("nickname dialog") { ShadowDialog.getLatestDialog() is ChangeNicknameDialog }
        val dialog = ShadowDialog.getLatestDialog()
        val field = dialog.findViewById<EditText>(R.id.et_nick_name)
        assertEquals("Me", field.text.toString())

        // One character is refused locally.
        field.setText("X")
        dialog.findViewById<View>(R.id.btn_confirm).performClick()
        assertEquals("", field.text.toString())
        assertTrue(host.requests().none { it.path == "/profile/update" })

        field.setText("Newname")
        dialog.findViewById<View>(R.id.btn_confirm).performClick()
        host.waitFor("saved") { UserInfo.getInstance().userNickname == "Newname" }
        val update = host.requests().single { it.path == "/profile/update" }
        assertEquals("Newname", JSONObject(update.body.readUtf8()).getString("userNickname"))
        assertTrue(!dialog.isShowing)
    }

    @Test
    fun anotherUsersPageLikesAndFollowsThatUser() {
        host.ok(
            "/api/w/wq/v1/person/show",
            """{"userInfo":{"userId":"u2","userNickname":"Rival","member":false},"userAchievements":[],"userChessCareer":{"userId":"u2","chessLevel":"5K","total":8},
               "userRelationShip":{"likes":3,"fans":1,"follows":7,"battleFavorites":2},"liked":false,"relationStatus":0}"""
        )
        val page = Robolectric.buildActivity(
            PersonalHomePageDialog::class.java,
            Intent(host.app, PersonalHomePageDialog::class.java).putExtra("intent_user_id_key", "u2")
        ).setup().get()
        host.waitFor("profile") { page.findViewById<TextView>(R.id.tv_user_nick_name)?.text?.toString() == "Rival" }
        page.findViewById<View>(R.id.btn_likes).performClick()
        page.findViewById<View>(R.id.btn_follow).performClick()
        val paths = mutableListOf<String>()
        host.waitFor("like and follow") {
            paths += host.requests().map { it.requestUrl!!.encodedPath }
            paths.any { it.endsWith("/v1/person/like/u2") } && paths.any { it.endsWith("/v1/person/follow/u2") }
        }
    }

    @Test
    fun anotherUsersPageLeavesTheOwnProfileAsItIs() {
        UserInfo.getInstance().bio = "Mine"
        host.ok(
            "/api/w/wq/v1/person/show",
            """{"userInfo":{"userId":"u2","userNickname":"Rival","bio":"Theirs","member":false},"userAchievements":[],
               "userChessCareer":{"userId":"u2","chessLevel":"5K","total":8},
               "userRelationShip":{"likes":3,"fans":1,"follows":7,"battleFavorites":2},"liked":false,"relationStatus":0}"""
        )
        val page = Robolectric.buildActivity(
            PersonalHomePageDialog::class.java,
            Intent(host.app, PersonalHomePageDialog::class.java).putExtra("intent_user_id_key", "u2")
        ).setup().get()
        host.waitFor("profile") { page.findViewById<TextView>(R.id.tv_user_sign)?.text?.toString() == "Theirs" }
        assertEquals("Mine", UserInfo.getInstance().bio)
    }
}
