/*
 * Shows the top three entries of last week's ranking, in either a coin mode or a puzzle mode
 * chosen by the XML attribute is_puzzle. The constructor reads the is_puzzle and is_region flags,
 * inflates the layout, and sets the title, the notice text and the visibility of the coin icons to
 * match the mode. Callers then pass a list to setCoinRankData or setPuzzleRankData. Each method
 * switches between the data block and the empty-state text, and fills up to three slots through
 * static helpers on the two rank fragments. The button opens LastWeekRankListActivity and passes
 * it both flags.
 */
package com.youdao.square.business.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.setOnValidClickListener
import com.youdao.square.business.R
import com.youdao.square.business.activity.LastWeekRankListActivity
import com.youdao.square.business.databinding.LayoutThisWeekRankLeftBinding
import com.youdao.square.business.fragment.rank.PuzzleWeekRankFragment
import com.youdao.square.business.fragment.rank.WeekRankFragment
import com.youdao.square.business.model.rank.PuzzleWeekRankItemModel
import com.youdao.square.business.model.rank.WeekRankItemModel
import java.lang.ref.SoftReference

class WeekRankLeftView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {
    private val mContext: Context = context
    private val mIsPuzzle: Boolean
    private val mIsRegion: Boolean
    /**
     * This is assigned only when the view is not in edit mode, and both setters read it through
     * the binding.
     */
    private lateinit var mBinding: LayoutThisWeekRankLeftBinding

