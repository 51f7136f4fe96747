/*
 * Exposes tv_name from an Activity or Fragment. Both getters cast the receiver to
 * AndroidExtensionsBase, so either throws ClassCastException if the host is not that type.
 */
package kotlinx.android.synthetic.main.adapter_lottery_result

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.kanyun.kace.AndroidExtensionsBase
import com.youdao.ydliveaddtion.R

private val AndroidExtensionsBase.tv_name: TextView
    get() = findViewByIdCached(this, R.id.tv_name, TextView::class.java)

val Activity.tv_name: TextView
    get() = (this as AndroidExtensionsBase).tv_name

val Fragment.tv_name: TextView
    get() = (this as AndroidExtensionsBase).tv_name
