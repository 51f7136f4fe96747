/*
 * Gives Activity and Fragment hosts typed access to the four views of the banned-user row, with
 * ids from the R class of com.youdao.ydliveplayer. Each view has one private getter on
 * AndroidExtensionsBase that calls findViewByIdCached with the id and class. Each view also has
 * two public getters that cast the host to that interface and delegate, so the lookup is written
 * once per view.
 */
package kotlinx.android.synthetic.main.item_vertical_live_banned_user

import android.app.Activity
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.kanyun.kace.AndroidExtensionsBase
import com.youdao.keuirepos.image.KECornersImageView
import com.youdao.ydliveplayer.R

private val AndroidExtensionsBase.ll_banned_user: RelativeLayout
    get() = findViewByIdCached(this, R.id.ll_banned_user, RelativeLayout::class.java)

/**
 * The cast fails with ClassCastException for an Activity that does not implement
 * AndroidExtensionsBase, and the Fragment getters need the same of the Fragment.
 */
public val Activity.ll_banned_user: RelativeLayout
    get() = (this as AndroidExtensionsBase).ll_banned_user

public val Fragment.ll_banned_user: RelativeLayout
    get() = (this as AndroidExtensionsBase).ll_banned_user

private val AndroidExtensionsBase.iv_user_header: KECornersImageView
    get() = findViewByIdCached(this, R.id.iv_user_header,
        KECornersImageView::class.java)

public val Activity.iv_user_header: KECornersImageView
    get() = (this as AndroidExtensionsBase).iv_user_header

public val Fragment.iv_user_header: KECornersImageView
    get() = (this as AndroidExtensionsBase).iv_user_header

private val AndroidExtensionsBase.tv_userId: TextView
    get() = findViewByIdCached(this, R.id.tv_userId, TextView::class.java)

public val Activity.tv_userId: TextView
    get() = (this as AndroidExtensionsBase).tv_userId

public val Fragment.tv_userId: TextView
    get() = (this as AndroidExtensionsBase).tv_userId

private val AndroidExtensionsBase.btn_cancel_banned: TextView
    get() = findViewByIdCached(this, R.id.btn_cancel_banned,
        TextView::class.java)

public val Activity.btn_cancel_banned: TextView
    get() = (this as AndroidExtensionsBase).btn_cancel_banned

public val Fragment.btn_cancel_banned: TextView
    get() = (this as AndroidExtensionsBase).btn_cancel_banned
