/*
 * Typed lookups of the video player layout's widgets from any View receiver: containers for the
 * video and sub video, watermark labels, loading and default covers, mic and camera controls,
 * last-played prompts, a centered progress readout, a compact play bar, and state and device
 * labels. Every getter passes the receiver, an id from the ydplayerview R class and a class
 * literal to KaceViewUtils.findViewById. No getter has a backing field, so each access runs the
 * lookup again. Callers that touch a widget often can keep the result in a local.
 */
package kotlinx.android.synthetic.main.view_ydplayer.view

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import com.kanyun.kace.KaceViewUtils
import com.youdao.ydplayerview.IjkVideoView
import com.youdao.ydplayerview.R
import com.youdao.ydplayerview.widget.MediaController
import com.youdao.ydplayerview.widget.PointSeekBar
import com.youdao.ydplayerview.widget.VerticalWaterMarkTextView

/**
 * The property returns a RelativeLayout. In each getter, the class literal has to be kept in step
 * with the declared property type.
 */
val View.player_box: RelativeLayout
    get() = KaceViewUtils.findViewById(this, R.id.player_box, RelativeLayout::class.java)

val View.ijkVideoView_container: FrameLayout
    get() = KaceViewUtils.findViewById(this, R.id.ijkVideoView_container, FrameLayout::class.java)

val View.view_player_lay: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.view_player_lay, ImageView::class.java)

/**
 * Typed as the module's IjkVideoView rather than a plain View, so callers get its player API
 * directly from the lookup.
 */
val View.view_live_player: IjkVideoView
    get() = KaceViewUtils.findViewById(this, R.id.view_live_player, IjkVideoView::class.java)

val View.sub_video_container: FrameLayout
    get() = KaceViewUtils.findViewById(this, R.id.sub_video_container, FrameLayout::class.java)

/**
 * Two properties return the same VerticalWaterMarkTextView type for different ids. Choose by id,
 * since the type alone does not tell them apart.
 */
val View.userWaterMark: VerticalWaterMarkTextView
    get() = KaceViewUtils.findViewById(this, R.id.userWaterMark, VerticalWaterMarkTextView::class.java)

val View.userWaterMarkVertical: VerticalWaterMarkTextView
    get() = KaceViewUtils.findViewById(this, R.id.userWaterMarkVertical, VerticalWaterMarkTextView::class.java)

/**
 * Declared as FrameLayout, as iv_tips is below. If the layout element changes, the class literal
 * and the declared type must change together.
 */
val View.iv_default: FrameLayout
    get() = KaceViewUtils.findViewById(this, R.id.iv_default, FrameLayout::class.java)

val View.iv_loading_bg: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_loading_bg, ImageView::class.java)

val View.iv_ke_logo: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_ke_logo, ImageView::class.java)

val View.loading_group: RelativeLayout
    get() = KaceViewUtils.findViewById(this, R.id.loading_group, RelativeLayout::class.java)

val View.im_loading: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.im_loading, ImageView::class.java)

val View.loading_rate: TextView
    get() = KaceViewUtils.findViewById(this, R.id.loading_rate, TextView::class.java)

val View.iv_front_image: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_front_image, ImageView::class.java)

/**
 * Returns the module's own MediaController widget, not android.widget.MediaController, as the
 * import shows.
 */
val View.media_controller: MediaController
    get() = KaceViewUtils.findViewById(this, R.id.media_controller, MediaController::class.java)

/**
 * Typed only as View, so callers that need a specific widget must cast the result themselves.
 */
val View.inner_mc: View
    get() = KaceViewUtils.findViewById(this, R.id.inner_mc, View::class.java)

val View.tv_speed_pop: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_speed_pop, TextView::class.java)

val View.iv_mic_tip: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_mic_tip, ImageView::class.java)

val View.tv_mic: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_mic, TextView::class.java)

val View.iv_switch_camera: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_switch_camera, ImageView::class.java)

val View.iv_ring_off: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_ring_off, ImageView::class.java)

val View.iv_turn_land: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_turn_land, ImageView::class.java)

val View.layout_mic_text: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.layout_mic_text, LinearLayout::class.java)

val View.layout_render: FrameLayout
    get() = KaceViewUtils.findViewById(this, R.id.layout_render, FrameLayout::class.java)

val View.tv_lock: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_lock, TextView::class.java)

val View.iv_tips: FrameLayout
    get() = KaceViewUtils.findViewById(this, R.id.iv_tips, FrameLayout::class.java)

val View.player_container: FrameLayout
    get() = KaceViewUtils.findViewById(this, R.id.player_container, FrameLayout::class.java)

/**
 * Two LinearLayout ids share the last_played_group prefix. The _full variant is a separate element
 * with its own id.
 */
val View.last_played_group_full: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.last_played_group_full, LinearLayout::class.java)

val View.last_played_group: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.last_played_group, LinearLayout::class.java)

val View.tv_last_played: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_last_played, TextView::class.java)

val View.iv_last_played_close: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_last_played_close, ImageView::class.java)

val View.rl_play_progress_center: RelativeLayout
    get() = KaceViewUtils.findViewById(this, R.id.rl_play_progress_center, RelativeLayout::class.java)

val View.ll_progress_group: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.ll_progress_group, LinearLayout::class.java)

/**
 * tv_progress_copy and tv_duration_copy are plain TextView lookups with their own ids, separate
 * from tv_time1 and tv_time2 below.
 */
val View.tv_progress_copy: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_progress_copy, TextView::class.java)

val View.tv_duration_copy: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_duration_copy, TextView::class.java)

val View.play_progress_center: ProgressBar
    get() = KaceViewUtils.findViewById(this, R.id.play_progress_center, ProgressBar::class.java)

val View.tv_lay: FrameLayout
    get() = KaceViewUtils.findViewById(this, R.id.tv_lay, FrameLayout::class.java)

/**
 * Typed as ImageView, while ib_fullscreen further down is an ImageButton. The two are looked up
 * with different class literals.
 */
val View.ib_play_pause: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.ib_play_pause, ImageView::class.java)

val View.tv_time1: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_time1, TextView::class.java)

/**
 * Returns the module's PointSeekBar rather than a plain SeekBar, unlike audio_seekbar in the audio
 * player accessors.
 */
val View.psb_tv: PointSeekBar
    get() = KaceViewUtils.findViewById(this, R.id.psb_tv, PointSeekBar::class.java)

val View.tv_time2: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_time2, TextView::class.java)

val View.ib_fullscreen: ImageButton
    get() = KaceViewUtils.findViewById(this, R.id.ib_fullscreen, ImageButton::class.java)

val View.iv_lebo_back: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_lebo_back, ImageView::class.java)

val View.tv_state: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_state, TextView::class.java)

val View.tv_device_name: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_device_name, TextView::class.java)

/**
 * Looked up as a TextView, so callers get TextView members only, whatever role the element plays
 * in the layout.
 */
val View.btn_lebo: TextView
    get() = KaceViewUtils.findViewById(this, R.id.btn_lebo, TextView::class.java)
