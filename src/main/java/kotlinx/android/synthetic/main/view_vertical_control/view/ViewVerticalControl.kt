/*
 * Exposes the widgets of one layout as read-only extension properties on any View. Each property
 * resolves a child by its R.id constant through KaceViewUtils.findViewById and types the result
 * with the class passed alongside. None of the properties has a backing field, so every read
 * repeats the lookup from the receiver view; code that touches a widget often can keep the result
 * in a local. The receiver should be a view whose hierarchy holds these ids, such as the inflated
 * root of this layout.
 */
package kotlinx.android.synthetic.main.view_vertical_control.view

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.kanyun.kace.KaceViewUtils
import com.youdao.keuirepos.btn.KEThemeBtnView
import com.youdao.ydliveplayer.R

/**
 * The class argument sets the returned type, so FrameLayout here has to agree with the widget
 * inflated under R.id.fl_top.
 */
public val android.view.View.fl_top: android.widget.FrameLayout
    get() = KaceViewUtils.findViewById(this, R.id.fl_top, FrameLayout::class.java)

public val android.view.View.ll_top_tag: android.widget.LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.ll_top_tag, LinearLayout::class.java)

public val android.view.View.iv_icon: android.widget.ImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_icon, ImageView::class.java)

public val android.view.View.ll_title_group: android.widget.LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.ll_title_group, LinearLayout::class.java)

public val android.view.View.tv_tag: android.widget.TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_tag, TextView::class.java)

public val android.view.View.tv_online_num: android.widget.TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_online_num, TextView::class.java)

public val android.view.View.iv_live_close: android.widget.ImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_live_close, ImageView::class.java)

public val android.view.View.fl_bottom: android.widget.FrameLayout
    get() = KaceViewUtils.findViewById(this, R.id.fl_bottom, FrameLayout::class.java)

public val android.view.View.rl_prepare: android.widget.RelativeLayout
    get() = KaceViewUtils.findViewById(this, R.id.rl_prepare, RelativeLayout::class.java)

public val android.view.View.rl_preview_control: android.widget.RelativeLayout
    get() = KaceViewUtils.findViewById(this, R.id.rl_preview_control, RelativeLayout::class.java)

/**
 * The beauty, rotate and mirror entries follow one pattern: a LinearLayout group, an ImageView
 * whose id ends in _control, and a TextView label.
 */
public val android.view.View.ll_beauty: android.widget.LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.ll_beauty, LinearLayout::class.java)

public val android.view.View.iv_beauty_control: android.widget.ImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_beauty_control, ImageView::class.java)

public val android.view.View.tv_beauty: android.widget.TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_beauty, TextView::class.java)

public val android.view.View.ll_rotate: android.widget.LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.ll_rotate, LinearLayout::class.java)

public val android.view.View.iv_rotate_control: android.widget.ImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_rotate_control, ImageView::class.java)

public val android.view.View.tv_rotate: android.widget.TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_rotate, TextView::class.java)

public val android.view.View.ll_mirror: android.widget.LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.ll_mirror, LinearLayout::class.java)

public val android.view.View.iv_mirror_control: android.widget.ImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_mirror_control, ImageView::class.java)

public val android.view.View.tv_mirror: android.widget.TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_mirror, TextView::class.java)

/**
 * Unlike the other properties, this one is typed as KEThemeBtnView rather than a platform widget,
 * so callers get that class's members directly from the lookup.
 */
public val android.view.View.btn_start_live: com.youdao.keuirepos.btn.KEThemeBtnView
    get() = KaceViewUtils.findViewById(this, R.id.btn_start_live, KEThemeBtnView::class.java)
