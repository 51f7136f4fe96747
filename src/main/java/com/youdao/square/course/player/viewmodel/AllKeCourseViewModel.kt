/*
 * Supplies paged lists of course items fetched through CourseInfoRepository, with the subject
 * chosen by SquareUtils.isGo. Both loaders turn a successful response with code 0 into its data
 * list. Any other successful body, or a null list, gives an empty list, and an HTTP failure
 * throws. Each allExpiredKeCoursePager call builds a new pager that requests expired courses.
 */
package com.youdao.square.course.player.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.youdao.square.base.adapter.paging.SimplePager
import com.youdao.square.base.utils.SquareUtils
import com.youdao.square.course.player.model.KeCourseItem
import com.youdao.square.course.player.repository.CourseInfoRepository

class AllKeCourseViewModel : ViewModel() {

    val allKeCoursePager = SimplePager<KeCourseItem>(
        viewModelScope,
        pageSize = 100,
        loadData = { page ->
            val response = CourseInfoRepository.keCourseInterface!!.getAllKeCourse(
                subject = if (SquareUtils.isGo) "126" else "147", page = page!!
            )
            var emptyList: List<KeCourseItem> = emptyList()
            if (response.isSuccessful) {
                val body = response.body()
                // A null body fails this safe-call check, so it also yields the empty list.
                if (body?.code == 0) {
                    body.data.data?.let { list ->
                        emptyList = list
                    }
                }
                emptyList
            } else {
                // Throwing, rather than returning, keeps an HTTP failure distinct from an empty
                // page.
                throw RuntimeException("")
            }
        },
    )
    fun allExpiredKeCoursePager(page :Int=1) = SimplePager<KeCourseItem>(
        viewModelScope,
        page,page,
        loadData = { page ->
            val response = CourseInfoRepository.keCourseInterface!!.getAllKeCourse(
                subject = if (SquareUtils.isGo) "126" else "147", page = page!!, courseStatus = "expire"
            )
            var emptyList: List<KeCourseItem> = emptyList()
            if (response.isSuccessful) {
                val body = response.body()
                if (body?.code == 0) {
                    body.data.data?.let { list ->
                        emptyList = list
                    }
                }
                emptyList
            } else {
                throw RuntimeException("")
            }
        },
    )
}
