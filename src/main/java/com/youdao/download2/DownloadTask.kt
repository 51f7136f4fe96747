/*
 * Describes one download request and assembles it through a builder. Builder collects the URL,
 * target location, size, headers, extra key-value info, an Aria M3U8VodOption and five callback
 * lambdas, and build() turns them into a DownloadTask. For URLs that isM3u8 accepts, build picks
 * or adjusts the M3U8 option; for other URLs the option stays whatever m3u8Option() set, possibly
 * null. The callbacks are wrapped in one DownloadListener whose methods forward to the lambdas and
 * do nothing for any left unset.
 */
package com.youdao.download2

import android.net.Uri
import com.arialyy.aria.core.download.m3u8.M3U8VodOption
import com.youdao.download2.utils.DownloadUtils.isM3u8
import com.youdao.download2.utils.Logcat
import java.io.File

/**
 * The constructor is private, so instances come only from Builder.build(); a size of -1 marks an
 * unknown size.
 */
class DownloadTask private constructor(
    val downloadUri: Uri,
    var localPathUri: Uri? = null,
    var size: Long = -1L,
    val headers: Map<String, String>,
    val extraInfo: HashMap<String, String>,
    var m3u8Option: M3U8VodOption? = null,
    var downloadListener: DownloadListener? = null
) {

    companion object {
        const val TAG = "DownloadTask"
        /**
         * One instance is shared by every M3U8 task built without an option and without a known
         * size.
         */
        val DEFAULT_M3U8_VOD_OPTION: M3U8VodOption = M3U8VodOption().apply {
            merge(false)
            generateIndexFile()
        }
    }

    class Builder(downloadUrl: String) {
        private val downloadUrl: String
        private var localPathUri: Uri? = null
        /**
         * Left at -1 unless size() gets a positive value; build() checks for exactly -1L to decide
         * whether a size is known.
         */
        private var size: Long = -1
        private val headers: HashMap<String, String>
        private val extraInfo: HashMap<String, String>
        private var m3U8Option: M3U8VodOption? = null

        private var onDownloadPending: ((task: com.arialyy.aria.core.task.DownloadTask) -> Unit)? = null
        private var onDownloadFinish: ((task: com.arialyy.aria.core.task.DownloadTask) -> Unit)? = null
        private var onDownloadProgress: ((task: com.arialyy.aria.core.task.DownloadTask) -> Unit)? = null
        private var onDownloadFailed: ((task: com.arialyy.aria.core.task.DownloadTask, errMsg: String) -> Unit)? = null
        private var onDownloadPause: ((task: com.arialyy.aria.core.task.DownloadTask) -> Unit)? = null

        init {
            this.downloadUrl = downloadUrl
            this.headers = HashMap()
            this.extraInfo = HashMap()
        }

        /**
         * Missing parent directories are created here, when this is called, not in build(); for
         * example "/sdcard/a/b.mp4" creates /sdcard/a if absent, then stores a file Uri.
         */
        fun localPath(localPathUri: String) = apply {
            val localFile = File(localPathUri)
            val fileParent = localFile.parentFile
            if (!fileParent.exists()) {
                fileParent.mkdirs()
            }
            this.localPathUri = Uri.fromFile(localFile)
        }

        /**
         * A Uri is stored as given, with no directory created.
         */
        fun localPath(localPathUri: Uri) = apply {
            this.localPathUri = localPathUri
        }

        fun size(size: Long) = apply {
            // Zero and negative sizes are logged and ignored, so the earlier value stays:
            // size(100) followed by size(0) leaves 100.
            if (size <= 0) {
                Logcat.e(TAG, "文件大小不能小于0")
                return@apply
            }
            this.size = size
        }

        /**
         * Keys already present are overwritten, and this bulk path skips the ':' check that
         * addHeader applies.
         */
        fun addHeaders(headers: Map<String, String>) = apply {
            this.headers.putAll(headers)
        }

        fun addHeader(key: String, value: String) = apply {
            // A key containing ':' is logged and dropped; the value is not checked.
            if (key.contains(":")) {
                Logcat.e(TAG, "addHeader: header里面不能包含':'")
                return@apply
            }
            this.headers[key] = value
        }

        fun addExtraInfo(key: String, value: String) = apply {
            this.extraInfo[key] = value
        }

        fun addExtraInfos(extraInfos: Map<String, String>) = apply {
            this.extraInfo.putAll(extraInfos)
        }

        fun m3u8Option(m3U8Option: M3U8VodOption) = apply {
            this.m3U8Option = m3U8Option
        }

        fun onDownloadPending(onDownloadPending: (task: com.arialyy.aria.core.task.DownloadTask) -> Unit) = apply {
            this.onDownloadPending = onDownloadPending
        }

        fun onDownloadFinish(onDownloadFinish: (task: com.arialyy.aria.core.task.DownloadTask) -> Unit) = apply {
            this.onDownloadFinish = onDownloadFinish
        }

        fun onDownloadProgress(onDownloadProgress: (task: com.arialyy.aria.core.task.DownloadTask) -> Unit) = apply {
            this.onDownloadProgress = onDownloadProgress
        }

        fun onDownloadFailed(onDownloadFailed: (task: com.arialyy.aria.core.task.DownloadTask, errMsg: String) -> Unit) =
            apply {
                this.onDownloadFailed = onDownloadFailed
            }

        fun onDownloadPause(onDownloadPause: (task: com.arialyy.aria.core.task.DownloadTask) -> Unit) = apply {
            this.onDownloadPause = onDownloadPause
        }

        fun build(): DownloadTask {
            // Only URLs that isM3u8 accepts get an M3U8 option chosen or sized here.
            if (downloadUrl.isM3u8()) {
                var m3U8Option = m3U8Option
                if (m3U8Option == null) {
                    // With no option set, the shared default is used. A known size gets a new option
                    // with the same settings, and the size is passed to it through setFileSize.
                    m3U8Option = if (size != -1L) {
                        M3U8VodOption().apply {
                            merge(false)
                            generateIndexFile()
                        }.setFileSize(size)
                    } else {
                        DEFAULT_M3U8_VOD_OPTION
                    }
                } else if (size != -1L) {
                    m3U8Option = m3U8Option?.setFileSize(size)
                }
                // The chosen option is written back to the builder field, so a second build()
                // starts from it instead of null.
                this.m3U8Option = m3U8Option
            }

            // Each override reads the builder's lambda when the event fires, so a handler set
            // after build() is still called.
            val downloadListener = object : DownloadListener {
                override fun onDownloadPending(task: com.arialyy.aria.core.task.DownloadTask) {
                    onDownloadPending?.invoke(task)
                }

                override fun onDownloadFinish(task: com.arialyy.aria.core.task.DownloadTask) {
                    onDownloadFinish?.invoke(task)
                }

                override fun onDownloadProgress(task: com.arialyy.aria.core.task.DownloadTask) {
                    onDownloadProgress?.invoke(task)
                }

                override fun onDownloadFailed(
                    task: com.arialyy.aria.core.task.DownloadTask,
                    errMsg: String
                ) {
                    onDownloadFailed?.invoke(task, errMsg)
                }

                override fun onDownloadPause(task: com.arialyy.aria.core.task.DownloadTask) {
                    onDownloadPause?.invoke(task)
                }
            }

            // The builder's own HashMap instances go into the task, so headers or extra info added
            // to this builder later also show up in the task.
            return DownloadTask(
                downloadUri = Uri.parse(downloadUrl),
                localPathUri = localPathUri,
                size = size,
                headers = headers,
                extraInfo = extraInfo,
                m3u8Option = m3U8Option,
                downloadListener = downloadListener
            )
        }
    }
}
