/*
 * Exposes the lay_background, lay_avatar_chat_room, loading_group and im_loading views of the
 * view_video_ui_state layout as typed properties on Activity and Fragment. Each public getter
 * casts its receiver to AndroidExtensionsBase and calls a private inline getter that asks
 * findViewByIdCached for the id and widget class.
 */
package kotlinx.android.synthetic.main.view_video_ui_state

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.fragment.app.Fragment

import com.kanyun.kace.AndroidExtensionsBase
import com.youdao.ydliveplayer.R

private inline val AndroidExtensionsBase.lay_background: LinearLayout
    get() = findViewByIdCached(this, R.id.lay_background, LinearLayout::class.java)

/**
 * An Activity that does not implement AndroidExtensionsBase fails this cast with
 * ClassCastException.
 */
public val Activity.lay_background: LinearLayout
    get() = (this as AndroidExtensionsBase).lay_background

public val Fragment.lay_background: LinearLayout
    get() = (this as AndroidExtensionsBase).lay_background

private inline val AndroidExtensionsBase.lay_avatar_chat_room: LinearLayout
    get() = findViewByIdCached(this, R.id.lay_avatar_chat_room, LinearLayout::class.java)

public val Activity.lay_avatar_chat_room: LinearLayout
    get() = (this as AndroidExtensionsBase).lay_avatar_chat_room

public val Fragment.lay_avatar_chat_room: LinearLayout
    get() = (this as AndroidExtensionsBase).lay_avatar_chat_room

private inline val AndroidExtensionsBase.loading_group: LinearLayout
    get() = findViewByIdCached(this, R.id.loading_group, LinearLayout::class.java)

public val Activity.loading_group: LinearLayout
    get() = (this as AndroidExtensionsBase).loading_group

public val Fragment.loading_group: LinearLayout
    get() = (this as AndroidExtensionsBase).loading_group

/**
 * The class literal matches the declared ImageView type, so callers get the view already typed.
 */
private inline val AndroidExtensionsBase.im_loading: ImageView
    get() = findViewByIdCached(this, R.id.im_loading, ImageView::class.java)

public val Activity.im_loading: ImageView
    get() = (this as AndroidExtensionsBase).im_loading

/**
 * A Fragment must also implement AndroidExtensionsBase, or this cast throws ClassCastException.
 */
public val Fragment.im_loading: ImageView
    get() = (this as AndroidExtensionsBase).im_loading
