package com.youdao.ydchatroom.mvp.plugin

import com.airbnb.lottie.LottieComposition
import com.youdao.ydchatroom.mvp.base.BasePresenter
import com.youdao.ydchatroom.mvp.base.BaseView
import java.io.File

/*
 *
 * @Description: 直播间录播功能MVP契约类
 */
interface LiveRecordContract {

    //负责直播录播控制
    interface Presenter1 : BasePresenter{
        /**
         * 接收录播消息
         */
        fun handleMessage(isStart: Boolean, recordId: String?,isNewTurn:Boolean)
    }

    //负责直播录播功能view控制——classRoom
    interface View1:BaseView{
        /**
         * 开始录播时显示控件
         * @param isFirst
         */
        fun showRecordEntrance(isFirst:Boolean)

        /**
         * 隐藏麦克风，结束录播
         */
        fun hideRecordEntrance()
    }

    // 直播录播语音相关View
    interface View2: BaseView{
        /**
         * 是否能更新界面，否：不做任何操作，Presenter会被指为null
         * @return
         */
        fun couldUpdateUI(): Boolean

        /**
         * 开始录播动画
         * @param key
         */
        fun startAnim(key: String?, anim: LottieComposition?)

        /**
         * 取消当前动画，用于强插作业等
         */
        fun cancelCurrentAnim()

        /**
         * 清除掉实例
         */
        fun detach()

        /**
         * 记录埋点 statistic
         * @param statisticEvent
         */
        fun writeLog(statisticEvent: String?)
    }

    //语音相关数据Presenter
    interface Presenter2 : BasePresenter{

        /**
         * 获取并设置voice信息
         * @param file 录音文件
         * @param text 语音转出的文字
         */
        fun upLoadVoiceInfo(file: File, text: String)
    }
}
