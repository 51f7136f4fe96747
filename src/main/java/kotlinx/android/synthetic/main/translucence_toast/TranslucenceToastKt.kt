/*
 * Gives Activity and Fragment access to the tv_msg TextView of the translucence_toast layout,
 * routed into one private AndroidExtensionsBase getter that uses the com.youdao.ydliveaddtion.R
 * id.
 */
package kotlinx.android.synthetic.main.translucence_toast

import android.app.Activity
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.kanyun.kace.AndroidExtensionsBase
import com.youdao.ydliveaddtion.R

private val AndroidExtensionsBase.`tv_msg`: TextView
    get() = this.findViewByIdCached(this, R.id.tv_msg, android.widget.TextView::class.java)

public val Activity.`tv_msg`: TextView
    get() = (this as AndroidExtensionsBase).`tv_msg`

/**
 * The as-cast throws ClassCastException for a Fragment that does not implement
 * AndroidExtensionsBase.
 */
public val Fragment.`tv_msg`: TextView
    get() = (this as AndroidExtensionsBase).`tv_msg`
