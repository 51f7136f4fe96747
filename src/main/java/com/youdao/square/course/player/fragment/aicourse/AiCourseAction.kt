/*
 * Contract for a host that owns a lesson list; toggleList hides the list if isListShowing reports
 * it open and shows it otherwise.
 */
package com.youdao.square.course.player.fragment.aicourse

interface AiCourseAction {
    fun hideList()
    fun showList()
    fun isListShowing(): Boolean
    fun toNextLesson()
    fun changeNotFirstEnter()
    fun backPressed()
    fun isFirst(): Boolean
    fun toggleList() {
        if (isListShowing()) {
            hideList()
        } else {
            showList()
        }
    }
}
