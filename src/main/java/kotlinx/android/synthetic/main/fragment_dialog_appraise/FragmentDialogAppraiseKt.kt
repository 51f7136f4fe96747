/*
 * Exposes the appraise dialog's widgets as typed properties on Activity and Fragment. For each id,
 * a private inline getter on AndroidExtensionsBase calls findViewByIdCached with the ydliveplayer
 * id and the widget class. The two public getters then cast their receiver to
 * AndroidExtensionsBase and delegate to it. Every public getter therefore requires the host to
 * implement that interface.
 */
package kotlinx.android.synthetic.main.fragment_dialog_appraise

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.kanyun.kace.AndroidExtensionsBase
import com.youdao.keuirepos.progress.KEStarRatingBarView
import com.youdao.ydliveplayer.R

/**
 * The private inline form keeps the lookup in one place, so the Activity and Fragment variants
 * always query the same id and class.
 */
private inline val AndroidExtensionsBase.rl_root: RelativeLayout
    get() = findViewByIdCached(this, R.id.rl_root, RelativeLayout::class.java)

/**
 * A host Activity that is not an AndroidExtensionsBase makes this getter throw ClassCastException
 * at the as cast.
 */
public val Activity.rl_root: RelativeLayout
    get() = (this as AndroidExtensionsBase).rl_root

public val Fragment.rl_root: RelativeLayout
    get() = (this as AndroidExtensionsBase).rl_root

private inline val AndroidExtensionsBase.rl_title: RelativeLayout
    get() = findViewByIdCached(this, R.id.rl_title, RelativeLayout::class.java)

public val Activity.rl_title: RelativeLayout
    get() = (this as AndroidExtensionsBase).rl_title

public val Fragment.rl_title: RelativeLayout
    get() = (this as AndroidExtensionsBase).rl_title

/**
 * iv_close is looked up as an ImageView.
 */
private inline val AndroidExtensionsBase.iv_close: ImageView
    get() = findViewByIdCached(this, R.id.iv_close, ImageView::class.java)

public val Activity.iv_close: ImageView
    get() = (this as AndroidExtensionsBase).iv_close

public val Fragment.iv_close: ImageView
    get() = (this as AndroidExtensionsBase).iv_close

/**
 * v_divider is typed as plain View, so only View members are available without a further cast.
 */
private inline val AndroidExtensionsBase.v_divider: View
    get() = findViewByIdCached(this, R.id.v_divider, View::class.java)

public val Activity.v_divider: View
    get() = (this as AndroidExtensionsBase).v_divider

public val Fragment.v_divider: View
    get() = (this as AndroidExtensionsBase).v_divider

/**
 * The star bar is resolved as KEStarRatingBarView from the keuirepos library. The class passed
 * here must match the widget declared in the layout for that id.
 */
private inline val AndroidExtensionsBase.ke_star_bar: KEStarRatingBarView
    get() = findViewByIdCached(this, R.id.ke_star_bar, KEStarRatingBarView::class.java)

public val Activity.ke_star_bar: KEStarRatingBarView
    get() = (this as AndroidExtensionsBase).ke_star_bar

public val Fragment.ke_star_bar: KEStarRatingBarView
    get() = (this as AndroidExtensionsBase).ke_star_bar

/**
 * et_input_msg_appraise is the only EditText in this set.
 */
private inline val AndroidExtensionsBase.et_input_msg_appraise: EditText
    get() = findViewByIdCached(this, R.id.et_input_msg_appraise, EditText::class.java)

public val Activity.et_input_msg_appraise: EditText
    get() = (this as AndroidExtensionsBase).et_input_msg_appraise

public val Fragment.et_input_msg_appraise: EditText
    get() = (this as AndroidExtensionsBase).et_input_msg_appraise

/**
 * tv_text_num and tv_text_num2 are distinct ids with distinct lookups, so code that updates one
 * does not change the other.
 */
private inline val AndroidExtensionsBase.tv_text_num: TextView
    get() = findViewByIdCached(this, R.id.tv_text_num, TextView::class.java)

public val Activity.tv_text_num: TextView
    get() = (this as AndroidExtensionsBase).tv_text_num

public val Fragment.tv_text_num: TextView
    get() = (this as AndroidExtensionsBase).tv_text_num

private inline val AndroidExtensionsBase.tv_text_num2: TextView
    get() = findViewByIdCached(this, R.id.tv_text_num2, TextView::class.java)

public val Activity.tv_text_num2: TextView
    get() = (this as AndroidExtensionsBase).tv_text_num2

public val Fragment.tv_text_num2: TextView
    get() = (this as AndroidExtensionsBase).tv_text_num2

/**
 * tv_submit_appraise is typed as TextView, so any click handling is attached to a TextView rather
 * than a Button.
 */
private inline val AndroidExtensionsBase.tv_submit_appraise: TextView
    get() = findViewByIdCached(this, R.id.tv_submit_appraise, TextView::class.java)

public val Activity.tv_submit_appraise: TextView
    get() = (this as AndroidExtensionsBase).tv_submit_appraise

public val Fragment.tv_submit_appraise: TextView
    get() = (this as AndroidExtensionsBase).tv_submit_appraise
