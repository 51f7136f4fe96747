/*
 * Gives typed lookups, by resource id, for the views of one live-player layout, reachable from an
 * AndroidExtensionsBase, an Activity or a Fragment. Each id gets three read-only extension
 * properties that differ only in receiver. All of them call findViewByIdCached with the receiver,
 * an id from com.youdao.ydliveplayer.R and the Class the view must have. The Activity and Fragment
 * variants first cast their receiver to AndroidExtensionsBase, so callers must implement that
 * type. Nothing is stored here: extension properties have no backing field, so each read makes a
 * new call.
 */
package kotlinx.android.synthetic.main.fragment_ydlive

import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.kanyun.kace.AndroidExtensionsBase
import com.netease.nimlib.sdk.avchat.model.AVChatSurfaceViewRenderer
import com.youdao.ydplayerview.YDPlayerView

/**
 * Needs no cast because the receiver already is an AndroidExtensionsBase, and being private it can
 * be read only by code in this file. The class literal passed last is kept identical to the
 * declared RelativeLayout type, and the other two receivers repeat the same id and class pair.
 */
private val AndroidExtensionsBase.fragment_live_root: RelativeLayout 
    get() = findViewByIdCached(this,
        com.youdao.ydliveplayer.R.id.fragment_live_root,
        android.widget.RelativeLayout::class.java)

/**
 * The `as` cast is not checked at compile time and throws ClassCastException at runtime when the
 * Activity does not implement AndroidExtensionsBase. The Activity itself goes in as the first
 * argument.
 */
val android.app.Activity.fragment_live_root: RelativeLayout 
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this,
        com.youdao.ydliveplayer.R.id.fragment_live_root,
        android.widget.RelativeLayout::class.java)

/**
 * Same precondition, now on the Fragment class: a Fragment that does not implement
 * AndroidExtensionsBase makes this getter throw ClassCastException before any lookup runs.
 */
val androidx.fragment.app.Fragment.fragment_live_root: RelativeLayout 
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this,
        com.youdao.ydliveplayer.R.id.fragment_live_root,
        android.widget.RelativeLayout::class.java)

/**
 * Each id appears three times, once per receiver. Renaming player_group in the layout, or changing
 * its element type, means editing all three getters together, or the others will name an id or
 * class that no longer matches.
 */
private val AndroidExtensionsBase.player_group: FrameLayout 
    get() = findViewByIdCached(this,
        com.youdao.ydliveplayer.R.id.player_group, android.widget.FrameLayout::class.java)

val android.app.Activity.player_group: FrameLayout 
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this,
        com.youdao.ydliveplayer.R.id.player_group, android.widget.FrameLayout::class.java)

val androidx.fragment.app.Fragment.player_group: FrameLayout 
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this,
        com.youdao.ydliveplayer.R.id.player_group, android.widget.FrameLayout::class.java)

/**
 * YDPlayerView comes from the com.youdao.ydplayerview library rather than the Android SDK, so the
 * element with id player_view must be of that class for the typed lookup to fit the declared type.
 */
private val AndroidExtensionsBase.player_view: YDPlayerView 
    get() = findViewByIdCached(this,
        com.youdao.ydliveplayer.R.id.player_view,
        com.youdao.ydplayerview.YDPlayerView::class.java)

val android.app.Activity.player_view: YDPlayerView 
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this,
        com.youdao.ydliveplayer.R.id.player_view,
        com.youdao.ydplayerview.YDPlayerView::class.java)

val androidx.fragment.app.Fragment.player_view: YDPlayerView 
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this,
        com.youdao.ydliveplayer.R.id.player_view,
        com.youdao.ydplayerview.YDPlayerView::class.java)

/**
 * video_render is typed with AVChatSurfaceViewRenderer from the com.netease.nimlib SDK. The class
 * literal is written fully qualified even though the type is imported above; both forms name the
 * same class.
 */
private val AndroidExtensionsBase.video_render: AVChatSurfaceViewRenderer 
    get() = findViewByIdCached(this,
        com.youdao.ydliveplayer.R.id.video_render,
        com.netease.nimlib.sdk.avchat.model.AVChatSurfaceViewRenderer::class.java)

val android.app.Activity.video_render: AVChatSurfaceViewRenderer 
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this,
        com.youdao.ydliveplayer.R.id.video_render,
        com.netease.nimlib.sdk.avchat.model.AVChatSurfaceViewRenderer::class.java)

