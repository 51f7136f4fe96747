/*
 * Resolves one Lottie animation view from an Activity or Fragment. The receiver is cast to
 * AndroidExtensionsBase, then findViewByIdCached is called with R.id.animation_view and
 * LottieAnimationView's class. Ids come from the com.youdao.ydliveaddtion R class.
 */
package kotlinx.android.synthetic.main.view_anim_test

import android.app.Activity
import androidx.fragment.app.Fragment
import com.airbnb.lottie.LottieAnimationView
import com.kanyun.kace.AndroidExtensionsBase
import com.youdao.ydliveaddtion.R

private val AndroidExtensionsBase.animation_view: LottieAnimationView
    get() {
        return findViewByIdCached(this, R.id.animation_view, LottieAnimationView::class.java)
    }

public val Activity.animation_view: LottieAnimationView
    get() {
        val ctx = this as AndroidExtensionsBase
        return ctx.findViewByIdCached(ctx, R.id.animation_view, LottieAnimationView::class.java)
    }

public val Fragment.animation_view: LottieAnimationView
    get() {
        val ctx = this as AndroidExtensionsBase
        return ctx.findViewByIdCached(ctx, R.id.animation_view, LottieAnimationView::class.java)
    }
