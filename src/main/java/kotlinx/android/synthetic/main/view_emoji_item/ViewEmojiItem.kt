/*
 * Exposes the ImageView with id iv_emoji on Activity and Fragment by casting the receiver to
 * AndroidExtensionsBase. It then reads the private inline property, which calls
 * findViewByIdCached.
 */
package kotlinx.android.synthetic.main.view_emoji_item

import android.app.Activity
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.kanyun.kace.AndroidExtensionsBase
import com.youdao.ydchatroom.R

public val Activity.iv_emoji: android.widget.ImageView
    get() = (this as AndroidExtensionsBase).iv_emoji

public val Fragment.iv_emoji: android.widget.ImageView
    get() = (this as AndroidExtensionsBase).iv_emoji

private inline val AndroidExtensionsBase.iv_emoji: android.widget.ImageView
    get() = findViewByIdCached(this, R.id.iv_emoji, ImageView::class.java)
