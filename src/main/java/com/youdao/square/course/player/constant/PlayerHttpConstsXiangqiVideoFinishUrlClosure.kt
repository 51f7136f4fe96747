/*
 * Builds the xiangqi video-finished report URL on each call by appending a fixed path to the
 * current course base URL.
 */
package com.youdao.square.course.player.constant

import com.youdao.square.base.commoninterface.BaseUrlManager

/**
 * 象棋视频完成度上报接口
 */
internal object PlayerHttpConstsXiangqiVideoFinishUrlClosure : () -> String {
    override fun invoke(): String =
        BaseUrlManager.baseUrlInterface.courseBaseUrl + "server/course/lesson/video/finished"

}
