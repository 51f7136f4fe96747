/*
 * Wraps the Aria download library in one shared manager that starts HTTP and m3u8 downloads and
 * then controls them either by URL or by a numeric downloadId it assigns itself. At start, the id,
 * the request headers and any extra info are written as JSON into Aria's extend field on the task.
 * Later lookups parse that JSON back to find the tasks for an id, to rebuild headers for resume
 * and restart, and to send task events to the DownloadListener kept under that id in an in-memory
 * map. The first getInstance call must pass a non-null context, because the constructor is what
 * initializes Aria and registers the receiver.
 */
package com.youdao.download2

import android.content.Context
import android.text.TextUtils
import android.util.LongSparseArray
import com.arialyy.aria.core.Aria
import com.arialyy.aria.core.common.HttpOption
import com.arialyy.aria.core.download.DownloadEntity
import com.arialyy.aria.core.download.DownloadReceiver
import com.arialyy.aria.core.download.target.HttpNormalTarget
import com.arialyy.aria.util.NetUtils
import com.youdao.download2.utils.DownloadUtils
import com.youdao.download2.utils.DownloadUtils.getDownloadId
import com.youdao.download2.utils.DownloadUtils.isM3u8
import com.youdao.download2.utils.Logcat
import org.json.JSONObject
import java.io.File
import java.lang.ref.Reference
import java.lang.ref.SoftReference
import java.net.URI
import com.arialyy.aria.core.task.DownloadTask as AriaDownloadTask

/**
 * 下载管理器
 */
class DownloadManager private constructor(context: Context) {
    companion object {
        /**
         * Volatile lets the unsynchronized first null check in getInstance see an instance that
         * another thread has fully constructed.
         */
        @Volatile
        private var downloadManager: DownloadManager? = null
        /**
         * Set only by init, so reading it before any instance exists throws, because it is
         * lateinit. The soft reference can be cleared, which is why every use goes through get()
         * and may yield null.
         */
        private lateinit var mContext: Reference<Context>
        const val TAG = "DownloadManager"

        /**
         * The statuses are distinct single-bit values, and mappingStatus always returns exactly
         * one of them.
         */
        const val STATUS_PENDING = 1
        const val STATUS_RUNNING = 2
        const val STATUS_PAUSED = 4
        const val STATUS_SUCCESSFUL = 8
        const val STATUS_FAILED = 16


        @JvmStatic
        fun getInstance(context: Context?): DownloadManager {
            // If no instance exists and context is null, nothing is built and the non-null
            // assertion below throws NullPointerException. Once an instance exists, later calls
            // may pass null.
            if (downloadManager == null) {
                synchronized(DownloadManager::class.java) {
                    if (downloadManager == null && context != null) {
                        downloadManager = DownloadManager(context)
                    }
                }
            }
            return downloadManager!!
        }
    }

    /**
     * Listeners are keyed by downloadId and live only in memory, so destroy() followed by a new
     * instance starts with an empty map.
     */
    private val mDownloadListeners = LongSparseArray<DownloadListener>()

    /**
     * Lowest id that start hands out. When there are no tasks, a new task gets exactly this value.
     */
    private var oldDownloadSize = 0

    fun setOldDownloadSize(downloadSize: Int) {
        this.oldDownloadSize = downloadSize
    }

    /**
     * Lazy, so the register() call in init is the first access and creates the receiver there,
     * after Aria.init has run.
     */
    private val downloadReceiver: DownloadReceiver by lazy {
        Aria.download(this)
    }

    init {
        mContext = SoftReference(context.applicationContext)
        Aria.init(context.applicationContext)
        Aria.get(context.applicationContext).downloadConfig.setThreadNum(1)
        downloadReceiver.register()
        Logcat.init(context.applicationContext)
    }

    fun start(downloadUrl: String): Long {
        val downloadTask =
            DownloadTask.Builder(downloadUrl).build()
        return start(downloadTask)
    }

