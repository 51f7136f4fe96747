/*
 * Typed shortcuts that fetch the views of the live coupon item from any View, so a holder can
 * write itemView.voucher_btn instead of calling findViewById by hand. Every getter passes the
 * receiver, an id from the R class of com.youdao.ydliveaddtion and the expected class to
 * KaceViewUtils.findViewById. No property has a backing field, so each read calls it again and
 * keeps no state between calls.
 */
package kotlinx.android.synthetic.main.item_live_coupon.view

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.kanyun.kace.KaceViewUtils
import com.youdao.keuirepos.textview.InLineExpandableTextView
import com.youdao.ydliveaddtion.R

public val View.voucher_content_group: RelativeLayout
    get() = KaceViewUtils.findViewById(this, R.id.voucher_content_group,
        RelativeLayout::class.java)

public val View.voucher_btn: Button
    get() = KaceViewUtils.findViewById(this, R.id.voucher_btn, Button::class.java)

public val View.voucher_top_group: RelativeLayout
    get() = KaceViewUtils.findViewById(this, R.id.voucher_top_group,
        RelativeLayout::class.java)

public val View.price_icon: TextView
    get() = KaceViewUtils.findViewById(this, R.id.price_icon, TextView::class.java)

public val View.voucher_title: TextView
    get() = KaceViewUtils.findViewById(this, R.id.voucher_title, TextView::class.java)

public val View.discount_icon: TextView
    get() = KaceViewUtils.findViewById(this, R.id.discount_icon, TextView::class.java)

public val View.voucher_description_text: TextView
    get() = KaceViewUtils.findViewById(this, R.id.voucher_description_text,
        TextView::class.java)

public val View.voucher_duration: TextView
    get() = KaceViewUtils.findViewById(this, R.id.voucher_duration, TextView::class.java)

public val View.voucher_tail: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.voucher_tail, LinearLayout::class.java)

/**
 * The only getter here that returns a custom widget type, so callers reach
 * InLineExpandableTextView members without casting the result themselves.
 */
public val View.voucher_scope: InLineExpandableTextView
    get() = KaceViewUtils.findViewById(this, R.id.voucher_scope,
        InLineExpandableTextView::class.java)
