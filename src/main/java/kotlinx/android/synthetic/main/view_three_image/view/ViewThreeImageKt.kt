/*
 * View versions of iv_0, iv_1 and iv_2. Each getter calls KaceViewUtils.findViewById on the
 * receiver itself, so they work on any view tree that holds these ids, without the
 * AndroidExtensionsBase cast that the Activity and Fragment versions need.
 */
package kotlinx.android.synthetic.main.view_three_image.view

import android.view.View

import com.kanyun.kace.KaceViewUtils
import com.youdao.ydliveaddtion.R
import com.youdao.ydliveaddtion.view.RoundCornerImageView

inline public val View.iv_0: RoundCornerImageView
    get() {
        return KaceViewUtils.findViewById(this, R.id.iv_0, RoundCornerImageView::class.java)
    }
inline public val View.iv_1: RoundCornerImageView
    get() {
        return KaceViewUtils.findViewById(this, R.id.iv_1, RoundCornerImageView::class.java)
    }
inline public val View.iv_2: RoundCornerImageView
    get() {
        return KaceViewUtils.findViewById(this, R.id.iv_2, RoundCornerImageView::class.java)
    }