    /**
     * Builds the Aria target, picks an id, stores the id and headers in the extend field, chooses
     * the m3u8 options and local path, registers the listener, then creates the task. The chosen
     * id is returned.
     */
    fun start(task: DownloadTask): Long {
        var httpBuilderTarget = downloadReceiver.load(task.downloadUri.toString())
        val option = HttpOption()
        option.addHeaders(task.headers)

        // Reading this property can also change the state of failed entities; see its getter.
        val allTask = allDownloadTask
        // downloadId = oldDownloadSize + 当前任务数, or above the largest id in use when that is taken
        val downloadId = (if (allTask.isNullOrEmpty()) {
            oldDownloadSize.toLong()
        } else {
            // Worked example: oldDownloadSize 10 and three tasks whose stored ids are 10, 11 and
            // 20 give max(10 + 3, 20 + 1) = 21. Entities whose id cannot be read are skipped.
            maxOf(
                oldDownloadSize.toLong() + allTask.size,
                (allTask.mapNotNull { runCatching { it.getDownloadId() }.getOrNull() }.maxOrNull() ?: -1L) + 1
            )
        }).toLong().also {
            task.extraInfo["downloadId"] = it.toString()
        }

        // Headers are merged into the same JSON so that resume and restart can rebuild them later
        // through jsonToHeader.
        task.extraInfo.putAll(task.headers)
        httpBuilderTarget.setExtendField(DownloadUtils.mapToJson(task.extraInfo))

        // An explicit m3u8Option takes precedence; otherwise the default VOD option is used only
        // when the URL itself is detected as m3u8.
        if (task.m3u8Option != null) {
            httpBuilderTarget =
                httpBuilderTarget.m3u8VodOption(task.m3u8Option)
        } else if (task.downloadUri.toString().isM3u8()) {
            httpBuilderTarget =
                httpBuilderTarget.m3u8VodOption(DownloadTask.DEFAULT_M3U8_VOD_OPTION)
        }

        // A default path derived from the URL is used only when the caller gave none, and only if
        // the context is still reachable.
        if (task.localPathUri == null) {
            task.localPathUri = mContext.get()?.let {
                DownloadUtils.getFileLocalPath(
                    it,
                    task.downloadUri.toString()
                )
            }
        }

        // The listener is put in the map before create(), so events for the new task can already
        // find it.
        task.downloadListener?.let {
            addDownloadListener(downloadId, it)
        }

        httpBuilderTarget.setFilePath(
            File(URI.create(task.localPathUri.toString())).absolutePath,
            true
        )
            .ignoreFilePathOccupy()
            .ignoreCheckPermissions()
            .option(option)
            .resetState()
            .create()

        Logcat.d(
            TAG,
            "start: " + task.downloadUri + ", downloadId: " + downloadId + ", localPath: " + File(
                URI.create(task.localPathUri.toString())
            ).absolutePath
        )
        return downloadId
    }

    /**
     * Returns an empty list rather than null when Aria has no tasks. The entities returned are the
     * receiver's own objects, so the state rewrite below affects later status mapping: such an
     * entity then maps to STATUS_PAUSED instead of STATUS_FAILED.
     */
    val allDownloadTask: List<DownloadEntity>?
        get() {
            val taskList = downloadReceiver.taskList
            if (taskList.isNullOrEmpty()) return emptyList()

            taskList.forEach { item ->
                // Aria 状态 0 为失败，2 为停止
                if (!item.isComplete && item.state == 0) {
                    if (item.str != null && item.str?.isNotBlank() == true) {
                        // 未完成的失败任务若带有扩展字段，则标记为停止
                        item.state = 2
                    }
                }
            }

            return taskList
        }

    val allDownloadedTask: List<DownloadEntity>?
        get() = downloadReceiver.allCompleteTask

    val allNotCompleteTask: List<DownloadEntity>?
        get() = downloadReceiver.allNotCompleteTask

    /**
     * Returns the first entity whose key equals the URL, or null when none matches.
     */
    fun getTaskEntity(downloadUrl: String) =
        allDownloadTask?.filter { it.key == downloadUrl }
            .let { list ->
                if (!list.isNullOrEmpty()) {
                    list[0]
                } else {
                    null
                }
            }

