/*
 * Opens PurchaseRecordActivity the way the shop does: it clicks the record icon on a
 * MyShopActivity and builds the activity from the intent that was started. The dispatcher serves
 * the purchase pages from the swappable records lambda and answers 404 to everything else,
 * including the shop's own loads. The tests cover a full first page and the fields of a row, the
 * empty view for total 0, the error view for a body that is not JSON, and a retry that reloads
 * into the list once the lambda returns records.
 */
package com.youdao.square.mall.activity

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.youdao.square.ShopTestEnv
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
import org.robolectric.Shadows.shadowOf

/**
 * The purchase records that the shop's record icon opens, paged from the mall server.
 */
@RunWith(RobolectricTestRunner::class)
class PurchaseRecordActivityTest {
    /** The mall server's answer to a page of records. */
    private var records: () -> String = { "" }

    @Before
    fun setUp() {
        ShopTestEnv.setUp().dispatcher = object : Dispatcher() {
            // records() is read on each request, so a test can change the answer between loads.
            override fun dispatch(request: RecordedRequest): MockResponse =
                if (request.path!!.startsWith("/mall/pagePurchase")) MockResponse().setBody(records())
                else MockResponse().setResponseCode(404)
        }
    }

    @After
    fun tearDown() = ShopTestEnv.tearDown()

    /**
     * The shop built here gets 404 for its own loads; it is only needed for its record icon.
     */
    private fun open(): PurchaseRecordActivity {
        val shop = Robolectric.buildActivity(MyShopActivity::class.java).setup().get()
        shop.findViewById<View>(R.id.iv_shop_record).performClick()
        // The record icon starts an activity instead of loading anything itself; the test checks
        // which class it starts.
        val intent = shadowOf(shop).nextStartedActivity
        assertEquals(PurchaseRecordActivity::class.java.name, intent.component!!.className)
        // Takes the shop's requests so that later checks see only the record page requests.
        ShopTestEnv.requests()
        return Robolectric.buildActivity(PurchaseRecordActivity::class.java, intent).setup().get()
    }

    @Test
    fun theShopsRecordIconListsThePurchases() {
        // total 2 with both records on the page: 30 days for 100 coins, and -1 days for 50 coins.
        records = {
            """{"err":0,"data":{"total":2,"list":[
                {"goodsId":7,"goodsName":"金色头像框","validDate":30,"coinPrice":100,"purchaseTime":1700000000000,"resultUrl":""},
                {"goodsId":8,"goodsName":"银色头像框","validDate":-1,"coinPrice":50,"purchaseTime":1700000000000,"resultUrl":""}]}}"""
        }
        val activity = open()
        val list = activity.findViewById<RecyclerView>(R.id.rv_purchase_record_list)
        // A holder at position 1 means both rows have been bound.
        ShopTestEnv.waitUntil { list.findViewHolderForAdapterPosition(1) != null }

        assertEquals(View.VISIBLE, list.visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.tv_no_record).visibility)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("金色头像框", row.findViewById<TextView>(R.id.tv_goods_name).text.toString())
        // validDate 30 is shown as "30天", and coinPrice 100 as "100".
        assertEquals("30天", row.findViewById<TextView>(R.id.tv_goods_validity).text.toString())
        assertEquals("100", row.findViewById<TextView>(R.id.tv_goods_price).text.toString())
        // all records fit the first page, so no other page is asked for
        assertEquals(listOf("/mall/pagePurchase?size=10&current=1"), ShopTestEnv.requests().map { it.path })
    }

    @Test
    fun noRecordsOrAFailedPageShowTheirOwnViewsAndRetryLoadsAgain() {
        // total 0 with an empty list is expected to show tv_no_record and hide the list.
        records = { """{"err":0,"data":{"total":0,"list":[]}}""" }
        val empty = open()
        ShopTestEnv.waitUntil { empty.findViewById<View>(R.id.tv_no_record).visibility == View.VISIBLE }
        assertEquals(View.GONE, empty.findViewById<View>(R.id.rv_purchase_record_list).visibility)

        // an answer that is not a page of records is an error, and the retry button asks again
        records = { "<html>busy</html>" }
        // A new activity is opened so the failing answer is its first load.
        val failed = open()
        ShopTestEnv.waitUntil { failed.findViewById<View>(R.id.fl_load_error).visibility == View.VISIBLE }
        assertEquals(View.GONE, failed.findViewById<View>(R.id.rl_purchase_record_list).visibility)

        // The retry's page holds one record, with no purchaseTime or resultUrl.
        records = { """{"err":0,"data":{"total":1,"list":[{"goodsId":7,"goodsName":"金色头像框","validDate":30,"coinPrice":100}]}}""" }
        // Retry requests the page again, and records() now returns this one-record page.
        failed.findViewById<View>(R.id.btn_retry).performClick()
        val list = failed.findViewById<RecyclerView>(R.id.rv_purchase_record_list)
        ShopTestEnv.waitUntil { list.findViewHolderForAdapterPosition(0) != null }
        // Once the page loads, the error view is hidden and the list container is shown again.
        assertEquals(View.GONE, failed.findViewById<View>(R.id.fl_load_error).visibility)
        assertEquals(View.VISIBLE, failed.findViewById<View>(R.id.rl_purchase_record_list).visibility)
    }
}
