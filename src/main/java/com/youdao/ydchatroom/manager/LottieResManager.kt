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

    /**
     * Reports whether the Lottie packages of the model are ready: each package of the live model
     * must have been unzipped under getUnZipPath. No download address for the packages is known
     * here, so a missing package is reported as a failure and nothing is fetched.
     */
    fun checkVersion(model: String, listener: DownloadResListener) {
        val packages = MODEL_PACKAGES[model].orEmpty()
        val missing = packages.filter { !File(baseDir, it).isDirectory }
        if (missing.isEmpty()) {
            listener.onSuc()
        } else {
            listener.onFail("动画资源未下载: " + missing.joinToString(","))
        }
    }

    /**
     * Stops the package downloads; checkVersion starts none, so there is nothing to stop.
     */
    fun stopAllTask() {
    }

    interface DownloadResListener {
        fun onSuc()

        fun onFail(errorMsg: String?)

        fun onProgress(progress: Int)
    }

    companion object {
        private const val LOTTIE_DIR = "live_lottie"

        /**
         * The packages each model consists of, as the live room reads them.
         */
        private val MODEL_PACKAGES = mapOf(
            "liveLottieModel" to listOf("lottie_pk", "lottie_praise", "lottie_voiceAnswer", "lottie_lottery")
        )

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
