/*
 * Gives any View typed properties for the same five view_video_tv ids. Each getter resolves
 * through KaceViewUtils.findViewById on that View, so no AndroidExtensionsBase owner is needed.
 */
package kotlinx.android.synthetic.main.view_video_tv.view

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import com.kanyun.kace.KaceViewUtils
import com.youdao.ydliveplayer.R

public val View.tv_lay: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.tv_lay, LinearLayout::class.java)

public val View.lay_tv_black: FrameLayout
    get() = KaceViewUtils.findViewById(this, R.id.lay_tv_black, FrameLayout::class.java)

public val View.tv_state: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_state, TextView::class.java)

public val View.tv_device_name: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_device_name, TextView::class.java)

/**
 * Every read calls the lookup again, so code that reads it often can hold the result in a local.
 */
public val View.btn_lebo: TextView
    get() = KaceViewUtils.findViewById(this, R.id.btn_lebo, TextView::class.java)
