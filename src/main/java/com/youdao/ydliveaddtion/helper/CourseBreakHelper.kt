/*
 * Shows and tracks a single course-break fragment for one activity, held as process-wide state.
 * init stores a weakly held activity, the listener and the course info. showCourseBreakFragment
 * lazily builds the fragment, adds it to the given container if it is not attached, and logs the
 * show event. The other methods act on the fragment only while it is attached. init must run
 * before showing or logging, and release drops the handler, fragment and listener.
 */
package com.youdao.ydliveaddtion.helper

import android.os.Handler
import androidx.appcompat.app.AppCompatActivity
import com.youdao.commoninfo.info.YDCommonLogManager
import com.youdao.ydliveaddtion.R
import com.youdao.ydliveaddtion.fragment.CourseBreakFragment
import com.youdao.ydliveaddtion.listener.CourseBreakListener
import com.youdao.ydliveaddtion.model.LiveCommonInfo
import java.lang.ref.WeakReference
import java.util.HashMap

/**
 * -> "页面名称:课堂休息"
 *
 */
object CourseBreakHelper {
    val TAG = javaClass.simpleName

    private var listener: CourseBreakListener? = null
    /**
     * Held weakly so this singleton does not keep the activity alive.
     */
    private lateinit var refActivity: WeakReference<AppCompatActivity>
    private var mCourseBreakFragment: CourseBreakFragment? = null
    private lateinit var liveCommonInfo: LiveCommonInfo
    var mHandler: Handler? = null

    fun init(activity: AppCompatActivity, listener: CourseBreakListener?, liveCommonInfo: LiveCommonInfo) {
        refActivity = WeakReference(activity)
        this.listener = listener
        this.liveCommonInfo = liveCommonInfo
        mHandler = Handler()
    }

    fun showCourseBreakFragment(parentId: Int, url: String) {
        if (mCourseBreakFragment == null) {
            // The fragment is built once and reused on later calls until the interaction callback
            // or release clears it.
            mCourseBreakFragment = CourseBreakFragment
                    .newInstance(url, liveCommonInfo, listener)
        }
        // Skipping an already attached fragment keeps repeated show calls from adding it twice.
        if (!mCourseBreakFragment!!.isAdded) {
            val transaction = refActivity.get()!!.supportFragmentManager.beginTransaction()
            transaction.add(parentId, mCourseBreakFragment!!)
            transaction.setCustomAnimations(R.anim.liveaddtion_fragment_fade_in, R.anim.liveaddtion_fragment_fade_out)
            // Allows the commit even after the activity has saved its state.
            transaction.commitAllowingStateLoss()
        }
        YDCommonLogManager.getInstance().logWithActionName(refActivity.get(), "showEndClass", getLogMap())
        // When the fragment signals interaction, the cached instance is dropped, so the next show
        // builds a new one.
        mCourseBreakFragment?.setFragmentInteractionListener { mCourseBreakFragment = null }
    }

    fun removeCourseBreakFragment() {
        if (mCourseBreakFragment != null && mCourseBreakFragment!!.isAdded) {
            // Removal is left to the fragment's interceptBackPressed, and nothing happens if no
            // fragment is attached.
            mCourseBreakFragment!!.interceptBackPressed()
        }
    }

    fun setChickenTop() {
        if (mCourseBreakFragment != null && mCourseBreakFragment!!.isAdded) {
            mCourseBreakFragment?.setChickenTop()
        }
    }

    /**
     * Each of the three ids is force-unwrapped, so a null id throws here. For example, isThree
     * true adds isNewLive "True".
     */
    fun getLogMap(): Map<String, String> {
        val map: MutableMap<String, String> = HashMap()
        map["courseId"] = liveCommonInfo.courseId!!
        map["lessonId"] = liveCommonInfo.lessonId!!
        map["liveId"] = liveCommonInfo.liveId!!
        if (liveCommonInfo.isThree) {
            map["isNewLive"] = "True"
        } else {
            map["isNewLive"] = "False"
        }
        return map
    }

    fun release() {
        // A null token removes every pending callback and message on this handler.
        mHandler?.removeCallbacksAndMessages(null)
        mHandler = null
        mCourseBreakFragment = null
        listener = null
    }
}
