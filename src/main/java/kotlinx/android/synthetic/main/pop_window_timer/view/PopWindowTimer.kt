/*
 * Looks up lottie_view under any View receiver by calling KaceViewUtils.findViewById on every
 * property read.
 */
package kotlinx.android.synthetic.main.pop_window_timer.view

import android.view.View
import com.airbnb.lottie.LottieAnimationView
import com.kanyun.kace.KaceViewUtils
import com.youdao.ydliveaddtion.R

val View.`lottie_view`: LottieAnimationView
  get() = KaceViewUtils.findViewById(this, R.id.lottie_view, LottieAnimationView::class.java)
