/*
 * Gives Activity and Fragment receivers typed access to the three views of the deletable
 * course-key item layout through findViewByIdCached on AndroidExtensionsBase. Each public getter
 * first casts its receiver to AndroidExtensionsBase, so it works only on activities and fragments
 * that implement that interface, and any other receiver throws ClassCastException on first read.
 * The private inline variants already take an AndroidExtensionsBase receiver and skip the cast.
 */
package kotlinx.android.synthetic.main.item_course_key_deletable

import android.app.Activity
import android.view.View
import android.widget.Button

import androidx.fragment.app.Fragment

import com.kanyun.kace.AndroidExtensionsBase
import com.youdao.keuirepos.layout.SwipeMenuLayout

private inline val AndroidExtensionsBase.lay_swipe: SwipeMenuLayout
  get() = findViewByIdCached(this, com.youdao.course.emphasis.R.id.lay_swipe)

public val Activity.lay_swipe: SwipeMenuLayout
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, com.youdao.course.emphasis.R.id.lay_swipe)

public val Fragment.lay_swipe: SwipeMenuLayout
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, com.youdao.course.emphasis.R.id.lay_swipe)

private inline val AndroidExtensionsBase.layout_course_key_section: View
  get() = findViewByIdCached(this, com.youdao.course.emphasis.R.id.layout_course_key_section)

public val Activity.layout_course_key_section: View
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, com.youdao.course.emphasis.R.id.layout_course_key_section)

public val Fragment.layout_course_key_section: View
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, com.youdao.course.emphasis.R.id.layout_course_key_section)

private inline val AndroidExtensionsBase.btn_delete: Button
  get() = findViewByIdCached(this, com.youdao.course.emphasis.R.id.btn_delete)

/**
 * The View-receiver btn_delete in the .view package uses the same name, so whichever package a
 * call site imports decides which getter it binds to.
 */
public val Activity.btn_delete: Button
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, com.youdao.course.emphasis.R.id.btn_delete)

public val Fragment.btn_delete: Button
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, com.youdao.course.emphasis.R.id.btn_delete)
