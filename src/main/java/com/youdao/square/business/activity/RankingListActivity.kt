/*
 * Shows one of three ranking tabs in a single activity, switching between cached fragments instead
 * of recreating them. The starting tab comes from an intent extra and is held in a LiveData. Tab
 * clicks write to that LiveData, and its observer updates the tab buttons and calls setFragment.
 * setFragment hides every known fragment, then shows or lazily adds the selected one, and updates
 * the page name used by click and page-enter logging. The blur view runs only while the activity
 * is started.
 */
package com.youdao.square.business.activity

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.MutableLiveData
import com.youdao.square.base.activity.BaseActivity
import com.youdao.square.base.fragment.BaseFragment
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.SquareUtils
import com.youdao.square.base.utils.pt
import com.youdao.square.base.utils.setOnValidClickListener
import com.youdao.square.business.R
import com.youdao.square.business.databinding.ActivityRankingListBinding
import com.youdao.square.business.dialog.NoLocationDialog
import com.youdao.square.business.fragment.rank.GoTotalRankFragment
import com.youdao.square.business.fragment.rank.PuzzleWeekRankFragment
import com.youdao.square.business.fragment.rank.TotalRankFragment
import com.youdao.square.business.fragment.rank.WeekRankFragment
import com.youdao.square.business.tools.BusinessUtils
import com.youdao.square.userinfo.UserInfo
import com.youdao.tools.PreferenceUtil

/**
 * type 在 0-2 之间表示指定tab
 */
class RankingListActivity : BaseActivity<ActivityRankingListBinding>() {

    /**
     * Index of the current tab, defaulting to the week tab. Any value other than 0 or 1 falls into
     * the puzzle-week branch of setFragment.
     */
    private val mCurrentPage = MutableLiveData(PAGE_WEEK_RANK)

    // name 用于埋点上报
    private var mPageName: String = "新贵周榜"
    /**
     * Typed as BaseFragment because it holds either GoTotalRankFragment or TotalRankFragment,
     * chosen by SquareUtils.isGo().
     */
    private var mTotalRankFragment: BaseFragment<*>? = null
    private var mWeekRankFragment: WeekRankFragment? = null
    private var mPuzzleWeekRankFragment: PuzzleWeekRankFragment? = null

    override fun readIntent() {
        // The extra is not range-checked. For example, 5 disables no tab button but still opens
        // the puzzle week page through the else branch.
        val rankType = intent.getIntExtra(INTENT_RANK_PAGE, PAGE_WEEK_RANK)
        mCurrentPage.value = rankType
    }

    override fun ActivityRankingListBinding.initBinding(savedInstanceState: Bundle?) {
        initTitle()
        BusinessUtils.checkNotification(this@RankingListActivity, mPageName)
        // The dialog appears only when the user has no location and the preference flag is still
        // false. This code only reads the flag.
        if (UserInfo.getInstance().noLocation && !PreferenceUtil.getBoolean("have_show_no_location_dialog", false)) {
            NoLocationDialog.show(supportFragmentManager)
        }
    }

    private fun initTitle() {
        // The puzzle week tab is offered only for chess.
        mBinding.ivPuzzleWeekRank.visibility = if (SquareUtils.isChess()) View.VISIBLE else View.GONE

        mBinding.ivLogo.layoutParams = (mBinding.ivLogo.layoutParams as ConstraintLayout.LayoutParams).apply {
            // The logo is 225x43.2 for chess and 250x48 otherwise, converted with pt().
            width = (if (SquareUtils.isChess()) 225 else 250).pt()
            height = (if (SquareUtils.isChess()) 43.2 else 48).pt()
        }

        // 显示哪一页
        mCurrentPage.observe(this@RankingListActivity) {
            // The button for the active tab is disabled, while the other two are enabled.
            mBinding.ivTotalRank.isEnabled = it != PAGE_TOTAL_RANK
            mBinding.ivWeekRank.isEnabled = it != PAGE_WEEK_RANK
            mBinding.ivPuzzleWeekRank.isEnabled = it != PAGE_PUZZLE_WEEK_RANK
            // The observer also receives the current value once the activity becomes active, so
            // the page from readIntent is shown on start. The !! assumes the LiveData value is
            // never set to null.
            setFragment(it!!)
        }
    }

