/*
 * Callback that receives a single nullable path when enhancement succeeds.
 */
package com.youdao.ydphotoupload

interface OnEnhanceListener {
    fun onSuccess(path: String?)
}