    fun pauseAllTask() {
        Logcat.d(TAG, "pauseAllTask")
        downloadReceiver.stopAllTask()
    }


    /**
     * Each matching entity is cancelled with its file removed.
     */
    fun deleteByDownloadIds(downloadIds: LongArray) {
        downloadIds.forEach {
            deleteByDownloadId(it)
        }
    }

    fun deleteByDownloadId(downloadId: Long) {
        val filterList = filterTaskByDownloadId(downloadId)
        filterList?.let {
            for (entity in it) {
                delete(entity.id, true)
            }
        }
    }


    /**
     * resumeByDownloadId is evaluated before result in the condition, so every id is still tried
     * after a failure. For example, with ids [1, 2] where 1 has no task, the result is false and 2
     * is still resumed.
     */
    fun resumeByDownloadIds(downloadIds: LongArray): Boolean {
        var result = true
        downloadIds.forEach { downloadId ->
            result = if (resumeByDownloadId(downloadId) && result) {
                true
            } else {
                false
            }
        }
        return result
    }

    /**
     * Returns true when at least one entity carries this id; each such entity is resumed
     * separately.
     */
    fun resumeByDownloadId(downloadId: Long) =
        filterTaskByDownloadId(downloadId).let { filterList ->
            if (filterList.isNullOrEmpty()) {
                false
            } else {
                for (entity in filterList) {
                    resume(entity.id)
                }
                true
            }
        }


    /**
     * Same accumulation as resumeByDownloadIds: every id is attempted, and the result is false if
     * any id matched no task.
     */
    fun restartByDownloadId(downloadIds: LongArray): Boolean {
        var result = true
        downloadIds.forEach {
            result = if (restartByDownloadId(it) && result) {
                true
            } else {
                false
            }

        }
        return result
    }

    fun restartByDownloadId(downloadId: Long) =
        filterTaskByDownloadId(downloadId).let { filterList ->
            if (filterList.isNullOrEmpty()) {
                false
            } else {
                for (entity in filterList) {
                    restart(entity.id)
                }
                true
            }
        }

    fun stopByDownloadId(downloadIds: LongArray) {
        downloadIds.forEach {
            stopByDownloadId(it)
        }
    }


    /**
     * Stops every entity whose extend field carries this id; an id that matches nothing is
     * silently ignored.
     */
    private fun stopByDownloadId(downloadId: Long) {
        Logcat.d(TAG, "stopByDownloadId : $downloadId")
        val filterList = filterTaskByDownloadId(downloadId)
        filterList?.let {
            for (entity in it) {
                stop(entity.id)
            }

        }
    }

    /**
     * Linear scan that parses the JSON of every entity's extend field on each call.
     */
    fun filterTaskByDownloadId(downloadId: Long): List<DownloadEntity>? {
        return allDownloadTask?.filter { item ->
            equalDownloadId(item.str, downloadId)
        }
    }

