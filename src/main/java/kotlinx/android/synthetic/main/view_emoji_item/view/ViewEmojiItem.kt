/*
 * Lets any View look up its iv_emoji ImageView child through KaceViewUtils.findViewById.
 */
package kotlinx.android.synthetic.main.view_emoji_item.view

import android.view.View
import android.widget.ImageView
import com.kanyun.kace.KaceViewUtils
import com.youdao.ydchatroom.R

public val View.iv_emoji: android.widget.ImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_emoji, ImageView::class.java)
