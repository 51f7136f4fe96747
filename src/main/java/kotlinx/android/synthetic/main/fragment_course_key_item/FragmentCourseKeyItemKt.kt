/*
 * Maps five ids of the course key item layout, taken from the live player module's R, to typed
 * properties on Activity and Fragment. Each public property casts its receiver to
 * AndroidExtensionsBase and reads a private inline accessor. That accessor calls
 * findViewByIdCached with the id and the class to return, so the Activity and Fragment forms share
 * one lookup path.
 */
package kotlinx.android.synthetic.main.fragment_course_key_item

import android.app.Activity
import android.widget.CheckedTextView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.kanyun.kace.AndroidExtensionsBase
import com.youdao.ydliveplayer.R
import com.youdao.ydliveplayer.view.RoundRectImageView

private inline val AndroidExtensionsBase.rl_key_item_root: RelativeLayout
    get() = findViewByIdCached(this, R.id.rl_key_item_root, RelativeLayout::class.java)

/**
 * Any Activity or Fragment reading these properties must implement AndroidExtensionsBase, or the
 * cast fails with ClassCastException on first access.
 */
public val Activity.rl_key_item_root: RelativeLayout
    get() = (this as AndroidExtensionsBase).rl_key_item_root

public val Fragment.rl_key_item_root: RelativeLayout
    get() = (this as AndroidExtensionsBase).rl_key_item_root

/**
 * Returns RoundRectImageView, a custom view from the live player module, rather than a platform
 * ImageView.
 */
private inline val AndroidExtensionsBase.iv_course_key: RoundRectImageView
    get() = findViewByIdCached(this, R.id.iv_course_key, RoundRectImageView::class.java)

public val Activity.iv_course_key: RoundRectImageView
    get() = (this as AndroidExtensionsBase).iv_course_key

public val Fragment.iv_course_key: RoundRectImageView
    get() = (this as AndroidExtensionsBase).iv_course_key

private inline val AndroidExtensionsBase.tv_course_key_time: TextView
    get() = findViewByIdCached(this, R.id.tv_course_key_time, TextView::class.java)

public val Activity.tv_course_key_time: TextView
    get() = (this as AndroidExtensionsBase).tv_course_key_time

public val Fragment.tv_course_key_time: TextView
    get() = (this as AndroidExtensionsBase).tv_course_key_time

private inline val AndroidExtensionsBase.tv_course_key_num: TextView
    get() = findViewByIdCached(this, R.id.tv_course_key_num, TextView::class.java)

public val Activity.tv_course_key_num: TextView
    get() = (this as AndroidExtensionsBase).tv_course_key_num

public val Fragment.tv_course_key_num: TextView
    get() = (this as AndroidExtensionsBase).tv_course_key_num

/**
 * Requested as CheckedTextView, so callers get its checked-state methods; the landscape accessors
 * ask for a plain TextView under the same id name.
 */
private inline val AndroidExtensionsBase.tv_course_key_collect: CheckedTextView
    get() = findViewByIdCached(this, R.id.tv_course_key_collect, CheckedTextView::class.java)

public val Activity.tv_course_key_collect: CheckedTextView
    get() = (this as AndroidExtensionsBase).tv_course_key_collect

public val Fragment.tv_course_key_collect: CheckedTextView
    get() = (this as AndroidExtensionsBase).tv_course_key_collect
