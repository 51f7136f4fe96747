/*
 * Loads xiangqi lesson video info and question info from CourseInfoRepository, submits
 * single-choice answers, and exposes each result as LiveData for observers. Each call passes its
 * ids to the repository and writes the success payload into the matching LiveData. The failure
 * callbacks ignore their arguments, so a failed load leaves the previous value unchanged.
 */
package com.youdao.square.course.player.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.youdao.square.course.player.model.VideoInfo
import com.youdao.square.course.player.model.XiangQiQuestionInfo
import com.youdao.square.course.player.repository.CourseInfoRepository

class VideoViewModel : ViewModel() {
    private val _videoInfo = MutableLiveData<VideoInfo>()
    val mVideoInfo: LiveData<VideoInfo> = _videoInfo

    private val _questionInfo = MutableLiveData<XiangQiQuestionInfo>()
    val mQuestionInfo: LiveData<XiangQiQuestionInfo> = _questionInfo

    /**
     * Holds the answer result from the repository callback, paired with the fail count it reports.
     */
    val mAnswerResult = MutableLiveData<Pair<Boolean, Int>>()

    fun getVideoInfo(courseId: String, lessonId: String) {
        CourseInfoRepository.getXiangqiVideoInfo(courseId, lessonId, { _videoInfo.value = it }, { _, _ -> })
    }

    fun getQuestionInfo(courseId: String, lessonId: String, questionId: String) {
        CourseInfoRepository.getXiangqiQuestionInfo(
            courseId,
            lessonId,
            questionId,
            { _questionInfo.value = it }, { _, _ -> }
        )
    }

    fun answerSingleChoice(courseLessonId: String, questionId: String, answerIndex: Int) {
        CourseInfoRepository.answerXiangqiQuestion(courseLessonId, questionId, answerIndex, { result, failCount ->
            mAnswerResult.value = result to failCount
        })
    }
}
