package com.youdao.square.webview.view

/**
 * 默认不进行任何操作
 */
internal object OnLoadFinishNoOp : (String?) -> Unit {

    /**
     * 不执行任何操作
     */
    override fun invoke(url: String?) {}
}
