/*
 * Exposes the message layout's container, text label and progress bar as typed properties on
 * Activity and Fragment. Every public getter casts its receiver to AndroidExtensionsBase and calls
 * a private helper. That helper passes the resource id and the expected view class to
 * findViewByIdCached. A receiver that does not implement AndroidExtensionsBase throws
 * ClassCastException when a property is read.
 */
package kotlinx.android.synthetic.main.view_holder_message

private fun com.kanyun.kace.AndroidExtensionsBase.getLl_container(): android.widget.LinearLayout = findViewByIdCached(this, com.youdao.ydchatroom.R.id.ll_container, android.widget.LinearLayout::class.java)
/**
 * @receiver android.app.Activity
 * @returns android.widget.LinearLayout
 */
public val android.app.Activity.ll_container: android.widget.LinearLayout
    get() {
        return (this as com.kanyun.kace.AndroidExtensionsBase).getLl_container()
    }

/**
 * @receiver androidx.fragment.app.Fragment
 * @returns android.widget.LinearLayout
 */
public val androidx.fragment.app.Fragment.ll_container: android.widget.LinearLayout
    get() {
        // Shares getLl_container with the Activity property, so the id and the LinearLayout type
        // are declared in a single place.
        return (this as com.kanyun.kace.AndroidExtensionsBase).getLl_container()
    }

private fun com.kanyun.kace.AndroidExtensionsBase.getTv_content(): android.widget.TextView = findViewByIdCached(this, com.youdao.ydchatroom.R.id.tv_content, android.widget.TextView::class.java)
/**
 * @receiver android.app.Activity
 * @returns android.widget.TextView
 */
public val android.app.Activity.tv_content: android.widget.TextView
    get() {
        return (this as com.kanyun.kace.AndroidExtensionsBase).getTv_content()
    }

/**
 * @receiver androidx.fragment.app.Fragment
 * @returns android.widget.TextView
 */
public val androidx.fragment.app.Fragment.tv_content: android.widget.TextView
    get() {
        return (this as com.kanyun.kace.AndroidExtensionsBase).getTv_content()
    }

/**
 * Typed as androidx ContentLoadingProgressBar, whose show() and hide() respect a minimum delay and
 * a minimum display time, unlike a plain ProgressBar.
 */
private fun com.kanyun.kace.AndroidExtensionsBase.getProgress_bar(): androidx.core.widget.ContentLoadingProgressBar = findViewByIdCached(this, com.youdao.ydchatroom.R.id.progress_bar, androidx.core.widget.ContentLoadingProgressBar::class.java)
/**
 * @receiver android.app.Activity
 * @returns androidx.core.widget.ContentLoadingProgressBar
 */
public val android.app.Activity.progress_bar: androidx.core.widget.ContentLoadingProgressBar
    get() {
        return (this as com.kanyun.kace.AndroidExtensionsBase).getProgress_bar()
    }

/**
 * @receiver androidx.fragment.app.Fragment
 * @returns androidx.core.widget.ContentLoadingProgressBar
 */
public val androidx.fragment.app.Fragment.progress_bar: androidx.core.widget.ContentLoadingProgressBar
    get() {
        // Reads the same progress bar as the Activity property through the shared helper.
        return (this as com.kanyun.kace.AndroidExtensionsBase).getProgress_bar()
    }
