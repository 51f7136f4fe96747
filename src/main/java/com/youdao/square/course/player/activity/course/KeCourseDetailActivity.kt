/*
 * Loads a course's schedule by the id passed in the intent and shows a loading, empty or content
 * status in the schedule container. When the course passes the k12 render check or the dev-mode
 * preference is on, the detail is stored and a Compose tab list is built. Selecting a tab swaps a
 * cached CourseScheduleFragment into that same container. The refresh button clears the fragment
 * cache and reloads. An EventBus string event only sets a flag, and the reload then runs on the
 * next onStart.
 */
package com.youdao.square.course.player.activity.course

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue
import com.alibaba.android.arouter.launcher.ARouter
import com.youdao.square.base.activity.BaseActivity
import com.youdao.square.base.adapter.paging.StatusPager
import com.youdao.square.base.ext.getIntentString
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.http
import com.youdao.square.base.utils.registerOnCreate
import com.youdao.square.base.utils.setOnValidClickListener
import com.youdao.square.course.player.R
import com.youdao.square.course.player.constant.PlayerHttpConsts
import com.youdao.square.course.player.databinding.ActivityKeCourseDetailBinding
import com.youdao.square.course.player.fragment.CourseScheduleFragment
import com.youdao.square.course.player.model.CourseScheduleTab
import com.youdao.square.course.player.model.KeCourseDetail
import com.youdao.square.course.player.model.pre
import com.youdao.tools.PreferenceUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class KeCourseDetailActivity : BaseActivity<ActivityKeCourseDetailBinding>() {
    companion object {
        const val DEV_MODE_SHOW_K12_COURSE_DETAIL = "dev_mode_show_k12_course_detail"
        const val EVENT_NEED_REFRESH_COURSE = "event_need_refresh_course"
        const val INTENT_KE_COURSE_ID_KEY = "intent_ke_course_id_key"

        /**
         * With a null context, navigation goes through ARouter by path. Otherwise an explicit
         * Intent is used. Both paths put the id under INTENT_KE_COURSE_ID_KEY, the key mKeCourseId
         * reads.
         */
        fun start(context: Context?, courseId: String) {
            if (context == null) {
                ARouter.getInstance()
                    .build("/player/activity/course/KeCourseDetailActivity")
                    .withString(INTENT_KE_COURSE_ID_KEY, courseId).navigation()
            } else {
                val intent = Intent(context, KeCourseDetailActivity::class.java).apply {
                    putExtra(INTENT_KE_COURSE_ID_KEY, courseId)
                }
                context.startActivity(intent)
            }
        }
    }

    private var mKeCourseDetail: KeCourseDetail? = null
    private var mNeedRefreshCourseInfo = false
    private var mStatusPager: StatusPager? = null
    /**
     * Delegated to getIntentString with the same key that start writes, so it matches whichever
     * launch path was taken.
     */
    private val mKeCourseId by getIntentString(INTENT_KE_COURSE_ID_KEY, "")
    private var mKeGroupId = "-1"
    /**
     * Keyed by schedule tab id, so reselecting a tab reuses its fragment instead of creating a new
     * one.
     */
    private var mFragments = mutableMapOf<String, CourseScheduleFragment>()

    override fun ActivityKeCourseDetailBinding.initBinding(savedInstanceState: Bundle?) {
        // Registration is needed for onEvent to receive the refresh event.
        EventBus.getDefault().registerOnCreate(this@KeCourseDetailActivity)
        LogUtils.httpDebug("KeCourseDetailActivity", "课程ID: $mKeCourseId", "")
        // The pager's retry callback reruns initData, so an empty or failed load can be retried
        // from the status view.
        mStatusPager = StatusPager.customStatusPager(flScheduleDetail) { _, _ ->
            initData()
        }
        initData()
    }

    override fun readIntent() {}

    private fun initData() {
        mStatusPager?.showLoading()
        http<KeCourseDetail> {
            judgeCode = "status" to 1
            url = PlayerHttpConsts.KE_COURSE_DETAIL
            params = mutableMapOf("courseId" to mKeCourseId, "api_version" to "1.37")
            onSuccess {
                mBinding.tvKeTitle.text = it.courseTitle
                // Courses without k12 rendering are only shown when the dev-mode switch is on
                if (it.k12Render || PreferenceUtil.getBoolean(DEV_MODE_SHOW_K12_COURSE_DETAIL, false)) {
                    // pre() runs before the detail is stored and before updateView reads it.
                    it.pre()
                    mKeCourseDetail = it
                    mKeGroupId = it.groupId
                    updateView(mBinding)
                    // A null or empty schedule still shows the empty view, even though updateView
                    // has already run.
                    if (it.schedule.isNullOrEmpty()) {
                        mStatusPager?.showEmpty()?.setText(R.id.tv_empty, "暂无课程内容")
                    } else {
                        mStatusPager?.showContent()
                    }
                } else {
                    mStatusPager?.showEmpty()?.setText(R.id.tv_empty, "该课程课表解析出错")
                }
            }
            // Any request failure shows the same message as a course rejected by the render check.
            onFailure { _, _ ->
                mStatusPager?.showEmpty()?.setText(R.id.tv_empty, "该课程课表解析出错")
            }
        }
    }

    private fun updateView(binding: ActivityKeCourseDetailBinding) {
        mKeCourseDetail?.let { detail ->
            var position by mutableIntStateOf(detail.position)
            val onScheduleSelectedCallback: (Int, CourseScheduleTab) -> Unit =
                { pos, courseSchedule ->
                    position = pos
                    if (courseSchedule.id !in mFragments) {
                        // The fragment is built from the schedule found under the tab id in
                        // getCourseSchedules(), and this happens once per id until the cache is
                        // cleared.
                        mFragments[courseSchedule.id] =
                            CourseScheduleFragment.newInstance(detail.getCourseSchedules()[courseSchedule.id])
                    }
                    mFragments[courseSchedule.id]?.let {
                        // commitAllowingStateLoss lets the replace go through even if the activity
                        // state has already been saved.
                        supportFragmentManager.beginTransaction()
                            .replace(R.id.fl_schedule_detail, it).commitAllowingStateLoss()
                    }
                }
            binding.tvKeTitle.text = detail.courseTitle
            val courseScheduleTabs = detail.getCourseScheduleTabs()
            if (courseScheduleTabs.isNotEmpty()) {
                binding.composeScheduleList.visibility =
                    if (courseScheduleTabs.size == 1) View.GONE else View.VISIBLE
                binding.composeScheduleList.setContent {
                    ScheduleListContent(
                        selectPosition = position,
                        scheduleTabs = courseScheduleTabs,
                        onScheduleSelectedCallback = onScheduleSelectedCallback,
                    )
                }
                // Selects the initial tab directly, so its fragment appears without a tap.
                // detail.position must index into the tabs; for example, a single tab needs 0.
                onScheduleSelectedCallback.invoke(detail.position, courseScheduleTabs[detail.position])
            }
        }
    }

    override fun ActivityKeCourseDetailBinding.setListeners() {
        ivBack.setOnValidClickListener { finish() }
        btnMyCourse.setOnValidClickListener {
            Intent(this@KeCourseDetailActivity, KeCourseListActivity::class.java).apply {
                startActivity(this)
            }
        }
        btnRefresh.setOnValidClickListener {
            // Clearing first forces fragments to be rebuilt from the reloaded detail rather than
            // reused from the old one.
            mFragments.clear()
            initData()
        }
    }

    override fun onStart() {
        super.onStart()
        if (mNeedRefreshCourseInfo) {
            // Clicking the refresh button reuses its clear-and-reload. The flag is then reset, so
            // one event causes one reload.
            mBinding.btnRefresh.performClick()
            mNeedRefreshCourseInfo = false
        }
    }

    @Subscribe
    fun onEvent(event: String) {
        // Any other string posted on the bus is ignored.
        when (event) {
            EVENT_NEED_REFRESH_COURSE -> {
                mNeedRefreshCourseInfo = true
            }
        }
    }


    override fun getLogPageName(): String = "直播课课表页"
}
