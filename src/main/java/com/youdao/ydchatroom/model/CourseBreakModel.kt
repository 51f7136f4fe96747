/*
 * Serializable holder of a break page URL and a status, both null until set.
 */
package com.youdao.ydchatroom.model

import java.io.Serializable

/**
 * 课间休息：页面地址与是否正在休息
 */
class CourseBreakModel : Serializable {
    var url: String? = null
    var status: Boolean? = null
}
