/*
 * Gives Activity and Fragment access to the tv_key_content TextView of the toast_course_key
 * layout, with both delegating to one private AndroidExtensionsBase getter.
 */
package kotlinx.android.synthetic.main.toast_course_key

import android.app.Activity
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.kanyun.kace.AndroidExtensionsBase
import com.youdao.ydliveplayer.R

private val AndroidExtensionsBase.`tv_key_content`: TextView
    get() = this.findViewByIdCached(this, R.id.tv_key_content, android.widget.TextView::class.java)

/**
 * An Activity that does not implement AndroidExtensionsBase fails here with ClassCastException.
 */
public val Activity.`tv_key_content`: TextView
    get() = (this as AndroidExtensionsBase).`tv_key_content`

public val Fragment.`tv_key_content`: TextView
    get() = (this as AndroidExtensionsBase).`tv_key_content`
