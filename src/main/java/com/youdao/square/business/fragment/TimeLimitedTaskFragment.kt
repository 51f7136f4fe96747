/*
 * Shows a list of tasks and reward boxes from one HTTP request, for either newbie tasks (type "1")
 * or time-limited tasks (type "2"). The newbie flag comes from the fragment arguments and drives
 * the request, the adapters, the click logs and the title. initBinding builds the views, shows
 * loading and fetches; success fills both adapters, the progress bar and the counters, while
 * failure shows the error pager, whose retry fetches again. While visible, the fragment copies the
 * loaded title and description into the activity-scoped view model.
 */
package com.youdao.square.business.fragment

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.activityViewModels
import com.youdao.square.base.adapter.paging.StatusPager
import com.youdao.square.base.fragment.BaseFragment
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.http
import com.youdao.square.base.utils.pt
import com.youdao.square.base.utils.registerOnCreate
import com.youdao.square.business.adapter.TimeLimitedRewardAdapter
import com.youdao.square.business.adapter.TimeLimitedTaskAdapter
import com.youdao.square.business.constant.BusinessHttpConsts
import com.youdao.square.business.databinding.FragmentTimeLimitedTaskBinding
import com.youdao.square.business.model.task.TimeLimitedTaskModel
import com.youdao.square.business.net.BusinessHttpManager
import com.youdao.square.business.tools.ViewUtils
import com.youdao.square.business.viewmodel.IncentiveViewModel
import com.youdao.tools.Logcat
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * @description 限时任务Fragment
 */
class TimeLimitedTaskFragment : BaseFragment<FragmentTimeLimitedTaskBinding>() {
    companion object {
        private const val TAG = "TimeLimitedTaskFragment"
        private const val IS_NEWBIE_KEY = "is_newbie_key"
        /**
         * The flag defaults to true here, and readIntent also falls back to true when no arguments
         * are present.
         */
        fun newInstance(isNewbie: Boolean = true): TimeLimitedTaskFragment {
            val bundle = Bundle().apply {
                putBoolean(IS_NEWBIE_KEY, isNewbie)
            }
            return TimeLimitedTaskFragment().apply {
                arguments = bundle
            }
        }
    }

    private var mStatusPager: StatusPager? = null
    private val mViewModel by activityViewModels<IncentiveViewModel>()
    private var mTaskAdapter: TimeLimitedTaskAdapter? = null
    private var mRewardAdapter: TimeLimitedRewardAdapter? = null
    private var mIsNewbie: Boolean = true
    private var mTaskData: TimeLimitedTaskModel? = null
    /**
     * When this is true at onStart, the list is reloaded and the flag is cleared, so each time it
     * is set it causes at most one refresh.
     */
    @JvmField
    var mIsClickToCompleteBtn: Boolean = false

    override fun readIntent() {
        mIsNewbie = arguments?.getBoolean(IS_NEWBIE_KEY, true) ?: true
    }

    override fun FragmentTimeLimitedTaskBinding.initBinding(savedInstanceState: Bundle?) {
        // EventBus refuses to register a class that has no @Subscribe method, and onEvent supplies
        // one.
        EventBus.getDefault().registerOnCreate(this@TimeLimitedTaskFragment)
        initView(this)
        // mStatusPager is created inside initView, so initView must run first, or this call would
        // act on null and be skipped.
        mStatusPager?.showLoading()
        initData()
    }

    override fun FragmentTimeLimitedTaskBinding.setListeners() {
    }

