/*
 * An activity styled as a dialog that shows one of four task tabs, each backed by a lazily created
 * fragment in one container. Callers go through show, which packs the starting tab, task types and
 * auto-display flag into the launch bundle. readIntent fills mSelectTab and mTaskTypes, and
 * initBinding then builds the tab bar and view-model observers. Every tab switch goes through
 * setFragment, which hides all existing fragments and shows or adds one. dismiss is the single
 * exit: it may report success to the launcher and refreshes task parameters before finishing.
 */
package com.youdao.square.business.dialog

import android.app.Activity
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.RadioGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelLazy
import com.dylanc.activityresult.launcher.StartActivityLauncher
import com.noober.background.drawable.DrawableCreator
import com.youdao.commoninfo.info.YDAccountInfoManager
import com.youdao.square.base.activity.BaseActivity
import com.youdao.square.base.ext.getIntentBoolean
import com.youdao.square.base.fragment.BaseFragment
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.pt
import com.youdao.square.base.utils.setOnValidClickListener
import com.youdao.square.business.R
import com.youdao.square.business.databinding.DialogIncentiveBinding
import com.youdao.square.business.fragment.CheckInFragment
import com.youdao.square.business.fragment.DailyChallengeFragment
import com.youdao.square.business.fragment.DailyTaskFragment
import com.youdao.square.business.fragment.TimeLimitedTaskFragment
import com.youdao.square.business.net.BusinessHttpManager
import com.youdao.square.base.utils.DateUtils
import com.youdao.square.business.viewmodel.IncentiveViewModel
import com.youdao.tools.PreferenceUtil

class IncentiveDialog : BaseActivity<DialogIncentiveBinding>() {

    /**
     * Tab label sent with dialog logs; any mSelectTab outside the first three constants falls to
     * the time-limited label.
     */
    private val mLogCurTab
        get() = when (mSelectTab) {
            DAILY_CHALLENGE_TAB -> "每日挑战"
            CHECK_IN_TAB -> "签到任务"
            DAILY_OR_NEWBIE_TASK_TAB -> if (isNewbieTask) "新人任务" else "日常任务"
            else -> "限时任务"
        }

    /**
     * Task type 1 switches the third tab to its newbie variant, which changes its text, its
     * fragment and its log label.
     */
    private val isNewbieTask get() = mTaskTypes.contains(1)

    /**
     * Task type 2 decides whether the time-limited tab is visible at all.
     */
    private val mHasTimeLimitedTask get() = mTaskTypes.contains(2)

    companion object {
        const val DAILY_CHALLENGE_TAB = "daily_challenge_tab"
        const val CHECK_IN_TAB = "check_in_tab"
        const val DAILY_OR_NEWBIE_TASK_TAB = "daily_or_newbie_task_tab"
        const val TIME_LIMITED_TASK_TAB = "time_limited_task_tab"

        // Preference key suffix; the stored value is per user because the user id is prepended.
        const val LAST_AUTO_SHOW_DIALOG_TIME = "last_auto_show_dialog_time"

        private const val SELECTED_TAB_KEY = "selected_tab_key"
        private const val TASK_TYPES_KEY = "task_types_key"
        private const val IS_AUTO_DISPLAY_KEY = "is_auto_display_key"

        // Returns true unless an auto display was already recorded today for the current user;
        // with nothing stored, the default 0L is what gets checked.
        fun checkNeedShowIncentiveDialog(): Boolean {

            val userId = YDAccountInfoManager.getInstance().userId
            val lastAutoDisplayTime = PreferenceUtil.getLong(userId + LAST_AUTO_SHOW_DIALOG_TIME, 0L)
            return !DateUtils.isToday(lastAutoDisplayTime)

        }

        // The caller's onDismissListener only runs when the activity finishes with RESULT_OK,
        // which the default mDismissListener sets.
        fun show(
            launcher: StartActivityLauncher,
            selectTab: String,
            taskTypes: ArrayList<Int>,
            isAutoDisplay: Boolean,
            onDismissListener: () -> Unit = {},
        ) {
            val bundle =
                bundleOf(
                    SELECTED_TAB_KEY to selectTab,
                    TASK_TYPES_KEY to taskTypes,
                    IS_AUTO_DISPLAY_KEY to isAutoDisplay,
                )

            launcher.launch(IncentiveDialog::class.java, bundle) { resultCode, _ ->
                if (resultCode == Activity.RESULT_OK) {
                    onDismissListener()
                }
            }
        }
    }

