package com.youdao.ydliveplayer.model

/**
 * 直播间服务端配置 model
 */
data class LiveRoomConfigModel(

    /**
     * 0：表示无 ，1：移动端竖屏 ，2：pad接麦，
     * 3%：pad弹窗，4%：pc接麦，5%：pc弹窗，6%：点赞
     */
    val liveAction: Int?,

    /**
     * 1：竖屏，2：横屏
     */
    val screen: Int?,

    /**
     * 多带宽解码值：-1是默认的解码值，用户无设置
     */
    val bitConfig: Int?,

    /**
     * 直播样式
     * 0：开启双推流可切换视频直播样式（老）
     * 1：开启单推流可切换音视频样式【默认】（老）
     * 2：纯视频流（老）
     * 3：音视频切换样式（新）
     * 4：纯视频流（新）
     */
    val liveStyle: Int?


)
