/*
 * Gives any View typed ll_container, tv_content and progress_bar properties. Each calls
 * KaceViewUtils.findViewById with the receiver, the resource id and the expected class, with no
 * cast to AndroidExtensionsBase.
 */
package kotlinx.android.synthetic.main.view_holder_message.view

/**
 * @receiver android.view.View
 * @returns android.widget.LinearLayout
 */
public val android.view.View.ll_container: android.widget.LinearLayout
    get() {
        return com.kanyun.kace.KaceViewUtils.findViewById(this, com.youdao.ydchatroom.R.id.ll_container, android.widget.LinearLayout::class.java)
    }

/**
 * @receiver android.view.View
 * @returns android.widget.TextView
 */
public val android.view.View.tv_content: android.widget.TextView
    get() {
        return com.kanyun.kace.KaceViewUtils.findViewById(this, com.youdao.ydchatroom.R.id.tv_content, android.widget.TextView::class.java)
    }

/**
 * @receiver android.view.View
 * @returns androidx.core.widget.ContentLoadingProgressBar
 */
public val android.view.View.progress_bar: androidx.core.widget.ContentLoadingProgressBar
    get() {
        // Same ContentLoadingProgressBar type as the Activity property, looked up starting from
        // this View.
        return com.kanyun.kace.KaceViewUtils.findViewById(this, com.youdao.ydchatroom.R.id.progress_bar, androidx.core.widget.ContentLoadingProgressBar::class.java)
    }
