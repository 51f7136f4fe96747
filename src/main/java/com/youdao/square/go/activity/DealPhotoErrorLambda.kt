/*
 * When photo processing fails, prints the stack trace and shows the activity's error dialog; the
 * Parcelable argument is ignored.
 */
package com.youdao.square.go.activity

import android.os.Parcelable

/**
 * 图片处理失败时显示错误弹窗
 */
internal class TakePhotoCountActivityDealPhotoErrorClosure(
    private val activity: TakePhotoCountActivity
) : (Throwable, Parcelable?) -> Unit {

    override fun invoke(throwable: Throwable, parcelable: Parcelable?) {
        throwable.printStackTrace()
        activity.showErrorDialog()
    }
}
