/*
 * Maps five views, lay_first_gesture, iv_gesture_tip, rl_play_progress_center, tv_progress_copy
 * and tv_duration_copy, to typed Activity and Fragment properties. Every public getter follows one
 * pattern: cast the receiver to AndroidExtensionsBase, then call findViewByIdCached with that
 * base, the id from this module's R and the class the caller gets back. No state lives here; each
 * read repeats the call.
 */
package kotlinx.android.synthetic.main.view_ai_video_gesture

import android.app.Activity
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.kanyun.kace.AndroidExtensionsBase
import com.youdao.aicourse.R

private inline val AndroidExtensionsBase.lay_first_gesture: LinearLayout
  get() = findViewByIdCached(this, R.id.lay_first_gesture, LinearLayout::class.java)

public inline val Activity.lay_first_gesture: LinearLayout
  get() {
    // Only the id and class literal differ between getters, and the base is passed both as
    // receiver and as first argument of findViewByIdCached.
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.lay_first_gesture, LinearLayout::class.java)
  }

public inline val Fragment.lay_first_gesture: LinearLayout
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.lay_first_gesture, LinearLayout::class.java)
  }

/**
 * Callers get a FrameLayout, not an ImageView, despite the iv_ prefix, so keep the class literal
 * and return type in step when editing.
 */
private inline val AndroidExtensionsBase.iv_gesture_tip: FrameLayout
  get() = findViewByIdCached(this, R.id.iv_gesture_tip, FrameLayout::class.java)

public inline val Activity.iv_gesture_tip: FrameLayout
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.iv_gesture_tip, FrameLayout::class.java)
  }

public inline val Fragment.iv_gesture_tip: FrameLayout
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.iv_gesture_tip, FrameLayout::class.java)
  }

/**
 * This is typed LinearLayout despite the rl_ prefix, so callers receive LinearLayout's API and
 * layout params.
 */
private inline val AndroidExtensionsBase.rl_play_progress_center: LinearLayout
  get() = findViewByIdCached(this, R.id.rl_play_progress_center, LinearLayout::class.java)

public inline val Activity.rl_play_progress_center: LinearLayout
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.rl_play_progress_center, LinearLayout::class.java)
  }

public inline val Fragment.rl_play_progress_center: LinearLayout
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.rl_play_progress_center, LinearLayout::class.java)
  }

/**
 * The two text getters differ only in id, so any edit must change the id in the Activity, Fragment
 * and private versions alike.
 */
private inline val AndroidExtensionsBase.tv_progress_copy: TextView
  get() = findViewByIdCached(this, R.id.tv_progress_copy, TextView::class.java)

public inline val Activity.tv_progress_copy: TextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.tv_progress_copy, TextView::class.java)
  }

public inline val Fragment.tv_progress_copy: TextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.tv_progress_copy, TextView::class.java)
  }

private inline val AndroidExtensionsBase.tv_duration_copy: TextView
  get() = findViewByIdCached(this, R.id.tv_duration_copy, TextView::class.java)

public inline val Activity.tv_duration_copy: TextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.tv_duration_copy, TextView::class.java)
  }

/**
 * A fragment receiver must implement AndroidExtensionsBase, or this read throws
 * ClassCastException.
 */
public inline val Fragment.tv_duration_copy: TextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.tv_duration_copy, TextView::class.java)
  }
