/*
 * Groups course, order and lesson details with a context and source type.
 */
package com.youdao.router

import android.content.Context

data class QiyuClientModel(
    val courseTitle: String?,
    val desc: String?,
    val pictureUrlString: String?,
    val orderId: String?,
    val idType: String,
    val courseIds: List<String>?,
    val courseId: String?,
    val lessonUrl: String,
    val groupId: Long,
    val context: Context?,
    val fromType: Int
){
    /**
     * These are body properties, so equals, hashCode, copy and toString ignore them.
     */
    var tagName :String? = null
    var noteStr :String? = null
}
