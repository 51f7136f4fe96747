/*
 * Gives an Activity or Fragment access to the tv_content TextView: both public getters cast the
 * receiver to AndroidExtensionsBase and share one private findViewByIdCached lookup.
 */
package kotlinx.android.synthetic.main.item_inspire_remain

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.kanyun.kace.AndroidExtensionsBase
import com.youdao.ydliveplayer.R

private inline val AndroidExtensionsBase.tv_content
    get() = findViewByIdCached(this, R.id.tv_content, TextView::class.java)

public val Activity.tv_content
    get() = (this as AndroidExtensionsBase).tv_content

public val Fragment.tv_content
    get() = (this as AndroidExtensionsBase).tv_content
