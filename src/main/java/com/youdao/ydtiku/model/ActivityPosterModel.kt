/*
 * Mutable holder with nullable id, title, img, url and imgPreview fields.
 */
package com.youdao.ydtiku.model

data class ActivityPosterModel(
    var id: Int?, var title: String?,
    var img: String?, var url: String?,
    var imgPreview: String?
)
