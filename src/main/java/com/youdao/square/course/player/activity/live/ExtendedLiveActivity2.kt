/*
 * Hosts a LiveFragment built from the intent's ValidateInfo plus its course, lesson and seek-time
 * extras, and passes restarts, activity results and back presses on to that fragment. The lazy
 * fragment is resolved only once: first by its class-name tag, so a recreated activity reuses the
 * fragment already attached, otherwise by building a new one. If it is first read before
 * readIntent has stored validateInfo, it stays null for the activity's life.
 */
package com.youdao.square.course.player.activity.live

import android.content.Intent
import android.os.Bundle
import com.youdao.square.base.activity.BaseActivity
import com.youdao.square.course.player.databinding.ActivityExtendedLive2Binding
import com.youdao.square.course.player.fragment.aicourse.LiveFragment
import com.youdao.ydliveplayer.manager.YDLiveManager
import com.youdao.ydliveplayer.model.ValidateInfo

class ExtendedLiveActivity2 : BaseActivity<ActivityExtendedLive2Binding>() {
    companion object {
        const val SCHEDULE_INFO = "schedule_info"
    }
    private var validateInfo: ValidateInfo? = null
    private var mCourseId: String? = null
    private var mLessonId: String? = null
    private var mSeekTime = 0L

    private val fragment by lazy {
        supportFragmentManager.findFragmentByTag(LiveFragment::class.java.name) as? LiveFragment
            ?: getLiveFragment()
    }

    override fun readIntent() {
        val info = intent?.getSerializableExtra(YDLiveManager.DATA_VALIDATE) as? ValidateInfo
        // Without a ValidateInfo the other extras are not read, the fragment resolves to null,
        // nothing is added, and all forwarding is skipped.
        if (info == null) {
            return
        }
        validateInfo = info

        mCourseId = intent?.getStringExtra(YDLiveManager.COURSE_ID)
        mLessonId = intent?.getStringExtra(YDLiveManager.LESSON_ID)
        // A missing extra gives a seek time of 0.
        mSeekTime = intent?.getLongExtra(YDLiveManager.SEEK_TIME, 0L)?:0L
    }

    private fun getLiveFragment(): LiveFragment? {
        if (validateInfo == null) {
            return null
        }
        return LiveFragment.newInstance(mCourseId,mLessonId,mSeekTime,validateInfo!!,false)
    }

    override fun ActivityExtendedLive2Binding.setListeners() {
    }

    override fun ActivityExtendedLive2Binding.initBinding(savedInstanceState: Bundle?) {
        // The isAdded check keeps a fragment found by tag after recreation from being added a
        // second time.
        fragment?.takeIf { !it.isAdded }?.let {
            supportFragmentManager.beginTransaction().add(flContainer.id, it, LiveFragment::class.java.name).commitAllowingStateLoss()
        }
    }

    override fun onRestart() {
        fragment?.onRestart()
        super.onRestart()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The room's screens (album, camera, PK camera, login) are started by this activity.
        super.onActivityResult(requestCode, resultCode, data)
        fragment?.onActivityResult(requestCode, resultCode, data)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // The fragment returning true means it handled the press itself, so the activity's default
        // back handling does not run.
        if(fragment?.onBackPress() == true){
            return
        }else{
            super.onBackPressed()
        }
    }
}
