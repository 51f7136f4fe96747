package com.youdao.square.course.player.activity

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.youdao.square.base.commoninterface.FunctionInterface
import com.youdao.square.base.commoninterface.FunctionManager
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.http
import com.youdao.square.course.player.R
import com.youdao.square.course.player.VideoHelper
import com.youdao.square.course.player.constant.PlayerHttpConsts
import com.youdao.square.course.player.databinding.ActivitySquareVideoBinding
import com.youdao.square.course.player.fragment.SingleChoiceFragment
import com.youdao.square.course.player.model.VideoInfo
import com.youdao.square.course.player.model.XiangQiQuestionInfo
import com.youdao.square.course.player.viewmodel.VideoViewModel
import com.youdao.square.ui.Toaster
import com.youdao.square.webview.fragment.WebviewFragment
import com.youdao.ydplayerview.YDPlayerView
import com.youdao.ydplayerview.audio.AudioPoolManager

/**
 * 课程视频播放Activity：全屏播放视频地址或课程单元视频，到达互动点时暂停并弹出象棋互动题，
 * 答题后展示对错与金币并继续播放，播放完毕后上报完课
 */
class VideoActivity : AppCompatActivity() {

  private lateinit var mBinding: ActivitySquareVideoBinding
  private val mVideoModel: VideoViewModel by viewModels()
  private var mVideoUrl: String? = null
  private var mCourseLessonId: String? = null
  private var mCourseId: String? = null
  private var mTitle: String = ""

  /**
   * True from the moment an interactive question pauses the video until its result has been shown.
   */
  var mIsShowingQuestion = false

  private val mPlayer: YDPlayerView by lazy {
    mBinding.playerView
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
    window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    mBinding = DataBindingUtil.setContentView(this, R.layout.activity_square_video)
    readIntent()
    initBinding()
  }

  /**
   * 从intent中读出参数
   */
  private fun readIntent() {
    mVideoUrl = intent.getStringExtra("intent_video_url_key")
    mCourseId = intent.getStringExtra("intent_course_id_key")
    mCourseLessonId = intent.getStringExtra("intent_course_lesson_id_key")
    mTitle = intent.getStringExtra("intent_video_title_key").orEmpty()
  }

  /**
   * 初始化Binding绑定
   */
  private fun initBinding() {
    initVideoView()
    initVideoInfo()
    observeLiveData()
    initTaskEvent()
  }

  /**
   * 初始化播放器控件
   */
  private fun initVideoView() {
    with(VideoHelper) {
      mBinding.playerView.init(
        this@VideoActivity,
        mVideoUrl,
        mTitle,
        mBinding.toolbar,
        onVideoFinished = { finishVideo() }
      )
    }
  }

  /**
   * 初始化视频参数信息：没有视频地址时按课程和单元请求视频信息
   */
  private fun initVideoInfo() {
    val courseId = mCourseId
    val lessonId = mCourseLessonId
    if (mVideoUrl == null && courseId != null && lessonId != null) {
      mVideoModel.getVideoInfo(courseId, lessonId)
    }
  }

  /**
   * 监听LiveData
   */
  private fun observeLiveData() {
    mVideoModel.mVideoInfo.observe(this, VideoActivityObserverAdapterClosure {
      val info = it as VideoInfo?
      if (info == null) {
        Toaster.show("视频链接为空")
      } else {
        mVideoUrl = info.videoUrl
        if (mTitle.isEmpty()) {
          supportActionBar?.title = info.courseLessonTitle
        }
        with(VideoHelper) {
          mBinding.playerView.updateVideoStatus(info, VideoActivityObserveLiveDataPointArrivedClosure(this@VideoActivity))
        }
      }
    })
  }

