/*
 * Runs when a seek finishes. It checks whether the new position falls inside a practice question's
 * time window; if so, it posts that PracticeModel on the EventBus and stops. Otherwise, if any
 * practice model was seen, it posts a PracticeEndModel to close the answer screen. It then logs
 * the seek direction and distance.
 */
package com.youdao.ydliveplayer.live2.mvp

import android.util.Pair
import com.youdao.ydliveaddtion.model.PracticeEndModel
import com.youdao.ydliveaddtion.model.PracticeModel
import com.youdao.ydliveplayer.live2.comp.MediaControlComp
import org.greenrobot.eventbus.EventBus
import java.util.ArrayList
import java.util.HashMap

class LiveStudioPresenterModelCallbackOnQuizDataReadyClosure(private val pointList: ArrayList<Pair<Long, Long>>, private val presenter: LiveStudioPresenter) : MediaControlComp.OnTrackOverCheckPushListener {
    override fun OnTrackOverCheckPush(seekBarProgress: Int, playDuration: Long) {
        var noModel = true
        // pointList and localQuestionModels are read by the same index, so localQuestionModels
        // must hold at least as many entries as pointList.
        for (index in 0 until pointList.size) {
            //如果拖动的时候是一道题，就应该显示出答题界面
            val quizModel = presenter.model.localQuestionModels[index]
            if (quizModel is PracticeModel) {
                noModel = false
                // seekBarProgress is treated as per-mille: 250 of a 40000 duration gives 10000,
                // which must lie strictly between first and second.
                if (pointList[index].first < seekBarProgress * playDuration / 1000 && pointList[index].second > seekBarProgress * playDuration / 1000) {
                    EventBus.getDefault().post(quizModel)
                    return;
                }
            }
        }
        if (!noModel) {
            //关闭答题界面
            EventBus.getDefault().post(PracticeEndModel("", ""))
        }
        val durationMap = HashMap<String, String>()
        // The distance is the new position minus beforeSeek; a zero distance is logged as back.
        val duration = seekBarProgress * playDuration / 1000 - presenter.playerView!!.ijkVideoView.beforeSeek
        if (duration > 0) {
            //快进
            durationMap["direction"] = "front"
            durationMap["duration"] = "" + duration
        } else {
            //快退
            durationMap["direction"] = "back"
            durationMap["duration"] = "" + -duration
        }
        presenter.log("MoveProgressbar", durationMap)
    }
}
