/*
 * Exposes weekly leaderboard data to the UI as read-only LiveData, filled as a side effect of two
 * paging loaders. Each loader builds a SimplePager in viewModelScope with a page size of 10. Its
 * block fetches one page from BusinessRepository.apiService, passing the pager's index as `start`,
 * and returns that page's rows. When the index equals FIRST_PAGE_INDEX it also publishes the
 * user's own entry. Every successful page republishes last week's top list and the rank cycle. A
 * failed response returns an empty page and leaves all LiveData untouched.
 */
package com.youdao.square.business.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.youdao.square.base.adapter.paging.SimplePager
import com.youdao.square.business.constant.BusinessHttpConsts
import com.youdao.square.business.model.rank.PuzzleWeekRankItemModel
import com.youdao.square.business.model.rank.PuzzleWeekRankListModel
import com.youdao.square.business.model.rank.WeekRankItemModel
import com.youdao.square.business.model.rank.WeekRankListModel
import com.youdao.square.business.net.BusinessRepository

/**
 * @description 周排行viewmodel
 */
class WeekRankViewModel : ViewModel() {

    companion object {

        /**
         * The pager's index is compared with this value to detect the first page, which is the
         * only page that refreshes the user's own rank entry.
         */
        const val FIRST_PAGE_INDEX = 1
    }

    // 用户排名信息 - 本周 全国
    private val _nationalUserWeekRankingData = MutableLiveData<WeekRankItemModel>()
    /**
     * Each public property returns its private MutableLiveData through a getter typed as LiveData,
     * so only this ViewModel can post values.
     */
    val mNationalUserWeekRankingData: LiveData<WeekRankItemModel>
        get() = _nationalUserWeekRankingData

    // 最近一周排行信息  - 全国
    private val _nationalLaskWeekTopThreeUsers = MutableLiveData<List<WeekRankItemModel>>()
    val mNationalLaskWeekTopThreeUsers: LiveData<List<WeekRankItemModel>>
        get() = _nationalLaskWeekTopThreeUsers

    // 用户排名信息 - 本周 区县
    private val _regionalUserWeekRankingData = MutableLiveData<WeekRankItemModel>()
    val mRegionalUserWeekRankingData: LiveData<WeekRankItemModel>
        get() = _regionalUserWeekRankingData

    // 用户所在区县总人数
    private val _regionalUserCount = MutableLiveData<Int>()
    /**
     * Set only by regional first-page loads, from the response's count; it becomes null when the
     * body or count is missing.
     */
    val mRegionalUserCount: LiveData<Int>
        get() = _regionalUserCount

    // 最近一周排行信息 - 区县
    private val _regionalLaskWeekTopThreeUsers = MutableLiveData<List<WeekRankItemModel>>()
    val mRegionalLaskWeekTopThreeUsers: LiveData<List<WeekRankItemModel>>
        get() = _regionalLaskWeekTopThreeUsers

    // 本周排行时间
    private val _currentRankCycle = MutableLiveData<String>()
    /**
     * Both the national and the regional loader write this field, so it holds the cycle from
     * whichever page arrived last.
     */
    val mCurrentRankCycle: LiveData<String>
        get() = _currentRankCycle

    // 用户排名信息 - 本周
    private val _puzzleUserWeekRankingData = MutableLiveData<PuzzleWeekRankItemModel>()
    val mPuzzleUserWeekRankingData: LiveData<PuzzleWeekRankItemModel>
        get() = _puzzleUserWeekRankingData

    // 最近一周排行信息
    private val _puzzleLaskWeekTopThreeUsers = MutableLiveData<List<PuzzleWeekRankItemModel>>()
    val mPuzzleLaskWeekTopThreeUsers: LiveData<List<PuzzleWeekRankItemModel>>
        get() = _puzzleLaskWeekTopThreeUsers

    // 本周排行时间
    private val _puzzleCurrentRankCycle = MutableLiveData<String>()
    val mPuzzleCurrentRankCycle: LiveData<String>
        get() = _puzzleCurrentRankCycle


