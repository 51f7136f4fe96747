package com.netease.vcloud.video.render;

import android.content.Context;
import android.opengl.EGL14;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.opengl.GLES20;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.netease.vcloud.video.AbstractLog;
import com.netease.vcloud.video.render.texture.EglCore;
import com.netease.vcloud.video.render.texture.FullFrameRect;
import com.netease.vcloud.video.render.texture.Texture2dProgram;
import com.netease.vcloud.video.render.texture.WindowSurface;

/**
 * Preview view for frames that arrive as 2D textures on a producer's GL thread. draw renders the
 * texture into this view's surface with a context that shares the producer's textures, then
 * gives the producer its own context back. Full screen fills the view and crops; otherwise the
 * whole frame is shown inside it.
 */
public class NeteaseView extends SurfaceView implements SurfaceHolder.Callback {
    private static final String TAG = "NeteaseView";

    private final Object surfaceLock = new Object();
    private Surface surface;
    private boolean surfaceChanged;
    private int viewWidth;
    private int viewHeight;

    private EglCore eglCore;
    private WindowSurface windowSurface;
    private FullFrameRect fullFrameRect;

    private int frameWidth;
    private int frameHeight;
    private boolean fullScreen = true;
    private boolean useTexture;

    private long fpsStartMs;
    private int fpsFrames;
    private volatile float renderFps;

    public NeteaseView(Context context) {
        super(context);
        getHolder().addCallback(this);
    }

    public NeteaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
    }

    /**
     * Size of the frames that will be drawn.
     */
    public void init(int width, int height) {
        frameWidth = width;
        frameHeight = height;
        AbstractLog.i(TAG, "init " + width + "x" + height);
    }

    /**
     * Frames come in as textures through draw.
     */
    public void setUseTexture() {
        useTexture = true;
    }

    public void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
    }

    /**
     * Frames drawn per second over the last full second.
     */
    public float getRenderFps() {
        return renderFps;
    }

    /**
     * Runs on the producer's GL thread. Nothing is drawn before the view's surface exists or
     * when draw is not in texture mode.
     */
    public void draw(int textureId, float[] texMatrix, int width, int height) {
        synchronized (surfaceLock) {
            // With nothing to draw and no GL objects left to release, the producer's context is
            // not touched.
            if ((surface == null || !useTexture) && eglCore == null) {
                return;
            }
            EGLDisplay previousDisplay = EGL14.eglGetCurrentDisplay();
            EGLSurface previousDraw = EGL14.eglGetCurrentSurface(EGL14.EGL_DRAW);
            EGLSurface previousRead = EGL14.eglGetCurrentSurface(EGL14.EGL_READ);
            EGLContext previousContext = EGL14.eglGetCurrentContext();
            try {
                if (surface == null || !useTexture) {
                    releaseGl();
                    return;
                }
                if (surfaceChanged) {
                    releaseGl();
                    surfaceChanged = false;
                }
                if (eglCore == null) {
                    eglCore = new EglCore(previousContext, 0);
                    windowSurface = new WindowSurface(eglCore, surface, false);
                    windowSurface.makeCurrent();
                    fullFrameRect = new FullFrameRect(new Texture2dProgram(Texture2dProgram.ProgramType.TEXTURE_2D));
                } else {
                    windowSurface.makeCurrent();
                }
                GLES20.glClearColor(0f, 0f, 0f, 1f);
                GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
                setViewport(width > 0 ? width : frameWidth, height > 0 ? height : frameHeight);
                fullFrameRect.drawFrame(textureId, texMatrix);
                windowSurface.swapBuffers();
                countFrame();
            } catch (RuntimeException e) {
                AbstractLog.e(TAG, "draw failed: " + e.getMessage());
                releaseGl();
            } finally {
                if (previousContext != null && !EGL14.EGL_NO_CONTEXT.equals(previousContext)) {
                    EGL14.eglMakeCurrent(previousDisplay, previousDraw, previousRead, previousContext);
                }
            }
        }
    }

    private void setViewport(int width, int height) {
        if (width <= 0 || height <= 0 || viewWidth <= 0 || viewHeight <= 0) {
            GLES20.glViewport(0, 0, viewWidth, viewHeight);
            return;
        }
        float scaleX = (float) viewWidth / width;
        float scaleY = (float) viewHeight / height;
        float scale = fullScreen ? Math.max(scaleX, scaleY) : Math.min(scaleX, scaleY);
        int drawWidth = Math.round(width * scale);
        int drawHeight = Math.round(height * scale);
        GLES20.glViewport((viewWidth - drawWidth) / 2, (viewHeight - drawHeight) / 2, drawWidth, drawHeight);
    }

    private void countFrame() {
        long now = SystemClock.elapsedRealtime();
        if (fpsStartMs == 0) {
            fpsStartMs = now;
        }
        fpsFrames++;
        if (now - fpsStartMs >= 1000) {
            renderFps = fpsFrames * 1000f / (now - fpsStartMs);
            fpsFrames = 0;
            fpsStartMs = now;
        }
    }

    private void releaseGl() {
        if (windowSurface != null) {
            windowSurface.release();
            windowSurface = null;
        }
        if (fullFrameRect != null) {
            fullFrameRect.release(false);
            fullFrameRect = null;
        }
        if (eglCore != null) {
            eglCore.release();
            eglCore = null;
        }
    }

    /**
     * Stops drawing; the GL objects go with the next draw call or the surface.
     */
    public void unInit() {
        useTexture = false;
        frameWidth = 0;
        frameHeight = 0;
        renderFps = 0;
        fpsStartMs = 0;
        fpsFrames = 0;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        synchronized (surfaceLock) {
            surface = holder.getSurface();
            surfaceChanged = true;
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        synchronized (surfaceLock) {
            viewWidth = width;
            viewHeight = height;
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        synchronized (surfaceLock) {
            surface = null;
        }
    }
}
