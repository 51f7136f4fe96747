/*
 * Finds the WebView with id webview under any View through KaceViewUtils, without casting the
 * receiver to AndroidExtensionsBase.
 */
package kotlinx.android.synthetic.main.ydlive_fragment_webview.view

import android.view.View
import android.webkit.WebView
import com.kanyun.kace.KaceViewUtils
import com.youdao.ydliveplayer.R

fun View.getWebview(): WebView { return KaceViewUtils.findViewById<WebView>(this,
		R.id.webview, WebView::class.java) }
