/*
 * Calls VipHttpManager.getVipBenefit against the mock server and collects whatever its success or
 * failure callback delivers into results. ask() clears results and then blocks until a callback
 * has fired, so each check sees the answer to one call only. A non-member's count comes from the
 * trial amount. Both an err refusal and an HTTP 500 arrive as exactly one failure.
 */
package com.youdao.square.vip.net

import com.youdao.square.ShopTestEnv
import com.youdao.square.vip.model.MemberBenefitsModel
import okhttp3.mockwebserver.MockResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * How many uses of a VIP benefit the user has left, as the Go record and photo-count screens ask.
 */
@RunWith(RobolectricTestRunner::class)
class VipHttpManagerTest {
    /**
     * Holds either the MemberBenefitsModel from the success callback or the string "failed" from
     * the failure callback.
     */
    private val results = mutableListOf<Any>()

    @Before
    fun setUp() {
        ShopTestEnv.setUp()
    }

    @After
    fun tearDown() = ShopTestEnv.tearDown()

    private fun ask(benefit: VipHttpManager.BenefitType) {
        results.clear()
        VipHttpManager.getVipBenefit(benefit, { results.add(it) }, { results.add("failed") })
        ShopTestEnv.waitUntil { results.isNotEmpty() }
    }

    @Test
    fun aNonMemberGetsTheTrialCountOfTheBenefit() {
        ShopTestEnv.server.enqueue(MockResponse().setBody("""{"err":0,"data":{"isMember":false,"benefitName":"AI复盘",
            "benefitDesc":"","trialAmount":3,"benefitAmount":20,"memberType":null}}"""))
        ask(VipHttpManager.BenefitType.WQ_AI_REVIEW)
        // isMember is false, so getCount gives trialAmount 3 rather than benefitAmount 20.
        assertEquals(3, (results.single() as MemberBenefitsModel).getCount())
        val request = ShopTestEnv.server.takeRequest()
        assertEquals("/api/app/student/member/benefit?benefit=WQ_AI_REVIEW", request.path)
        assertEquals("DICT_SESS=s1;;DICT_LOGIN=l1", request.getHeader("Cookie"))
    }

    @Test
    fun aRefusalOrAFailedRequestIsOneFailure() {
        ShopTestEnv.server.enqueue(MockResponse().setBody("""{"err":401,"msg":"not logged in"}"""))
        ask(VipHttpManager.BenefitType.WQ_PIECE_COUNT)
        // A nonzero err in a 200 response counts as a failure, just like an HTTP error.
        assertEquals(listOf<Any>("failed"), results)

        ShopTestEnv.server.enqueue(MockResponse().setResponseCode(500))
        ask(VipHttpManager.BenefitType.WQ_PIECE_COUNT)
        assertEquals(listOf<Any>("failed"), results)
    }
}
