/*
 * Requests storage write permission for DownloadImgToLocalHandler and, once it is granted, calls
 * saveImg with the held message. Only the grant path is handled, so a denial leads to no call back
 * into the handler from here.
 */
package com.youdao.square.webview

import androidx.fragment.app.FragmentActivity
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.youdao.jssdk.jsbridge.entity.Message

// 申请存储权限，授权后保存图片
internal class DownloadImgPermissionAction(
    private val handler: DownloadImgToLocalHandler,
    private val msg: Message
) : (FragmentActivity) -> Unit {
    override fun invoke(activity: FragmentActivity) {
        XXPermissions.with(activity)
            .requestMessage("获取储存权限用于保存图片到本地相册")
            .permission(Permission.WRITE_EXTERNAL_STORAGE)
            .onGranted STORAGE@{ _, _ ->
                handler.saveImg(msg)
            }.request()
    }
}
