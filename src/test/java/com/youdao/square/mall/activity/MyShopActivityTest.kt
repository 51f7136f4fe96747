package com.youdao.square.mall.activity

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.youdao.square.ShopTestEnv
import com.youdao.square.base.utils.SquareUtils
import com.youdao.square.mall.R
import com.youdao.square.mall.constant.MallConsts
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * My shop against the mall server: coins, goods categories and the goods of the chosen one.
 */
@RunWith(RobolectricTestRunner::class)
class MyShopActivityTest {
    private val goods = """[
        {"id":7,"name":"金色头像框","categoryId":1,"categoryName":"头像框","owned":false,"coinPrice":100,
         "detail":{"shelvesUrl":"","resultUrl":""},"userValidDate":0,"priceList":[{"validDate":30,"coinPrice":100}],"purpose":1},
        {"id":8,"name":"会员头像框","categoryId":1,"categoryName":"头像框","owned":true,
         "detail":{"shelvesUrl":"","resultUrl":""},"userValidDate":0,"priceList":[],"purpose":2}]"""

    private val bag = """[
        {"id":9,"name":"默认头像框","isUsed":true,"categoryId":1,"categoryName":"头像框","isDefault":true,
         "detail":{"shelvesUrl":"","resultUrl":""},"userValidDate":0,"purpose":1},
        {"id":10,"name":"银色头像框","isUsed":false,"categoryId":1,"categoryName":"头像框","isDefault":false,
         "detail":{"shelvesUrl":"","resultUrl":""},"userValidDate":12,"purpose":1}]"""

    @Before
    fun setUp() {
        ShopTestEnv.setUp().dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path!!
                val data = when {
                    path.startsWith("/coin/query") -> """{"coinNumber":120}"""
                    path.startsWith("/common/goods/categories") ->
                        """[{"categoryId":1,"categoryName":"头像框"},{"categoryId":4,"categoryName":"限定气泡"},{"categoryId":5,"categoryName":"群特效"}]"""
                    path.startsWith("/mall/listGoods?categoryId=1") -> goods
                    path.startsWith("/mall/purchaseGoods") -> "true"
                    path == "/bag/listGoods" -> bag
                    path.startsWith("/bag/applyGoods") -> "true"
                    else -> return MockResponse().setResponseCode(404)
                }
                return MockResponse().setBody("""{"err":0,"data":$data}""")
            }
        }
    }

    @After
    fun tearDown() = ShopTestEnv.tearDown()

    private fun coins(shop: MyShopActivity) = shop.findViewById<TextView>(R.id.tv_coin).text.toString()

    @Test
    fun shopShowsCoinsCategoriesAndTheFirstCategorysGoods() {
        val activity = Robolectric.buildActivity(MyShopActivity::class.java).setup().get()
        val goodsList = activity.findViewById<RecyclerView>(R.id.rv_goods_list)
        // goods and coins are two answers, in either order
        ShopTestEnv.waitUntil { goodsList.adapter!!.itemCount == 2 && coins(activity) == SquareUtils.getCoinString(120) }

        // the shop leaves out category 4
        assertEquals(2, activity.findViewById<RecyclerView>(R.id.rv_goods_category).adapter!!.itemCount)
        assertEquals("金色头像框", activity.findViewById<TextView>(R.id.tv_goods_name).text.toString())
        assertEquals("兑换并使用", activity.findViewById<TextView>(R.id.btn_apply_goods).text.toString())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.ll_goods_price).visibility)
        assertEquals("100", activity.findViewById<TextView>(R.id.tv_goods_price).text.toString())
    }

    @Test
    fun buyingTheSelectedGoodsReloadsTheShop() {
        val shop = Robolectric.buildActivity(MyShopActivity::class.java).setup().get()
        val goodsList = shop.findViewById<RecyclerView>(R.id.rv_goods_list)
        ShopTestEnv.waitUntil { goodsList.adapter!!.itemCount == 2 && coins(shop) == SquareUtils.getCoinString(120) }
        ShopTestEnv.requests()

        shop.findViewById<View>(R.id.btn_apply_goods).performClick()
        val buy = shadowOf(shop).nextStartedActivity
        assertEquals(PurchaseGoodsDialogActivity::class.java.name, buy.component!!.className)
        assertEquals(120, buy.getIntExtra(MallConsts.MY_SHOP_USER_COIN_NUMBER, 0))

        val dialog = Robolectric.buildActivity(PurchaseGoodsDialogActivity::class.java, buy).setup().get()
        dialog.findViewById<View>(R.id.ll_purchase_goods).performClick()
        ShopTestEnv.waitUntil { dialog.isFinishing }
        assertEquals("/mall/purchaseGoods?goodsId=7&days=30", ShopTestEnv.requests().single().path)

        // the shop gets the bought goods back and asks for its goods and coins again
        shadowOf(shop).receiveResult(buy, shadowOf(dialog).resultCode, shadowOf(dialog).resultIntent)
        val again = mutableListOf<RecordedRequest>()
        ShopTestEnv.waitUntil { again += ShopTestEnv.requests(); again.size >= 2 }
        assertEquals(setOf("/mall/listGoods?categoryId=1", "/coin/query"), again.map { it.path }.toSet())
    }

    @Test
    fun theBagListsAllOwnedGoodsAndEquipsTheChosenOne() {
        val bagScreen = Robolectric.buildActivity(MyShopActivity::class.java,
            Intent(ShopTestEnv.app, MyShopActivity::class.java).putExtra("intent_is_bag_key", true)).setup().get()
        val goodsList = bagScreen.findViewById<RecyclerView>(R.id.rv_goods_list)
        ShopTestEnv.waitUntil { goodsList.adapter!!.itemCount == 2 }
        // the bag adds "all" in front, asks for every category's goods and no coins
        assertEquals(4, bagScreen.findViewById<RecyclerView>(R.id.rv_goods_category).adapter!!.itemCount)
        assertEquals(listOf("/common/goods/categories", "/bag/listGoods"), ShopTestEnv.requests().map { it.path })
        val apply = bagScreen.findViewById<TextView>(R.id.btn_apply_goods)
        assertEquals("使用中", apply.text.toString())
        assertFalse(apply.isEnabled)

        goodsList.scrollToPosition(1)
        shadowOf(Looper.getMainLooper()).idle()
        goodsList.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals("剩余有效期12天", bagScreen.findViewById<TextView>(R.id.tv_goods_left_time).text.toString())
        apply.performClick()
        ShopTestEnv.waitUntil { ShadowToast.getTextOfLatestToast() == "使用成功" }
        assertEquals("/bag/applyGoods?goodsId=10", ShopTestEnv.requests().first().path)
    }
}
