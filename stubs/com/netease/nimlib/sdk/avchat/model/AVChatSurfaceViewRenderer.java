// Stand-in for the NetEase IM (NIM) SDK, which can't be had: a plain stand-in of the view that the call
// engine draws a remote video into; the stand-in engine draws nothing, so it stays an empty surface.
package com.netease.nimlib.sdk.avchat.model;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

public class AVChatSurfaceViewRenderer extends SurfaceView {
    public AVChatSurfaceViewRenderer(Context context) {
        super(context);
    }

    public AVChatSurfaceViewRenderer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
