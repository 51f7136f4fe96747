package com.youdao.square.mall.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import com.youdao.square.ShopBindings
import com.youdao.square.ShopTestEnv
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
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * Buying goods with coins in the dialog the shop opens for sale goods.
 */
@RunWith(RobolectricTestRunner::class)
class PurchaseGoodsDialogActivityTest {
    private val goods = ShopGoodsModel(7, "金色头像框", 1, "头像框", false, 100,
        BaseGoodsModel.GoodsOtherInfo("", null, "", null), 0,
        listOf(PriceWithDayModel(30, 100), PriceWithDayModel(-1, 500)), 1)

    @Before
    fun setUp() {
        ShopTestEnv.setUp()
        ShopBindings.register()
    }

    @After
    fun tearDown() = ShopTestEnv.tearDown()

    private fun open(coins: Int) = Robolectric.buildActivity(PurchaseGoodsDialogActivity::class.java,
        Intent(ShopTestEnv.app, PurchaseGoodsDialogActivity::class.java)
            .putExtra(MallConsts.MY_SHOP_PURCHASE_GOODS, goods)
            .putExtra(MallConsts.MY_SHOP_USER_COIN_NUMBER, coins)
            .putExtra(MallConsts.MY_SHOP_SELECTED_CATEGORY_NAME, "头像框")).setup().get()

    @Test
    fun buyingTheFirstPeriodReturnsTheGoodsToTheShop() {
        ShopTestEnv.server.enqueue(MockResponse().setBody("""{"err":0,"data":true}"""))
        val activity = open(120)
        activity.findViewById<View>(R.id.ll_purchase_goods).performClick()
        ShopTestEnv.waitUntil { activity.isFinishing }

        assertEquals("/mall/purchaseGoods?goodsId=7&days=30", ShopTestEnv.server.takeRequest().path)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val bought = shadowOf(activity).resultIntent.getSerializableExtra(MallConsts.MY_SHOP_SELECTED_GOODS_ID) as ShopGoodsModel
        assertEquals(7L, bought.id)
    }

    @Test
    fun goodsDearerThanTheUsersCoinsAreNotBought() {
        val activity = open(50)
        activity.findViewById<View>(R.id.ll_purchase_goods).performClick()
        assertEquals("金币数量不足", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
        assertNull(ShopTestEnv.server.takeRequest(200, TimeUnit.MILLISECONDS))
    }
}