    override fun ActivityRankingListBinding.setListeners() {
        this.ivClose.setOnValidClickListener {
            finish()
        }

        this.ivTotalRank.setOnValidClickListener {
            LogUtils.click(mPageName, "大神总榜tab")
            mCurrentPage.value = PAGE_TOTAL_RANK
        }
        this.ivWeekRank.setOnValidClickListener {
            LogUtils.click(mPageName, "新贵周榜tab")
            mCurrentPage.value = PAGE_WEEK_RANK
        }
        this.ivPuzzleWeekRank.setOnValidClickListener {
            LogUtils.click(mPageName, "谜题周榜tab")
            mCurrentPage.value = PAGE_PUZZLE_WEEK_RANK
        }
    }

    override fun onStart() {
        super.onStart()
        // Blur runs between onStart and onStop.
        mBinding.viewBlur.startBlur()
    }

    override fun onStop() {
        // Blur is paused before super.onStop().
        mBinding.viewBlur.pauseBlur()
        super.onStop()
    }

    /**
     * 展示对应页码的 [BaseFragment]
     * 对应页面首次展示时才创建其 Fragment
     */
    private fun setFragment(currentPage: Int) {
        // Every cached fragment is hidden first, so exactly one page stays visible after this
        // transaction.
        // Fragments restored by the fragment manager are picked up by their page-number tag.
        mTotalRankFragment = mTotalRankFragment
            ?: supportFragmentManager.findFragmentByTag(PAGE_TOTAL_RANK.toString()) as? BaseFragment<*>
        mWeekRankFragment = mWeekRankFragment
            ?: supportFragmentManager.findFragmentByTag(PAGE_WEEK_RANK.toString()) as? WeekRankFragment
        mPuzzleWeekRankFragment = mPuzzleWeekRankFragment
            ?: supportFragmentManager.findFragmentByTag(PAGE_PUZZLE_WEEK_RANK.toString()) as? PuzzleWeekRankFragment
        // Hiding all fragments and then showing or adding one happens in a single transaction, so
        // only the selected fragment ends up visible.
        supportFragmentManager.beginTransaction().run {
            mTotalRankFragment?.let { hide(it) }
            mWeekRankFragment?.let { hide(it) }
            mPuzzleWeekRankFragment?.let { hide(it) }
            when (currentPage) {
                PAGE_TOTAL_RANK -> {
                    mPageName = "大神总榜"
                    if (mTotalRankFragment == null) {
                        mTotalRankFragment = if (SquareUtils.isGo()) GoTotalRankFragment() else TotalRankFragment()
                        // The page number is used as the tag so that the findFragmentByTag lookups
                        // above can find this fragment after restoration.
                        add(R.id.fl_rank_container, mTotalRankFragment!!, currentPage.toString())
                    } else {
                        show(mTotalRankFragment!!)
                    }
                }
                PAGE_WEEK_RANK -> {
                    mPageName = "新贵周榜"
                    if (mWeekRankFragment == null) {
                        mWeekRankFragment = WeekRankFragment()
                        add(R.id.fl_rank_container, mWeekRankFragment!!, currentPage.toString())
                    } else {
                        show(mWeekRankFragment!!)
                    }
                }
                else -> {
                    mPageName = "谜题周榜"
                    if (mPuzzleWeekRankFragment == null) {
                        mPuzzleWeekRankFragment = PuzzleWeekRankFragment()
                        add(R.id.fl_rank_container, mPuzzleWeekRankFragment!!, currentPage.toString())
                    } else {
                        show(mPuzzleWeekRankFragment!!)
                    }
                }
            }
            // mPageName is set in the branch above, so both this page-enter log and later
            // tab-click logs use the newly selected tab's name.
            LogUtils.pageEnter(mPageName)
            // Allowing state loss lets a tab switch commit even after the state has been saved,
            // but such a change may not survive restoration.
            commitAllowingStateLoss()
        }
    }

    companion object {
        /**
         * Intent extra key holding the starting tab, which is one of the PAGE_ constants.
         */
        const val INTENT_RANK_PAGE = "intent_rank_page"

        /** 大神总榜 tab */
        const val PAGE_TOTAL_RANK = 0

        /** 新贵周榜 tab */
        const val PAGE_WEEK_RANK = 1

        /** 谜题周榜 tab */
        const val PAGE_PUZZLE_WEEK_RANK = 2
    }
}
