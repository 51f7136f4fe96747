package ff.driven.self.notch

import android.app.Activity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Samsung notch support as the live and question-bank screens ask it: a device whose display
 * spec names no built-in cutout has no notch, and no cutout rectangles are reported.
 */
@RunWith(RobolectricTestRunner::class)
class SamSungNotchScreenSupportTest {
    @Test
    fun screenWithoutCutoutSpecHasNoNotch() {
        val window = Robolectric.buildActivity(Activity::class.java).setup().get().window
        val support: INotchScreenSupport = SamSungNotchScreenSupport()
        assertFalse(support.hasNotchInScreen(window))
        assertTrue(support.getNotchSize(window).isEmpty())
    }
}
