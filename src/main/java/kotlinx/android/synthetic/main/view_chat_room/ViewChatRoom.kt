/*
 * Declares typed extension properties that give an Activity or Fragment direct access to views in
 * a chat-room layout, one view per resource id. Each view has a private inline getter on
 * AndroidExtensionsBase that passes the receiver and an id from the imported R class to
 * findViewByIdCached. Two public getters, one on Activity and one on Fragment, cast their receiver
 * to AndroidExtensionsBase and delegate to that private getter. Extension properties have no
 * backing field, so every read runs the lookup again instead of reading a stored reference.
 */
package kotlinx.android.synthetic.main.view_chat_room

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.kanyun.kace.AndroidExtensionsBase
import com.youdao.ydchatroom.view.CountBoxView
import com.youdao.ydchatroom.view.PullToRefreshLayout
import com.youdao.ydliveplayer.R
import com.youdao.ydliveplayer.view.InspireView

/**
 * Being private and inline, this getter is only reachable from the two public properties below,
 * and its body is copied into them at compile time. The type argument sets the declared return
 * type, so it must match the class of the view that carries this id.
 */
private inline val AndroidExtensionsBase.lay_avatar_chat_room: ConstraintLayout
    get() = findViewByIdCached<ConstraintLayout>(this, R.id.lay_avatar_chat_room)

/**
 * The cast is unchecked at compile time: an Activity that does not implement AndroidExtensionsBase
 * throws ClassCastException on the first read of this property.
 */
public val Activity.lay_avatar_chat_room: ConstraintLayout
    get() = (this as AndroidExtensionsBase).lay_avatar_chat_room

/**
 * The Fragment variant casts the same way, so a Fragment that does not implement
 * AndroidExtensionsBase also throws ClassCastException on first read.
 */
public val Fragment.lay_avatar_chat_room: ConstraintLayout
    get() = (this as AndroidExtensionsBase).lay_avatar_chat_room

private inline val AndroidExtensionsBase.v_teacher_area: View
    get() = findViewByIdCached<View>(this, R.id.v_teacher_area)

public val Activity.v_teacher_area: View
    get() = (this as AndroidExtensionsBase).v_teacher_area

public val Fragment.v_teacher_area: View
    get() = (this as AndroidExtensionsBase).v_teacher_area

/**
 * A property name has to stay unique within this package, because every layout id gets three
 * top-level declarations under the same name.
 */
private inline val AndroidExtensionsBase.cl_camera_preview: ConstraintLayout
    get() = findViewByIdCached<ConstraintLayout>(this, R.id.cl_camera_preview)

public val Activity.cl_camera_preview: ConstraintLayout
    get() = (this as AndroidExtensionsBase).cl_camera_preview

public val Fragment.cl_camera_preview: ConstraintLayout
    get() = (this as AndroidExtensionsBase).cl_camera_preview

/**
 * Renaming an id in the layout means changing the property name and the R.id reference together,
 * since the id is the only link between the two.
 */
private inline val AndroidExtensionsBase.fl_camera_container: FrameLayout
    get() = findViewByIdCached<FrameLayout>(this, R.id.fl_camera_container)

public val Activity.fl_camera_container: FrameLayout
    get() = (this as AndroidExtensionsBase).fl_camera_container

public val Fragment.fl_camera_container: FrameLayout
    get() = (this as AndroidExtensionsBase).fl_camera_container

private inline val AndroidExtensionsBase.iv_preview: ImageView
    get() = findViewByIdCached<ImageView>(this, R.id.iv_preview)

public val Activity.iv_preview: ImageView
    get() = (this as AndroidExtensionsBase).iv_preview

public val Fragment.iv_preview: ImageView
    get() = (this as AndroidExtensionsBase).iv_preview

private inline val AndroidExtensionsBase.iv_switch_camera: ImageView
    get() = findViewByIdCached<ImageView>(this, R.id.iv_switch_camera)

public val Activity.iv_switch_camera: ImageView
    get() = (this as AndroidExtensionsBase).iv_switch_camera

