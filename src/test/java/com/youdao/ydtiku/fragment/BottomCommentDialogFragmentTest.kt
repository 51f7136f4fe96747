package com.youdao.ydtiku.fragment

import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import com.youdao.commoninfo.info.YDCommonLogManager
import com.youdao.commoninfo.interfaces.LogInterface
import com.youdao.square.ShopTestEnv
import com.youdao.ydtiku.R
import com.youdao.ydtiku.common.TikuConsts
import com.youdao.ydtiku.task.ResultCallback
import okhttp3.mockwebserver.MockResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The comment box of a lesson page: a sent comment's answer closes the box. */
@RunWith(RobolectricTestRunner::class)
class BottomCommentDialogFragmentTest {

    @Before
    fun setUp() {
        ShopTestEnv.setUp()
        TikuConsts.CSW_BASE_URL = ShopTestEnv.server.url("/").toString()
        YDCommonLogManager.setYDLogInterface(ShopTestEnv.proxy(LogInterface::class.java) { _, _ -> null })
    }

    @After
    fun tearDown() {
        TikuConsts.CSW_BASE_URL = ""
        YDCommonLogManager.setYDLogInterface(null)
        ShopTestEnv.tearDown()
    }

    @Test
    fun anAnswerThatArrivesInTheBackgroundClosesTheBox() {
        val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val results = mutableListOf<String>()
        val box = BottomCommentDialogFragment.newInstance("7", "a1", null, null, null,
            BottomCommentDialogFragment.COMMENT_TYPE, "s1", object : ResultCallback {
                override fun onSuccess(result: String?) { results += "$result" }
                override fun onFail(error: String?) { results += "$error" }
                override fun onCancel() {}
            })
        box.showNow(screen.get().supportFragmentManager, "BottomCommentDialogFragment")
        box.dialog!!.findViewById<EditText>(R.id.et_publish_comment).setText("nice")
        box.dialog!!.findViewById<View>(R.id.tv_publish_comment).performClick()

        // the user leaves the app before the server answers
        screen.pause().saveInstanceState(Bundle()).stop()
        ShopTestEnv.server.enqueue(MockResponse().setBody("{\"code\":0}"))
        ShopTestEnv.waitUntil { results.isNotEmpty() }
        ShopTestEnv.idleFor(100)

        assertEquals(listOf("{\"code\":0}"), results)
        assertNull(screen.get().supportFragmentManager.findFragmentByTag("BottomCommentDialogFragment"))
    }
}
