// Stand-in for the NotchCompat library (source only, not served): the device's display cutout as the
// platform reports it (API 28 and up); before that, no cutout.
package ff.driven.self.notch

import android.os.Build
import android.view.Window

class NotchCompat {
    companion object {
        fun hasDisplayCutout(window: Window): Boolean {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                return false
            }
            return window.decorView.rootWindowInsets?.displayCutout != null
        }
    }
}
