/*
 * Provides Fragment-only accessors for the list and the no-result views of fragment_task_history.
 * Each getter casts the fragment to AndroidExtensionsBase and calls findViewByIdCached with the
 * R.id and class.
 */
package kotlinx.android.synthetic.main.fragment_task_history

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.youdao.YDSwipeRefreshRecyclerView.SwipeRefreshExpandableListView

import com.kanyun.kace.AndroidExtensionsBase
import com.youdao.ydimtask.R

/**
 * list is typed as a SwipeRefreshExpandableListView, so code using it gets the expandable-list API
 * rather than RecyclerView's.
 */
public val Fragment.list: SwipeRefreshExpandableListView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.list, SwipeRefreshExpandableListView::class.java)

public val Fragment.noresult_group: LinearLayout
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.noresult_group, LinearLayout::class.java)

public val Fragment.no_result_img: ImageView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.no_result_img, ImageView::class.java)

public val Fragment.no_result_content: TextView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.no_result_content, TextView::class.java)
