package com.youdao.ydchatroom.manager

import android.content.Context
import java.io.File

/**
 * Where the live room's downloaded Lottie packages are unzipped: one folder per package name
 * under the app's files folder.
 */
class LottieResManager private constructor(context: Context) {
    private val baseDir: File = File(context.filesDir, LOTTIE_DIR)

    /**
     * The folder of the package, ending in a separator, so file names can be appended.
     */
    fun getUnZipPath(name: String): String {
        return File(baseDir, name).absolutePath + File.separator
    }

    companion object {
        private const val LOTTIE_DIR = "live_lottie"

        @Volatile
        private var instance: LottieResManager? = null

        @JvmStatic
        fun getInstance(context: Context?): LottieResManager {
            return instance ?: synchronized(this) {
                instance ?: LottieResManager(context!!.applicationContext).also { instance = it }
            }
        }
    }
}
