/*
 * Exposes child views of one layout as typed properties on any View. Each getter hands the
 * receiver, a resource id and the expected class to KaceViewUtils.findViewById and returns the
 * result. No value is stored, so every read runs the lookup again.
 */
package kotlinx.android.synthetic.main.view_inspire_avatar.view

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import com.kanyun.kace.KaceViewUtils
import com.youdao.keuirepos.image.CircleImageView
import com.youdao.ydliveaddtion.R

public val View.avatar_group: FrameLayout
  get() = KaceViewUtils.findViewById(this, R.id.avatar_group, FrameLayout::class.java)

public val View.fl_back_back: FrameLayout
  get() = KaceViewUtils.findViewById(this, R.id.fl_back_back, FrameLayout::class.java)

/**
 * The declared type and the class argument must change together.
 */
public val View.civ_image_back: CircleImageView
  get() = KaceViewUtils.findViewById(this, R.id.civ_image_back, CircleImageView::class.java)

public val View.fl_back_front: FrameLayout
  get() = KaceViewUtils.findViewById(this, R.id.fl_back_front, FrameLayout::class.java)

public val View.civ_image_front: CircleImageView
  get() = KaceViewUtils.findViewById(this, R.id.civ_image_front, CircleImageView::class.java)

public val View.tv_count: TextView
  get() = KaceViewUtils.findViewById(this, R.id.tv_count, TextView::class.java)