public val Fragment.iv_switch_camera: ImageView
    get() = (this as AndroidExtensionsBase).iv_switch_camera

/**
 * The view and id names in this block follow the ids in the layout, not any Kotlin naming
 * convention.
 */
private inline val AndroidExtensionsBase.lay_chat_room: FrameLayout
    get() = findViewByIdCached<FrameLayout>(this, R.id.lay_chat_room)

public val Activity.lay_chat_room: FrameLayout
    get() = (this as AndroidExtensionsBase).lay_chat_room

public val Fragment.lay_chat_room: FrameLayout
    get() = (this as AndroidExtensionsBase).lay_chat_room

private inline val AndroidExtensionsBase.tv_chat_room_title: TextView
    get() = findViewByIdCached<TextView>(this, R.id.tv_chat_room_title)

public val Activity.tv_chat_room_title: TextView
    get() = (this as AndroidExtensionsBase).tv_chat_room_title

public val Fragment.tv_chat_room_title: TextView
    get() = (this as AndroidExtensionsBase).tv_chat_room_title

private inline val AndroidExtensionsBase.v_bottom_line: View
    get() = findViewByIdCached<View>(this, R.id.v_bottom_line)

public val Activity.v_bottom_line: View
    get() = (this as AndroidExtensionsBase).v_bottom_line

public val Fragment.v_bottom_line: View
    get() = (this as AndroidExtensionsBase).v_bottom_line

/**
 * PullToRefreshLayout comes from a package other than this file's R class, so the layout and the
 * view class are declared in separate places.
 */
private inline val AndroidExtensionsBase.pullToRefresh: PullToRefreshLayout
    get() = findViewByIdCached<PullToRefreshLayout>(this, R.id.pullToRefresh)

public val Activity.pullToRefresh: PullToRefreshLayout
    get() = (this as AndroidExtensionsBase).pullToRefresh

public val Fragment.pullToRefresh: PullToRefreshLayout
    get() = (this as AndroidExtensionsBase).pullToRefresh

/**
 * Code that reads this property repeatedly, for example when setting up an adapter and then
 * scrolling, triggers a lookup on each read, because the getter stores nothing.
 */
private inline val AndroidExtensionsBase.recyclerView: RecyclerView
    get() = findViewByIdCached<RecyclerView>(this, R.id.recyclerView)

public val Activity.recyclerView: RecyclerView
    get() = (this as AndroidExtensionsBase).recyclerView

public val Fragment.recyclerView: RecyclerView
    get() = (this as AndroidExtensionsBase).recyclerView

/**
 * Changing only the public types leaves the private getter's type argument stale, so both the
 * private getter and the public getters must be changed together.
 */
private inline val AndroidExtensionsBase.fl_new_announce: FrameLayout
    get() = findViewByIdCached<FrameLayout>(this, R.id.fl_new_announce)

public val Activity.fl_new_announce: FrameLayout
    get() = (this as AndroidExtensionsBase).fl_new_announce

public val Fragment.fl_new_announce: FrameLayout
    get() = (this as AndroidExtensionsBase).fl_new_announce

private inline val AndroidExtensionsBase.tv_announce: TextView
    get() = findViewByIdCached<TextView>(this, R.id.tv_announce)

public val Activity.tv_announce: TextView
    get() = (this as AndroidExtensionsBase).tv_announce

public val Fragment.tv_announce: TextView
    get() = (this as AndroidExtensionsBase).tv_announce

private inline val AndroidExtensionsBase.iv_announce: ImageView
    get() = findViewByIdCached<ImageView>(this, R.id.iv_announce)

public val Activity.iv_announce: ImageView
    get() = (this as AndroidExtensionsBase).iv_announce

public val Fragment.iv_announce: ImageView
    get() = (this as AndroidExtensionsBase).iv_announce

private inline val AndroidExtensionsBase.fl_chat_container: FrameLayout
    get() = findViewByIdCached<FrameLayout>(this, R.id.fl_chat_container)

public val Activity.fl_chat_container: FrameLayout
    get() = (this as AndroidExtensionsBase).fl_chat_container

