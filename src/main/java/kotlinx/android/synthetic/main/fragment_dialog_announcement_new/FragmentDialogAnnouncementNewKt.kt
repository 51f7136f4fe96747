/*
 * Declares a tv_announce property under the same name as the announcement package, but in its own
 * package. Callers pick one by import, and both versions resolve the same R.id.tv_announce via
 * findViewByIdCached.
 */
package kotlinx.android.synthetic.main.fragment_dialog_announcement_new

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.kanyun.kace.AndroidExtensionsBase
import com.youdao.ydchatroom.R

private inline val AndroidExtensionsBase.tv_announce: TextView
    get() = findViewByIdCached(this, R.id.tv_announce, TextView::class.java)

public val Activity.tv_announce: TextView
    get() = (this as AndroidExtensionsBase).tv_announce

public val Fragment.tv_announce: TextView
    get() = (this as AndroidExtensionsBase).tv_announce
