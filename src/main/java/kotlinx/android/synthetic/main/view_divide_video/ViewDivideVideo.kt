/*
 * Exposes the ImageView with id iv_video_lock as a property on Activity and Fragment. Each public
 * getter casts to AndroidExtensionsBase and delegates to the private inline property, which looks
 * the view up through findViewByIdCached.
 */
package kotlinx.android.synthetic.main.view_divide_video

import android.app.Activity
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.kanyun.kace.AndroidExtensionsBase
import com.youdao.ydliveplayer.R

public val Activity.iv_video_lock: android.widget.ImageView
    get() = (this as AndroidExtensionsBase).iv_video_lock

public val Fragment.iv_video_lock: android.widget.ImageView
    get() = (this as AndroidExtensionsBase).iv_video_lock

private inline val AndroidExtensionsBase.iv_video_lock: android.widget.ImageView
    get() = findViewByIdCached(this, R.id.iv_video_lock, ImageView::class.java)
