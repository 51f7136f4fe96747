// Stand-in for the NetEase IM (NIM) SDK, which can't be had: a plain stand-in of the service client.
package com.netease.nimlib.sdk.chatroom.model;

import java.io.Serializable;
import java.util.Map;

public class ChatRoomInfo implements Serializable {
    private boolean mute;
    private Map<String, Object> extension;

    public boolean isMute() {
        return mute;
    }

    public Map<String, Object> getExtension() {
        return extension;
    }
}
