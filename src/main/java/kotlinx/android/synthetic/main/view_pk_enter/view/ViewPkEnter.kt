/*
 * Adds properties on any View that find its image and animation_view children by resource id,
 * typed as ImageView and LottieAnimationView, calling KaceViewUtils.findViewById on every read.
 */
package kotlinx.android.synthetic.main.view_pk_enter.view

import android.view.View
import android.widget.ImageView
import com.airbnb.lottie.LottieAnimationView
import com.kanyun.kace.KaceViewUtils
import com.youdao.ydliveaddtion.R

public val View.image: android.widget.ImageView
    get() = KaceViewUtils.findViewById(this, R.id.image, ImageView::class.java)
public val View.animation_view: com.airbnb.lottie.LottieAnimationView
    get() = KaceViewUtils.findViewById(this, R.id.animation_view, LottieAnimationView::class.java)
