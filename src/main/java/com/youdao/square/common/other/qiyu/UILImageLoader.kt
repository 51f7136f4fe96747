/*
 * Bridges the customer-service SDK's image requests to the shared Universal Image Loader instance.
 * The synchronous path answers only from the memory cache. The asynchronous path fetches and
 * caches the image, so a later synchronous lookup of the same URI can find it.
 */
package com.youdao.square.common.other.qiyu

import android.graphics.Bitmap
import android.view.View
import com.nostra13.universalimageloader.core.DisplayImageOptions
import com.nostra13.universalimageloader.core.ImageLoader
import com.nostra13.universalimageloader.core.assist.FailReason
import com.nostra13.universalimageloader.core.assist.ImageSize
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener
import com.nostra13.universalimageloader.utils.MemoryCacheUtils
import com.qiyukf.unicorn.api.ImageLoaderListener
import com.qiyukf.unicorn.api.UnicornImageLoader

/**
 * Loads the customer-service chat's images with Universal Image Loader (initialised by the
 * application before Unicorn).
 */
class UILImageLoader : UnicornImageLoader {

    /**
     * One options object serves every load. Caching in memory is what lets loadImageSync return a
     * bitmap for a URI that was loaded before.
     */
    private val options = DisplayImageOptions.Builder()
        .cacheInMemory(true)
        .cacheOnDisk(true)
        .build()

    /**
     * Width and height are ignored here. If several sizes of one URI are cached, whichever the
     * cache lists first is returned; null means nothing is cached.
     */
    override fun loadImageSync(uri: String?, width: Int, height: Int): Bitmap? {
        // Only what is in the memory cache is given at once; anything else goes through loadImage.
        uri ?: return null
        return MemoryCacheUtils.findCachedBitmapsForImageUri(uri, ImageLoader.getInstance().memoryCache)
            .firstOrNull()
    }

    override fun loadImage(uri: String?, width: Int, height: Int, listener: ImageLoaderListener?) {
        // If either dimension is zero or negative, the size stays null and the library chooses the
        // target size itself.
        val size = if (width > 0 && height > 0) ImageSize(width, height) else null
        ImageLoader.getInstance().loadImage(uri, size, options, object : SimpleImageLoadingListener() {
            override fun onLoadingComplete(imageUri: String?, view: View?, loadedImage: Bitmap?) {
                listener?.onLoadComplete(loadedImage)
            }

            override fun onLoadingFailed(imageUri: String?, view: View?, failReason: FailReason?) {
                // Only the underlying cause is passed on, and it can be null when the library
                // reports a reason without an exception.
                listener?.onLoadFailed(failReason?.cause)
            }
        })
    }
}
