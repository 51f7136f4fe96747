/*
 * All-nullable H5 course entry; prices are kept as strings, not numbers.
 */
package com.youdao.ydchatroom.model.chatroom

data class H5CourseModel(
    var h5Url: String?,
    var minPrice: String?,
    var originalPrice: String?,
    var title: String?,
    var h5Id: String?,
    var teacherName: String?)
