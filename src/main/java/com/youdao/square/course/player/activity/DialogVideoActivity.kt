/*
 * Plays a course video full screen in landscape, using either a URL passed in the intent or video
 * info fetched by course and lesson id through the view model. onCreate sets up the window,
 * inflates the layout, then reads the intent before initializing the player and observers, because
 * both of those steps read the fields that readIntent fills. When fetched info arrives, the
 * observer stores its URL and hands the info to the player. On destroy the player is released, and
 * background music is then set back to resume.
 */
package com.youdao.square.course.player.activity

import android.content.pm.ActivityInfo
import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.youdao.commoninfo.Env
import com.youdao.square.base.commoninterface.FunctionInterface
import com.youdao.square.base.commoninterface.FunctionManager
import com.youdao.square.base.utils.setOnValidClickListener
import com.youdao.square.course.player.R
import com.youdao.square.course.player.VideoHelper
import com.youdao.square.course.player.databinding.ActivityDialogVideoBinding
import com.youdao.square.course.player.viewmodel.VideoViewModel
import com.youdao.square.ui.Toaster
import com.youdao.tools.AdaptScreenUtils
import com.youdao.tools.Utils
import com.youdao.ydplayerview.YDPlayerView

/**
 * 课程播放Activity，视频全屏展示
 */
class DialogVideoActivity : AppCompatActivity() {

  private lateinit var mBinding: ActivityDialogVideoBinding
  private val mVideoModel: VideoViewModel by viewModels()
  private var mVideoUrl: String? = null
  private var mCourseLessonId: String? = null
  private var mCourseId: String? = null

  private val mPlayer: YDPlayerView by lazy {
    mBinding.playerView
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Landscape is requested on every Android version except 8.0 (API 26); on that version the
    // activity keeps its default orientation.
    if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
      requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
    }
    window?.apply {
      addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
      // These layout flags let content draw behind the status and navigation bars, which are made
      // transparent below.
      decorView.systemUiVisibility =
        (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
      statusBarColor = Color.TRANSPARENT
      navigationBarColor = Color.TRANSPARENT
      addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }
    if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
      requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
    }
    mBinding = DataBindingUtil.setContentView(this, R.layout.activity_dialog_video)
    readIntent()
    initBinding()
    setListeners(mBinding)
  }

  /**
   * 从intent中读出参数
   */
  private fun readIntent() {
    mVideoUrl = intent.getStringExtra("intent_video_url_key")
    mCourseId = intent.getStringExtra("intent_course_id_key")
    mCourseLessonId = intent.getStringExtra("intent_course_lesson_id_key")
  }

  override fun onResume() {
    super.onResume()
    val windowManager = window
    val layoutParams = window.attributes
    // Sets how strongly content behind this window is dimmed. Assigning the attributes object back
    // to the window applies the change on every resume.
    layoutParams.dimAmount = 0.8f
    windowManager.attributes = layoutParams
    mPlayer.trySeekBack()
  }

  /**
   * 初始化Binding绑定
   */
  private fun initBinding() {
    initVideoView()
    initVideoInfo()
    observeLiveData()
  }

  /**
   * 初始化播放器控件
   */
  private fun initVideoView() {
    with(VideoHelper) { mBinding.playerView.init(this@DialogVideoActivity, mVideoUrl) }
  }

  /**
   * 初始化视频参数信息
   */
  private fun initVideoInfo() {
    val courseId = mCourseId
    val lessonId = mCourseLessonId
    // Video info is fetched only when no URL came in the intent and both ids are present. With a
    // URL in the intent, the ids are ignored; if either id is missing, nothing is requested.
    if (mVideoUrl == null && courseId != null && lessonId != null) {
      mVideoModel.getVideoInfo(courseId, lessonId)
    }
  }

  override fun onPause() {
    super.onPause()
    mPlayer.logPauseState()
  }

  override fun onDestroy() {
    mPlayer.release()
    FunctionManager.getInstance().changeBgmStatus(FunctionInterface.BgmStatus.RESUME, false)
    super.onDestroy()
  }

  /**
   * 监听LiveData
   */
  private fun observeLiveData() {
    mVideoModel.mVideoInfo.observe(this) {
      // Null info only shows a toast, so the player keeps whatever state initVideoView gave it.
      if (it == null) {
        Toaster.show("视频链接为空")
        return@observe
      }
      mVideoUrl = it.videoUrl
      with(VideoHelper) { mBinding.playerView.updateVideoStatus(videoInfo = it) }
    }
  }

  /**
   * 设置各点击事件
   */
  private fun setListeners(binding: ActivityDialogVideoBinding) {
    binding.ivClose.setOnValidClickListener {
      finish()
    }
  }

  override fun getResources(): Resources {
    // Every resource lookup passes through here. Tablets scale against a 1334-unit longer side and
    // phones against a 750-unit shorter side, so layout sizes track the screen size.
    return if (Utils.isPad(Env.context())) {
      AdaptScreenUtils.adaptLonger(super.getResources(), 1334)
    } else {
      AdaptScreenUtils.adaptShorter(super.getResources(), 750)
    }
  }
}
