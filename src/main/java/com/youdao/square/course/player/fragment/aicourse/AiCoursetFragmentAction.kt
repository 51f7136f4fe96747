/*
 * Optional fragment hooks with no-op defaults; onBackPress returns false unless overridden.
 */
package com.youdao.square.course.player.fragment.aicourse

interface AiCoursetFragmentAction {
    fun onShowList() {}
    fun onHideList() {}
    fun onToggleList() {}
    fun onBackPress(): Boolean = false
}
