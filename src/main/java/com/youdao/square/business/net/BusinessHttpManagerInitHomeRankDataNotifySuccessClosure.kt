package com.youdao.square.business.net

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.youdao.square.business.adapter.HomeRankListAdapter

/**
 * Completion callback for the home rank load, given the success flag; it forwards to showListener,
 * then hides the update notice on failure before setRankData refreshes the list views.
 */
internal class BusinessHttpManagerInitHomeRankDataNotifySuccessClosure(
    private val showListener: (Boolean) -> Unit,
    private val rankUpdatedNotice: TextView,
    private val isPuzzleRank: Boolean,
    private val rankAdapter: HomeRankListAdapter?,
    private val tvLoading: TextView,
    private val tvRetry: TextView,
    private val rvHomeRankList: RecyclerView,
    private val tvNoUserInRank: TextView
) : (Boolean) -> Unit {
    override operator fun invoke(success: Boolean) {
        // showListener hears the result before any view changes.
        showListener(success)
        // The notice stays visible only if it already was and the load succeeded
        rankUpdatedNotice.visibility =
            if (rankUpdatedNotice.visibility == View.VISIBLE && success) View.VISIBLE else View.GONE
        BusinessHttpManager.setRankData(
            isPuzzleRank,
            success,
            rankAdapter,
            tvLoading,
            tvRetry,
            rvHomeRankList,
            tvNoUserInRank
        )
    }
}
