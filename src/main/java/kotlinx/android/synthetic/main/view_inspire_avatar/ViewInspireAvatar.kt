/*
 * Exposes the avatar views of the inspire avatar layout as properties on Activity and Fragment.
 * Each view has two layers. A private inline getter on AndroidExtensionsBase calls
 * findViewByIdCached with the receiver, the ID and the expected class. Public Activity and
 * Fragment getters then cast the receiver to AndroidExtensionsBase and delegate to that private
 * getter. The cast means these properties only work on hosts that implement AndroidExtensionsBase.
 */
package kotlinx.android.synthetic.main.view_inspire_avatar

import android.app.Activity
import android.widget.FrameLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.kanyun.kace.AndroidExtensionsBase
import com.youdao.keuirepos.image.CircleImageView
import com.youdao.ydliveaddtion.R

/**
 * The getter is private, so code outside this file cannot reach it. The Activity and Fragment
 * properties with the same name are the way in, and Kotlin resolves which getter to use from the
 * receiver type after the cast.
 */
private inline val AndroidExtensionsBase.avatar_group: FrameLayout get() = findViewByIdCached(this, R.id.avatar_group, FrameLayout::class.java)
/**
 * The cast is unchecked. An Activity that is not an AndroidExtensionsBase throws
 * ClassCastException on this read.
 */
val Activity.avatar_group: FrameLayout get() = (this as AndroidExtensionsBase).avatar_group
val Fragment.avatar_group: FrameLayout get() = (this as AndroidExtensionsBase).avatar_group

private inline val AndroidExtensionsBase.fl_back_back: FrameLayout get() = findViewByIdCached(this, R.id.fl_back_back, FrameLayout::class.java)
val Activity.fl_back_back: FrameLayout get() = (this as AndroidExtensionsBase).fl_back_back
val Fragment.fl_back_back: FrameLayout get() = (this as AndroidExtensionsBase).fl_back_back

private inline val AndroidExtensionsBase.civ_image_back: CircleImageView get() = findViewByIdCached(this, R.id.civ_image_back, CircleImageView::class.java)
val Activity.civ_image_back: CircleImageView get() = (this as AndroidExtensionsBase).civ_image_back
val Fragment.civ_image_back: CircleImageView get() = (this as AndroidExtensionsBase).civ_image_back

private inline val AndroidExtensionsBase.fl_back_front: FrameLayout get() = findViewByIdCached(this, R.id.fl_back_front, FrameLayout::class.java)
val Activity.fl_back_front: FrameLayout get() = (this as AndroidExtensionsBase).fl_back_front
val Fragment.fl_back_front: FrameLayout get() = (this as AndroidExtensionsBase).fl_back_front

private inline val AndroidExtensionsBase.civ_image_front: CircleImageView get() = findViewByIdCached(this, R.id.civ_image_front, CircleImageView::class.java)
val Activity.civ_image_front: CircleImageView get() = (this as AndroidExtensionsBase).civ_image_front
val Fragment.civ_image_front: CircleImageView get() = (this as AndroidExtensionsBase).civ_image_front

/**
 * The count TextView follows the same cast-then-delegate path as the other views in this file.
 */
private inline val AndroidExtensionsBase.tv_count: TextView get() = findViewByIdCached(this, R.id.tv_count, TextView::class.java)
val Activity.tv_count: TextView get() = (this as AndroidExtensionsBase).tv_count
val Fragment.tv_count: TextView get() = (this as AndroidExtensionsBase).tv_count
