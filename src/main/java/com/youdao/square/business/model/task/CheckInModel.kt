/*
 * Groups one check-in cycle's title with its daily award items.
 */
package com.youdao.square.business.model.task

data class CheckInModel(
    val cycleSerial: Int,
    val title: String,
    val signAwards: List<CheckInItemModel>
)
