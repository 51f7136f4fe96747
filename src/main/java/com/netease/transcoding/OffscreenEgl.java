/*
 * Wraps an EglCore and one pbuffer surface. Call create, then init with a size, then makeCurrent
 * on the rendering thread. release frees the surface before the context, and calling it again does
 * nothing.
 */
package com.netease.transcoding;

import android.opengl.EGLSurface;

import com.netease.vcloud.video.render.texture.EglCore;

/**
 * A GL context with a pbuffer surface, for rendering that never reaches the screen.
 */
final class OffscreenEgl {
    private EglCore eglCore;
    private EGLSurface surface;

    static OffscreenEgl create() {
        return new OffscreenEgl();
    }

    void init(int width, int height) {
        eglCore = new EglCore(null, 0);
        surface = eglCore.createOffscreenSurface(width, height);
    }

    void makeCurrent() {
        eglCore.makeCurrent(surface);
    }

    void release() {
        if (eglCore != null) {
            if (surface != null) {
                eglCore.releaseSurface(surface);
                surface = null;
            }
            eglCore.release();
            eglCore = null;
        }
    }
}
