/*
 * Builds PurchaseGoodsDialogActivity straight from an intent carrying a fixed ShopGoodsModel, a
 * coin count and a category name, without going through the shop. No dispatcher is set, so the
 * server answers only what a test enqueues. The tests check that too few coins stop the purchase
 * before any request is made, that a refused purchase makes the button clickable again and keeps
 * the dialog open, and that the rule flag shows the coin rules of the current game in place of the
 * purchase view.
 */
package com.youdao.square.mall.activity

import android.content.Intent
import android.view.View
import com.youdao.square.ShopTestEnv
import com.youdao.square.base.commoninterface.FunctionInterface
import com.youdao.square.mall.R
import com.youdao.square.mall.constant.MallConsts
import com.youdao.square.mall.model.BaseGoodsModel
import com.youdao.square.mall.model.PriceWithDayModel
import com.youdao.square.mall.model.ShopGoodsModel
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.MockResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/**
 * The rules of the buy dialog: what the user's coins allow, a refused purchase, and the coin rules
 * it shows instead when the shop's coin counter opens it.
 */
@RunWith(RobolectricTestRunner::class)
class PurchaseGoodsDialogActivityTest {
    /**
     * Goods 7 with two prices, 30 days for 100 coins and -1 days for 500; 50 coins pay for
     * neither, 120 pay only for the 100-coin one.
     */
    private val goods = ShopGoodsModel(7, "金色头像框", 1, "头像框", false, 100,
        BaseGoodsModel.GoodsOtherInfo("", null, "", null), 0,
        listOf(PriceWithDayModel(30, 100), PriceWithDayModel(-1, 500)), 1)

    @Before
    fun setUp() {
        ShopTestEnv.setUp()
    }

    @After
    fun tearDown() = ShopTestEnv.tearDown()

    /**
     * Every dialog opened this way gets the same goods and category; only the coin count changes.
     */
    private fun open(coins: Int) = Robolectric.buildActivity(PurchaseGoodsDialogActivity::class.java,
        Intent(ShopTestEnv.app, PurchaseGoodsDialogActivity::class.java)
            .putExtra(MallConsts.MY_SHOP_PURCHASE_GOODS, goods)
            .putExtra(MallConsts.MY_SHOP_USER_COIN_NUMBER, coins)
            .putExtra(MallConsts.MY_SHOP_SELECTED_CATEGORY_NAME, "头像框")).setup().get()

    @Test
    fun goodsDearerThanTheUsersCoinsAreNotBought() {
        val activity = open(50)
        activity.findViewById<View>(R.id.ll_purchase_goods).performClick()
        assertEquals("金币数量不足", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
        // takeRequest waits 200 ms and returns null because no request reached the server.
        assertNull(ShopTestEnv.server.takeRequest(200, TimeUnit.MILLISECONDS))
    }

    @Test
    fun aRefusedPurchaseLeavesTheDialogOpenForAnotherTry() {
        // The single queued response is a refusal with err 3001.
        ShopTestEnv.server.enqueue(MockResponse().setBody("""{"err":3001,"msg":"goods sold out"}"""))
        val activity = open(120)
        val buy = activity.findViewById<View>(R.id.ll_purchase_goods)
        buy.performClick()
        // The buy view turns unclickable as soon as it is pressed, so it cannot be pressed again
        // while the request runs.
        assertFalse(buy.isClickable)
        ShopTestEnv.waitUntil { ShadowToast.getTextOfLatestToast() == "兑换失败" }
        // After the failure toast the view is clickable again and the activity has not finished.
        assertTrue(buy.isClickable)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun theCoinCounterOpensTheCoinRulesOfTheCurrentGame() {
        // The current game set to CHESS picks the chess rules view; the go rules and the purchase
        // view stay hidden.
        ShopTestEnv.curChess = FunctionInterface.CHESS
        val activity = Robolectric.buildActivity(PurchaseGoodsDialogActivity::class.java,
            Intent(ShopTestEnv.app, PurchaseGoodsDialogActivity::class.java)
                .putExtra(MallConsts.PURCHASE_GOODS_IS_RULE, true)).setup().get()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.view_chess_coin_rules).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.view_go_coin_rules).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.view_purchase_goods).visibility)
    }
}
