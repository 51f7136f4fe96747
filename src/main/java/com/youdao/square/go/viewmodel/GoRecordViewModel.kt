package com.youdao.square.go.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.youdao.square.base.adapter.paging.SimplePager
import com.youdao.square.go.model.GoRecordItemModel
import com.youdao.square.go.net.GoRepository

/**
 * 围棋战绩页：战绩记录与棋谱收藏（自己的或他人的）
 */
class GoRecordViewModel : ViewModel() {

    fun getLogPageName(isOther: Boolean): String = if (isOther) "围棋Ta的战绩" else "围棋我的战绩"

    fun getLogPageName(isOther: Boolean, isCollect: Boolean): String = when {
        isCollect && isOther -> "围棋Ta的棋谱收藏"
        isCollect -> "围棋我的棋谱收藏"
        else -> getLogPageName(isOther)
    }

    /**
     * The records of one kind ("DEFAULT" battles, "FAVORITE" collection) of the user, 20 a page
     * from page 1.
     */
    fun getRecordPager(type: String, userId: String): SimplePager<GoRecordItemModel> =
        SimplePager(
            scope = viewModelScope,
            firstPageOfIndex = 1,
            minimumPageIndex = 1,
            pageSize = 20,
            loadData = {
                val response = GoRepository.apiService.goRecord(page = it ?: 1, type = type, userId = userId)
                if (response.isSuccessful && response.body()?.err == 0) {
                    response.body()?.data?.list ?: emptyList()
                } else throw Exception("code: ${response.code()}, msg: ${response.message()}")
            }
        )
}
