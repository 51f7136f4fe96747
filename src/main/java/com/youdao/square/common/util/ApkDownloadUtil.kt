/*
 * Queues an APK download through the system DownloadManager and can open a downloaded APK with the
 * package installer. One shared instance lives in the companion object beside a weak reference to
 * the last constructor context, and getInstance rebuilds both once that context is collected.
 * Methods return silently when the reference is empty.
 */
package com.youdao.square.common.util

import android.app.Activity
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment

import com.youdao.square.common.R

import java.io.File
import java.lang.ref.WeakReference

class ApkDownloadUtil private constructor(context: Context) {

    /**
     * Taken from the application context, so it does not keep the passed context alive.
     */
    private val mDownloadManager: DownloadManager

    fun startDownloadFile(uriString: String) {
        if (mReference!!.get() == null) {
            return
        }
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).mkdir()
        // Trimming drops leading and trailing characters up to the space, control characters
        // included.
        val uri = Uri.parse(uriString.trim { it <= ' ' })
        // Wi-Fi only, never roaming, with a notification kept after completion; it always writes
        // the same file name into public Downloads.
        val request = DownloadManager.Request(uri).setAllowedOverRoaming(false)
            .setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI)
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED).setTitle(
                mReference!!.get()!!.getString(R.string.upgrade_notification_title)
            ).setDescription(
                mReference!!.get()!!.getString(R.string.upgrade_notification_msg)
            )
            .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "youdao_square_offical.apk")
        mDownloadManager.enqueue(request)
    }

    private fun installApk(filePath: String?) {
        if (filePath == null || mReference!!.get() == null) {
            return
        }
        val file = File(filePath)
        if (filePath.endsWith(".apk") && file.exists()) {
            val intent = Intent()
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.action = Intent.ACTION_VIEW
            intent.setDataAndType(Uri.fromFile(File(filePath)), "application/vnd.android.package-archive")
            // Only an Activity context launches the intent; any other context does nothing.
            if (mReference!!.get() is Activity) {
                mReference!!.get()?.startActivity(intent)
            }
        }
    }

    companion object {

        private var mReference: WeakReference<Context>? = null
        private var apkDownloadUtil: ApkDownloadUtil? = null

        // Recreate the instance when the previously held context has been collected
        fun getInstance(context: Context): ApkDownloadUtil {
            if (apkDownloadUtil == null || mReference == null || mReference!!.get() == null) {
                apkDownloadUtil = ApkDownloadUtil(context)
            }
            return apkDownloadUtil!!
        }

    }

    init {
        // Each construction replaces the shared reference.
        mReference = WeakReference(context)
        mDownloadManager = context.applicationContext.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
    }
}
