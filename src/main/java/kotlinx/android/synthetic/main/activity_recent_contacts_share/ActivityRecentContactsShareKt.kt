/*
 * Exposes three views of the activity_recent_contacts_share layout as extension properties on
 * Activity and Fragment. Each getter casts its host to AndroidExtensionsBase and passes the R.id
 * and expected class to findViewByIdCached. A host that does not implement AndroidExtensionsBase
 * throws ClassCastException on first access.
 */
package kotlinx.android.synthetic.main.activity_recent_contacts_share

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.youdao.ydtoolbar.YDToolBar

import com.kanyun.kace.AndroidExtensionsBase
import com.youdao.ydim.R

public val Activity.toolbar: YDToolBar
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.toolbar, YDToolBar::class.java)

public val Activity.recent_list: RecyclerView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.recent_list, RecyclerView::class.java)

public val Activity.emptyBg: TextView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.emptyBg, TextView::class.java)

/**
 * The Fragment getters repeat the Activity ones with the same ids, passing the fragment as both
 * receiver and owner argument.
 */
public val Fragment.toolbar: YDToolBar
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.toolbar, YDToolBar::class.java)

public val Fragment.recent_list: RecyclerView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.recent_list, RecyclerView::class.java)

public val Fragment.emptyBg: TextView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.emptyBg, TextView::class.java)
