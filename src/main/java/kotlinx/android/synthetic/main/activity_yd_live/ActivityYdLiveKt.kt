/*
 * Gives Activity and Fragment code typed access to the live-player layout's views, including the
 * content frames, toolbar, error panel, purchase and red-package views, and camera render view.
 * Each view has three properties. A private inline one on AndroidExtensionsBase calls
 * findViewByIdCached with the view's id from com.youdao.ydliveplayer.R and its expected class.
 * Public Activity and Fragment properties cast their receiver to AndroidExtensionsBase and read
 * that private property. The path is therefore caller, then cast, then lookup helper. The JvmName
 * annotation names the Java facade class ActivityYdLiveKt.
 */
@file:JvmName("ActivityYdLiveKt")

package kotlinx.android.synthetic.main.activity_yd_live

import android.app.Activity
import android.widget.Button
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment

import com.kanyun.kace.AndroidExtensionsBase
import com.youdao.ydchatroom.view.RedPackageView
import com.youdao.ydliveaddtion.view.BuyCourseView
import com.youdao.ydliveplayer.R
import com.youdao.ydliveplayer.view.CameraRenderView

/**
 * This property is private and inline, so its body is copied into both public getters below. Those
 * getters cannot themselves be inline, because a public inline property may not call a private
 * member.
 */
private inline val AndroidExtensionsBase.main_root: FrameLayout
  get() = findViewByIdCached(this, R.id.main_root, FrameLayout::class.java)

/**
 * The as cast is unchecked at compile time. An Activity that is not an AndroidExtensionsBase makes
 * this getter throw ClassCastException before any lookup runs.
 */
public val Activity.main_root: FrameLayout
  get() = (this as AndroidExtensionsBase).main_root

/**
 * The same precondition holds for fragments: the Fragment object itself, not its host activity,
 * must be an AndroidExtensionsBase.
 */
public val Fragment.main_root: FrameLayout
  get() = (this as AndroidExtensionsBase).main_root

private inline val AndroidExtensionsBase.content_group: RelativeLayout
  get() = findViewByIdCached(this, R.id.content_group, RelativeLayout::class.java)

public val Activity.content_group: RelativeLayout
  get() = (this as AndroidExtensionsBase).content_group

public val Fragment.content_group: RelativeLayout
  get() = (this as AndroidExtensionsBase).content_group

private inline val AndroidExtensionsBase.content_frame: FrameLayout
  get() = findViewByIdCached(this, R.id.content_frame, FrameLayout::class.java)

public val Activity.content_frame: FrameLayout
  get() = (this as AndroidExtensionsBase).content_frame

public val Fragment.content_frame: FrameLayout
  get() = (this as AndroidExtensionsBase).content_frame

/**
 * The expected class is the androidx.appcompat Toolbar, not the platform android.widget.Toolbar,
 * so the layout entry under this id has to match that class.
 */
private inline val AndroidExtensionsBase.toolbar: Toolbar
  get() = findViewByIdCached(this, R.id.toolbar, Toolbar::class.java)

public val Activity.toolbar: Toolbar
  get() = (this as AndroidExtensionsBase).toolbar

public val Fragment.toolbar: Toolbar
  get() = (this as AndroidExtensionsBase).toolbar

private inline val AndroidExtensionsBase.rl_error: RelativeLayout
  get() = findViewByIdCached(this, R.id.rl_error, RelativeLayout::class.java)

public val Activity.rl_error: RelativeLayout
  get() = (this as AndroidExtensionsBase).rl_error

public val Fragment.rl_error: RelativeLayout
  get() = (this as AndroidExtensionsBase).rl_error

private inline val AndroidExtensionsBase.rl_error_img: FrameLayout
  get() = findViewByIdCached(this, R.id.rl_error_img, FrameLayout::class.java)

public val Activity.rl_error_img: FrameLayout
  get() = (this as AndroidExtensionsBase).rl_error_img

public val Fragment.rl_error_img: FrameLayout
  get() = (this as AndroidExtensionsBase).rl_error_img

private inline val AndroidExtensionsBase.tv_error_msg: TextView
  get() = findViewByIdCached(this, R.id.tv_error_msg, TextView::class.java)

public val Activity.tv_error_msg: TextView
  get() = (this as AndroidExtensionsBase).tv_error_msg

public val Fragment.tv_error_msg: TextView
  get() = (this as AndroidExtensionsBase).tv_error_msg

private inline val AndroidExtensionsBase.btn_test: Button
  get() = findViewByIdCached(this, R.id.btn_test, Button::class.java)

public val Activity.btn_test: Button
  get() = (this as AndroidExtensionsBase).btn_test

public val Fragment.btn_test: Button
  get() = (this as AndroidExtensionsBase).btn_test

/**
 * BuyCourseView here and RedPackageView below come from other modules' packages. Their ids still
 * come from com.youdao.ydliveplayer.R like every other entry in this file.
 */
private inline val AndroidExtensionsBase.buy_course_view: BuyCourseView
  get() = findViewByIdCached(this, R.id.buy_course_view, BuyCourseView::class.java)

public val Activity.buy_course_view: BuyCourseView
  get() = (this as AndroidExtensionsBase).buy_course_view

public val Fragment.buy_course_view: BuyCourseView
  get() = (this as AndroidExtensionsBase).buy_course_view

private inline val AndroidExtensionsBase.v_red_package: RedPackageView
  get() = findViewByIdCached(this, R.id.v_red_package, RedPackageView::class.java)

public val Activity.v_red_package: RedPackageView
  get() = (this as AndroidExtensionsBase).v_red_package

public val Fragment.v_red_package: RedPackageView
  get() = (this as AndroidExtensionsBase).v_red_package

private inline val AndroidExtensionsBase.course_break_frame: FrameLayout
  get() = findViewByIdCached(this, R.id.course_break_frame, FrameLayout::class.java)

public val Activity.course_break_frame: FrameLayout
  get() = (this as AndroidExtensionsBase).course_break_frame

public val Fragment.course_break_frame: FrameLayout
  get() = (this as AndroidExtensionsBase).course_break_frame

private inline val AndroidExtensionsBase.course_web_frame: FrameLayout
  get() = findViewByIdCached(this, R.id.course_web_frame, FrameLayout::class.java)

public val Activity.course_web_frame: FrameLayout
  get() = (this as AndroidExtensionsBase).course_web_frame

public val Fragment.course_web_frame: FrameLayout
  get() = (this as AndroidExtensionsBase).course_web_frame

private inline val AndroidExtensionsBase.general_full_screen_container: FrameLayout
  get() = findViewByIdCached(this, R.id.general_full_screen_container, FrameLayout::class.java)

public val Activity.general_full_screen_container: FrameLayout
  get() = (this as AndroidExtensionsBase).general_full_screen_container

public val Fragment.general_full_screen_container: FrameLayout
  get() = (this as AndroidExtensionsBase).general_full_screen_container

/**
 * The last triple follows the same pattern as all the others. Adding or renaming a view means
 * changing all three properties together, with the same id and class in the private getter and the
 * same name in both public ones.
 */
private inline val AndroidExtensionsBase.camera_render_view: CameraRenderView
  get() = findViewByIdCached(this, R.id.camera_render_view, CameraRenderView::class.java)

public val Activity.camera_render_view: CameraRenderView
  get() = (this as AndroidExtensionsBase).camera_render_view

public val Fragment.camera_render_view: CameraRenderView
  get() = (this as AndroidExtensionsBase).camera_render_view
