// Stand-in for the NetEase IM (NIM) SDK, which can't be had: a plain stand-in of the service client.
// The audio/video call engine (a device and a media server): nothing is captured or sent; joining a
// room fails with ResponseCode.RES_ENONET, leaving completes at once.
package com.netease.nimlib.sdk.avchat;

import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.sdk.avchat.model.AVChatParameters;
import com.netease.nimlib.sdk.avchat.video.AVChatCameraCapturer;

public class AVChatManager {
    private static final AVChatManager INSTANCE = new AVChatManager();

    private AVChatManager() {
    }

    public static AVChatManager getInstance() {
        return INSTANCE;
    }

    public boolean enableRtc() {
        return true;
    }

    public boolean disableRtc() {
        return true;
    }

    public boolean enableVideo() {
        return true;
    }

    public boolean disableVideo() {
        return true;
    }

    public boolean setupVideoCapturer(AVChatCameraCapturer capturer) {
        return true;
    }

    public void setParameters(AVChatParameters parameters) {
    }

    public void joinRoom2(String roomName, AVChatType type, AVChatCallback<AVChatData> callback) {
        if (callback != null) {
            callback.onFailed(ResponseCode.RES_ENONET);
        }
    }

    public void leaveRoom2(String roomName, AVChatCallback<Void> callback) {
        if (callback != null) {
            callback.onSuccess(null);
        }
    }
}
