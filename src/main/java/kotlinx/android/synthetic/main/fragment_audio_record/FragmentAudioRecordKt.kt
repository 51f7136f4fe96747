/*
 * Exposes three views of the audio-record layout as properties on Activity and Fragment. Each
 * public getter casts its receiver to AndroidExtensionsBase and reads a private inline property.
 * That property calls findViewByIdCached with the receiver, the id and the expected class. The
 * receiver therefore has to implement AndroidExtensionsBase, or the cast throws
 * ClassCastException.
 */
package kotlinx.android.synthetic.main.fragment_audio_record

import android.app.Activity
import android.view.View
import android.widget.ImageView

import androidx.fragment.app.Fragment

import com.airbnb.lottie.LottieAnimationView
import com.kanyun.kace.AndroidExtensionsBase
import com.youdao.ydchatroom.R

/**
 * NOTHING_TO_INLINE is suppressed because this accessor is inline without taking a lambda. Its
 * body is inlined into the Activity and Fragment getters that follow it.
 */
@Suppress(
    "NOTHING_TO_INLINE",
    "UNCHECKED_CAST",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN"
)
private inline val AndroidExtensionsBase.animation_view: (LottieAnimationView)
  get() = this.findViewByIdCached(this, R.id.animation_view, com.airbnb.lottie.LottieAnimationView::class.java)

val Activity.animation_view: (LottieAnimationView)
  get() = (this as AndroidExtensionsBase).animation_view

val Fragment.animation_view: (LottieAnimationView)
  get() = (this as AndroidExtensionsBase).animation_view

@Suppress(
    "NOTHING_TO_INLINE",
    "UNCHECKED_CAST",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN"
)
private inline val AndroidExtensionsBase.iv_close: (ImageView)
  get() = this.findViewByIdCached(this, R.id.iv_close, android.widget.ImageView::class.java)

val Activity.iv_close: (ImageView)
  get() = (this as AndroidExtensionsBase).iv_close

val Fragment.iv_close: (ImageView)
  get() = (this as AndroidExtensionsBase).iv_close

@Suppress(
    "NOTHING_TO_INLINE",
    "UNCHECKED_CAST",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN"
)
private inline val AndroidExtensionsBase.v_click: (View)
  get() = this.findViewByIdCached(this, R.id.v_click, android.view.View::class.java)

val Activity.v_click: (View)
  get() = (this as AndroidExtensionsBase).v_click

val Fragment.v_click: (View)
  get() = (this as AndroidExtensionsBase).v_click
