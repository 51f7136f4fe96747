/*
 * Holds observable state: an empty title and subtitle, a cycle serial starting at 1, and a
 * CheckInItemModel that starts as null.
 */
package com.youdao.square.business.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.youdao.square.business.model.task.CheckInItemModel

class IncentiveViewModel : ViewModel() {

    val title = MutableLiveData("")
    val subTitle = MutableLiveData("")
    val cycleSerial = MutableLiveData(1)
    val checkInGoods = MutableLiveData<CheckInItemModel?>(null)
}
