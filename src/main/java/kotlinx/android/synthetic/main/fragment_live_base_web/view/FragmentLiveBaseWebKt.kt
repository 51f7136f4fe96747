/*
 * Makes fl_root, toolbar and webView readable from any View through KaceViewUtils.findViewById.
 * The call takes that view, the id from the imported R class and the expected class.
 */
package kotlinx.android.synthetic.main.fragment_live_base_web.view

import android.view.View
import android.webkit.WebView
import android.widget.RelativeLayout
import com.kanyun.kace.KaceViewUtils
import com.youdao.ydliveaddtion.R
import com.youdao.ydtoolbar.YDToolBar

public val View.fl_root: RelativeLayout
    get() = KaceViewUtils.findViewById(this, R.id.fl_root, RelativeLayout::class.java)

public val View.toolbar: YDToolBar
    get() = KaceViewUtils.findViewById(this, R.id.toolbar, YDToolBar::class.java)

public val View.webView: WebView
    get() = KaceViewUtils.findViewById(this, R.id.webView, WebView::class.java)
