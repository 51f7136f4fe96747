/*
 * Extension properties that let any View reach the children of the view_red_packet layout by id.
 * Each getter calls KaceViewUtils.findViewById with the receiver, a resource id from R and the
 * expected class, and stores nothing, so every read performs that call again. Read them only on a
 * View whose tree contains these ids.
 */
package kotlinx.android.synthetic.main.view_red_packet.view

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import com.airbnb.lottie.LottieAnimationView
import com.kanyun.kace.KaceViewUtils
import com.youdao.ydchatroom.R
import com.youdao.ydchatroom.view.CircleImageView

inline public val View.iv_anim: LottieAnimationView
    get() {
        return KaceViewUtils.findViewById(this, R.id.iv_anim, LottieAnimationView::class.java)
    }
inline public val View.frame: FrameLayout
    get() {
        return KaceViewUtils.findViewById(this, R.id.frame, FrameLayout::class.java)
    }
inline public val View.iv_head: CircleImageView
    get() {
        return KaceViewUtils.findViewById(this, R.id.iv_head, CircleImageView::class.java)
    }
inline public val View.tv_content: TextView
    get() {
        return KaceViewUtils.findViewById(this, R.id.tv_content, TextView::class.java)
    }
/**
 * v_open is typed as plain View, so callers get only View methods, such as click listeners and
 * visibility, unless they cast it.
 */
inline public val View.v_open: View
    get() {
        return KaceViewUtils.findViewById(this, R.id.v_open, View::class.java)
    }
inline public val View.tv_point: TextView
    get() {
        return KaceViewUtils.findViewById(this, R.id.tv_point, TextView::class.java)
    }
/**
 * v_close is typed as plain View, like v_open.
 */
inline public val View.v_close: View
    get() {
        return KaceViewUtils.findViewById(this, R.id.v_close, View::class.java)
    }
