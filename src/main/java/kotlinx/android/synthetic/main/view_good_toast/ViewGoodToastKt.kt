/*
 * Exposes the four views of the toast layout as typed properties on Activity and Fragment: an
 * avatar, a name label, an image and an animation. Each public getter casts its receiver to
 * AndroidExtensionsBase and delegates to a private helper. That helper calls findViewByIdCached
 * with the resource id and the expected view class. An Activity or Fragment that does not
 * implement AndroidExtensionsBase throws ClassCastException the first time any of these properties
 * is read.
 */
package kotlinx.android.synthetic.main.view_good_toast

/**
 * The avatar is typed as the app's CircleImageView, so that class, not a plain ImageView, is
 * passed as the expected type.
 */
private fun com.kanyun.kace.AndroidExtensionsBase.getIv_Avatar(): com.youdao.ydchatroom.view.CircleImageView = findViewByIdCached(this, com.youdao.ydchatroom.R.id.iv_Avatar, com.youdao.ydchatroom.view.CircleImageView::class.java)
/**
 * @receiver android.app.Activity
 * @returns com.youdao.ydchatroom.view.CircleImageView
 */
public val android.app.Activity.iv_Avatar: com.youdao.ydchatroom.view.CircleImageView
    get() {
        return (this as com.kanyun.kace.AndroidExtensionsBase).getIv_Avatar()
    }

/**
 * @receiver androidx.fragment.app.Fragment
 * @returns com.youdao.ydchatroom.view.CircleImageView
 */
public val androidx.fragment.app.Fragment.iv_Avatar: com.youdao.ydchatroom.view.CircleImageView
    get() {
        // Goes through the same helper as the Activity property, so both receivers read the same
        // id with the same expected class.
        return (this as com.kanyun.kace.AndroidExtensionsBase).getIv_Avatar()
    }

private fun com.kanyun.kace.AndroidExtensionsBase.getTv_name(): android.widget.TextView = findViewByIdCached(this, com.youdao.ydchatroom.R.id.tv_name, android.widget.TextView::class.java)
/**
 * @receiver android.app.Activity
 * @returns android.widget.TextView
 */
public val android.app.Activity.tv_name: android.widget.TextView
    get() {
        return (this as com.kanyun.kace.AndroidExtensionsBase).getTv_name()
    }

/**
 * @receiver androidx.fragment.app.Fragment
 * @returns android.widget.TextView
 */
public val androidx.fragment.app.Fragment.tv_name: android.widget.TextView
    get() {
        return (this as com.kanyun.kace.AndroidExtensionsBase).getTv_name()
    }

/**
 * Resolved with ImageView::class.java, so this property returns an ImageView even though its name
 * starts like the text views.
 */
private fun com.kanyun.kace.AndroidExtensionsBase.getIv_text(): android.widget.ImageView = findViewByIdCached(this, com.youdao.ydchatroom.R.id.iv_text, android.widget.ImageView::class.java)
/**
 * @receiver android.app.Activity
 * @returns android.widget.ImageView
 */
public val android.app.Activity.iv_text: android.widget.ImageView
    get() {
        return (this as com.kanyun.kace.AndroidExtensionsBase).getIv_text()
    }

/**
 * @receiver androidx.fragment.app.Fragment
 * @returns android.widget.ImageView
 */
public val androidx.fragment.app.Fragment.iv_text: android.widget.ImageView
    get() {
        return (this as com.kanyun.kace.AndroidExtensionsBase).getIv_text()
    }

/**
 * Returns a LottieAnimationView from the Lottie library, so callers drive the animation through
 * that view's own API.
 */
private fun com.kanyun.kace.AndroidExtensionsBase.getV_anim(): com.airbnb.lottie.LottieAnimationView = findViewByIdCached(this, com.youdao.ydchatroom.R.id.v_anim, com.airbnb.lottie.LottieAnimationView::class.java)
/**
 * @receiver android.app.Activity
 * @returns com.airbnb.lottie.LottieAnimationView
 */
public val android.app.Activity.v_anim: com.airbnb.lottie.LottieAnimationView
    get() {
        return (this as com.kanyun.kace.AndroidExtensionsBase).getV_anim()
    }

/**
 * @receiver androidx.fragment.app.Fragment
 * @returns com.airbnb.lottie.LottieAnimationView
 */
public val androidx.fragment.app.Fragment.v_anim: com.airbnb.lottie.LottieAnimationView
    get() {
        return (this as com.kanyun.kace.AndroidExtensionsBase).getV_anim()
    }
