/*
 * Gives any View the same named lookups for the landscape "more" pop-up layout. Each getter passes
 * the receiver View, the id and the expected class straight to KaceViewUtils.findViewById. No cast
 * to AndroidExtensionsBase is involved, so the receiver needs no particular supertype.
 */
package kotlinx.android.synthetic.main.pop_window_more_landscape.view

import android.view.View
import android.widget.CheckBox
import android.widget.RelativeLayout
import com.kanyun.kace.KaceViewUtils
import com.youdao.ydliveplayer.R

val View.rl_pop_window_more_landscape: RelativeLayout
    get() = KaceViewUtils.findViewById(this, R.id.rl_pop_window_more_landscape, RelativeLayout::class.java)

val View.rl_popupwindow_more_appraise: RelativeLayout
    get() = KaceViewUtils.findViewById(this, R.id.rl_popupwindow_more_appraise, RelativeLayout::class.java)

/**
 * The property is declared on View and returns View, so any view, including one found this way,
 * can be the receiver of these lookups.
 */
val View.v_divider_1: View
    get() = KaceViewUtils.findViewById(this, R.id.v_divider_1, View::class.java)

val View.rl_popupwindow_more_background_play: RelativeLayout
    get() = KaceViewUtils.findViewById(this, R.id.rl_popupwindow_more_background_play, RelativeLayout::class.java)

val View.cb_background_play: CheckBox
    get() = KaceViewUtils.findViewById(this, R.id.cb_background_play, CheckBox::class.java)

val View.rl_popupwindow_more_hardware_decoder: RelativeLayout
    get() = KaceViewUtils.findViewById(this, R.id.rl_popupwindow_more_hardware_decoder, RelativeLayout::class.java)

val View.cb_hareware_decorder: CheckBox
    get() = KaceViewUtils.findViewById(this, R.id.cb_hareware_decorder, CheckBox::class.java)
