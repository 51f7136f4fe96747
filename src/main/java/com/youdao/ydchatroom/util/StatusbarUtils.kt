package com.youdao.ydchatroom.util

import android.widget.PopupWindow

class StatusbarUtils {
    companion object {
        /**
         * Lets a popup window cover the status bar (or keeps it below the bar when false).
         */
        fun fitPopupWindowOverStatusBar(popupWindow: PopupWindow?, needFullScreen: Boolean) {
            popupWindow?.isClippingEnabled = !needFullScreen
        }
    }
}
