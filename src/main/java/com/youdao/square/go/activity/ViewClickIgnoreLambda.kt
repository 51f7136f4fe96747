/*
 * Click handler that ignores the clicked view.
 */
package com.youdao.square.go.activity

import android.view.View

/**
 * 空点击回调
 */
internal object TakePhotoCountActivitySetListenersIgnoreClickClosure : (View?) -> Unit {

    override fun invoke(view: View?) {}
}
