/*
 * Draws a pill-shaped, scrollable tab bar for course schedule tabs, with an animated pill behind
 * the selected tab. ScheduleTabList places a ScrollableTabRow inside AdapterView and gives it a
 * half-transparent white fill, a white outline and no divider. The caller owns the selection:
 * selectedIndex comes in as a parameter and onItemSelected goes to the label closure.
 * CustomIndicator slides the pill's left and right edges to the newly selected tab's bounds.
 */
package com.youdao.square.course.player.activity.course

import androidx.compose.animation.core.animateDp
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.youdao.square.course.player.model.CourseScheduleTab
import com.youdao.square.ui.compose.AdapterView
import com.youdao.square.ui.compose.ScrollableTabRow
import com.youdao.square.ui.compose.TabPosition

/**
 * Default tab data when no list is passed; all three entries share the id "1", so ids cannot tell
 * them apart. The list is a mutable top-level object shared by every call that uses the default.
 */
val sampleList = mutableListOf(CourseScheduleTab("1", "初级"),
    CourseScheduleTab("1", "中级"),
    CourseScheduleTab("1", "高级"))

/**
 * Keeps no selection state of its own, so the indicator only moves if the caller passes a new
 * selectedIndex after onItemSelected fires.
 */
@Composable
fun ScheduleTabList(
    list: List<CourseScheduleTab> = sampleList,
    selectedIndex: Int = 0,
    onItemSelected: (Int, CourseScheduleTab) -> Unit = { _, _ -> }
) {
    AdapterView {
        ScrollableTabRow(
            selectedIndex = selectedIndex,
            modifier = Modifier
                .fillMaxWidth()
                .height(62.dp)
                .clip(CircleShape)
                .border(1.dp, Color.White, CircleShape),
            backgroundColor = Color.White.copy(.5f),

            edgePadding = 4.dp,

            // Provide our custom indicator
            indicator = { tabPositions ->
                CustomIndicator(tabPositions, selectedIndex)
            },

            divider = {},
        ) {
            // This is the tab label composable
            KeCourseDetailActivityScheduleTabListTabLabelsClosure(list, selectedIndex, onItemSelected)
        }
    }
}

@Composable
private fun CustomIndicator(
    tabPositions: List<TabPosition>,
    index: Int
) {
    // When index changes, both edge animations below head toward the new tab together. index must
    // be a valid position in tabPositions, or the lookups below throw.
    val transition = updateTransition(index, "")

    val startOffset by transition.animateDp(
        transitionSpec = {
            if (initialState < targetState) {
                // Both branches use the same spring, so moving left or right animates the same
                // way. A damping ratio of 1 settles without overshoot.
                spring(dampingRatio = 1f, stiffness = 500f)
            } else {
                spring(dampingRatio = 1f, stiffness = 500f)
            }
        }, ""
    ) { tabPositions[it].left }

    val endOffset by transition.animateDp(
        transitionSpec = {
            if (initialState < targetState) {
                spring(dampingRatio = 1f, stiffness = 500f)
            } else {
                spring(dampingRatio = 1f, stiffness = 500f)
            }
        }, ""
    ) { tabPositions[it].right }

    // The pill starts at startOffset and its width is endOffset minus startOffset, so a tab
    // spanning 100.dp to 180.dp gives an 80.dp pill. The 2.dp padding keeps its gradient fill and
    // border inside the tab.
    Box(
        Modifier
            .offset(x = startOffset)
            .wrapContentSize(Alignment.BottomStart)
            .width(endOffset - startOffset)
            .padding(2.dp)
            .fillMaxSize()
            .background(
                brush = Brush.verticalGradient(
                    listOf(
                        Color(0xFFFFE9B7),
                        Color(0xFFFFD698)
                    )
                ),
                shape = CircleShape
            )
            .border(
                1.dp,
                brush = Brush.verticalGradient(
                    listOf(
                        Color(0xFFD89578),
                        Color(0xFF9E502F)
                    )
                ),
                shape = CircleShape
            )
    )
}
