/*
 * Binds seven views of an answer-card layout to Activity and Fragment receivers, with ids resolved
 * against the chat-room module's R rather than the player module's. Each view comes as three
 * getters. A private one is declared on AndroidExtensionsBase. Public Activity and Fragment
 * getters cast the receiver to AndroidExtensionsBase and call findViewByIdCached with the
 * receiver, the id of the same name and the expected class. Implementing AndroidExtensionsBase is
 * a precondition for reading any of these; otherwise the first access throws ClassCastException.
 */
package kotlinx.android.synthetic.main.fragment_sample_land_answer_card

import android.app.Activity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.kanyun.kace.AndroidExtensionsBase
import com.youdao.ydchatroom.R

private val AndroidExtensionsBase.lay_background: FrameLayout
  get() = findViewByIdCached(this, R.id.lay_background, FrameLayout::class.java)

/**
 * lay_background is the FrameLayout behind the card, and the call is wrapped only because of its
 * length.
 */
public val Activity.lay_background: FrameLayout
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.lay_background,
      FrameLayout::class.java)

public val Fragment.lay_background: FrameLayout
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.lay_background,
      FrameLayout::class.java)

/**
 * tv_type is a plain TextView, read through the same cast-then-lookup path as the other views.
 */
private val AndroidExtensionsBase.tv_type: TextView
  get() = findViewByIdCached(this, R.id.tv_type, TextView::class.java)

public val Activity.tv_type: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_type, TextView::class.java)

public val Fragment.tv_type: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_type, TextView::class.java)

/**
 * iv_to_first and iv_to_last use separate ids. Putting the wrong R.id in either getter would bind
 * the other view without any error.
 */
private val AndroidExtensionsBase.iv_to_first: ImageView
  get() = findViewByIdCached(this, R.id.iv_to_first, ImageView::class.java)

public val Activity.iv_to_first: ImageView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.iv_to_first, ImageView::class.java)

public val Fragment.iv_to_first: ImageView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.iv_to_first, ImageView::class.java)

/**
 * v_list is typed RecyclerView, so callers can attach an adapter and layout manager directly.
 */
private val AndroidExtensionsBase.v_list: RecyclerView
  get() = findViewByIdCached(this, R.id.v_list, RecyclerView::class.java)

public val Activity.v_list: RecyclerView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.v_list, RecyclerView::class.java)

public val Fragment.v_list: RecyclerView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.v_list, RecyclerView::class.java)

/**
 * iv_mask is an ImageView distinct from lay_background; both are separate lookups with no shared
 * state.
 */
private val AndroidExtensionsBase.iv_mask: ImageView
  get() = findViewByIdCached(this, R.id.iv_mask, ImageView::class.java)

public val Activity.iv_mask: ImageView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.iv_mask, ImageView::class.java)

public val Fragment.iv_mask: ImageView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.iv_mask, ImageView::class.java)

private val AndroidExtensionsBase.iv_to_last: ImageView
  get() = findViewByIdCached(this, R.id.iv_to_last, ImageView::class.java)

public val Activity.iv_to_last: ImageView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.iv_to_last, ImageView::class.java)

public val Fragment.iv_to_last: ImageView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.iv_to_last, ImageView::class.java)

/**
 * btn_submit is declared as TextView, not Button, so only TextView members are reachable through
 * this property.
 */
private val AndroidExtensionsBase.btn_submit: TextView
  get() = findViewByIdCached(this, R.id.btn_submit, TextView::class.java)

public val Activity.btn_submit: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.btn_submit, TextView::class.java)

/**
 * The Fragment variant mirrors the Activity one and carries the same AndroidExtensionsBase
 * precondition.
 */
public val Fragment.btn_submit: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.btn_submit, TextView::class.java)
