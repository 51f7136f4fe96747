/*
 * Prepares a lesson's offline resources and reports their state through LiveData. requestResource
 * fetches and parses the resource description into resourceModel. Unless the lesson is marked
 * online, checkStaticResource decides whether the shared static zip must be fetched, and once that
 * zip is verified and unpacked, downloadDynamicResource fetches each per-question zip whose stored
 * version is stale. Downloads run through Aria, whose annotated callbacks update taskMap,
 * totalSize and downloadProgress, check each zip's SHA-256, unpack it and write the version.txt
 * read by the next check. addParam must run before any path or download step, since both paths
 * read context; the request methods for progress, schedule and score stand apart from the download
 * flow.
 */
package com.youdao.aicourse

import android.content.Context
import android.util.Log
import android.util.Pair
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.arialyy.annotations.Download
import com.arialyy.aria.core.Aria
import com.arialyy.aria.core.task.DownloadTask
import com.google.gson.Gson
import com.youdao.commoninfo.Env
import com.youdao.commoninfo.info.YDAccountInfoManager
import com.youdao.commoninfo.info.YDCommonLogManager
import com.youdao.retrofitlib.MyCallback
import com.youdao.retrofitlib.ResponseError
import com.youdao.retrofitlib.RetrofitManager
import com.youdao.tools.FileUtil
import com.youdao.ydchatroom.util.CommonRequest
import com.youdao.ydinternet.VolleyManager
import com.youdao.ydliveplayer.model.BaseRequestModel
import com.youdao.ydliveplayer.utils.Utils
import java.io.File
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.AiCourseHttpConst

/**
 * Receives Aria callbacks for its whole life: init registers this instance and onCleared
 * unregisters it, so the annotated methods below stop firing once the ViewModel is cleared.
 */
class AiCourseViewModel : ViewModel() {

    companion object {
        private const val TAG = "AiCourseViewModel"
    }

    protected lateinit var context: Context
    /**
     * Start time in ms of the current phase, reset by each download method and read by the
     * timespan logs in taskComplete.
     */
    var statDownloadTime = 0L
    /**
     * Aria id of the static zip task; it stays 0 when no static download was started, and
     * updateProgress then leaves the static size out of the dynamic sum.
     */
    var staticId = 0L
    /**
     * Expected byte total: the question zip sizes added in requestResource plus the static zip
     * size when it is fetched; updateProgress raises it when the sizes in taskMap sum higher.
     */
    private var totalSize = 0L
    protected var lessonId: String = ""
    protected var aiLessonId: String = ""
    var isStatic: Boolean = true

    val downloadProgress: MutableLiveData<Int> = MutableLiveData(0)
    /**
     * updateProgress picks its formula from this value, so it decides how every running callback
     * turns bytes into a percentage.
     */
    val isStaticResource: MutableLiveData<Boolean> = MutableLiveData(true)
    val downloadStatus: MutableLiveData<DownloadStatus> = MutableLiveData(DownloadStatus.DOWNLOADING)
    val resourceModel: MutableLiveData<AiCourseResourceModel> = MutableLiveData()
    val points: MutableLiveData<List<Pair<Long, Long>>> = MutableLiveData()

    /**
     * Both paths read context lazily, so addParam must have run before their first use or the
     * lateinit access throws.
     */
    val staticPath by lazy {
        "${context.externalCacheDir?.absolutePath}/static/"
    }
    val dynamicPath by lazy {
        "${context.externalCacheDir?.absolutePath}/aiCourse/"

    }

    //key url, first download size  second file total size third question id
    val taskMap = mapOf<String, LongArray>().toMutableMap()

    /**
     * Ids of Aria tasks started here that have not completed; callbacks for any other task id are
     * ignored.
     */
    var aiDownloadIds = setOf<Long>().toMutableSet()

    init {
        Aria.download(this).register()
    }

    override fun onCleared() {
        super.onCleared()
        aiDownloadIds.clear()
        taskMap.clear()
        Aria.download(this).unRegister()
    }

    /**
     * Nulls become empty strings, which then go into the resource URL as they are.
     */
    fun addParam(context: Context, lessonId: String?, aiLessonId: String?) {
        this.context = context
        this.lessonId = lessonId ?: ""
        this.aiLessonId = aiLessonId ?: ""
    }

    val isOnline: Boolean
        get() = resourceModel.value?.staticZipInfo?.online == true
    /**
     * -1 when no resource model is loaded or it carries no interval.
     */
    val interval: Int
        get() = resourceModel.value?.heartbeatInterval ?: -1

