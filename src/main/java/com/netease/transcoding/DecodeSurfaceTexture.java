/*
 * Gives a MediaPlayer a Surface backed by an external OES texture and renders each decoded frame
 * on a private HandlerThread. The constructor starts the thread, whose looper setup makes an EGL
 * context current on a 1x1 pbuffer. It then posts the texture, Surface and effect setup to that
 * thread and blocks until the setup has run. onFrameAvailable is delivered on the same thread, so
 * updateTexImage runs where the context is current. Frames are filtered and drawn only once
 * videoWidth and videoHeight are positive.
 */
package com.netease.transcoding;

import android.graphics.SurfaceTexture;
import android.opengl.EGLSurface;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.Surface;

import com.netease.transcoding.util.LogUtil;
import com.netease.vcloud.video.effect.VideoEffect;
import com.netease.vcloud.video.effect.VideoEffectFactory;
import com.netease.vcloud.video.effect.vcloud.core.GLHelper;
import com.netease.vcloud.video.render.NeteaseView;
import com.netease.vcloud.video.render.texture.EglCore;

import java.util.concurrent.CountDownLatch;

/**
 * The Surface a MediaPlayer decodes into, with its render thread: each decoded frame is latched,
 * passed through the colour effect and drawn on the view. The GL context lives on the render
 * thread and goes when that thread's looper quits.
 */
final class DecodeSurfaceTexture implements SurfaceTexture.OnFrameAvailableListener {
    private static final String TAG = "DecodeSurfaceTexture";
    Surface surface;
    SurfaceTexture texture;
    /**
     * This lock is held for a whole frame in onFrameAvailable, so setting texture to null while
     * holding it keeps later frames from touching the SurfaceTexture.
     */
    final Object lock = new Object();
    Handler handler;
    VideoEffect videoEffect;
    NeteaseView renderer;
    int videoWidth;
    int videoHeight;
    private int oesTexture;
    private final float[] matrix = new float[16];

    DecodeSurfaceTexture(NeteaseView view) {
        renderer = view;
        renderer.setUseTexture();
        RenderThread thread = new RenderThread();
        thread.start();
        // getLooper blocks until the thread has prepared its looper, so onLooperPrepared and its
        // GL setup run before any posted task.
        handler = new Handler(thread.getLooper());
        final CountDownLatch ready = new CountDownLatch(1);
        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    oesTexture = GLHelper.createOESTexture();
                    texture = new SurfaceTexture(oesTexture);
                    // Passing handler delivers frame callbacks on the render thread, where the GL
                    // context is current, as updateTexImage needs.
                    texture.setOnFrameAvailableListener(DecodeSurfaceTexture.this, handler);
                    surface = new Surface(texture);
                    videoEffect = VideoEffectFactory.getVCloudEffect();
                    videoEffect.init(renderer.getContext(), true, false);
                } finally {
                    ready.countDown();
                }
            }
        });
        try {
            ready.await();
        } catch (InterruptedException e) {
            // An interrupt ends the wait early, so the constructor can return before surface is
            // set; the interrupt flag is restored for the caller.
            Thread.currentThread().interrupt();
        }
    }

    void queueEvent(Runnable runnable) {
        // The field is read once into a local; with a null handler the task is dropped.
        Handler h = handler;
        if (h != null) {
            h.post(runnable);
        }
    }

    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        synchronized (lock) {
            if (texture == null) {
                return;
            }
            // The frame is latched even when nothing is drawn, which lets the decoder send the
            // next one.
            texture.updateTexImage();
            texture.getTransformMatrix(matrix);
            // Until the video size is set, frames are latched and dropped.
            if (videoEffect == null || renderer == null || videoWidth <= 0 || videoHeight <= 0) {
                return;
            }
            int filtered = videoEffect.filterTexture(oesTexture, videoWidth, videoHeight);
            renderer.draw(filtered, matrix, videoWidth, videoHeight);
        }
    }

    /**
     * Owns the GL context: made before the first task runs, dropped after the looper quits.
     */
    private static final class RenderThread extends HandlerThread {
        private EglCore eglCore;
        private EGLSurface eglSurface;

        RenderThread() {
            super("DecodeSurfaceTexture");
        }

        @Override
        protected void onLooperPrepared() {
            try {
                eglCore = new EglCore(null, 0);
                // Nothing is drawn to this 1x1 pbuffer; it exists so the context can be made
                // current.
                eglSurface = eglCore.createOffscreenSurface(1, 1);
                eglCore.makeCurrent(eglSurface);
            } catch (RuntimeException e) {
                LogUtil.instance().e(TAG, "no GL context for decoding", e);
            }
        }

        @Override
        public void run() {
            // super.run returns only after the looper quits, so the EGL objects are freed on the
            // thread that owned them.
            super.run();
            if (eglCore != null) {
                eglCore.releaseSurface(eglSurface);
                eglCore.release();
                eglCore = null;
            }
            LogUtil.instance().i(TAG, "render thread finished");
        }
    }
}