    private var mSelectTab: String = DAILY_CHALLENGE_TAB
    private var mTaskTypes: ArrayList<Int> = arrayListOf()
    private val mIsAutoDisplay: Boolean by getIntentBoolean(IS_AUTO_DISPLAY_KEY, false)

    private var mDailyChallengeFragment: DailyChallengeFragment? = null
    internal var mCheckInFragment: CheckInFragment? = null
    private var mDailyTaskFragment: BaseFragment<*>? = null
    private var mTimeLimitedTaskFragment: TimeLimitedTaskFragment? = null
    private var mIsCheckInSuccess = false
    /**
     * Runs from dismiss unless check-in succeeded; replacing it drops the default RESULT_OK and so
     * the caller's callback in show.
     */
    var mDismissListener: () -> Unit = { setResult(Activity.RESULT_OK) }
    /**
     * Read by checkInClickLog and sent as cycle_serial; starts at 1 until something assigns it.
     */
    internal var mCycleSerial: Int = 1
    private val mViewModel: IncentiveViewModel by ViewModelLazy(
        IncentiveViewModel::class,
        IncentiveDialogViewModelsStoreProducerClosure(this),
        IncentiveDialogViewModelsFactoryProducerClosure(this),
        IncentiveDialogViewModelsExtrasProducerClosure(null, this),
    )

    /**
     * Missing extras fall back to the daily challenge tab and an empty type list, which hides the
     * time-limited tab and selects the daily task variant.
     */
    override fun readIntent() {
        intent.run {
            mSelectTab = getStringExtra(SELECTED_TAB_KEY) ?: DAILY_CHALLENGE_TAB
            mTaskTypes = getIntegerArrayListExtra(TASK_TYPES_KEY)
                ?: arrayListOf()
        }
    }

    override fun DialogIncentiveBinding.initBinding(savedInstanceState: Bundle?) {
        initView(this)
        initObserver(this)
    }

    /**
     * Opens the tab given by mSelectTab by calling setFragment directly, then checks the matching
     * radio button.
     */
    private fun initView(binding: DialogIncentiveBinding) {
        // Recording the time here makes checkNeedShowIncentiveDialog return false for the rest of
        // the day, but only for automatic displays.
        if (mIsAutoDisplay) {
            val userId = YDAccountInfoManager.getInstance().userId
            PreferenceUtil.putLong(
                userId + LAST_AUTO_SHOW_DIALOG_TIME,
                System.currentTimeMillis()
            )
        }
        binding.rbDailyTask.text =
            getString(if (isNewbieTask) R.string.incentive_newbie_tab else R.string.incentive_daily_task_tab)
        binding.rbTimeLimitedTask.isVisible = mHasTimeLimitedTask
        // The restyled tab look is applied only when four tabs are visible.
        if (mHasTimeLimitedTask) {
            initTabView(binding)
        }
        setFragment(mSelectTab)
        // These check calls run before the change listener is attached, so they do not call
        // setFragment a second time. An unknown tab string checks no button, while setFragment
        // above has already opened the time-limited fragment.
        when (mSelectTab) {
            DAILY_CHALLENGE_TAB -> binding.rgSelect.check(R.id.rb_daily_challenge)
            CHECK_IN_TAB -> binding.rgSelect.check(R.id.rb_check_in)
            DAILY_OR_NEWBIE_TASK_TAB -> binding.rgSelect.check(R.id.rb_daily_task)
            TIME_LIMITED_TASK_TAB -> binding.rgSelect.check(R.id.rb_time_limited_task)
        }
        // The first three cases also update the title and send click logs. Every other id, meaning
        // the time-limited button, only switches the fragment.
        binding.rgSelect.setOnCheckedChangeListener { _, i ->
            when (i) {
                R.id.rb_daily_challenge -> {
                    LogUtils.click("挑战tab", "dialog_name" to "每日挑战")
                    binding.tvDialogTitle.text = "每日挑战"
                    setFragment(DAILY_CHALLENGE_TAB)
                }
                R.id.rb_check_in -> {
                    checkInClickLog("签到tab")
                    binding.tvDialogTitle.text = "七日签到"
                    setFragment(CHECK_IN_TAB)
                }
                R.id.rb_daily_task -> {
                    LogUtils.click("任务tab", mutableMapOf("dialog_name" to "每日任务"))
                    binding.tvDialogTitle.text = "每日任务"
                    setFragment(DAILY_OR_NEWBIE_TASK_TAB)
                }
                else -> {
                    setFragment(TIME_LIMITED_TASK_TAB)
                }
            }
        }
    }

