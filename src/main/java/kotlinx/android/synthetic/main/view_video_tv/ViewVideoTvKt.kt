/*
 * Exposes the tv_lay, lay_tv_black, tv_state, tv_device_name and btn_lebo views of the
 * view_video_tv layout as typed properties on Activity and Fragment. Each view has one private
 * inline getter on AndroidExtensionsBase that passes the owner, its R.id and the expected widget
 * class to findViewByIdCached. Each view also has two public getters that cast their receiver to
 * AndroidExtensionsBase and reuse that getter.
 */
package kotlinx.android.synthetic.main.view_video_tv

import android.app.Activity
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.kanyun.kace.AndroidExtensionsBase
import com.youdao.ydliveplayer.R

/**
 * Being private and inline, this body is copied into the two public getters below and cannot be
 * reached outside this file.
 */
private inline val AndroidExtensionsBase.tv_lay: LinearLayout
    get() = findViewByIdCached(this, R.id.tv_lay, LinearLayout::class.java)

/**
 * The cast is not checked at compile time, so an Activity that does not implement
 * AndroidExtensionsBase throws ClassCastException on first access.
 */
public val Activity.tv_lay: LinearLayout
    get() = (this as AndroidExtensionsBase).tv_lay

/**
 * Carries the same precondition for Fragment: without AndroidExtensionsBase the cast throws
 * ClassCastException.
 */
public val Fragment.tv_lay: LinearLayout
    get() = (this as AndroidExtensionsBase).tv_lay

private inline val AndroidExtensionsBase.lay_tv_black: FrameLayout
    get() = findViewByIdCached(this, R.id.lay_tv_black, FrameLayout::class.java)

public val Activity.lay_tv_black: FrameLayout
    get() = (this as AndroidExtensionsBase).lay_tv_black

public val Fragment.lay_tv_black: FrameLayout
    get() = (this as AndroidExtensionsBase).lay_tv_black

private inline val AndroidExtensionsBase.tv_state: TextView
    get() = findViewByIdCached(this, R.id.tv_state, TextView::class.java)

public val Activity.tv_state: TextView
    get() = (this as AndroidExtensionsBase).tv_state

public val Fragment.tv_state: TextView
    get() = (this as AndroidExtensionsBase).tv_state

private inline val AndroidExtensionsBase.tv_device_name: TextView
    get() = findViewByIdCached(this, R.id.tv_device_name, TextView::class.java)

public val Activity.tv_device_name: TextView
    get() = (this as AndroidExtensionsBase).tv_device_name

public val Fragment.tv_device_name: TextView
    get() = (this as AndroidExtensionsBase).tv_device_name

private inline val AndroidExtensionsBase.btn_lebo: TextView
    get() = findViewByIdCached(this, R.id.btn_lebo, TextView::class.java)

public val Activity.btn_lebo: TextView
    get() = (this as AndroidExtensionsBase).btn_lebo

public val Fragment.btn_lebo: TextView
    get() = (this as AndroidExtensionsBase).btn_lebo
