/*
 * Serves the shop and bag from a dispatcher that records every request path under a lock, because
 * the mock server's thread writes the list while the test thread reads it. The coin query returns
 * -1, and the shop is expected to hide its coin block. The apply call answers err 20 with a
 * message, and the bag is expected to show a failure toast. The test first waits until the balance
 * reply has been fully received and posted, then builds a bag screen, selects the second item and
 * presses apply.
 */
package com.youdao.square.mall.activity

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.ShopTestEnv
import com.youdao.square.mall.R
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * My shop when the mall server gives no usable balance or refuses to equip goods.
 */
@RunWith(RobolectricTestRunner::class)
class MyShopRefusalsTest {
    /**
     * Written on the server thread and read on the test thread; every access goes through
     * synchronized(paths).
     */
    private val paths = mutableListOf<String>()

    @Before
    fun setUp() {
        ShopTestEnv.setUp().dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path!!
                synchronized(paths) { paths += path }
                // Unlike the other shop tests, each body here is a full envelope, so a path can
                // answer with a non-zero err.
                val body = when {
                    path.startsWith("/coin/query") -> """{"err":0,"data":{"coinNumber":-1}}"""
                    path.startsWith("/common/goods/categories") -> """{"err":0,"data":[{"categoryId":1,"categoryName":"头像框"}]}"""
                    // The shop gets an empty goods list, so only its coin block is checked.
                    path.startsWith("/mall/listGoods") -> """{"err":0,"data":[]}"""
                    path == "/bag/listGoods" -> """{"err":0,"data":[
                        {"id":9,"name":"默认头像框","isUsed":true,"categoryId":1,"categoryName":"头像框","isDefault":true,
                         "detail":{"shelvesUrl":"","resultUrl":""},"userValidDate":0,"purpose":1},
                        {"id":10,"name":"银色头像框","isUsed":false,"categoryId":1,"categoryName":"头像框","isDefault":false,
                         "detail":{"shelvesUrl":"","resultUrl":""},"userValidDate":12,"purpose":1}]}"""
                    // A non-zero err with a message is the refusal; the test expects "使用失败", not
                    // the server's message.
                    path.startsWith("/bag/applyGoods") -> """{"err":20,"msg":"已过期"}"""
                    else -> return MockResponse().setResponseCode(404)
                }
                return MockResponse().setBody(body)
            }
        }
    }

    @After
    fun tearDown() = ShopTestEnv.tearDown()

    @Test
    fun aBalanceOfMinusOneHidesTheCoinsAndARefusedEquipSaysSo() {
        val shop = Robolectric.buildActivity(MyShopActivity::class.java).setup().get()
        // the balance's answer has been handed to the main looper once its call is done
        val calls = RetrofitManager.getInstance().okHttpClient.dispatcher
        // Seeing the path only proves the request arrived; also requiring no running calls on
        // OkHttp's dispatcher means the response has been read and its result handed on.
        ShopTestEnv.waitUntil { synchronized(paths) { "/coin/query" in paths } && calls.runningCallsCount() == 0 }
        // Idles the looper so the posted balance result is applied before the visibility is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, shop.findViewById<View>(R.id.fl_coin).visibility)

        val bag = Robolectric.buildActivity(MyShopActivity::class.java,
            Intent(ShopTestEnv.app, MyShopActivity::class.java).putExtra("intent_is_bag_key", true)).setup().get()
        val goodsList = bag.findViewById<RecyclerView>(R.id.rv_goods_list)
        ShopTestEnv.waitUntil { goodsList.adapter!!.itemCount == 2 }
        // Binds the second row so its view holder exists for the click.
        goodsList.scrollToPosition(1)
        shadowOf(Looper.getMainLooper()).idle()
        goodsList.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        bag.findViewById<View>(R.id.btn_apply_goods).performClick()
        ShopTestEnv.waitUntil { ShadowToast.getTextOfLatestToast() == "使用失败" }
        // The failure toast must follow a real apply request for goods 10.
        assertTrue(synchronized(paths) { "/bag/applyGoods?goodsId=10" in paths })
    }
}
