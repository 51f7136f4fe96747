package com.youdao.ydchatroom.consts;

import com.youdao.commoninfo.interfaces.LogInterface;

public class ChatroomConsts {
    /**
     * Set from YDChatRoomManager.init.
     */
    public static boolean DEBUG = false;

    /**
     * Whether the study-pay (xuebei) rewards are shown in the room.
     */
    public static boolean SHOULD_SHOW_STUDY_PAY = true;

    /**
     * The statistics logger the live rooms hand to the chat room managers when they start them;
     * null until the host app sets it.
     */
    public static LogInterface mLogInterface;
}
