/*
 * On each media time change, counts presenter.trackOverTimeDown down and calls onTrackOverCheck
 * once, with the current position and the stored point list, when the counter reaches -1.
 */
package com.youdao.ydliveplayer.live2.mvp

import android.util.Pair
import com.youdao.ydliveplayer.live2.comp.MediaControlComp
import java.util.ArrayList

class LiveStudioPresenterModelCallbackOnQuizDataReadyTrackOverCheckClosure(private val presenter: LiveStudioPresenter, callback: LiveStudioPresenter.ModelCallback, private val pointList: ArrayList<Pair<Long, Long>>) : MediaControlComp.OnTimeChangedListener {
    
    private val callback: LiveStudioPresenter.ModelCallback = callback
    
    override fun onTimeChanged(pos: Long) {
        // -1 means idle, so nothing happens until the presenter sets a non-negative count; a count
        // of 2 fires on the third tick.
        if (-1 != presenter.trackOverTimeDown) {
            presenter.trackOverTimeDown--
            if (-1 == presenter.trackOverTimeDown) {
                callback.onTrackOverCheck(pos, pointList)
            }
        }
    }
}
