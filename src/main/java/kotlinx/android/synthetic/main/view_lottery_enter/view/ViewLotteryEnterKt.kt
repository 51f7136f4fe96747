/*
 * Looks up R.id.image under a View through KaceViewUtils and returns it as an ImageView on every
 * read.
 */
package kotlinx.android.synthetic.main.view_lottery_enter.view

import android.view.View
import android.widget.ImageView

import com.kanyun.kace.KaceViewUtils
import com.youdao.ydliveaddtion.R

public val View.image: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.image, ImageView::class.java)
