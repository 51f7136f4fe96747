/*
 * Gives any View typed properties for the pop_window_more views. Each property looks up its child
 * by id through KaceViewUtils.findViewById, passing the expected widget class. The receiver is a
 * View rather than an Activity or Fragment, so no AndroidExtensionsBase cast is needed. These
 * properties work on any view that contains the layout.
 */
package kotlinx.android.synthetic.main.pop_window_more.view

import android.view.View
import android.widget.CheckBox
import android.widget.RelativeLayout
import android.widget.TextView

import com.kanyun.kace.KaceViewUtils
import com.youdao.ydliveplayer.R

val View.rl_pop_window_more_landscape: RelativeLayout
    /**
     * The getter is inline, so each read becomes a KaceViewUtils.findViewById call at the call
     * site. Keep the result in a local when it is used repeatedly.
     */
    inline get() = KaceViewUtils.findViewById(this, R.id.rl_pop_window_more_landscape, RelativeLayout::class.java)

val View.rl_popupwindow_more_share: RelativeLayout
    inline get() = KaceViewUtils.findViewById(this, R.id.rl_popupwindow_more_share, RelativeLayout::class.java)

val View.rl_popupwindow_more_appraise: RelativeLayout
    inline get() = KaceViewUtils.findViewById(this, R.id.rl_popupwindow_more_appraise, RelativeLayout::class.java)

val View.rl_popupwindow_more_background_play: RelativeLayout
    inline get() = KaceViewUtils.findViewById(this, R.id.rl_popupwindow_more_background_play, RelativeLayout::class.java)

val View.cb_background_play: CheckBox
    inline get() = KaceViewUtils.findViewById(this, R.id.cb_background_play, CheckBox::class.java)

val View.rl_popupwindow_more_hardware_decoder: RelativeLayout
    inline get() = KaceViewUtils.findViewById(this, R.id.rl_popupwindow_more_hardware_decoder, RelativeLayout::class.java)

val View.cb_hareware_decorder: CheckBox
    inline get() = KaceViewUtils.findViewById(this, R.id.cb_hareware_decorder, CheckBox::class.java)

val View.rl_popupwindow_more_qiyu: RelativeLayout
    inline get() = KaceViewUtils.findViewById(this, R.id.rl_popupwindow_more_qiyu, RelativeLayout::class.java)

val View.tv_cancel: TextView
    inline get() = KaceViewUtils.findViewById(this, R.id.tv_cancel, TextView::class.java)
