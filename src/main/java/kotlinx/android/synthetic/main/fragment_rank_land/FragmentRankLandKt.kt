/*
 * Gives Activity and Fragment receivers typed access to the six views of the landscape rank
 * layout, with private twins declared on AndroidExtensionsBase. Every public getter takes the same
 * path: it casts the receiver to AndroidExtensionsBase, then calls findViewByIdCached on that base
 * with a com.youdao.ydchatroom.R id and the expected widget class. The receiver object itself must
 * therefore implement AndroidExtensionsBase at run time, and that base, not the Activity or
 * Fragment API, owns whatever state backs these reads. The view subpackage declares the same
 * property names, so which getter a call site reaches depends on its imports.
 */
package kotlinx.android.synthetic.main.fragment_rank_land

import android.app.Activity
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.airbnb.lottie.LottieAnimationView
import com.kanyun.kace.AndroidExtensionsBase
import com.youdao.ydchatroom.R
import com.youdao.ydchatroom.view.GoodRankView

/**
 * The receiver is already an AndroidExtensionsBase, so no cast is needed, and it passes itself as
 * the owner argument, which keys the lookup to the same object it runs on.
 */
private val AndroidExtensionsBase.lay_background: FrameLayout
    get() {
        return findViewByIdCached(this, R.id.lay_background, FrameLayout::class.java)
    }

public val Activity.lay_background: FrameLayout
    get() {
        // This cast compiles for any Activity but throws ClassCastException at run time if the
        // instance does not implement AndroidExtensionsBase; the return type is non-null, so there
        // is no null fallback.
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.lay_background, FrameLayout::class.java)
    }

public val Fragment.lay_background: FrameLayout
    get() {
        // The Fragment is cast on its own, so lookups from a fragment go through the fragment's
        // base object and not through its host Activity's.
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.lay_background, FrameLayout::class.java)
    }

private val AndroidExtensionsBase.lay_love: FrameLayout
    get() {
        return findViewByIdCached(this, R.id.lay_love, FrameLayout::class.java)
    }

public val Activity.lay_love: FrameLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.lay_love, FrameLayout::class.java)
    }

public val Fragment.lay_love: FrameLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.lay_love, FrameLayout::class.java)
    }

private val AndroidExtensionsBase.rank_view: GoodRankView
    get() {
        // GoodRankView is the app's own view class, and passing it as the class argument gives
        // callers that type without a cast of their own.
        return findViewByIdCached(this, R.id.rank_view, GoodRankView::class.java)
    }

public val Activity.rank_view: GoodRankView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.rank_view, GoodRankView::class.java)
    }

public val Fragment.rank_view: GoodRankView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.rank_view, GoodRankView::class.java)
    }

private val AndroidExtensionsBase.iv_close: ImageView
    get() {
        return findViewByIdCached(this, R.id.iv_close, ImageView::class.java)
    }

public val Activity.iv_close: ImageView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.iv_close, ImageView::class.java)
    }

public val Fragment.iv_close: ImageView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.iv_close, ImageView::class.java)
    }

private val AndroidExtensionsBase.v_love_anim: LottieAnimationView
    get() {
        return findViewByIdCached(this, R.id.v_love_anim, LottieAnimationView::class.java)
    }

public val Activity.v_love_anim: LottieAnimationView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.v_love_anim, LottieAnimationView::class.java)
    }

public val Fragment.v_love_anim: LottieAnimationView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.v_love_anim, LottieAnimationView::class.java)
    }

private val AndroidExtensionsBase.v_start_anim: LottieAnimationView
    get() {
        return findViewByIdCached(this, R.id.v_start_anim, LottieAnimationView::class.java)
    }

public val Activity.v_start_anim: LottieAnimationView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.v_start_anim, LottieAnimationView::class.java)
    }

public val Fragment.v_start_anim: LottieAnimationView
    get() {
        // Each read repeats the cast and the findViewByIdCached call, the same as every other
        // Activity and Fragment getter in this file.
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.v_start_anim, LottieAnimationView::class.java)
    }
