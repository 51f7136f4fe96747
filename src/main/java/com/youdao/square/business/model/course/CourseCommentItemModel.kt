/*
 * Holds one course comment for a paged list and supplies the diff checks required by DifferData.
 */
package com.youdao.square.business.model.course

import com.youdao.square.base.adapter.paging.DifferData

data class CourseCommentItemModel(
    val id: Long,
    val priority: Int,
    val imageUrl: String,
    val time: String,
    val star: Int,
    val userName: String,
    val content: String,
    val tags: List<String>,
    val commentImages: List<String>?,
    val commentType: Int,
    var hasTitle: Boolean = false,
    var isSelf: Boolean = false
) : DifferData {
    override fun areItemsTheSame(data: DifferData): Boolean {
        return super.areItemsTheSame(data)
    }

    override fun getChangePayload(data: DifferData): Any? {
        return super.getChangePayload(data)
    }

    /**
     * Only id is compared, so edits to other fields count as unchanged; a non-comment argument
     * gives null and therefore false.
     */
    override fun areContentsTheSame(data: DifferData): Boolean {
        return this.id == (data as? CourseCommentItemModel)?.id
    }
}
