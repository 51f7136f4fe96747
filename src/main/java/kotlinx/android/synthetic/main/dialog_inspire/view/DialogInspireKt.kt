/*
 * Offers the views of the dialog_inspire layout as extension properties on any View. Each read
 * resolves the id under the receiver through KaceViewUtils.findViewById. Use these properties when
 * holding the dialog's root view rather than an Activity or Fragment that implements
 * AndroidExtensionsBase.
 */
package kotlinx.android.synthetic.main.dialog_inspire.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.airbnb.lottie.LottieAnimationView
import com.kanyun.kace.KaceViewUtils
import com.youdao.ydliveaddtion.R

public val View.dialog_background: ConstraintLayout
    get() = KaceViewUtils.findViewById(this, R.id.dialog_background, ConstraintLayout::class.java)

public val View.cl_content: ConstraintLayout
    get() = KaceViewUtils.findViewById(this, R.id.cl_content, ConstraintLayout::class.java)

public val View.ll_container: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.ll_container, LinearLayout::class.java)

public val View.iv_close: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_close, ImageView::class.java)

public val View.lav_countdown: LottieAnimationView
    get() = KaceViewUtils.findViewById(this, R.id.lav_countdown, LottieAnimationView::class.java)

public val View.iv_title: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_title, ImageView::class.java)

public val View.v_tips: View
    get() = KaceViewUtils.findViewById(this, R.id.v_tips, View::class.java)