    private fun initView(binding: FragmentTimeLimitedTaskBinding) {
        binding.curActiveLayer.visibility = if (mIsNewbie) View.VISIBLE else View.GONE
        mTaskAdapter = TimeLimitedTaskAdapter(activity, mIsNewbie) { bean, position ->
            clickLog("任务按钮", "button_status" to if (bean.status == 0) "去完成" else "去领取")
            // Status 0 runs the task's own operation and status 1 claims its reward; any other
            // status is still logged, labelled as claim, but does nothing.
            if (bean.status == 0) {
                bean.operation.invoke(activity?.supportFragmentManager,
                    TimeLimitedTaskFragmentInitViewTaskOperationDoneClosure(bean, this@TimeLimitedTaskFragment))
            } else if (bean.status == 1) {
                BusinessHttpManager.receiveTaskReward(bean,
                    activity?.supportFragmentManager,
                    TimeLimitedTaskFragmentInitViewReceiveTaskRewardClosure(this@TimeLimitedTaskFragment))
            }
        }
        binding.rvTasks.adapter = mTaskAdapter

        mRewardAdapter = TimeLimitedRewardAdapter { ivRewardBox, bean ->
            if (activity?.isFinishing == true || activity?.isDestroyed == true) {
                return@TimeLimitedRewardAdapter
            }
            clickLog("任务宝箱", "box_status" to bean.logBoxStatus)
            if (bean.status == 1) {
                // 领取宝箱，调用接口
                BusinessHttpManager.receiveTaskActive(
                    bean,
                    activity?.supportFragmentManager,
                    TimeLimitedTaskFragmentInitViewReceiveTaskActiveClosure(bean, this@TimeLimitedTaskFragment))
            } else {
                // 点击宝箱打开弹窗展示详情
                LogUtils.dialog("宝箱详情弹窗", "task_type" to if (mIsNewbie) "新人任务" else "限时任务", "box_status" to bean.logBoxStatus, "gift_type" to bean.logGiftType, "gift_id" to bean.goods?.id?.toString())
                val window = ViewUtils.getTaskRewardWindow(activity, bean.type, mIsNewbie, reward = bean)
                window?.showOnTargetTop(ivRewardBox, xOff = pt(10), yOff = pt(-10))
                // After 3000 ms the popup is dismissed only if the bean asks for auto-close and
                // the popup is still showing; otherwise the user closes it.
                Handler(Looper.getMainLooper()).postDelayed({
                    if (bean.needAutoClose && window?.isShowing == true) {
                        window.dismiss()
                    }
                }, 3000)
            }
        }
        binding.rvRewards.adapter = mRewardAdapter

        // The retry callback repeats the startup sequence: it shows loading, then fetches again.
        mStatusPager = StatusPager.customStatusPager(binding.clContent) { _, _ ->
            mStatusPager?.showLoading()
            initData()
        }
    }

    override fun onStart() {
        super.onStart()
        if (mIsClickToCompleteBtn) {
            initData()
            mIsClickToCompleteBtn = false
        }
    }

    /**
     * Success hands mBinding and the parsed model to updateView, and any failure switches the
     * pager to its error state.
     */
    internal fun initData() {
        http<TimeLimitedTaskModel> {
            url = BusinessHttpConsts.TIME_LIMITED_TASK_LIST
            params = mutableMapOf("type" to if (mIsNewbie) "1" else "2")
            onSuccess {
                updateView(mBinding, it)
            }
            onFailure { _, _ ->
                mStatusPager?.showError()
            }
        }
    }

    private fun updateView(binding: FragmentTimeLimitedTaskBinding, data: TimeLimitedTaskModel) {
        mTaskData = data
        mStatusPager?.showContent()
        mTaskAdapter?.setData(data.subTasks)
        mRewardAdapter?.setData(data.rewards)
        // Max is set before progress because ProgressBar clamps progress to the current max, and a
        // stale, smaller max would cut the value short.
        binding.pbTotalProgress.max = data.uiProgressMax
        // The animated setProgress(int, boolean) overload exists only from API 24, so older
        // devices use the plain setter.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.pbTotalProgress.setProgress(data.uiProgress, true)
        } else {
            binding.pbTotalProgress.progress = data.uiProgress
        }
        // For example, todayActive 30 and todayTotalActive 100 display as "30/100".
        binding.tvTodayActive.text = String.format("%d/%d", data.todayActive, data.todayTotalActive)
        binding.tvTotalTaskActive.text = data.totalActive.toString()
        // While visible, called with false so the activity-scoped title and subtitle are refreshed
        // from the newly loaded data, even when visibility has not changed.
        if (!isHidden) {
            onHiddenChanged(false)
        }
    }

    @Subscribe
    fun onEvent(event: String) {
    }

    private fun clickLog(clickLocation: String, vararg otherParam: Pair<String, String?>) {
        // Every click log carries the dialog name and the task type ahead of any extra pairs the
        // caller passes.
        LogUtils.click(clickLocation, "dialog_name" to "任务弹窗", "task_type" to if (mIsNewbie) "新人任务" else "限时任务", *otherParam)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        Logcat.i(TAG, "onHiddenChanged: $hidden")
        super.onHiddenChanged(hidden)
        if (!hidden) {
            val newBeeTips = "新手任务"
            // Newbie mode sets the title even before any data loads; non-newbie mode leaves the
            // title untouched until data arrives, then uses the data's title. In both modes the
            // subtitle comes from the description.
            if (mIsNewbie) {
                mViewModel.title.value = newBeeTips
            }
            mTaskData?.let {
                mViewModel.title.value = if (mIsNewbie) newBeeTips else it.title
                mViewModel.subTitle.value = it.description
            }
        }
    }
}