    /**
     * Returns null for an out-of-range pos and also when no dynamicZipInfo is loaded, since the
     * fallback range holds only negatives and a null list makes ?.get yield null; pos 2 on a list
     * of size 2 gives null.
     */
    fun getPointInfo(pos: Int): DynamicZipInfo? {
        return if (pos in (resourceModel.value?.dynamicZipInfo?.indices ?: IntRange(-100, -1)))
            resourceModel.value?.dynamicZipInfo?.get(pos) else null
    }

    /**
     * 检查静态资源
     */
    fun checkStaticResource() {
        // Runs on Dispatchers.IO for the file checks, so LiveData updates here use postValue.
        viewModelScope.launch(Dispatchers.IO) {
            Log.d(TAG, "checkStaticResource ")
            isStaticResource.postValue(true)
            val versionFile = "${staticPath}version.txt"
            val staticFile = File(staticPath)
            val version = File(versionFile)
            // Three cases: no folder means a fresh download; a version file means a download only
            // if its trimmed text differs from the model's version; a folder without a version
            // file is wiped, recreated and refetched.
            val needStatic = if (!staticFile.exists()) {
                staticFile.mkdirs()
                true
            } else if (version.exists()) {
                //对比version
                version.readText().trim() != resourceModel.value?.staticZipInfo?.version
            } else {
                //文件夹存在但没有version文件，删除
                FileUtil.deleteFile(staticFile)
                staticFile.mkdirs()
                true
            }
            if (needStatic) {
                downloadStaticResource(staticPath)
                // The static size joins totalSize only when the zip is actually fetched.
                totalSize += (resourceModel.value?.staticZipInfo?.zipSize ?: 0L)
            } else {
                // A current static part skips straight to the per-question zips.
                downloadDynamicResource()
            }
        }
    }

    /**
     * 下载静态资源
     */
    private fun downloadStaticResource(filePath: String) {
        isStatic = true
        statDownloadTime = System.currentTimeMillis()
        // The returned id is kept so taskComplete can tell the static zip from the question zips.
        staticId = Aria.download(this)
            .load(resourceModel.value?.staticZipInfo?.staticUrl)
            .setFilePath("${filePath}resource.zip", true)
            .create()
        aiDownloadIds.add(staticId)
    }

    /**
     * 下载动态资源  确定动态资源
     */
    private fun downloadDynamicResource() {
        isStatic = false
        statDownloadTime = System.currentTimeMillis()
        viewModelScope.launch(Dispatchers.IO) {
            Log.d(TAG, "downloadDynamicResource")
            isStaticResource.postValue(false)
            var needCount = 0
            // Questions without zipInfo are skipped and never enter taskMap.
            resourceModel.value?.questionZipInfos?.forEach {

                if (it.zipInfo != null) {
                    val questionFilePath = "${dynamicPath}${it.questionId}/"
                    val verFilePath = "${questionFilePath}version.txt"
                    val file = File(verFilePath)
                    // A question's version.txt holds the zip's SHA-256, because taskComplete
                    // writes it that way, so it is compared with zipSHA256; unlike the static
                    // check, the text is not trimmed.
                    if (!file.exists() || file.readText() != it.zipInfo!!.zipSHA256) {
                        needCount++
                        File(questionFilePath).mkdirs()
                        val id = Aria.download(this)
                            .load(it.zipInfo!!.zipUrl)
                            .setFilePath("${questionFilePath}resource.zip", true)
                            .create()
                        aiDownloadIds.add(id)
                        Log.d(TAG, "downloadDynamicResource start download  $questionFilePath")
                        // Entries start at 0 downloaded with the model's zipSize as the expected
                        // size; running and taskComplete overwrite both with Aria's figures.
                        taskMap[it.zipInfo!!.zipUrl] = longArrayOf(0, it.zipInfo!!.zipSize, it.questionId)
                    } else {
                        Log.d(TAG, "downloadDynamicResource no need ${it.questionId}")
                    }
                }
            }
            // When every question is already current, no callback will signal completion, so
            // success is posted here.
            if (needCount <= 0) {
                downloadStatus.postValue(DownloadStatus.SUCCESS)
            }
        }
    }

