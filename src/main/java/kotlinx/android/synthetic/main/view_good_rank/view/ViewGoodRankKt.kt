/*
 * Gives any View typed rank_lay and v_list properties, each calling KaceViewUtils.findViewById
 * with the receiver, the id and the expected class, so the receiver never has to implement
 * AndroidExtensionsBase.
 */
package kotlinx.android.synthetic.main.view_good_rank.view

/**
 * @receiver android.view.View
 * @returns android.widget.FrameLayout
 */
public val android.view.View.rank_lay: android.widget.FrameLayout
    get() {
        return com.kanyun.kace.KaceViewUtils.findViewById(this, com.youdao.ydchatroom.R.id.rank_lay, android.widget.FrameLayout::class.java)
    }

/**
 * @receiver android.view.View
 * @returns androidx.recyclerview.widget.RecyclerView
 */
public val android.view.View.v_list: androidx.recyclerview.widget.RecyclerView
    get() {
        return com.kanyun.kace.KaceViewUtils.findViewById(this, com.youdao.ydchatroom.R.id.v_list, androidx.recyclerview.widget.RecyclerView::class.java)
    }
