package com.youdao.square.app

import android.content.Context
import android.preference.PreferenceManager
import androidx.work.Configuration
import androidx.work.WorkManager
import com.alibaba.android.arouter.launcher.ARouter
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest

/**
 * The app as the tests of its start (and LaunchApp) run it, named in their @Config (the other
 * tests run on a plain Application, robolectric.properties). Their @Config also names
 * instrumentedPackages, which gives them a sandbox of their own: what a started app sets up for
 * the process (endpoints worked out once, by lazy, from its base URLs) stays out of the tests
 * that set up what they use themselves. Before the app starts, its own server settings —
 * the base URLs that the dev-mode screen writes — point at [server], a local MockWebServer, so no
 * run calls a host that the code names. The server answers with what a test put in [routes] and
 * every other request with 404, and the app goes on as it does on a failed call.
 */
class TestSquareApplication : SquareApplication() {

    override fun onCreate() {
        val base = server.url("/").toString()
        val prefs = PreferenceManager.getDefaultSharedPreferences(this).edit()
        listOf(
            "square_common_server_url", "square_chess_base_url", "square_chess_web_base_url",
            "square_xiangqi_server_base_url", "square_xiangqi_web_base_url", "square_course_base_url",
            "square_tiku_base_url", "square_live_quiz_base_url", "dev_mode_live_base_url",
            "square_config_base_url"
        ).forEach { prefs.putString(it, base) }
        prefs.commit()
        // The account SDK's own server (URS: SMS codes, phone login), fixed when its API is made.
        com.netease.loginapi.NEConfig.setCurrentHost(base)
        getSharedPreferences("FlutterSharedPreferences", Context.MODE_PRIVATE).edit()
            .putString("flutter.kSquareBaseUrl", base)
            .putString("flutter.kCourseBaseUrl", base)
            .commit()
        // A device starts the router once per process; the sandbox keeps its statics from test to
        // test, so the router is set to start again, with this test's application.
        listOf(ARouter::class.java, Class.forName("com.alibaba.android.arouter.launcher._ARouter")).forEach {
            it.getDeclaredField("hasInit").apply { isAccessible = true }.setBoolean(null, false)
        }
        super.onCreate()
        // The account SDK's server, which the app sets as it starts (ShellComponent); the rest as it set it.
        com.youdao.YDAccountShareConfig.getInstance().config(com.youdao.YDAccountShareConfig.Builder().setAccountServer(server.url("/acc").toString())
            .setUrsRroduct(com.youdao.YDAccountShareConfig.getInstance().ursProduct)
            .setWxAppId(com.youdao.YDAccountShareConfig.getInstance().wxAppId))
        // The account SDK's profile host is named in its code (YDProfileManager): its client, which
        // the SDK lets the app hand it, sends every request to [server] instead.
        com.youdao.ydaccount.login.YDLoginManager.getInstance(this)
        com.youdao.ydaccount.login.YDLoginManager.setOkHttpClient(okhttp3.OkHttpClient.Builder().addInterceptor {
            it.proceed(it.request().newBuilder().url(it.request().url.newBuilder().scheme("http").host(server.hostName).port(server.port).build()).build())
        }.build())
        // On a device App Startup's provider (manifest) sets up WorkManager as the app starts;
        // Robolectric starts no providers, so it is done here as that provider does, once per run.
        try {
            WorkManager.getInstance(this)
        } catch (e: IllegalStateException) {
            WorkManager.initialize(this, Configuration.Builder().build())
        }
    }

    companion object {
        /** Answers a test set up, by the end of the path; any other path gets 404 (AppStateRule clears them). */
        val routes = java.util.concurrent.ConcurrentHashMap<String, String>()

        /** The requests the server was asked, in order. */
        val asked = java.util.concurrent.CopyOnWriteArrayList<RecordedRequest>()

        fun askedPaths() = asked.map { it.requestUrl!!.encodedPath }

        /**
         * One server for the whole run: the app reads its base URLs once (HttpConsts), so the
         * address must not change between tests.
         */
        val server: MockWebServer by lazy {
            MockWebServer().apply {
                dispatcher = object : Dispatcher() {
                    override fun dispatch(request: RecordedRequest): MockResponse {
                        asked += request
                        val path = request.requestUrl!!.encodedPath
                        val body = routes.entries.firstOrNull { path.endsWith(it.key) }?.value
                            ?: return MockResponse().setResponseCode(404)
                        return MockResponse().setBody(body)
                    }
                }
                start()
            }
        }
    }
}
