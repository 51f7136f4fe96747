/*
 * Loads the class battle ranking for one competition page by page through SimplePager and exposes
 * the current user's own rank as LiveData. Each page request calls the rank-list API, and only the
 * first page's response updates the self-rank.
 */
package com.youdao.square.business.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.youdao.square.base.adapter.paging.SimplePager
import com.youdao.square.business.model.ClassBattleItemRankModel
import com.youdao.square.business.net.BusinessRepository

class ClassBattleViewModel : ViewModel() {
    companion object {
        //起始页
        const val FIRST_PAGE_OF_INDEX = 0
    }

    private val _classBattleSelfData = MutableLiveData<ClassBattleItemRankModel>()
    val mClassBattleSelfData: LiveData<ClassBattleItemRankModel> = _classBattleSelfData

    //班级战排行
    fun classBattlePager(competitionId: String) = SimplePager(viewModelScope, 0, 0, 10) { page ->
        val response = BusinessRepository.apiService.classBattleRankList(
            competitionId = competitionId,
            page = page
        )
        // The self-rank is read only when the requested page equals FIRST_PAGE_OF_INDEX (0), so
        // later pages add rows without resetting it. A failed request yields an empty page and
        // leaves the previous self-rank in place.
        if (response.isSuccessful) {
            if (page == FIRST_PAGE_OF_INDEX)
                _classBattleSelfData.value = response.body()?.data?.selfRank
            response.body()?.data?.dataList ?: emptyList()
        } else {
            emptyList()
        }
    }
}