    /**
     * 校验并解压
     */
    private fun checkAndExpress(path: String, targetPath: String, sha256: String?, versionKey: String?): Boolean {
        // Checks the zip at path against sha256, unpacks it into targetPath and replaces
        // targetPath's version.txt with versionKey; a null versionKey leaves no version file, so
        // the next check downloads again. A checksum mismatch deletes the zip and an unzip failure
        // deletes the whole target folder; both set FAIL through setValue, which LiveData allows
        // only on the main thread.
        Log.d(TAG, "checkAndExpress $path")
        if (checkSha256(path, sha256)) {
            Log.d(TAG, "check signature success")
            val zipResult = FileUtil.unZip(targetPath, path)
            Log.d(TAG, "unZipResult  $zipResult")
            if (zipResult) {
                val version = File("${targetPath}version.txt")
                if (version.exists()) {
                    version.delete()
                }
                if (versionKey != null) {
                    version.createNewFile()
                    version.writeText(versionKey)
                }
                return true
            } else {
                FileUtil.deleteFile(File(targetPath))
                downloadStatus.value = DownloadStatus.FAIL
                return false
            }
        } else {
            Log.d(TAG, "check signature fail")
            FileUtil.deleteFile(File(path))
            downloadStatus.value = DownloadStatus.FAIL
            return false
        }
    }

    /**
     * A fresh listener per request; its requestId tags the Volley request built from it.
     */
    private fun getEmptyListener() = AiCourseViewModelGetEmptyListenerClosure()

    //提交进度
    fun commitProgress(courseId: String?, lessonId: String?, interval: Long?) {
        // The format receives courseId, lessonId, interval and a fixed 1, then the common info
        // string is appended; String.format renders a null argument as the text null.
        val format = String.format(AiCourseHttpConst.POST_PLAY_PROGRESS, courseId, lessonId, interval, 1)
        val uri = format + Env.agent().getCommonInfo()
        // do request
        val listener = getEmptyListener()
        val request = CommonRequest(uri, listener.requestId, "LiveStudioRemoteDataSource")
        VolleyManager.getInstance().doStringRequest(request, listener)
    }

    //给课程进度计时
    fun lessonSchedule(courseId: String?, lessonId: String?, aiLessonId: String?, i: Int) {
        // Nulls become empty strings, and i is sent as text in the type field.
        val values: MutableMap<String, String> = HashMap()
        values["courseId"] = courseId ?: ""
        values["lessonId"] = lessonId ?: ""
        values["aiLessonId"] = aiLessonId ?: ""
        values["type"] = i.toString()
        RetrofitManager.getInstance()
            .postJson(
                AiCourseHttpConst.AI_COURSE_SCHEDULE,
                YDAccountInfoManager.getInstance().cookieHeader,
                values,
                AiCourseViewModelLessonScheduleClosure()
            )
    }

    //课程加分
    fun addScore(courseId: String?, lessonId: String?, aiLessonId: String?) {
        val values: MutableMap<String, String> = HashMap()
        values["courseId"] = courseId ?: ""
        values["lessonId"] = lessonId ?: ""
        values["aiLessonId"] = aiLessonId ?: ""
        // Same body shape as lessonSchedule, with type fixed at 0 and posted to the score
        // endpoint.
        values["type"] = "0"
        RetrofitManager.getInstance()
            .postJson(
                AiCourseHttpConst.AI_COURSE_ADD_SCORE,
                YDAccountInfoManager.getInstance().cookieHeader,
                values,
                AiCourseViewModelAddScoreClosure()
            )
    }

