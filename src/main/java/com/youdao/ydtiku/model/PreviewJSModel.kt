package com.youdao.ydtiku.model

import cc.shinichi.library.model.ImageModel

/**
 * Images a page asks to preview, and the one clicked.
 */
data class PreviewJSModel(
    var imgList: ArrayList<ImageModel> = ArrayList(),
    var imgClickIndex: Int = 0
)
