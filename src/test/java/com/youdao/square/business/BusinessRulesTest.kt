/*
 * Builds business models directly and checks the values they derive, with no network involved.
 * setUp starts and then stops BusinessTestHost before each test. The friend and battle helpers
 * fill every constructor argument a test does not vary with fixed values, so each case differs
 * only in the fields under test.
 */
package com.youdao.square.business

import com.youdao.square.business.model.AchievementItemModel
import com.youdao.square.business.model.ClassBattleConfig
import com.youdao.square.business.model.ClassBattlePrize
import com.youdao.square.business.model.CreateRoomModel
import com.youdao.square.business.model.UserPrizeInfo
import com.youdao.square.business.model.friend.FriendItemModel
import com.youdao.square.business.model.friend.FriendsInfo
import com.youdao.square.business.model.task.ChallengeQuestion
import com.youdao.square.business.model.task.DailyChallengeModel
import com.youdao.square.business.net.BusinessHttpManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The rules the business screens rest on: the order of friends, the pages of the friend list,
 * the class battle's button, the daily challenge's questions and the padding of the medal wall.
 */
@RunWith(RobolectricTestRunner::class)
class BusinessRulesTest {
    @Before
    fun setUp() {
        BusinessTestHost().start().stop()
    }

    /**
     * The id serves as both of the first two arguments. Status and friendship time are the 11th
     * and 12th arguments, and both may be null.
     */
    private fun friend(id: String, status: String?, since: Long?) =
        FriendItemModel(id, id, "", null, "5K", 3, false, false, null, null, status, since, null)

    @Test
    fun friendsAreOrderedOnlineInGameOfflineThenNewestFriendship() {
        // Expected order: online first, newest friendship first (d at 200 before c at 100), then b
        // in game, then the offline ones. a and f tie at 300 and keep their input order, since
        // Kotlin's sorted is stable, and e with no time comes last.
        val sorted = listOf(
            friend("a", "OFFLINE", 300), friend("b", "IN_GAME", 100), friend("c", "ONLINE", 100),
            friend("d", "ONLINE", 200), friend("e", "OFFLINE", null), friend("f", "OFFLINE", 300)
        ).sorted().map { it.userId }
        assertEquals(listOf("d", "c", "b", "a", "f", "e"), sorted)
    }

    @Test
    fun friendPagesRoundUp() {
        // Page counts round up: 0 friends give 0 pages, 10 give 1, and 11 give 2 at 10 per page.
        assertEquals(0, FriendsInfo(0, 10).pageCount)
        assertEquals(1, FriendsInfo(10, 10).pageCount)
        assertEquals(2, FriendsInfo(11, 10).pageCount)
    }

    /**
     * Status is the 7th argument, whether the user registered is the 9th, and the prize is the
     * 11th.
     */
    private fun battle(status: String?, registered: Boolean, prize: UserPrizeInfo? = null) = ClassBattleConfig(
        "c", "1", "n", "", 0, 0, status, "g", registered, CreateRoomModel(), prize, null, null
    )

    @Test
    fun classBattleButtonFollowsTheCompetition() {
        // While registration is open, an unregistered user can sign up, and a registered one waits
        // with the button off.
        assertEquals("立即报名", battle("REGISTRATION", false).btnText)
        assertTrue(battle("REGISTRATION", false).btnEnable)
        assertEquals("已报名等待开战", battle("REGISTRATION", true).btnText)
        assertFalse(battle("REGISTRATION", true).btnEnable)
        // During the competition a registered user can start a battle.
        assertEquals("立即对战", battle("COMPETITION", true).btnText)
        assertTrue(battle("COMPETITION", true).btnEnable)
        val prize = ClassBattlePrize("GOODS", "", "Crown", false, false, 7)
        // Once finished, the button is off with no prize, on for an unclaimed prize (first
        // UserPrizeInfo argument false) and off again once claimed.
        assertEquals("比赛已结束", battle("FINISHED", true).btnText)
        assertFalse(battle("FINISHED", true).btnEnable)
        assertEquals("领取奖品", battle("FINISHED", true, UserPrizeInfo(false, listOf(prize))).btnText)
        assertTrue(battle("FINISHED", true, UserPrizeInfo(false, listOf(prize))).btnEnable)
        assertEquals("已领取奖品", battle("FINISHED", true, UserPrizeInfo(true, listOf(prize))).btnText)
        assertFalse(battle("FINISHED", true, UserPrizeInfo(true, listOf(prize))).btnEnable)
    }

    @Test
    fun dailyChallengeQuestionsAreNumberedAndTheCurrentOneSelected() {
        // Every question starts with index -1, so the numbers checked below are assigned by the
        // model itself.
        fun model(vararg statuses: String) = DailyChallengeModel(
            "d", "19:00", 0, 0, null,
            statuses.mapIndexed { i, s -> ChallengeQuestion(-1, "q$i", "", s) }, false, "", false
        )
        // With FINISH, CURRENT, UN_LOCK, the indexes become 0 to 2, q1 is selected, and the third
        // question counts as locked.
        val today = model("FINISH", "CURRENT", "UN_LOCK")
        assertEquals(listOf(0, 1, 2), today.questionList.map { it.index })
        assertEquals("q1", today.remoteSelectedQuestion?.questionId)
        assertTrue(today.questionList[2].isLocked)
        // None current: the first one.
        assertEquals("q0", model("FINISH", "FINISH").remoteSelectedQuestion?.questionId)
        // No questions, so nothing is selected.
        assertEquals(null, model().remoteSelectedQuestion)
    }

    @Test
    fun medalWallIsPaddedToSeven() {
        val earned = AchievementItemModel("a1", 1, 5, "Win", "", true, false, true)
        val wall = mutableListOf(earned)
        // One earned medal is padded with six fill-gap, unearned entries to make seven, with the
        // earned one kept first.
        BusinessHttpManager.addUnachiedMedal(wall)
        assertEquals(7, wall.size)
        assertEquals(earned, wall[0])
        assertTrue(wall.drop(1).all { it.isFillGap && !it.achieved })
        // A list of eight is left at eight: the padding only adds and never trims.
        val full = MutableList(8) { earned }
        BusinessHttpManager.addUnachiedMedal(full)
        assertEquals(8, full.size)
    }
}
