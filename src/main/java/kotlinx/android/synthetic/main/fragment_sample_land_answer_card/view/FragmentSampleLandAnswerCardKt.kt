/*
 * Exposes seven typed extension properties on any View that look up child views of the answer-card
 * layout by id through KaceViewUtils.findViewById, passing the class each view is expected to
 * have. Because each property is inline, every read expands at the call site into a new lookup
 * call on the receiver, so code that reads one repeatedly can keep the result in a local.
 */
package kotlinx.android.synthetic.main.fragment_sample_land_answer_card.view

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

/**
 * Ids come from the ydchatroom R class, so the receiver should be a View whose subtree holds views
 * with those ids.
 */
inline val View.lay_background: FrameLayout get() = com.kanyun.kace.KaceViewUtils.findViewById(this, com.youdao.ydchatroom.R.id.lay_background, android.widget.FrameLayout::class.java)
inline val View.tv_type: TextView get() = com.kanyun.kace.KaceViewUtils.findViewById(this, com.youdao.ydchatroom.R.id.tv_type, android.widget.TextView::class.java)
inline val View.iv_to_first: ImageView get() = com.kanyun.kace.KaceViewUtils.findViewById(this, com.youdao.ydchatroom.R.id.iv_to_first, android.widget.ImageView::class.java)
inline val View.v_list: RecyclerView get() = com.kanyun.kace.KaceViewUtils.findViewById(this, com.youdao.ydchatroom.R.id.v_list, androidx.recyclerview.widget.RecyclerView::class.java)
inline val View.iv_mask: ImageView get() = com.kanyun.kace.KaceViewUtils.findViewById(this, com.youdao.ydchatroom.R.id.iv_mask, android.widget.ImageView::class.java)
inline val View.iv_to_last: ImageView get() = com.kanyun.kace.KaceViewUtils.findViewById(this, com.youdao.ydchatroom.R.id.iv_to_last, android.widget.ImageView::class.java)
inline val View.btn_submit: TextView get() = com.kanyun.kace.KaceViewUtils.findViewById(this, com.youdao.ydchatroom.R.id.btn_submit, android.widget.TextView::class.java)
