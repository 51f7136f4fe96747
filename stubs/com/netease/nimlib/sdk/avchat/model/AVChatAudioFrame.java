// Stand-in for the NetEase IM (NIM) SDK, which can't be had: a plain stand-in of the service client.
// A value the call engine hands to AVChatStateObserver; the stand-in engine makes none.
package com.netease.nimlib.sdk.avchat.model;

public class AVChatAudioFrame {
}
