package com.youdao.square_bridge

import android.os.Build
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugins.GeneratedPluginRegistrant
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The "square_bridge" channel as the Flutter engine reaches it: the plugin is registered with the
 * engine the way the Flutter tool's registrant does it, and the Dart side's calls are handed to it.
 */
@RunWith(RobolectricTestRunner::class)
class SquareBridgePluginTest {
    private val engine = FlutterEngine(RuntimeEnvironment.getApplication())

    /** Calls a method as the Dart side would and returns how it was answered. */
    private fun callFromDart(method: String, arguments: Any? = null): List<Any?> {
        val answers = mutableListOf<Any?>()
        engine.dartExecutor.handleMessageFromDart("square_bridge", MethodCall(method, arguments)) { reply ->
            MethodChannel.deliver(reply, object : MethodChannel.Result {
                override fun success(result: Any?) {
                    answers.add(result)
                }

                override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {
                    answers.add("error:$errorCode")
                }

                override fun notImplemented() {
                    answers.add("notImplemented")
                }
            })
        }
        return answers
    }

    @Test
    fun dartCallsAreAnswered() {
        GeneratedPluginRegistrant.registerWith(engine)
        GeneratedPluginRegistrant.registerWith(engine)

        assertEquals(listOf("Android ${Build.VERSION.RELEASE}"), callFromDart("getPlatformVersion"))
        assertEquals(listOf(mapOf("isLogin" to true)), callFromDart("isLogin"))
        assertEquals(listOf("notImplemented"), callFromDart("openDevMode"))
        // An ajax call of another type than "get" or "post" is answered with an error.
        assertEquals(listOf("error:UNSUPPORTED_TYPE"), callFromDart("ajax", mapOf("url" to "course/api", "type" to "GET")))

        // Once the engine goes, the channel has no handler left.
        engine.destroy()
        assertEquals(listOf("notImplemented"), callFromDart("getPlatformVersion"))
    }
}
