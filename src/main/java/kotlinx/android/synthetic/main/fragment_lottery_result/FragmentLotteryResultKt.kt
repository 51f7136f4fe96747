/*
 * Exposes the views of the lottery-result layout as typed properties on Activity and Fragment,
 * with ids taken from the ydliveaddtion R class. Every id gets three getters: a private one on
 * AndroidExtensionsBase and public ones on Activity and Fragment. The public getters cast their
 * receiver to AndroidExtensionsBase and call findViewByIdCached with that same object twice, the
 * id and the expected class. Nothing is stored in this file, and any caching belongs to
 * findViewByIdCached. A host that does not implement AndroidExtensionsBase fails with
 * ClassCastException on first access.
 */
package kotlinx.android.synthetic.main.fragment_lottery_result

import android.app.Activity
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.kanyun.kace.AndroidExtensionsBase
import com.youdao.keuirepos.image.CircleImageView
import com.youdao.ydliveaddtion.R

/**
 * The receiver is already an AndroidExtensionsBase, so this lookup needs no cast. Being private,
 * it is visible only in this file and cannot clash with the public Activity and Fragment
 * properties of the same name.
 */
private val AndroidExtensionsBase.`cl_root`: ConstraintLayout
  get() = this.findViewByIdCached(this, `R`.id.`cl_root`,
      ConstraintLayout::class.java)

/**
 * The unchecked cast is the precondition for every public getter here: the Activity must implement
 * AndroidExtensionsBase. The same object is then passed as both receiver and first argument of
 * findViewByIdCached.
 */
public val Activity.cl_root: ConstraintLayout
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this as AndroidExtensionsBase,
      `R`.id.`cl_root`, ConstraintLayout::class.java)

/**
 * This is the Fragment form of the same lookup. It also requires the Fragment to implement
 * AndroidExtensionsBase, and the view is resolved through that object rather than through a View
 * passed in.
 */
public val Fragment.cl_root: ConstraintLayout
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this as AndroidExtensionsBase,
      `R`.id.`cl_root`, ConstraintLayout::class.java)

private val AndroidExtensionsBase.`iv_avatar_corner`: ImageView
  get() = this.findViewByIdCached(this, `R`.id.`iv_avatar_corner`,
      ImageView::class.java)

public val Activity.iv_avatar_corner: ImageView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this as AndroidExtensionsBase,
      `R`.id.`iv_avatar_corner`, ImageView::class.java)

public val Fragment.iv_avatar_corner: ImageView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this as AndroidExtensionsBase,
      `R`.id.`iv_avatar_corner`, ImageView::class.java)

/**
 * The id is requested as the keuirepos CircleImageView, so the layout must declare that widget
 * under iv_avatar. A plain ImageView there would not match the requested class.
 */
private val AndroidExtensionsBase.`iv_avatar`: CircleImageView
  get() = this.findViewByIdCached(this, `R`.id.`iv_avatar`,
      CircleImageView::class.java)

public val Activity.iv_avatar: CircleImageView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this as AndroidExtensionsBase,
      `R`.id.`iv_avatar`, CircleImageView::class.java)

public val Fragment.iv_avatar: CircleImageView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this as AndroidExtensionsBase,
      `R`.id.`iv_avatar`, CircleImageView::class.java)

/**
 * lav_top is fetched as a LottieAnimationView, so callers get the animation API directly without
 * casting.
 */
private val AndroidExtensionsBase.`lav_top`: LottieAnimationView
  get() = this.findViewByIdCached(this, `R`.id.`lav_top`,
      LottieAnimationView::class.java)

public val Activity.lav_top: LottieAnimationView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this as AndroidExtensionsBase,
      `R`.id.`lav_top`, LottieAnimationView::class.java)

public val Fragment.lav_top: LottieAnimationView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this as AndroidExtensionsBase,
      `R`.id.`lav_top`, LottieAnimationView::class.java)

private val AndroidExtensionsBase.`iv_close`: ImageView
  get() = this.findViewByIdCached(this, `R`.id.`iv_close`,
      ImageView::class.java)

public val Activity.iv_close: ImageView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this as AndroidExtensionsBase,
      `R`.id.`iv_close`, ImageView::class.java)

public val Fragment.iv_close: ImageView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this as AndroidExtensionsBase,
      `R`.id.`iv_close`, ImageView::class.java)

/**
 * center_container and bottom_container are both requested as RelativeLayout. Changing either
 * container's type in the layout means changing the class argument in all three getters for that
 * id.
 */
private val AndroidExtensionsBase.`center_container`: RelativeLayout
  get() = this.findViewByIdCached(this, `R`.id.`center_container`,
      RelativeLayout::class.java)

