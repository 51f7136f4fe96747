package com.youdao.square.flutter

import android.content.Context
import android.os.Looper
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.FlutterEngineCache
import io.flutter.embedding.engine.dart.DartExecutor
import io.flutter.view.FlutterMain

/**
 * 一个单例类，主要封装了 FlutterEngine 的创建、用法和相关的预加载、缓存机制。
 */
class FlutterCacheManager private constructor() {
    companion object {
        // FlutterEngineCache 中缓存 engine 时使用的 key
        const val FLUTTER_ENGINE_NAME = "main"

        // 和 flutter 那边的通信名称
        const val METHOD_CHANNEL_NAME = "square_bridge"

        /**
         * 获取全局唯一的 [FlutterCacheManager]，首次访问时创建 <br>
         *
         * @return 返回当前 [FlutterCacheManager] 单例对象
         */
        @JvmStatic
        var instance: FlutterCacheManager? = null
            /**
             * The getter is synchronized so two threads reading instance at once cannot both see
             * null and build two managers.
             */
            @Synchronized
            get() {
                if (field == null) {
                    field = FlutterCacheManager()
                }
                return field
            }
            private set
    }

    /**
     * <br>
     * 在主线程消息队列空闲时初始化 flutterEngine，用于预加载。
     */
    fun preLoad(context: Context) {
        // Registers on the calling thread's queue, so preLoad must run on a thread with a Looper,
        // normally the main thread.
        Looper.myQueue().addIdleHandler {
            getCachedFlutterEngine(context)
            // Returning false removes the handler after one run, so the engine is built at most
            // once per preLoad call and only when none is cached yet.
            false
        }
    }

    /**
     * <br>
     * 获取缓存的 FlutterEngine，没有缓存且 context 不为 null 时新建一个<br>
     * 没有缓存且 context 为 null 时抛出异常<br>
     *
     * @return 返回当前全局 FlutterEngineCache 缓存
     */
    fun getCachedFlutterEngine(context: Context?): FlutterEngine {
        // Every caller shares the single engine stored under FLUTTER_ENGINE_NAME, so the bridge
        // and Dart state are shared too.
        var flutterEngine = FlutterEngineCache.getInstance()[FLUTTER_ENGINE_NAME]

        // 允许 context 为 null 的场景，此时不新建 engine
        if (flutterEngine == null) {
            flutterEngine = context?.let { initFlutterEngine(it) }
        }

        // Throws NullPointerException when nothing is cached and context is null.
        return flutterEngine!!
    }

    /**
     * <br>
     * 初始化一个 flutterEngine，并且缓存到 FlutterEngineCache 中 <br>
     *
     * @param context 当前环境context
     * @return 创建好的 FlutterEngine 对象
     */
    @Synchronized
    fun initFlutterEngine(context: Context): FlutterEngine {

        // 实例化 FlutterEngine。
        val flutterEngine = FlutterEngine(context)

        // The bridge is set up before the Dart entrypoint runs.
        SquareBridge.init(flutterEngine)

        // 执行 Dart 的 main 入口
        flutterEngine
            .dartExecutor
            .executeDartEntrypoint(
                DartExecutor.DartEntrypoint(
                    FlutterMain.findAppBundlePath(),
                    "main"
                )
            )

        // 缓存。
        FlutterEngineCache.getInstance().put(FLUTTER_ENGINE_NAME, flutterEngine)

        return flutterEngine
    }
}
