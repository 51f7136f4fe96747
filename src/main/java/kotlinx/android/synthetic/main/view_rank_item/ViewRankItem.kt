/*
 * Gives an Activity or Fragment typed access to nine views of a rank item layout: v_bottom and
 * v_left as plain View, lay_bg as FrameLayout, three ImageViews, two TextViews and a
 * CircleImageView avatar. Each view has one private inline getter on AndroidExtensionsBase that
 * calls findViewByIdCached with its resource id. It also has two public getters, for Activity and
 * Fragment, that cast their receiver to AndroidExtensionsBase and delegate to it.
 */
package kotlinx.android.synthetic.main.view_rank_item

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.kanyun.kace.AndroidExtensionsBase
import com.youdao.ydchatroom.R
import com.youdao.ydchatroom.view.CircleImageView

/**
 * Typed as View, so callers get only the View API; the class passed to findViewByIdCached must
 * agree with the declared type of the property.
 */
private inline val AndroidExtensionsBase.v_bottom: android.view.View
    get() = findViewByIdCached(this, R.id.v_bottom, View::class.java)
public val Activity.v_bottom: android.view.View
    get() = (this as AndroidExtensionsBase).v_bottom
/**
 * A Fragment receiver is cast the same way as an Activity, so a Fragment that does not implement
 * AndroidExtensionsBase makes this getter throw ClassCastException.
 */
public val Fragment.v_bottom: android.view.View
    get() = (this as AndroidExtensionsBase).v_bottom
private inline val AndroidExtensionsBase.v_left: android.view.View
    get() = findViewByIdCached(this, R.id.v_left, View::class.java)
public val Activity.v_left: android.view.View
    get() = (this as AndroidExtensionsBase).v_left
public val Fragment.v_left: android.view.View
    get() = (this as AndroidExtensionsBase).v_left
/**
 * If the layout changes the class of lay_bg, the property type and the class argument must change
 * together.
 */
private inline val AndroidExtensionsBase.lay_bg: android.widget.FrameLayout
    get() = findViewByIdCached(this, R.id.lay_bg, FrameLayout::class.java)
public val Activity.lay_bg: android.widget.FrameLayout
    get() = (this as AndroidExtensionsBase).lay_bg
public val Fragment.lay_bg: android.widget.FrameLayout
    get() = (this as AndroidExtensionsBase).lay_bg
private inline val AndroidExtensionsBase.iv_rank_bg: android.widget.ImageView
    get() = findViewByIdCached(this, R.id.iv_rank_bg, ImageView::class.java)
public val Activity.iv_rank_bg: android.widget.ImageView
    get() = (this as AndroidExtensionsBase).iv_rank_bg
public val Fragment.iv_rank_bg: android.widget.ImageView
    get() = (this as AndroidExtensionsBase).iv_rank_bg
private inline val AndroidExtensionsBase.iv_king: android.widget.ImageView
    get() = findViewByIdCached(this, R.id.iv_king, ImageView::class.java)
public val Activity.iv_king: android.widget.ImageView
    get() = (this as AndroidExtensionsBase).iv_king
public val Fragment.iv_king: android.widget.ImageView
    get() = (this as AndroidExtensionsBase).iv_king
private inline val AndroidExtensionsBase.iv_rank: android.widget.ImageView
    get() = findViewByIdCached(this, R.id.iv_rank, ImageView::class.java)
public val Activity.iv_rank: android.widget.ImageView
    get() = (this as AndroidExtensionsBase).iv_rank
public val Fragment.iv_rank: android.widget.ImageView
    get() = (this as AndroidExtensionsBase).iv_rank
private inline val AndroidExtensionsBase.tv_num: android.widget.TextView
    get() = findViewByIdCached(this, R.id.tv_num, TextView::class.java)
public val Activity.tv_num: android.widget.TextView
    get() = (this as AndroidExtensionsBase).tv_num
public val Fragment.tv_num: android.widget.TextView
    get() = (this as AndroidExtensionsBase).tv_num
/**
 * iv_avatar uses CircleImageView rather than ImageView, and the class argument names that type so
 * the result comes back as it.
 */
private inline val AndroidExtensionsBase.iv_avatar: com.youdao.ydchatroom.view.CircleImageView
    get() = findViewByIdCached(this, R.id.iv_avatar, CircleImageView::class.java)
public val Activity.iv_avatar: com.youdao.ydchatroom.view.CircleImageView
    get() = (this as AndroidExtensionsBase).iv_avatar
public val Fragment.iv_avatar: com.youdao.ydchatroom.view.CircleImageView
    get() = (this as AndroidExtensionsBase).iv_avatar
/**
 * tv_nick follows the same three-getter pattern; adding a view to this layout means adding a
 * private inline getter plus matching Activity and Fragment getters.
 */
private inline val AndroidExtensionsBase.tv_nick: android.widget.TextView
    get() = findViewByIdCached(this, R.id.tv_nick, TextView::class.java)
public val Activity.tv_nick: android.widget.TextView
    get() = (this as AndroidExtensionsBase).tv_nick
public val Fragment.tv_nick: android.widget.TextView
    get() = (this as AndroidExtensionsBase).tv_nick
