/*
 * Checks the home ad step of the homes' dialog chain. BusinessHttpManager.initHomeDialogAd asks
 * the banner route; when the reply carries an ad, it shows HomeAdDialog under the tag "弹窗广告" and
 * holds the chain's callback until the ad is tapped. The tap closes the dialog, passes the ad's
 * redirect to the host as a page start, and calls the callback once. A reply without an ad id
 * shows nothing and calls the callback at once. The picture comes from the test server, so the
 * dialog can load it.
 */
package com.youdao.square.business.net

import androidx.fragment.app.FragmentActivity
import com.youdao.square.business.BusinessTestHost
import com.youdao.square.business.R
import com.youdao.square.business.dialog.HomeAdDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The home's ad dialog as the homes ask for it (BusinessHttpManager.initHomeDialogAd in their
 * dialog chain): the server's ad shows in a dialog; tapping it closes the dialog, opens the ad's
 * page and lets the chain go on. No ad, no dialog: the chain goes on at once.
 */
@RunWith(RobolectricTestRunner::class)
class HomeAdTest {
    private lateinit var host: BusinessTestHost

    @Before
    fun setUp() {
        host = BusinessTestHost().start()
    }

    @After
    fun tearDown() {
        host.stop()
    }

    /** A 1×1 PNG, the ad's picture. */
    private val png = okio.Buffer().write(
        android.util.Base64.decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==",
            android.util.Base64.DEFAULT
        )
    )

    @Test
    fun showsTheAdAndJumpsToItsPage() {
        // okio's Buffer is consumed as it is written out, so each response gets a clone and a
        // repeated image request still receives the full picture.
        host.routes["/ad.png"] = { okhttp3.mockwebserver.MockResponse().setHeader("Content-Type", "image/png").setBody(png.clone()) }
        host.ok(
            "/api/w/wq/v1/activity/recommend/banner",
            """{"id":"ad1","name":"Spring","typeName":"首页弹窗","imgUrl":"${host.server.url("/ad.png")}",
               "redirectUrl":"square://page?pageCode=11","pageType":0,"login":true,"todayViewsCount":"1"}"""
        )
        val home = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var next = 0
        BusinessHttpManager.initHomeDialogAd(home.supportFragmentManager) { next++ }
        host.waitFor("ad dialog") { home.supportFragmentManager.findFragmentByTag("弹窗广告") != null }
        val dialog = home.supportFragmentManager.findFragmentByTag("弹窗广告") as HomeAdDialog
        // While the dialog is open the chain has not gone on: the callback is held until the ad is
        // tapped.
        assertEquals(0, next)

        dialog.requireView().findViewById<android.view.View>(R.id.iv_ads).performClick()
        host.waitFor("chain goes on") { next == 1 }
        assertTrue(host.calls.toString(), host.calls.contains("startPageWithCode(11,null)"))
        host.waitFor("closed") { home.supportFragmentManager.findFragmentByTag("弹窗广告") == null }
    }

    @Test
    fun noAdLetsTheChainGoOn() {
        // A null id counts as no ad, even though the reply itself succeeds.
        host.ok("/api/w/wq/v1/activity/recommend/banner", """{"id":null,"typeName":"首页弹窗","login":false}""")
        val home = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var next = 0
        BusinessHttpManager.initHomeDialogAd(home.supportFragmentManager) { next++ }
        host.waitFor("chain goes on") { next == 1 }
        assertNull(home.supportFragmentManager.findFragmentByTag("弹窗广告"))
        // No page is opened when there is no ad.
        assertTrue(host.calls.none { it.startsWith("startPageWithCode") })
    }
}
