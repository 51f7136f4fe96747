/*
 * Checks how HuaweiPay.replacementOrder handles owned purchases, using Iap and the mock web server
 * that ShopTestEnv provides. Each test first registers an owned purchase and enqueues the server's
 * answer to verifyHuaweiOrder. It then calls replacementOrder and watches whether the owned list
 * empties. Iap is reset before and after every test, so owned purchases from one test never reach
 * the next. ShopTestEnv.setUp runs first because its server receives the verify request.
 */
package com.youdao.square.pay

import com.google.gson.JsonParser
import com.huawei.hms.iap.Iap
import com.youdao.square.ShopTestEnv
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.MockResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Huawei in-app purchases that were paid but not delivered: the app has the server verify each
 * owned purchase and consumes it once the server has delivered it.
 */
@RunWith(RobolectricTestRunner::class)
class HuaweiPayTest {

    @Before
    fun setUp() {
        ShopTestEnv.setUp()
        // The ready flag is set after the reset, so every test starts with an empty owned list and
        // a ready environment.
        Iap.reset()
        Iap.setEnvReady(true)
    }

    @After
    fun tearDown() {
        Iap.reset()
        ShopTestEnv.tearDown()
    }

    /**
     * The tests compare the exact string the server receives, so the token is the only part that
     * varies.
     */
    private fun purchase(token: String) =
        """{"productId":"square.vip.month","purchaseToken":"$token","purchaseState":0,"kind":0}"""

    @Test
    fun ownedPurchasesAreVerifiedThenConsumed() {
        Iap.addOwnedPurchase(purchase("t1"), "sig1")
        ShopTestEnv.server.enqueue(MockResponse().setBody("""{"err":0,"data":"delivered"}"""))

        HuaweiPay.replacementOrder()
        // The call returns before its work is done. The owned list empties only when the purchase
        // is consumed after the delivered answer, so this wait also covers the verify request.
        ShopTestEnv.waitUntil { Iap.getOwnedPurchases().isEmpty() }

        val verify = ShopTestEnv.server.takeRequest()
        assertEquals("/order/order/verifyHuaweiOrder", verify.path)
        val body = JsonParser.parseString(verify.body.readUtf8()).asJsonObject
        // The purchase data reaches the server as the same string, not re-serialized, so it
        // matches purchase("t1") character for character.
        assertEquals(purchase("t1"), body.get("inAppPurchaseData").asString)
        assertEquals("sig1", body.get("inAppPurchaseSignature").asString)
    }

    @Test
    fun aRefusedPurchaseStaysOwnedUnlessOnlyThePriceDiffers() {
        Iap.addOwnedPurchase(purchase("t1"), "sig1")
        ShopTestEnv.server.enqueue(MockResponse().setBody("""{"err":500,"msg":"ORDER_NOT_FOUND"}"""))
        HuaweiPay.replacementOrder()
        // A refusal changes nothing to wait on, so the test waits for the request itself. It then
        // idles 500 ms, which gives a purchase that was consumed by mistake time to disappear.
        assertEquals("/order/order/verifyHuaweiOrder", ShopTestEnv.server.takeRequest(10, TimeUnit.SECONDS)!!.path)
        ShopTestEnv.idleFor(500)
        assertEquals(1, Iap.getOwnedPurchases().size)

        // a price the server does not accept is consumed all the same, so it is not offered again
        ShopTestEnv.server.enqueue(MockResponse().setBody("""{"err":500,"msg":"PAY_PRICE_MISMATCHING"}"""))
        // The same t1 purchase is offered again because the first refusal left it owned.
        HuaweiPay.replacementOrder()
        ShopTestEnv.waitUntil { Iap.getOwnedPurchases().isEmpty() }
        assertTrue(Iap.getOwnedPurchases().isEmpty())
    }
}
