/*
 * Activity and Fragment getters cast their receiver to AndroidExtensionsBase and read
 * tv_ratio_title through the shared private findViewByIdCached getter.
 */
package kotlinx.android.synthetic.main.ratio_lines_item_landscape2

import android.app.Activity
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.kanyun.kace.AndroidExtensionsBase
import com.youdao.ydliveplayer.R

/**
 * The id resolves against com.youdao.ydliveplayer.R.
 */
private val AndroidExtensionsBase.`tv_ratio_title`: TextView
    get() = this.findViewByIdCached(this, R.id.tv_ratio_title, android.widget.TextView::class.java)

public val Activity.`tv_ratio_title`: TextView
    get() = (this as AndroidExtensionsBase).`tv_ratio_title`

public val Fragment.`tv_ratio_title`: TextView
    get() = (this as AndroidExtensionsBase).`tv_ratio_title`
