/*
 * Plain data holder with every field mutable, and recordList stays null until it is set.
 */
package com.youdao.ydchatroom.model

/**
 * 回放讨论区记录的一页：记录与本页的时间区间
 */
class RealtimeRecordMessageModel {
    var recordList: ArrayList<RecordMessageItem>? = null
    var liveStart: Long = 0
    var intervalEnd: Long = 0
}
