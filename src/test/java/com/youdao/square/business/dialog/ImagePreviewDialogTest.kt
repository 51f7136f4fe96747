package com.youdao.square.business.dialog

import android.graphics.Bitmap
import androidx.fragment.app.FragmentActivity
import com.youdao.square.business.BusinessTestHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ImagePreviewDialogTest {
    private lateinit var host: BusinessTestHost

    @Before
    fun setUp() {
        host = BusinessTestHost().start()
        Robolectric.buildActivity(FragmentActivity::class.java).setup()
    }

    @After
    fun tearDown() = host.stop()

    @Test
    fun showsAPictureGivenAsABitmap() {
        val results = mutableListOf<String>()
        ImagePreviewDialog(
            bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888),
            onLoadFailed = { _, _ -> results += "failed" },
            onLoadSuccess = { _, _, _ -> results += "shown" },
        ).show()
        host.waitFor("load") { results.isNotEmpty() }
        assertEquals(listOf("shown"), results)
    }
}
