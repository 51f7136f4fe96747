/*
 * Builds paged loaders for the gomoku leaderboard, either nationwide or filtered by the user's
 * location, and publishes the user's own ranking through LiveData. Each loader requests one page
 * from the rank endpoint and returns that page's list when the HTTP call succeeds and err is 0. On
 * the first page it also takes selfRank, stamps it with the response's onRank, and stores it in
 * the national or regional LiveData. Any other response throws, so the pager receives a failure
 * instead of a page.
 */
package com.youdao.square.go.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.youdao.square.base.adapter.paging.SimplePager
import com.youdao.square.business.model.rank.TotalRankItemModel
import com.youdao.square.business.net.BusinessRepository
import com.youdao.square.go.constant.GoHttpConsts
import com.youdao.square.userinfo.UserInfo

class GomokuRankViewModel : ViewModel() {
    /**
     * Holds the user's own national rank, set only when a non-regional pager loads its first page.
     */
    val mNationalUserRankingData: LiveData<TotalRankItemModel> get() = _nationalUserRankingData
    private val _nationalUserRankingData = MutableLiveData<TotalRankItemModel>()

    val mRegionalUserRankingData: LiveData<TotalRankItemModel> get() = _regionalUserRankingData
    private val _regionalUserRankingData = MutableLiveData<TotalRankItemModel>()

    /**
     * Each call returns a new pager; isRegional both adds the user's location to the request and
     * chooses which LiveData receives selfRank.
     */
    fun getTotalRankPager(isRegional: Boolean = false): SimplePager<TotalRankItemModel> {
        return SimplePager(
            scope = viewModelScope,
            firstPageOfIndex = TOTAL_RANK_FIRST_PAGE_INDEX,
            minimumPageIndex = 1,
            pageSize = 10,
            loadData = {
                val response = BusinessRepository.apiService.totalRankList(
                    url = GoHttpConsts.GOMOKU_TOTAL_RANK_LIST_DATA,
                    pageIndex = it,
                    location = if (isRegional) UserInfo.getInstance().location else null
                )
                if (response.isSuccessful && response.body()?.err == 0) {
                    val totalRankListModel = response.body()?.data
                    // The user's own ranking is only published with the first page
                    if (it == TOTAL_RANK_FIRST_PAGE_INDEX) {
                        if (isRegional) {
                            // apply changes selfRank in place to carry the list-level onRank; if
                            // data or selfRank is absent, null is stored.
                            _regionalUserRankingData.value =
                                totalRankListModel?.selfRank?.apply { onRank = totalRankListModel.onRank }
                        } else {
                            _nationalUserRankingData.value =
                                totalRankListModel?.selfRank?.apply { onRank = totalRankListModel.onRank }
                        }
                    }
                    // A body without a list becomes an empty page, not an error.
                    totalRankListModel?.list ?: emptyList()
                } else throw Exception("code: ${response.code()}, msg: ${response.message()}")
            }
        )
    }

    companion object {
        private const val TOTAL_RANK_FIRST_PAGE_INDEX = 1
    }
}
