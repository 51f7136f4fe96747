/*
 * Gives Activity and Fragment hosts typed access to the toolbar and list of
 * activity_team_file_list. Each getter casts its receiver to AndroidExtensionsBase and hands the
 * R.id and class to findViewByIdCached.
 */
package kotlinx.android.synthetic.main.activity_team_file_list

import android.app.Activity
import androidx.fragment.app.Fragment
import com.youdao.YDSwipeRefreshRecyclerView.SwipeRefreshRecyclerView
import com.youdao.ydtoolbar.YDToolBar

import com.kanyun.kace.AndroidExtensionsBase
import com.youdao.ydim.R

public val Activity.toolbar: YDToolBar
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.toolbar, YDToolBar::class.java)

/**
 * list is typed as a SwipeRefreshRecyclerView from the YDSwipeRefreshRecyclerView library, not as
 * a plain RecyclerView.
 */
public val Activity.list: SwipeRefreshRecyclerView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.list, SwipeRefreshRecyclerView::class.java)

public val Fragment.toolbar: YDToolBar
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.toolbar, YDToolBar::class.java)

public val Fragment.list: SwipeRefreshRecyclerView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.list, SwipeRefreshRecyclerView::class.java)
