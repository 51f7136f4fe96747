/*
 * Exposes the six views of the selected answer card item layout as typed properties on Activity
 * and Fragment. It repeats the three properties of the plain answer card item layout, with the
 * same ids, and adds view_seek, tv_answer_select_num and iv_answer_select_icon. Every public
 * getter casts its receiver to AndroidExtensionsBase and delegates to a private inline getter that
 * calls findViewByIdCached with the id and class.
 */
package kotlinx.android.synthetic.main.fragment_answer_card_selected_item

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.kanyun.kace.AndroidExtensionsBase
import com.youdao.ydchatroom.R

/**
 * The names and ids match those in the plain item package. A file that imports both packages must
 * therefore tell them apart by alias or qualified import.
 */
private inline val AndroidExtensionsBase.rl_answer_card: RelativeLayout get() = findViewByIdCached(this, R.id.rl_answer_card, RelativeLayout::class.java)

public val Activity.rl_answer_card: RelativeLayout get() = (this as AndroidExtensionsBase).rl_answer_card

/**
 * The same cast applies to Fragment receivers. A Fragment that does not implement
 * AndroidExtensionsBase makes this throw ClassCastException on first read.
 */
public val Fragment.rl_answer_card: RelativeLayout get() = (this as AndroidExtensionsBase).rl_answer_card

private inline val AndroidExtensionsBase.tv_answer_index: TextView get() = findViewByIdCached(this, R.id.tv_answer_index, TextView::class.java)

public val Activity.tv_answer_index: TextView get() = (this as AndroidExtensionsBase).tv_answer_index

public val Fragment.tv_answer_index: TextView get() = (this as AndroidExtensionsBase).tv_answer_index

private inline val AndroidExtensionsBase.tv_answer_value: TextView get() = findViewByIdCached(this, R.id.tv_answer_value, TextView::class.java)

public val Activity.tv_answer_value: TextView get() = (this as AndroidExtensionsBase).tv_answer_value

public val Fragment.tv_answer_value: TextView get() = (this as AndroidExtensionsBase).tv_answer_value

/**
 * Typed as plain View, so callers get only View methods unless they cast further.
 */
private inline val AndroidExtensionsBase.view_seek: View get() = findViewByIdCached(this, R.id.view_seek, View::class.java)

public val Activity.view_seek: View get() = (this as AndroidExtensionsBase).view_seek

public val Fragment.view_seek: View get() = (this as AndroidExtensionsBase).view_seek

private inline val AndroidExtensionsBase.tv_answer_select_num: TextView get() = findViewByIdCached(this, R.id.tv_answer_select_num, TextView::class.java)

public val Activity.tv_answer_select_num: TextView get() = (this as AndroidExtensionsBase).tv_answer_select_num

public val Fragment.tv_answer_select_num: TextView get() = (this as AndroidExtensionsBase).tv_answer_select_num

private inline val AndroidExtensionsBase.iv_answer_select_icon: ImageView
    get() = findViewByIdCached(this, R.id.iv_answer_select_icon, ImageView::class.java)

public val Activity.iv_answer_select_icon: ImageView get() = (this as AndroidExtensionsBase).iv_answer_select_icon

public val Fragment.iv_answer_select_icon: ImageView get() = (this as AndroidExtensionsBase).iv_answer_select_icon
