/*
 * Offers the same item_vertical_live_sell_card views as nullable extension properties on any View,
 * for code that holds the inflated layout rather than an Activity or Fragment. Each getter passes
 * the receiver, the R id and the expected class to KaceViewUtils.findViewById, so the receiver
 * needs no AndroidExtensionsBase cast.
 */
package kotlinx.android.synthetic.main.item_vertical_live_sell_card.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.kanyun.kace.KaceViewUtils
import com.youdao.ydliveplayer.R

public val View.tv_index: TextView?
  get() {
    return KaceViewUtils.findViewById(this, R.id.tv_index, TextView::class.java)
  }

public val View.iv_index: ImageView?
  get() {
    return KaceViewUtils.findViewById(this, R.id.iv_index, ImageView::class.java)
  }

public val View.ll_card_info: LinearLayout?
  get() {
    return KaceViewUtils.findViewById(this, R.id.ll_card_info, LinearLayout::class.java)
  }

public val View.tv_main_title: TextView?
  get() {
    return KaceViewUtils.findViewById(this, R.id.tv_main_title, TextView::class.java)
  }

public val View.tv_sub_title: TextView?
  get() {
    return KaceViewUtils.findViewById(this, R.id.tv_sub_title, TextView::class.java)
  }

public val View.tv_price: TextView?
  get() {
    return KaceViewUtils.findViewById(this, R.id.tv_price, TextView::class.java)
  }

/**
 * Declared as TextView, matching the type used for btn_card_click in the Activity and Fragment
 * accessors.
 */
public val View.btn_card_click: TextView?
  get() {
    return KaceViewUtils.findViewById(this, R.id.btn_card_click, TextView::class.java)
  }
