/*
 * Exposes one TextView from an Activity or Fragment by routing both through a single private
 * lookup.
 */
package kotlinx.android.synthetic.main.adapter_live_question_result

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.kanyun.kace.AndroidExtensionsBase
import com.youdao.ydliveplayer.R

private val AndroidExtensionsBase.tv_index: TextView
    get() = findViewByIdCached(this, R.id.tv_index, TextView::class.java)

/**
 * The receiver must implement AndroidExtensionsBase, or the cast throws ClassCastException.
 */
val Activity.tv_index: TextView
    get() = (this as AndroidExtensionsBase).tv_index

val Fragment.tv_index: TextView
    get() = (this as AndroidExtensionsBase).tv_index
