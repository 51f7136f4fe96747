/*
 * Gives any View typed properties for each widget of the chat room layout. Every getter calls
 * KaceViewUtils.findViewById on its receiver with the R.id of the same name and the property's
 * type as the type argument. No lookup depends on another or on call order. Code that has inflated
 * the chat room view can reach each widget as view.name.
 */
package kotlinx.android.synthetic.main.fragment_chat_room.view

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.kanyun.kace.KaceViewUtils
import com.youdao.ydchatroom.view.CountBoxView
import com.youdao.ydchatroom.view.PullToRefreshLayout

/**
 * The declared type, RelativeLayout here, is what callers get back. The layout must hold a widget
 * of this class at rl_chatroom_root for the typing to hold.
 */
public val View.rl_chatroom_root: RelativeLayout
        get() = KaceViewUtils.findViewById<android.widget.RelativeLayout>(this, com.youdao.ydchatroom.R.id.rl_chatroom_root)

public val View.rl_chatroom_up: RelativeLayout
        get() = KaceViewUtils.findViewById<android.widget.RelativeLayout>(this, com.youdao.ydchatroom.R.id.rl_chatroom_up)

/**
 * Typed only as View, so callers get just the base View methods for line_chatarea and must cast
 * for anything more specific.
 */
public val View.line_chatarea: View
        get() = KaceViewUtils.findViewById<android.view.View>(this, com.youdao.ydchatroom.R.id.line_chatarea)

/**
 * PullToRefreshLayout is an app class from com.youdao.ydchatroom.view rather than a platform
 * widget. Its id and type must stay in step with the layout.
 */
public val View.pullToRefresh: PullToRefreshLayout
        get() = KaceViewUtils.findViewById<com.youdao.ydchatroom.view.PullToRefreshLayout>(this, com.youdao.ydchatroom.R.id.pullToRefresh)

/**
 * Returned as the androidx RecyclerView, so the layout must use that class and not an older
 * support version.
 */
public val View.recyclerView: RecyclerView
        get() = KaceViewUtils.findViewById<androidx.recyclerview.widget.RecyclerView>(this, com.youdao.ydchatroom.R.id.recyclerView)

public val View.ll_share_group: LinearLayout
        get() = KaceViewUtils.findViewById<android.widget.LinearLayout>(this, com.youdao.ydchatroom.R.id.ll_share_group)

public val View.iv_share_icon: ImageView
        get() = KaceViewUtils.findViewById<android.widget.ImageView>(this, com.youdao.ydchatroom.R.id.iv_share_icon)

public val View.tv_share_content: TextView
        get() = KaceViewUtils.findViewById<android.widget.TextView>(this, com.youdao.ydchatroom.R.id.tv_share_content)

public val View.iv_share_collapse: ImageView
        get() = KaceViewUtils.findViewById<android.widget.ImageView>(this, com.youdao.ydchatroom.R.id.iv_share_collapse)

public val View.rl_chatarea: RelativeLayout
        get() = KaceViewUtils.findViewById<android.widget.RelativeLayout>(this, com.youdao.ydchatroom.R.id.rl_chatarea)

/**
 * Holds the same contract as the other properties: the getter name, the R.id name and the layout's
 * widget class all have to agree.
 */
public val View.iv_chatarea_arrow: ImageView
        get() = KaceViewUtils.findViewById<android.widget.ImageView>(this, com.youdao.ydchatroom.R.id.iv_chatarea_arrow)

public val View.fl_new_announce: FrameLayout
        get() = KaceViewUtils.findViewById<android.widget.FrameLayout>(this, com.youdao.ydchatroom.R.id.fl_new_announce)

public val View.tv_announce: TextView
        get() = KaceViewUtils.findViewById<android.widget.TextView>(this, com.youdao.ydchatroom.R.id.tv_announce)

public val View.iv_announce: ImageView
        get() = KaceViewUtils.findViewById<android.widget.ImageView>(this, com.youdao.ydchatroom.R.id.iv_announce)

public val View.mic_tip: ImageView
        get() = KaceViewUtils.findViewById<android.widget.ImageView>(this, com.youdao.ydchatroom.R.id.mic_tip)

/**
 * apply_mic is typed as a FrameLayout container, not an ImageView. Code that changes the image
 * goes through iv_mic instead.
 */
public val View.apply_mic: FrameLayout
        get() = KaceViewUtils.findViewById<android.widget.FrameLayout>(this, com.youdao.ydchatroom.R.id.apply_mic)

public val View.iv_mic: ImageView
        get() = KaceViewUtils.findViewById<android.widget.ImageView>(this, com.youdao.ydchatroom.R.id.iv_mic)

public val View.fl_emoji: FrameLayout
        get() = KaceViewUtils.findViewById<android.widget.FrameLayout>(this, com.youdao.ydchatroom.R.id.fl_emoji)

public val View.fl_chat_container: FrameLayout
        get() = KaceViewUtils.findViewById<android.widget.FrameLayout>(this, com.youdao.ydchatroom.R.id.fl_chat_container)

public val View.iv_new_msg: ImageView
        get() = KaceViewUtils.findViewById<android.widget.ImageView>(this, com.youdao.ydchatroom.R.id.iv_new_msg)

/**
 * Despite its prefix, cv_input is declared as a LinearLayout. The layout's widget at this id must
 * be that class.
 */
public val View.cv_input: LinearLayout
        get() = KaceViewUtils.findViewById<android.widget.LinearLayout>(this, com.youdao.ydchatroom.R.id.cv_input)

public val View.iv_chat_setting: ImageView
        get() = KaceViewUtils.findViewById<android.widget.ImageView>(this, com.youdao.ydchatroom.R.id.iv_chat_setting)

/**
 * Typed as TextView rather than EditText, so only TextView methods are available through this
 * property.
 */
public val View.tv_edit_text: TextView
        get() = KaceViewUtils.findViewById<android.widget.TextView>(this, com.youdao.ydchatroom.R.id.tv_edit_text)

public val View.iv_face: ImageView
        get() = KaceViewUtils.findViewById<android.widget.ImageView>(this, com.youdao.ydchatroom.R.id.iv_face)

public val View.ll_progress_bar: LinearLayout
        get() = KaceViewUtils.findViewById<android.widget.LinearLayout>(this, com.youdao.ydchatroom.R.id.ll_progress_bar)

/**
 * CountBoxView is an app class from com.youdao.ydchatroom.view. Renaming or moving it means
 * updating this type argument and the import together.
 */
public val View.v_count: CountBoxView
        get() = KaceViewUtils.findViewById<com.youdao.ydchatroom.view.CountBoxView>(this, com.youdao.ydchatroom.R.id.v_count)
