/*
 * Connects a SquareWebview's page events to the app. JavaScript alerts become dialog actions
 * passed to the view, and a received title fills the view's title holder while it is blank.
 * File-chooser requests ask for media permissions first and then open the hosting activity's
 * document picker. The view is held softly, so each callback reads it again and does nothing once
 * it is gone. A file request's callback waits in uploadMessage until a result, refusal or failure
 * answers it and clears it.
 */
package com.youdao.square.webview

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.webkit.JsResult
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.hjq.permissions.XXPermissions
import com.youdao.commoninfo.Env
import com.youdao.square.ui.Toaster
import com.youdao.square.webview.activity.FullscreenWebviewActivity
import com.youdao.square.webview.activity.ToolbarWebviewActivity
import com.youdao.square.webview.view.SquareWebview
import com.youdao.tools.Logcat
import java.lang.ref.SoftReference

class SquareWebChromeClient(webview: SquareWebview) : WebChromeClient() {

    private val mWebview: SoftReference<SquareWebview> = SoftReference(webview)

    private var uploadMessage: ValueCallback<Array<Uri>>? = null

    override fun onJsAlert(view: WebView?, url: String?, message: String?, result: JsResult?): Boolean {
        mWebview.get()?.apply {
            message?.let {
                val action = JsAlertDialogAction(it, result)
                checkActivityInvalid(action)
            }
        }

        // Returning true tells WebView the alert is handled here, so it shows no default dialog
        // and leaves the result to the dialog action.
        return true
    }

    override fun getDefaultVideoPoster(): Bitmap? {
        return if (super.getDefaultVideoPoster() == null) {
            // Falls back to the app's launcher icon when WebView supplies no poster.
            BitmapFactory.decodeResource(Env.context().resources, R.drawable.ic_launcher)
        } else {
            super.getDefaultVideoPoster()
        }
    }

    override fun onReceivedTitle(view: WebView?, title: String?) {
        super.onReceivedTitle(view, title)
        Logcat.d("SquareWebview", "onReceivedTitle: $title")
        // A title that only contains the page URL is not a real title
        val url = view?.url
        if (url != null && title != null && title.contains(url)) {
            return
        }
        mWebview.get()?.mTitle?.let {
            val titleValue = it.value
            // Only a blank title is filled, so later titles never replace the first real one.
            if (titleValue.isNullOrBlank()) {
                it.value = title ?: ""
            }
        }
    }

    override fun onPermissionRequest(request: PermissionRequest?) {
        Toaster.show("onPermissionRequest")
        super.onPermissionRequest(request)
    }

    override fun onShowFileChooser(
        webView: WebView,
        filePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: FileChooserParams?
    ): Boolean {
        // Stored before the checks so the early exit below can answer the same callback.
        uploadMessage = filePathCallback
        val activity = mWebview.get()?.activity
        if (activity == null || activity.isFinishing || activity.isDestroyed) {
            uploadMessage?.onReceiveValue(null)
            uploadMessage = null
            // Having returned true, WebView expects the callback to be invoked, so the request is
            // ended with null.
            return true
        }
        activity.let {
            XXPermissions.with(it).permission("android.permission.READ_MEDIA_IMAGES")
                .permission("android.permission.READ_MEDIA_AUDIO").permission("android.permission.READ_MEDIA_VIDEO")
                .requestMessage("请允许访问您的媒体文件，否则无法上传文件")
                .onGranted { _, allGranted ->
                    if (allGranted && !onShowFileChooser(fileChooserParams)) {
                        uploadMessage?.onReceiveValue(null)
                        uploadMessage = null
                    }
                }.onDenied { _, _ ->
                    Toaster.show("请允许访问您的媒体文件，否则无法上传文件")
                    uploadMessage?.onReceiveValue(null)
                    uploadMessage = null
                }
                .request()
            return true
        }
    }

    private fun onShowFileChooser(fileChooserParams: FileChooserParams?): Boolean {
        // Null params fall back to accepting any MIME type.
        val type = fileChooserParams?.acceptTypes ?: arrayOf("*/*")
        val activity = mWebview.get()?.activity
        if (activity is FullscreenWebviewActivity) {
            activity.mOpenDocumentLauncher.launch(type) {
                // A picked Uri becomes a one-element array, and a cancelled pick becomes an empty
                // array.
                uploadMessage?.onReceiveValue(it?.let { arrayOf(it) } ?: emptyArray())
                uploadMessage = null
            }
        } else if (activity is ToolbarWebviewActivity) {
            activity.mOpenDocumentLauncher.launch(type) {
                uploadMessage?.onReceiveValue(it?.let { arrayOf(it) } ?: emptyArray())
                uploadMessage = null
            }
        } else {
            // Other activity types have no launcher, and false lets the caller end the request.
            return false
        }
        return true
    }
}
