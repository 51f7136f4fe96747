/*
 * Pages the friend message list for red-dot display, ten items per page. A request counts as
 * successful only when the HTTP status is 2xx and the body's err is 0.
 */
package com.youdao.square.business.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.youdao.square.base.adapter.paging.SimplePager
import com.youdao.square.business.model.friend.FriendMsgItemModel
import com.youdao.square.business.net.BusinessRepository

class FriendMsgViewModel : ViewModel() {
    //红点列表
    val pager = SimplePager(viewModelScope, pageSize = 10) { page ->
        val response = BusinessRepository.apiService.friendMsgList(page = page)
        if (response.isSuccessful && response.body()?.err == 0) {
            response.body()?.data?.list ?: emptyList()
        } else {
            // Throws instead of returning an empty page, so SimplePager receives an error that
            // carries the HTTP code and message.
            throw Exception("code: ${response.code()}, msg: ${response.message()}")
        }
    }
}
