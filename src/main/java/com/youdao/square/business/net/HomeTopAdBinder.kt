/*
 * Binds a HomeAdModel to the top ad ImageView as a function object. Ads without an id are ignored.
 * The image load decides whether the view stays visible and whether a show event is reported. A
 * click reports the ad and then opens it.
 */
package com.youdao.square.business.net

import android.view.View
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.load.DecodeFormat
import com.youdao.square.base.utils.image.loadImage
import com.youdao.square.base.utils.setOnValidClickListener
import com.youdao.square.business.model.HomeAdModel

internal class HomeTopAdBinder(private val adImageView: ImageView, private val activity: FragmentActivity) : (HomeAdModel) -> Unit {

    override fun invoke(homeAd: HomeAdModel) {
        // A null id returns before anything is touched, so the view keeps its earlier visibility
        // and click listener.
        if (homeAd.id == null) return
        adImageView.visibility = View.VISIBLE
        adImageView.loadImage(
            homeAd.imgUrl, format = DecodeFormat.PREFER_ARGB_8888, onFailed = { _, _ ->
                // 图片展示失败 隐藏 View
                adImageView.visibility = View.GONE
            }, onLoadSuccess = { _, _, _ ->
                // 只有图片展示了 才能告诉服务端这个 ad 被展示了
                BusinessHttpManager.adShowLog(homeAd)
            }
        )
        adImageView.setOnValidClickListener {
            // 先统计
            BusinessHttpManager.adClickLog(homeAd)
            // 后跳转
            BusinessHttpManager.adJump(homeAd, activity)
        }
    }

}
