// Stand-in for KLuban (com.forjrking.lubankt, served only on JitPack): one compression job. The
// source (a Bitmap or a content/file Uri) is written as JPEG into the cache; a source whose size
// is at most ignoreBy KB is kept as it is. Runs off the main thread and reports on it.
package com.forjrking.lubankt

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import java.io.ByteArrayOutputStream
import java.io.File

class Builder internal constructor(private val context: Context, private val source: Parcelable) {

    private var ignoreSizeKb = 100
    private var quality = 80
    private val result = CompressResult()

    fun ignoreBy(sizeKb: Int): Builder = apply { ignoreSizeKb = sizeKb }

    fun quality(quality: Int): Builder = apply { this.quality = quality }

    fun compressObserver(block: CompressResult.() -> Unit): Builder = apply { result.block() }

    fun launch() {
        val main = Handler(Looper.getMainLooper())
        Thread {
            try {
                val file = compress()
                main.post { result.onSuccess(file) }
            } catch (e: Throwable) {
                main.post { result.onError(e, source) }
            }
        }.start()
    }

    private fun compress(): File {
        val original = when (source) {
            is Bitmap -> ByteArrayOutputStream().also { source.compress(Bitmap.CompressFormat.JPEG, 100, it) }.toByteArray()
            is Uri -> context.contentResolver.openInputStream(source)?.use { it.readBytes() }
                ?: throw IllegalArgumentException("cannot read $source")
            else -> throw IllegalArgumentException("unsupported source $source")
        }
        val bytes = if (original.size <= ignoreSizeKb * 1024) {
            original
        } else {
            val bitmap = source as? Bitmap ?: BitmapFactory.decodeByteArray(original, 0, original.size)
                ?: throw IllegalArgumentException("not an image: $source")
            ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.JPEG, quality, it) }.toByteArray()
        }
        val dir = File(context.cacheDir, "luban").apply { mkdirs() }
        return File(dir, "${System.currentTimeMillis()}_${bytes.size}.jpg").apply { writeBytes(bytes) }
    }
}

/** What a compression job reports: the compressed file, or the error with the source it failed on. */
class CompressResult {
    var onSuccess: (File) -> Unit = {}
    var onError: (Throwable, Parcelable?) -> Unit = { _, _ -> }
}
