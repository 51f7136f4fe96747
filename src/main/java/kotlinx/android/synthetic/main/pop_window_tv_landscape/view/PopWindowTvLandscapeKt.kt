/*
 * Extension properties giving any View typed access to four child views of the
 * pop_window_tv_landscape layout, with ids taken from com.youdao.course.cast.R.
 */
package kotlinx.android.synthetic.main.pop_window_tv_landscape.view

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.kanyun.kace.KaceViewUtils
import com.youdao.course.cast.R

/**
 * Every read repeats the KaceViewUtils.findViewById call on the receiver, so call it on a view
 * whose tree holds the id.
 */
public val View.root: FrameLayout
    inline get() = KaceViewUtils.findViewById(this, R.id.root, android.widget.FrameLayout::class.java)

public val View.content: FrameLayout
    inline get() = KaceViewUtils.findViewById(this, R.id.content, android.widget.FrameLayout::class.java)

public val View.rv_device_list: RecyclerView
    inline get() = KaceViewUtils.findViewById(this, R.id.rv_device_list, androidx.recyclerview.widget.RecyclerView::class.java)

public val View.loading_lay: LinearLayout
    inline get() = KaceViewUtils.findViewById(this, R.id.loading_lay, android.widget.LinearLayout::class.java)
