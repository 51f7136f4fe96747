/*
 * Gives Activity and Fragment receivers typed, nullable access to this layout's lay_back and
 * tv_content. It casts the receiver to AndroidExtensionsBase and calls findViewByIdCached with the
 * matching R.id and class.
 */
package kotlinx.android.synthetic.main.view_item_sample_answer_card

import android.app.Activity
import android.widget.FrameLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.kanyun.kace.AndroidExtensionsBase
import com.youdao.ydchatroom.R

private inline val AndroidExtensionsBase.lay_back: FrameLayout?
    get() = findViewByIdCached(this, R.id.lay_back, FrameLayout::class.java)
private inline val AndroidExtensionsBase.tv_content: TextView?
    get() = findViewByIdCached(this, R.id.tv_content, TextView::class.java)

/**
 * The unchecked cast throws ClassCastException for an Activity or Fragment that does not implement
 * AndroidExtensionsBase.
 */
val Activity.lay_back: FrameLayout?
    get() = (this as AndroidExtensionsBase).lay_back
val Activity.tv_content: TextView?
    get() = (this as AndroidExtensionsBase).tv_content
val Fragment.lay_back: FrameLayout?
    get() = (this as AndroidExtensionsBase).lay_back
val Fragment.tv_content: TextView?
    get() = (this as AndroidExtensionsBase).tv_content
