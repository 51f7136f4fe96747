/*
 * Loads knowledge detail items through a custom PagingSource whose first page is chosen by the
 * server. The initial load sends -1, and the response's currentPage then anchors the previous and
 * next keys. That first load also records the seq of the item flagged latest in mLastOrder. Every
 * successful load overwrites mDesc, and keys move by one within the range 0 to totalPage-1.
 */
package com.youdao.square.go.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.youdao.square.base.adapter.paging.SimplePager
import com.youdao.square.go.constant.GoHttpConsts
import com.youdao.square.go.model.KnowledgeDetailItemModel
import com.youdao.square.go.net.GoRepository

class KnowledgeDetailViewModel : ViewModel() {
    private val _desc = MutableLiveData<String>()
    val mDesc: LiveData<String> = _desc

    /**
     * Starts at 0, and becomes null after the initial load if no item on the returned page is
     * flagged latest.
     */
    private val _lastOrder = MutableLiveData(0)
    val mLastOrder: LiveData<Int> = _lastOrder

    fun pager(
        knowledgeCategoryId: String,
        knowledgeId: String,
    ): SimplePager<KnowledgeDetailItemModel> {
        return SimplePager(
            scope = viewModelScope,
            prefetchDistance = 2,
            initialLoadSize = 1,
            pagingSource = {
                object : PagingSource<Int, KnowledgeDetailItemModel>() {
                    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, KnowledgeDetailItemModel> =
                        try {
                            // -1 marks the initial load; the server then reports the actual page index
                            val pageValue = params.key ?: -1
                            val response = GoRepository.apiService.knowledgeDetail(
                                GoHttpConsts.GO_KNOWLEDGE_DETAIL_LIST,
                                knowledgeCategoryId = knowledgeCategoryId,
                                knowledgeId = knowledgeId,
                                page = pageValue
                            )
                            // Only the HTTP status is checked here, and a failure becomes an Error
                            // holding a bare Exception.
                            if (response.isSuccessful) {
                                val data = response.body()?.data
                                val list = data?.list ?: emptyList()
                                // A missing totalPage counts as 0, which makes nextKey null.
                                val totalPage = data?.totalPage ?: 0
                                // This is rewritten on every page load, including later pages, and
                                // is set to an empty string when the response has no desc.
                                _desc.value = response.body()?.data?.desc ?: ""
                                // Example: the server returns currentPage 3 with totalPage 5,
                                // giving prevKey 2 and nextKey 4. Loading key 4 then gives prevKey
                                // 3 and nextKey null, because 4 is not less than 4.
                                val currentPage = if (pageValue == -1) run {
                                    _lastOrder.value = list.find { it.latest }?.seq
                                    response.body()?.data?.currentPage ?: 0
                                } else pageValue
                                LoadResult.Page(
                                    data = list,
                                    prevKey = if (currentPage <= 0) null else currentPage - 1,
                                    nextKey = if (currentPage < totalPage - 1) currentPage + 1 else null,
                                )
                            } else LoadResult.Error(Exception())
                        } catch (e: Exception) {
                            // Network or parsing exceptions become an Error result, so the paging
                            // library reports them rather than crashing.
                            LoadResult.Error(e)
                        }

                    /**
                     * Returning null makes a refresh start with a null key, which sends -1 again
                     * and lets the server pick the page.
                     */
                    override fun getRefreshKey(state: PagingState<Int, KnowledgeDetailItemModel>): Int? = null
                }
            }
        )
    }
}
