/*
 * Gives Activity and Fragment hosts typed access to the toolbar and the FrameLayout
 * fragment_container of activity_task_answer. Every getter casts its receiver to
 * AndroidExtensionsBase and calls findViewByIdCached with the matching R.id and class.
 */
package kotlinx.android.synthetic.main.activity_task_answer

import android.app.Activity
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.youdao.ydtoolbar.YDToolBar

import com.kanyun.kace.AndroidExtensionsBase
import com.youdao.ydimtask.R

public val Activity.toolbar: YDToolBar
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.toolbar, YDToolBar::class.java)

public val Activity.fragment_container: FrameLayout
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.fragment_container, FrameLayout::class.java)

/**
 * Same ids as the Activity getters, resolved with the fragment as owner.
 */
public val Fragment.toolbar: YDToolBar
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.toolbar, YDToolBar::class.java)

public val Fragment.fragment_container: FrameLayout
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.fragment_container, FrameLayout::class.java)
