/*
 * Sets up a shop whose only category, 5, has one item, a group whose detail holds two copies of
 * the same part, and previews it from the shop's preview button. The dialog, found by its fragment
 * tag after idling, lists both parts, shows the first part's layer instead of the player, and its
 * right button starts the purchase activity. A second test opens the preview through the static
 * show with the part as JSON, checks that the list and the right button are hidden and that the
 * left button dismisses it, then shows that unreadable input leaves no dialog behind.
 */
package com.youdao.square.mall.dialog

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.youdao.square.ShopTestEnv
import com.youdao.square.mall.R
import com.youdao.square.mall.activity.MyShopActivity
import com.youdao.square.mall.activity.PurchaseGoodsDialogActivity
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The goods preview: opened from the shop's preview button for group effects, and by the host for
 * goods shown elsewhere.
 */
@RunWith(RobolectricTestRunner::class)
class PreviewGoodsDialogTest {
    /**
     * One part: id 21 with resultUrl a.png. It is used twice inside the group and on its own as
     * the host's JSON.
     */
    private val part = """{"id":21,"name":"入场特效","categoryId":1,"categoryName":"头像框","detail":{"resultUrl":"a.png"},"userValidDate":0,"purpose":1}"""

    @Before
    fun setUp() {
        ShopTestEnv.setUp().dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path!!
                val data = when {
                    path.startsWith("/coin/query") -> """{"coinNumber":500}"""
                    // The only category is 5, so the shop selects it and loads its goods.
                    path.startsWith("/common/goods/categories") -> """[{"categoryId":5,"categoryName":"群特效"}]"""
                    // Group item 20 costs 300 coins for 30 days, and its detail.goods holds the
                    // part twice.
                    path.startsWith("/mall/listGoods?categoryId=5") ->
                        """[{"id":20,"name":"群特效礼包","categoryId":5,"categoryName":"群特效","owned":false,"coinPrice":300,
                            "detail":{"shelvesUrl":"","resultUrl":"","goods":[$part,$part]},"userValidDate":0,
                            "priceList":[{"validDate":30,"coinPrice":300}],"purpose":1}]"""
                    else -> return MockResponse().setResponseCode(404)
                }
                return MockResponse().setBody("""{"err":0,"data":$data}""")
            }
        }
    }

    @After
    fun tearDown() = ShopTestEnv.tearDown()

    /**
     * Idles first so that pending show or dismiss transactions have run; returns null when no
     * fragment has the tag.
     */
    private fun shown(activity: FragmentActivity): PreviewGoodsDialog? {
        shadowOf(Looper.getMainLooper()).idle()
        return activity.supportFragmentManager.findFragmentByTag("预览弹窗") as PreviewGoodsDialog?
    }

    @Test
    fun theShopPreviewsAGroupEffectAndBuysItFromThePreview() {
        val shop = Robolectric.buildActivity(MyShopActivity::class.java).setup().get()
        val goodsList = shop.findViewById<RecyclerView>(R.id.rv_goods_list)
        // One item is enough here, because the category has a single group.
        ShopTestEnv.waitUntil { goodsList.adapter!!.itemCount == 1 }

        shop.findViewById<View>(R.id.btn_preview_goods).performClick()
        // The non-null assertions fail the test unless the dialog is shown with a window.
        val view = shown(shop)!!.dialog!!.window!!.decorView
        // a group shows its parts, the first one at once
        assertEquals(2, view.findViewById<RecyclerView>(R.id.rv_goods_list).adapter!!.itemCount)
        // The goods layer is visible while the player container stays hidden.
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.goods_layer).visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.fl_player_container).visibility)
        val buy = view.findViewById<TextView>(R.id.btn_right)
        assertEquals("兑换并使用", buy.text.toString())

        // Buying from the preview starts the purchase activity on the shop itself.
        buy.performClick()
        val started = shadowOf(shop).nextStartedActivity
        assertEquals(PurchaseGoodsDialogActivity::class.java.name, started.component!!.className)
    }

    @Test
    fun aPreviewFromElsewhereOffersNoPurchaseAndLeavesOnExit() {
        // A plain FragmentActivity acts as the host, with no shop around it.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // the host hands the goods on as JSON
        PreviewGoodsDialog.show(activity.supportFragmentManager, part, "帮会", false)
        val view = shown(activity)!!.dialog!!.window!!.decorView
        // A preview opened this way hides the parts list and the right-hand buy button.
        assertEquals(View.GONE, view.findViewById<View>(R.id.rv_goods_list).visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.btn_right).visibility)

        view.findViewById<View>(R.id.btn_left).performClick()
        // The left button dismisses the dialog; after idling, no fragment has the tag.
        assertNull(shown(activity))

        // goods the host cannot read open nothing that stays
        PreviewGoodsDialog.show(activity.supportFragmentManager, "not goods", "帮会", true)
        // Even though show was called, after idling no fragment remains under the tag.
        assertNull(shown(activity))
    }
}
