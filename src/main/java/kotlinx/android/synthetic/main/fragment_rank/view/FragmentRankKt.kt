/*
 * Extension properties that let any View reach six children of the rank layout by resource id,
 * each typed as the widget class that layout uses. Each getter calls KaceViewUtils.findViewById
 * with the id and the expected class on every read, and nothing is stored in this file between
 * reads, so a caller that touches a view many times can keep it in a local.
 */
package kotlinx.android.synthetic.main.fragment_rank.view

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.airbnb.lottie.LottieAnimationView
import com.kanyun.kace.KaceViewUtils
import com.youdao.ydchatroom.R
import com.youdao.ydchatroom.view.GoodRankView

/**
 * The receiver is the view the lookup starts from, and the ids come from com.youdao.ydchatroom.R,
 * the same R class the landscape rank accessors use.
 */
public val View.lay_background: FrameLayout
    get() {
        return KaceViewUtils.findViewById(this, R.id.lay_background, FrameLayout::class.java)
    }

public val View.lay_love: FrameLayout
    get() {
        return KaceViewUtils.findViewById(this, R.id.lay_love, FrameLayout::class.java)
    }

public val View.rank_view: GoodRankView
    get() {
        return KaceViewUtils.findViewById(this, R.id.rank_view, GoodRankView::class.java)
    }

public val View.iv_close: ImageView
    get() {
        return KaceViewUtils.findViewById(this, R.id.iv_close, ImageView::class.java)
    }

public val View.v_love_anim: LottieAnimationView
    get() {
        return KaceViewUtils.findViewById(this, R.id.v_love_anim, LottieAnimationView::class.java)
    }

public val View.v_start_anim: LottieAnimationView
    get() {
        return KaceViewUtils.findViewById(this, R.id.v_start_anim, LottieAnimationView::class.java)
    }
