/*
 * Lets any View look up its ImageView child with id iv_video_lock through
 * KaceViewUtils.findViewById.
 */
package kotlinx.android.synthetic.main.view_divide_video.view

import android.view.View
import android.widget.ImageView
import com.kanyun.kace.KaceViewUtils
import com.youdao.ydliveplayer.R

public val View.iv_video_lock: android.widget.ImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_video_lock, ImageView::class.java)
