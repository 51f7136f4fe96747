/*
 * Typed accessors on any View for the audio player layout's play button, speed label, seek bar and
 * two time labels. Each getter passes the receiver, an id from the ydplayerview R class and the
 * expected widget class to KaceViewUtils.
 */
package kotlinx.android.synthetic.main.view_yd_audio_player.view

import android.view.View
import android.widget.ImageButton
import android.widget.SeekBar
import android.widget.TextView
import com.kanyun.kace.KaceViewUtils
import com.youdao.ydplayerview.R

val View.iv_play: ImageButton
    get() = KaceViewUtils.findViewById(this, R.id.iv_play, ImageButton::class.java)

val View.btn_audio_speed: TextView
    get() = KaceViewUtils.findViewById(this, R.id.btn_audio_speed, TextView::class.java)

val View.audio_seekbar: SeekBar
    get() = KaceViewUtils.findViewById(this, R.id.audio_seekbar, SeekBar::class.java)

val View.tv_time_current: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_time_current, TextView::class.java)

val View.tv_time_full: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_time_full, TextView::class.java)
