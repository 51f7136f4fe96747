/*
 * Gives an Activity or Fragment an image property that casts the receiver to AndroidExtensionsBase
 * and reads R.id.image from the ydliveaddtion module through findViewByIdCached on each access.
 */
package kotlinx.android.synthetic.main.view_lottery_enter

import android.app.Activity
import android.widget.ImageView

import androidx.fragment.app.Fragment

import com.kanyun.kace.AndroidExtensionsBase
import com.youdao.ydliveaddtion.R

public val Activity.image: ImageView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.image, ImageView::class.java)

public val Fragment.image: ImageView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.image, ImageView::class.java)

private val AndroidExtensionsBase.image: ImageView
    get() = findViewByIdCached(this, R.id.image, ImageView::class.java)
