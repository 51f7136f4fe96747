/*
 * Uses the same three ids as the Activity and Fragment package, but reads them from any View
 * through KaceViewUtils.findViewById. Which set a caller gets depends on the package it imports.
 */
package kotlinx.android.synthetic.main.view_ai_video_ui_state.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.kanyun.kace.KaceViewUtils
import com.youdao.aicourse.R

public val View.lay_background: LinearLayout
    get() {
        return KaceViewUtils.findViewById(this, R.id.lay_background, LinearLayout::class.java)
    }

public val View.loading_group: LinearLayout
    get() {
        return KaceViewUtils.findViewById(this, R.id.loading_group, LinearLayout::class.java)
    }

public val View.im_loading: ImageView
    get() {
        return KaceViewUtils.findViewById(this, R.id.im_loading, ImageView::class.java)
    }
