package com.youdao.square.mall.activity

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.youdao.square.ShopBindings
import com.youdao.square.ShopTestEnv
import com.youdao.square.base.utils.SquareUtils
import com.youdao.square.mall.R
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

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
                    path.startsWith("/bag/listGoods") -> "[]"
                    else -> return MockResponse().setResponseCode(404)
                }
                return MockResponse().setBody("""{"err":0,"data":$data}""")
            }
        }
        ShopBindings.register()
    }

    @After
    fun tearDown() = ShopTestEnv.tearDown()

    @Test
    fun shopShowsCoinsCategoriesAndTheFirstCategorysGoods() {
        val activity = Robolectric.buildActivity(MyShopActivity::class.java).setup().get()
        val goodsList = activity.findViewById<RecyclerView>(R.id.rv_goods_list)
        ShopTestEnv.waitUntil { goodsList.adapter!!.itemCount == 2 }

        assertEquals(SquareUtils.getCoinString(120), activity.findViewById<TextView>(R.id.tv_coin).text.toString())
        // the shop leaves out category 4
        assertEquals(2, activity.findViewById<RecyclerView>(R.id.rv_goods_category).adapter!!.itemCount)
        assertEquals("金色头像框", activity.findViewById<TextView>(R.id.tv_goods_name).text.toString())
        assertEquals("兑换并使用", activity.findViewById<TextView>(R.id.btn_apply_goods).text.toString())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.ll_goods_price).visibility)
        assertEquals("100", activity.findViewById<TextView>(R.id.tv_goods_price).text.toString())
    }
}
