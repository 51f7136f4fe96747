package com.youdao.square.go.model

import com.youdao.square.base.adapter.paging.DifferData

data class Go1v1TeachingItemModel(
    val id: String,
    val startTime: Long,
    val endTime: Long,
    val status: String,
    val duration: Long,
    val title: String,
    val subTitle: String,
    /**
     * 学员名称（家长端）
     */
    val studentName: String,
    /**
     * 课节备注（家长端）
     */
    val remark: String,
    /**
     * 老师名称（学员端）
     */
    val teacherName: String,
) : DifferData {
    /**
     * Identity is the lesson id, so a changed field makes the differ treat the row as an update.
     */
    override fun areItemsTheSame(data: DifferData): Boolean {
        return data is Go1v1TeachingItemModel && data.id == id
    }

    override fun areContentsTheSame(data: DifferData): Boolean {
        return data == this
    }
}
