/*
 * Gives any View a nullable iv_corp_ppt property that is looked up from that view on every read.
 */
package kotlinx.android.synthetic.main.fragment_ppt_corp.view

import android.view.View
import android.widget.ImageView

import com.kanyun.kace.KaceViewUtils
import com.youdao.ydliveplayer.R

public val View.iv_corp_ppt: ImageView?
    get() = KaceViewUtils.findViewById(this, R.id.iv_corp_ppt, ImageView::class.java)
