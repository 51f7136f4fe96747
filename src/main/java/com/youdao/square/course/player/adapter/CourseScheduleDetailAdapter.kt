/*
 * Renders schedules as day cards showing a weekday, a date, a numbered title and a nested
 * ScheduleItemDetailAdapter list that is built anew on each bind. One position, fixed at
 * construction, is highlighted through the selected state of its two background views.
 */
package com.youdao.square.course.player.adapter

import android.widget.LinearLayout
import androidx.core.view.updateLayoutParams
import com.youdao.square.base.adapter.BaseAdapter
import com.youdao.square.base.utils.DateUtils
import com.youdao.square.base.utils.SquareUtils
import com.youdao.square.base.utils.pt
import com.youdao.square.course.player.databinding.AdapterCourseScheduleDetailItemBinding
import com.youdao.square.course.player.model.Schedule

class CourseScheduleDetailAdapter(private var mHighLightPosition: Int) :
    BaseAdapter<Schedule, AdapterCourseScheduleDetailItemBinding>() {

    private val dividerWidth = 20.pt()

    override fun AdapterCourseScheduleDetailItemBinding.onBindingViewHolder(
        bean: Schedule,
        position: Int
    ) {
        apply {
            // Spacer views supply the outer margins: the first item's start spacer and the last
            // item's end spacer use the horizontal plus normal margin; otherwise the start is 0
            // and the end is 20pt, so cards sit 20pt apart.
            startMargin.updateLayoutParams<LinearLayout.LayoutParams> {
                width =
                    if (position == 0) SquareUtils.getHorizontalMargin() + SquareUtils.getNormalMargin() else 0
            }
            endMargin.updateLayoutParams<LinearLayout.LayoutParams> {
                width =
                    if (position == itemCount - 1) SquareUtils.getHorizontalMargin() + SquareUtils.getNormalMargin() else dividerWidth
            }

            // When firstLiveTime is null, the current time is used instead, so the card shows
            // today's weekday with the today mark and today's date.
            val firstShowTime = bean.firstLiveTime ?: System.currentTimeMillis()

            clBg.isSelected = mHighLightPosition == position
            bgTop.isSelected = mHighLightPosition == position

            tvWeek.text = String.format(
                DateUtils.timestampToDayOfWeek(firstShowTime) + if (DateUtils.isToday(
                        firstShowTime
                    )
                ) "（今日）" else ""
            )
            tvDate.text = DateUtils.getSimpleDate(firstShowTime, "MM/dd")
            // Titles are numbered from 1: position 0 shows "1." before the title.
            tvTitle.text = "${position + 1}.${bean.title}"

            rvItems.adapter = ScheduleItemDetailAdapter().apply {
                setFilterData(bean.list)
            }
        }

    }
}
