/*
 * Holds the playback state for one lesson and mediates between the remote data source, the chat
 * room singleton and any registered Callback objects. parseValidateData turns the ValidateInfo
 * into a MediaSource by choosing a play URL and m3u8 headers, configures the chat room, and then
 * hands the source to callbacks. The load methods send requests whose listeners come back into
 * notifyLiveDataReceived or QuizResponseListener, which parse the JSON, store lesson info, course
 * keys, points and local question models on this object, and fan the results out to callbacks.
 * Callbacks must be registered before responses arrive, and release cancels requests and drops all
 * callbacks.
 */
package com.youdao.ydliveplayer.model

import android.text.TextUtils
import android.util.Pair
import com.youdao.commoninfo.info.YDAccountInfoManager
import com.youdao.ydchatroom.manager.YDChatRoomManager
import com.youdao.ydchatroom.model.InteractionQuizModel
import com.youdao.ydchatroom.model.LocalQuestionModel
import com.youdao.ydchatroom.model.QuestionStartModel
import com.youdao.ydchatroom.model.VideoLineModel
import com.youdao.ydchatroom.util.IResponseListener
import com.youdao.ydinternet.VolleyManager
import com.youdao.ydliveaddtion.model.InteractiveEmoModelStart
import com.youdao.ydliveaddtion.model.PracticeModel
import com.youdao.ydliveaddtion.model.QinziDiaryModel
import com.youdao.ydliveplayer.consts.LiveHttpConsts
import com.youdao.ydliveplayer.model.base.BaseCourseModel
import com.youdao.ydliveplayer.model.course.CourseInfoModel
import com.youdao.ydliveplayer.utils.NetInfoUtil
import com.youdao.ydvolley.VolleyError
import com.youdao.yjson.YJson
import java.util.concurrent.CopyOnWriteArraySet
import org.json.JSONObject

/**
 * isLive, liveId and groupId are copied from validateInfo once, at construction, so later changes
 * to validateInfo do not reach them.
 */
