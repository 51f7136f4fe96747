package com.youdao.square.base.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.media.MediaScannerConnection
import android.os.Environment
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.request.FutureTarget
import java.io.File
import java.io.FileOutputStream

object PicUtils {

    /**
     * Lays the view out at width x height pixels and draws it into a bitmap of that size.
     */
    @JvmStatic
    fun getBitmapFromView(view: View, width: Int, height: Int): Bitmap {
        view.measure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
        )
        view.layout(0, 0, width, height)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }

    @JvmStatic
    fun resizeBitmap(src: Bitmap, width: Int, height: Int): Bitmap =
        Bitmap.createScaledBitmap(src, width, height, true)

    /**
     * Writes the bitmap as PNG into file (its folder is made); false when nothing was written.
     */
    @JvmStatic
    fun saveBitmap2Png(bitmap: Bitmap?, file: File): Boolean {
        bitmap ?: return false
        return write(bitmap, file, Bitmap.CompressFormat.PNG)
    }

    /**
     * Saves the bitmap as JPEG at path and lets the media scanner add it to the gallery.
     */
    @JvmStatic
    fun saveImageToStorage(context: Context?, bitmap: Bitmap?, path: String = defaultPath()): Boolean {
        bitmap ?: return false
        val file = File(path)
        if (!write(bitmap, file, Bitmap.CompressFormat.JPEG)) {
            return false
        }
        context?.let { MediaScannerConnection.scanFile(it, arrayOf(file.absolutePath), null, null) }
        return true
    }

    /**
     * Downloads the picture at url (blocking: call it off the main thread) and saves it like a
     * bitmap.
     */
    @JvmStatic
    fun saveImageToStorage(context: Context?, url: String?, path: String = defaultPath()): Boolean {
        if (context == null || url.isNullOrEmpty()) {
            return false
        }
        var target: FutureTarget<Bitmap>? = null
        val bitmap = try {
            target = Glide.with(context.applicationContext).asBitmap().load(url).submit()
            target.get()
        } catch (e: Exception) {
            null
        }
        return try {
            saveImageToStorage(context, bitmap, path)
        } finally {
            target?.let { Glide.with(context.applicationContext).clear(it) }
        }
    }

    private fun defaultPath(): String =
        "${Environment.getExternalStorageDirectory()}/Pictures/Square/YoudaoSquare_${System.currentTimeMillis()}.jpg"

    private fun write(bitmap: Bitmap, file: File, format: Bitmap.CompressFormat): Boolean {
        return try {
            file.parentFile?.mkdirs()
            FileOutputStream(file).use { bitmap.compress(format, 100, it) }
        } catch (e: Exception) {
            false
        }
    }
}
