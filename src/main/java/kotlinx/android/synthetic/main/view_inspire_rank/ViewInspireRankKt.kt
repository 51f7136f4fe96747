/*
 * Provides Activity and Fragment properties for another layout's views using the same two-step
 * pattern. A private AndroidExtensionsBase getter calls findViewByIdCached with the id and class,
 * and public wrappers cast the receiver to AndroidExtensionsBase before reading it. The ids cover
 * a title, an avatar group, two progress views and four numbered image and text pairs. Reading
 * from an Activity or Fragment that does not implement AndroidExtensionsBase throws
 * ClassCastException.
 */
package kotlinx.android.synthetic.main.view_inspire_rank

import android.app.Activity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.kanyun.kace.AndroidExtensionsBase
import com.youdao.ydliveaddtion.R

/**
 * tv_title also exists for Activity and Fragment in the view_inspire_big package. Importing both
 * packages' tv_title makes the reference ambiguous, so a file should import only one of them.
 */
private val AndroidExtensionsBase.tv_title: TextView
  get() = findViewByIdCached(this, R.id.tv_title, TextView::class.java)

public val Activity.tv_title: TextView
  get() = (this as AndroidExtensionsBase).tv_title

public val Fragment.tv_title: TextView
  get() = (this as AndroidExtensionsBase).tv_title

/**
 * This is typed LinearLayout here, while the View extension avatar_group in
 * view_inspire_avatar.view is a FrameLayout. The class passed must match the view this id has in
 * this layout.
 */
private val AndroidExtensionsBase.avatar_group: LinearLayout
  get() = findViewByIdCached(this, R.id.avatar_group, LinearLayout::class.java)

public val Activity.avatar_group: LinearLayout
  get() = (this as AndroidExtensionsBase).avatar_group

public val Fragment.avatar_group: LinearLayout
  get() = (this as AndroidExtensionsBase).avatar_group

/**
 * Despite the iv_ prefix, this is looked up and returned as a FrameLayout, matching its class
 * argument.
 */
private val AndroidExtensionsBase.iv_progress_bg: FrameLayout
  get() = findViewByIdCached(this, R.id.iv_progress_bg, FrameLayout::class.java)

public val Activity.iv_progress_bg: FrameLayout
  get() = (this as AndroidExtensionsBase).iv_progress_bg

public val Fragment.iv_progress_bg: FrameLayout
  get() = (this as AndroidExtensionsBase).iv_progress_bg

private val AndroidExtensionsBase.iv_progress: ImageView
  get() = findViewByIdCached(this, R.id.iv_progress, ImageView::class.java)

public val Activity.iv_progress: ImageView
  get() = (this as AndroidExtensionsBase).iv_progress

public val Fragment.iv_progress: ImageView
  get() = (this as AndroidExtensionsBase).iv_progress

/**
 * Each point getter passes its own id, so the 50, 60, 70 and 80 pairs are independent lookups with
 * no state shared in this file.
 */
private val AndroidExtensionsBase.iv_point_50: ImageView
  get() = findViewByIdCached(this, R.id.iv_point_50, ImageView::class.java)

public val Activity.iv_point_50: ImageView
  get() = (this as AndroidExtensionsBase).iv_point_50

public val Fragment.iv_point_50: ImageView
  get() = (this as AndroidExtensionsBase).iv_point_50

/**
 * This text view is paired with the image view above by name only; nothing here links their
 * lookups.
 */
private val AndroidExtensionsBase.tv_50: TextView
  get() = findViewByIdCached(this, R.id.tv_50, TextView::class.java)

public val Activity.tv_50: TextView
  get() = (this as AndroidExtensionsBase).tv_50

public val Fragment.tv_50: TextView
  get() = (this as AndroidExtensionsBase).tv_50

private val AndroidExtensionsBase.iv_point_60: ImageView
  get() = findViewByIdCached(this, R.id.iv_point_60, ImageView::class.java)

public val Activity.iv_point_60: ImageView
  get() = (this as AndroidExtensionsBase).iv_point_60

public val Fragment.iv_point_60: ImageView
  get() = (this as AndroidExtensionsBase).iv_point_60

private val AndroidExtensionsBase.tv_60: TextView
  get() = findViewByIdCached(this, R.id.tv_60, TextView::class.java)

public val Activity.tv_60: TextView
  get() = (this as AndroidExtensionsBase).tv_60

public val Fragment.tv_60: TextView
  get() = (this as AndroidExtensionsBase).tv_60

private val AndroidExtensionsBase.iv_point_70: ImageView
  get() = findViewByIdCached(this, R.id.iv_point_70, ImageView::class.java)

public val Activity.iv_point_70: ImageView
  get() = (this as AndroidExtensionsBase).iv_point_70

public val Fragment.iv_point_70: ImageView
  get() = (this as AndroidExtensionsBase).iv_point_70

private val AndroidExtensionsBase.tv_70: TextView
  get() = findViewByIdCached(this, R.id.tv_70, TextView::class.java)

public val Activity.tv_70: TextView
  get() = (this as AndroidExtensionsBase).tv_70

public val Fragment.tv_70: TextView
  get() = (this as AndroidExtensionsBase).tv_70

/**
 * Adding another pair means writing a private base getter plus Activity and Fragment wrappers for
 * both the image and the text view, each with a matching id and class.
 */
private val AndroidExtensionsBase.iv_point_80: ImageView
  get() = findViewByIdCached(this, R.id.iv_point_80, ImageView::class.java)

public val Activity.iv_point_80: ImageView
  get() = (this as AndroidExtensionsBase).iv_point_80

public val Fragment.iv_point_80: ImageView
  get() = (this as AndroidExtensionsBase).iv_point_80

/**
 * Like every wrapper here, the two below return the private property's value unchanged after the
 * cast.
 */
private val AndroidExtensionsBase.tv_80: TextView
  get() = findViewByIdCached(this, R.id.tv_80, TextView::class.java)

public val Activity.tv_80: TextView
  get() = (this as AndroidExtensionsBase).tv_80

public val Fragment.tv_80: TextView
  get() = (this as AndroidExtensionsBase).tv_80
