/*
 * Declares the contract for the vertical live studio screen. The view supplies its context and
 * player view and reports load failures, network changes and the course title. The presenter
 * handles line and ratio selections, primary data loading, and activity lifecycle callbacks, where
 * stop and pause are also told whether the activity is finishing.
 */
package com.youdao.ydliveplayer.liveVertical.mvp

import android.content.Context
import com.youdao.ydchatroom.mvp.base.BasePresenter
import com.youdao.ydchatroom.mvp.base.BaseView
import com.youdao.ydliveplayer.model.course.CourseInfoModel

interface LiveStudioVerticalContract {

    interface View : BaseView {
        fun context(): Context
        fun playerView(): android.view.View?
        fun onLoadFail()
        fun setCourseTitle(courseInfo: CourseInfoModel?)
        fun onNetWorkError()
        fun onNetChangeTo4G()
    }

    interface Presenter : BasePresenter {
        fun onLineChanged(selection: Int)
        fun onRatioChanged(selection: Int)
        fun loadPrimaryData()
        fun onActivityResume()
        fun onActivityReStart()
        fun onActivityStart()
        fun onActivityStop(isFinishing: Boolean)
        fun onActivityPause(isFinishing: Boolean)
    }
}
