/*
 * Gives Activity and Fragment receivers typed access to the tv_ratio_title TextView, with both
 * routed into one private AndroidExtensionsBase getter.
 */
package kotlinx.android.synthetic.main.ratio_lines_item

import android.app.Activity
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.kanyun.kace.AndroidExtensionsBase
import com.youdao.ydliveplayer.R

private val AndroidExtensionsBase.`tv_ratio_title`: TextView
    get() = this.findViewByIdCached(this, R.id.tv_ratio_title, android.widget.TextView::class.java)

/**
 * The cast throws ClassCastException unless the Activity also implements AndroidExtensionsBase.
 */
public val Activity.`tv_ratio_title`: TextView
    get() = (this as AndroidExtensionsBase).`tv_ratio_title`

public val Fragment.`tv_ratio_title`: TextView
    get() = (this as AndroidExtensionsBase).`tv_ratio_title`
