/*
 * Permission result callback that calls onSuccess no matter which permissions were granted.
 */
package com.youdao.square.go.activity

/**
 * 请求权限结果回调，不检查结果直接回调 onSuccess
 */
internal class TakePhotoCountActivityRequestPermissionResultClosure(
    private val onSuccess: () -> Unit
) : (List<String>, Boolean) -> Unit {

    override fun invoke(list: List<String>, result: Boolean) {
        onSuccess()
    }
}
