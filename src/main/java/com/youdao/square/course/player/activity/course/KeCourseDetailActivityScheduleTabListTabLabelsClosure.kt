/*
 * Emits one clickable label for each schedule tab, inside whatever layout the caller invokes this
 * composable in. The caller supplies the tabs, the selected position and a callback. This class
 * keeps no state, so the highlight only moves when the caller recomposes it with a new
 * selectedIndex.
 */
package com.youdao.square.course.player.activity.course

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import com.youdao.square.course.player.R
import com.youdao.square.course.player.model.CourseScheduleTab
import com.youdao.square.ui.compose.nowaterClick

//课表切换view
internal class KeCourseDetailActivityScheduleTabListTabLabelsClosure(
    private val list: List<CourseScheduleTab>,
    private val selectedIndex: Int,
    private val onItemSelected: (Int, CourseScheduleTab) -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // An empty list emits nothing, and a selectedIndex outside 0 until list.size highlights no
        // tab.
        list.forEachIndexed { index, scheduleTab ->
            val isCurrent = index == selectedIndex
            Box(
                modifier = Modifier
                    .padding(5.dp)
                    .widthIn(max = 260.dp)
                    .zIndex(1f)
                    .nowaterClick {
                        // Fires even when the tapped tab is already selected, so the callback must
                        // ignore repeat taps itself.
                        onItemSelected(index, scheduleTab)
                    }
            ) {
                // Long titles are cut to one line with an ellipsis within the 260dp box, minus
                // 48dp of horizontal padding.
                Text(
                    text = scheduleTab.title,
                    modifier = Modifier.padding(horizontal = 24.dp),
                    fontSize = 24.sp,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    color = colorResource(
                        id = if (isCurrent) {
                            // Only the tab at selectedIndex gets this color.
                            R.color.common_btn_text_color
                        } else {
                            R.color.common_text_color_1
                        }
                    )
                )
            }
        }
    }
}
