/*
 * Exposes the three rank item views, item_1 to item_3, as GoodRankItemView properties of an
 * Activity or Fragment. Each public getter casts its receiver to AndroidExtensionsBase and
 * delegates to a private inline getter that calls findViewByIdCached with the matching resource
 * id, so both host kinds share one lookup path.
 */
package kotlinx.android.synthetic.main.view_rank_3

import android.app.Activity
import androidx.fragment.app.Fragment
import com.kanyun.kace.AndroidExtensionsBase
import com.youdao.ydchatroom.R
import com.youdao.ydchatroom.view.GoodRankItemView

/**
 * Inlined into the two public getters below, it passes the host and R.id.item_1 to
 * findViewByIdCached.
 */
private inline val AndroidExtensionsBase.item_1: com.youdao.ydchatroom.view.GoodRankItemView
    get() = findViewByIdCached(this, R.id.item_1, GoodRankItemView::class.java)
/**
 * The cast throws ClassCastException when the Activity does not implement AndroidExtensionsBase,
 * so only hosts that do may read these properties.
 */
public val Activity.item_1: com.youdao.ydchatroom.view.GoodRankItemView
    get() = (this as AndroidExtensionsBase).item_1
public val Fragment.item_1: com.youdao.ydchatroom.view.GoodRankItemView
    get() = (this as AndroidExtensionsBase).item_1
private inline val AndroidExtensionsBase.item_2: com.youdao.ydchatroom.view.GoodRankItemView
    get() = findViewByIdCached(this, R.id.item_2, GoodRankItemView::class.java)
public val Activity.item_2: com.youdao.ydchatroom.view.GoodRankItemView
    get() = (this as AndroidExtensionsBase).item_2
public val Fragment.item_2: com.youdao.ydchatroom.view.GoodRankItemView
    get() = (this as AndroidExtensionsBase).item_2
private inline val AndroidExtensionsBase.item_3: com.youdao.ydchatroom.view.GoodRankItemView
    get() = findViewByIdCached(this, R.id.item_3, GoodRankItemView::class.java)
public val Activity.item_3: com.youdao.ydchatroom.view.GoodRankItemView
    get() = (this as AndroidExtensionsBase).item_3
public val Fragment.item_3: com.youdao.ydchatroom.view.GoodRankItemView
    get() = (this as AndroidExtensionsBase).item_3