    /**
     * Gives every tab the same background and a checked/unchecked text colour list, removes
     * vertical padding, and sets a fixed height of 120 passed through pt().
     */
    private fun initTabView(binding: DialogIncentiveBinding) {
        val colorStateList: ColorStateList =
            DrawableCreator.Builder()
                .setCheckedTextColor(Color.parseColor("#FFEAB4"))
                .setUnCheckedTextColor(Color.parseColor("#FDA1A3"))
                .buildTextColor()
        binding.run {

            arrayOf(
                rbDailyChallenge,
                rbCheckIn,
                rbDailyTask,
                rbTimeLimitedTask
            ).forEach {

                it.setPadding(it.paddingLeft, 0, it.paddingRight, 0)
                it.setBackgroundResource(R.drawable.bg_incentive_dialog_tab)
                it.setTextColor(colorStateList)
                // Cast is valid only while the buttons are direct children of a RadioGroup.
                val radioGroupParams = it.layoutParams as RadioGroup.LayoutParams
                radioGroupParams.height = 120.pt()
                it.layoutParams = radioGroupParams

            }
        }
    }

    private fun dialogLog() {
        LogUtils.dialog("任务弹窗", "task_type" to mLogCurTab)
    }

    /**
     * checkInGoods drives the check-in button: a null model disables it, and a non-null model
     * enables it and binds a new click handler for that model.
     */
    private fun initObserver(binding: DialogIncentiveBinding) {
        mViewModel.run {
            title.observe(this@IncentiveDialog, IncentiveDialogInitObserverClosure(binding))
            subTitle.observe(this@IncentiveDialog, IncentiveDialogInitObserverSubTitleClosure(binding))
            cycleSerial.observe(
                this@IncentiveDialog,
                IncentiveDialogInitObserverCycleSerialClosure(binding, this@IncentiveDialog)
            )
            checkInGoods.observe(this@IncentiveDialog) {
                mBinding.btnCheckIn.isEnabled = it != null
                it?.let { model ->
                    mBinding.btnCheckIn.setOnValidClickListener(
                        IncentiveDialogInitObserverCheckInClickClosure(this@IncentiveDialog, model)
                    )
                }
            }
        }
    }

    /**
     * Window attributes are assigned back so the changed dim amount reaches the window; this
     * repeats on every resume.
     */
    override fun onResume() {
        super.onResume()
        window.attributes.run {
            dimAmount = 0.8f
            window.attributes = this
        }
    }

