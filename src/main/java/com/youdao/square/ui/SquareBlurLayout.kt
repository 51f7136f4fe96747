/*
 * Blurs the window content behind this layout and shows it as the layout's background. A posted
 * Runnable reposts itself every 100 ms while mRunning holds. Each frame draws the root view, with
 * this layout hidden, into a quarter-size bitmap shifted to this layout's window position, then
 * box-blurs it in place. pauseBlur and detaching stop the loop by clearing the flag and removing
 * the pending callback.
 */
package com.youdao.square.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/**
 * Shows a blurred copy of what lies behind it (the window content under its bounds), refreshed
 * a few times a second while blurring runs: startBlur when the page shows, pauseBlur when it
 * goes to the background.
 */
class SquareBlurLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var mRunning = false
    private var mDrawing = false
    /**
     * Reposting only while mRunning holds keeps a single chain going, and startBlur's early return
     * keeps a second chain from starting.
     */
    private val mFrame = object : Runnable {
        override fun run() {
            if (!mRunning) return
            updateBlur()
            // 1000 / 10 gives 100 ms between frames.
            postDelayed(this, 1000L / FPS)
        }
    }

    fun startBlur() {
        if (mRunning) return
        mRunning = true
        post(mFrame)
    }

    fun pauseBlur() {
        mRunning = false
        removeCallbacks(mFrame)
    }

    override fun onDetachedFromWindow() {
        pauseBlur()
        super.onDetachedFromWindow()
    }

    private fun updateBlur() {
        val root = rootView ?: return
        // When this layout is the root there is nothing behind it. mDrawing blocks a nested update
        // while a capture is under way.
        if (width <= 0 || height <= 0 || root === this || mDrawing) return
        // For example, a 1080×600 layout gives a 270×150 bitmap. coerceAtLeast(1) stops a layout
        // under 4 px from asking for a zero-size bitmap.
        val w = (width / DOWNSCALE).coerceAtLeast(1)
        val h = (height / DOWNSCALE).coerceAtLeast(1)
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        val location = IntArray(2)
        getLocationInWindow(location)
        val canvas = Canvas(bitmap)
        canvas.scale(1f / DOWNSCALE, 1f / DOWNSCALE)
        // The translate comes after the scale, so it is in full-size units. That lands the
        // layout's window position at (0,0) before everything shrinks by 4.
        canvas.translate(-location[0].toFloat(), -location[1].toFloat())
        // this layout itself is hidden while the content behind it is drawn
        mDrawing = true
        val visibility = this.visibility
        // Hiding this layout keeps its own earlier blurred background out of the capture. The
        // saved visibility is restored right after drawing.
        this.visibility = View.INVISIBLE
        root.draw(canvas)
        this.visibility = visibility
        mDrawing = false
        boxBlur(bitmap, RADIUS)
        // Setting a new background each frame also invalidates this view.
        background = BitmapDrawable(resources, bitmap)
    }

    companion object {
        private const val FPS = 10
        private const val DOWNSCALE = 4
        private const val RADIUS = 4

        /**
         * Averages every pixel with its neighbours within radius, rows then columns.
         */
        internal fun boxBlur(bitmap: Bitmap, radius: Int) {
            val w = bitmap.width
            val h = bitmap.height
            val pixels = IntArray(w * h)
            bitmap.getPixels(pixels, 0, w, 0, 0, w, h)
            val out = IntArray(w * h)
            // The first pass blurs rows: each row has w pixels one apart, and rows start w apart.
            // The second pass blurs columns: h pixels w apart, with columns starting 1 apart,
            // reading out and writing back into pixels.
            blurPass(pixels, out, w, h, radius, 1, w)
            blurPass(out, pixels, h, w, radius, w, 1)
            bitmap.setPixels(pixels, 0, w, 0, 0, w, h)
        }

        private fun blurPass(src: IntArray, dst: IntArray, len: Int, lines: Int, r: Int, step: Int, lineStep: Int) {
            for (line in 0 until lines) {
                val base = line * lineStep
                for (i in 0 until len) {
                    var a = 0; var red = 0; var g = 0; var b = 0; var n = 0
                    // The window is clipped at the edges, so n counts only pixels that exist. For
                    // example, radius 4 at i = 0 averages indices 0 to 4, so n = 5.
                    for (k in (i - r).coerceAtLeast(0)..(i + r).coerceAtMost(len - 1)) {
                        val c = src[base + k * step]
                        // ushr keeps alpha's top byte unsigned, while the other channels are
                        // shifted and masked to 0–255.
                        a += c ushr 24; red += (c shr 16) and 0xff; g += (c shr 8) and 0xff; b += c and 0xff; n++
                    }
                    // Each channel average stays within 0–255, so the shifted bytes never overlap.
                    // Integer division rounds each average down.
                    dst[base + i * step] = ((a / n) shl 24) or ((red / n) shl 16) or ((g / n) shl 8) or (b / n)
                }
            }
        }
    }
}
