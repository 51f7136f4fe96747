package com.youdao.ydliveplayer.model

/**
 * 视频连麦状态变化 (msg_connecting, msg_connected, msg_PUBLISH_VIDEO, msg_close_camera), sent on the
 * event bus to the live room.
 */
class VideoMicModel(val msgType: String)
