/*
 * Offers the same two ids as View extensions. They are found with KaceViewUtils.findViewById from
 * the receiver View, not through the AndroidExtensionsBase cast.
 */
package kotlinx.android.synthetic.main.fragment_course_key_land.view

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.kanyun.kace.KaceViewUtils

public val View.white_space: View
    get() = KaceViewUtils.findViewById(this, com.youdao.ydliveplayer.R.id.white_space, android.view.View::class.java)

public val View.rv_course_key: RecyclerView
    get() = KaceViewUtils.findViewById(this, com.youdao.ydliveplayer.R.id.rv_course_key, androidx.recyclerview.widget.RecyclerView::class.java)
