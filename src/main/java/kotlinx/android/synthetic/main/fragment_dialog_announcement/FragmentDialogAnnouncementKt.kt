/*
 * Gives Activity and Fragment a tv_announce TextView property, resolved with the ydchatroom R id
 * through one private findViewByIdCached getter.
 */
package kotlinx.android.synthetic.main.fragment_dialog_announcement

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.kanyun.kace.AndroidExtensionsBase
import com.youdao.ydchatroom.R

private inline val AndroidExtensionsBase.tv_announce: TextView
    get() = findViewByIdCached(this, R.id.tv_announce, TextView::class.java)

/**
 * The receiver must implement AndroidExtensionsBase, or the cast throws ClassCastException.
 */
public val Activity.tv_announce: TextView
    get() = (this as AndroidExtensionsBase).tv_announce

public val Fragment.tv_announce: TextView
    get() = (this as AndroidExtensionsBase).tv_announce
