/*
 * Declares the live studio screen contract. The presenter loads primary data, handles line and
 * ratio selections and follows activity lifecycle calls. The view exposes the player view and
 * context, and is told about network errors, switching to mobile data, kicks, load failures,
 * titles, data usage and the end of buffering.
 */
package com.youdao.ydliveplayer.live2.mvp

import android.content.Context
import com.youdao.ydchatroom.mvp.base.BasePresenter
import com.youdao.ydchatroom.mvp.base.BaseView
import com.youdao.ydliveplayer.live2.YDLivePlayerView
import com.youdao.ydliveplayer.model.course.CourseInfoModel

interface LiveStudioContract {
    
    interface View : BaseView {
        
        fun playerView(): YDLivePlayerView?
        
        fun context(): Context?
        
        fun onNetWorkError()
        
        fun onNetChangeTo4G()
        
        fun onKick()
        
        fun onLoadFail()
        
        fun setCourseTitle(courseInfo: CourseInfoModel)
        
        /**
         * text is a formatted size such as "6M", built by
         * LiveStudioPresenterInitPlayerViewClosure.
         */
        fun onMobileDataUsage(text: String)
        
        fun onMediaBufferEnd()
        
    }
    
    interface Presenter : BasePresenter {
        
        fun onLineChanged(selection: Int)
        
        fun onRatioChanged(selection: Int)
        
        fun loadPrimaryData()
        
        fun onActivityResume()
        
        fun onActivityPause(isFinishing: Boolean)
        
        fun onActivityStart()
        
        fun onActivityStop(isFinishing: Boolean)
        
        fun onActivityReStart()
        
    }
    
}
