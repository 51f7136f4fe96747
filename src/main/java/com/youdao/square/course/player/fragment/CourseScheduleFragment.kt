/*
 * Shows a course's schedule from a Schedule passed in the fragment arguments. readIntent picks the
 * list to show and the index of the first selected item, and initBinding relies on both being set
 * first. Real video courses get a three-column grid with a title; other courses get a horizontal
 * strip scrolled near the highlighted item.
 */
package com.youdao.square.course.player.fragment

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.youdao.square.base.fragment.BaseFragment
import com.youdao.square.base.utils.SquareUtils
import com.youdao.square.course.player.adapter.CourseScheduleDetailAdapter
import com.youdao.square.course.player.adapter.ScheduleItemDetailAdapter
import com.youdao.square.course.player.databinding.FragmentCourseScheduleBinding
import com.youdao.square.course.player.model.Schedule

class CourseScheduleFragment : BaseFragment<FragmentCourseScheduleBinding>() {

    private var mSchedule: Schedule? = null
    private var mSchedules: List<Schedule> = emptyList()
    /**
     * Index of the first selected schedule in mSchedules, or -1 when none is selected.
     */
    private var mHighlightPosition: Int = -1
    private val isVideoList: Boolean
        get() = (mSchedule?.isRealVideoCourse() == true)

    override fun readIntent() {
        mSchedule = arguments?.getParcelable(SCHEDULE_KEY)
        // Video courses show the children of the first level-2 entry. Other courses show the
        // level-2 list without introduction items; a null isIntroduce is kept. A missing schedule
        // or list gives an empty list.
        mSchedules = if (mSchedule?.isRealVideoCourse() == true) {
            val level2 = mSchedule?.list?.getOrNull(0)?.list
            level2 ?: emptyList()
        } else {
            mSchedule?.getLevel2List()?.filter {
                it.isIntroduce != true
            } ?: emptyList()
        }
        mSchedules.forEachIndexed { index, schedule ->
            if (schedule.isSelected) {
                mHighlightPosition = index
                // Returns from readIntent, not just the lambda, so the earliest selected item
                // wins.
                return
            }
        }
    }

    override fun FragmentCourseScheduleBinding.initBinding(savedInstanceState: Bundle?) {
        // The container's selected state is also used to add horizontal margins for the grid
        // layout or an empty list.
        llContainer.isSelected = isVideoList || mSchedules.isEmpty()
        if (llContainer.isSelected) {
            llContainer.updateLayoutParams<FrameLayout.LayoutParams> {
                marginStart = SquareUtils.getHorizontalMargin() + SquareUtils.getNormalMargin()
                marginEnd = marginStart
            }
        }
        if (isVideoList) {
            rvItem.layoutManager = GridLayoutManager(mContext,3)
            // The title comes from the first level-2 entry and is hidden when blank.
            tvTitle.text = mSchedule?.list?.getOrNull(0)?.title ?: ""
            tvTitle.visibility =
                if (tvTitle.text.isNullOrBlank()) View.GONE else View.VISIBLE
            rvItem.adapter = ScheduleItemDetailAdapter(true).apply {
                setFilterData(mSchedules)
            }
        } else {
            tvTitle.visibility = View.GONE
            rvItem.layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)

            // The adapter receives -1 when nothing is selected.
            rvItem.adapter = CourseScheduleDetailAdapter(mHighlightPosition).apply {
                setData(mSchedules)
            }
            // Scroll so the item before the highlighted one is shown first
            rvItem.scrollToPosition(
                if (mHighlightPosition > 0) mHighlightPosition - 1 else 0
            )
        }
    }

    override fun FragmentCourseScheduleBinding.setListeners() {
    }

    companion object {
        private const val SCHEDULE_KEY = "schedule_key"
        /**
         * A null schedule is allowed and leads to an empty list in readIntent.
         */
        fun newInstance(
            schedule: Schedule?
        ) = CourseScheduleFragment().apply {
            arguments = Bundle().apply {
                putParcelable(SCHEDULE_KEY, schedule)
            }

        }
    }
}