    /**
     * Shared by the initial display and every tab change. It stores the tab, logs it, and shows
     * the check-in button only on the check-in tab. Each fragment is created at most once and
     * added with its tab constant as tag; later visits only show it. For example, going from
     * check-in to the daily tab and back hides the daily fragment and shows the existing
     * CheckInFragment.
     */
    private fun setFragment(fragmentTag: String) {
        mSelectTab = fragmentTag
        dialogLog()
        val beginTransaction = supportFragmentManager.beginTransaction()
        hideFragment(beginTransaction)
        mBinding.btnCheckIn.isVisible = fragmentTag == CHECK_IN_TAB
        when (fragmentTag) {
            DAILY_CHALLENGE_TAB -> {
                LogUtils.dialog("每日挑战")
                if (mDailyChallengeFragment == null) {
                    mDailyChallengeFragment = DailyChallengeFragment()
                    beginTransaction.add(R.id.fl_dialog_container, mDailyChallengeFragment!!, fragmentTag)
                } else {
                    beginTransaction.show(mDailyChallengeFragment!!)
                }
            }
            CHECK_IN_TAB -> {
                LogUtils.dialog("七日签到")
                if (mCheckInFragment == null) {
                    mCheckInFragment = CheckInFragment()
                    beginTransaction.add(R.id.fl_dialog_container, mCheckInFragment!!, fragmentTag)
                } else {
                    beginTransaction.show(mCheckInFragment!!)
                }
            }
            DAILY_OR_NEWBIE_TASK_TAB -> {
                LogUtils.dialog("每日任务")
                if (mDailyTaskFragment == null) {
                    // The newbie or daily choice is made only on first creation; the same instance
                    // is then reused for this dialog's lifetime.
                    mDailyTaskFragment =
                        if (isNewbieTask) {
                            TimeLimitedTaskFragment.newInstance(true)
                        } else {
                            DailyTaskFragment()
                        }
                    beginTransaction.add(R.id.fl_dialog_container, mDailyTaskFragment!!, fragmentTag)
                } else {
                    beginTransaction.show(mDailyTaskFragment!!)
                }
            }
            else -> {
                LogUtils.dialog("限时任务")
                if (mTimeLimitedTaskFragment == null) {
                    mTimeLimitedTaskFragment = TimeLimitedTaskFragment.newInstance(false)
                    beginTransaction.add(R.id.fl_dialog_container, mTimeLimitedTaskFragment!!, fragmentTag)
                } else {
                    beginTransaction.show(mTimeLimitedTaskFragment!!)
                }
            }
        }
        // Allowing state loss keeps the commit from throwing if a tab switch happens after the
        // state has been saved.
        beginTransaction.commitAllowingStateLoss()
    }

    /**
     * Hides every fragment created so far, so only the fragment shown or added in the same
     * transaction stays visible.
     */
    private fun hideFragment(ft: FragmentTransaction) {
        mDailyChallengeFragment?.let {
            ft.hide(it)
        }
        mCheckInFragment?.let {
            ft.hide(it)
        }
        mDailyTaskFragment?.let {
            ft.hide(it)
        }
        mTimeLimitedTaskFragment?.let {
            ft.hide(it)
        }
    }

    override fun DialogIncentiveBinding.setListeners() {
        ivClose.setOnValidClickListener(IncentiveDialogSetListenersClosure(this, this@IncentiveDialog))
    }

    /**
     * Shared check-in click log; the cycle serial in it is whatever mCycleSerial holds at click
     * time.
     */
    internal fun checkInClickLog(clickLocation: String) {
        LogUtils.click(
            clickLocation,
            mutableMapOf("dialog_name" to "七日签到", "cycle_serial" to mCycleSerial.toString())
        )
    }

    /**
     * Makes the content and check-in button invisible without finishing the activity; dismiss is
     * what closes it.
     */
    fun hide() {
        mBinding.clContent.visibility = View.INVISIBLE
        mBinding.btnCheckIn.visibility = View.INVISIBLE
    }

    /**
     * The flag must be set before dismiss so the dismiss listener, and so the default success
     * result, is skipped.
     */
    fun checkInSuccess() {
        mIsCheckInSuccess = true
        dismiss()
    }

    /**
     * Tells the caller through mDismissListener unless check-in succeeded. It also refreshes
     * common task parameters whenever either kind of TimeLimitedTaskFragment was created, then
     * finishes.
     */
    fun dismiss() {
        if (!mIsCheckInSuccess) {
            mDismissListener()
        }
        if (mDailyTaskFragment is TimeLimitedTaskFragment || mTimeLimitedTaskFragment != null) {
            BusinessHttpManager.updateTaskCommonParams()
        }
        finish()
    }

}
