/*
 * Exposes the RecyclerView rv_list and the TextView tv_empty as properties on Activity and
 * Fragment. Both follow one pattern: cast the receiver to AndroidExtensionsBase, then delegate to
 * a private inline property. That property calls findViewByIdCached with the id and the view
 * class.
 */
package kotlinx.android.synthetic.main.view_emoji_box

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.kanyun.kace.AndroidExtensionsBase
import com.youdao.ydchatroom.R

public val Activity.rv_list: androidx.recyclerview.widget.RecyclerView
    get() = (this as AndroidExtensionsBase).rv_list

/**
 * A Fragment that does not implement AndroidExtensionsBase fails this cast with
 * ClassCastException.
 */
public val Fragment.rv_list: androidx.recyclerview.widget.RecyclerView
    get() = (this as AndroidExtensionsBase).rv_list

private inline val AndroidExtensionsBase.rv_list: androidx.recyclerview.widget.RecyclerView
    get() = findViewByIdCached(this, R.id.rv_list, RecyclerView::class.java)

public val Activity.tv_empty: android.widget.TextView
    get() = (this as AndroidExtensionsBase).tv_empty

public val Fragment.tv_empty: android.widget.TextView
    get() = (this as AndroidExtensionsBase).tv_empty

private inline val AndroidExtensionsBase.tv_empty: android.widget.TextView
    get() = findViewByIdCached(this, R.id.tv_empty, TextView::class.java)