    init {
        // Plain inflation, used for the views looked up in edit mode
        if (isInEditMode) LayoutInflater.from(context).inflate(R.layout.layout_this_week_rank_left, this, true)
        // The styled attributes are read before either inflation branch because initView depends
        // on mIsPuzzle; the array is recycled only after both branches have finished.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.WeekRankLeftView)
        mIsPuzzle = typedArray.getBoolean(R.styleable.WeekRankLeftView_is_puzzle, false)
        mIsRegion = typedArray.getBoolean(R.styleable.WeekRankLeftView_is_region, false)

        if (!isInEditMode) {
            // Data binding inflates the layout and attaches it to this view, because attachToRoot
            // is true, which gives direct access to the slot views by field.
            mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_this_week_rank_left, this@WeekRankLeftView, true)
            mBinding.apply {
                initView(tvTopTitle, tvBottomNotice, ivFirstCoin, ivSecondCoin, ivThirdCoin)
                // A click first logs an event labelled by mode and then opens the detail screen
                // with the same puzzle and region flags, so that screen shows the matching list.
                btnLastWeekRank.setOnValidClickListener {
                    LogUtils.click(if (mIsPuzzle) "谜题周榜" else "新贵周榜", "查看全部")
                    LastWeekRankListActivity.start(mContext, "排行榜详情页", mIsPuzzle, mIsRegion)
                }
            }
        } else {
            // The nested lookups find the five views created by the plain inflation above, so the
            // editor preview gets the same title, notice and icon setup as a running app.
            findViewById<TextView>(R.id.tv_top_title).let { tvTopTitle ->
                findViewById<TextView>(R.id.tv_bottom_notice).let { tvBottomNotice ->
                    findViewById<ImageView>(R.id.iv_first_coin).let { ivFirstCoin ->
                        findViewById<ImageView>(R.id.iv_second_coin).let { ivSecondCoin ->
                            findViewById<ImageView>(R.id.iv_third_coin).let { ivThirdCoin ->
                                initView(tvTopTitle, tvBottomNotice, ivFirstCoin, ivSecondCoin, ivThirdCoin)
                            }
                        }
                    }
                }
            }
        }
        typedArray.recycle()
    }

    /**
     * Both strings are chosen by mIsPuzzle; puzzle mode sets all three coin icons to GONE, and the
     * other mode makes them VISIBLE.
     */
    private fun initView(tvTopTitle: TextView, tvBottomNotice: TextView, ivFirstCoin: ImageView, ivSecondCoin: ImageView, ivThirdCoin: ImageView) {
        tvTopTitle.text = mContext.getString(if (mIsPuzzle) R.string.tv_last_puzzle_week_rank_title else R.string.tv_last_week_rank_title)
        tvBottomNotice.text = mContext.getString(if (mIsPuzzle) R.string.tv_puzzle_rank_list_notice else R.string.tv_rank_list_notice)
        ivFirstCoin.visibility = if (mIsPuzzle) View.GONE else View.VISIBLE
        ivSecondCoin.visibility = if (mIsPuzzle) View.GONE else View.VISIBLE
        ivThirdCoin.visibility = if (mIsPuzzle) View.GONE else View.VISIBLE
    }

    /**
     * A null or empty list hides flLastWeekData, shows tvEmptyDesc and returns. Otherwise, index i
     * fills slot i for i from 0 to 2. For example, a list of five fills the first, second and
     * third slots from indices 0, 1 and 2 and ignores the rest.
     */
    fun setCoinRankData(data: List<WeekRankItemModel>?) {
        if (data.isNullOrEmpty()) {
            mBinding.flLastWeekData.visibility = View.GONE
            mBinding.tvEmptyDesc.visibility = View.VISIBLE
            return
        } else {
            mBinding.flLastWeekData.visibility = View.VISIBLE
            mBinding.tvEmptyDesc.visibility = View.GONE
        }

        if (data.isNotEmpty()) {
            // Each call wraps the context in its own SoftReference before handing it to the
            // helper.
            WeekRankFragment.setRankData(
                SoftReference(mContext),
                mBinding.userAvatarFirst,
                mBinding.tvFirstNickName,
                mBinding.tvFirstCoinCount,
                rankData = data[0]
            )
        }
        if (data.size > 1) {
            WeekRankFragment.setRankData(
                SoftReference(mContext),
                mBinding.userAvatarSecond,
                mBinding.tvSecondNickName,
                mBinding.tvSecondCoinCount,
                rankData = data[1]
            )
        }
        if (data.size > 2) {
            WeekRankFragment.setRankData(
                SoftReference(mContext),
                mBinding.userAvatarThird,
                mBinding.tvThirdNickName,
                mBinding.tvThirdCoinCount,
                rankData = data[2]
            )
        }
    }

    /**
     * This follows the same empty-or-fill logic as setCoinRankData, but routes each item through
     * PuzzleWeekRankFragment and reuses the same nickname and count views for the puzzle items.
     */
    fun setPuzzleRankData(it: List<PuzzleWeekRankItemModel>?) {
        if (it.isNullOrEmpty()) {
            mBinding.flLastWeekData.visibility = View.GONE
            mBinding.tvEmptyDesc.visibility = View.VISIBLE
            return
        } else {
            mBinding.flLastWeekData.visibility = View.VISIBLE
            mBinding.tvEmptyDesc.visibility = View.GONE
            if (it.isNotEmpty()) {
                PuzzleWeekRankFragment.setPuzzleRankData(
                    SoftReference(mContext),
                    mBinding.userAvatarFirst,
                    mBinding.tvFirstNickName,
                    mBinding.tvFirstCoinCount,
                    rankData = it[0]
                )
            }
            if (it.size > 1) {
                PuzzleWeekRankFragment.setPuzzleRankData(
                    SoftReference(mContext),
                    mBinding.userAvatarSecond,
                    mBinding.tvSecondNickName,
                    mBinding.tvSecondCoinCount,
                    rankData = it[1]
                )
            }
            if (it.size > 2) {
                PuzzleWeekRankFragment.setPuzzleRankData(
                    SoftReference(mContext),
                    mBinding.userAvatarThird,
                    mBinding.tvThirdNickName,
                    mBinding.tvThirdCoinCount,
                    rankData = it[2]
                )
            }
        }
    }
}
