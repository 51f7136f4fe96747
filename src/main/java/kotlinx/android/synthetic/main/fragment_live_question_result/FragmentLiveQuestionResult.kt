/*
 * Gives Activities and Fragments typed properties for the views of a result layout: the header,
 * the correct, wrong and undo counters with their icons, and a RecyclerView. Each view has a
 * private getter on AndroidExtensionsBase that calls findViewByIdCached with the receiver, the
 * R.id constant and the expected class. Each view also has two public getters that cast the
 * Activity or Fragment to AndroidExtensionsBase and forward to that private getter. A read from
 * either host type therefore ends in the same lookup, and the host must implement
 * AndroidExtensionsBase.
 */
package kotlinx.android.synthetic.main.fragment_live_question_result

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.kanyun.kace.AndroidExtensionsBase
import com.youdao.ydliveplayer.R
import com.youdao.ydtoolbar.YDToolBar

/**
 * This is the single lookup point for container. Changing its id or type here changes both public
 * getters below, which only forward to it.
 */
private val AndroidExtensionsBase.container: LinearLayout
  get() = findViewByIdCached(this, R.id.container, LinearLayout::class.java)

/**
 * The cast is a precondition, not a conversion. If this Activity does not implement
 * AndroidExtensionsBase, Kotlin throws ClassCastException on the first read.
 */
public val Activity.container: LinearLayout
  get() = (this as AndroidExtensionsBase).container

/**
 * This is the same forwarding for a Fragment. Kotlin picks this getter or the Activity one by the
 * receiver's static type.
 */
public val Fragment.container: LinearLayout
  get() = (this as AndroidExtensionsBase).container

private val AndroidExtensionsBase.ydtoolbar: YDToolBar
  get() = findViewByIdCached(this, R.id.ydtoolbar, YDToolBar::class.java)

public val Activity.ydtoolbar: YDToolBar
  get() = (this as AndroidExtensionsBase).ydtoolbar

public val Fragment.ydtoolbar: YDToolBar
  get() = (this as AndroidExtensionsBase).ydtoolbar

private val AndroidExtensionsBase.header_group: LinearLayout
  get() = findViewByIdCached(this, R.id.header_group, LinearLayout::class.java)

public val Activity.header_group: LinearLayout
  get() = (this as AndroidExtensionsBase).header_group

public val Fragment.header_group: LinearLayout
  get() = (this as AndroidExtensionsBase).header_group

private val AndroidExtensionsBase.correct_ratio: TextView
  get() = findViewByIdCached(this, R.id.correct_ratio, TextView::class.java)

public val Activity.correct_ratio: TextView
  get() = (this as AndroidExtensionsBase).correct_ratio

public val Fragment.correct_ratio: TextView
  get() = (this as AndroidExtensionsBase).correct_ratio

/**
 * The text and image views come in pairs per outcome (undo, wrong, correct). Each view has its own
 * private lookup and two forwarding getters, so adding an outcome means adding all three.
 */
private val AndroidExtensionsBase.tv_undo: TextView
  get() = findViewByIdCached(this, R.id.tv_undo, TextView::class.java)

public val Activity.tv_undo: TextView
  get() = (this as AndroidExtensionsBase).tv_undo

public val Fragment.tv_undo: TextView
  get() = (this as AndroidExtensionsBase).tv_undo

private val AndroidExtensionsBase.view_undo: ImageView
  get() = findViewByIdCached(this, R.id.view_undo, ImageView::class.java)

public val Activity.view_undo: ImageView
  get() = (this as AndroidExtensionsBase).view_undo

public val Fragment.view_undo: ImageView
  get() = (this as AndroidExtensionsBase).view_undo

private val AndroidExtensionsBase.tv_wrong: TextView
  get() = findViewByIdCached(this, R.id.tv_wrong, TextView::class.java)

public val Activity.tv_wrong: TextView
  get() = (this as AndroidExtensionsBase).tv_wrong

public val Fragment.tv_wrong: TextView
  get() = (this as AndroidExtensionsBase).tv_wrong

private val AndroidExtensionsBase.view_wrong: ImageView
  get() = findViewByIdCached(this, R.id.view_wrong, ImageView::class.java)

public val Activity.view_wrong: ImageView
  get() = (this as AndroidExtensionsBase).view_wrong

public val Fragment.view_wrong: ImageView
  get() = (this as AndroidExtensionsBase).view_wrong

private val AndroidExtensionsBase.tv_correct: TextView
  get() = findViewByIdCached(this, R.id.tv_correct, TextView::class.java)

public val Activity.tv_correct: TextView
  get() = (this as AndroidExtensionsBase).tv_correct

public val Fragment.tv_correct: TextView
  get() = (this as AndroidExtensionsBase).tv_correct

private val AndroidExtensionsBase.view_correct: ImageView
  get() = findViewByIdCached(this, R.id.view_correct, ImageView::class.java)

public val Activity.view_correct: ImageView
  get() = (this as AndroidExtensionsBase).view_correct

public val Fragment.view_correct: ImageView
  get() = (this as AndroidExtensionsBase).view_correct

/**
 * Only the RecyclerView is returned. Setting its adapter and layout manager is left to the caller.
 */
private val AndroidExtensionsBase.rv_answer_res: RecyclerView
  get() = findViewByIdCached(this, R.id.rv_answer_res, RecyclerView::class.java)

public val Activity.rv_answer_res: RecyclerView
  get() = (this as AndroidExtensionsBase).rv_answer_res

public val Fragment.rv_answer_res: RecyclerView
  get() = (this as AndroidExtensionsBase).rv_answer_res
