package com.youdao.square.app

import com.youdao.retrofitlib.RetrofitManager
import okhttp3.CookieJar
import okhttp3.Dns
import org.junit.rules.ExternalResource

/**
 * For the tests that start the app (TestSquareApplication): Robolectric runs every test class in
 * one sandbox, and what the app's start sets up for the whole process stays there — the shared HTTP
 * client's interceptors, cookie jar and DNS, and the crash catcher as the default handler of
 * uncaught exceptions. After such a test both are set back, so the tests that follow (which run on
 * a plain Application and set up what they use) find them as a process without the app has them.
 */
class AppStateRule : ExternalResource() {
    private var handler: Thread.UncaughtExceptionHandler? = null

    override fun before() {
        handler = Thread.getDefaultUncaughtExceptionHandler()
        TestSquareApplication.asked.clear()
    }

    override fun after() {
        RetrofitManager.getInstance().init(null, emptyList(), emptyList(), CookieJar.NO_COOKIES, Dns.SYSTEM)
        Thread.setDefaultUncaughtExceptionHandler(handler)
        TestSquareApplication.routes.clear()
        TestSquareApplication.asked.clear()
    }
}
