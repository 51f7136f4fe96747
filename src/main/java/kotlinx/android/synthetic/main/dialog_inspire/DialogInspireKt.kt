/*
 * Gives Activity and Fragment receivers direct access to the views of the dialog_inspire layout.
 * Each id has a private getter on AndroidExtensionsBase that calls findViewByIdCached with the id
 * and the expected class. It also has public Activity and Fragment getters that cast the receiver
 * to AndroidExtensionsBase and delegate to that private getter. The public getters therefore work
 * only on activities and fragments that also implement AndroidExtensionsBase. On any other
 * receiver, the cast throws ClassCastException at the first read.
 */
package kotlinx.android.synthetic.main.dialog_inspire

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import com.airbnb.lottie.LottieAnimationView
import com.kanyun.kace.AndroidExtensionsBase
import com.youdao.ydliveaddtion.R

/**
 * Kept private so that callers go through the Activity or Fragment properties. The class argument
 * matches the declared property type.
 */
private val AndroidExtensionsBase.dialog_background: ConstraintLayout
    get() = findViewByIdCached(this, R.id.dialog_background, ConstraintLayout::class.java)

public val Activity.dialog_background: ConstraintLayout
    get() = (this as AndroidExtensionsBase).dialog_background

/**
 * The "as" cast compiles for any Fragment. A Fragment that does not implement
 * AndroidExtensionsBase fails only at runtime, when this property is read.
 */
public val Fragment.dialog_background: ConstraintLayout
    get() = (this as AndroidExtensionsBase).dialog_background

private val AndroidExtensionsBase.cl_content: ConstraintLayout
    get() = findViewByIdCached(this, R.id.cl_content, ConstraintLayout::class.java)

public val Activity.cl_content: ConstraintLayout
    get() = (this as AndroidExtensionsBase).cl_content

public val Fragment.cl_content: ConstraintLayout
    get() = (this as AndroidExtensionsBase).cl_content

private val AndroidExtensionsBase.ll_container: LinearLayout
    get() = findViewByIdCached(this, R.id.ll_container, LinearLayout::class.java)

public val Activity.ll_container: LinearLayout
    get() = (this as AndroidExtensionsBase).ll_container

public val Fragment.ll_container: LinearLayout
    get() = (this as AndroidExtensionsBase).ll_container

private val AndroidExtensionsBase.iv_close: ImageView
    get() = findViewByIdCached(this, R.id.iv_close, ImageView::class.java)

public val Activity.iv_close: ImageView
    get() = (this as AndroidExtensionsBase).iv_close

public val Fragment.iv_close: ImageView
    get() = (this as AndroidExtensionsBase).iv_close

private val AndroidExtensionsBase.lav_countdown: LottieAnimationView
    get() = findViewByIdCached(this, R.id.lav_countdown, LottieAnimationView::class.java)

public val Activity.lav_countdown: LottieAnimationView
    get() = (this as AndroidExtensionsBase).lav_countdown

public val Fragment.lav_countdown: LottieAnimationView
    get() = (this as AndroidExtensionsBase).lav_countdown

private val AndroidExtensionsBase.iv_title: ImageView
    get() = findViewByIdCached(this, R.id.iv_title, ImageView::class.java)

public val Activity.iv_title: ImageView
    get() = (this as AndroidExtensionsBase).iv_title

public val Fragment.iv_title: ImageView
    get() = (this as AndroidExtensionsBase).iv_title

/**
 * v_tips is typed as plain View, so only View members are available without a further cast.
 */
private val AndroidExtensionsBase.v_tips: View
    get() = findViewByIdCached(this, R.id.v_tips, View::class.java)

public val Activity.v_tips: View
    get() = (this as AndroidExtensionsBase).v_tips

public val Fragment.v_tips: View
    get() = (this as AndroidExtensionsBase).v_tips
