/*
 * Mutable report record in which every property may be null except regular, which is a plain
 * Boolean.
 */
package com.youdao.ydtiku.model

data class ReportResult(
    var learningDays: Int?,
    var numOfDiamondsAble: Int?,
    var poster: List<Poster>?,
    var useravatar: String?,
    var username: String?,
    var referralId : Int?,
    var regular: Boolean,
    var needConfirm: Boolean?
)
