/*
 * Groups comment tag strings into five lists, one per star field.
 */
package com.youdao.square.business.model.course

data class CommentTags(
    val star1: List<String>,
    val star2: List<String>,
    val star3: List<String>,
    val star4: List<String>,
    val star5: List<String>
)
