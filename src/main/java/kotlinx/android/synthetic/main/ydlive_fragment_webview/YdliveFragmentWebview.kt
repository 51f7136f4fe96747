/*
 * Gives Activity and Fragment receivers a getter for the WebView with id webview. Each casts the
 * receiver to AndroidExtensionsBase and asks its findViewByIdCached. A receiver that does not
 * implement that interface throws ClassCastException.
 */
package kotlinx.android.synthetic.main.ydlive_fragment_webview

import android.app.Activity
import android.webkit.WebView
import androidx.fragment.app.Fragment
import com.kanyun.kace.AndroidExtensionsBase
import com.youdao.ydliveplayer.R

fun Activity.getWebview(): WebView { return (this as AndroidExtensionsBase).findViewByIdCached<WebView>(this,
		R.id.webview, WebView::class.java) }

/**
 * The overload on AndroidExtensionsBase itself needs no cast.
 */
private fun AndroidExtensionsBase.getWebview(): WebView { return findViewByIdCached<WebView>(this,
		R.id.webview, WebView::class.java) }

fun Fragment.getWebview(): WebView { return (this as AndroidExtensionsBase).findViewByIdCached<WebView>(this,
		R.id.webview, WebView::class.java) }
