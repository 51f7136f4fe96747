/*
 * Failure callback for loading rank data: whatever code and message it receives, it hides the
 * loading text, the rank list and the empty-rank text, and shows only the retry text.
 */
package com.youdao.square.business.net

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class RankDataFailureCallback(
    private var tvLoading: TextView,
    private var tvRetry: TextView,
    private val rvHomeRankList: RecyclerView,
    private val tvNoUserInRank: TextView
) : (String, String) -> Unit {
    override fun invoke(p1: String, p2: String) {
        tvLoading.visibility = View.GONE
        tvRetry.visibility = View.VISIBLE
        rvHomeRankList.visibility = View.GONE
        tvNoUserInRank.visibility = View.GONE
    }
}
