/*
 * Lets an Activity or Fragment showing the live-info layout reach its course-info, title,
 * sub-title, time, teacher and follow views as typed properties. Every public getter casts the
 * receiver to AndroidExtensionsBase and asks findViewByIdCached for one resource ID with the
 * expected widget class. The private AndroidExtensionsBase variants call the same method on
 * themselves. The receiver must implement AndroidExtensionsBase, and its content must already hold
 * these IDs.
 */
package kotlinx.android.synthetic.main.view_live_info

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.kanyun.kace.AndroidExtensionsBase
import com.youdao.ydliveplayer.R
import com.youdao.keuirepos.image.CircleImageView

/**
 * Same lookup as the Activity and Fragment getters below, but the receiver is already typed as
 * AndroidExtensionsBase, so no cast is needed.
 */
private val AndroidExtensionsBase.ll_course_info: LinearLayout
  get() = findViewByIdCached(this, R.id.ll_course_info, LinearLayout::class.java)

val Activity.ll_course_info: LinearLayout
  get() {
    // If this Activity does not implement AndroidExtensionsBase, this cast throws
    // ClassCastException on the first read rather than failing at compile time.
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.ll_course_info, LinearLayout::class.java)
  }

val Fragment.ll_course_info: LinearLayout
  get() {
    // A Fragment subclass without AndroidExtensionsBase fails on this cast in the same way.
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.ll_course_info, LinearLayout::class.java)
  }

private val AndroidExtensionsBase.tv_course_title: TextView
  get() = findViewByIdCached(this, R.id.tv_course_title, TextView::class.java)

val Activity.tv_course_title: TextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.tv_course_title, TextView::class.java)
  }

val Fragment.tv_course_title: TextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.tv_course_title, TextView::class.java)
  }

private val AndroidExtensionsBase.tv_sub_title: TextView
  get() = findViewByIdCached(this, R.id.tv_sub_title, TextView::class.java)

val Activity.tv_sub_title: TextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.tv_sub_title, TextView::class.java)
  }

val Fragment.tv_sub_title: TextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.tv_sub_title, TextView::class.java)
  }

/**
 * The class argument travels with the ID so the lookup returns the type this property declares.
 */
private val AndroidExtensionsBase.tv_time: TextView
  get() = findViewByIdCached(this, R.id.tv_time, TextView::class.java)

val Activity.tv_time: TextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.tv_time, TextView::class.java)
  }

val Fragment.tv_time: TextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.tv_time, TextView::class.java)
  }

/**
 * The property type and the class argument must change together if the container type in the
 * layout changes.
 */
private val AndroidExtensionsBase.teacher_group: LinearLayout
  get() = findViewByIdCached(this, R.id.teacher_group, LinearLayout::class.java)

val Activity.teacher_group: LinearLayout
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.teacher_group, LinearLayout::class.java)
  }

val Fragment.teacher_group: LinearLayout
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.teacher_group, LinearLayout::class.java)
  }

/**
 * CircleImageView comes from a separate UI library rather than android.widget, so this property
 * needs that library on the classpath.
 */
private val AndroidExtensionsBase.iv_teacher_avatar: CircleImageView
  get() = findViewByIdCached(this, R.id.iv_teacher_avatar, CircleImageView::class.java)

val Activity.iv_teacher_avatar: CircleImageView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.iv_teacher_avatar, CircleImageView::class.java)
  }

val Fragment.iv_teacher_avatar: CircleImageView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.iv_teacher_avatar, CircleImageView::class.java)
  }

private val AndroidExtensionsBase.tv_teacher_name: TextView
  get() = findViewByIdCached(this, R.id.tv_teacher_name, TextView::class.java)

val Activity.tv_teacher_name: TextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.tv_teacher_name, TextView::class.java)
  }

val Fragment.tv_teacher_name: TextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.tv_teacher_name, TextView::class.java)
  }

/**
 * The follow area is exposed both as this RelativeLayout container and as its image through
 * iv_follow below; each is a separate lookup by its own ID.
 */
private val AndroidExtensionsBase.rl_follow: RelativeLayout
  get() = findViewByIdCached(this, R.id.rl_follow, RelativeLayout::class.java)

val Activity.rl_follow: RelativeLayout
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.rl_follow, RelativeLayout::class.java)
  }

val Fragment.rl_follow: RelativeLayout
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.rl_follow, RelativeLayout::class.java)
  }

private val AndroidExtensionsBase.iv_follow: ImageView
  get() = findViewByIdCached(this, R.id.iv_follow, ImageView::class.java)

val Activity.iv_follow: ImageView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.iv_follow, ImageView::class.java)
  }

val Fragment.iv_follow: ImageView
  get() {
    // Extension properties have no backing field, so every read goes back to findViewByIdCached
    // instead of storing the view in the Fragment.
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.iv_follow, ImageView::class.java)
  }
