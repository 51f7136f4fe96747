package cc.shinichi.library

import android.app.Activity
import android.os.Looper
import android.view.View
import cc.shinichi.library.fragment.PicPreviewFragment
import cc.shinichi.library.model.ImageModel
import cc.shinichi.library.view.photoview.SafeViewPager
import it.xabaras.android.viewpagerindicator.widget.ViewPagerIndicator
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The multi-picture preview as the question bank opens it: a pager of the pictures starting at the
 * tapped one; a picture with a marked version shows that first and can switch to the original.
 */
@RunWith(RobolectricTestRunner::class)
class MultiPicPreviewActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun open(pictures: ArrayList<ImageModel>, position: Int): MultiPicPreviewActivity {
        val page = Robolectric.buildActivity(Activity::class.java).setup().get()
        MultiPicPreviewActivity.startMultiPicPreviewActivity(page, pictures, position)
        val intent = shadowOf(page).nextStartedActivity
        val activity = Robolectric.buildActivity(MultiPicPreviewActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun previewPagesAndSwitchesMarkedPictures() {
        val local = File(app.cacheDir, "answer.png").apply { writeBytes(byteArrayOf(1)) }
        val pictures = arrayListOf(
            ImageModel(null, null, 0, local.path, 0),
            ImageModel("file:///marked.png", "file:///normal.png", 0, null, 1))
        val activity = open(pictures, 1)

        val pager = activity.findViewById<SafeViewPager>(R.id.view_pager)
        assertEquals(2, pager.adapter!!.count)
        assertEquals(1, pager.currentItem)
        assertEquals(2, activity.findViewById<ViewPagerIndicator>(R.id.vp_indicator).childCount)

        val marked = activity.supportFragmentManager.fragments
            .filterIsInstance<PicPreviewFragment>().first { it.imageModel?.imgMark != null }.view!!
        val convert = marked.findViewById<View>(R.id.btn_convert)
        val user = marked.findViewById<View>(R.id.iv_user_view)
        val corrected = marked.findViewById<View>(R.id.iv_corrected_view)
        assertEquals(View.VISIBLE, convert.visibility)
        assertEquals(View.VISIBLE, corrected.visibility)
        assertEquals(View.GONE, user.visibility)
        convert.performClick()
        assertEquals(View.VISIBLE, user.visibility)
        assertEquals(View.GONE, corrected.visibility)
        assertEquals(app.getString(R.string.mark_trail_hide), (convert as android.widget.TextView).text)

        // A picture without a marked version shows only the original; a tap closes the preview.
        val plain = activity.supportFragmentManager.fragments
            .filterIsInstance<PicPreviewFragment>().first { it.imageModel?.imgMark == null }.view!!
        assertEquals(View.GONE, plain.findViewById<View>(R.id.btn_convert).visibility)
        assertFalse(activity.isFinishing)
        plain.findViewById<View>(R.id.iv_user_view).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun picturesShowAgainAfterTheActivityIsRecreated() {
        val page = Robolectric.buildActivity(Activity::class.java).setup().get()
        MultiPicPreviewActivity.startMultiPicPreviewActivity(
            page, arrayListOf(ImageModel("file:///marked.png", "file:///normal.png", 0, null, 0)), 0)
        val controller = Robolectric.buildActivity(
            MultiPicPreviewActivity::class.java, shadowOf(page).nextStartedActivity).setup()
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        val view = controller.get().supportFragmentManager.fragments
            .filterIsInstance<PicPreviewFragment>().single().view!!
        // The marked version shows first, as before the recreation.
        assertEquals(View.GONE, view.findViewById<View>(R.id.iv_user_view).visibility)
    }

    @Test
    fun startPositionOutsideTheListStaysOnTheFirstPicture() {
        val activity = open(arrayListOf(ImageModel(null, "file:///a.png", 0, null, 0)), 3)
        assertEquals(0, activity.findViewById<SafeViewPager>(R.id.view_pager).currentItem)
    }
}