val androidx.fragment.app.Fragment.video_render: AVChatSurfaceViewRenderer 
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this,
        com.youdao.ydliveplayer.R.id.video_render,
        com.netease.nimlib.sdk.avchat.model.AVChatSurfaceViewRenderer::class.java)

/**
 * player_group and video_controller share the FrameLayout type, so the compiler cannot catch a
 * mix-up between them; only the id tells the two lookups apart.
 */
private val AndroidExtensionsBase.video_controller: FrameLayout 
    get() = findViewByIdCached(this,
        com.youdao.ydliveplayer.R.id.video_controller, android.widget.FrameLayout::class.java)

val android.app.Activity.video_controller: FrameLayout 
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this,
        com.youdao.ydliveplayer.R.id.video_controller, android.widget.FrameLayout::class.java)

val androidx.fragment.app.Fragment.video_controller: FrameLayout 
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this,
        com.youdao.ydliveplayer.R.id.video_controller, android.widget.FrameLayout::class.java)

/**
 * full_button_group and mic_state_group are the two LinearLayout lookups. Both request
 * android.widget.LinearLayout exactly, so a layout that swaps either element for another ViewGroup
 * type no longer matches these getters.
 */
private val AndroidExtensionsBase.full_button_group: LinearLayout 
    get() = findViewByIdCached(this,
        com.youdao.ydliveplayer.R.id.full_button_group,
        android.widget.LinearLayout::class.java)

val android.app.Activity.full_button_group: LinearLayout 
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this,
        com.youdao.ydliveplayer.R.id.full_button_group,
        android.widget.LinearLayout::class.java)

val androidx.fragment.app.Fragment.full_button_group: LinearLayout 
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this,
        com.youdao.ydliveplayer.R.id.full_button_group,
        android.widget.LinearLayout::class.java)

/**
 * tv_lock, tv_mic, mic_state_text and tv_network_notice all come back as TextView, so callers can
 * set text or listeners without a cast of their own.
 */
private val AndroidExtensionsBase.tv_lock: TextView 
    get() = findViewByIdCached(this,
        com.youdao.ydliveplayer.R.id.tv_lock, android.widget.TextView::class.java)

val android.app.Activity.tv_lock: TextView 
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this,
        com.youdao.ydliveplayer.R.id.tv_lock, android.widget.TextView::class.java)

val androidx.fragment.app.Fragment.tv_lock: TextView 
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this,
        com.youdao.ydliveplayer.R.id.tv_lock, android.widget.TextView::class.java)

private val AndroidExtensionsBase.tv_mic: TextView 
    get() = findViewByIdCached(this,
        com.youdao.ydliveplayer.R.id.tv_mic, android.widget.TextView::class.java)

val android.app.Activity.tv_mic: TextView 
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this,
        com.youdao.ydliveplayer.R.id.tv_mic, android.widget.TextView::class.java)

val androidx.fragment.app.Fragment.tv_mic: TextView 
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this,
        com.youdao.ydliveplayer.R.id.tv_mic, android.widget.TextView::class.java)

/**
 * bottom_group is one of four RelativeLayout lookups, alongside fragment_live_root,
 * rl_network_notice and rl_progress_bar_attach_player; at the call site only the id separates
 * them.
 */
private val AndroidExtensionsBase.bottom_group: RelativeLayout 
    get() = findViewByIdCached(this,
        com.youdao.ydliveplayer.R.id.bottom_group, android.widget.RelativeLayout::class.java)

val android.app.Activity.bottom_group: RelativeLayout 
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this,
        com.youdao.ydliveplayer.R.id.bottom_group, android.widget.RelativeLayout::class.java)

val androidx.fragment.app.Fragment.bottom_group: RelativeLayout 
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this,
        com.youdao.ydliveplayer.R.id.bottom_group, android.widget.RelativeLayout::class.java)

/**
 * fullscreen_button is requested as ImageButton, a subclass of ImageView in the Android SDK, so
 * the layout element must be an ImageButton. iv_network_notice_back, by contrast, asks only for
 * ImageView.
 */
private val AndroidExtensionsBase.fullscreen_button: ImageButton 
    get() = findViewByIdCached(this,
        com.youdao.ydliveplayer.R.id.fullscreen_button,
        android.widget.ImageButton::class.java)

