package com.youdao.ydtiku.activity

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSeekBar
import com.youdao.tools.DateUtils
import com.youdao.ydaudioplayer.AudioPlayer
import com.youdao.ydtiku.R

/**
 * Plays the merged practice (a local file, or the server's audio of a finished one) from where it
 * was left (userSlide: the pause position, or where the bar was slid to while idle). While it
 * plays, currentPos, the bar and the time follow it; at the end the play button comes back and
 * the next play starts from the beginning.
 */
class PlayClickListener(private val activity: OralPracticeResultActivity, private val output: String) : View.OnClickListener {
    override fun onClick(v: View?) {
        val play = activity.findViewById<ImageView>(R.id.btn_play)
        val pause = activity.findViewById<ImageView>(R.id.btn_pause)
        val seekBar = activity.findViewById<AppCompatSeekBar>(R.id.audio_seekbar)
        val timeCurrent = activity.findViewById<TextView>(R.id.time_current)
        play.visibility = View.GONE
        pause.visibility = View.VISIBLE
        val player = AudioPlayer.getInstance(activity)
        activity.audioPlayer = player
        player.setSpeed(1.0f)
        player.setOnErrorListener(null)
        // The player is shared with the word dialog's clips: only this audio's events count here.
        player.setMediaPlayListener { url, _ ->
            if (url != output) return@setMediaPlayListener
            val start = activity.userSlide
            activity.userSlide = -1
            if (start > 0) {
                player.seekTo(start)
            }
        }
        player.setMediaProgressListener { url, current, total ->
            if (url != output) return@setMediaProgressListener
            activity.currentPos = current
            val length = if (activity.duration > 0) activity.duration else total
            seekBar.progress = if (length > 0) (current * 100 / length).toInt() else 0
            timeCurrent.text = DateUtils.getSimpleDate(current, "mm:ss")
        }
        player.playAudioUrl(output) { _, state ->
            if (state == AudioPlayer.STATE_COMPELETE) {
                play.visibility = View.VISIBLE
                pause.visibility = View.GONE
                activity.currentPos = 0
                activity.userSlide = -1
                seekBar.progress = 0
                timeCurrent.text = "00:00"
            }
        }
    }
}
