/*
 * Player error listener that shows an alert offering to exit the activity or reload the video
 * through setVideo. No alert is shown once the activity is finishing.
 */
package com.youdao.ydtiku.activity

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import tv.danmaku.ijk.media.player.IMediaPlayer

class PlayerActivitySetVideoOnErrorClosure(
    private val activity: PlayerActivity
) : IMediaPlayer.OnErrorListener {

    override fun onError(player: IMediaPlayer, what: Int, extra: Int): Boolean {
        if (!activity.isFinishing) {
            val builder = AlertDialog.Builder(activity)
            builder.setTitle("提示")
            builder.setMessage("视频播放出错哦")
            builder.setNegativeButton("退出", object : DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface, which: Int) {
                    activity.finish()
                }
            })
            builder.setPositiveButton("重新加载", object : DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface, which: Int) {
                    activity.setVideo()
                }
            })
            builder.show()
        }
        // Returning true reports the error as handled, including when no dialog was shown.
        return true
    }

}