val android.app.Activity.fullscreen_button: ImageButton 
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this,
        com.youdao.ydliveplayer.R.id.fullscreen_button,
        android.widget.ImageButton::class.java)

val androidx.fragment.app.Fragment.fullscreen_button: ImageButton 
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this,
        com.youdao.ydliveplayer.R.id.fullscreen_button,
        android.widget.ImageButton::class.java)

private val AndroidExtensionsBase.mic_state_group: LinearLayout 
    get() = findViewByIdCached(this,
        com.youdao.ydliveplayer.R.id.mic_state_group,
        android.widget.LinearLayout::class.java)

val android.app.Activity.mic_state_group: LinearLayout 
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this,
        com.youdao.ydliveplayer.R.id.mic_state_group,
        android.widget.LinearLayout::class.java)

val androidx.fragment.app.Fragment.mic_state_group: LinearLayout 
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this,
        com.youdao.ydliveplayer.R.id.mic_state_group,
        android.widget.LinearLayout::class.java)

private val AndroidExtensionsBase.mic_state_text: TextView 
    get() = findViewByIdCached(this,
        com.youdao.ydliveplayer.R.id.mic_state_text, android.widget.TextView::class.java)

val android.app.Activity.mic_state_text: TextView 
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this,
        com.youdao.ydliveplayer.R.id.mic_state_text, android.widget.TextView::class.java)

val androidx.fragment.app.Fragment.mic_state_text: TextView 
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this,
        com.youdao.ydliveplayer.R.id.mic_state_text, android.widget.TextView::class.java)

/**
 * mic_share_container is one of five FrameLayout lookups, with player_group, video_controller,
 * fl_fullscreen_container and fl_chat_room. The getters return the container itself, and adding or
 * removing children is left to callers.
 */
private val AndroidExtensionsBase.mic_share_container: FrameLayout 
    get() = findViewByIdCached(this,
        com.youdao.ydliveplayer.R.id.mic_share_container,
        android.widget.FrameLayout::class.java)

val android.app.Activity.mic_share_container: FrameLayout 
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this,
        com.youdao.ydliveplayer.R.id.mic_share_container,
        android.widget.FrameLayout::class.java)

val androidx.fragment.app.Fragment.mic_share_container: FrameLayout 
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this,
        com.youdao.ydliveplayer.R.id.mic_share_container,
        android.widget.FrameLayout::class.java)

/**
 * rl_network_notice, iv_network_notice_back and tv_network_notice are three independent lookups.
 * Nothing here ties the child views to the RelativeLayout, so each read resolves its own id.
 */
private val AndroidExtensionsBase.rl_network_notice: RelativeLayout 
    get() = findViewByIdCached(this,
        com.youdao.ydliveplayer.R.id.rl_network_notice,
        android.widget.RelativeLayout::class.java)

val android.app.Activity.rl_network_notice: RelativeLayout 
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this,
        com.youdao.ydliveplayer.R.id.rl_network_notice,
        android.widget.RelativeLayout::class.java)

val androidx.fragment.app.Fragment.rl_network_notice: RelativeLayout 
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this,
        com.youdao.ydliveplayer.R.id.rl_network_notice,
        android.widget.RelativeLayout::class.java)

/**
 * Requested as plain ImageView, so an ImageButton or any other ImageView subclass under this id
 * would also satisfy the declared type.
 */
private val AndroidExtensionsBase.iv_network_notice_back: ImageView 
    get() = findViewByIdCached(this,
        com.youdao.ydliveplayer.R.id.iv_network_notice_back,
        android.widget.ImageView::class.java)

val android.app.Activity.iv_network_notice_back: ImageView 
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this,
        com.youdao.ydliveplayer.R.id.iv_network_notice_back,
        android.widget.ImageView::class.java)

val androidx.fragment.app.Fragment.iv_network_notice_back: ImageView 
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this,
        com.youdao.ydliveplayer.R.id.iv_network_notice_back,
        android.widget.ImageView::class.java)

private val AndroidExtensionsBase.tv_network_notice: TextView 
    get() = findViewByIdCached(this,
        com.youdao.ydliveplayer.R.id.tv_network_notice,
        android.widget.TextView::class.java)

