/*
 * Builds a Paging 3 flow of purchase records from one shared MallApiService. Each new PagingSource
 * gets that service and the caller's MutableLiveData<Int>, which is passed on unchanged.
 */
package com.youdao.square.mall.repository

import androidx.lifecycle.MutableLiveData
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.mall.data.PurchaseRecordDataSource
import com.youdao.square.mall.model.PurchaseRecordItemModel
import com.youdao.square.mall.net.MallApiService
import kotlinx.coroutines.flow.Flow

object MallRepository {

    private val apiService = RetrofitManager.getInstance().getService(MallApiService::class.java)


    /**
     * 购买记录分页数据
     */

    fun getPurchaseRecordPagingData(liveData: MutableLiveData<Int>): Flow<PagingData<PurchaseRecordItemModel>> {
        // With these settings, Paging asks the first load for 20 items and each later load for 10,
        // so a fresh list gets two pages' worth up front.
        return Pager(
            PagingConfig(
                pageSize = 10,
                initialLoadSize = 20
            ),
            pagingSourceFactory = { PurchaseRecordDataSource(apiService, liveData) }
        ).flow
    }
}
