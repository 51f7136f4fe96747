/*
 * Subclasses SwipeRefreshRecyclerView without adding behavior; the one-argument constructor passes
 * null attributes to the two-argument one.
 */
package com.youdao.course.emphasis.common

import android.content.Context
import android.util.AttributeSet

import com.youdao.YDSwipeRefreshRecyclerView.SwipeRefreshRecyclerView

class CourseKeyListRecyclerView : SwipeRefreshRecyclerView {
    constructor(mContext: Context) : this(mContext, null) {}
    constructor(mContext: Context, attrs: AttributeSet?) : super(mContext, attrs) {}
}
