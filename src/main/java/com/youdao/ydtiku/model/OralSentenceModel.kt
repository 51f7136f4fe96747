/*
 * Groups a sentence, an optional tag and per-word results, all of them reassignable.
 */
package com.youdao.ydtiku.model

data class OralSentenceModel(
    var sentence: String,
    var tag: String?,
    var wordInfoList: List<OralWordInfoModel>
)
