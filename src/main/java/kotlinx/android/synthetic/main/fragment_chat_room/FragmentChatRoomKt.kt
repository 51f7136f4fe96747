/*
 * Exposes views of the chat-room layout as typed, read-only extension properties on both Activity
 * and Fragment. Each view has a private inline getter on AndroidExtensionsBase, which passes the
 * view's id and expected class to findViewByIdCached. Two public getters, one for each host type,
 * cast the receiver to AndroidExtensionsBase and call that private getter. The file holds no
 * state, so every read goes through the host's findViewByIdCached call. Reading any property needs
 * a host that implements AndroidExtensionsBase and whose inflated layout contains that id.
 */
package kotlinx.android.synthetic.main.fragment_chat_room

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.kanyun.kace.AndroidExtensionsBase
import com.youdao.ydchatroom.R
import com.youdao.ydchatroom.view.CountBoxView
import com.youdao.ydchatroom.view.PullToRefreshLayout

// Activity and Fragment hosts are expected to implement AndroidExtensionsBase, which caches the looked-up views.

private inline val AndroidExtensionsBase.rl_chatroom_root: RelativeLayout get() = findViewByIdCached(this,
    R.id.rl_chatroom_root, RelativeLayout::class.java)

/**
 * The cast is not checked at compile time, so an Activity that does not implement
 * AndroidExtensionsBase compiles but throws ClassCastException on the first read. The private
 * getter is inline, so its findViewByIdCached call is copied into this body, and each read repeats
 * that call with the rl_chatroom_root id and RelativeLayout class.
 */
public val Activity.rl_chatroom_root: RelativeLayout get() = (this as AndroidExtensionsBase).rl_chatroom_root

/**
 * The cast targets the Fragment object itself, not its activity, so the fragment class must
 * implement AndroidExtensionsBase, and the lookup is resolved through the fragment's own host
 * handling.
 */
public val Fragment.rl_chatroom_root: RelativeLayout get() = (this as AndroidExtensionsBase).rl_chatroom_root

private inline val AndroidExtensionsBase.rl_chatroom_up: RelativeLayout get() = findViewByIdCached(this,
    R.id.rl_chatroom_up, RelativeLayout::class.java)

/**
 * The class argument and the declared property type are the same class in every pair of this file;
 * a new entry should keep that pairing so the requested class and the returned type agree.
 */
public val Activity.rl_chatroom_up: RelativeLayout get() = (this as AndroidExtensionsBase).rl_chatroom_up

public val Fragment.rl_chatroom_up: RelativeLayout get() = (this as AndroidExtensionsBase).rl_chatroom_up

private inline val AndroidExtensionsBase.line_chatarea: View get() = findViewByIdCached(this,
    R.id.line_chatarea, View::class.java)

/**
 * Declared as plain View, so callers reach only View members, and the layout element may be any
 * View subclass without a change here.
 */
public val Activity.line_chatarea: View get() = (this as AndroidExtensionsBase).line_chatarea

public val Fragment.line_chatarea: View get() = (this as AndroidExtensionsBase).line_chatarea

private inline val AndroidExtensionsBase.pullToRefresh: PullToRefreshLayout get() = findViewByIdCached(this,
    R.id.pullToRefresh, PullToRefreshLayout::class.java)

/**
 * PullToRefreshLayout is a project view type, so this getter depends on that class being the one
 * requested from findViewByIdCached for this id.
 */
public val Activity.pullToRefresh: PullToRefreshLayout get() = (this as AndroidExtensionsBase).pullToRefresh

public val Fragment.pullToRefresh: PullToRefreshLayout get() = (this as AndroidExtensionsBase).pullToRefresh

private inline val AndroidExtensionsBase.recyclerView: RecyclerView get() = findViewByIdCached(this,
    R.id.recyclerView, RecyclerView::class.java)

/**
 * Both hosts resolve the same recyclerView id; a Fragment and its Activity each go through their
 * own findViewByIdCached, so they are separate lookups.
 */
public val Activity.recyclerView: RecyclerView get() = (this as AndroidExtensionsBase).recyclerView

public val Fragment.recyclerView: RecyclerView get() = (this as AndroidExtensionsBase).recyclerView

private inline val AndroidExtensionsBase.ll_share_group: LinearLayout get() = findViewByIdCached(this,
    R.id.ll_share_group, LinearLayout::class.java)

/**
 * Adding a view follows the same three-part pattern: a private inline getter with id and class,
 * then Activity and Fragment getters that cast and delegate.
 */