public val Activity.center_container: RelativeLayout
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this as AndroidExtensionsBase,
      `R`.id.`center_container`, RelativeLayout::class.java)

public val Fragment.center_container: RelativeLayout
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this as AndroidExtensionsBase,
      `R`.id.`center_container`, RelativeLayout::class.java)

private val AndroidExtensionsBase.`iv_center_line_left`: ImageView
  get() = this.findViewByIdCached(this, `R`.id.`iv_center_line_left`,
      ImageView::class.java)

public val Activity.iv_center_line_left: ImageView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this as AndroidExtensionsBase,
      `R`.id.`iv_center_line_left`, ImageView::class.java)

public val Fragment.iv_center_line_left: ImageView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this as AndroidExtensionsBase,
      `R`.id.`iv_center_line_left`, ImageView::class.java)

/**
 * tv_center has its own lookup, like every id here. Reading it does not resolve
 * iv_center_line_left or iv_center_line_right.
 */
private val AndroidExtensionsBase.`tv_center`: TextView
  get() = this.findViewByIdCached(this, `R`.id.`tv_center`,
      TextView::class.java)

public val Activity.tv_center: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this as AndroidExtensionsBase,
      `R`.id.`tv_center`, TextView::class.java)

public val Fragment.tv_center: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this as AndroidExtensionsBase,
      `R`.id.`tv_center`, TextView::class.java)

private val AndroidExtensionsBase.`iv_center_line_right`: ImageView
  get() = this.findViewByIdCached(this, `R`.id.`iv_center_line_right`,
      ImageView::class.java)

public val Activity.iv_center_line_right: ImageView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this as AndroidExtensionsBase,
      `R`.id.`iv_center_line_right`, ImageView::class.java)

public val Fragment.iv_center_line_right: ImageView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this as AndroidExtensionsBase,
      `R`.id.`iv_center_line_right`, ImageView::class.java)

private val AndroidExtensionsBase.`bottom_container`: RelativeLayout
  get() = this.findViewByIdCached(this, `R`.id.`bottom_container`,
      RelativeLayout::class.java)

public val Activity.bottom_container: RelativeLayout
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this as AndroidExtensionsBase,
      `R`.id.`bottom_container`, RelativeLayout::class.java)

public val Fragment.bottom_container: RelativeLayout
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this as AndroidExtensionsBase,
      `R`.id.`bottom_container`, RelativeLayout::class.java)

/**
 * tv_duration, tv_join_num and tv_chat_num are three separate TextView lookups. These getters only
 * return the view and set no text, so all formatting is left to callers.
 */
private val AndroidExtensionsBase.`tv_duration`: TextView
  get() = this.findViewByIdCached(this, `R`.id.`tv_duration`,
      TextView::class.java)

public val Activity.tv_duration: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this as AndroidExtensionsBase,
      `R`.id.`tv_duration`, TextView::class.java)

public val Fragment.tv_duration: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this as AndroidExtensionsBase,
      `R`.id.`tv_duration`, TextView::class.java)

private val AndroidExtensionsBase.`tv_join_num`: TextView
  get() = this.findViewByIdCached(this, `R`.id.`tv_join_num`,
      TextView::class.java)

public val Activity.tv_join_num: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this as AndroidExtensionsBase,
      `R`.id.`tv_join_num`, TextView::class.java)

public val Fragment.tv_join_num: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this as AndroidExtensionsBase,
      `R`.id.`tv_join_num`, TextView::class.java)

private val AndroidExtensionsBase.`tv_chat_num`: TextView
  get() = this.findViewByIdCached(this, `R`.id.`tv_chat_num`,
      TextView::class.java)

public val Activity.tv_chat_num: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this as AndroidExtensionsBase,
      `R`.id.`tv_chat_num`, TextView::class.java)

public val Fragment.tv_chat_num: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this as AndroidExtensionsBase,
      `R`.id.`tv_chat_num`, TextView::class.java)

/**
 * The name recyclerView is generic, so which package a caller imports decides which layout's id
 * the Activity or Fragment property reads.
 */
private val AndroidExtensionsBase.`recyclerView`: RecyclerView
  get() = this.findViewByIdCached(this, `R`.id.`recyclerView`,
      RecyclerView::class.java)

public val Activity.recyclerView: RecyclerView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this as AndroidExtensionsBase,
      `R`.id.`recyclerView`, RecyclerView::class.java)

/**
 * Like every Fragment getter here, this depends on the Fragment implementing
 * AndroidExtensionsBase. The result type is fixed to the androidx RecyclerView.
 */
public val Fragment.recyclerView: RecyclerView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this as AndroidExtensionsBase,
      `R`.id.`recyclerView`, RecyclerView::class.java)
