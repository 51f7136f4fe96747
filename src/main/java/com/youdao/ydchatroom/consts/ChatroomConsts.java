package com.youdao.ydchatroom.consts;

public class ChatroomConsts {
    /**
     * Set from YDChatRoomManager.init.
     */
    public static boolean DEBUG = false;

    /**
     * Whether the study-pay (xuebei) rewards are shown in the room.
     */
    public static boolean SHOULD_SHOW_STUDY_PAY = true;
}
