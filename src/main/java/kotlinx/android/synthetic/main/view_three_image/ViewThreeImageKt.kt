/*
 * Exposes the three RoundCornerImageView children iv_0, iv_1 and iv_2 of view_three_image on
 * Activity and Fragment receivers. Each public property casts its receiver to
 * AndroidExtensionsBase and reads a private inline property, which calls findViewByIdCached with
 * the id and class. The receiver must implement AndroidExtensionsBase, or the cast throws
 * ClassCastException.
 */
package kotlinx.android.synthetic.main.view_three_image

import android.app.Activity

import androidx.fragment.app.Fragment

import com.kanyun.kace.AndroidExtensionsBase
import com.youdao.ydliveaddtion.R
import com.youdao.ydliveaddtion.view.RoundCornerImageView

/**
 * Private, so only the Activity and Fragment wrappers below use it; inlining places the
 * findViewByIdCached call directly inside each wrapper.
 */
private inline val AndroidExtensionsBase.iv_0: RoundCornerImageView
    get() {
        return findViewByIdCached(this, R.id.iv_0, RoundCornerImageView::class.java)
    }

public val Activity.iv_0: RoundCornerImageView
    get() = (this as AndroidExtensionsBase).iv_0

public val Fragment.iv_0: RoundCornerImageView
    get() = (this as AndroidExtensionsBase).iv_0

private inline val AndroidExtensionsBase.iv_1: RoundCornerImageView
    get() {
        return findViewByIdCached(this, R.id.iv_1, RoundCornerImageView::class.java)
    }

public val Activity.iv_1: RoundCornerImageView
    get() = (this as AndroidExtensionsBase).iv_1

public val Fragment.iv_1: RoundCornerImageView
    get() = (this as AndroidExtensionsBase).iv_1

private inline val AndroidExtensionsBase.iv_2: RoundCornerImageView
    get() {
        return findViewByIdCached(this, R.id.iv_2, RoundCornerImageView::class.java)
    }

public val Activity.iv_2: RoundCornerImageView
    get() = (this as AndroidExtensionsBase).iv_2

public val Fragment.iv_2: RoundCornerImageView
    get() = (this as AndroidExtensionsBase).iv_2
