/*
 * Shows the user's courses in two tabs, current and expired, with the selected tab held in a
 * LiveData string whose observer toggles the buttons and lists. Each tab's adapter is created the
 * first time its tab is shown and is bound to a pager from the shared view model. A "more" popup
 * refreshes the list of the visible tab or opens the download center.
 */
package com.youdao.square.course.player.activity.course

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.PopupWindow
import androidx.activity.viewModels
import androidx.lifecycle.MutableLiveData
import com.youdao.download.kedownloadcenter.activity.DownloadCenterActivity
import com.youdao.square.base.activity.BaseActivity
import com.youdao.square.base.utils.pt
import com.youdao.square.base.utils.setOnValidClickListener
import com.youdao.square.course.player.R
import com.youdao.square.course.player.adapter.KeCourseAdapter
import com.youdao.square.course.player.databinding.ActivityKeCourseListBinding
import com.youdao.square.course.player.viewmodel.AllKeCourseViewModel
import com.youdao.square.ui.ViewUtils
import com.youdao.square.ui.popwindow.PopWindow

/**
 * Tab keys stored in mCurTab and compared by the observer.
 */
const val NOT_EXPIRED_COURSE = "not_expired_course"
const val EXPIRED_COURSE = "expired_course"

class KeCourseListActivity : BaseActivity<ActivityKeCourseListBinding>() {
    /**
     * Stays null until its tab is first shown, so the popup's refresh calls use safe calls.
     */
    var mCourseAdapter: KeCourseAdapter? = null
    var mExpiredCourseAdapter: KeCourseAdapter? = null
    private val mViewModel by viewModels<AllKeCourseViewModel>()
    /**
     * Starts at NOT_EXPIRED_COURSE, so the observer's first delivery shows the current-course
     * list.
     */
    val mCurTab: MutableLiveData<String?> = MutableLiveData<String?>(NOT_EXPIRED_COURSE)
    override fun ActivityKeCourseListBinding.initBinding(savedInstanceState: Bundle?) {
        ViewUtils.initBgAndTitle(livBg, ivTitle)
        mCurTab.observe(this@KeCourseListActivity) {
            // The button for the tab already on screen is disabled, so only the other tab's button
            // can be clicked.
            btnExpiredCourse.isEnabled = it == NOT_EXPIRED_COURSE
            flAllCourse.visibility = if (it == NOT_EXPIRED_COURSE) View.VISIBLE else View.GONE
            btnNotExpiredCourse.isEnabled = it == EXPIRED_COURSE
            flAllExpiredCourse.visibility = if (it == EXPIRED_COURSE) View.VISIBLE else View.GONE

            // Any value other than NOT_EXPIRED_COURSE, including null, takes the else branch and
            // builds the expired list.
            if (it == NOT_EXPIRED_COURSE) {
                initCourseView()
            } else {
                initExpiredCourseView()
            }
        }
    }

    override fun getLogPageName(): String = "直播我的课程页"
    override fun readIntent() {

    }

    internal fun initCourseView() {
        // The null check means the adapter and pager are attached only once; later tab switches
        // only change visibility, so each list keeps its loaded pages.
        if (mCourseAdapter == null) {
            mCourseAdapter = KeCourseAdapter().also {
                mBinding.rvAllCourse.adapter = it
                it?.setPager(mViewModel.allKeCoursePager)
            }
        }
    }

    internal fun initExpiredCourseView() {
        if (mExpiredCourseAdapter == null) {
            mExpiredCourseAdapter = KeCourseAdapter(true).also {
                mBinding.rvAllExpiredCourse.adapter = it
                // The pager comes from a view model method call, which the guard limits to one
                // call per adapter.
                it?.setPager(mViewModel.allExpiredKeCoursePager())
            }
        }
    }

    override fun ActivityKeCourseListBinding.setListeners() {
        ivBack.setOnValidClickListener {
            finish()
        }
        btnMore.setOnValidClickListener {
            val pop = PopWindow.Builder(mContext)
                .setView(R.layout.window_course_list_more)
                .setOutsideTouchable(true)
                .setChildrenView(object : PopWindow.ViewInterface {
                    override fun getChildView(view: View, layoutResId: Int, pop: PopupWindow) {
                        view.findViewById<View>(R.id.btn_refresh)?.setOnValidClickListener {
                            // Refreshes only the list of the tab being shown.
                            if (mCurTab.value == NOT_EXPIRED_COURSE) {
                                mCourseAdapter?.refresh()
                            } else {
                                mExpiredCourseAdapter?.refresh()
                            }
                            pop.dismiss()
                        }
                        view.findViewById<View>(R.id.btn_download)?.setOnValidClickListener {
                            val intent = Intent(this@KeCourseListActivity, DownloadCenterActivity::class.java)
                            startActivity(intent)
                            pop.dismiss()
                        }
                    }
                })
                .setWidthAndHeight(pt(286), pt(207))
                .create()
            // Offsets are converted with pt, as are the popup's width and height.
            pop.showOnTargetBottom(btnMore, 7, pt(-142), pt(-15))

        }
        btnExpiredCourse.setOnValidClickListener {

            // Setting the value makes the observer switch the visible list.
            mCurTab.value = EXPIRED_COURSE
        }
        btnNotExpiredCourse.setOnValidClickListener {
            mCurTab.value = NOT_EXPIRED_COURSE
        }
    }

}
