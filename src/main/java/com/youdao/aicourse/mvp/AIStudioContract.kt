/*
 * Defines the MVP contract for the AI course studio screen. The view exposes its player, context
 * and lifecycle, and receives playback, data-loading and network callbacks. The presenter loads
 * the primary data and takes one call per activity lifecycle step.
 */
package com.youdao.aicourse.mvp

import android.content.Context

import androidx.lifecycle.LifecycleOwner

import com.youdao.aicourse.AICoursePlayerView
import com.youdao.ydchatroom.mvp.base.BasePresenter
import com.youdao.ydchatroom.mvp.base.BaseView

interface AIStudioContract {
    interface View: BaseView, LifecycleOwner {

        fun playerView(): AICoursePlayerView
        // NOTE: ai 专用接口，课的结束业务点到达
        fun pointArrive(index: Int)
        // NOTE：切回之前位置播放
        fun lastPlay(msec: Long)

        fun onMediaBufferEnd()

        fun context(): Context

        fun openReport()

        fun onLoadFail()

        /**
         * dataCost arrives already formatted with its unit, for example "150M" as built in
         * AIStudioPresenterInitPlayerViewClosure.
         */
        fun onMobileDataUsage(dataCost: String)

        fun onNetChangeTo4G()

        fun onNetWorkError()

        fun isFinish() : Boolean
    }

    interface Presenter: BasePresenter {

        fun loadPrimaryData()

        fun onActivityResume()

        fun onActivityPause()

        fun onActivityStop()

        fun onActivityReStart()

        fun onActivityStart()

    }
}