    /**
     * 周排行榜页面分页请求
     */
    fun getWeekRankPager(
        isLastWeek: Boolean = false,
        isRegion: Boolean = false
    ) = SimplePager(scope = viewModelScope, pageSize = 10) {
            // Two flags pick one of four list types; for example, isLastWeek = true with isRegion
            // = false selects LAST_WEEK_NATIONAL_RANK_LIST_DATA.
            val contentType = if (isLastWeek) {
                // 上周数据
                if (isRegion) BusinessHttpConsts.LAST_WEEK_REGION_RANK_LIST_DATA else BusinessHttpConsts.LAST_WEEK_NATIONAL_RANK_LIST_DATA
            } else {
                // 本周数据
                if (isRegion) BusinessHttpConsts.THIS_WEEK_REGION_RANK_LIST_DATA else BusinessHttpConsts.THIS_WEEK_NATIONAL_RANK_LIST_DATA
            }
            BusinessRepository.apiService.weekRankList(contentType, start = it).run {
                if (isSuccessful) { // 请求成功
                    // Plain let, not ?.let, runs even when the body or data is null, so observers
                    // receive nulls or empty values and the page comes back empty.
                    body()?.data.let { data: WeekRankListModel? ->
                        if (it == FIRST_PAGE_INDEX) {
                            // 当前页面用户排名信息
                            if (isRegion) {
                                // apply copies the list-level rankCycle onto the user's entry
                                // object in place before publishing it.
                                _regionalUserWeekRankingData.value =
                                    data?.userRankInfo?.apply { rankCycle = data.rankCycle }
                                _regionalUserCount.value = data?.count
                            } else {
                                _nationalUserWeekRankingData.value =
                                    data?.userRankInfo?.apply { rankCycle = data.rankCycle }
                            }
                        }
                        //排行时间，和榜单一起显示，无异常情况不显示空白
                        // 最近一周排行信息
                        if (isRegion) {
                            // Each response carries this list, so every page load replaces it, not
                            // just the first.
                            _regionalLaskWeekTopThreeUsers.value = data?.lastWeekUserRankList ?: emptyList()
                        } else {
                            _nationalLaskWeekTopThreeUsers.value = data?.lastWeekUserRankList ?: emptyList()
                        }
                        // Falls back to an empty string instead of null when the response has no
                        // cycle.
                        _currentRankCycle.value = data?.rankCycle ?: ""
                        // The last expression of let becomes the page handed back to SimplePager.
                        data?.userRankList ?: emptyList()
                    }

                } else emptyList<WeekRankItemModel>()
            }
        }


    /**
     * 周排行榜页面分页请求
     */
    fun getPuzzleWeekRankPager(
        isLastWeek: Boolean = false,
    ) = SimplePager(scope = viewModelScope, pageSize = 10) {
            // One endpoint serves both weeks through the lastWeek flag; this leaderboard has no
            // regional variant.
            BusinessRepository.apiService.puzzleWeekRankList(lastWeek = isLastWeek, start = it).run {
                if (isSuccessful) { // 请求成功
                    body()?.data.let { data: PuzzleWeekRankListModel? ->
                        if (it == FIRST_PAGE_INDEX) {
                            // 当前页面用户排名信息
                            _puzzleUserWeekRankingData.value =
                                data?.selfRank?.apply {
                                    // Copies the list-level rankCycle and onRank onto selfRank, so
                                    // the published entry carries them.
                                    rankCycle = data.rankCycle
                                    onRank = data.onRank
                                }
                        }
                        // 最近一周排行信息
                        _puzzleLaskWeekTopThreeUsers.value = data?.lastWeekTopList ?: emptyList()
                        //排行时间，和榜单一起显示，无异常情况不显示空白
                        _puzzleCurrentRankCycle.value = data?.rankCycle ?: ""
                        // These rows form the page returned to the pager; a null data or list
                        // yields an empty page.
                        data?.list ?: emptyList()
                    }

                } else emptyList<PuzzleWeekRankItemModel>()
            }
        }
}
