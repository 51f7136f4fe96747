package com.youdao.square.course.player.activity.course

import androidx.compose.runtime.Composable
import com.youdao.square.course.player.model.CourseScheduleTab

/**
 * The schedule tab row at the top of the course detail: the tabs, selectPosition marked, a tap
 * reporting the index and tab. Its drawing is the Compose schedule list (ScheduleTabList), which
 * needs the Compose UI toolkit; with the plain ComposeView of this build nothing is composed.
 */
@Composable
fun ScheduleListContent(
    selectPosition: Int,
    scheduleTabs: List<CourseScheduleTab>,
    onScheduleSelectedCallback: (Int, CourseScheduleTab) -> Unit,
) {
}