public val Fragment.fl_chat_container: FrameLayout
    get() = (this as AndroidExtensionsBase).fl_chat_container

/**
 * The declared type is LinearLayout, so code using this property gets only LinearLayout members
 * unless it casts further.
 */
private inline val AndroidExtensionsBase.cv_input: LinearLayout
    get() = findViewByIdCached<LinearLayout>(this, R.id.cv_input)

public val Activity.cv_input: LinearLayout
    get() = (this as AndroidExtensionsBase).cv_input

public val Fragment.cv_input: LinearLayout
    get() = (this as AndroidExtensionsBase).cv_input

private inline val AndroidExtensionsBase.iv_im_setting: ImageView
    get() = findViewByIdCached<ImageView>(this, R.id.iv_im_setting)

public val Activity.iv_im_setting: ImageView
    get() = (this as AndroidExtensionsBase).iv_im_setting

public val Fragment.iv_im_setting: ImageView
    get() = (this as AndroidExtensionsBase).iv_im_setting

/**
 * Although the name starts with ev, the property is typed TextView, and callers get only TextView
 * members without a cast.
 */
private inline val AndroidExtensionsBase.ev_text: TextView
    get() = findViewByIdCached<TextView>(this, R.id.ev_text)

public val Activity.ev_text: TextView
    get() = (this as AndroidExtensionsBase).ev_text

public val Fragment.ev_text: TextView
    get() = (this as AndroidExtensionsBase).ev_text

private inline val AndroidExtensionsBase.iv_face: ImageView
    get() = findViewByIdCached<ImageView>(this, R.id.iv_face)

public val Activity.iv_face: ImageView
    get() = (this as AndroidExtensionsBase).iv_face

public val Fragment.iv_face: ImageView
    get() = (this as AndroidExtensionsBase).iv_face

/**
 * InspireView is imported from the player's view package, so the layout must inflate exactly that
 * class under this id for the typed lookup to match.
 */
private inline val AndroidExtensionsBase.inspire_view: InspireView
    get() = findViewByIdCached<InspireView>(this, R.id.inspire_view)

public val Activity.inspire_view: InspireView
    get() = (this as AndroidExtensionsBase).inspire_view

public val Fragment.inspire_view: InspireView
    get() = (this as AndroidExtensionsBase).inspire_view

private inline val AndroidExtensionsBase.iv_new_msg: ImageView
    get() = findViewByIdCached<ImageView>(this, R.id.iv_new_msg)

public val Activity.iv_new_msg: ImageView
    get() = (this as AndroidExtensionsBase).iv_new_msg

public val Fragment.iv_new_msg: ImageView
    get() = (this as AndroidExtensionsBase).iv_new_msg

/**
 * CountBoxView is a chat-room view class, and the generic argument keeps the returned reference
 * typed to it without a cast at the call site.
 */
private inline val AndroidExtensionsBase.v_count: CountBoxView
    get() = findViewByIdCached<CountBoxView>(this, R.id.v_count)

public val Activity.v_count: CountBoxView
    get() = (this as AndroidExtensionsBase).v_count

public val Fragment.v_count: CountBoxView
    get() = (this as AndroidExtensionsBase).v_count

/**
 * Each block, this one included, repeats the same three-part pattern, so a new view is added by
 * copying a block and changing the name, the type and the R.id together.
 */
private inline val AndroidExtensionsBase.iv_front_image: ImageView
    get() = findViewByIdCached<ImageView>(this, R.id.iv_front_image)

/**
 * Like the other Activity getters, this one depends on the Activity implementing
 * AndroidExtensionsBase at runtime.
 */
public val Activity.iv_front_image: ImageView
    get() = (this as AndroidExtensionsBase).iv_front_image

/**
 * Like the other Fragment getters, this one depends on the Fragment implementing
 * AndroidExtensionsBase at runtime, and it performs a fresh lookup on every access.
 */
public val Fragment.iv_front_image: ImageView
    get() = (this as AndroidExtensionsBase).iv_front_image
