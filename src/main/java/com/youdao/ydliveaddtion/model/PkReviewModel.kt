/*
 * Data record with four required var fields; images must be a non-null list.
 */
package com.youdao.ydliveaddtion.model

data class PkReviewModel(
        var correctCount: Int,
        var finishCount: Int,
        var stat: Int,
        var images: List<String>)
