// Stand-in for the NetEase IM (NIM) SDK, which can't be had: a plain stand-in of the service client.
// The audio/video call engine (a device and a media server): nothing is captured or sent; joining a
// room fails with ResponseCode.RES_ENONET, leaving completes at once.
package com.netease.nimlib.sdk.avchat;

import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.sdk.avchat.model.AVChatParameters;
import com.netease.nimlib.sdk.avchat.model.AVChatSurfaceViewRenderer;
import com.netease.nimlib.sdk.avchat.video.AVChatCameraCapturer;

import java.util.ArrayList;
import java.util.List;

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

    private final List<AVChatStateObserver> stateObservers = new ArrayList<>();
    private boolean speaker;
    private boolean audienceRole;

    /** Adds or removes an observer of the call's events; the stand-in engine has no call to report. */
    public void observeAVChatState(AVChatStateObserver observer, boolean register) {
        if (register) {
            if (!stateObservers.contains(observer)) {
                stateObservers.add(observer);
            }
        } else {
            stateObservers.remove(observer);
        }
    }

    public void setSpeaker(boolean on) {
        speaker = on;
    }

    public boolean enableAudienceRole(boolean enable) {
        audienceRole = enable;
        return true;
    }

    /** No remote stream comes in, so nothing is drawn into the render view. */
    public boolean setupRemoteVideoRender(String account, AVChatSurfaceViewRenderer render, boolean mirror, int scalingType) {
        return false;
    }
}