    fun requestResource() {
        Log.d(TAG, "requestResource")
        // The trailing false fills the placeholder that follows aiLessonId and lessonId in the
        // resource URL format.
        val format = String.format(AiCourseHttpConst.AI_COURSE_RESOURCES, aiLessonId, lessonId, false)
        val listener = object : MyCallback<String>() {
            override fun onFail(error: ResponseError?, throwable: Throwable?) {
                Log.d(TAG, "requestResource  onFail ")
                // A failed request ends the flow and no download is attempted.
                downloadStatus.value = DownloadStatus.FAIL
            }

            override fun onSuccess(response: String?) {
                Log.d(TAG, "requestResource  onSuccess ")
                try {
                    // The closure supplies the generic Type so Gson can parse the BaseRequestModel
                    // wrapper with AiCourseResourceModel inside.
                    val type = AiCourseViewModelRequestResourceResponseTypeTokenClosure().type
                    val resModel = Gson().fromJson<BaseRequestModel<AiCourseResourceModel>>(response, type);
                    resourceModel.value = resModel.data
                    //获取所有节点信息
                    val pointList = arrayListOf<Pair<Long, Long>>()
                    resourceModel.value?.dynamicZipInfo?.forEach {
                        // Each point holds dPlayTime scaled to milliseconds in both elements; a
                        // dPlayTime of 12 gives (12000, 12000).
                        pointList.add(Pair((it.dPlayTime * 1000).toLong(), (it.dPlayTime * 1000).toLong()))
                    }
                    // All question zip sizes go into totalSize here, before any version check
                    // runs.
                    resourceModel.value?.let {
                        it.questionZipInfos?.forEach { info ->
                            totalSize += info.zipInfo?.zipSize ?: 0
                        }
                    }
                    points.postValue(pointList)
                    // An online lesson reports success at once and downloads nothing.
                    val online = resourceModel.value?.staticZipInfo?.online ?: false
                    //先检查判断是否在线  在线不去下载
                    if (online) {
                        downloadStatus.value = DownloadStatus.SUCCESS
                    } else { //判断版本信息存在否
                        checkStaticResource()
                    }
                } catch (e: Exception) {
                    Log.e(TAG, "requestResource  parse fail ")
                    e.printStackTrace()
                    // A parse error is reported the same way as a failed request.
                    downloadStatus.value = DownloadStatus.FAIL
                }
            }
        }
        RetrofitManager.getInstance().getResponseToString(
            format,
            YDAccountInfoManager.getInstance().cookieHeader,
            listener
        )
    }

    private fun updateProgress(task: DownloadTask?) {
        // Sum of the expected sizes in taskMap; only question zips are in the map, so the static
        // zip never counts here.
        val current = taskMap.values.sumOf {
            it[1]
        }
        Log.d(TAG, "download real size = $current   last total size = $totalSize")
        if (current > totalSize) {
            totalSize = current
        }
        if (isStaticResource.value == true) {
            Log.d(TAG, "static run size = ${task?.currentProgress}   total = $totalSize")
            if (totalSize > 0) {
                // The static task's own bytes are divided by totalSize, which already includes the
                // question sizes; 30 static bytes with a totalSize of 100 gives 30.
                val i = task?.currentProgress!! * 100 / totalSize
                downloadProgress.value = i.toInt()
            }

        } else {
            // Dynamic phase: a static zip that was downloaded (and so is in totalSize) counts as
            // fully done. For example, a static zip of 40 plus 30 downloaded out of a total of 100
            // gives 70. The result is capped at 100.
            val preSum = (if (staticId != 0L) resourceModel.value?.staticZipInfo?.zipSize ?: 0 else 0) +
                    taskMap.values.sumOf {
                        it[0]
                    }
            Log.d(TAG, "dynamic run size = $preSum   total = $totalSize")
            if (totalSize > 0) {
                val pre = (preSum * 100 / totalSize).toInt()
                downloadProgress.value = if (pre > 100) {
                    100
                } else {
                    pre
                }
            }

        }
    }


    @Throws(IOException::class)
    private fun checkSha256(path: String, sha256: String?): Boolean {
        Log.d(TAG, "checkSha256 path = $path,   sha256 = $sha256")
        // A missing expected checksum counts as a mismatch, so the caller deletes the zip.
        if (sha256.isNullOrBlank()) return false
        val fil = File(path)
        val fileSHA256 = Utils.getFileChecksum(fil, "SHA-256")
        Log.d(TAG, "checkSha256 result = $fileSHA256")
        // Plain string equality, so case and format must match the server's value exactly.
        return fileSHA256 == sha256
    }


    /**
     * onWait through onTaskCancel only log and change no state.
     */
    @Download.onWait
    fun onWait(task: DownloadTask) {
        Log.d(TAG, "wait ==> ${task.downloadEntity.fileName}")
    }

    @Download.onPre
    fun onPre(task: DownloadTask?) {
        Log.d(TAG, "onPre")

    }

    @Download.onTaskStart
    fun taskStart(task: DownloadTask?) {
        //开始
        Log.d(TAG, "onStart")
    }

    @Download.onTaskRunning
    fun running(task: DownloadTask?) {
        if (task != null) {
            // Only tasks started here are tracked; the static task has no taskMap entry, so for it
            // only the progress is refreshed.
            if (aiDownloadIds.contains(task.entity.id)) {
                if (taskMap.containsKey(task.key)) {
                    val ints = taskMap[task.key]
                    // Slot 0 gets the bytes so far, and slot 1 is replaced by Aria's reported file
                    // size.
                    ints?.set(0, task.currentProgress)
                    ints?.set(1, task.fileSize)
                    taskMap[task.key] = ints!!
                }
                updateProgress(task)
            }
        }
    }

