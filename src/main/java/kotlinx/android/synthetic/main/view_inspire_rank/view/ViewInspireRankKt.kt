/*
 * Extension properties on View that each fetch one child of the inspire rank layout by id. Every
 * read calls KaceViewUtils.findViewById with the receiver, the R.id constant and the expected
 * widget class. The receiver must therefore be a view whose hierarchy holds that id. Nothing is
 * stored here, so each read repeats the call.
 */
package kotlinx.android.synthetic.main.view_inspire_rank.view

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.kanyun.kace.KaceViewUtils
import com.youdao.ydliveaddtion.R

/**
 * The class argument sets the returned type, so the widget with this id in the layout is expected
 * to be a TextView. The same holds for each property below with its own class.
 */
val View.tv_title: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_title, TextView::class.java)
        val View.avatar_group: LinearLayout
            get() = KaceViewUtils.findViewById(this, R.id.avatar_group, LinearLayout::class.java)
        val View.iv_progress_bg: FrameLayout
            get() = KaceViewUtils.findViewById(this, R.id.iv_progress_bg, FrameLayout::class.java)
        val View.iv_progress: ImageView
            get() = KaceViewUtils.findViewById(this, R.id.iv_progress, ImageView::class.java)
        /**
         * The point image and label properties come in pairs in the order 50, 60, 70, 80. Each
         * pair reads two separate ids.
         */
        val View.iv_point_50: ImageView
            get() = KaceViewUtils.findViewById(this, R.id.iv_point_50, ImageView::class.java)
        val View.tv_50: TextView
            get() = KaceViewUtils.findViewById(this, R.id.tv_50, TextView::class.java)
        val View.iv_point_60: ImageView
            get() = KaceViewUtils.findViewById(this, R.id.iv_point_60, ImageView::class.java)
        val View.tv_60: TextView
            get() = KaceViewUtils.findViewById(this, R.id.tv_60, TextView::class.java)
        val View.iv_point_70: ImageView
            get() = KaceViewUtils.findViewById(this, R.id.iv_point_70, ImageView::class.java)
        val View.tv_70: TextView
            get() = KaceViewUtils.findViewById(this, R.id.tv_70, TextView::class.java)
        val View.iv_point_80: ImageView
            get() = KaceViewUtils.findViewById(this, R.id.iv_point_80, ImageView::class.java)
        val View.tv_80: TextView
            get() = KaceViewUtils.findViewById(this, R.id.tv_80, TextView::class.java)
