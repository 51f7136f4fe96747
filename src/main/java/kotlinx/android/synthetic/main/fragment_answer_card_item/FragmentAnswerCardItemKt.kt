/*
 * Exposes the three views of the answer card item layout as typed properties on Activity and
 * Fragment. Each public getter casts its receiver to AndroidExtensionsBase and delegates to a
 * private inline getter, which calls findViewByIdCached with the view id and class.
 */
package kotlinx.android.synthetic.main.fragment_answer_card_item

import android.app.Activity
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.kanyun.kace.AndroidExtensionsBase
import com.youdao.ydchatroom.R

/**
 * There is no backing field, so each read repeats the lookup, and inline copies this body into
 * both public getters.
 */
private inline val AndroidExtensionsBase.rl_answer_card: RelativeLayout get() = findViewByIdCached(this, R.id.rl_answer_card, RelativeLayout::class.java)

/**
 * Throws ClassCastException if the Activity does not implement AndroidExtensionsBase.
 */
public val Activity.rl_answer_card: RelativeLayout get() = (this as AndroidExtensionsBase).rl_answer_card

public val Fragment.rl_answer_card: RelativeLayout get() = (this as AndroidExtensionsBase).rl_answer_card

private inline val AndroidExtensionsBase.tv_answer_index: TextView get() = findViewByIdCached(this, R.id.tv_answer_index, TextView::class.java)

public val Activity.tv_answer_index: TextView get() = (this as AndroidExtensionsBase).tv_answer_index

public val Fragment.tv_answer_index: TextView get() = (this as AndroidExtensionsBase).tv_answer_index

private inline val AndroidExtensionsBase.tv_answer_value: TextView get() = findViewByIdCached(this, R.id.tv_answer_value, TextView::class.java)

public val Activity.tv_answer_value: TextView get() = (this as AndroidExtensionsBase).tv_answer_value

public val Fragment.tv_answer_value: TextView get() = (this as AndroidExtensionsBase).tv_answer_value