class LiveStudioModel(
    val courseId: String?,
    val lessonId: String?,
    val initSeekTime: Long,
    private val guideDownloadUrl: String?,
    private val downLoadUrl: String?,
    val validateInfo: ValidateInfo
) {

    /**
     * The single MediaSource that URL selection and line or rate switching mutate in place; the
     * same instance is passed to onMediaSourceReady.
     */
    var mediaSource = MediaSource()
    private val mDataSource: LiveStudioRemoteDataSource = LiveStudioRemoteDataSource()
    /**
     * A copy-on-write set, so a callback can add or remove callbacks while a notification loop
     * runs, and registering the same callback twice has no effect.
     */
    private val mCallbacks: CopyOnWriteArraySet<Callback> = CopyOnWriteArraySet()
    /**
     * Overwritten for every item parsed by QuizResponseListener, so after a parse it holds the
     * type of the last item.
     */
    var mType: Int = 0
    val isLive: Boolean = validateInfo.isTeachingNow
    val liveId: String? = validateInfo.liveId
    val groupId: String? = validateInfo.groupId
    var courseKeyNewList: ArrayList<CourseKeyNew>? = null
    /**
     * Time pairs built from quiz data and appended on each successful quiz response, never cleared
     * here; localQuestionModels receives one model per pair when an item's fields all parse.
     */
    val points: ArrayList<Pair<Long, Long>> = ArrayList()
    val localQuestionModels: ArrayList<Any> = ArrayList()

    /**
     * Request id 1001 routes the response to parseLessonInfoData through notifyLiveDataReceived.
     */
    fun loadLessonInfoData() {
        mDataSource.getLessonInfo(
            courseId, lessonId,
            LiveResponseListener(1001)
        )
    }

    /**
     * Clearing the source lets the next choosePlayUrl pick a URL again instead of returning early.
     */
    fun clearTutorUrl() {
        mediaSource.source = null
    }

    /**
     * Quiz and course-key data are requested only when the lesson is not being taught live.
     */
    fun loadQuizData() {
        if (!isLive) {
            mDataSource.getQuizData(
                liveId, groupId, validateInfo.recordType,
                QuizResponseListener()
            )
        }
    }

    fun loadCourseKeyNew() {
        if (!isLive) {
            // Request id 1006 routes the response to parseCourseKeyNew.
            mDataSource.getCourseKeyNew(
                courseId, lessonId, liveId, groupId,
                LiveResponseListener(1006)
            )
        }
    }

    fun commitProgress(interval: Long?, recordType: Int? = 0) {
        mDataSource.commitProgress(courseId, lessonId, interval, recordType)
    }

    /**
     * The host given to NetInfoUtil comes from the screen RTMP URL that matches the mode: the pull
     * address while teaching, otherwise a record URL picked by isLive.
     */
    fun parseValidateData() {
        mediaSource.isLive = validateInfo.isTeachingNow
        if (validateInfo.isTeachingNow) {
            NetInfoUtil.update(
                NetInfoUtil.extractHostFromUrl(validateInfo.pullAddressScreenRtmp),
                false
            )
        } else {
            if (isLive) {
                NetInfoUtil.update(
                    NetInfoUtil.extractHostFromUrl(validateInfo.recordScreenRtmpUrl),
                    false
                )
            } else {
                NetInfoUtil.update(
                    NetInfoUtil.extractHostFromUrl(validateInfo.recordScreenRtmpUrlV2),
                    false
                )
            }
        }
        // Runs after the host update and before callbacks are told, so onMediaSourceReady always
        // sees the chosen source and headers.
        choosePlayUrl()
        // Soda info carries the user and logic group only when the lesson is being taught now and
        // isSelfDev is true; otherwise it holds false and empty strings.
        mediaSource.sodaInfo = if (validateInfo.isTeachingNow && validateInfo.isSelfDev()) {
            MediaSource.SodaInfo(true, validateInfo.userId, validateInfo.logicGroupId)
        } else {
            MediaSource.SodaInfo(false, "", "")
        }
        // The chat room singleton is configured before callbacks run, so a callback that opens the
        // chat room finds these values set.
        YDChatRoomManager.getInstance().visitorNick = validateInfo.userNickName
        YDChatRoomManager.getInstance().setIsSoda(validateInfo.isSelfDev())
        YDChatRoomManager.getInstance().roomId = validateInfo.chatRoomID
        YDChatRoomManager.getInstance().isGroup = validateInfo.isGroup
        YDChatRoomManager.getInstance().setMicRoomId(validateInfo.logicGroupId)
        mCallbacks.forEach {
            it.onMediaSourceReady(mediaSource)
        }
    }

    /**
     * Keeps any source already set. Priority is a guide download when recordType is 1, then a
     * downloaded file when recordType is 0, then the first ratio of the first line, and last the
     * screen RTMP URL.
     */
    private fun choosePlayUrl() {
        if (!TextUtils.isEmpty(mediaSource.source)) {
            return
        }
        // For a replay with recordType 1 but no coach lines, recordType is written back as 0 on
        // validateInfo itself. Example: recordType 1, coachVideolines empty, downLoadUrl set:
        // recordType becomes 0 and the downloaded file is played.
        val lines = if (!validateInfo.isTeachingNow && validateInfo.recordType == 1) {
            if (validateInfo.coachVideolines != null && !validateInfo.coachVideolines.isEmpty()) {
                validateInfo.coachVideolines
            } else {
                validateInfo.recordType = 0
                validateInfo.lines
            }
        } else {
            validateInfo.lines
        }
        if (validateInfo.recordType == 1 && !TextUtils.isEmpty(guideDownloadUrl)) {
            mediaSource.source = guideDownloadUrl
            mediaSource.leboSource = guideDownloadUrl
            addHeader(mediaSource, liveId, groupId, guideDownloadUrl)
            mediaSource.hasDownLoaded = true
        } else if (validateInfo.recordType == 0 && !TextUtils.isEmpty(downLoadUrl)) {
            mediaSource.source = downLoadUrl
            mediaSource.leboSource = downLoadUrl
            mediaSource.hasDownLoaded = true
        } else if (lines != null && lines.isNotEmpty() && lines[0].ratios != null && lines[0].ratios.isNotEmpty()) {
            mediaSource.currentLineIndex = 0
            mediaSource.preLineIndex = 0
            val model = lines[0].ratios[0]
            mediaSource.currentRateIndex = 0
            // Both line and rate indices start at 0 with previous equal to current, matching the
            // state that changeLineIndex and changeRateIndex expect.
            mediaSource.preRateIndex = mediaSource.currentRateIndex
            if (!isLive) {
                mediaSource.source = model.urlV2
            } else {
                mediaSource.source = model.url
            }
            mediaSource.leboSource = model.url
            // A fixed label is shown for the default pick instead of the ratio's own ratioName.
            mediaSource.currentRatioName = "清晰度"
            mediaSource.hasLine = true
            // When the first ratio has no URL for this mode, the screen RTMP address is used;
            // leboSource then takes the pull address while teaching and the record RTMP URL
            // otherwise.
            if (TextUtils.isEmpty(mediaSource.source)) {
                if (validateInfo.isTeachingNow) {
                    mediaSource.source = validateInfo.pullAddressScreenRtmp
                    mediaSource.leboSource = validateInfo.pullAddressScreenRtmp
                } else {
                    if (isLive) {
                        mediaSource.source = validateInfo.recordScreenRtmpUrl
                    } else {
                        mediaSource.source = validateInfo.recordScreenRtmpUrlV2
                    }
                    mediaSource.leboSource = validateInfo.recordScreenRtmpUrl
                }
            }
        }
        addHeader(mediaSource, liveId, groupId, mediaSource.source)
    }

    /**
     * Headers are set only for URLs ending in m3u8. Keys are added or overwritten and never
     * removed, so entries from an earlier m3u8 URL stay in the map after a switch to another kind
     * of URL.
     */
    private fun addHeader(
        mediaSource: MediaSource,
        liveId: String?,
        groupId: String?,
        url: String?
    ) {
        if (!url.isNullOrBlank() && url.endsWith("m3u8")) {
            if (!liveId.isNullOrBlank()) {
                mediaSource.header["liveId"] = liveId
            }
            if (!groupId.isNullOrBlank()) {
                mediaSource.header["groupId"] = groupId
            }
            mediaSource.header["url"] = url
            mediaSource.header["Cookie"] = YDAccountInfoManager.getInstance().cookieString
            mediaSource.header["Referer"] = LiveHttpConsts.REFERER_VALUE
        }
    }

    /**
     * 切换线路
     */
    fun changeLineIndex(selection: Int, lines: List<VideoLineModel>) {
        // Keeps the current rate index on the new line. Example: with currentRateIndex 2 and a new
        // line of two ratios, the ratioName lookup throws after the line and previous-rate indices
        // have already been updated, and the source stays unchanged.
        try {
            mediaSource.preLineIndex = mediaSource.currentLineIndex
            mediaSource.currentLineIndex = selection
            mediaSource.preRateIndex = mediaSource.currentRateIndex
            mediaSource.currentRatioName = lines[selection].ratios[mediaSource.currentRateIndex].ratioName
            // A null URL for the chosen ratio leaves the previous source in place rather than
            // clearing it.
            if (!isLive) {
                if (lines[mediaSource.currentLineIndex].ratios[mediaSource.currentRateIndex].urlV2 != null) {
                    mediaSource.source = lines[mediaSource.currentLineIndex].ratios[mediaSource.currentRateIndex].urlV2
                }
            } else {
                if (lines[mediaSource.currentLineIndex].ratios[mediaSource.currentRateIndex].url != null) {
                    mediaSource.source = lines[mediaSource.currentLineIndex].ratios[mediaSource.currentRateIndex].url
                }
            }
            if (lines[mediaSource.currentLineIndex].ratios[mediaSource.currentRateIndex].url != null) {
                mediaSource.leboSource = lines[mediaSource.currentLineIndex].ratios[mediaSource.currentRateIndex].url
            }
            addHeader(mediaSource, liveId, groupId, mediaSource.source)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 切换清晰度
     */
    fun changeRateIndex(selection: Int, lines: List<VideoLineModel>) {
        // Mirrors changeLineIndex with the line fixed and the ratio changed; an out-of-range
        // selection throws after currentRateIndex, preRateIndex and preLineIndex are already set.
        try {
            mediaSource.preRateIndex = mediaSource.currentRateIndex
            mediaSource.currentRateIndex = selection
            mediaSource.preLineIndex = mediaSource.currentLineIndex
            mediaSource.currentRatioName = lines[mediaSource.currentLineIndex].ratios[selection].ratioName
            if (!isLive) {
                if (lines[mediaSource.currentLineIndex].ratios[selection].urlV2 != null) {
                    mediaSource.source = lines[mediaSource.currentLineIndex].ratios[selection].urlV2
                }
            } else {
                if (lines[mediaSource.currentLineIndex].ratios[selection].url != null) {
                    mediaSource.source = lines[mediaSource.currentLineIndex].ratios[selection].url
                }
            }
            if (lines[mediaSource.currentLineIndex].ratios[selection].url != null) {
                mediaSource.leboSource = lines[mediaSource.currentLineIndex].ratios[selection].url
            }
            addHeader(mediaSource, liveId, groupId, mediaSource.source)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun addCallback(callback: Callback) {
        mCallbacks.add(callback)
    }

    fun removeCallback(callback: Callback) {
        mCallbacks.remove(callback)
    }

    /**
     * Responses are dropped while no callback is registered, so a request answered before
     * addCallback or after release is lost; unknown request ids are ignored.
     */
    fun notifyLiveDataReceived(requestId: Int, response: String?) {
        if (mCallbacks.isNotEmpty()) {
            when (requestId) {
                1001 -> {
                    parseLessonInfoData(response)
                }
                1006 -> {
                    parseCourseKeyNew(response)
                }
            }
        }
    }

    /**
     * The lesson title is replaced by the one from validateInfo before delivery. A response with
     * false status or no data produces no callback at all, not even an error.
     */
    private fun parseLessonInfoData(result: String?) {
        if (result != null) {
            val infoModel = YJson.getObj(
                result,
                LiveStudioModelParseLessonInfoDataTypeTokenClosure()) as BaseCourseModel<CourseInfoModel>?
            if (infoModel != null && infoModel.isStatus && infoModel.data != null) {
                infoModel.data!!.title = validateInfo.title
                mCallbacks.forEach {
                    it.onLessonInfoDataReceived(infoModel.data!!)
                }
            }
        }
    }

    /**
     * Reads the course keys from the "value" object and stores them on courseKeyNewList;
     * onCourseKeyReady gets true only for a non-null, non-empty list. Parse failures are printed
     * and no callback runs.
     */
    private fun parseCourseKeyNew(result: String?) {
        if (result != null) {
            try {
                val obj = JSONObject(result)
                if (obj.has("value")) {
                    val infoModel = YJson.getObj(
                        obj.getJSONObject("value"),
                        CourseKeyDataModel::class.java
                    )
                    courseKeyNewList = infoModel.emphasisList
                    mCallbacks.forEach {
                        it.onCourseKeyReady(!courseKeyNewList.isNullOrEmpty())
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Callbacks receive the request id so they can tell which request failed, together with a
     * fixed message that does not depend on the VolleyError.
     */
    private fun notifyLiveDataError(requestId: Int, error: String?) {
        if (mCallbacks.isNotEmpty()) {
            mCallbacks.forEach {
                it.onLiveDataError(requestId, error)
            }
        }
    }

    /**
     * After this, responses routed through notifyLiveDataReceived find no callbacks and are
     * ignored.
     */
    fun release() {
        mDataSource.cancel()
        mCallbacks.clear()
    }

    private inner class LiveResponseListener(requestId: Int) : IResponseListener(requestId) {

        override fun onResponse(requestId: Int, response: String?) {
            notifyLiveDataReceived(requestId, response)
        }

        /**
         * The VolleyError is dropped; only the fixed message reaches callbacks.
         */
        override fun onErrorResponse(requestId: Int, error: VolleyError?) {
            notifyLiveDataError(requestId, "网络出错")
        }
    }

    interface Callback {
        fun onLessonInfoDataReceived(courseInfo: CourseInfoModel)

        fun onMediaSourceReady(source: MediaSource)

        fun onQuizDataReady(list: ArrayList<Pair<Long, Long>>)

        fun onCourseKeyReady(hasKey: Boolean)

        fun onLiveDataError(requestId: Int, error: String?)
    }

    /**
     * Parses quiz entries only when issucc is 1 and appends to the shared points and
     * localQuestionModels lists. Any exception stops the loop, skips onQuizDataReady and keeps the
     * items already added.
     */
    inner class QuizResponseListener : VolleyManager.Listener<JSONObject> {
        override fun onSuccess(jsonObject: JSONObject?) {
            try {
                if (jsonObject!!.optInt("issucc") == 1) {
                    val array = jsonObject.getJSONArray("value")
                    val length = array.length()
                    for (i in 0 until length) {
                        val infoObject = array.getJSONObject(i)
                        mType = infoObject.getInt("type")
                        val start = infoObject.optLong("startTime")
                        val end = infoObject.optLong("endTime")
                        when (mType) {
                            0 -> {
                                val quizId = infoObject.getString("quizId")
                                val id = infoObject.getString("id")
                                val questionList = infoObject.getString("questionList")
                                points.add(Pair(start, end))
                                val model = QuestionStartModel(id, quizId, questionList, start, end)
                                model.type = mType
                                model.fromLocal= true
                                localQuestionModels.add(model)
                            }
                            // An emoji item gets a one-unit span starting at its start time.
                            6 -> { //解析互动表情
                                points.add(Pair(start, start + 1))
                                infoObject.getString("id")
                                val value = infoObject.getJSONObject("data")
                                val model = YJson.getObj(
                                    value,
                                    InteractiveEmoModelStart::class.java
                                )
                                model.type = mType
                                localQuestionModels.add(model)
                            }
                            // A diary item adds three pairs, each with -10000 on one side, and
                            // three models with msgType 0, 1 and 2 in the same order, so the two
                            // lists stay aligned.
                            8 -> { //信纸的日记
                                val closeTime = infoObject.optLong("closeTime")
                                points.add(Pair(start, -10000L))
                                points.add(Pair(-10000L, end))
                                points.add(Pair(-10000L, closeTime))
                                var value = infoObject.optJSONObject("data")
                                var v = YJson.getObj(
                                    value.toString(),
                                    QinziDiaryModel::class.java
                                )
                                val model = LocalQuestionModel<QinziDiaryModel>()
                                model.data = v
                                model.data.msgType = 0 //打开
                                localQuestionModels.add(model)
                                val model2 = LocalQuestionModel<QinziDiaryModel>()
                                // The data is parsed again for each model so every model has its
                                // own QinziDiaryModel instance and setting msgType on one leaves
                                // the others unchanged.
                                v = YJson.getObj(
                                    infoObject.optJSONObject("data").toString(),
                                    QinziDiaryModel::class.java
                                )
                                model2.data = v
                                model2.data.msgType = 1 //关闭
                                localQuestionModels.add(model2)

                                val model3 = LocalQuestionModel<QinziDiaryModel>()
                                v = YJson.getObj(
                                    infoObject.optJSONObject("data").toString(),
                                    QinziDiaryModel::class.java
                                )
                                model3.data = v
                                model3.data.msgType = 2 //自动关闭
                                localQuestionModels.add(model3)
                            }
                            2 -> { //练习
                                points.add(Pair(start, end))
                                val id = infoObject.getString("id")
                                val value = infoObject.getString("value")
                                val model = PracticeModel(id, value)
                                model.type = mType
                                localQuestionModels.add(model)
                            }
                            3 -> {
                                points.add(Pair(start, end))
                                // The whole item, not only its data field, is parsed into a
                                // LocalQuestionModel through the type-token closure.
                                val model =
                                    YJson.getObj(
                                        infoObject.toString(),
                                        LiveStudioModelQuizResponseListenerOnSuccessLocalQuestionModelClosure()) as LocalQuestionModel<InteractionQuizModel>

                                model.data.msgType = 0 //普通的
                                model.type = mType
                                localQuestionModels.add(model)
                            }
                        }
                    }
                    // Callbacks receive the points list itself, not a copy, so later quiz
                    // responses change the list they hold.
                    mCallbacks.forEach {
                        it.onQuizDataReady(points)
                    }

                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * A failed quiz request produces no callback.
         */
        override fun onError(error: VolleyError?) {

        }
    }

    companion object {
        const val TAG = "LiveStudioModel"
    }
}
