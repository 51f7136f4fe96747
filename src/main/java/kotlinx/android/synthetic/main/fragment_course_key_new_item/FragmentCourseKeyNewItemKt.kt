/*
 * Exposes ten views of one layout as properties on Activity and Fragment, each looked up by
 * resource id and expected class. For every view, a private inline property on
 * AndroidExtensionsBase calls findViewByIdCached. An Activity property and a Fragment property
 * cast their receiver to that type and read it. No field is declared here, so any reuse of found
 * views depends on findViewByIdCached. A receiver that does not implement AndroidExtensionsBase
 * throws ClassCastException before any lookup.
 */
package kotlinx.android.synthetic.main.fragment_course_key_new_item

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.kanyun.kace.AndroidExtensionsBase

/**
 * This is passed as the receiver, so the lookup runs against the same instance the public getters
 * cast to.
 */
private inline val AndroidExtensionsBase.rl_course_key: RelativeLayout
    get() = findViewByIdCached(this, com.youdao.ydliveplayer.R.id.rl_course_key, android.widget.RelativeLayout::class.java)

public val Activity.rl_course_key: RelativeLayout
    get() = (this as AndroidExtensionsBase).rl_course_key

/**
 * The cast applies to the Fragment itself, not to its view or host Activity, so the Fragment
 * subclass is the one that must implement AndroidExtensionsBase.
 */
public val Fragment.rl_course_key: RelativeLayout
    get() = (this as AndroidExtensionsBase).rl_course_key

/**
 * top_dash, key_dot and bottom_dash come back as plain View, so callers need a further cast to use
 * any subclass methods.
 */
private inline val AndroidExtensionsBase.top_dash: View
    get() = findViewByIdCached(this, com.youdao.ydliveplayer.R.id.top_dash, android.view.View::class.java)

public val Activity.top_dash: View
    get() = (this as AndroidExtensionsBase).top_dash

public val Fragment.top_dash: View
    get() = (this as AndroidExtensionsBase).top_dash

private inline val AndroidExtensionsBase.key_dot: View
    get() = findViewByIdCached(this, com.youdao.ydliveplayer.R.id.key_dot, android.view.View::class.java)

public val Activity.key_dot: View
    get() = (this as AndroidExtensionsBase).key_dot

public val Fragment.key_dot: View
    get() = (this as AndroidExtensionsBase).key_dot

private inline val AndroidExtensionsBase.bottom_dash: View
    get() = findViewByIdCached(this, com.youdao.ydliveplayer.R.id.bottom_dash, android.view.View::class.java)

public val Activity.bottom_dash: View
    get() = (this as AndroidExtensionsBase).bottom_dash

public val Fragment.bottom_dash: View
    get() = (this as AndroidExtensionsBase).bottom_dash

/**
 * The declared type and the class literal must agree; if the layout changes this view's class,
 * update both.
 */
private inline val AndroidExtensionsBase.ll_key_course: LinearLayout
    get() = findViewByIdCached(this, com.youdao.ydliveplayer.R.id.ll_key_course, android.widget.LinearLayout::class.java)

public val Activity.ll_key_course: LinearLayout
    get() = (this as AndroidExtensionsBase).ll_key_course

public val Fragment.ll_key_course: LinearLayout
    get() = (this as AndroidExtensionsBase).ll_key_course

private inline val AndroidExtensionsBase.tv_key_time: TextView
    get() = findViewByIdCached(this, com.youdao.ydliveplayer.R.id.tv_key_time, android.widget.TextView::class.java)

public val Activity.tv_key_time: TextView
    get() = (this as AndroidExtensionsBase).tv_key_time

public val Fragment.tv_key_time: TextView
    get() = (this as AndroidExtensionsBase).tv_key_time

private inline val AndroidExtensionsBase.tv_key_title: TextView
    get() = findViewByIdCached(this, com.youdao.ydliveplayer.R.id.tv_key_title, android.widget.TextView::class.java)

public val Activity.tv_key_title: TextView
    get() = (this as AndroidExtensionsBase).tv_key_title

public val Fragment.tv_key_title: TextView
    get() = (this as AndroidExtensionsBase).tv_key_title

private inline val AndroidExtensionsBase.iv_video: ImageView
    get() = findViewByIdCached(this, com.youdao.ydliveplayer.R.id.iv_video, android.widget.ImageView::class.java)

public val Activity.iv_video: ImageView
    get() = (this as AndroidExtensionsBase).iv_video

public val Fragment.iv_video: ImageView
    get() = (this as AndroidExtensionsBase).iv_video

/**
 * Adding a view to this layout takes all three properties: the private lookup and the Activity and
 * Fragment wrappers.
 */
private inline val AndroidExtensionsBase.tv_duration: TextView
    get() = findViewByIdCached(this, com.youdao.ydliveplayer.R.id.tv_duration, android.widget.TextView::class.java)

public val Activity.tv_duration: TextView
    get() = (this as AndroidExtensionsBase).tv_duration

public val Fragment.tv_duration: TextView
    get() = (this as AndroidExtensionsBase).tv_duration

private inline val AndroidExtensionsBase.iv_key_star: ImageView
    get() = findViewByIdCached(this, com.youdao.ydliveplayer.R.id.iv_key_star, android.widget.ImageView::class.java)

public val Activity.iv_key_star: ImageView
    get() = (this as AndroidExtensionsBase).iv_key_star

/**
 * Like every wrapper here, this repeats the cast on each read instead of keeping the found view.
 */
public val Fragment.iv_key_star: ImageView
    get() = (this as AndroidExtensionsBase).iv_key_star
