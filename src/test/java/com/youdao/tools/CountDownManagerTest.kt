package com.youdao.tools

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The shared countdown as the auth-code button and the matching dialogs run it: the set time is
 * counted down once a second and its end is reported.
 */
@RunWith(RobolectricTestRunner::class)
class CountDownManagerTest {

    @Test
    fun aFinishedCountdownReportsItsEnd() {
        val seen = mutableListOf<String>()
        CountDownManager.getInstance().setCountTime(1).startCountTime(object : CountDownManager.OnCountTimeListener {
            override fun onPreCountTime(second: Int) { seen += "pre $second" }
            override fun onProgressUpdate(second: Int) { seen += "progress $second" }
            override fun onPostCountTime() { seen += "post" }
        })
        val end = System.currentTimeMillis() + 5_000
        while (System.currentTimeMillis() < end && "post" !in seen) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(listOf("pre 1", "progress 0", "post"), seen)
    }
}
