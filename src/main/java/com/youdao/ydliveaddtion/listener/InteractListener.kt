/*
 * Queries an interaction feature makes for layout and live state, its heibanji and look-answer
 * containers, and question, lesson and course ids.
 */
package com.youdao.ydliveaddtion.listener

import android.view.ViewGroup

interface InteractListener {
    fun isThreeSplitScreen():Boolean
    fun isLive():Boolean
    fun isLandscape():Boolean
    fun heibanjiContainer():ViewGroup
    fun lookAnswerButtonContainer():ViewGroup
    fun questionId():String
    fun lessonId():String
    fun courseId():String
}
