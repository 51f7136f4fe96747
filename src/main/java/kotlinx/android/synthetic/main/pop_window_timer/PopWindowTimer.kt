/*
 * Exposes the lottie_view animation view of the pop_window_timer layout as a property on Activity
 * and Fragment, both routed through one private AndroidExtensionsBase accessor that calls
 * findViewByIdCached.
 */
package kotlinx.android.synthetic.main.pop_window_timer

import android.app.Activity
import androidx.fragment.app.Fragment
import com.airbnb.lottie.LottieAnimationView
import com.kanyun.kace.AndroidExtensionsBase
import com.youdao.ydliveaddtion.R

private inline val AndroidExtensionsBase.`lottie_view`: LottieAnimationView
  get() = findViewByIdCached(this, R.id.lottie_view, LottieAnimationView::class.java)

val Activity.`lottie_view`: LottieAnimationView
  get() = (this as AndroidExtensionsBase).`lottie_view`

val Fragment.`lottie_view`: LottieAnimationView
  get() = (this as AndroidExtensionsBase).`lottie_view`
