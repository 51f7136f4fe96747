package com.youdao.kiddict.flutter

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.youdao.ydtiku.flutter.NativeToFlutterInfo
import io.flutter.embedding.android.FlutterFragment
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugins.GeneratedPluginRegistrant

private const val TAG = "FlutterView"

fun buildFlutterFragment(
    pageInfo: NativeToFlutterInfo,
    methodHandler: MethodChannel.MethodCallHandler? = null,
    containerId: Int,
    fragmentTag: String,
    activity: AppCompatActivity
): Pair<FlutterFragment, MethodChannel?> {
    // The Flutter side receives pageInfo's string form as its initial route.
    val flutterFragment: FlutterFragment =
        FlutterFragment.withNewEngine().initialRoute(pageInfo.toString()).build()
    // Once a FlutterFragment is attached, register its plugins and open the method channel.
    var channel: MethodChannel? = null
    // Registered before the commit and not recursive; it reacts only to this call's FlutterFragment
    // and unregisters itself once that fragment is attached.
    activity.supportFragmentManager.registerFragmentLifecycleCallbacks(object :
        FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentAttached(fm: FragmentManager, f: Fragment, context: Context) {
            super.onFragmentAttached(fm, f, context)
            if (f is FlutterFragment && f === flutterFragment) {
                fm.unregisterFragmentLifecycleCallbacks(this)
                f.flutterEngine?.let(GeneratedPluginRegistrant::registerWith)
                channel = MethodChannel(
                    f.flutterEngine?.dartExecutor,
                    pageInfo.channel
                )
                channel?.setMethodCallHandler(
                    methodHandler
                )
            }
        }
    }, false)
    // commitNow runs synchronously, so the attach callback has assigned channel before the pair is
    // returned.
    activity.supportFragmentManager
        // Attach a FlutterFragment to host.
        .beginTransaction()
        .replace(
            containerId,
            flutterFragment,
            fragmentTag
        )
        .commitNowAllowingStateLoss()
    return flutterFragment to channel
}
