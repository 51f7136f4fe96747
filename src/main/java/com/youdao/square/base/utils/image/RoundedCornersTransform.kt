/*
 * Scales a bitmap so it fills the requested size, cuts off any overflow evenly on both sides, and
 * draws it through a shader into a pooled bitmap with rounded corners. Corners whose flag is false
 * are then repainted as plain squares. The cache key, equals and hashCode all come from radius and
 * the four flags, so they stay in agreement.
 */
package com.youdao.square.base.utils.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * Glide transformation: centre-crops the picture to the target size and rounds its corners with
 * radius (pixels); a corner whose flag is false stays square.
 */
class RoundedCornersTransform(
    context: Context,
    private val radius: Int,
    private val leftTop: Boolean = true,
    private val rightTop: Boolean = true,
    private val leftBottom: Boolean = true,
    private val rightBottom: Boolean = true
) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // The larger ratio makes the scaled source cover both output sides. For example, 200x100
        // into 100x100 gives max(0.5, 1.0) = 1.0, so only the width overflows.
        val scale = maxOf(outWidth.toFloat() / toTransform.width, outHeight.toFloat() / toTransform.height)
        val out = pool.get(outWidth, outHeight, Bitmap.Config.ARGB_8888)
        val shader = BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        val matrix = android.graphics.Matrix()
        matrix.setScale(scale, scale)
        // Centres the scaled image. In that example the x shift is (100 - 200) / 2 = -50, so the
        // middle 100 columns show.
        matrix.postTranslate((outWidth - toTransform.width * scale) / 2, (outHeight - toTransform.height * scale) / 2)
        shader.setLocalMatrix(matrix)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { this.shader = shader }
        val canvas = Canvas(out)
        val r = radius.toFloat()
        // All four corners are rounded here; the flag checks below only undo rounding.
        canvas.drawRoundRect(RectF(0f, 0f, outWidth.toFloat(), outHeight.toFloat()), r, r, paint)
        // corners that stay square are painted over with plain squares
        if (!leftTop) canvas.drawRect(0f, 0f, r, r, paint)
        // This uses the same shader paint, so the r by r square refills the cut-away corner with
        // the matching image pixels.
        if (!rightTop) canvas.drawRect(outWidth - r, 0f, outWidth.toFloat(), r, paint)
        if (!leftBottom) canvas.drawRect(0f, outHeight - r, r, outHeight.toFloat(), paint)
        if (!rightBottom) canvas.drawRect(outWidth - r, outHeight - r, outWidth.toFloat(), outHeight.toFloat(), paint)
        return out
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // Radius and every flag go into the key, so different settings get different disk cache
        // keys.
        messageDigest.update("RoundedCornersTransform$radius$leftTop$rightTop$leftBottom$rightBottom".toByteArray())
    }

    /**
     * Must match the cache key: equal only when radius and all four flags agree.
     */
    override fun equals(other: Any?): Boolean = other is RoundedCornersTransform && other.radius == radius &&
            other.leftTop == leftTop && other.rightTop == rightTop &&
            other.leftBottom == leftBottom && other.rightBottom == rightBottom

    override fun hashCode(): Int = "RoundedCornersTransform$radius$leftTop$rightTop$leftBottom$rightBottom".hashCode()
}
