/*
 * Holds optional lists of course categories and course IDs, both nullable.
 */
package com.youdao.ydliveaddtion.model

data class AvailableDetail(
    val course_category: List<String>?,
    val course_id: List<String>?
)
