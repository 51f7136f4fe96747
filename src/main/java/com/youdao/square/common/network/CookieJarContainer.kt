/*
 * A CookieJar whose backing jar can be set or removed at runtime.
 */
package com.youdao.square.common.network

import okhttp3.CookieJar

interface CookieJarContainer : CookieJar {
    fun setCookieJar(cookieJar: CookieJar)

    fun removeCookieJar()
}
