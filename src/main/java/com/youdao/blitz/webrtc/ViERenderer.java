package com.youdao.blitz.webrtc;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.SurfaceView;

/**
 * Creates the surfaces that the native engine draws remote and preview video into.
 */
public class ViERenderer {

    /** How a video frame fills its surface: stretched to fill, or cropped to the surface's shape. */
    public enum RenderStyle {
        FillStyle,
        CropStyle
    }

    /**
     * A plain SurfaceView filled with the given background colour until the engine draws on it.
     */
    public static SurfaceView CreateRemoteRenderer(Context context, int backgroundColor) {
        SurfaceView surfaceView = new SurfaceView(context);
        surfaceView.setBackgroundColor(backgroundColor);
        return surfaceView;
    }

    /** The style the engine's drawing follows; the native engine is not here, so nothing is drawn. */
    public static void setRenderStyle(SurfaceView surfaceView, RenderStyle style) {
    }

    /**
     * The last frame drawn into the surface; null while nothing has been drawn (the native engine
     * is what draws, and its library is not here).
     */
    public static Bitmap getLastImage(SurfaceView surfaceView) {
        return null;
    }

    /** Tells the engine that the surface's owner went to or came back from the background. */
    public static void isInBackgroud(SurfaceView surfaceView, boolean inBackground) {
    }
}
