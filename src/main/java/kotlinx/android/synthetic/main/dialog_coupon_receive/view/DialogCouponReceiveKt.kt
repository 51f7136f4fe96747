/*
 * Exposes the views of the dialog_coupon_receive layout as read-only extension properties on any
 * View. Each property resolves its R.id through KaceViewUtils.findViewById, using the receiver as
 * the root to search from. No state is kept here, and every read performs the lookup again. The
 * receiver must therefore be the inflated dialog root or an ancestor that contains these ids. Some
 * of these property names also exist for other layouts in sibling packages, so the import decides
 * which layout a call refers to.
 */
package kotlinx.android.synthetic.main.dialog_coupon_receive.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.airbnb.lottie.LottieAnimationView
import com.kanyun.kace.KaceViewUtils
import com.youdao.ydliveaddtion.R

/**
 * dialog_background is also declared with a View receiver in the dialog_inspire.view package.
 * Importing both by name into one file makes the call ambiguous.
 */
public val View.dialog_background: ConstraintLayout
    get() = KaceViewUtils.findViewById(this, R.id.dialog_background, ConstraintLayout::class.java)

public val View.coupon_container: RelativeLayout
    get() = KaceViewUtils.findViewById(this, R.id.coupon_container, RelativeLayout::class.java)

public val View.coupon_get_content: RelativeLayout
    get() = KaceViewUtils.findViewById(this, R.id.coupon_get_content, RelativeLayout::class.java)

public val View.coupon_from_group: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.coupon_from_group, LinearLayout::class.java)

public val View.coupon_from: TextView
    get() = KaceViewUtils.findViewById(this, R.id.coupon_from, TextView::class.java)

public val View.coupon_from_end: TextView
    get() = KaceViewUtils.findViewById(this, R.id.coupon_from_end, TextView::class.java)

public val View.coupon_limit_group: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.coupon_limit_group, LinearLayout::class.java)

public val View.coupon_limit: TextView
    get() = KaceViewUtils.findViewById(this, R.id.coupon_limit, TextView::class.java)

/**
 * coupon_get is typed as plain View, so only View members are reachable without a further cast.
 */
public val View.coupon_get: View
    get() = KaceViewUtils.findViewById(this, R.id.coupon_get, View::class.java)

public val View.coupon_info_content: RelativeLayout
    get() = KaceViewUtils.findViewById(this, R.id.coupon_info_content, RelativeLayout::class.java)

public val View.coupon_animation: LottieAnimationView
    get() = KaceViewUtils.findViewById(this, R.id.coupon_animation, LottieAnimationView::class.java)

public val View.coupon_info: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.coupon_info, LinearLayout::class.java)

public val View.coupon_price_number: TextView
    get() = KaceViewUtils.findViewById(this, R.id.coupon_price_number, TextView::class.java)

public val View.coupon_price_tag: TextView
    get() = KaceViewUtils.findViewById(this, R.id.coupon_price_tag, TextView::class.java)

/**
 * coupon_use is also typed as plain View, unlike its sibling text and layout properties.
 */
public val View.coupon_use: View
    get() = KaceViewUtils.findViewById(this, R.id.coupon_use, View::class.java)

public val View.close_button: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.close_button, ImageView::class.java)
