/*
 * Provides three paged friend lists: followed accounts, fans and mutual follows. The follow and
 * fans pagers each call the friends-list API with a type string and store the whole response data
 * in mFriendListData. The mutual pager passes that same LiveData to
 * BusinessRepository.allFriendData, and reports the mutual counts for analytics at most once per
 * ViewModel.
 */
package com.youdao.square.business.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.youdao.square.base.adapter.paging.SimplePager
import com.youdao.square.base.ext.launch
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.business.model.friend.FriendItemModel
import com.youdao.square.business.model.friend.FriendListModel
import com.youdao.square.business.net.BusinessRepository

import kotlinx.coroutines.Dispatchers

class FriendListViewModel : ViewModel() {

    /**
     * Set inside the first logFriendsCount coroutine; after that, every call returns early, so
     * switching pages does not report the counts again.
     */
    private var mFriendsLoged = false //解决互关人数埋点上报重复数据

    val mFriendListData = MutableLiveData<FriendListModel>()
    //关注的ViewModel
    val followPager = SimplePager(viewModelScope, pageSize = 10) { page ->
        val response =
            BusinessRepository.apiService.friendsList(page = page, type = "follow")
        if (response.isSuccessful) {
            // Shared with fansPager, so this holds whichever of the two lists answered most
            // recently.
            mFriendListData.value = response.body()?.data
            response.body()?.data?.list ?: emptyList()
        } else {
            emptyList()
        }
    }

    //粉丝的ViewModel
    val fansPager = SimplePager(viewModelScope, pageSize = 10) { page ->
        val response = BusinessRepository.apiService.friendsList(page = page, type = "fans")
        if (response.isSuccessful) {
            mFriendListData.value = response.body()?.data
            response.body()?.data?.list ?: emptyList()
        } else {
            emptyList()
        }
    }

    //互关ViewModel
    val eachFollowPager = SimplePager(viewModelScope, pageSize = 10) { page ->
        if (page != 1) emptyList()
        else BusinessRepository.allFriendData(mFriendListData).also {
            // Only page 1 loads the mutual list, in a single request; every other page returns an
            // empty list.
            logFriendsCount(it)// 埋点切页不变化，需要做重复判断
        }
    }

    //互关页面 数据埋点
    private fun logFriendsCount(data: List<FriendItemModel>) {
        if (mFriendsLoged) return
        launch(Dispatchers.IO) {
            mFriendsLoged = true
            // For example, five mutual friends with two online and one in a game report
            // available_num 2, game_num 1 and cross_correlation_num 5.
            LogUtils.pageEnter(
                "互关列表页",
                *arrayOf(
                    "available_num" to data.filter { it.isOnline }.size.toString(),
                    "game_num" to data.filter { it.isGaming }.size.toString(),
                    "cross_correlation_num" to data.size.toString()
                )
            )
        }
    }

}
