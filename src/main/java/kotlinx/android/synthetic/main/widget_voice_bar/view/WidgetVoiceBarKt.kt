/*
 * Lets any View read the fifteen views of widget_voice_bar, each through
 * KaceViewUtils.findViewById with the receiver as search root and the R.id and class. The getters
 * keep no state between calls and have no Activity or Fragment forms, so callers must hold a View
 * whose tree contains these ids.
 */
package kotlinx.android.synthetic.main.widget_voice_bar.view

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView

import com.youdao.ydtiku.R

/**
 * View accessors of widget_voice_bar (the courseware audio bar and its floating button): searched under this view.
 */
public val android.view.View.float_state: ImageView
    get() = com.kanyun.kace.KaceViewUtils.findViewById(this, R.id.float_state, ImageView::class.java)

/**
 * btn_play, btn_pause and btn_loading are three separate ImageViews with distinct ids, not one
 * view with several states.
 */
public val android.view.View.btn_play: ImageView
    get() = com.kanyun.kace.KaceViewUtils.findViewById(this, R.id.btn_play, ImageView::class.java)

public val android.view.View.btn_pause: ImageView
    get() = com.kanyun.kace.KaceViewUtils.findViewById(this, R.id.btn_pause, ImageView::class.java)

public val android.view.View.btn_loading: ImageView
    get() = com.kanyun.kace.KaceViewUtils.findViewById(this, R.id.btn_loading, ImageView::class.java)

public val android.view.View.voice_bar_view: LinearLayout
    get() = com.kanyun.kace.KaceViewUtils.findViewById(this, R.id.voice_bar_view, LinearLayout::class.java)

/**
 * audio_seekbar is a platform SeekBar; progress_time and total_time are separate TextViews looked
 * up the same way.
 */
public val android.view.View.audio_seekbar: SeekBar
    get() = com.kanyun.kace.KaceViewUtils.findViewById(this, R.id.audio_seekbar, SeekBar::class.java)

public val android.view.View.float_back_ground: ImageView
    get() = com.kanyun.kace.KaceViewUtils.findViewById(this, R.id.float_back_ground, ImageView::class.java)

public val android.view.View.progress_time: TextView
    get() = com.kanyun.kace.KaceViewUtils.findViewById(this, R.id.progress_time, TextView::class.java)

/**
 * play_order and play_loop are separate ImageViews. switch_speed is a TextView, so its label is
 * text rather than a drawable.
 */
public val android.view.View.play_order: ImageView
    get() = com.kanyun.kace.KaceViewUtils.findViewById(this, R.id.play_order, ImageView::class.java)

public val android.view.View.play_loop: ImageView
    get() = com.kanyun.kace.KaceViewUtils.findViewById(this, R.id.play_loop, ImageView::class.java)

public val android.view.View.switch_speed: TextView
    get() = com.kanyun.kace.KaceViewUtils.findViewById(this, R.id.switch_speed, TextView::class.java)

/**
 * float_button_view is a FrameLayout, while float_state and float_back_ground are ImageViews; all
 * three are looked up from the same receiver.
 */
public val android.view.View.float_button_view: FrameLayout
    get() = com.kanyun.kace.KaceViewUtils.findViewById(this, R.id.float_button_view, FrameLayout::class.java)

public val android.view.View.total_time: TextView
    get() = com.kanyun.kace.KaceViewUtils.findViewById(this, R.id.total_time, TextView::class.java)

public val android.view.View.progress_back: ImageView
    get() = com.kanyun.kace.KaceViewUtils.findViewById(this, R.id.progress_back, ImageView::class.java)

public val android.view.View.progress_ahead: ImageView
    get() = com.kanyun.kace.KaceViewUtils.findViewById(this, R.id.progress_ahead, ImageView::class.java)
