package com.youdao.ydliveplayer.model

/**
 * 网页请求的确认弹窗: 标题, 内容, 两个按钮的文字
 */
class ConfirmDialogModel {
    var msg: String? = null
    var desc: String? = null
    var ok: String? = null
    var cancel: String? = null
}
