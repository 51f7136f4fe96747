/*
 * Offers the same two ids as View extensions, with each read doing a fresh
 * KaceViewUtils.findViewById lookup under the receiver instead of going through
 * AndroidExtensionsBase.
 */
package kotlinx.android.synthetic.main.view_item_sample_answer_card.view

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import com.kanyun.kace.KaceViewUtils
import com.youdao.ydchatroom.R

val View.lay_back: FrameLayout?
    get() = KaceViewUtils.findViewById(this, R.id.lay_back, FrameLayout::class.java)
val View.tv_content: TextView?
    get() = KaceViewUtils.findViewById(this, R.id.tv_content, TextView::class.java)
