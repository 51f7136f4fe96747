package com.youdao.blitz.webrtc;

import android.content.Context;
import android.view.SurfaceView;

/**
 * Creates the surfaces that the native engine draws remote and preview video into.
 */
public class ViERenderer {

    /**
     * A plain SurfaceView filled with the given background colour until the engine draws on it.
     */
    public static SurfaceView CreateRemoteRenderer(Context context, int backgroundColor) {
        SurfaceView surfaceView = new SurfaceView(context);
        surfaceView.setBackgroundColor(backgroundColor);
        return surfaceView;
    }
}
