/*
 * Supplies inline images for Html.fromHtml. Each img source gets an empty placeholder drawable at
 * once, and Glide fills it in asynchronously. When a load finishes, the TextView's text is
 * reassigned to itself so the layout is measured again with the placeholder's new bounds. Every
 * loaded image is sized to 18 dp square.
 */
package com.youdao.ydtiku.util

import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.Html
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.youdao.keuirepos.util.DensityUtils

class HtmlImageGetter(val context: Context, val textView: TextView?) : Html.ImageGetter {

    override fun getDrawable(source: String?): Drawable? {
        val drawable = ImageDrawable()
        // Returns null for a destroyed or finishing Activity, which Glide.with rejects; any other
        // context starts a load.
        if ((context as? Activity)?.let {
                    it.isDestroyed || it.isFinishing
                } == true) {
            return null
        }
        Glide.with(context).load(source).into(object : SimpleTarget<Drawable>() {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                drawable.setDrawable(resource, true)
                textView?.invalidate()
                // Reassigning the text forces a relayout that reads the placeholder bounds, which
                // were still zero when the text was first measured.
                textView?.text = textView?.text
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                textView?.text = textView?.text
            }
        })
        return drawable
    }

    inner class ImageDrawable : BitmapDrawable() {
        private var mDrawable: Drawable? = null

        fun setDrawable(drawable: Drawable?, fitSize: Boolean) {
            mDrawable = drawable
            if (mDrawable == null) {
                setBounds(0, 0, 0, 0)
            } else {
                val width = DensityUtils.dpToPx(context, 18f)
                val height = DensityUtils.dpToPx(context, 18f)
                mDrawable!!.setBounds(0, 0, width, height)
                setBounds(0, 0, width, height)
            }
        }

        override fun draw(canvas: Canvas) {
            mDrawable?.let {
                // Skips a BitmapDrawable whose bitmap is null or recycled, because drawing a
                // recycled bitmap throws.
                if (!(it is BitmapDrawable && (it.bitmap == null || it.bitmap.isRecycled))) {
                    mDrawable?.draw(canvas)
                }
            }
        }
    }
}