    /**
     * Empty or unparsable fields never match. A field without a downloadId key reads as 0 through
     * optLong, so it matches a downloadId of 0.
     */
    private fun equalDownloadId(extendField: String?, downloadId: Long): Boolean {
        return if (TextUtils.isEmpty(extendField)) {
            false
        } else {
            try {
                val jsonObject = JSONObject(extendField!!)
                jsonObject.optLong("downloadId") == downloadId
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
        }
    }

    /**
     * HttpOption headers are not kept on the entity, so they are rebuilt from the JSON stored at
     * start before resuming.
     */
    fun resume(id: Long) {
        Logcat.d(TAG, "resume: $id")
        val target: HttpNormalTarget = downloadReceiver.load(id)
        val option = HttpOption()
        //获取扩展字段数据
        val headerStr = target.extendField
        option.addHeaders(DownloadUtils.jsonToHeader(headerStr))
        target.option(option).resume()
    }

    /**
     * Returns false when getTaskId finds no task for the URL and gives -1.
     */
    fun resume(downloadUrl: String): Boolean {
        val id = getTaskId(downloadUrl)
        return if (id == -1L)
            false
        else {
            resume(id)
            true
        }
    }

    /**
     * Rebuilds the stored headers in the same way as resume(id), then calls reStart instead.
     */
    private fun restart(id: Long) {
        Logcat.d(TAG, "restart: $id")
        val target: HttpNormalTarget = downloadReceiver.load(id)
        val option = HttpOption()
        //获取扩展字段数据
        val headerStr = target.extendField
        option.addHeaders(DownloadUtils.jsonToHeader(headerStr))
        target.option(option).reStart()
    }


    fun restart(downloadUrl: String) {
        val id = getTaskId(downloadUrl)
        if (id == -1L) return
        restart(id)

    }

    /**
     * Pausing is the same as stopping; the result of stop is discarded here.
     */
    fun pause(downloadUrl: String) {
        stop(downloadUrl)
    }

    fun stop(downloadUrl: String): Boolean {
        val id = getTaskId(downloadUrl)
        if (id == -1L) return false
        downloadReceiver.load(id).stop()
        return true
    }

    fun stop(id: Long) {
        Logcat.d(TAG, "stop: $id")
        downloadReceiver.load(id).stop()
    }

    private fun delete(id: Long) {
        Logcat.d(TAG, "delete: $id")
        downloadReceiver.load(id).cancel(true)
    }

    /**
     * Unlike delete(id, deleteFile), this always removes the downloaded file.
     */
    fun delete(downloadUrl: String): Boolean {
        val id = getTaskId(downloadUrl)
        if (id == -1L) return false
        Logcat.d(TAG, "delete: $downloadUrl")
        downloadReceiver.load(id).cancel(true)
        return true
    }

    private fun delete(id: Long, deleteFile: Boolean) {
        Logcat.d(TAG, "delete and removeFile: $id, $deleteFile")
        downloadReceiver.load(id).cancel(deleteFile)
    }


    /**
     * Unregisters the receiver obtained for this object.
     */
    fun unRegister() {
        Aria.download(this).unRegister()
    }

    /**
     * -1 is the not-found marker checked by resume, restart, stop and delete.
     */
    private fun getTaskId(downloadUrl: String) =
        if (downloadReceiver.taskExists(downloadUrl)) {
            downloadReceiver.getFirstDownloadEntity(downloadUrl).id
        } else {
            -1L
        }


    /**
     * Clears the singleton, so the next getInstance needs a context and runs init again, which
     * replaces mContext. Registered listeners are lost.
     */
    fun destroy() {
        pauseAllTask()
        unRegister()
        downloadManager = null
    }

    /**
     * DownloadManager 状态
     */
    fun getTaskStatus(downloadUrl: String) =
        getTaskEntity(downloadUrl)?.let {
            // A URL with no matching entity reports STATUS_FAILED.
            mappingStatus(it.state)
        } ?: STATUS_FAILED

    /**
     * Aria 状态转换为 DownloadManager 状态
     */
    fun mappingStatus(ariaStatus: Int?) =
        ariaStatus?.let {
            // Example: an Aria state of 2, including failed entities rewritten by allDownloadTask,
            // gives STATUS_PAUSED. A state of 0, null or any unlisted value gives STATUS_FAILED.
            when (it) {
                1 -> STATUS_SUCCESSFUL
                2 -> STATUS_PAUSED
                3, 5, 6 -> STATUS_PENDING
                4 -> STATUS_RUNNING
                else -> STATUS_FAILED
            }
        } ?: STATUS_FAILED


    fun addDownloadListener(downloadUrl: String, listener: DownloadListener) {
        // The listener is stored only when the first entity for the URL yields a non-null
        // downloadId.
        val downloadId =
            downloadReceiver.getFirstDownloadEntity(downloadUrl).getDownloadId()
        if (downloadId != null) {
            mDownloadListeners.put(downloadId, listener)
        }
    }

    fun addDownloadListener(downloadId: Long?, listener: DownloadListener) {
        if (downloadId == null) return
        mDownloadListeners.put(downloadId, listener)
    }

    fun removeListener(downloadId: Long) {
        mDownloadListeners.remove(downloadId)
    }

    /**
     * Returns -1 for a blank or unparsable extend field, so no listener stored by start can match
     * it. A missing key reads as 0.
     */
    private fun getTaskDownLoadId(task: AriaDownloadTask): Long {
        return if (task.extendField.isNullOrBlank()) {
            -1L
        } else {
            try {
                val jsonObject = JSONObject(task.extendField!!)
                jsonObject.optLong("downloadId")
            } catch (e: Exception) {
                e.printStackTrace()
                -1L
            }
        }
    }

    /**
     * Returns null when no listener is stored under the task's id; callers then skip notification.
     */
    private fun getDownloadListener(task: AriaDownloadTask): DownloadListener? {
        val downloadId = getTaskDownLoadId(task)
        return mDownloadListeners[downloadId]
    }


    /**
     * Calls Aria.get with whatever the soft reference holds, which may be null once it is cleared.
     */
    fun setMaxDownloadSpeed(maxSpeed: Int) {
        Aria.get(mContext.get()).downloadConfig.setMaxSpeed(maxSpeed)
    }

    /**
     * A waiting task is reported to its listener as pending.
     */
    fun onWait(task: AriaDownloadTask?) {
        if (task != null) {
            Logcat.d(TAG, "onWait: " + task.key + ", downloadPath: " + task.filePath)
            getDownloadListener(task)?.onDownloadPending(task)
        } else {
            Logcat.e(TAG, "任务不存在")
        }
    }

    /**
     * These events (start, cancel, pre and resume) are only logged and never reach a listener.
     */
    fun taskStart(task: AriaDownloadTask?) {
        Logcat.d(TAG, "onTaskStart: " + task?.key)
    }

    /**
     * Each progress update is forwarded to the task's listener.
     */
    fun taskRunning(task: AriaDownloadTask?) {
        if (task != null) {
            Logcat.d(
                TAG,
                "onTaskRunning: " + task.key + ", " + getTaskDownLoadId(task) + ", " + task.currentProgress + ", " + task.fileSize + ", " + task.filePath + ", " + task.downloadEntity.filePath
            )
            getDownloadListener(task)?.onDownloadProgress(task)
        } else {
            Logcat.e(TAG, "任务不存在")
        }
    }

    /**
     * An Aria stop is reported to the listener as a pause.
     */
    fun taskStop(task: AriaDownloadTask?) {
        if (task != null) {
            Logcat.d(TAG, "onTaskStop: " + task.key)
            getDownloadListener(task)?.onDownloadPause(task)
        } else {
            Logcat.e(TAG, "任务不存在")
        }
    }

    /**
     * With a network connection, the failure is reported with e.toString(), which is the text
     * "null" when e is null. Without a connection, every task is paused and only this task's
     * listener receives onDownloadPause instead of a failure.
     */
    fun taskFail(task: AriaDownloadTask?, e: Exception?) {
        if (task != null) {
            if (NetUtils.isConnected(mContext.get())) {
                getDownloadListener(task)?.onDownloadFailed(
                        task,
                        e.toString()
                )
            } else {
                pauseAllTask()
                getDownloadListener(task)?.onDownloadPause(task)
            }
        } else {
            Logcat.d(TAG, "onTaskFail: null Exception:$e")
            Logcat.d(TAG, "下载失败")
        }

    }

    fun taskCancel(task: AriaDownloadTask?) {
        Logcat.d(TAG, "onTaskCancel: " + task?.key)
    }

    fun onPre(task: AriaDownloadTask?) {
        Logcat.d(TAG, "onPre: " + task?.key)
    }

    /**
     * The listener stays in the map after completion until removeListener is called.
     */
    fun taskComplete(task: AriaDownloadTask?) {
        if (task != null) {
            Logcat.d(TAG, "onTaskComplete: " + task.key)
            getDownloadListener(task)?.onDownloadFinish(task)
        } else {
            Logcat.e(TAG, "任务不存在")
        }
    }

    fun taskResume(task: AriaDownloadTask?) {
        Logcat.d(TAG, "onTaskResume: " + task?.key)
    }
}
