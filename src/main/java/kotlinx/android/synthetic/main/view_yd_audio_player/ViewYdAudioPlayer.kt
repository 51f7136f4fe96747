/*
 * Exposes five audio player controls as extension properties on Activity and Fragment: a play
 * button, a speed label, a seek bar and two time labels. The ids come from the R class imported
 * here. Each control follows the same two steps. A private property on AndroidExtensionsBase calls
 * findViewByIdCached with the id and widget class, and the public Activity and Fragment properties
 * cast their receiver to that interface and read it. A receiver that does not implement
 * AndroidExtensionsBase throws ClassCastException on first read.
 */
package kotlinx.android.synthetic.main.view_yd_audio_player

import android.app.Activity
import android.widget.ImageButton
import android.widget.SeekBar
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.kanyun.kace.AndroidExtensionsBase
import com.youdao.ydplayerview.R

/**
 * The lookup is typed ImageButton, so callers get ImageButton members without casting.
 */
@Deprecated("Using Kotlin Android Extensions is deprecated. Please migrate to View Binding.\nFor more information, please read https://goo.gle/kotlin-android-extensions-deprecation .")
private val AndroidExtensionsBase.iv_play: ImageButton
    get() = findViewByIdCached(this, R.id.iv_play, ImageButton::class.java)
/**
 * The cast is unchecked, and the result is non-null ImageButton.
 */
@Suppress("DEPRECATION")
val Activity.iv_play: ImageButton
    get() = (this as AndroidExtensionsBase).iv_play
@Suppress("DEPRECATION")
val Fragment.iv_play: ImageButton
    get() = (this as AndroidExtensionsBase).iv_play
/**
 * As with btn_live_over, the class requested is TextView despite the btn prefix.
 */
@Deprecated("Using Kotlin Android Extensions is deprecated. Please migrate to View Binding.\nFor more information, please read https://goo.gle/kotlin-android-extensions-deprecation .")
private val AndroidExtensionsBase.btn_audio_speed: TextView
    get() = findViewByIdCached(this, R.id.btn_audio_speed, TextView::class.java)
@Suppress("DEPRECATION")
val Activity.btn_audio_speed: TextView
    get() = (this as AndroidExtensionsBase).btn_audio_speed
@Suppress("DEPRECATION")
val Fragment.btn_audio_speed: TextView
    get() = (this as AndroidExtensionsBase).btn_audio_speed
/**
 * The SeekBar is returned as it is found, so listeners or progress set on it apply to the view in
 * the layout.
 */
@Deprecated("Using Kotlin Android Extensions is deprecated. Please migrate to View Binding.\nFor more information, please read https://goo.gle/kotlin-android-extensions-deprecation .")
private val AndroidExtensionsBase.audio_seekbar: SeekBar
    get() = findViewByIdCached(this, R.id.audio_seekbar, SeekBar::class.java)
@Suppress("DEPRECATION")
val Activity.audio_seekbar: SeekBar
    get() = (this as AndroidExtensionsBase).audio_seekbar
@Suppress("DEPRECATION")
val Fragment.audio_seekbar: SeekBar
    get() = (this as AndroidExtensionsBase).audio_seekbar
/**
 * tv_time_current and tv_time_full are separate ids with separate lookups, so updating one label
 * leaves the other unchanged.
 */
@Deprecated("Using Kotlin Android Extensions is deprecated. Please migrate to View Binding.\nFor more information, please read https://goo.gle/kotlin-android-extensions-deprecation .")
private val AndroidExtensionsBase.tv_time_current: TextView
    get() = findViewByIdCached(this, R.id.tv_time_current, TextView::class.java)
@Suppress("DEPRECATION")
val Activity.tv_time_current: TextView
    get() = (this as AndroidExtensionsBase).tv_time_current
@Suppress("DEPRECATION")
val Fragment.tv_time_current: TextView
    get() = (this as AndroidExtensionsBase).tv_time_current
@Deprecated("Using Kotlin Android Extensions is deprecated. Please migrate to View Binding.\nFor more information, please read https://goo.gle/kotlin-android-extensions-deprecation .")
private val AndroidExtensionsBase.tv_time_full: TextView
    get() = findViewByIdCached(this, R.id.tv_time_full, TextView::class.java)
@Suppress("DEPRECATION")
val Activity.tv_time_full: TextView
    get() = (this as AndroidExtensionsBase).tv_time_full
@Suppress("DEPRECATION")
val Fragment.tv_time_full: TextView
    get() = (this as AndroidExtensionsBase).tv_time_full
