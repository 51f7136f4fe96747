/*
 * Gives typed access to six views of one layout: two FrameLayouts, a GoodRankView, an ImageView
 * and two LottieAnimationViews. Each id has a private AndroidExtensionsBase property plus public
 * Activity and Fragment properties. The public ones cast the receiver to AndroidExtensionsBase and
 * call findViewByIdCached with the receiver, the id and the class the view is returned as. The
 * cast throws ClassCastException for an Activity or Fragment that does not implement
 * AndroidExtensionsBase.
 */
package kotlinx.android.synthetic.main.fragment_rank

import android.app.Activity
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.fragment.app.Fragment

import com.airbnb.lottie.LottieAnimationView
import com.kanyun.kace.AndroidExtensionsBase
import com.youdao.ydchatroom.R
import com.youdao.ydchatroom.view.GoodRankView

private val AndroidExtensionsBase.lay_background: FrameLayout
  get() = findViewByIdCached(this, R.id.lay_background, FrameLayout::class.java)

public val Activity.lay_background: FrameLayout
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.lay_background, FrameLayout::class.java)

public val Fragment.lay_background: FrameLayout
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.lay_background, FrameLayout::class.java)

private val AndroidExtensionsBase.lay_love: FrameLayout
  get() = findViewByIdCached(this, R.id.lay_love, FrameLayout::class.java)

public val Activity.lay_love: FrameLayout
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.lay_love, FrameLayout::class.java)

public val Fragment.lay_love: FrameLayout
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.lay_love, FrameLayout::class.java)

/**
 * GoodRankView::class.java is the class handed to the lookup, so callers get the custom view type
 * directly rather than a plain View.
 */
private val AndroidExtensionsBase.rank_view: GoodRankView
  get() = findViewByIdCached(this, R.id.rank_view, GoodRankView::class.java)

public val Activity.rank_view: GoodRankView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.rank_view, GoodRankView::class.java)

public val Fragment.rank_view: GoodRankView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.rank_view, GoodRankView::class.java)

private val AndroidExtensionsBase.iv_close: ImageView
  get() = findViewByIdCached(this, R.id.iv_close, ImageView::class.java)

public val Activity.iv_close: ImageView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.iv_close, ImageView::class.java)

public val Fragment.iv_close: ImageView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.iv_close, ImageView::class.java)

/**
 * v_love_anim and v_start_anim are each resolved by their own id, so every property returns the
 * LottieAnimationView found for that id alone.
 */
private val AndroidExtensionsBase.v_love_anim: LottieAnimationView
  get() = findViewByIdCached(this, R.id.v_love_anim, LottieAnimationView::class.java)

public val Activity.v_love_anim: LottieAnimationView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.v_love_anim, LottieAnimationView::class.java)

public val Fragment.v_love_anim: LottieAnimationView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.v_love_anim, LottieAnimationView::class.java)

private val AndroidExtensionsBase.v_start_anim: LottieAnimationView
  get() = findViewByIdCached(this, R.id.v_start_anim, LottieAnimationView::class.java)

public val Activity.v_start_anim: LottieAnimationView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.v_start_anim, LottieAnimationView::class.java)

/**
 * Fragment form of v_start_anim: the Fragment, not its hosting Activity, is the receiver passed to
 * findViewByIdCached.
 */
public val Fragment.v_start_anim: LottieAnimationView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.v_start_anim, LottieAnimationView::class.java)
