/*
 * Pages through the user's gomoku game records, twenty items per page starting at page 1, and
 * treats an unsuccessful response or a nonzero err as a thrown failure.
 */
package com.youdao.square.go.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.youdao.square.base.adapter.paging.SimplePager
import com.youdao.square.go.model.GoRecordItemModel
import com.youdao.square.go.net.GoRepository

class GomokuRecordViewModel : ViewModel() {
    /**
     * Lazy, so the ViewModel creates one pager on first access and reuses it afterwards.
     */
    val gomokuRecordPager by lazy { getPager() }

    /**
     * The loader force-unwraps the page index, so a null key would throw a NullPointerException.
     */
    private fun getPager(): SimplePager<GoRecordItemModel> =
        SimplePager(
            scope = viewModelScope,
            firstPageOfIndex = 1,
            minimumPageIndex = 1,
            pageSize = 20,
            prefetchDistance = 2,
            initialLoadSize = 1,
            loadData = {
                val response = GoRepository.apiService.gomokuRecord(page = it!!)
                if (response.isSuccessful && response.body()?.err == 0) {
                    val data = response.body()?.data
                    // A missing data or list yields an empty page.
                    data?.list ?: emptyList()
                } else throw Exception("code: ${response.code()}, msg: ${response.message()}")
            }
        )
}
