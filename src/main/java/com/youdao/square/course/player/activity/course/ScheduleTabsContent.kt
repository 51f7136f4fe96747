/*
 * Private composable that passes the tabs, the current value of position and the selection
 * callback on to ScheduleTabList.
 */
package com.youdao.square.course.player.activity.course

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import com.youdao.square.course.player.model.CourseScheduleTab

@Composable
private fun ScheduleTabsContent(
    tabs: List<CourseScheduleTab>,
    onItemSelected: (Int, CourseScheduleTab) -> Unit,
    position: MutableIntState
) {
    // Reading intValue here makes this function recompose whenever position changes.
    ScheduleTabList(
        tabs,
        position.intValue,
        onItemSelected
    )
}
