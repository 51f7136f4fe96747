/*
 * Checks three things. FlutterHomeActivity.start fills the shared FlutterEngineCache under the
 * name "main". The screen started from that intent holds a single FlutterFragment using that same
 * cached engine. Method calls arriving on the square_bridge channel get the expected replies or
 * side effects. The cache is cleared first, so the engine found afterwards was put there during
 * start. callFromDart fetches that engine from the cache by FlutterCacheManager's name and
 * collects the bridge's answers.
 */
package com.youdao.square.flutter

import android.app.Activity
import android.os.Build
import android.os.Looper
import android.widget.TextView
import com.youdao.square.activity.DevModeActivity
import com.youdao.square.activity.FlutterHomeActivity
import com.youdao.square.app.AppStateRule
import com.youdao.square.app.TestSquareApplication
import io.flutter.embedding.android.FlutterFragment
import io.flutter.embedding.engine.FlutterEngineCache
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * The Flutter home: starting it warms the cached engine "main" with the square_bridge channel, the
 * screen shows that engine, and the Dart side's calls reach the bridge (engine stand-in: no Dart runs).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestSquareApplication::class, instrumentedPackages = ["com.youdao.square.app"])
class FlutterHomeTest {

    @get:Rule
    val appState = AppStateRule()

    private val app = RuntimeEnvironment.getApplication()

    /**
     * Hands the engine one method call on square_bridge as if Dart had sent it, then passes the
     * reply to MethodChannel.deliver with a Result that records it. A success adds its result, an
     * error adds "error:" plus its code, and an unhandled method adds "notImplemented". The
     * callers read the list as soon as this returns, so the reply must arrive before
     * handleMessageFromDart returns.
     */
    private fun callFromDart(method: String, arguments: Any? = null): List<Any?> {
        val answers = mutableListOf<Any?>()
        // !! throws if no engine is cached under this name, so this helper only works after
        // FlutterHomeActivity.start has run.
        val engine = FlutterEngineCache.getInstance().get(FlutterCacheManager.FLUTTER_ENGINE_NAME)!!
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
    fun flutterHomeShowsTheCachedEngineAndAnswersTheBridge() {
        // Starts from an empty cache, so the engine checked below can only come from the start
        // call.
        FlutterEngineCache.getInstance().clear()
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        FlutterHomeActivity.start(caller)
        val started = shadowOf(caller).nextStartedActivity
        assertEquals(FlutterHomeActivity::class.java.name, started.component!!.className)
        val engine = FlutterEngineCache.getInstance().get("main")!!

        // Builds the home screen from the intent start produced, so the screen sees the same
        // extras a real launch would give it.
        val home = Robolectric.buildActivity(FlutterHomeActivity::class.java, started).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails if the screen holds no FlutterFragment or more than one.
        val fragment = home.supportFragmentManager.fragments.filterIsInstance<FlutterFragment>().single()
        assertSame(engine, fragment.flutterEngine)

        // The expected answer is built from Build.VERSION.RELEASE, so it follows whichever SDK
        // level Robolectric runs.
        assertEquals(listOf("Android ${Build.VERSION.RELEASE}"), callFromDart("getPlatformVersion"))
        callFromDart("toast", mapOf("value" to "hello"))
        // The toast uses a custom view, so its text is read from that view's text_view.
        val shown = ShadowToast.getLatestToast().view!!.findViewById<TextView>(com.youdao.square.common.R.id.text_view)
        assertEquals("hello", shown.text.toString())
        // A method the bridge does not handle is answered with notImplemented, not with an error.
        assertEquals(listOf("notImplemented"), callFromDart("noSuchMethod"))
        // the Dart pages open developer mode without the password
        callFromDart("openDevMode")
        assertEquals(DevModeActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
