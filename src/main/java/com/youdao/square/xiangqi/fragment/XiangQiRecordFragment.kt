/*
 * Shows a paged list of xiangqi game records, either played games or collected ones, for the
 * signed-in user or another user. newInstance packs the user id and collect flag into the
 * arguments, and readIntent copies them into fields. initBinding relies on those fields to pick
 * the empty and footer texts and to ask the view model for the matching pager. Each row shows the
 * result, rounds, type, end time and both players' avatars; tapping an avatar opens a home page
 * dialog, and the review button opens the gaming page.
 */
package com.youdao.square.xiangqi.fragment

import android.app.Activity
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.youdao.commoninfo.Env
import com.youdao.square.base.adapter.paging.PagingAdapter
import com.youdao.square.base.commoninterface.JumpRouterManager
import com.youdao.square.base.fragment.BaseFragment
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.SquareUtils
import com.youdao.square.base.utils.setOnValidClickListener
import com.youdao.square.ui.adapter.FooterAdapter
import com.youdao.square.userinfo.UserInfo
import com.youdao.square.xiangqi.R
import com.youdao.square.xiangqi.databinding.AdapterXiangqiRecordItemBinding
import com.youdao.square.xiangqi.databinding.FragmentXiangqiRecordBinding
import com.youdao.square.xiangqi.model.XiangQiRecordItemModel
import com.youdao.square.xiangqi.viewmodel.XiangQiRecordViewModel

class XiangQiRecordFragment :
    BaseFragment<FragmentXiangqiRecordBinding>() {

    private val mRecordViewModel by viewModels<XiangQiRecordViewModel>()
    private var mAdapter: XiangQiRecordAdapter? = null
    /**
     * Starts as the signed-in user's id, or empty when that id is null; readIntent then replaces
     * it with the argument value.
     */
    private var mUserId = UserInfo.getInstance().userId ?: ""
    private var mIsCollect = false
    /**
     * Checked against the signed-in user's id on every read, so a later login change also changes
     * what this returns.
     */
    private val mIsOther: Boolean
        get() = mUserId != UserInfo.getInstance().userId

    override fun readIntent() {
        // A missing argument gives an empty id, which counts as another user unless the signed-in
        // id equals it.
        mUserId = arguments?.getString(INTENT_USER_ID_KEY, "") ?: ""
        mIsCollect = arguments?.getBoolean(INTENT_IS_COLLECT_KEY, false) ?: false
    }

    override fun FragmentXiangqiRecordBinding.setListeners() = Unit

    override fun FragmentXiangqiRecordBinding.initBinding(
        savedInstanceState: Bundle?
    ) {
        // Without an attached activity nothing is built and mAdapter stays null.
        activity?.let {
            // The two flags give four texts: own or other's collection, and own or other's played
            // games.
            val emptyText = if (mIsCollect) {
                if (mIsOther) {
                    "Ta还没有收藏过棋谱哦~"
                } else {
                    "还没有收藏过棋谱哦~"
                }
            } else {
                if (mIsOther) {
                    "Ta还没有下棋战绩哦~"
                } else {
                    "暂无对局，快去下棋吧～"
                }
            }
            mAdapter = XiangQiRecordAdapter(emptyText)
            // Only another user's played games get the 20-game limit note; the footer's retry
            // action retries the adapter's paging.
            rvRecord.adapter =
                mAdapter?.withFooter(FooterAdapter(it as Activity, rvRecord, if(mIsOther && !mIsCollect)"最多展示对方棋力晋升近20局的战绩" else "已经到底啦~") {
                    mAdapter?.retry()
                })
            // The view model chooses the record source from the collect flag and the user id.
            mAdapter?.setPager(mRecordViewModel.getRecordPager(mIsCollect, mUserId))
        }
    }

    inner class XiangQiRecordAdapter(emptyText: String) :
        PagingAdapter<XiangQiRecordItemModel, AdapterXiangqiRecordItemBinding>(emptyText) {
        override fun AdapterXiangqiRecordItemBinding.bindData(
            data: XiangQiRecordItemModel,
            position: Int,
            payload: MutableList<Any>?
        ) {
            tvResult.text = data.result
            // The result is colored only for the signed-in user's own played games: "胜" and "负"
            // get their own colors, and any other result uses the default text color.
            if (!mIsOther && !mIsCollect) {
                tvResult.setTextColor(
                    if (data.result == "胜") {
                        ContextCompat.getColor(mContext, R.color.list_level_or_btn_text_color)
                    } else if (data.result == "负") {
                        ContextCompat.getColor(mContext, R.color.record_lose)
                    } else {
                        ContextCompat.getColor(mContext, R.color.common_text_color_1)
                    }
                )
            }
            tvRoundNum.text = data.rounds.toString()
            tvType.text = data.type
            tvTime.text = data.endTime
            redUserAvatar.setAvatar(data.redPlayer.avatar)
            redUserAvatar.setAvatarFrame(data.redPlayer.avatarFrame ?: "")
            redUserAvatar.setOnValidClickListener {
                LogUtils.click("战绩页",
                    if (data.redPlayer.userId == UserInfo.getInstance(Env.context())
                            .userId
                    ) "头像点击-看自己" else "头像点击-看他人"
                )
                // AI players open the dialog with the fixed id "XIANGQI_AI" instead of their user
                // id; an isAi value of null counts as not AI.
                SquareUtils.showHomePageDialog(if (data.redPlayer.isAi == true) "XIANGQI_AI" else data.redPlayer.userId,)
            }
            blackUserAvatar.setAvatar(data.blackPlayer.avatar)
            blackUserAvatar.setAvatarFrame(data.blackPlayer.avatarFrame ?: "")
            blackUserAvatar.setOnValidClickListener {
                LogUtils.click("战绩页",
                    if (data.blackPlayer.userId == UserInfo.getInstance(Env.context())
                            .userId
                    ) "头像点击-看自己" else "头像点击-看他人"
                )
                SquareUtils.showHomePageDialog(if (data.blackPlayer.isAi == true) "XIANGQI_AI" else data.blackPlayer.userId,)
            }
            btnToReview.setOnValidClickListener {
                LogUtils.click(mRecordViewModel.getLogPageName(mIsOther, mIsCollect),
                    "去复盘"
                )
                // jieqiBattle is true only when the type equals "揭棋晋升". listOfNotNull keeps the
                // route pair and drops the null, so "scene" = "-1" is sent only for another user's
                // records or for collected records.
                JumpRouterManager.getInstance().startGamingPage(
                    data.gameId.toString(),
                    jumpType = 1,
                    jieqiBattle = data.type == "揭棋晋升",
                    otherParams = listOfNotNull("route" to "aiBattle",
                        if (mIsOther || mIsCollect) "scene" to "-1" else null).toMap(),
                )
            }
        }
    }

    companion object {
        private const val INTENT_USER_ID_KEY = "intent_user_id_key"
        private const val INTENT_IS_COLLECT_KEY = "intent_is_collect_key"

        /**
         * Builds the only argument bundle that readIntent reads, so create the fragment here to
         * get a chosen user and mode.
         */
        fun newInstance(userId: String, isCollect: Boolean): XiangQiRecordFragment {
            val args = Bundle().apply {
                putString(INTENT_USER_ID_KEY, userId)
                putBoolean(INTENT_IS_COLLECT_KEY, isCollect)
            }
            val fragment = XiangQiRecordFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
