/*
 * Pages purchase records from the mall API for the Paging library, starting at page 1 and counting
 * fetched items in a shared counter until it reaches the server's total, then ending paging; when
 * nothing was fetched it writes zero to the LiveData.
 */
package com.youdao.square.mall.data

import androidx.lifecycle.MutableLiveData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.youdao.square.mall.constant.MallHttpConsts
import com.youdao.square.mall.model.PurchaseRecordItemModel
import com.youdao.square.mall.net.MallApiService

/**
 * 用mutablelivedata保存下当前有没有数据
 */
class PurchaseRecordDataSource(
        private val apiService: MallApiService,
        private val currentRecordSize: MutableLiveData<Int>
) : PagingSource<Int, PurchaseRecordItemModel>() {

    /**
     * Shared by every instance and reset only when page 1 loads.
     */
    companion object {
        @JvmStatic
        var alreadyGetSize: Int = 0
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, PurchaseRecordItemModel> {
        try {
            val page = params.key ?: 1
            if (page == 1) {
                alreadyGetSize = 0
            }
            // The two middle parameters keep their default values
            val response = apiService.purchaseRecord(MallHttpConsts.PURCHASE_RECORD_LIST, page = page)
            val list = arrayListOf<PurchaseRecordItemModel>()
            val model = response.body()
            // A missing body or data gives total 0 and an empty list, so this becomes the last
            // page.
            val total = model?.data?.total ?: 0
            val list1 = model?.data?.list ?: emptyList()
            alreadyGetSize += list1.size
            list.addAll(list1)
            val prevKey = if (page == 1) null else page - 1
            // With total 25 and pages of 10, page 3 brings the count to 25, so nextKey is null.
            return if (alreadyGetSize >= total)  {
                if (alreadyGetSize == 0) {
                    // Only zero is ever written here.
                    currentRecordSize.value = alreadyGetSize
                }
                LoadResult.Page(list, prevKey, null)
            }
            else {
                LoadResult.Page(list, prevKey, page + 1)
            }
        } catch (e: Exception) {
            // Any exception, including network failures, becomes an error result.
            return LoadResult.Error(e)
        }
    }

    /**
     * Returning null makes a refresh reload from page 1, which also resets the counter.
     */
    override fun getRefreshKey(state: PagingState<Int, PurchaseRecordItemModel>): Int? {
        return null
    }
}
