// Stand-in for KLuban (com.forjrking.lubankt, served only on JitPack): image compression to a
// JPEG file in the app's cache.
package com.forjrking.lubankt

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri

class Luban private constructor(private val context: Context) {

    fun load(bitmap: Bitmap): Builder = Builder(context, bitmap)

    fun load(uri: Uri): Builder = Builder(context, uri)

    companion object {
        @JvmStatic
        fun with(context: Context): Luban = Luban(context.applicationContext ?: context)
    }
}
