/*
 * Exposes children of the fragment_pk_match layout as read-only extension properties on any View,
 * looking each one up by its R.id and expected class through KaceViewUtils.findViewById. Nothing
 * is stored in this file, so every read repeats the lookup, and the View the property is read on
 * decides which hierarchy is searched. The file-level JvmName fixes the name of the Java class
 * that holds these getters.
 */
@file:JvmName("FragmentPkMatchKt")

package kotlinx.android.synthetic.main.fragment_pk_match.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import com.airbnb.lottie.LottieAnimationView
import com.kanyun.kace.KaceViewUtils
import com.youdao.keuirepos.image.CircleImageView
import com.youdao.keuirepos.scrollview.InterpolatorScrollView
import com.youdao.ydliveaddtion.R

/**
 * The class passed with each id must match the widget declared for that id in the layout, because
 * the property hands back exactly that declared type.
 */
public val View.lav_title: LottieAnimationView
    get() = KaceViewUtils.findViewById(this, R.id.lav_title, LottieAnimationView::class.java)
/**
 * Properties ending in 1 and 2 come in parallel sets: avatar animation, avatar image, scroll view
 * and name container, one set for each suffix.
 */
public val View.lav_avatar1: LottieAnimationView
    get() = KaceViewUtils.findViewById(this, R.id.lav_avatar1, LottieAnimationView::class.java)
public val View.img_user_avatar1: CircleImageView
    get() = KaceViewUtils.findViewById(this, R.id.img_user_avatar1, CircleImageView::class.java)
/**
 * scrollView1 is typed as InterpolatorScrollView rather than a plain ScrollView, so callers reach
 * that class's own API without a cast.
 */
public val View.scrollView1: InterpolatorScrollView
    get() = KaceViewUtils.findViewById(this, R.id.scrollView1, InterpolatorScrollView::class.java)
public val View.ll_name_container1: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.ll_name_container1, LinearLayout::class.java)
public val View.lav_avatar2: LottieAnimationView
    get() = KaceViewUtils.findViewById(this, R.id.lav_avatar2, LottieAnimationView::class.java)
public val View.img_user_avatar2: CircleImageView
    get() = KaceViewUtils.findViewById(this, R.id.img_user_avatar2, CircleImageView::class.java)
public val View.scrollView2: InterpolatorScrollView
    get() = KaceViewUtils.findViewById(this, R.id.scrollView2, InterpolatorScrollView::class.java)
public val View.ll_name_container2: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.ll_name_container2, LinearLayout::class.java)
public val View.iv_vs: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_vs, ImageView::class.java)
public val View.lav_timer: LottieAnimationView
    get() = KaceViewUtils.findViewById(this, R.id.lav_timer, LottieAnimationView::class.java)
