/*
 * Shows one paged list of chess results or saved game records for a user's profile, choosing among
 * four variants from two flags: whether it is the saved-games list and whether the profile belongs
 * to someone else. newInstance stores the user id and the flag in the arguments, and readIntent
 * copies them into fields. initBinding then builds the adapter with texts picked from both flags,
 * wraps it with a retrying footer and hands it a pager from the activity-scoped view model. Item
 * clicks are passed to that shared view model.
 */
package com.youdao.square.chess.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import com.youdao.commoninfo.Env
import com.youdao.square.base.adapter.paging.StatusPager
import com.youdao.square.base.fragment.BaseFragment
import com.youdao.square.chess.R
import com.youdao.square.chess.adapter.ChessRecordAdapter
import com.youdao.square.chess.databinding.FragmentChessRecordBinding
import com.youdao.square.chess.viewmodel.ChessRecordViewModel
import com.youdao.square.ui.adapter.FooterAdapter
import com.youdao.square.userinfo.UserInfo
import androidx.core.content.ContextCompat

/**
 * 对局页面
 * 此页面一个页面展示4种界面：
 * 我的战绩记录、他人的战绩记录、我的棋谱收藏、他人的棋谱收藏
 */
class ChessRecordFragment : BaseFragment<FragmentChessRecordBinding>() {

    companion object {
        /**
         * Bundle keys that newInstance writes and readIntent reads back.
         */
        private const val INTENT_USER_ID_KEY = "intent_user_id_key"
        private const val INTENT_IS_COLLECT_KEY = "intent_is_collect_key"

        /**
         * @param userId 个人主页的id
         * @param isCollect 是：棋谱收藏；否：战绩记录
         */
        fun newInstance(userId: String, isCollect: Boolean): ChessRecordFragment {
            val fragment = ChessRecordFragment()
            val bundle = Bundle()
            bundle.putString(INTENT_USER_ID_KEY, userId)
            bundle.putBoolean(INTENT_IS_COLLECT_KEY, isCollect)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * viewModel
     */
    private val mRecordViewModel: ChessRecordViewModel by activityViewModels()

    /**
     * 列表适配器
     */
    private var mChessRecordAdapter: ChessRecordAdapter? = null

    /**
     * 个人主页的id
     */
    private var mUserId: String = UserInfo.getInstance().userId ?: ""

    /**
     * 是否是「棋谱收藏」
     * 是：棋谱收藏；否：战绩记录
     */
    private var mIsCollect = false

    /**
     * 是否是他人的个人主页 false：是自己的个人主页 true：是他人的个人主页
     */
    private val mIsOther: Boolean
        get() = (mUserId != UserInfo.getInstance().userId)

    /**
     * Replaces the field defaults with the arguments; a missing user id becomes an empty string
     * and a missing flag becomes false (results view).
     */
    override fun readIntent() {
        mUserId = arguments?.getString(INTENT_USER_ID_KEY, "") ?: ""
        mIsCollect = arguments?.getBoolean(INTENT_IS_COLLECT_KEY, false) ?: false
    }

    /**
     * Reads mUserId and mIsCollect, so the values set in readIntent must already be in place for
     * the texts and the pager choice to match the requested view.
     */
    override fun FragmentChessRecordBinding.initBinding(savedInstanceState: Bundle?) {
        // 是否显示ELO值这个字段
        tvRecordEloTitle.visibility = if (!mIsCollect) View.VISIBLE else View.GONE
        // 空列表文案
        val emptyContent = if (mIsCollect) {// 收藏
            // For example, saved games on another user's profile gives the "Ta" variant of the
            // empty text.
            if (mIsOther) "Ta还没有收藏过棋谱哦~" else "还没有收藏过棋谱哦~"
        } else {// 战绩
            if (mIsOther) "Ta还没有下棋战绩哦~" else "暂无对局，快去下棋吧~"
        }
        // 加载完成时的文案
        val loadEndContent = if (mIsCollect) {// 收藏
            "已经到底啦~"
        } else {// 战绩
            // Only another user's results list gets the ending text saying at most 20 recent games
            // are shown.
            if (mIsOther) "最多展示对方近20局的战绩" else "没有更多战绩记录啦~"
        }
        // The click callback writes the clicked item's value into mIsClickReviewBtn on the view
        // model shared with the activity.
        mChessRecordAdapter =
            ChessRecordAdapter(
                isOther = mIsOther,
                isCollect = mIsCollect,
                logPageName = mRecordViewModel.getLogPageName(mIsOther, mIsCollect),
                emptyText = emptyContent,
                clickListener = { mRecordViewModel.mIsClickReviewBtn.value = it }
            )
        rvChessRecordList.apply {
            // Stores a status pager on the list's tag; its callback retries loading through the
            // adapter.
            setTag(
                R.id.status_pager_id,
                StatusPager.customStatusPager(this) { _, _ ->
                    mChessRecordAdapter?.retry()
                }
            )
            // The footer shows loadEndContent in common_text_color_1, and its retry action also
            // goes through the adapter.
            adapter = mChessRecordAdapter?.withFooter(FooterAdapter(this, loadEndContent, {
                it.setTextColor(ContextCompat.getColor(Env.context(), R.color.common_text_color_1))
            }) {
                mChessRecordAdapter?.retry()
            })
        }
        // The view model picks the pager from the same two flags and the user id, so the list
        // source matches the texts chosen above.
        mChessRecordAdapter?.setPager(
            mRecordViewModel.getRecordPager(mIsOther, mIsCollect, mUserId)
        )
    }

    /**
     * Nothing to register; all interaction goes through the adapter's callbacks.
     */
    override fun FragmentChessRecordBinding.setListeners() = Unit

}
