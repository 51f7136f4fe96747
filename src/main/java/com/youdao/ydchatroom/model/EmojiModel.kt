/*
 * An emoji with its text id, an icon source and an in-memory bitmap. load fetches the icon through
 * Glide into bitmap, and isResReady reports whether that has finished. recycle frees the bitmap,
 * so the emoji reads as not ready again until the next load.
 */
package com.youdao.ydchatroom.model

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * 聊天室表情：id 为消息中的文字，icon 为图片地址（或本地文件）
 */
class EmojiModel {
    var id: String = ""
    var originId: String? = null
    var icon: String? = null

    /**
     * Marked transient, so serializers that honor the flag skip the bitmap.
     */
    @Transient
    var bitmap: Bitmap? = null

    /**
     * Loads the icon into bitmap; until then the emoji is not ready.
     */
    fun load(context: Context) {
        // The bitmap arrives later through Glide's callback. A failed load leaves bitmap
        // unchanged.
        Glide.with(context).asBitmap().load(icon).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                bitmap = resource
            }

            // Clearing the target keeps bitmap; only recycle drops it.
            override fun onLoadCleared(placeholder: Drawable?) {
            }
        })
    }

    fun isResReady(): Boolean {
        // False until the first load succeeds, and again after recycle.
        return bitmap != null
    }

    fun recycle() {
        // A recycled bitmap can't be drawn, so the reference is dropped right after.
        bitmap?.recycle()
        bitmap = null
    }
}
