/*
 * Holds integer identifiers for the landscape and portrait player components, plus factory
 * functions that build each component for a given Context. Every factory constructs its component,
 * assigns it full-size, centered FrameLayout parameters from newLayoutParams, and returns it typed
 * as Component, so each component gets the same layout. Nothing is stored between calls, and each
 * call returns a new instance.
 */
package com.youdao.ydliveplayer.model

import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout

import com.youdao.ydliveplayer.live2.VideoStructContract.Component
import com.youdao.ydliveplayer.live2.comp.LiveMicComp
import com.youdao.ydliveplayer.live2.comp.MediaControlComp
import com.youdao.ydliveplayer.live2.comp.VideoChatRoomComp
import com.youdao.ydliveplayer.live2.comp.VideoGestureComp
import com.youdao.ydliveplayer.live2.comp.VideoTVComp
import com.youdao.ydliveplayer.live2.comp.VideoUIStateComp
import com.youdao.ydliveplayer.liveVertical.comp.VerticalChatRoomComp
import com.youdao.ydliveplayer.liveVertical.comp.VerticalControlComp
import com.youdao.ydliveplayer.liveVertical.comp.VerticalVideoUIStateComp

/**
 * 组件管理器
 */
class Components {

    /**
     * The landscape identifiers (0 to 5) and the portrait identifiers (0 to 2) are separate
     * numbering schemes. For example, CHAT_ROOM and VERTICAL_UI_STATE are both 0, so a value only
     * names a component when its orientation is also known.
     */
    companion object {
        //横屏
        const val CHAT_ROOM = 0

        /**
         * 乐播
         */
        const val LEBO_TV = 1
        /**
         * 控制器
         */
        const val CONTROL = 2
        /**
         * UI状态管理器
         */
        const val UI_STATE = 3
        /**
         * 手势管理
         */
        const val GESTURE = 4
        /**
         * 麦克风
         */
        const val MIC = 5

        // 竖屏
        /**
         * 竖屏ui状态管理
         */
        const val VERTICAL_UI_STATE = 0

        /**
         * 竖屏聊天室
         */
        const val VERTICAL_CHAT_ROOM = 1

        /**
         * 控制器
         */
        const val VERTICAL_CONTROL = 2

        /**
         * Each new* factory here follows one pattern: construct the component with the caller's
         * Context, attach params from newLayoutParams, and return it as Component.
         */
        fun newControl(context: Context): Component {
            return MediaControlComp(context).apply {
                // newLayoutParams builds a fresh object on every call, so no two components share
                // one params instance. A change to one component's params cannot move another.
                layoutParams = newLayoutParams()
            }
        }

        fun newChatRoom(context: Context): Component {
            return VideoChatRoomComp(context).apply {
                layoutParams = newLayoutParams()
            }
        }

        fun newUIState(context: Context): Component {
            return VideoUIStateComp(context).apply {
                layoutParams = newLayoutParams()
            }
        }

        fun newGesture(context: Context): Component {
            return VideoGestureComp(context).apply {
                layoutParams = newLayoutParams()
            }
        }

        fun newMic(context: Context): Component {
            return LiveMicComp(context).apply {
                layoutParams = newLayoutParams()
            }
        }

        fun newTV(context: Context): Component {
            return VideoTVComp(context).apply {
                layoutParams = newLayoutParams()
            }
        }

        fun newVerticalUIState(context: Context): Component {
            return VerticalVideoUIStateComp(context).apply {
                layoutParams = newLayoutParams()
            }
        }

        fun newVerticalControl(context: Context): Component {
            return VerticalControlComp(context).apply {
                layoutParams = newLayoutParams()
            }
        }

        fun newVerticalChatRoom(context: Context): Component {
            return VerticalChatRoomComp(context).apply {
                layoutParams = newLayoutParams()
            }
        }

        /**
         * 构建layoutParams
         */
        fun newLayoutParams():FrameLayout.LayoutParams{
            // MATCH_PARENT in both dimensions makes the component fill its FrameLayout parent.
            return FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            ).also {
                // Centering only has an effect if the child ends up measured smaller than its
                // parent.
                it.gravity = Gravity.CENTER
            }
        }
    }

}
