/*
 * Exposes animation_view as a LottieAnimationView and image as an ImageView on Activity, Fragment
 * and AndroidExtensionsBase receivers, reading ids from the ydliveaddtion R class. The Activity
 * and Fragment getters cast to AndroidExtensionsBase before calling findViewByIdCached, while the
 * AndroidExtensionsBase ones call it directly.
 */
package kotlinx.android.synthetic.main.view_pk_enter

import android.app.Activity
import android.widget.ImageView

import androidx.fragment.app.Fragment

import com.airbnb.lottie.LottieAnimationView
import com.kanyun.kace.AndroidExtensionsBase
import com.youdao.ydliveaddtion.R

/**
 * The class argument tells findViewByIdCached which type to return for this id.
 */
public val Activity.animation_view: LottieAnimationView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.animation_view, LottieAnimationView::class.java)

public val Activity.image: ImageView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.image, ImageView::class.java)

public val Fragment.animation_view: LottieAnimationView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.animation_view, LottieAnimationView::class.java)

public val Fragment.image: ImageView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.image, ImageView::class.java)

private val AndroidExtensionsBase.animation_view: LottieAnimationView
    get() = findViewByIdCached(this, R.id.animation_view, LottieAnimationView::class.java)

private val AndroidExtensionsBase.image: ImageView
    get() = findViewByIdCached(this, R.id.image, ImageView::class.java)
