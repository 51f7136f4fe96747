/*
 * Lets any View reach the same layout's children through KaceViewUtils.findViewById, with each
 * property typed per view. Unlike the Activity and Fragment properties in the parent package,
 * these need no AndroidExtensionsBase cast and search from whichever View is the receiver.
 */
package kotlinx.android.synthetic.main.view_inspire_big.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.kanyun.kace.KaceViewUtils
import com.youdao.ydliveaddtion.R

/**
 * These names match the parent package's properties. A file importing both packages' members must
 * qualify or alias one of them.
 */
public val View.cl_background: ConstraintLayout
  get() = KaceViewUtils.findViewById(this, R.id.cl_background, ConstraintLayout::class.java)

public val View.iv_title_big_view: ImageView
  get() = KaceViewUtils.findViewById(this, R.id.iv_title_big_view, ImageView::class.java)

public val View.ll_content: LinearLayout
  get() = KaceViewUtils.findViewById(this, R.id.ll_content, LinearLayout::class.java)

public val View.tv_title: TextView
  get() = KaceViewUtils.findViewById(this, R.id.tv_title, TextView::class.java)

public val View.tv_score: TextView
  get() = KaceViewUtils.findViewById(this, R.id.tv_score, TextView::class.java)

public val View.tv_score_added: TextView
  get() = KaceViewUtils.findViewById(this, R.id.tv_score_added, TextView::class.java)

public val View.tv_button: TextView
  get() = KaceViewUtils.findViewById(this, R.id.tv_button, TextView::class.java)