public val Activity.ll_share_group: LinearLayout get() = (this as AndroidExtensionsBase).ll_share_group

public val Fragment.ll_share_group: LinearLayout get() = (this as AndroidExtensionsBase).ll_share_group

private inline val AndroidExtensionsBase.iv_share_icon: ImageView get() = findViewByIdCached(this,
    R.id.iv_share_icon, ImageView::class.java)

public val Activity.iv_share_icon: ImageView get() = (this as AndroidExtensionsBase).iv_share_icon

public val Fragment.iv_share_icon: ImageView get() = (this as AndroidExtensionsBase).iv_share_icon

private inline val AndroidExtensionsBase.tv_share_content: TextView get() = findViewByIdCached(this,
    R.id.tv_share_content, TextView::class.java)

public val Activity.tv_share_content: TextView get() = (this as AndroidExtensionsBase).tv_share_content

public val Fragment.tv_share_content: TextView get() = (this as AndroidExtensionsBase).tv_share_content

private inline val AndroidExtensionsBase.iv_share_collapse: ImageView get() = findViewByIdCached(this,
    R.id.iv_share_collapse, ImageView::class.java)

public val Activity.iv_share_collapse: ImageView get() = (this as AndroidExtensionsBase).iv_share_collapse

/**
 * The line break before the member access is formatting only; the cast still applies to this, and
 * the call is the same as in the Activity getter.
 */
public val Fragment.iv_share_collapse: ImageView get() = (this as AndroidExtensionsBase)
    .iv_share_collapse

private inline val AndroidExtensionsBase.rl_chatarea: RelativeLayout get() = findViewByIdCached(this,
    R.id.rl_chatarea, RelativeLayout::class.java)

public val Activity.rl_chatarea: RelativeLayout get() = (this as AndroidExtensionsBase).rl_chatarea

public val Fragment.rl_chatarea: RelativeLayout get() = (this as AndroidExtensionsBase).rl_chatarea

private inline val AndroidExtensionsBase.iv_chatarea_arrow: ImageView get() = findViewByIdCached(this,
    R.id.iv_chatarea_arrow, ImageView::class.java)

public val Activity.iv_chatarea_arrow: ImageView get() = (this as AndroidExtensionsBase).iv_chatarea_arrow

public val Fragment.iv_chatarea_arrow: ImageView get() = (this as AndroidExtensionsBase)
    .iv_chatarea_arrow

private inline val AndroidExtensionsBase.fl_new_announce: FrameLayout get() = findViewByIdCached(this,
    R.id.fl_new_announce, FrameLayout::class.java)

/**
 * FrameLayout here matches the class passed in the private getter for fl_new_announce.
 */
public val Activity.fl_new_announce: FrameLayout get() = (this as AndroidExtensionsBase).fl_new_announce

public val Fragment.fl_new_announce: FrameLayout get() = (this as AndroidExtensionsBase)
    .fl_new_announce

private inline val AndroidExtensionsBase.tv_announce: TextView get() = findViewByIdCached(this,
    R.id.tv_announce, TextView::class.java)

public val Activity.tv_announce: TextView get() = (this as AndroidExtensionsBase).tv_announce

public val Fragment.tv_announce: TextView get() = (this as AndroidExtensionsBase).tv_announce

private inline val AndroidExtensionsBase.iv_announce: ImageView get() = findViewByIdCached(this,
    R.id.iv_announce, ImageView::class.java)

public val Activity.iv_announce: ImageView get() = (this as AndroidExtensionsBase).iv_announce

public val Fragment.iv_announce: ImageView get() = (this as AndroidExtensionsBase).iv_announce

private inline val AndroidExtensionsBase.mic_tip: ImageView get() = findViewByIdCached(this,
    R.id.mic_tip, ImageView::class.java)

public val Activity.mic_tip: ImageView get() = (this as AndroidExtensionsBase).mic_tip

public val Fragment.mic_tip: ImageView get() = (this as AndroidExtensionsBase).mic_tip

/**
 * apply_mic is requested as a FrameLayout; if the layout element's class changes, both the class
 * argument and the declared type must change together.
 */
private inline val AndroidExtensionsBase.apply_mic: FrameLayout get() = findViewByIdCached(this,
    R.id.apply_mic, FrameLayout::class.java)

public val Activity.apply_mic: FrameLayout get() = (this as AndroidExtensionsBase).apply_mic

public val Fragment.apply_mic: FrameLayout get() = (this as AndroidExtensionsBase).apply_mic

private inline val AndroidExtensionsBase.iv_mic: ImageView get() = findViewByIdCached(this,
    R.id.iv_mic, ImageView::class.java)

