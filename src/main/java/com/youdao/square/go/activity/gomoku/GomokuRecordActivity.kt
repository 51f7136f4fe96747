/*
 * Shows the player's Gomoku game records as a paged list with a status pager and an end-of-list
 * footer. initBinding builds the list, and the back button finishes the screen.
 */
package com.youdao.square.go.activity.gomoku

import android.app.Activity
import android.os.Bundle
import androidx.activity.viewModels
import com.youdao.square.base.activity.BaseActivity
import com.youdao.square.base.adapter.paging.StatusPager
import com.youdao.square.base.utils.setOnValidClickListener
import com.youdao.square.go.R
import com.youdao.square.go.adapter.GoRecordAdapter
import com.youdao.square.go.databinding.ActivityGomokuRecordBinding
import com.youdao.square.go.viewmodel.GomokuRecordViewModel
import com.youdao.square.ui.adapter.FooterAdapter

class GomokuRecordActivity : BaseActivity<ActivityGomokuRecordBinding>() {
    private val viewModel by viewModels<GomokuRecordViewModel>()
    private var mGomokuRecordAdapter: GoRecordAdapter? = null

    override fun ActivityGomokuRecordBinding.initBinding(savedInstanceState: Bundle?) { val binding = this
        initBattleRecordList()
    }

    override fun readIntent() {
    }

    override fun ActivityGomokuRecordBinding.setListeners() { val binding = this
        setOnValidClickListener(binding.ivBack) {
            finish()
        }
    }

    private fun initBattleRecordList() {
        // Created first because the status pager, the footer and the pager call below all read
        // this field.
        mGomokuRecordAdapter = GoRecordAdapter(true, "我的战绩", "暂无对局，快去下棋吧～", true)

        // Both this tag's callback and the footer's retry lambda call retry on the same adapter.
        // Either one reloads the list.
        mBinding.rvGoRecordList.setTag(R.id.status_pager_id, StatusPager.customStatusPager(
                mBinding.rvGoRecordList) { _, _ -> mGomokuRecordAdapter?.retry() })
        // The footer shows the given end-of-list text and is wrapped around the adapter before it
        // is installed.
        mBinding.rvGoRecordList.adapter = mGomokuRecordAdapter?.withFooter(
                FooterAdapter(mContext as Activity, mBinding.rvGoRecordList, "已经到底啦～", retry = { mGomokuRecordAdapter?.retry() }))
        // The pager is attached last, after the adapter and footer are set on the RecyclerView.
        mGomokuRecordAdapter?.setPager(viewModel.gomokuRecordPager)
    }
}
