/*
 * Binds a home ad model to an image view. It loads the ad image, and HomeAdImageLoadListener
 * reports a show event once loading succeeds. It also makes the image's parent container
 * clickable, so a tap logs the click and then opens the ad.
 */
package com.youdao.square.business.net

import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.load.DecodeFormat
import com.youdao.square.base.utils.SquareUtils
import com.youdao.square.base.utils.image.RoundedCornersTransform
import com.youdao.square.base.utils.image.loadImage
import com.youdao.square.base.utils.pt
import com.youdao.square.business.model.HomeAdModel

internal class HomeAdBindLambda(private val adImageView: ImageView, private val defaultImg: Int, private val activity: FragmentActivity) :
    (HomeAdModel) -> Unit {

    override fun invoke(homeAd: HomeAdModel) {
        // Rounded corners are applied only when SquareUtils.isChess() is true, with a 24.pt()
        // radius.
        adImageView.loadImage(
            url = homeAd.imgUrl,
            placeholder = defaultImg,
            transformation = if(SquareUtils.isChess()) {
                RoundedCornersTransform(activity, 24.pt(), false, false, false, false)
            } else null,
            format = DecodeFormat.PREFER_ARGB_8888,
            onLoadSuccess = HomeAdImageLoadListener(homeAd)
        )
        (adImageView.parent as ViewGroup).setOnClickListener {
            BusinessHttpManager.adClickLog(homeAd)
            BusinessHttpManager.adJump(homeAd, activity)
        }
    }

}
