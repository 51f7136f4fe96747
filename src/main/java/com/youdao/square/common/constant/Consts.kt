package com.youdao.square.common.constant

import android.app.Application

/**
 * App-wide values the app's start sets.
 */
object Consts {
    /** The running application, set when the app starts; null before. */
    @JvmField
    var application: Application? = null
}
