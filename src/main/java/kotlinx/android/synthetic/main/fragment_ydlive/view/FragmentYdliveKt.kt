/*
 * Exposes each widget of the live-player fragment layout as a read-only extension property on
 * View, so code holding the layout root, or any view that contains these ids, can write
 * root.player_view instead of calling findViewById itself. Every getter hands its receiver and an
 * id from the player module's R class to KaceViewUtils.findViewById, typed to the declared widget
 * class. The lookup call is repeated on every read, and no getter keeps state of its own.
 */
package kotlinx.android.synthetic.main.fragment_ydlive.view

import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.kanyun.kace.KaceViewUtils
import com.netease.nimlib.sdk.avchat.model.AVChatSurfaceViewRenderer
import com.youdao.ydplayerview.YDPlayerView

public val View.fragment_live_root: RelativeLayout
  get() = KaceViewUtils.findViewById<RelativeLayout>(this, com.youdao.ydliveplayer.R.id.fragment_live_root)

public val View.player_group: FrameLayout
  get() = KaceViewUtils.findViewById<FrameLayout>(this, com.youdao.ydliveplayer.R.id.player_group)

/**
 * Typed to the player view class, so callers reach its player methods straight away without a
 * cast.
 */
public val View.player_view: YDPlayerView
  get() = KaceViewUtils.findViewById<YDPlayerView>(this, com.youdao.ydliveplayer.R.id.player_view)

/**
 * Typed to the chat SDK's surface renderer rather than a plain View, so the result can be passed
 * directly to calls that expect that renderer.
 */
public val View.video_render: AVChatSurfaceViewRenderer
  get() = KaceViewUtils.findViewById<AVChatSurfaceViewRenderer>(this, com.youdao.ydliveplayer.R.id.video_render)

public val View.video_controller: FrameLayout
  get() = KaceViewUtils.findViewById<FrameLayout>(this, com.youdao.ydliveplayer.R.id.video_controller)

public val View.full_button_group: LinearLayout
  get() = KaceViewUtils.findViewById<LinearLayout>(this, com.youdao.ydliveplayer.R.id.full_button_group)

public val View.tv_lock: TextView
  get() = KaceViewUtils.findViewById<TextView>(this, com.youdao.ydliveplayer.R.id.tv_lock)

public val View.tv_mic: TextView
  get() = KaceViewUtils.findViewById<TextView>(this, com.youdao.ydliveplayer.R.id.tv_mic)

public val View.bottom_group: RelativeLayout
  get() = KaceViewUtils.findViewById<RelativeLayout>(this, com.youdao.ydliveplayer.R.id.bottom_group)

public val View.fullscreen_button: ImageButton
  get() = KaceViewUtils.findViewById<ImageButton>(this, com.youdao.ydliveplayer.R.id.fullscreen_button)

public val View.mic_state_group: LinearLayout
  get() = KaceViewUtils.findViewById<LinearLayout>(this, com.youdao.ydliveplayer.R.id.mic_state_group)

public val View.mic_state_text: TextView
  get() = KaceViewUtils.findViewById<TextView>(this, com.youdao.ydliveplayer.R.id.mic_state_text)

public val View.mic_share_container: FrameLayout
  get() = KaceViewUtils.findViewById<FrameLayout>(this, com.youdao.ydliveplayer.R.id.mic_share_container)

public val View.rl_network_notice: RelativeLayout
  get() = KaceViewUtils.findViewById<RelativeLayout>(this, com.youdao.ydliveplayer.R.id.rl_network_notice)

public val View.iv_network_notice_back: ImageView
  get() = KaceViewUtils.findViewById<ImageView>(this, com.youdao.ydliveplayer.R.id.iv_network_notice_back)

public val View.tv_network_notice: TextView
  get() = KaceViewUtils.findViewById<TextView>(this, com.youdao.ydliveplayer.R.id.tv_network_notice)

public val View.btn_continue_play_center: Button
  get() = KaceViewUtils.findViewById<Button>(this, com.youdao.ydliveplayer.R.id.btn_continue_play_center)

/**
 * Typed only as View, so anything beyond the base View methods needs a cast at the call site.
 */
public val View.player_divider: View
  get() = KaceViewUtils.findViewById<View>(this, com.youdao.ydliveplayer.R.id.player_divider)

public val View.fl_fullscreen_container: FrameLayout
  get() = KaceViewUtils.findViewById<FrameLayout>(this, com.youdao.ydliveplayer.R.id.fl_fullscreen_container)

public val View.fl_chat_room: FrameLayout
  get() = KaceViewUtils.findViewById<FrameLayout>(this, com.youdao.ydliveplayer.R.id.fl_chat_room)

/**
 * Like every getter here, reading this property repeats the lookup call, so code that touches it
 * often, for example in a loop, can hold the result in a local val.
 */
public val View.rl_progress_bar_attach_player: RelativeLayout
  get() = KaceViewUtils.findViewById<RelativeLayout>(this, com.youdao.ydliveplayer.R.id.rl_progress_bar_attach_player)
