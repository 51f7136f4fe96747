/*
 * Opens the system image picker through the activity's launcher and passes the chosen image Uri to
 * dealPhoto. A missing Uri or a cancelled pick shows a toast instead.
 */
package com.youdao.square.go.activity

import android.app.Activity
import android.content.Intent
import com.youdao.square.ui.Toaster

/**
 * 从相册选取图片进行数子
 */
internal class TakePhotoCountActivitySetListenersPickImageClosure(
    private val activity: TakePhotoCountActivity
) : () -> Unit {

    override fun invoke() {
        val launcher = activity.launcher
        val intent = Intent(Intent.ACTION_PICK)
        intent.type = "image/*"
        // Any result code other than RESULT_OK is treated as a cancel.
        launcher.launch(intent) { resultCode, data ->
            if (resultCode == Activity.RESULT_OK) {
                data?.data?.let { activity.dealPhoto(it) }
                    ?: Toaster.show("获取相册图片失败")
            } else {
                Toaster.show("取消选取照片")
            }
        }
    }
}
