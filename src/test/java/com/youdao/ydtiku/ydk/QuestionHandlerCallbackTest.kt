package com.youdao.ydtiku.ydk

import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import com.youdao.jssdk.YDKManager
import com.youdao.jssdk.jsbridge.entity.Message
import com.youdao.jssdk.model.AjaxInfo
import com.youdao.square.ShopTestEnv
import com.youdao.ydtiku.common.TikuConsts
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.MockResponse
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The question page's requests: /tiku ones go to the question server.
 */
@RunWith(RobolectricTestRunner::class)
class QuestionHandlerCallbackTest {

    @Before
    fun setUp() {
        ShopTestEnv.setUp()
        TikuConsts.QUESTION_BASE_URL = ShopTestEnv.server.url("/").toString()
    }

    @After
    fun tearDown() {
        TikuConsts.QUESTION_BASE_URL = ""
        ShopTestEnv.tearDown()
    }

    @Test
    fun aRelativeTikuRequestIsSent() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val callback = QuestionHandlerCallback(activity, YDKManager(activity, null, WebView(activity)))
        ShopTestEnv.server.enqueue(MockResponse().setBody("""{"items":[]}"""))
        val ajax = Message()
        ajax.handlerName = "ajax"
        ajax.callbackId = "a"
        val info = AjaxInfo()
        info.url = "/tiku/quiz/list?quizId=q1"

        callback.handleAjaxRequest(ajax, info)

        val request = ShopTestEnv.server.takeRequest(5, TimeUnit.SECONDS)!!
        assertTrue(request.path!!, request.path!!.startsWith("/tiku/quiz/list?quizId=q1"))
    }
}
