/*
 * Ticker observer that drives one dialogue part from the video position: the Long value of each
 * tick is ignored. Each tick reads the current position of the player view and compares it with
 * the current Dialogue's start and end times. In review mode it starts the saved recording inside
 * the dialogue window and stops everything at its end. Otherwise it moves the waiting seek bar
 * before the window, starts recording and moves the record seek bar inside it, and calls
 * partFinished once the window has passed. Nothing happens while the video is paused.
 */
package com.youdao.ydtiku.activity

import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatSeekBar
import com.youdao.keuirepos.animview.VoiceLineView
import com.youdao.tools.Logcat
import com.youdao.ydaudioplayer.AudioPlayer
import com.youdao.ydplayerview.YDPlayerView
import com.youdao.ydtiku.R
import com.youdao.ydtiku.model.Dialogue
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**观察者*/
class OralConversationActivityInitProgressClosure internal constructor(val activity: OralConversationActivity) : Observer<Long> {
    override fun onSubscribe(d: Disposable) {
        // The subscription is kept on the activity so it can be disposed there.
        activity.disposable = d
    }

    override fun onError(e: Throwable) {
        Logcat.e("OralConversation", "onProgress error $e")
    }

    override fun onComplete() {}

    /**播放进度通知*/
    override fun onNext(aLong: Long) {
        val ydPlayerView: YDPlayerView
        ydPlayerView = activity.findViewById(R.id.player_view)
        if (ydPlayerView.isPlaying) {
            val curTime = activity.findViewById<YDPlayerView>(R.id.player_view).getCurrentPos()
            // activity.data must hold a Dialogue at index currentPart, or this cast throws.
            val dialogue = activity.data[activity.currentPart] as Dialogue
            if (activity.isReviewing) {
                if (curTime >= dialogue.endTime) {
                    activity.findViewById<YDPlayerView>(R.id.player_view).pause()
                    if (activity.playRecord) {
                        activity.playRecord = false
                        val vlvAcceptor = activity.findViewById<VoiceLineView>(R.id.vlv_avatar)
                        vlvAcceptor.visibility = GONE
                    }
                    activity.isReviewing = false
                    val ivPlay = activity.findViewById<ImageView>(R.id.iv_play)
                    ivPlay.visibility = VISIBLE
                } else if (dialogue.startTime - 9 <= curTime && dialogue.endTime > curTime && !activity.playRecord) {
                    activity.playRecord = true
                    activity.player.playAudioUrl(activity.recorder.recordPath, AudioPlayer.OnMediaStopListener { _, _ ->
                        val vlvAcceptor = activity.findViewById<VoiceLineView>(R.id.vlv_avatar)
                        vlvAcceptor.visibility = GONE
                    })
                    val vlvAcceptor = activity.findViewById<VoiceLineView>(R.id.vlv_avatar)
                    vlvAcceptor.visibility = VISIBLE
                }
            } else if (curTime < dialogue.startTime) { //视频未开始，更新seekbar进度
                // For the first part, progress runs from position 0 to startTime: start 6000 and
                // position 1500 give 25.
                if (activity.currentPart <= 0) {
                    val pbProgress = activity.findViewById<AppCompatSeekBar>(R.id.video_seekbar)
                    pbProgress.progress = (100 * curTime / dialogue.startTime).toInt()
                } else {
                    val lastDialogue = activity.data.get(activity.currentPart - 1) as Dialogue
                    val pbProgress = activity.findViewById<AppCompatSeekBar>(R.id.video_seekbar)
                    // Later parts measure the gap after the previous dialogue: previous end 4000,
                    // start 6000 and position 5000 give 50.
                    pbProgress.progress = (100 * (curTime - lastDialogue.endTime) / (dialogue.startTime - lastDialogue.endTime)).toInt()
                }
                // This ends the part when the video is within 10 units of its duration before this
                // dialogue begins.
                if (curTime + 10 >= activity.duration) {
                    activity.partFinished()
                }
            } else if (dialogue.startTime - 9 <= curTime && dialogue.endTime > curTime) { //开始，更新信息
                if (!activity.isRecording) {
                    activity.startRecord()
                }
                val pbProgress = activity.findViewById<AppCompatSeekBar>(R.id.record_seekbar)
                // With start 6000, end 10000 and position 7000, the record bar shows 25.
                pbProgress.progress = (100 * (curTime - dialogue.startTime) / (dialogue.endTime - dialogue.startTime)).toInt()
            } else if (activity.isRecording) {
                activity.partFinished()
            }
        }
    }
}
