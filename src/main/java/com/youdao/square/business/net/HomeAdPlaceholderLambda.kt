/*
 * Puts the ad view into a placeholder state: it loads only the default image, rounded like the
 * bound ad when SquareUtils.isChess() is true, and makes the parent container show a toast on
 * click instead of opening anything.
 */
package com.youdao.square.business.net

import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.youdao.square.base.utils.SquareUtils
import com.youdao.square.base.utils.image.RoundedCornersTransform
import com.youdao.square.base.utils.image.loadImage
import com.youdao.square.base.utils.pt
import com.youdao.square.ui.Toaster

internal class HomeAdPlaceholderLambda(private val adImageView: ImageView, private val defaultImg: Int, private val activity: FragmentActivity) :
    (String, String) -> Unit {

    /**
     * Both text arguments are unused here.
     */
    override fun invoke(text: String, defText: String) {
        adImageView.loadImage(
            placeholder = defaultImg,
            transformation = if(SquareUtils.isChess()) {
                RoundedCornersTransform(activity, 24.pt(), false, false, false, false)
            } else null
        )
        (adImageView.parent as ViewGroup).setOnClickListener {
            Toaster.show("敬请期待")
        }
    }

}
