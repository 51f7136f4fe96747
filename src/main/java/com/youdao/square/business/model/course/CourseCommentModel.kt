/*
 * Bundles a nullable star score with two separate comment-item lists.
 */
package com.youdao.square.business.model.course

data class CourseCommentModel(
    val star: Double?,
    val topData: List<CourseCommentItemModel>,
    val pageData: List<CourseCommentItemModel>
)
