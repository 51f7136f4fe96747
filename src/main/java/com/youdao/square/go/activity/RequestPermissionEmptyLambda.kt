/*
 * No-op action used where a callback is required.
 */
package com.youdao.square.go.activity

/**
 * 空回调
 */
internal object TakePhotoCountActivityRequestPermissionClosure : () -> Unit {

    override fun invoke() {}
}
