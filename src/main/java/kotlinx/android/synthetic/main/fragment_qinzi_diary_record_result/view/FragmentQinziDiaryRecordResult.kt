/*
 * Exposes the same five ids as extension properties on any View, each resolved by
 * KaceViewUtils.findViewById from that View with the id and the expected class. Unlike the
 * Activity and Fragment forms, no cast to AndroidExtensionsBase is made, so any View can serve as
 * the root of the lookup.
 */
package kotlinx.android.synthetic.main.fragment_qinzi_diary_record_result.view

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.kanyun.kace.KaceViewUtils
import com.youdao.ydliveaddtion.R

public val View.layout_submit_succuss: ConstraintLayout
  get() = KaceViewUtils.findViewById(this, R.id.layout_submit_succuss, ConstraintLayout::class.java)

public val View.iv_submit_succuss_bk: ImageView
  get() = KaceViewUtils.findViewById(this, R.id.iv_submit_succuss_bk, ImageView::class.java)

public val View.iv_result_succuss_tip_icon: ImageView
  get() = KaceViewUtils.findViewById(this, R.id.iv_result_succuss_tip_icon, ImageView::class.java)

public val View.tv_result_succuss_tip_text: TextView
  get() = KaceViewUtils.findViewById(this, R.id.tv_result_succuss_tip_text, TextView::class.java)

public val View.btn_result_succuss_confirm: Button
  get() = KaceViewUtils.findViewById(this, R.id.btn_result_succuss_confirm, Button::class.java)
