package com.youdao.ydchatroom.model.chatroom

open class ChatRoomStatus {
    /**
     * 是否被全体禁言
     */
    var isMute : Boolean = false

    /**
     * 荧光笔信息，status 为 false 关闭荧光笔，true 打开荧光笔
     */
    var pencilInfo: PencilInfo? = null

    /**
     * 音频模式
     */
    var voiceInfo: VoiceInfo? = null

    /**
     * 直播间模式
     */
    var liveMode: LiveMode? = null

    /**
     * Kept private; only the derived focusMode flag is exposed to readers.
     */
    private var focusModeDetail: FocusModeDetail? = null

    /**
     * false 关闭专注模式  true 开启专注模式
     */
    val focusMode: Boolean
        get() = focusModeDetail?.focusMode?:false
}
