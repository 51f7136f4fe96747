/*
 * Provides the landscape counterpart of the course key item accessors for Activity and Fragment,
 * with four ids and no rl_key_item_root. Each id is read through a private AndroidExtensionsBase
 * accessor that calls findViewByIdCached. Because the property names match the portrait package,
 * one file cannot use both packages' same-named properties without import aliasing.
 */
package kotlinx.android.synthetic.main.fragment_course_key_item_land

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.kanyun.kace.AndroidExtensionsBase
import com.youdao.ydliveplayer.R
import com.youdao.ydliveplayer.view.RoundRectImageView

private inline val AndroidExtensionsBase.iv_course_key: RoundRectImageView
    get() = findViewByIdCached(this, R.id.iv_course_key, RoundRectImageView::class.java)

/**
 * As in the portrait form, this cast requires the host to implement AndroidExtensionsBase.
 */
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
 * Requests TextView, not CheckedTextView, for tv_course_key_collect, so checked-state methods
 * cannot be reached through this property.
 */
private inline val AndroidExtensionsBase.tv_course_key_collect: TextView
    get() = findViewByIdCached(this, R.id.tv_course_key_collect, TextView::class.java)

public val Activity.tv_course_key_collect: TextView
    get() = (this as AndroidExtensionsBase).tv_course_key_collect

public val Fragment.tv_course_key_collect: TextView
    get() = (this as AndroidExtensionsBase).tv_course_key_collect
