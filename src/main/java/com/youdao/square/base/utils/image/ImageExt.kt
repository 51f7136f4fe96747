/*
 * Builds one Glide request for an ImageView from many optional inputs. A single model is chosen,
 * RequestOptions are assembled step by step, and an optional thumbnail request is attached. A
 * listener then forwards the outcome to the caller's callbacks without taking over Glide's own
 * handling.
 */
package com.youdao.square.base.utils.image

import android.graphics.Bitmap
import android.net.Uri
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.Transformation
import java.io.File
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target

/**
 * Loads an image (url, else file, uri, bitmap or resource) into the view through Glide: optional round corners or
 * circle, placeholder and error image; onFailed gets the error and the model, onLoadSuccess the
 * drawable.
 */
fun ImageView.loadImage(
    url: String? = null,
    resId: Int? = null,
    cornerRadius: Int = 0,
    isCircle: Boolean = false,
    placeholder: Int? = null,
    errorImgRes: Int? = null,
    onFailed: ((e: GlideException?, isFirstResource: Boolean) -> Unit)? = null,
    onLoadSuccess: ((resource: Drawable, dataSource: DataSource, isFirstResource: Boolean) -> Unit)? = null,
    imgSize: Pair<Int, Int>? = null,
    thumbnail: String? = null,
    file: File? = null,
    transformation: Transformation<Bitmap>? = null,
    format: DecodeFormat? = null,
    uri: Uri? = null,
    bitmap: Bitmap? = null
) {
    // The first non-null source wins in this order, so with url and file both set the file is
    // ignored; with all of them null, the model is null.
    val model: Any? = url ?: file ?: uri ?: bitmap ?: resId
    var options = RequestOptions()
    // A circle takes precedence over cornerRadius; a radius of 0 or less adds no rounding.
    if (isCircle) {
        options = options.transform(CircleCrop())
    } else if (cornerRadius > 0) {
        options = options.transform(RoundedCorners(cornerRadius))
    }
    placeholder?.let { options = options.placeholder(it) }
    errorImgRes?.let { options = options.error(it) }
    // Fixes the decoded size to first (width) by second (height) instead of the view's size.
    imgSize?.let { options = options.override(it.first, it.second) }
    // The caller's transformation is applied after the circle or corner option.
    transformation?.let { options = options.transform(it) }
    format?.let { options = options.format(it) }
    // A null thumbnail leaves no thumbnail request.
    Glide.with(this).load(model).apply(options)
        .thumbnail(thumbnail?.let { Glide.with(this).load(it) }).listener(object : RequestListener<Drawable> {
        override fun onLoadFailed(e: GlideException?, m: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
            onFailed?.invoke(e, isFirstResource)
            // Returning false lets Glide go on to show the error image itself; the callback only
            // observes.
            return false
        }

        override fun onResourceReady(resource: Drawable, m: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
            onLoadSuccess?.invoke(resource, dataSource, isFirstResource)
            // Returning false lets Glide set the drawable on the view itself.
            return false
        }
    }).into(this)
}
