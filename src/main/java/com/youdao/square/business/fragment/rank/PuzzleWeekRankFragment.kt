/*
 * Shows the weekly puzzle ranking: a paged list of ranked users, the current user's own rank card
 * and last week's top three users. initBinding first subscribes to the view model's live data,
 * then builds the list and its adapter, then starts a timer that refreshes the list every five
 * minutes. onDestroy stops that timer. The companion's setPuzzleRankData fills a set of avatar,
 * name, score and rank views from one PuzzleWeekRankItemModel.
 */
package com.youdao.square.business.fragment.rank

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.bumptech.glide.Glide
import com.youdao.commoninfo.Env
import com.youdao.square.base.adapter.paging.StatusPager
import com.youdao.square.base.fragment.BaseFragment
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.SquareUtils
import com.youdao.square.base.utils.image.loadImage
import com.youdao.square.base.utils.setOnValidClickListener
import com.youdao.square.business.R
import com.youdao.square.business.adapter.PuzzleWeekRankAdapter
import com.youdao.square.business.databinding.FragmentPuzzleWeekRankBinding
import com.youdao.square.business.model.rank.PuzzleWeekRankItemModel
import com.youdao.square.business.viewmodel.WeekRankViewModel
import com.youdao.square.ui.SquareDialog
import com.youdao.square.ui.UserAvatar
import com.youdao.square.ui.adapter.FooterAdapter
import com.youdao.square.userinfo.UserInfo
import java.lang.ref.SoftReference
import java.util.Timer
import java.util.TimerTask

class PuzzleWeekRankFragment: BaseFragment<FragmentPuzzleWeekRankBinding>() {
    private val mWeekRankViewModel by viewModels<WeekRankViewModel>()
    private var mPuzzleWeekRankAdapter: PuzzleWeekRankAdapter? = null

    /**
     * Held so onDestroy can cancel the scheduled refresh task.
     */
    private var mRankTask: TimerTask? = null
    /**
     * Runs its task on a background thread, so each refresh has to hop back to the UI thread.
     */
    private val mTimer = Timer()

    override fun readIntent() {

    }

    /**
     * Observers are attached before the adapter exists; only the list depends on the adapter.
     */
    override fun FragmentPuzzleWeekRankBinding.initBinding(savedInstanceState: Bundle?) {
        observeData(this)
        initRankListView(this)
        initTimer()
    }

    private fun initRankListView(binding: FragmentPuzzleWeekRankBinding) {
        // Tags the list with a status pager that shows view_rank_no_data when empty and retries
        // the adapter's load from its retry callback.
        binding.rvWeekRankList.setTag(R.id.status_pager_id,
            StatusPager.customStatusPager(binding.rvWeekRankList) { _, _ ->
                mPuzzleWeekRankAdapter?.retry()
            }
                .emptyViewLayout(R.layout.view_rank_no_data)
        )
        // Passes the rule text as the string the adapter shows for an empty list.
        mPuzzleWeekRankAdapter = PuzzleWeekRankAdapter(
            mContext,
            emptyStr = mContext.getString(R.string.tv_puzzle_week_rank_no_data_subnotice)
        )
        // The footer's retry callback reuses the adapter's retry, and the footer constructor needs
        // mContext to be an Activity.
        binding.rvWeekRankList.adapter = mPuzzleWeekRankAdapter?.withFooter(
            FooterAdapter(
                mContext as Activity,
                binding.rvWeekRankList
            ) { mPuzzleWeekRankAdapter?.retry() }
        )
        // Binds the view model's pager so the adapter loads pages from it.
        mPuzzleWeekRankAdapter?.setPager(
            mWeekRankViewModel.getPuzzleWeekRankPager()
        )
    }

    private fun observeData(binding: FragmentPuzzleWeekRankBinding) {
        // A null value is ignored, so the user's card keeps its last shown data.
        mWeekRankViewModel.mPuzzleUserWeekRankingData.observe(this) {
            it?.let {
                setPuzzleRankData(
                    SoftReference(mContext),
                    binding.userAvatar,
                    binding.userNickName,
                    binding.tvUserPuzzleEloRise,
                    binding.tvUserPuzzleEloTotal,
                    binding.ivUserRankNum,
                    binding.tvUserRankNum,
                    binding.ivVipSymbol,
                    binding.ivWearedAchievement,
                    it
                )
            }
        }

        mWeekRankViewModel.mPuzzleLaskWeekTopThreeUsers.observe(this) {
            mBinding.puzzleWeekRankLeft.setPuzzleRankData(it)
        }
    }

