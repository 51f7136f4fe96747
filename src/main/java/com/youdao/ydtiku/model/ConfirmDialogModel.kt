package com.youdao.ydtiku.model

/**
 * A page's dialog request: title (msg), text (desc) and the button labels.
 */
data class ConfirmDialogModel(
    var msg: String? = null,
    var desc: String? = null,
    var ok: String? = null,
    var cancel: String? = null
)
