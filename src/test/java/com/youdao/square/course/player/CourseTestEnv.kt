package com.youdao.square.course.player

import android.os.Handler
import android.os.Looper
import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.ShopTestEnv
import okhttp3.mockwebserver.MockWebServer
import retrofit2.Retrofit

/**
 * The shop tests' environment (every base URL on one local MockWebServer, a signed-in account,
 * recording host interfaces), with Retrofit answering on the main thread as it does on Android:
 * on the JVM Retrofit calls back on OkHttp's threads, and the course screens update their views
 * from those callbacks.
 */
object CourseTestEnv {

    fun setUp(): MockWebServer {
        val server = ShopTestEnv.setUp()
        val manager = RetrofitManager.getInstance()
        val retrofitField = RetrofitManager::class.java.getDeclaredField("mRetrofit").apply { isAccessible = true }
        val mainHandler = Handler(Looper.getMainLooper())
        val retrofit = (retrofitField.get(manager) as Retrofit).newBuilder()
            .callbackExecutor { mainHandler.post(it) }
            .build()
        retrofitField.set(manager, retrofit)
        val stringService = Class.forName("com.youdao.retrofitlib.RetrofitManager\$StringService")
        RetrofitManager::class.java.getDeclaredField("mStringService").apply { isAccessible = true }
            .set(manager, retrofit.create(stringService))
        RetrofitManager::class.java.getDeclaredField("mServices").apply { isAccessible = true }
            .let { (it.get(manager) as MutableMap<*, *>).clear() }
        return server
    }

    /** Back to the JVM's Retrofit (callbacks on OkHttp's threads), as the other tests expect it. */
    fun tearDown() {
        ShopTestEnv.tearDown()
        RetrofitManager.getInstance().init(ShopTestEnv.server.url("/").toString(), null, null, null)
    }
}
