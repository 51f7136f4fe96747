/*
 * Gives any View four properties that look up its CountView children with ids v_count1 to v_count4
 * through KaceViewUtils.findViewById. The receiver view is the search root, and CountView is the
 * expected type. No cast is needed, so any View works.
 */
package kotlinx.android.synthetic.main.view_count_num_box.view

import android.view.View
import com.kanyun.kace.KaceViewUtils
import com.youdao.ydchatroom.R
import com.youdao.ydchatroom.view.CountView

public val View.v_count1: com.youdao.ydchatroom.view.CountView
    get() = KaceViewUtils.findViewById(this, R.id.v_count1, CountView::class.java)

public val View.v_count2: com.youdao.ydchatroom.view.CountView
    get() = KaceViewUtils.findViewById(this, R.id.v_count2, CountView::class.java)

public val View.v_count3: com.youdao.ydchatroom.view.CountView
    get() = KaceViewUtils.findViewById(this, R.id.v_count3, CountView::class.java)

public val View.v_count4: com.youdao.ydchatroom.view.CountView
    get() = KaceViewUtils.findViewById(this, R.id.v_count4, CountView::class.java)
