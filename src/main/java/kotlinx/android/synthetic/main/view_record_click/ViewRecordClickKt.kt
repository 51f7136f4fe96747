/*
 * Gives an Activity or Fragment direct access to the iv_say image and the animation_view Lottie
 * animation. Each public getter casts its receiver to AndroidExtensionsBase and delegates to a
 * private getter, which looks the view up through findViewByIdCached with the id and expected
 * class.
 */
package kotlinx.android.synthetic.main.view_record_click

import android.app.Activity
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.airbnb.lottie.LottieAnimationView
import com.kanyun.kace.AndroidExtensionsBase
import com.youdao.ydchatroom.R

private val AndroidExtensionsBase.iv_say: ImageView
  @JvmName("getIv_say")
  get() = findViewByIdCached(this, R.id.iv_say, ImageView::class.java)

/**
 * The cast throws ClassCastException when the Activity does not implement AndroidExtensionsBase.
 */
public val Activity.iv_say: ImageView
  @JvmName("getIv_say")
  get() = (this as AndroidExtensionsBase).iv_say

public val Fragment.iv_say: ImageView
  @JvmName("getIv_say")
  get() = (this as AndroidExtensionsBase).iv_say

private val AndroidExtensionsBase.animation_view: LottieAnimationView
  @JvmName("getAnimation_view")
  get() = findViewByIdCached(this, R.id.animation_view, LottieAnimationView::class.java)

public val Activity.animation_view: LottieAnimationView
  @JvmName("getAnimation_view")
  get() = (this as AndroidExtensionsBase).animation_view

public val Fragment.animation_view: LottieAnimationView
  @JvmName("getAnimation_view")
  get() = (this as AndroidExtensionsBase).animation_view
