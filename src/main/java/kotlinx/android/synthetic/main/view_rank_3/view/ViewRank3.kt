/*
 * Lets any View holding a rank row read its item_1, item_2 and item_3 children as
 * GoodRankItemView. Each getter needs no cast and calls KaceViewUtils.findViewById on the receiver
 * view.
 */
package kotlinx.android.synthetic.main.view_rank_3.view

import android.view.View
import com.kanyun.kace.KaceViewUtils
import com.youdao.ydchatroom.R
import com.youdao.ydchatroom.view.GoodRankItemView

public val View.item_1: com.youdao.ydchatroom.view.GoodRankItemView
    get() = KaceViewUtils.findViewById(this, R.id.item_1, GoodRankItemView::class.java)
public val View.item_2: com.youdao.ydchatroom.view.GoodRankItemView
    get() = KaceViewUtils.findViewById(this, R.id.item_2, GoodRankItemView::class.java)
public val View.item_3: com.youdao.ydchatroom.view.GoodRankItemView
    get() = KaceViewUtils.findViewById(this, R.id.item_3, GoodRankItemView::class.java)
