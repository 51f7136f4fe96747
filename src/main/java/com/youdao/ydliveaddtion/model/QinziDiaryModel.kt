/*
 * Defines string constants and a mutable, Java-serializable data class for one diary entry, where
 * every field defaults to an empty string, zero or false.
 */
package com.youdao.ydliveaddtion.model

import java.io.Serializable

const val QINZI_DIARY_MODULE_PHOTO = "photo"
const val QINZI_DIARY_MODULE_RECORD_TYPE_IMAGE = "image"
const val QINZI_DIARY_MODULE_RECORD_TYPE_TEXT = "text"
const val QINZI_DIARY_MODULE_STUDENT_PARENT = "parentVoice"
const val QINZI_DIARY_MODULE_STUDENT_VOICE = "studentVoice"

/**
 * Because every parameter has a default, the class can be built with no arguments and filled in
 * later through its var properties.
 */
data class QinziDiaryModel(
        var diaryId: String = "",
        var diaryInteractId: String = "",
        var moduleTitle: String = "",
        var module: String = "",
        var guideIndex: Int = 0,
        var submitted: Boolean = false,
        var stop: Boolean = false,
        var guide: String = "",
        var timeLimit: Long = 0,
        var submitUrl: String = "",
        var submitText: String = "",
        var msgType:Int=0,
        var addition_guide_type:String="",
        var addition_guide_text:String="",
        var addition_guide_appimage:String=""
) : Serializable