    /**
     * The first run is five minutes after start, then one every five minutes.
     */
    private fun initTimer() {
        val task = object : TimerTask() {
            override fun run() {
                (mContext as Activity).runOnUiThread {
                    mPuzzleWeekRankAdapter?.refresh()
                }
            }
        }
        mRankTask = task
        // refresh the rank list every 5 minutes
        mTimer.schedule(task, 1000L * 60 * 5, 1000L * 60 * 5)
    }

    /**
     * The rules dialog joins the no-data notice string with two fixed lines, and it has a single
     * confirm button.
     */
    override fun FragmentPuzzleWeekRankBinding.setListeners() {
        this.tvWeekRankRules.setOnValidClickListener {
            SquareDialog(mContext)
                .setMessage(
                    getString(R.string.tv_puzzle_week_rank_no_data_subnotice) +
                            "\n周日24点进行结算～" +
                            "\n榜单每10分钟更新一次"
                )
                .setNegativeButton(visible = false)
                .setPositiveButton("知道了", true)
        }
    }

    override fun onDestroy() {
        mRankTask?.cancel()
        // A cancelled Timer cannot schedule again, so a new fragment instance builds its own.
        mTimer.cancel()
        super.onDestroy()
    }

    companion object {
        /**
         * Every optional view may be null and is then skipped. The context is soft-referenced, so
         * if it has been cleared the rank medal image is not loaded.
         */
        fun setPuzzleRankData(
            context: SoftReference<Context>,
            userAvatar: UserAvatar,
            userNickName: TextView,
            userPuzzleEloRise: TextView,
            userPuzzleEloTotal: TextView? = null,
            ivUserRankNum: ImageView? = null,
            tvUserRankNum: TextView? = null,
            ivVipSymbol: ImageView? = null,
            ivWearedAchievement: ImageView? = null,
            rankData: PuzzleWeekRankItemModel
        ) {
            userAvatar.setAvatar(rankData.userAvatar)
            // A null frame is passed as an empty string.
            userAvatar.setAvatarFrame(rankData.avatarFrame ?: "")
            // The click log label depends on whether the row's userId equals the logged-in user's
            // id, and the click opens that user's home page dialog.
            userAvatar.setOnValidClickListener {
                LogUtils.click("谜题周榜",
                    if (rankData.userId == UserInfo.getInstance(Env.context()).userId) "头像点击-看自己" else "头像点击-看他人")
                SquareUtils.showHomePageDialog(rankData.userId)
            }
            userNickName.text = rankData.nickName
            userPuzzleEloRise.text = rankData.puzzleBonusStr
            userPuzzleEloTotal?.text = rankData.puzzleRating

            // When onRank is false, a fixed label replaces the number.
            tvUserRankNum?.text = if (rankData.onRank) rankData.rank?.toString() else "未上榜"
            ivUserRankNum?.visibility = if (rankData.puzzleRank in 1..3) View.VISIBLE else View.GONE
            // The text shows only when the image view exists and is hidden. For example,
            // puzzleRank 2 shows the image and hides the text, while puzzleRank 7 shows the text
            // "7".
            tvUserRankNum?.visibility =
                if (ivUserRankNum != null && ivUserRankNum.visibility != View.VISIBLE) View.VISIBLE
                else View.GONE

            // The VIP icon is loaded first and then shown only for members.
            ivVipSymbol?.loadImage(resId = rankData.vipResId)
            ivVipSymbol?.visibility = if (rankData.member) View.VISIBLE else View.GONE
            ivWearedAchievement?.loadImage(rankData.achievementMedal)

            // Ranks 1 to 3 load the matching medal drawable. Any other rank, including null, hides
            // the image view.
            ivUserRankNum?.let {
                context.get()?.let {context ->
                    when(rankData.rank) {
                        1 -> Glide.with(context).load(R.drawable.ic_rank_1).into(ivUserRankNum)
                        2 -> Glide.with(context).load(R.drawable.ic_rank_2).into(ivUserRankNum)
                        3 -> Glide.with(context).load(R.drawable.ic_rank_3).into(ivUserRankNum)
                        else -> ivUserRankNum.visibility = View.GONE
                    }
                }
            }
        }
    }
}
