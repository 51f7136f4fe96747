/*
 * Shows last week's rank list, choosing between a puzzle rank and a regular rank screen based on
 * intent extras written by start. The extras are read lazily through delegates. initBinding logs
 * the page entry, sets the title image and adds the matching fragment. It then binds the rank
 * cycle text from the activity-scoped WeekRankViewModel. The blur view runs only between onStart
 * and onStop.
 */
package com.youdao.square.business.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.youdao.square.business.R
import com.youdao.square.base.activity.BaseActivity
import com.youdao.square.base.ext.getIntentBoolean
import com.youdao.square.base.ext.getIntentString
import com.youdao.square.base.fragment.BaseFragment
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.image.loadImage
import com.youdao.square.base.utils.setOnValidClickListener
import com.youdao.square.business.databinding.ActivityLastWeekRankListBinding
import com.youdao.square.business.fragment.rank.LastWeekRankFragment
import com.youdao.square.business.fragment.rank.PuzzleLastWeekRankFragment
import com.youdao.square.business.viewmodel.WeekRankViewModel

class LastWeekRankListActivity : BaseActivity<ActivityLastWeekRankListBinding>() {

    companion object {
        private const val FROM_WHERE = "from_where"
        const val FROM_RANK_LIST = "排行榜详情页"
        const val FROM_HOME = "首页"
        const val IS_PUZZLE_RANK = "is_puzzle_rank"
        const val IS_REGION_KEY = "is_region_key"

        /**
         * fromWhere becomes the logged from_path value, and isRegion is used only when
         * isPuzzleRank is false.
         */
        fun start(
            context: Context,
            fromWhere: String,
            isPuzzleRank: Boolean = false,
            isRegion: Boolean = false
        ) {
            val intent = Intent(context, LastWeekRankListActivity::class.java)
            intent.putExtra(FROM_WHERE, fromWhere)
            intent.putExtra(IS_PUZZLE_RANK, isPuzzleRank)
            intent.putExtra(IS_REGION_KEY, isRegion)
            context.startActivity(intent)
        }
    }

    private val weekRankViewModel by viewModels<WeekRankViewModel>()
    /**
     * Falls back to FROM_HOME when the intent carries no from_where extra.
     */
    private val mFromWhere by getIntentString(FROM_WHERE, FROM_HOME)
    private val mIsPuzzleRank by getIntentBoolean(IS_PUZZLE_RANK, false)
    private val mIsRegion by getIntentBoolean(IS_REGION_KEY, false)
    /**
     * Left empty because the delegated properties above read the extras on first access.
     */
    override fun readIntent() {
        // no need
    }

    override fun ActivityLastWeekRankListBinding.initBinding(savedInstanceState: Bundle?) {
        // A fragment instance is built on every call, but it is added only on a fresh start; after
        // recreation the fragment manager restores the earlier one and this instance goes unused.
        val fragment: BaseFragment<*> = if (mIsPuzzleRank) {
            LogUtils.pageEnter("上周谜题榜", "from_path" to mFromWhere)
            ivWeekRankTitle.loadImage(resId = R.drawable.tv_last_week_puzzle_rank_title)
            PuzzleLastWeekRankFragment()
        } else {
            LogUtils.pageEnter("上周新贵榜", "from_path" to mFromWhere)
            ivWeekRankTitle.loadImage(resId = R.drawable.tv_last_week_rank_title)
            LastWeekRankFragment.newInstance(mIsRegion)
        }

        if (savedInstanceState == null) {
            // Both fragment kinds are added under the same tag.
            supportFragmentManager.beginTransaction()
                .add(R.id.fl_last_week_rank_container, fragment, "上周新贵榜")
                .commitAllowingStateLoss()
        }

        if (mIsPuzzleRank) {
            // The observer follows this activity's lifecycle, and a null cycle value clears the
            // text.
            weekRankViewModel.mPuzzleCurrentRankCycle.observe(this@LastWeekRankListActivity) {
                tvRankCycle.text = it ?: ""
            }
        } else {
            weekRankViewModel.mCurrentRankCycle.observe(this@LastWeekRankListActivity) {
                tvRankCycle.text = it ?: ""
            }
        }

    }

    override fun ActivityLastWeekRankListBinding.setListeners() {
        ivClose.setOnValidClickListener {
            finish()
        }
    }


    override fun onStart() {
        super.onStart()
        mBinding.viewBlur.startBlur()
    }

    override fun onStop() {
        // Pausing before super.onStop mirrors starting after super.onStart, so the blur only runs
        // while the page is started.
        mBinding.viewBlur.pauseBlur()
        super.onStop()
    }
}
