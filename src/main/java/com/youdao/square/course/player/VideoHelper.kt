/*
 * Sets up a YDPlayerView inside an AppCompatActivity, then loads one video with a saved resume
 * position and markers for interactive questions. `init` connects the activity's action bar to the
 * given toolbar, fixes the player's UI options and passes start, completion and lock events to
 * caller lambdas. `updateVideoStatus` sets the address, seeks to a position stored in preferences
 * under the video URL, and turns each interactive point into a seek bar marker that reports its
 * question when reached. On completion the stored position is removed, so the next load starts
 * from zero.
 */
package com.youdao.square.course.player

import android.util.Pair
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.youdao.square.course.player.model.VideoInfo
import com.youdao.square.course.player.model.XiangQiQuestionInfo
import com.youdao.tools.Logcat
import com.youdao.tools.PreferenceUtil
import com.youdao.ydplayerview.YDPlayerView
import com.youdao.ydplayerview.widget.PlayerInterface

object VideoHelper {
    fun YDPlayerView.init(
        activity: AppCompatActivity,
        videoUrl: String? = null,
        title: String = "",
        toolbar: Toolbar? = null,
        onVideoStart: () -> Unit = {},
        onVideoFinished: () -> Unit = {},
        onLockStatusChange: (Boolean) -> Unit = {}
    ) {
        //activity,必须
        activity.setSupportActionBar(toolbar)
        // The activity is handed to the player here, before any address or listener is set.
        setActivity(activity)

        //如果没有在列表页使用setVideoAddress()提前设置地址，可以在这里设置
        videoUrl?.let {
            setVideoAddress(it, false)
        }
        //设置title
        activity.supportActionBar?.title = title
        //返回按钮图标是否显示
        activity.supportActionBar?.setDisplayHomeAsUpEnabled(toolbar != null)
        //设置底部隐藏显示回调接口，如果顶部有actionabr，可以随之隐藏显示（可选）
        setOnControllerShowAndHideInterface(object :
            PlayerInterface.OnControllerShowAndHideInterface {
            override fun onMediaControllerShow() {
                // The toolbar shows and hides with the player's controller; with a null toolbar
                // nothing happens.
                toolbar?.visibility = View.VISIBLE
            }

            override fun onMediaControllerHide() {
                toolbar?.visibility = View.GONE
            }

        })

        //是否开启竖屏的滑动操作（可选）
        setEnableSwipeOnPotrait(false)
        //是否禁止设置SurfaceView大小（可选）
        setFixedSize(false)
        //设置视频比例（可选）
        setAspectRatio(0)
        //设置是否有倍速播放和超清流畅切换按钮
        setShowLines(false)
        //设置是否显示开/关麦按钮
        setMicTvShow(false)
        //是否显示全屏按钮（可选）
        setFullScreenBtnShow(false)
        //是否显示右边弹幕按钮（可选）
        setShowRightController(false)
        //设置播放器的UI样式(横屏或竖屏)
        setLandscape()

        //更改播放器状态监听
        setOnPlayerStateChangeListener(object : PlayerInterface.onPlayerStateChangeListener {
            override fun onStart() {
                onVideoStart()
                Logcat.d("PlayVideoActivity", "onStart")
            }

            override fun onResume() {
                Logcat.d("PlayVideoActivity", "onResume")
            }

            override fun onPause() {
                Logcat.d("PlayVideoActivity", "onPause")
            }

            override fun onStop() {
                Logcat.d("PlayVideoActivity", "onStop")
            }

            override fun onComplete() {
                //当前视频播放完毕
                videoUrl?.let { PreferenceUtil.remove(it) }
                onVideoFinished()
                Logcat.d("PlayVideoActivity", "onComplete")
            }

            override fun onBufferStart() {
                //当前视频播放缓冲开始
                Logcat.d("PlayVideoActivity", "onBufferStart")
            }

            override fun onBufferEnd() {
                //当前视频播放缓冲结束
                Logcat.d("PlayVideoActivity", "onBufferEnd")
            }
        })

        //锁屏和恢复的回调
        setLockListener(object : YDPlayerView.LockListener {
            override fun lock() {
                // Lock reports true and unlock reports false to the single callback.
                onLockStatusChange(true)
            }

            override fun unLock() {
                onLockStatusChange(false)
            }
        })
    }

    fun YDPlayerView.updateVideoStatus(
        videoInfo: VideoInfo,
        onPointArrived: (playTime: Long, question: XiangQiQuestionInfo) -> Unit = { _, _ -> }
    ) {
        //如果没有在列表页使用setVideoAddress()提前设置地址，可以在这里设置
        setVideoAddress(videoInfo.videoUrl, false)
        // Returns 0L when nothing is stored for this URL, so playback then starts at the
        // beginning.
        val currentVideoPosition = PreferenceUtil.getLong(videoInfo.videoUrl, 0L)
        seekTo(currentVideoPosition)
        // Each point's time is treated as seconds and becomes a millisecond range two seconds
        // long; a time of 30 gives (30000, 32000).
        val codePointList = videoInfo.interactivePoints.map {
            Pair(it.time * 1000L, (it.time + 2) * 1000L)
        }.toMutableList()
        initSeekBarPoint(true, codePointList)
        setOnPointArriveListener { percent, id ->
            if (id == 0) {
                val point = videoInfo.interactivePoints[percent]
                Logcat.d("PlayVideoActivity", "onPointArrived")
                // 弹窗信息取 interactive_points[].time 字段的全部内容的[时间+1]秒左右
                onPointArrived((point.time + 1) * 1000L, point.content)
            }
        }
    }
}