val android.app.Activity.tv_network_notice: TextView 
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this,
        com.youdao.ydliveplayer.R.id.tv_network_notice,
        android.widget.TextView::class.java)

val androidx.fragment.app.Fragment.tv_network_notice: TextView 
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this,
        com.youdao.ydliveplayer.R.id.tv_network_notice,
        android.widget.TextView::class.java)

/**
 * btn_continue_play_center is typed as Button, which in the Android SDK extends TextView. Callers
 * get Button members, and the class literal must stay android.widget.Button to match.
 */
private val AndroidExtensionsBase.btn_continue_play_center: Button 
    get() = findViewByIdCached(this,
        com.youdao.ydliveplayer.R.id.btn_continue_play_center,
        android.widget.Button::class.java)

val android.app.Activity.btn_continue_play_center: Button 
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this,
        com.youdao.ydliveplayer.R.id.btn_continue_play_center,
        android.widget.Button::class.java)

val androidx.fragment.app.Fragment.btn_continue_play_center: Button 
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this,
        com.youdao.ydliveplayer.R.id.btn_continue_play_center,
        android.widget.Button::class.java)

/**
 * player_divider asks for android.view.View, the widest type in this file. Any widget under that
 * id fits the declared type, but callers see only View members unless they cast.
 */
private val AndroidExtensionsBase.player_divider: View 
    get() = findViewByIdCached(this,
        com.youdao.ydliveplayer.R.id.player_divider, android.view.View::class.java)

val android.app.Activity.player_divider: View 
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this,
        com.youdao.ydliveplayer.R.id.player_divider, android.view.View::class.java)

val androidx.fragment.app.Fragment.player_divider: View 
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this,
        com.youdao.ydliveplayer.R.id.player_divider, android.view.View::class.java)

/**
 * fl_fullscreen_container resolves against the same R id from all three receivers, so an Activity
 * and a Fragment that both implement AndroidExtensionsBase each look it up by that one id.
 */
private val AndroidExtensionsBase.fl_fullscreen_container: FrameLayout 
    get() = findViewByIdCached(this,
        com.youdao.ydliveplayer.R.id.fl_fullscreen_container,
        android.widget.FrameLayout::class.java)

val android.app.Activity.fl_fullscreen_container: FrameLayout 
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this,
        com.youdao.ydliveplayer.R.id.fl_fullscreen_container,
        android.widget.FrameLayout::class.java)

val androidx.fragment.app.Fragment.fl_fullscreen_container: FrameLayout 
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this,
        com.youdao.ydliveplayer.R.id.fl_fullscreen_container,
        android.widget.FrameLayout::class.java)

private val AndroidExtensionsBase.fl_chat_room: FrameLayout 
    get() = findViewByIdCached(this,
        com.youdao.ydliveplayer.R.id.fl_chat_room, android.widget.FrameLayout::class.java)

val android.app.Activity.fl_chat_room: FrameLayout 
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this,
        com.youdao.ydliveplayer.R.id.fl_chat_room, android.widget.FrameLayout::class.java)

val androidx.fragment.app.Fragment.fl_chat_room: FrameLayout 
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this,
        com.youdao.ydliveplayer.R.id.fl_chat_room, android.widget.FrameLayout::class.java)

/**
 * Last triple: rl_progress_bar_attach_player resolves to a RelativeLayout through the fully
 * qualified com.youdao.ydliveplayer.R, which lives in a different package from this file. That
 * qualified name is what links these getters to that module's resources.
 */
private val AndroidExtensionsBase.rl_progress_bar_attach_player: RelativeLayout 
    get() = findViewByIdCached(this,
        com.youdao.ydliveplayer.R.id.rl_progress_bar_attach_player,
        android.widget.RelativeLayout::class.java)

val android.app.Activity.rl_progress_bar_attach_player: RelativeLayout 
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this,
        com.youdao.ydliveplayer.R.id.rl_progress_bar_attach_player,
        android.widget.RelativeLayout::class.java)

/**
 * As with the other Fragment getters, the cast happens on every read. A Fragment that is not an
 * AndroidExtensionsBase therefore fails on first access to the property, not when it is
 * constructed.
 */
val androidx.fragment.app.Fragment.rl_progress_bar_attach_player: RelativeLayout 
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this,
        com.youdao.ydliveplayer.R.id.rl_progress_bar_attach_player,
        android.widget.RelativeLayout::class.java)
