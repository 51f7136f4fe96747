/*
 * Exposes the fl_root, toolbar and webView ids as typed Activity and Fragment properties. Each
 * public getter casts to AndroidExtensionsBase and reads a private inline property that calls
 * findViewByIdCached with the id and class token.
 */
package kotlinx.android.synthetic.main.fragment_live_base_web

import android.app.Activity
import android.webkit.WebView
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import com.kanyun.kace.AndroidExtensionsBase
import com.youdao.ydliveaddtion.R
import com.youdao.ydtoolbar.YDToolBar

private inline val AndroidExtensionsBase.fl_root: RelativeLayout
    get() = findViewByIdCached(this, R.id.fl_root, RelativeLayout::class.java)

public val Activity.fl_root: RelativeLayout
    get() = (this as AndroidExtensionsBase).fl_root

public val Fragment.fl_root: RelativeLayout
    get() = (this as AndroidExtensionsBase).fl_root

private inline val AndroidExtensionsBase.toolbar: YDToolBar
    get() = findViewByIdCached(this, R.id.toolbar, YDToolBar::class.java)

public val Activity.toolbar: YDToolBar
    get() = (this as AndroidExtensionsBase).toolbar

public val Fragment.toolbar: YDToolBar
    get() = (this as AndroidExtensionsBase).toolbar

/**
 * The property has no backing field, so each access reruns this getter; hold the WebView in a
 * local when calling it repeatedly.
 */
private inline val AndroidExtensionsBase.webView: WebView
    get() = findViewByIdCached(this, R.id.webView, WebView::class.java)

public val Activity.webView: WebView
    get() = (this as AndroidExtensionsBase).webView

public val Fragment.webView: WebView
    get() = (this as AndroidExtensionsBase).webView
