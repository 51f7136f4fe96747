/*
 * Lets an Activity or a Fragment read five views of the gesture layout as extension properties.
 * Each public getter casts its receiver to AndroidExtensionsBase and reads the same-named private
 * property. That property passes the receiver, an id and the view class to findViewByIdCached. A
 * receiver that does not implement AndroidExtensionsBase makes the cast throw ClassCastException.
 */
package kotlinx.android.synthetic.main.view_video_gesture

import android.app.Activity
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.kanyun.kace.AndroidExtensionsBase
import com.youdao.ydliveplayer.R

/**
 * After the cast, the expression's static type is AndroidExtensionsBase, so this name resolves to
 * the private extension further down rather than back to this getter.
 */
public val Activity.lay_first_gesture: LinearLayout
    get() = (this as AndroidExtensionsBase).lay_first_gesture
public val Activity.iv_gesture_tip: FrameLayout
    get() = (this as AndroidExtensionsBase).iv_gesture_tip
public val Activity.rl_play_progress_center: LinearLayout
    get() = (this as AndroidExtensionsBase).rl_play_progress_center
public val Activity.tv_progress_copy: TextView
    get() = (this as AndroidExtensionsBase).tv_progress_copy
public val Activity.tv_duration_copy: TextView
    get() = (this as AndroidExtensionsBase).tv_duration_copy
/**
 * These have the same names as the Activity getters; the receiver type keeps them apart, and both
 * routes end in the same private lookup.
 */
public val Fragment.lay_first_gesture: LinearLayout
    get() = (this as AndroidExtensionsBase).lay_first_gesture
public val Fragment.iv_gesture_tip: FrameLayout
    get() = (this as AndroidExtensionsBase).iv_gesture_tip
public val Fragment.rl_play_progress_center: LinearLayout
    get() = (this as AndroidExtensionsBase).rl_play_progress_center
public val Fragment.tv_progress_copy: TextView
    get() = (this as AndroidExtensionsBase).tv_progress_copy
public val Fragment.tv_duration_copy: TextView
    get() = (this as AndroidExtensionsBase).tv_duration_copy
/**
 * Private and inline, so each body is copied into the public getters above and cannot be called
 * from outside this file.
 */
private inline val AndroidExtensionsBase.lay_first_gesture: LinearLayout
    get() = findViewByIdCached(this, R.id.lay_first_gesture, LinearLayout::class.java)
private inline val AndroidExtensionsBase.iv_gesture_tip: FrameLayout
    get() = findViewByIdCached(this, R.id.iv_gesture_tip, FrameLayout::class.java)
private inline val AndroidExtensionsBase.rl_play_progress_center: LinearLayout
    get() = findViewByIdCached(this, R.id.rl_play_progress_center, LinearLayout::class.java)
private inline val AndroidExtensionsBase.tv_progress_copy: TextView
    get() = findViewByIdCached(this, R.id.tv_progress_copy, TextView::class.java)
private inline val AndroidExtensionsBase.tv_duration_copy: TextView
    get() = findViewByIdCached(this, R.id.tv_duration_copy, TextView::class.java)
