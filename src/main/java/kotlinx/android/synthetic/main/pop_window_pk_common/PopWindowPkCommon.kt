/*
 * Provides named Activity and Fragment access to the views of the common PK pop-up layout,
 * following the same three-getter pattern as the landscape file. The public Activity and Fragment
 * getters cast to AndroidExtensionsBase and forward to a private getter that calls
 * findViewByIdCached. Ids here come from a different R class than in the other two files, so
 * same-named ids there are unrelated to these.
 */
package kotlinx.android.synthetic.main.pop_window_pk_common

import android.app.Activity
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.airbnb.lottie.LottieAnimationView
import com.kanyun.kace.AndroidExtensionsBase
import com.youdao.ydliveaddtion.R

val Activity.rl_container: RelativeLayout
    get() = (this as AndroidExtensionsBase).rl_container

val Fragment.rl_container: RelativeLayout
    get() = (this as AndroidExtensionsBase).rl_container

private val AndroidExtensionsBase.rl_container: RelativeLayout
    get() = findViewByIdCached(this, R.id.rl_container, RelativeLayout::class.java)

val Activity.lottie_view: LottieAnimationView
    get() = (this as AndroidExtensionsBase).lottie_view

val Fragment.lottie_view: LottieAnimationView
    get() = (this as AndroidExtensionsBase).lottie_view

/**
 * Passes LottieAnimationView as the expected class, matching the property's declared type.
 */
private val AndroidExtensionsBase.lottie_view: LottieAnimationView
    get() = findViewByIdCached(this, R.id.lottie_view, LottieAnimationView::class.java)

val Activity.guide: View
    get() = (this as AndroidExtensionsBase).guide

val Fragment.guide: View
    get() = (this as AndroidExtensionsBase).guide

private val AndroidExtensionsBase.guide: View
    get() = findViewByIdCached(this, R.id.guide, View::class.java)

val Activity.tv_hint: TextView
    get() = (this as AndroidExtensionsBase).tv_hint

val Fragment.tv_hint: TextView
    get() = (this as AndroidExtensionsBase).tv_hint

private val AndroidExtensionsBase.tv_hint: TextView
    get() = findViewByIdCached(this, R.id.tv_hint, TextView::class.java)
