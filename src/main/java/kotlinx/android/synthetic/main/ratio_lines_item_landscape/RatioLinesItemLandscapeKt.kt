/*
 * Activity and Fragment receivers both reach tv_ratio_title of the ratio_lines_item_landscape
 * layout through one private AndroidExtensionsBase getter.
 */
package kotlinx.android.synthetic.main.ratio_lines_item_landscape

import android.app.Activity
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.kanyun.kace.AndroidExtensionsBase
import com.youdao.ydliveplayer.R

private val AndroidExtensionsBase.`tv_ratio_title`: TextView
    get() = this.findViewByIdCached(this, R.id.tv_ratio_title, android.widget.TextView::class.java)

public val Activity.`tv_ratio_title`: TextView
    get() = (this as AndroidExtensionsBase).`tv_ratio_title`

/**
 * Casting a Fragment that does not implement AndroidExtensionsBase throws ClassCastException.
 */
public val Fragment.`tv_ratio_title`: TextView
    get() = (this as AndroidExtensionsBase).`tv_ratio_title`
