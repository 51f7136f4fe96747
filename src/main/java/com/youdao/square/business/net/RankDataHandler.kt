/*
 * Turns a rank-list JSON response into screen state. It reads the list from one of two keys, hides
 * the retry and loading views, and shows either the list or the empty-rank view. It then hands the
 * items to the adapter. Being a String-to-Unit function, it can be passed wherever a success
 * callback is expected.
 */
package com.youdao.square.business.net

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.youdao.square.business.adapter.HomeRankListAdapter
import com.youdao.square.business.model.rank.BaseRankItemModel
import com.youdao.yjson.YJson
import org.json.JSONObject

internal class RankDataHandler(
    private val isPuzzleRank: Boolean,
    private val tvRetry: TextView,
    private val tvLoading: TextView,
    private val rvHomeRankList: RecyclerView,
    private val tvNoUserInRank: TextView,
    private val rankAdapter: HomeRankListAdapter?
) : Function1<String, Unit> {

    override fun invoke(response: String) {
        val result = JSONObject(response)
        // The key is "list" for puzzle ranks and "userRankList" otherwise. When YJson returns
        // null, an empty list is used, so the empty-rank view is shown rather than the call
        // failing.
        val rankModels = YJson.getList(result.optString(if (isPuzzleRank) "list" else "userRankList"), Array<BaseRankItemModel>::class.java) ?: emptyList()
        tvRetry.visibility = View.GONE
        tvLoading.visibility = View.GONE
        rvHomeRankList.visibility = if (rankModels.isNotEmpty()) View.VISIBLE else View.GONE
        tvNoUserInRank.visibility = if (rankModels.isEmpty()) View.VISIBLE else View.GONE
        rankAdapter?.setData(rankModels)
    }
}
