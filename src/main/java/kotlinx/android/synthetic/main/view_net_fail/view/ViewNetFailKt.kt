/*
 * Returns the iv_img, ll_container, tv_btn_title and tv_title views under a View through
 * KaceViewUtils.findViewById, typed as ImageView, LinearLayout and TextView, with ids from the
 * ydliveplayer R class.
 */
package kotlinx.android.synthetic.main.view_net_fail.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.kanyun.kace.KaceViewUtils
import com.youdao.ydliveplayer.R

public val View.iv_img: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_img, ImageView::class.java)

public val View.ll_container: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.ll_container, LinearLayout::class.java)

public val View.tv_btn_title: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_btn_title, TextView::class.java)

public val View.tv_title: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_title, TextView::class.java)
