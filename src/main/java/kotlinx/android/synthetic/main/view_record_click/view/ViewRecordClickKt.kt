/*
 * Lets any View reach its iv_say image and animation_view Lottie child; each read calls
 * KaceViewUtils.findViewById on the receiver with the id and class, and nothing is stored between
 * reads.
 */
package kotlinx.android.synthetic.main.view_record_click.view

import android.view.View
import android.widget.ImageView
import com.airbnb.lottie.LottieAnimationView
import com.kanyun.kace.KaceViewUtils
import com.youdao.ydchatroom.R

public val View.iv_say: ImageView
  @JvmName("getIv_say")
  get() = KaceViewUtils.findViewById(this, R.id.iv_say, ImageView::class.java)

public val View.animation_view: LottieAnimationView
  @JvmName("getAnimation_view")
  get() = KaceViewUtils.findViewById(this, R.id.animation_view, LottieAnimationView::class.java)
