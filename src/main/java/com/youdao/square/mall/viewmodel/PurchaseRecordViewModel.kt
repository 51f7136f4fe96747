/*
 * Exposes the purchase record list as a paged Flow from MallRepository, cached in viewModelScope
 * so that loaded pages outlive configuration changes.
 */
package com.youdao.square.mall.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.youdao.square.mall.model.PurchaseRecordItemModel
import com.youdao.square.mall.repository.MallRepository
import kotlinx.coroutines.flow.Flow

class PurchaseRecordViewModel : ViewModel() {

    var mCurrentRecordSize: MutableLiveData<Int> = MutableLiveData()

    /**
     * Each call builds a new cached flow, and the same mCurrentRecordSize LiveData is passed on
     * every call.
     */
    fun getPurchaseRecordData(): Flow<PagingData<PurchaseRecordItemModel>> = MallRepository.getPurchaseRecordPagingData(mCurrentRecordSize).cachedIn(viewModelScope)

}
