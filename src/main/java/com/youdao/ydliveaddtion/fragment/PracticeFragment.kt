/*
 * Hosts a web page for practice inside a fragment. newInstance stores the URL in the fragment's
 * arguments. loadUrl takes the URL and, for one domain and its subdomains, appends the common info
 * string from Env.agent(). It then syncs cookies into the cached WebView and loads the URL there.
 * An empty URL shows a toast and dismisses the fragment instead. The other overridden hooks are
 * left empty.
 */
package com.youdao.ydliveaddtion.fragment

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.webkit.WebView
import com.kanyun.kace.AndroidExtensionsBase
import com.youdao.commoninfo.Env
import com.youdao.tools.Logcat
import com.youdao.tools.Toaster
import com.youdao.ydliveaddtion.R

class PracticeFragment : BaseWebFragment() {

    companion object {
        /**
         * The URL may be null and is stored in the arguments bundle under the "web_url" key.
         */
        fun newInstance(url: String?): PracticeFragment {
            val bundle = Bundle()
            bundle.putString("web_url", url)
            val fragment = PracticeFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * 初始化控件
     */
    override fun initView(savedInstanceState: Bundle?) {

    }

    override fun readIntent() {

    }

    /**
     * 加载访问数据
     */
    fun loadUrl(url: String?) {
        this.mUrl = url
        //加载URL
        if (!TextUtils.isEmpty(mUrl)) {
            Logcat.d(this@PracticeFragment.toString(), mUrl)
            val uri = Uri.parse(mUrl)
            val host = uri.host
            // The leading dot in endsWith matches only real subdomains, so a host that merely ends
            // with the same letters is not matched and gets no info appended.
            if (host != null && (host == "youdao.com" || host.endsWith(".youdao.com"))) {
                // If the URL already has a query, the info is appended directly; otherwise "?" is
                // inserted first, so "a/b" becomes "a/b?" plus the info.
                mUrl = if (mUrl!!.contains("?")) {
                    mUrl + Env.agent().commonInfo
                } else {
                    mUrl + "?" + Env.agent().commonInfo
                }
            }

            val extensionsBase = this as AndroidExtensionsBase
            // Cookies are synced before loadUrl so that the first request carries them.
            synCookies(extensionsBase.findViewByIdCached(extensionsBase, R.id.webView, WebView::class.java), mUrl)
            mUrl?.let {
                extensionsBase.findViewByIdCached(extensionsBase, R.id.webView, WebView::class.java)?.loadUrl(it)
            }
        } else {
            // This branch covers both a null URL and an empty one.
            Toaster.show(activity, R.string.live_url_cannot_null)
            dismiss()
        }
    }

    override fun setLoadingView() {

    }

    override fun setListeners() {

    }

    override fun initYDK() {

    }
}
