package com.youdao.takephotoupload.activity

import android.graphics.Bitmap
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.youdao.photo.base.imageenhance.EnhanceListener
import com.youdao.photo.base.imageenhance.ImageEnhance

// Glide target that hands the loaded bitmap to the activity, enhancing it first unless already done
class CameraBaseActivityEnhanceBitmapClosure(
    private val hasEnhanced: Boolean,
    private val activity: CameraBaseActivity
) : SimpleTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        // Already enhanced bitmaps go straight to the activity; otherwise enhancement runs
        // asynchronously and its result, or the original bitmap on failure, is passed on.
        if (hasEnhanced) {
            activity.dealEnhanceBitmap(resource)
        } else {
            ImageEnhance.asyncEnhance(resource, object : EnhanceListener {
                override fun onSuccess(bitmap: Bitmap) {
                    activity.dealEnhanceBitmap(bitmap)
                }

                // A failed enhancement hands the original bitmap to the activity.
                override fun onError(e: Throwable?) {
                    activity.dealEnhanceBitmap(resource)
                }
            })
        }
    }
}
