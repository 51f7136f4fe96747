/*
 * Shows a paged list of comments for one course, whose id comes from the launching intent.
 * initBinding builds a CommentAdapter wrapped with a retrying footer, tags the list with a status
 * pager that refreshes it, and then hands the adapter the SimplePager. The pager's loadData
 * requests each page from the course comment API and keeps only entries with commentType 1. On
 * page 1 it puts the first top entry in front.
 */
package com.youdao.square.business.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.youdao.square.base.activity.BaseActivity
import com.youdao.square.base.adapter.paging.SimplePager
import com.youdao.square.base.adapter.paging.StatusPager
import com.youdao.square.base.ext.getIntentString
import com.youdao.square.base.utils.setOnValidClickListener
import com.youdao.square.business.R
import com.youdao.square.business.adapter.CommentAdapter
import com.youdao.square.business.databinding.ActivityCourseCommentListBinding
import com.youdao.square.business.model.course.CourseCommentItemModel
import com.youdao.square.business.net.BusinessRepository
import com.youdao.square.ui.ViewUtils
import com.youdao.square.ui.adapter.FooterAdapter

/**
 * 课程评论列表
 */
class CourseCommentListActivity : BaseActivity<ActivityCourseCommentListBinding>() {

    private var mAdapter: CommentAdapter? = null
    /**
     * Falls back to an empty id when the launching intent lacks the extra.
     */
    private val mKeCourseId by getIntentString(KE_COURSE_ID_KEY, "")

    companion object {
        private const val FIRST_PAGE_INDEX = 1
        const val KE_COURSE_ID_KEY = "ke_course_id_key"

        // The id stored here under KE_COURSE_ID_KEY is read back by mKeCourseId.
        fun start(context: Context, keCourseId: String) {
            val intent = Intent(context, CourseCommentListActivity::class.java)
            intent.putExtra(KE_COURSE_ID_KEY, keCourseId)
            context.startActivity(intent)
        }
    }

    override fun readIntent() {

    }

    override fun ActivityCourseCommentListBinding.initBinding(savedInstanceState: Bundle?) {
        ViewUtils.initBgAndTitle(livBg, ivTitle)

        // recyclerview
        mAdapter = CommentAdapter()
        rvCommentList.apply {
            // The status pager is stored as a view tag under status_pager_id, and its callback
            // reloads the list through refresh.
            setTag(
                R.id.status_pager_id,
                StatusPager.customStatusPager(rvCommentList) { _, _ ->
                    mAdapter?.refresh()
                }
            )
            // The footer's retry callback re-requests the failed page through the adapter.
            adapter = mAdapter?.withFooter(
                FooterAdapter(
                    mContext as Activity,
                    rvCommentList,
                    retry = {
                        mAdapter?.retry()
                    }
                )
            )
        }
        // Binds the pager after the adapter and footer are attached to the list.
        mAdapter?.setPager(pager)
    }

    override fun ActivityCourseCommentListBinding.setListeners() {
        ivBack.setOnValidClickListener {
            finish()
        }
    }

    private val pager = SimplePager<CourseCommentItemModel>(
        scope = lifecycleScope,
        /**
         * 加载数据的页容量
         *      -1：不分页；
         *      0：使用dataSource的默认值；
         *      其他正数：分页加载，值对应dataSource中加载数据时的页容量
         */
        pageSize = 10,
        loadData = { pageNum ->
            val result = BusinessRepository.apiService
                .courseCommentList(courseId = mKeCourseId, page = pageNum ?: FIRST_PAGE_INDEX)
            if (result.isSuccessful) {
                val model = result.body()?.result
                val data = arrayListOf<CourseCommentItemModel>()

                // 只保留评论类型为 1 的数据
                val pageData = model?.pageData?.filter { it.commentType == 1 } ?: emptyList()
                // Only page 1 gets the top entry and the title flags.
                if (pageNum == FIRST_PAGE_INDEX) {
                    val userDataTop = model?.topData?.firstOrNull()?.also {
                        it.hasTitle = true
                        it.isSelf = true
                    }
                    userDataTop?.let { data.add(it) }
                    // Example: top entry A and kept page entries B and C give [A (title, self), B
                    // (title), C].
                    pageData.getOrNull(0)?.also {
                        it.hasTitle = true
                    }
                }
                data.addAll(pageData)
                data
            } else {
                // A non-success HTTP response yields an empty page, not an error.
                emptyList()
            }
        }
    )
}
