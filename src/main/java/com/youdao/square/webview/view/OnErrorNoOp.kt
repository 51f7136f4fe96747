package com.youdao.square.webview.view

/**
 * 默认不进行任何操作
 */
internal object OnErrorNoOp : (String?) -> Unit {

    /**
     * 不执行任何操作
     */
    override fun invoke(action: String?) {}
}
