/*
 * Exposes views of the aicourse activity layout as read-only extension properties on any View, so
 * code holding a root or parent view can reach the player, the loading overlay, the resume prompt
 * and the fragment container by name. Every getter passes the receiver, an id from
 * com.youdao.aicourse.R and the expected class to KaceViewUtils.findViewById. Because each
 * property is inline, that call is copied into the caller. The JvmName annotation fixes the Java
 * facade class name, so Java callers use ActivityYdAicourseKt.
 */
@file:JvmName("ActivityYdAicourseKt")

package kotlinx.android.synthetic.main.activity_yd_aicourse.view

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatSeekBar
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.FragmentContainerView

import com.kanyun.kace.KaceViewUtils
import com.youdao.aicourse.AICoursePlayerView
import com.youdao.aicourse.R

/**
 * The receiver decides where the lookup starts, so calling this on a view outside the inflated
 * layout leaves the result to whatever KaceViewUtils returns for an id it cannot find.
 */
public inline val View.ai_player_view: AICoursePlayerView
  get() = KaceViewUtils.findViewById(this, R.id.ai_player_view, AICoursePlayerView::class.java)

public inline val View.fl_loading: FrameLayout
  get() = KaceViewUtils.findViewById(this, R.id.fl_loading, FrameLayout::class.java)

public inline val View.iv_loading_icon: ImageView
  get() = KaceViewUtils.findViewById(this, R.id.iv_loading_icon, ImageView::class.java)

public inline val View.ll_progress_group: LinearLayoutCompat
  get() = KaceViewUtils.findViewById(this, R.id.ll_progress_group, LinearLayoutCompat::class.java)

/**
 * The lookup is typed against AppCompatSeekBar, so the layout element under this id must be that
 * class or a subclass for the typed lookup to match.
 */
public inline val View.loading_progress_bar: AppCompatSeekBar
  get() = KaceViewUtils.findViewById(this, R.id.loading_progress_bar, AppCompatSeekBar::class.java)

public inline val View.tv_loading_progress: TextView
  get() = KaceViewUtils.findViewById(this, R.id.tv_loading_progress, TextView::class.java)

public inline val View.tv_loading_content: TextView
  get() = KaceViewUtils.findViewById(this, R.id.tv_loading_content, TextView::class.java)

public inline val View.tv_retry: TextView
  get() = KaceViewUtils.findViewById(this, R.id.tv_retry, TextView::class.java)

public inline val View.lay_last_play: FrameLayout
  get() = KaceViewUtils.findViewById(this, R.id.lay_last_play, FrameLayout::class.java)

public inline val View.tv_continue_title: TextView
  get() = KaceViewUtils.findViewById(this, R.id.tv_continue_title, TextView::class.java)

public inline val View.tv_from_start: TextView
  get() = KaceViewUtils.findViewById(this, R.id.tv_from_start, TextView::class.java)

public inline val View.tv_from_last: TextView
  get() = KaceViewUtils.findViewById(this, R.id.tv_from_last, TextView::class.java)

public inline val View.fl_container: FragmentContainerView
  get() = KaceViewUtils.findViewById(this, R.id.fl_container, FragmentContainerView::class.java)
