/*
 * Exposes the image-upload popup's loading, upload-success and teacher-receive views, plus guide
 * and tv_hint, as typed properties on Activity and Fragment. Each public getter casts its host to
 * AndroidExtensionsBase. It then asks findViewByIdCached for the view by resource id and expected
 * class, passing the host as both receiver and first argument. The host must therefore implement
 * AndroidExtensionsBase, and the layout holding these ids must be set up before a getter is read.
 * Each view comes as an Activity and Fragment pair, plus a private AndroidExtensionsBase form that
 * does the same lookup.
 */
package kotlinx.android.synthetic.main.pop_window_pk_image_upload

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.airbnb.lottie.LottieAnimationView
import com.kanyun.kace.AndroidExtensionsBase
import com.youdao.ydliveaddtion.R

/**
 * Same lookup written directly against the base type; because it is private, only code in this
 * file can reach it.
 */
private val AndroidExtensionsBase.ll_loading: LinearLayout
    get() = findViewByIdCached(this, R.id.ll_loading, LinearLayout::class.java)

val Activity.ll_loading: LinearLayout
    get() {
        // A plain as cast, so an Activity that does not implement AndroidExtensionsBase throws
        // ClassCastException here instead of yielding null.
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.ll_loading, LinearLayout::class.java)
    }

val Fragment.ll_loading: LinearLayout
    get() {
        // The cast is on the Fragment itself, not its host Activity, so the Fragment class must
        // implement AndroidExtensionsBase.
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.ll_loading, LinearLayout::class.java)
    }

private val AndroidExtensionsBase.lav_loading: LottieAnimationView
    get() = findViewByIdCached(this, R.id.lav_loading, LottieAnimationView::class.java)

/**
 * Lottie animation inside the loading block; the same cast rule as ll_loading applies.
 */
val Activity.lav_loading: LottieAnimationView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.lav_loading, LottieAnimationView::class.java)
    }

val Fragment.lav_loading: LottieAnimationView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.lav_loading, LottieAnimationView::class.java)
    }

private val AndroidExtensionsBase.ll_upload_success: LinearLayout
    get() = findViewByIdCached(this, R.id.ll_upload_success, LinearLayout::class.java)

val Activity.ll_upload_success: LinearLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.ll_upload_success, LinearLayout::class.java)
    }

val Fragment.ll_upload_success: LinearLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.ll_upload_success, LinearLayout::class.java)
    }

private val AndroidExtensionsBase.lav_upload_success: LottieAnimationView
    get() = findViewByIdCached(this, R.id.lav_upload_success, LottieAnimationView::class.java)

val Activity.lav_upload_success: LottieAnimationView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.lav_upload_success, LottieAnimationView::class.java)
    }

val Fragment.lav_upload_success: LottieAnimationView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.lav_upload_success, LottieAnimationView::class.java)
    }

private val AndroidExtensionsBase.rl_teacher_receive: RelativeLayout
    get() = findViewByIdCached(this, R.id.rl_teacher_receive, RelativeLayout::class.java)

/**
 * Teacher-receive container, found by R.id.rl_teacher_receive; its Lottie view below uses a
 * separate id.
 */
val Activity.rl_teacher_receive: RelativeLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.rl_teacher_receive, RelativeLayout::class.java)
    }

val Fragment.rl_teacher_receive: RelativeLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.rl_teacher_receive, RelativeLayout::class.java)
    }

private val AndroidExtensionsBase.lav_teacher_receive: LottieAnimationView
    get() = findViewByIdCached(this, R.id.lav_teacher_receive, LottieAnimationView::class.java)

val Activity.lav_teacher_receive: LottieAnimationView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.lav_teacher_receive, LottieAnimationView::class.java)
    }

val Fragment.lav_teacher_receive: LottieAnimationView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.lav_teacher_receive, LottieAnimationView::class.java)
    }

private val AndroidExtensionsBase.guide: View
    get() = findViewByIdCached(this, R.id.guide, View::class.java)

/**
 * guide and tv_hint use the same ids as the pk_common layout, so the view returned depends on
 * which layout the host has set up.
 */
val Activity.guide: View
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.guide, View::class.java)
    }

val Fragment.guide: View
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.guide, View::class.java)
    }

private val AndroidExtensionsBase.tv_hint: TextView
    get() = findViewByIdCached(this, R.id.tv_hint, TextView::class.java)

val Activity.tv_hint: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tv_hint, TextView::class.java)
    }

val Fragment.tv_hint: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tv_hint, TextView::class.java)
    }
