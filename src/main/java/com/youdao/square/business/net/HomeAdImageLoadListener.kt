/*
 * Logs an ad show event through BusinessHttpManager when an ad image finishes loading, ignoring
 * the drawable, data source and first-load flag.
 */
package com.youdao.square.business.net

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.youdao.square.business.model.HomeAdModel

internal class HomeAdImageLoadListener(private val homeAd: HomeAdModel)
    : (Drawable?, DataSource?, Boolean) -> Unit {

    override fun invoke(drawable: Drawable?, dataSource: DataSource?, isFirst: Boolean) {
        BusinessHttpManager.adShowLog(homeAd)
    }

}
