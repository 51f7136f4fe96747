/*
 * Gives any View typed iv_Avatar, tv_name, iv_text and v_anim properties. Each calls
 * KaceViewUtils.findViewById with the receiver, the resource id and the expected class. Unlike the
 * Activity and Fragment variants, no cast to AndroidExtensionsBase is made, so these properties
 * apply to any View.
 */
package kotlinx.android.synthetic.main.view_good_toast.view

/**
 * @receiver android.view.View
 * @returns com.youdao.ydchatroom.view.CircleImageView
 */
public val android.view.View.iv_Avatar: com.youdao.ydchatroom.view.CircleImageView
    get() {
        // Same id and type as the Activity property, but the lookup starts from this View instead
        // of going through findViewByIdCached.
        return com.kanyun.kace.KaceViewUtils.findViewById(this, com.youdao.ydchatroom.R.id.iv_Avatar, com.youdao.ydchatroom.view.CircleImageView::class.java)
    }

/**
 * @receiver android.view.View
 * @returns android.widget.TextView
 */
public val android.view.View.tv_name: android.widget.TextView
    get() {
        return com.kanyun.kace.KaceViewUtils.findViewById(this, com.youdao.ydchatroom.R.id.tv_name, android.widget.TextView::class.java)
    }

/**
 * @receiver android.view.View
 * @returns android.widget.ImageView
 */
public val android.view.View.iv_text: android.widget.ImageView
    get() {
        return com.kanyun.kace.KaceViewUtils.findViewById(this, com.youdao.ydchatroom.R.id.iv_text, android.widget.ImageView::class.java)
    }

/**
 * @receiver android.view.View
 * @returns com.airbnb.lottie.LottieAnimationView
 */
public val android.view.View.v_anim: com.airbnb.lottie.LottieAnimationView
    get() {
        return com.kanyun.kace.KaceViewUtils.findViewById(this, com.youdao.ydchatroom.R.id.v_anim, com.airbnb.lottie.LottieAnimationView::class.java)
    }
