/*
 * Looks up the same animation_view id on a View receiver through KaceViewUtils, with no
 * AndroidExtensionsBase cast.
 */
package kotlinx.android.synthetic.main.view_anim_test.view

import android.view.View
import com.airbnb.lottie.LottieAnimationView
import com.kanyun.kace.KaceViewUtils
import com.youdao.ydliveaddtion.R

public val View.animation_view: LottieAnimationView
    get() {
        return KaceViewUtils.findViewById(this, R.id.animation_view, LottieAnimationView::class.java)
    }
