/*
 * Exposes four views of the rival item layout to an Activity or Fragment. Each view has one
 * private inline getter on AndroidExtensionsBase that calls findViewByIdCached with its id and
 * widget class. Two public getters, one for Activity and one for Fragment, cast the receiver to
 * that type and delegate to it, so both hosts share one lookup path.
 */
package kotlinx.android.synthetic.main.item_inspire_rival

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.kanyun.kace.AndroidExtensionsBase
import com.youdao.keuirepos.textview.KEAutoResizeTextView
import com.youdao.ydchatroom.view.CircleImageView
import com.youdao.ydliveplayer.R

/**
 * The class literal sets the return type, so callers get KEAutoResizeTextView without casting.
 */
private inline val AndroidExtensionsBase.tv_number
    get() = findViewByIdCached(this, R.id.tv_number, KEAutoResizeTextView::class.java)

/**
 * The cast throws ClassCastException when the Activity is not an AndroidExtensionsBase, so only
 * hosts built on that type may use these getters.
 */
public val Activity.tv_number
    get() = (this as AndroidExtensionsBase).tv_number

public val Fragment.tv_number
    get() = (this as AndroidExtensionsBase).tv_number

private inline val AndroidExtensionsBase.civ_avatar
    get() = findViewByIdCached(this, R.id.civ_avatar, CircleImageView::class.java)

public val Activity.civ_avatar
    get() = (this as AndroidExtensionsBase).civ_avatar

public val Fragment.civ_avatar
    get() = (this as AndroidExtensionsBase).civ_avatar

private inline val AndroidExtensionsBase.tv_nickname
    get() = findViewByIdCached(this, R.id.tv_nickname, TextView::class.java)

public val Activity.tv_nickname
    get() = (this as AndroidExtensionsBase).tv_nickname

public val Fragment.tv_nickname
    get() = (this as AndroidExtensionsBase).tv_nickname

private inline val AndroidExtensionsBase.tv_detail
    get() = findViewByIdCached(this, R.id.tv_detail, TextView::class.java)

public val Activity.tv_detail
    get() = (this as AndroidExtensionsBase).tv_detail

public val Fragment.tv_detail
    get() = (this as AndroidExtensionsBase).tv_detail