    @Download.onTaskResume
    fun taskResume(task: DownloadTask?) {
        //恢复下载
        Log.d(TAG, "resume")
    }

    @Download.onTaskStop
    fun taskStop(task: DownloadTask?) {
        Log.d(TAG, "stop")

    }

    @Download.onTaskCancel
    fun taskCancel(task: DownloadTask?) {
        Log.d(TAG, "cancel")
    }

    @Download.onTaskFail
    fun taskFail(task: DownloadTask?) {
        Log.d(TAG, "fail")
        //失败
        task?.let {
            // A failed task's partial file is deleted and the whole load is reported as FAIL; its
            // id stays in aiDownloadIds.
            if (task.entity?.id in aiDownloadIds) {
                FileUtil.deleteFile(File(task.filePath))
                downloadStatus.value = DownloadStatus.FAIL
            }
        }

    }

    @Download.onTaskComplete
    fun taskComplete(task: DownloadTask?) {
        if (task != null) {
            if (aiDownloadIds.contains(task.entity?.id)) {
                // Removing the id first means a second completion callback for the same task is
                // ignored.
                aiDownloadIds.remove(task.entity.id)
                // Progress is refreshed before this task's taskMap entry gets its final figures
                // further down.
                updateProgress(task)
                //完成
                Log.d(TAG, "path ==> ${task.downloadEntity.filePath}")
                //如果是静态资源
                if (task.entity != null && staticId == task.entity.id) {
                    Log.d(TAG, "static download finish")
                    // Question zips start only when the static zip passed its checksum and
                    // unpacked; on failure, checkAndExpress has already set FAIL.
                    if (checkAndExpress(task.filePath, staticPath, resourceModel.value?.staticZipInfo?.zipSHA256, resourceModel.value?.staticZipInfo?.version)) {
                        downloadDynamicResource()
                    }
                    // The timespan event is logged whether unpacking succeeded or not; span is
                    // whole seconds since statDownloadTime, so 2500 ms gives 2.
                    val values: MutableMap<String, String> = HashMap()
                    values["action"] = "timespan"
                    values["page"] = "AI乐读加载页"
                    values["button"] = "AI乐读加载页"
                    values["type"] = "static"
                    values["span"] = ((System.currentTimeMillis() - statDownloadTime) / 1000).toString()
                    YDCommonLogManager.getInstance().logOnlyPegasus(values)
                } else {
                    Log.d(TAG, "download DynamicResource finish")
                    if (taskMap.containsKey(task.key)) {
                        val ints = taskMap[task.key]
                        ints?.set(0, task.currentProgress)
                        ints?.set(1, task.fileSize)
                        taskMap[task.key] = ints!!
                        // Slot 2 holds the question id that links the finished URL back to its zip
                        // info; the zip's SHA-256 is also passed as versionKey, which is what
                        // downloadDynamicResource later compares version.txt against.
                        val zipInfo = resourceModel.value?.questionZipInfos?.firstOrNull {
                            ints[2] == it.questionId
                        }?.zipInfo
                        //校验解压
                        // A zip that fails is deleted, so its bytes count as not downloaded.
                        if (!checkAndExpress(task.filePath, "${dynamicPath}${ints[2]}/", zipInfo?.zipSHA256, zipInfo?.zipSHA256)) {
                            // With slot 0 reset, this entry stays below its size, so the success
                            // check below cannot pass for this load.
                            ints[0] = 0
                        }

                        // Success needs every entry to have downloaded at least its size; any
                        // entry still running, or reset after a failed unpack, blocks it.
                        val firstOrNull = taskMap.values.firstOrNull {
                            it[0] < it[1]
                        }
                        if (firstOrNull == null) {
                            downloadStatus.value = DownloadStatus.SUCCESS
                            val values: MutableMap<String, String> = HashMap()
                            values["action"] = "timespan"
                            values["page"] = "AI乐读加载页"
                            values["button"] = "AI乐读加载页"
                            values["type"] = "dynamic"
                            values["span"] = ((System.currentTimeMillis() - statDownloadTime) / 1000).toString()
                            YDCommonLogManager.getInstance().logOnlyPegasus(values)
                        }
                    }

                }
            }
        }


    }

}
