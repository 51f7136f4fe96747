/*
 * Exposes the views in the rank layout as typed properties on Activity and Fragment, each looked
 * up by its resource id. Every public getter casts its receiver to AndroidExtensionsBase and calls
 * a private helper. That helper passes the base, the id and the expected view class to
 * findViewByIdCached. An Activity or Fragment that does not implement AndroidExtensionsBase throws
 * ClassCastException when a property is first read.
 */
package kotlinx.android.synthetic.main.view_good_rank

/**
 * Kept private, so the id and view class are named once and reached only through the Activity and
 * Fragment properties below.
 */
private fun com.kanyun.kace.AndroidExtensionsBase.getRank_lay(): android.widget.FrameLayout = findViewByIdCached(this, com.youdao.ydchatroom.R.id.rank_lay, android.widget.FrameLayout::class.java)
/**
 * @receiver android.app.Activity
 * @returns android.widget.FrameLayout
 */
public val android.app.Activity.rank_lay: android.widget.FrameLayout
    get() {
        return (this as com.kanyun.kace.AndroidExtensionsBase).getRank_lay()
    }

/**
 * @receiver androidx.fragment.app.Fragment
 * @returns android.widget.FrameLayout
 */
public val androidx.fragment.app.Fragment.rank_lay: android.widget.FrameLayout
    get() {
        return (this as com.kanyun.kace.AndroidExtensionsBase).getRank_lay()
    }

/**
 * Passes RecyclerView::class.java with R.id.v_list as the expected view type.
 */
private fun com.kanyun.kace.AndroidExtensionsBase.getV_list(): androidx.recyclerview.widget.RecyclerView = findViewByIdCached(this, com.youdao.ydchatroom.R.id.v_list, androidx.recyclerview.widget.RecyclerView::class.java)
/**
 * @receiver android.app.Activity
 * @returns androidx.recyclerview.widget.RecyclerView
 */
public val android.app.Activity.v_list: androidx.recyclerview.widget.RecyclerView
    get() {
        return (this as com.kanyun.kace.AndroidExtensionsBase).getV_list()
    }

/**
 * @receiver androidx.fragment.app.Fragment
 * @returns androidx.recyclerview.widget.RecyclerView
 */
public val androidx.fragment.app.Fragment.v_list: androidx.recyclerview.widget.RecyclerView
    get() {
        return (this as com.kanyun.kace.AndroidExtensionsBase).getV_list()
    }
