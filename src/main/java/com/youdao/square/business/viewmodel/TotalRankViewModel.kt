/*
 * Builds two kinds of paged leaderboards: one from the Go ranking endpoint and one from a general
 * ranking endpoint whose URL depends on the current game. Each pager is a SimplePager bound to
 * viewModelScope whose loader fetches one page through BusinessRepository's API service and
 * returns that page's list. A failed response gives an empty list. Loading the first page also
 * publishes the user's own entry, and on regional lists the total count, into private
 * MutableLiveData exposed as read-only LiveData. The two pagers count pages from different first
 * indices, so each first-page check compares against its own constant.
 */
package com.youdao.square.business.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.youdao.square.base.adapter.paging.SimplePager
import com.youdao.square.base.utils.SquareUtils
import com.youdao.square.business.constant.BusinessHttpConsts
import com.youdao.square.business.model.rank.GoTotalRankItemModel
import com.youdao.square.business.model.rank.TotalRankItemModel
import com.youdao.square.business.net.BusinessRepository
import com.youdao.square.userinfo.UserInfo

class TotalRankViewModel : ViewModel() {

    /**
     * Written only when a national Go pager loads its first page, and set to null when the body or
     * its data is missing.
     */
    private val _nationalGoUserRankingData = MutableLiveData<GoTotalRankItemModel?>()
    val mNationalGoUserRankingData: LiveData<GoTotalRankItemModel?> = _nationalGoUserRankingData

    private val _regionalGoUserRankingData = MutableLiveData<GoTotalRankItemModel?>()
    val mRegionalGoUserRankingData: LiveData<GoTotalRankItemModel?> = _regionalGoUserRankingData

    /**
     * Filled from totalCount only on a regional Go first page; national Go loads never write it.
     */
    private val _regionalGoUserCount = MutableLiveData<Int?>()
    val mRegionalGoUserCount: LiveData<Int?> = _regionalGoUserCount

    private val _nationalUserRankingData = MutableLiveData<TotalRankItemModel?>()
    val mNationalUserRankingData: LiveData<TotalRankItemModel?> = _nationalUserRankingData

    private val _regionalUserRankingData = MutableLiveData<TotalRankItemModel?>()
    val mRegionalUserRankingData: LiveData<TotalRankItemModel?> = _regionalUserRankingData

    private val _regionalUserCount = MutableLiveData<Int?>()
    val mRegionalUserCount: LiveData<Int?> = _regionalUserCount

    /**
     * isRegional decides whether the user's location is sent and which LiveData receives the
     * first-page self entry.
     */
    fun getGoTotalRankPager(isRegional: Boolean = false): SimplePager<GoTotalRankItemModel> {
        return SimplePager(
            viewModelScope,
            TOTAL_RANK_GO_FIRST_PAGE_INDEX,
            TOTAL_RANK_GO_FIRST_PAGE_INDEX,
            10
        ) { currentPageIndex ->
            val goTotalRankResponse = BusinessRepository.apiService.goTotalRankList(
                pageIndex = currentPageIndex,
                location = if (isRegional) UserInfo.getInstance().location else null
            )
            // A failed page leaves every LiveData untouched, so a self entry from an earlier load
            // stays visible.
            if (!goTotalRankResponse.isSuccessful) {
                emptyList()
            } else {
                val responseBody = goTotalRankResponse.body()
                val goTotalRankListModel = responseBody?.data
                // The first page also carries the user's own place
                if (currentPageIndex == TOTAL_RANK_GO_FIRST_PAGE_INDEX) {
                    if (isRegional) {
                        _regionalGoUserRankingData.value = goTotalRankListModel?.selfPlace
                        _regionalGoUserCount.value = goTotalRankListModel?.totalCount
                    } else {
                        _nationalGoUserRankingData.value = goTotalRankListModel?.selfPlace
                    }
                }
                // A missing body, data or list gives an empty page rather than an error.
                goTotalRankListModel?.leaderboardList ?: emptyList()
            }
        }
    }

    fun getTotalRankPager(isRegional: Boolean = false): SimplePager<TotalRankItemModel> {
        return SimplePager(
            viewModelScope,
            TOTAL_RANK_FIRST_PAGE_INDEX,
            TOTAL_RANK_FIRST_PAGE_INDEX,
            10
        ) { currentPageIndex ->
            val curChess = SquareUtils.getCurChess()
            // The game checks come before isRegional. For "wq" or "chess" the URL is the same
            // regional or not. For any other game, isRegional picks the regional or national
            // xiangqi list.
            val url = when {
                curChess == "wq" -> {
                    BusinessHttpConsts.GO_TOTAL_RANK_LIST_DATA
                }

                curChess == "chess" -> {
                    BusinessHttpConsts.CHESS_TOTAL_RANK_LIST_DATA
                }

                isRegional -> {
                    BusinessHttpConsts.XIANGQI_REGIONAL_TOTAL_RANK_LIST
                }

                else -> {
                    BusinessHttpConsts.XIANGQI_NATIONAL_TOTAL_RANK_LIST
                }
            }
            // Location is sent only when isRegional and SquareUtils.isChess() are both true. For
            // example, a national request, or a regional one where isChess() is false, sends null.
            val totalRankListResponse = BusinessRepository.apiService.totalRankList(
                url = url,
                pageIndex = currentPageIndex,
                location = if (isRegional && SquareUtils.isChess()) UserInfo.getInstance().location else null
            )
            if (!totalRankListResponse.isSuccessful) {
                emptyList()
            } else {
                val responseBody = totalRankListResponse.body()
                val totalRankListModel = responseBody?.data
                // The first page also carries the user's own rank
                if (currentPageIndex == TOTAL_RANK_FIRST_PAGE_INDEX) {
                    if (isRegional) {
                        // The list-level onRank is copied onto the self entry before publishing,
                        // so observers read it from that one object. A null selfRank publishes
                        // null.
                        _regionalUserRankingData.value = totalRankListModel?.selfRank?.apply {
                            onRank = totalRankListModel.onRank
                        }
                        _regionalUserCount.value = totalRankListModel?.total
                    } else {
                        _nationalUserRankingData.value = totalRankListModel?.selfRank?.apply {
                            onRank = totalRankListModel.onRank
                        }
                    }
                }
                totalRankListModel?.list ?: emptyList()
            }
        }
    }

    companion object {
        /**
         * General ranking pages start at 1 and Go pages at 0, so Go page 1 is already its second
         * page.
         */
        private const val TOTAL_RANK_FIRST_PAGE_INDEX = 1
        private const val TOTAL_RANK_GO_FIRST_PAGE_INDEX = 0
    }
}
