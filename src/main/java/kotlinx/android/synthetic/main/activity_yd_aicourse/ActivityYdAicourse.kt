/*
 * Gives an Activity or Fragment typed access to the views of the AI course layout, including the
 * player, a loading area and a fragment container. Every view follows one pattern: a private
 * AndroidExtensionsBase property calls findViewByIdCached with an R.id value and the expected
 * class, and public Activity and Fragment properties cast their receiver and delegate to it.
 * Keeping the lookup in the private property means a changed id or type is edited in one place per
 * view. The cast throws ClassCastException when the receiver is not an AndroidExtensionsBase.
 */
package kotlinx.android.synthetic.main.activity_yd_aicourse

import android.app.Activity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatSeekBar
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView

import com.kanyun.kace.AndroidExtensionsBase
import com.youdao.aicourse.AICoursePlayerView
import com.youdao.aicourse.R

/**
 * Typed as AICoursePlayerView, so callers reach its own members without casting.
 */
private val AndroidExtensionsBase.`ai_player_view`: AICoursePlayerView
  get() = findViewByIdCached(this, R.id.`ai_player_view`, AICoursePlayerView::class.java)

/**
 * The signature accepts any Activity, but only one that is also an AndroidExtensionsBase gets past
 * the cast.
 */
public val Activity.`ai_player_view`: AICoursePlayerView
  get() = (this as AndroidExtensionsBase).`ai_player_view`

/**
 * Uses the Fragment object itself as the AndroidExtensionsBase, not its root view, so the Fragment
 * class must be of that type.
 */
public val Fragment.`ai_player_view`: AICoursePlayerView
  get() = (this as AndroidExtensionsBase).`ai_player_view`

private val AndroidExtensionsBase.`fl_loading`: FrameLayout
  get() = findViewByIdCached(this, R.id.`fl_loading`, FrameLayout::class.java)

public val Activity.`fl_loading`: FrameLayout
  get() = (this as AndroidExtensionsBase).`fl_loading`

public val Fragment.`fl_loading`: FrameLayout
  get() = (this as AndroidExtensionsBase).`fl_loading`

private val AndroidExtensionsBase.`iv_loading_icon`: ImageView
  get() = findViewByIdCached(this, R.id.`iv_loading_icon`, ImageView::class.java)

public val Activity.`iv_loading_icon`: ImageView
  get() = (this as AndroidExtensionsBase).`iv_loading_icon`

public val Fragment.`iv_loading_icon`: ImageView
  get() = (this as AndroidExtensionsBase).`iv_loading_icon`

private val AndroidExtensionsBase.`ll_progress_group`: LinearLayoutCompat
  get() = findViewByIdCached(this, R.id.`ll_progress_group`, LinearLayoutCompat::class.java)

public val Activity.`ll_progress_group`: LinearLayoutCompat
  get() = (this as AndroidExtensionsBase).`ll_progress_group`

public val Fragment.`ll_progress_group`: LinearLayoutCompat
  get() = (this as AndroidExtensionsBase).`ll_progress_group`

/**
 * Typed AppCompatSeekBar, so callers set the loading value through seek bar members such as
 * progress and max.
 */
private val AndroidExtensionsBase.`loading_progress_bar`: AppCompatSeekBar
  get() = findViewByIdCached(this, R.id.`loading_progress_bar`, AppCompatSeekBar::class.java)

public val Activity.`loading_progress_bar`: AppCompatSeekBar
  get() = (this as AndroidExtensionsBase).`loading_progress_bar`

public val Fragment.`loading_progress_bar`: AppCompatSeekBar
  get() = (this as AndroidExtensionsBase).`loading_progress_bar`

private val AndroidExtensionsBase.`tv_loading_progress`: TextView
  get() = findViewByIdCached(this, R.id.`tv_loading_progress`, TextView::class.java)

public val Activity.`tv_loading_progress`: TextView
  get() = (this as AndroidExtensionsBase).`tv_loading_progress`

public val Fragment.`tv_loading_progress`: TextView
  get() = (this as AndroidExtensionsBase).`tv_loading_progress`

private val AndroidExtensionsBase.`tv_loading_content`: TextView
  get() = findViewByIdCached(this, R.id.`tv_loading_content`, TextView::class.java)

public val Activity.`tv_loading_content`: TextView
  get() = (this as AndroidExtensionsBase).`tv_loading_content`

public val Fragment.`tv_loading_content`: TextView
  get() = (this as AndroidExtensionsBase).`tv_loading_content`

private val AndroidExtensionsBase.`tv_retry`: TextView
  get() = findViewByIdCached(this, R.id.`tv_retry`, TextView::class.java)

public val Activity.`tv_retry`: TextView
  get() = (this as AndroidExtensionsBase).`tv_retry`

public val Fragment.`tv_retry`: TextView
  get() = (this as AndroidExtensionsBase).`tv_retry`

/**
 * tv_from_start and tv_from_last below are separate lookups; nothing here ties them to
 * lay_last_play, so hiding it hides them only if the layout nests them inside it.
 */
private val AndroidExtensionsBase.`lay_last_play`: FrameLayout
  get() = findViewByIdCached(this, R.id.`lay_last_play`, FrameLayout::class.java)

public val Activity.`lay_last_play`: FrameLayout
  get() = (this as AndroidExtensionsBase).`lay_last_play`

public val Fragment.`lay_last_play`: FrameLayout
  get() = (this as AndroidExtensionsBase).`lay_last_play`

private val AndroidExtensionsBase.`tv_continue_title`: TextView
  get() = findViewByIdCached(this, R.id.`tv_continue_title`, TextView::class.java)

public val Activity.`tv_continue_title`: TextView
  get() = (this as AndroidExtensionsBase).`tv_continue_title`

public val Fragment.`tv_continue_title`: TextView
  get() = (this as AndroidExtensionsBase).`tv_continue_title`

private val AndroidExtensionsBase.`tv_from_start`: TextView
  get() = findViewByIdCached(this, R.id.`tv_from_start`, TextView::class.java)

public val Activity.`tv_from_start`: TextView
  get() = (this as AndroidExtensionsBase).`tv_from_start`

public val Fragment.`tv_from_start`: TextView
  get() = (this as AndroidExtensionsBase).`tv_from_start`

private val AndroidExtensionsBase.`tv_from_last`: TextView
  get() = findViewByIdCached(this, R.id.`tv_from_last`, TextView::class.java)

public val Activity.`tv_from_last`: TextView
  get() = (this as AndroidExtensionsBase).`tv_from_last`

public val Fragment.`tv_from_last`: TextView
  get() = (this as AndroidExtensionsBase).`tv_from_last`

/**
 * Typed FragmentContainerView; this property only returns the view and does not add or replace
 * fragments.
 */
private val AndroidExtensionsBase.`fl_container`: FragmentContainerView
  get() = findViewByIdCached(this, R.id.`fl_container`, FragmentContainerView::class.java)

public val Activity.`fl_container`: FragmentContainerView
  get() = (this as AndroidExtensionsBase).`fl_container`

/**
 * Adding a view to this file means adding all three properties: the private lookup and both public
 * casts.
 */
public val Fragment.`fl_container`: FragmentContainerView
  get() = (this as AndroidExtensionsBase).`fl_container`
