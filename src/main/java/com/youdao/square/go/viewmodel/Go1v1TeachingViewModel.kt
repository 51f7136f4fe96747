package com.youdao.square.go.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.youdao.square.base.adapter.paging.SimplePager
import com.youdao.square.business.model.HomeAdModel
import com.youdao.square.go.model.Go1v1TeachingItemModel
import com.youdao.square.go.net.GoRepository
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * 1对1指导棋：课程卡片列表、空列表时的广告、被点击的卡片 id
 */
class Go1v1TeachingViewModel : ViewModel() {

    /** The ad the empty list offers; null until it has loaded. */
    var ad: HomeAdModel? = null

    /** The id of the card tapped last; null once it has been handled. */
    val clickItemIdFlow = MutableStateFlow<String?>(null)

    /** The teaching cards, 10 a page from page 1. */
    val data: SimplePager<Go1v1TeachingItemModel> = SimplePager(
        scope = viewModelScope,
        pageSize = 10,
        loadData = {
            val response = GoRepository.apiService.go1v1TeachingList(page = it ?: 1)
            if (response.isSuccessful && response.body()?.err == 0) {
                response.body()?.data?.list ?: emptyList()
            } else throw Exception("code: ${response.code()}, msg: ${response.message()}")
        }
    )
}
