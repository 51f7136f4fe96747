/*
 * Hosts a Flutter screen that runs on a pre-warmed engine stored in FlutterEngineCache under the
 * key "main". start() creates that engine through FlutterCacheManager if it is missing, then
 * launches the activity. initControls places a FlutterFragment bound to the cached engine into
 * fl_flutter_container. The remaining overrides pass host callbacks (lifecycle, back, new intents,
 * results, permissions, memory trimming) to that fragment. When no fragment was created, these
 * callbacks do nothing, except back, which falls through to the default behaviour.
 */
package com.youdao.square.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.youdao.commoninfo.Env
import com.youdao.square.R
import com.youdao.square.base.activity.BaseBindingActivity
import com.youdao.square.databinding.ActivityFlutterHomeBinding
import com.youdao.square.flutter.FlutterCacheManager
import io.flutter.embedding.android.FlutterFragment
import io.flutter.embedding.engine.FlutterEngineCache

class FlutterHomeActivity : BaseBindingActivity() {

    private var mBinding: ActivityFlutterHomeBinding? = null
    private var currentFragment: FlutterFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // When the "main" engine is gone, such as after the process was recreated, the saved state
        // is emptied before super.onCreate. The base class then restores nothing from it,
        // including a FlutterFragment that would expect the missing engine.
        if (!FlutterEngineCache.getInstance().contains("main")) {
            savedInstanceState?.clear()
        }
        super.onCreate(savedInstanceState)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_flutter_home
    }

    override fun readIntent() {
    }

    override fun initControls(savedInstanceState: Bundle?) {
        mBinding = binding as ActivityFlutterHomeBinding
        // Without a cached engine, no fragment is added and currentFragment stays null, so every
        // forwarding override below does nothing.
        if (FlutterEngineCache.getInstance().contains("main")) {
            currentFragment = FlutterFragment.withCachedEngine("main").build()
            // commitAllowingStateLoss lets the transaction commit even if state was already saved,
            // at the cost of that change not surviving a state restore.
            supportFragmentManager.beginTransaction()
                .replace(R.id.fl_flutter_container, currentFragment!!)
                .commitAllowingStateLoss()
        }
    }

    override fun setListeners() {
    }

    override fun onResume() {
        super.onResume()
        // Each host lifecycle step is reported on the engine's lifecycle channel: onResume sends
        // resumed, onPause sends inactive and onStop sends paused.
        currentFragment?.let {
            it.flutterEngine?.lifecycleChannel?.appIsResumed()
        }
    }

    override fun onPause() {
        super.onPause()
        currentFragment?.let {
            it.flutterEngine?.lifecycleChannel?.appIsInactive()
        }
    }

    override fun onStop() {
        super.onStop()
        currentFragment?.let {
            it.flutterEngine?.lifecycleChannel?.appIsPaused()
        }
    }

    override fun onDestroy() {
        // The fragment is detached from the cached engine before super.onDestroy.
        currentFragment?.let {
            it.detachFromFlutterEngine()
        }
        super.onDestroy()
    }

    override fun onBackPressed() {
        // With a fragment present, back is handled by the fragment alone; the default back
        // handling runs only when no fragment exists.
        if (currentFragment != null) {
            currentFragment?.onBackPressed()
        } else {
            super.onBackPressed()
        }
    }

    override fun onPostResume() {
        super.onPostResume()
        currentFragment?.let {
            it.onPostResume()
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.let { newIntent ->
            currentFragment?.let {
                it.onNewIntent(newIntent)
            }
        }
    }

    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        currentFragment?.let {
            it.onUserLeaveHint()
        }
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        currentFragment?.let {
            it.onTrimMemory(level)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        currentFragment?.let {
            it.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String?>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        currentFragment?.let {
            it.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    companion object {
        @JvmStatic
        fun start(activity: Activity) {
            // The engine is created lazily, using Env.context() rather than the calling activity.
            // The !! on instance throws if the FlutterCacheManager singleton is null.
            if (!FlutterEngineCache.getInstance().contains("main")) {
                FlutterCacheManager.instance!!.initFlutterEngine(Env.context())
            }
            activity.startActivity(Intent(activity, FlutterHomeActivity::class.java))
        }
    }
}
