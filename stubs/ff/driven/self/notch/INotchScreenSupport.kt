// Stand-in for the NotchCompat library's vendor interface (source only, not served): what each
// vendor's notch support answers about a window.
package ff.driven.self.notch

import android.graphics.Rect
import android.view.Window

interface INotchScreenSupport {
    fun hasNotchInScreen(window: Window): Boolean

    fun getNotchSize(window: Window): List<Rect>

    fun setWindowLayoutAroundNotch(window: Window)

    fun setWindowLayoutBlockNotch(window: Window)
}
