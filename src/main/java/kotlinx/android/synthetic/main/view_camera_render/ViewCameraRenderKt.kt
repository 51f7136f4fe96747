/*
 * Exposes the camera-render layout's views as properties on an Activity or Fragment, using ids
 * from com.youdao.ydliveplayer.R. Each id has a private getter on AndroidExtensionsBase that calls
 * findViewByIdCached with that id and the expected class. It also has public Activity and Fragment
 * getters that cast their receiver to AndroidExtensionsBase and delegate to the private getter.
 * The host must therefore implement AndroidExtensionsBase, or the cast throws ClassCastException
 * whenever one of these properties is read.
 */
package kotlinx.android.synthetic.main.view_camera_render

import android.app.Activity
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.fragment.app.Fragment

import com.kanyun.kace.AndroidExtensionsBase
import com.youdao.ydliveplayer.R

/**
 * Every lookup for this id goes through this private form. The id and the expected type are
 * written once here, so the Activity and Fragment variants can't disagree on them.
 */
private val AndroidExtensionsBase.root: FrameLayout?
        get() = findViewByIdCached(this, R.id.root,  FrameLayout::class.java)

/**
 * The compiler does not check this cast. It succeeds only for activities that implement
 * AndroidExtensionsBase, and the same rule applies to every Activity and Fragment getter below.
 */
val Activity.root: FrameLayout?
        get() = (this as AndroidExtensionsBase).root

val Fragment.root: FrameLayout?
        get() = (this as AndroidExtensionsBase).root

private val AndroidExtensionsBase.layout_render_root: FrameLayout?
        get() = findViewByIdCached(this, R.id.layout_render_root,  FrameLayout::class.java)

val Activity.layout_render_root: FrameLayout?
        get() = (this as AndroidExtensionsBase).layout_render_root

val Fragment.layout_render_root: FrameLayout?
        get() = (this as AndroidExtensionsBase).layout_render_root

private val AndroidExtensionsBase.sv_render: FrameLayout?
        get() = findViewByIdCached(this, R.id.sv_render,  FrameLayout::class.java)

val Activity.sv_render: FrameLayout?
        get() = (this as AndroidExtensionsBase).sv_render

val Fragment.sv_render: FrameLayout?
        get() = (this as AndroidExtensionsBase).sv_render

private val AndroidExtensionsBase.layout_shadow_up: LinearLayout?
        get() = findViewByIdCached(this, R.id.layout_shadow_up,  LinearLayout::class.java)

val Activity.layout_shadow_up: LinearLayout?
        get() = (this as AndroidExtensionsBase).layout_shadow_up

val Fragment.layout_shadow_up: LinearLayout?
        get() = (this as AndroidExtensionsBase).layout_shadow_up

private val AndroidExtensionsBase.iv_switch: LinearLayout?
        get() = findViewByIdCached(this, R.id.iv_switch,  LinearLayout::class.java)

val Activity.iv_switch: LinearLayout?
        get() = (this as AndroidExtensionsBase).iv_switch

val Fragment.iv_switch: LinearLayout?
        get() = (this as AndroidExtensionsBase).iv_switch

private val AndroidExtensionsBase.iv_shut: LinearLayout?
        get() = findViewByIdCached(this, R.id.iv_shut,  LinearLayout::class.java)

val Activity.iv_shut: LinearLayout?
        get() = (this as AndroidExtensionsBase).iv_shut

val Fragment.iv_shut: LinearLayout?
        get() = (this as AndroidExtensionsBase).iv_shut

private val AndroidExtensionsBase.iv_land: LinearLayout?
        get() = findViewByIdCached(this, R.id.iv_land,  LinearLayout::class.java)

val Activity.iv_land: LinearLayout?
        get() = (this as AndroidExtensionsBase).iv_land

val Fragment.iv_land: LinearLayout?
        get() = (this as AndroidExtensionsBase).iv_land