  /**
   * 到达互动点：暂停视频并弹出互动题。选择题在本页作答，其他象棋题型打开互动题页面
   */
  fun onPointArrived(pointMs: Long, question: XiangQiQuestionInfo) {
    if (mIsShowingQuestion) return
    mIsShowingQuestion = true
    mPlayer.pause()
    val courseId = mCourseId.orEmpty()
    val lessonId = mCourseLessonId.orEmpty()
    if (question.questionType == XiangQiQuestionInfo.XIANGQI_CHOICE) {
      SingleChoiceFragment.newInstance(courseId, lessonId, question.questionId) { isRight, coin ->
        showAnswerResultView(mBinding, isRight, coin)
      }.show(supportFragmentManager, "SingleChoiceFragment")
    } else {
      val url = String.format(PlayerHttpConsts.XIANGQI_INTERACTIVE_QUESTION_PAGE, courseId, lessonId, question.questionId)
      mBinding.flWebContainer.visibility = View.VISIBLE
      supportFragmentManager.beginTransaction()
        .replace(R.id.fl_web_container, WebviewFragment.newInstance(url))
        .commitAllowingStateLoss()
    }
  }

  /**
   * 展示答题结果：答对显示正确动画和获得的金币，答错显示错误动画；提示音播完后收起并继续播放
   */
  private fun showAnswerResultView(binding: ActivitySquareVideoBinding, isRight: Boolean, coin: Int) {
    if (isRight) {
      binding.livRight.visibility = View.VISIBLE
      binding.livRight.playAnimation()
      showCoin(binding, show = coin)
      AudioPoolManager.play(
        assets.openFd("sound/video_answer_right.wav"), false, lifecycle,
        onCompletionListener = VideoActivityShowAnswerResultViewClosure(binding, this)
      )
    } else {
      binding.livError.visibility = View.VISIBLE
      binding.livError.playAnimation()
      AudioPoolManager.play(
        assets.openFd("sound/video_answer_wrong.wav"), false, lifecycle,
        onCompletionListener = VideoActivityShowAnswerResultViewWrongAnswerClosure(binding, this)
      )
    }
  }

  /**
   * 显示获得的金币数，show为0时隐藏
   */
  fun showCoin(binding: ActivitySquareVideoBinding, show: Int) {
    if (show > 0) {
      binding.tvAddCoin.text = "+$show"
      binding.llCoin.visibility = View.VISIBLE
      binding.tvAddCoin.visibility = View.VISIBLE
    } else {
      binding.llCoin.visibility = View.GONE
      binding.tvAddCoin.visibility = View.GONE
    }
  }

  /**
   * 继续播放视频
   */
  fun playerResume() {
    mPlayer.resume()
  }

  /**
   * 关闭互动题页面并继续播放
   */
  @Deprecated("Deprecated in Java")
  override fun onBackPressed() {
    val page = supportFragmentManager.findFragmentById(R.id.fl_web_container)
    if (page != null) {
      supportFragmentManager.beginTransaction().remove(page).commitAllowingStateLoss()
      mBinding.flWebContainer.visibility = View.GONE
      mIsShowingQuestion = false
      playerResume()
      return
    }
    super.onBackPressed()
  }

  /**
   * 上报课程单元的任务事件
   */
  private fun initTaskEvent() {
    val courseId = mCourseId ?: return
    val lessonId = mCourseLessonId ?: return
    http<String> {
      url = PlayerHttpConsts.COMPLETE_TASK
      method = NetworkRequest.Method.POST
      params = mutableMapOf("courseId" to courseId, "courseLessonId" to lessonId)
    }
  }

  /**
   * 视频播放完毕，上报完课
   */
  private fun finishVideo() {
    val courseId = mCourseId ?: return
    val lessonId = mCourseLessonId ?: return
    http<String> {
      url = PlayerHttpConsts.XIANGQI_VIDEO_FINISH
      method = NetworkRequest.Method.POST
      params = mutableMapOf("courseId" to courseId, "courseLessonId" to lessonId)
    }
  }

  override fun onResume() {
    super.onResume()
    mPlayer.trySeekBack()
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
}