public val Activity.iv_mic: ImageView get() = (this as AndroidExtensionsBase).iv_mic

public val Fragment.iv_mic: ImageView get() = (this as AndroidExtensionsBase).iv_mic

private inline val AndroidExtensionsBase.fl_emoji: FrameLayout get() = findViewByIdCached(this,
    R.id.fl_emoji, FrameLayout::class.java)

/**
 * Like every getter here, this is a computed property with no backing field, so nothing is stored
 * in the Activity by this file.
 */
public val Activity.fl_emoji: FrameLayout get() = (this as AndroidExtensionsBase).fl_emoji

public val Fragment.fl_emoji: FrameLayout get() = (this as AndroidExtensionsBase).fl_emoji

private inline val AndroidExtensionsBase.fl_chat_container: FrameLayout get() = findViewByIdCached(this,
    R.id.fl_chat_container, FrameLayout::class.java)

/**
 * fl_chat_container is requested as a FrameLayout, the same class as its declared type.
 */
public val Activity.fl_chat_container: FrameLayout get() = (this as AndroidExtensionsBase).fl_chat_container

public val Fragment.fl_chat_container: FrameLayout get() = (this as AndroidExtensionsBase)
    .fl_chat_container

private inline val AndroidExtensionsBase.iv_new_msg: ImageView get() = findViewByIdCached(this,
    R.id.iv_new_msg, ImageView::class.java)

public val Activity.iv_new_msg: ImageView get() = (this as AndroidExtensionsBase).iv_new_msg

public val Fragment.iv_new_msg: ImageView get() = (this as AndroidExtensionsBase).iv_new_msg

private inline val AndroidExtensionsBase.cv_input: LinearLayout get() = findViewByIdCached(this,
    R.id.cv_input, LinearLayout::class.java)

/**
 * cv_input is declared as a LinearLayout and requested with LinearLayout::class.java, so callers
 * get LinearLayout members.
 */
public val Activity.cv_input: LinearLayout get() = (this as AndroidExtensionsBase).cv_input

public val Fragment.cv_input: LinearLayout get() = (this as AndroidExtensionsBase).cv_input

private inline val AndroidExtensionsBase.iv_chat_setting: ImageView get() = findViewByIdCached(this,
    R.id.iv_chat_setting, ImageView::class.java)

public val Activity.iv_chat_setting: ImageView get() = (this as AndroidExtensionsBase).iv_chat_setting

public val Fragment.iv_chat_setting: ImageView get() = (this as AndroidExtensionsBase)
    .iv_chat_setting

private inline val AndroidExtensionsBase.tv_edit_text: TextView get() = findViewByIdCached(this,
    R.id.tv_edit_text, TextView::class.java)

/**
 * Typed as TextView, so callers reach only TextView members through this property.
 */
public val Activity.tv_edit_text: TextView get() = (this as AndroidExtensionsBase).tv_edit_text

public val Fragment.tv_edit_text: TextView get() = (this as AndroidExtensionsBase).tv_edit_text

private inline val AndroidExtensionsBase.iv_face: ImageView get() = findViewByIdCached(this,
    R.id.iv_face, ImageView::class.java)

public val Activity.iv_face: ImageView get() = (this as AndroidExtensionsBase).iv_face

public val Fragment.iv_face: ImageView get() = (this as AndroidExtensionsBase).iv_face

private inline val AndroidExtensionsBase.ll_progress_bar: LinearLayout get() = findViewByIdCached(this,
    R.id.ll_progress_bar, LinearLayout::class.java)

/**
 * Hosts without an inflated layout containing ll_progress_bar still compile against this getter;
 * the result then depends entirely on findViewByIdCached.
 */
public val Activity.ll_progress_bar: LinearLayout get() = (this as AndroidExtensionsBase).ll_progress_bar

public val Fragment.ll_progress_bar: LinearLayout get() = (this as AndroidExtensionsBase)
    .ll_progress_bar

private inline val AndroidExtensionsBase.v_count: CountBoxView get() = findViewByIdCached(this,
    R.id.v_count, CountBoxView::class.java)

/**
 * CountBoxView is the second project view type in this file, requested by its own class for the
 * v_count id.
 */
public val Activity.v_count: CountBoxView get() = (this as AndroidExtensionsBase).v_count

/**
 * The Fragment variant of v_count follows the same cast-and-delegate rule as every other Fragment
 * getter here.
 */
public val Fragment.v_count: CountBoxView get() = (this as AndroidExtensionsBase).v_count
