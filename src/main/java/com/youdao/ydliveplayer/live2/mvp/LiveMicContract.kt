/*
 * Declares both sides of the live microphone flow. The presenter reacts to mic button clicks and
 * to teacher connect, open and close events. The view receives callbacks for preparing,
 * connecting, opening, closing and resetting the mic, and for raising or cancelling a hand.
 */
package com.youdao.ydliveplayer.live2.mvp

import com.youdao.ydchatroom.mvp.base.BasePresenter
import com.youdao.ydchatroom.mvp.base.BaseView

interface LiveMicContract {
    
    interface View : BaseView {
        
        /**
         * Returns a Boolean so an implementation can report the outcome of preparation; isVideoMic
         * defaults to false in every method that takes it.
         */
        fun onConnectPrepare(isVideoMic: Boolean = false): Boolean
        
        fun onConnected(isVideoMic: Boolean = false)
        
        fun onConnectFailed()
        
        fun onStopMic()
        
        fun onMicClose()
        
        fun onMicOpened(isVideoMic: Boolean = false)
        
        fun onHandUp()
        
        fun onHandUpCancel()
        
        fun onLeaveButtonClick()
        
        /**
         * account may be null, and isLeaving is passed through unchanged to the view.
         */
        fun switchChatRoomRenderView(account: String?, isLeaving: Boolean)
        
        fun onReset(isMicOpen: Boolean)
        
    }
    
    interface Presenter : BasePresenter {
        
        fun onMicButtonClick()
        
        fun onTeacherConnect()
        
        fun onTeacherOpenMic(isVideoMic: Boolean = false)
        
        fun onTeacherCloseMic()
        
        fun onStopMic()
        
    }
    
}
