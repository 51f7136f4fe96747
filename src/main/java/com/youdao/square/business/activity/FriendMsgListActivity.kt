/*
 * Shows a paged list of friend messages whose data comes from the view model's pager through
 * FriendMsgAdapter. Tapping a row marks it checked and opens that game's replay page. Leaving the
 * screen always returns RESULT_OK to the caller.
 */
package com.youdao.square.business.activity

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import androidx.activity.viewModels
import com.youdao.square.base.activity.BaseActivity
import com.youdao.square.base.commoninterface.JumpRouterManager
import com.youdao.square.base.utils.setOnValidClickListener
import com.youdao.square.base.utils.setSpan
import com.youdao.square.business.adapter.FriendMsgAdapter
import com.youdao.square.business.databinding.ActivityMsgListBinding
import com.youdao.square.business.tools.BusinessUtils
import com.youdao.square.business.viewmodel.FriendMsgViewModel
import com.youdao.square.ui.adapter.FooterAdapter

class FriendMsgListActivity : BaseActivity<ActivityMsgListBinding>() {
    private var mAdapter: FriendMsgAdapter? = null
    private val mFriendMsgViewModel by viewModels<FriendMsgViewModel>()
    override fun readIntent() {

    }

    override fun ActivityMsgListBinding.initBinding(savedInstanceState: Bundle?) {
        BusinessUtils.checkNotification(this@FriendMsgListActivity, getLogPageName())
        mAdapter = FriendMsgAdapter()
        // The footer's retry callback asks the adapter to reload after a failed page load.
        rvMsgList.adapter = mAdapter?.withFooter(FooterAdapter(this@FriendMsgListActivity, rvMsgList) {
            mAdapter?.retry()
        })
        mAdapter?.setPager(mFriendMsgViewModel.pager)
        //点击跳转到线上复盘页面
        mAdapter?.setOnItemClickListener { _, _, position ->
            mAdapter?.getData(position)?.checked = true
            // Only the tapped row is redrawn, so its checked state shows before navigation.
            mAdapter?.notifyItemChanged(position)
            val packet = mAdapter?.getData(position)?.mailDetail
            // If the row has no mailDetail, it stays marked checked but no page opens.
            packet?.let {
                JumpRouterManager.getInstance().startGamingPage(
                    packet.gameId, packet.chess, 1, false,
                    packet.userColor, packet.nonKingBattle, packet.jieqiBattle, "history"
                )
            }

        }

        val str = SpannableStringBuilder("仅保留最近 两周 的消息")
        // Only the text "两周" is colored, and it is given an empty callback.
        str.setSpan("两周", Color.parseColor("#F54B4E")){}
        tvMsgDesc.text = str
    }

    override fun ActivityMsgListBinding.setListeners() {
        // The back icon goes through onBackPressed, so it also sets RESULT_OK.
        ivBack.setOnValidClickListener {
            onBackPressed()
        }

    }

    override fun getLogPageName(): String {
        return "消息列表页"
    }

    @Deprecated("Deprecated in Java")
    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        setResult(RESULT_OK)
        finish()
    }
}
