/*
 * Gives Activity and Fragment hosts typed access to the toolbar and the team_notice TextView of
 * activity_team_notice. Each getter casts its receiver to AndroidExtensionsBase and asks
 * findViewByIdCached for the id and class; a receiver that does not implement it throws
 * ClassCastException.
 */
package kotlinx.android.synthetic.main.activity_team_notice

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.youdao.ydtoolbar.YDToolBar

import com.kanyun.kace.AndroidExtensionsBase
import com.youdao.ydim.R

public val Activity.toolbar: YDToolBar
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.toolbar, YDToolBar::class.java)

public val Activity.team_notice: TextView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.team_notice, TextView::class.java)

public val Fragment.toolbar: YDToolBar
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.toolbar, YDToolBar::class.java)

public val Fragment.team_notice: TextView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.team_notice, TextView::class.java)
