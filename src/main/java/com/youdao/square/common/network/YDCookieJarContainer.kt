/*
 * Forwards cookie saving and loading to whichever CookieJar was last set. With no jar set,
 * response cookies are dropped and requests get an empty list.
 */
package com.youdao.square.common.network

import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

class YDCookieJarContainer : CookieJarContainer {
    private var cookieJar: CookieJar? = null

    override fun setCookieJar(cookieJar: CookieJar) {
        this.cookieJar = cookieJar
    }

    override fun removeCookieJar() {
        this.cookieJar = null
    }

    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        if (cookieJar != null){
            cookieJar!!.saveFromResponse(url, cookies)
        }

    }

    override fun loadForRequest(url: HttpUrl): List<Cookie> {
      return cookieJar?.loadForRequest(url) ?: emptyList()
    }
}
