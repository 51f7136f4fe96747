/*
 * Typed View getters for four children of the pk_common popup layout; each looks up its id under
 * the receiver view with KaceViewUtils.findViewById and returns the view as the declared class.
 */
package kotlinx.android.synthetic.main.pop_window_pk_common.view

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import com.airbnb.lottie.LottieAnimationView
import com.kanyun.kace.KaceViewUtils
import com.youdao.ydliveaddtion.R

fun View.getRl_container(): RelativeLayout =
    KaceViewUtils.findViewById(this, R.id.rl_container, RelativeLayout::class.java)

fun View.getLottie_view(): LottieAnimationView =
    KaceViewUtils.findViewById(this, R.id.lottie_view, LottieAnimationView::class.java)

fun View.getGuide(): View =
    KaceViewUtils.findViewById(this, R.id.guide, View::class.java)

fun View.getTv_hint(): TextView =
    KaceViewUtils.findViewById(this, R.id.tv_hint, TextView::class.java)
