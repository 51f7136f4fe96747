package com.youdao.square.business.net

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.youdao.square.business.adapter.HomeRankListAdapter

/**
 * Error callback for the home rank load; the code and message it receives are ignored, and it
 * always applies the failure state.
 */
internal class BusinessHttpManagerInitHomeRankDataNotifyFailureClosure(
    private val showListener: (Boolean) -> Unit,
    private val rankUpdatedNotice: TextView,
    private val isPuzzleRank: Boolean,
    private val rankAdapter: HomeRankListAdapter?,
    private val tvLoading: TextView,
    private val tvRetry: TextView,
    private val rvHomeRankList: RecyclerView,
    private val tvNoUserInRank: TextView
) : (String, String) -> Unit {
    override operator fun invoke(code: String, message: String) {
        // Same order as the completion callback: listener first, then notice, then list views.
        showListener(false)
        rankUpdatedNotice.visibility = View.GONE
        // Passing false gives the same failure handling as an unsuccessful completion.
        BusinessHttpManager.setRankData(
            isPuzzleRank,
            false,
            rankAdapter,
            tvLoading,
            tvRetry,
            rvHomeRankList,
            tvNoUserInRank
        )
    }
}
