package com.youdao.ydchatroom.model

/**
 * 题目开始：测验 id、题目列表、答题分钟数；回放时带题目在视频里的起止位置（毫秒）
 */
class QuestionStartModel(
    var testId: String? = null,
    var quizId: String? = null,
    var questionList: String? = null,
    var startTimeInVideo: Long = 0,
    var endTimeInVideo: Long = 0
) : PointModel() {
    var liveId: String? = null
    var lessonId: String? = null
    var minutes: Int = 0
    var startTime: Long = 0

    /**
     * Built from the lesson's point list for playback rather than pushed by the teacher.
     */
    @get:JvmName("isFromLocal")
    var fromLocal: Boolean = false
}
