/*
 * Offscreen target for decoded video: init() creates an offscreen EGL context, an external OES
 * texture with a SurfaceTexture, the Surface the decoder renders into, and the shader program that
 * copies it. onFrameAvailable sets a flag under frameLock and wakes getNextFrame, which waits for
 * it, latches the image with updateTexImage and draws it into the next entry of frameBuffers,
 * returning that entry with the frame's transform matrix. frameBuffers must hold a framebuffer and
 * texture pair for each index getNextFrame reaches, and GL calls need the offscreen context
 * current. release() deletes GL objects before the context.
 */
package com.netease.transcoding;

import android.graphics.SurfaceTexture;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.view.Surface;

import com.netease.transcoding.util.LogUtil;
import com.netease.vcloud.video.effect.vcloud.core.GLHelper;

import java.util.List;

/**
 * 解码数据渲染的离屏Surface
 */
public final class FrameQueue implements SurfaceTexture.OnFrameAvailableListener {
    private final String tag = "DecodeSurface";
    private SurfaceTexture surfaceTexture;
    Surface surface;
    private int textureId = 10;
    public int width;
    public int height;
    private ShaderProgram program;
    private OffscreenEgl renderer;
    /**
     * Set by onFrameAvailable and cleared by getNextFrame, both under frameLock, so it carries at
     * most one pending frame.
     */
    private boolean frameAvailable;
    private final Object frameLock = new Object();

    /** 解码的数据渲染到离屏FBO */
    public List<FrameEntry> frameBuffers;

    /** 帧数据 */
    public static final class FrameEntry {
        public int framebuffer;
        public int texture;
        public float[] transformMatrix;
    }

    /**
     * Index into frameBuffers for the next decoded frame; advanced by getNextFrame and reset by
     * releaseFrameBuffers.
     */
    private int frameIndex = 0;


    /**
     * 释放解码数据渲染的离屏Surface
     */
    public final void release() {
        LogUtil.instance().i(tag, "release");
        // Surface and SurfaceTexture go first so the decoder has nowhere left to render, then GL
        // objects are deleted while the offscreen context still exists, and the context is
        // released last.
        if (surface != null) {
            surface.release();
            surface = null;
        }
        if (surfaceTexture != null) {
            surfaceTexture.release();
            surfaceTexture = null;
        }
        // 删除解码程序
        if (program != null) {
            if (program.info != null) {
                // 删除解码程序
                GLES20.glDeleteProgram(program.info.programId);
                program.info = null;
            }
            // 释放内存
            program.indexBuffer = null;
            program.vertexBuffer = null;
            program.textureBuffer = null;
            program = null;
        }
        // 释放FBO
        releaseFrameBuffers();
        // 释放渲染OpenGL环境
        synchronized (frameLock) {
            if (renderer != null) {
                renderer.release();
                renderer = null;
            }
        }
        width = 0;
        height = 0;
    }

    /**
     * 初始化解码数据渲染Surface
     *
     * @param width  宽
     * @param height 高
     */
    public final void init(int width, int height) {
        LogUtil.instance().i(tag, "init width: " + width + "  height: " + height);
        this.width = width;
        this.height = height;
        // The offscreen context is created and made current before any GL call below, since the
        // OES texture and program belong to it.
        synchronized (frameLock) {
            renderer = OffscreenEgl.create();
            OffscreenEgl offscreenEgl = renderer;
            offscreenEgl.init(width, height);
            offscreenEgl.makeCurrent();
        }
        textureId = GLHelper.createOESTexture();
        surfaceTexture = new SurfaceTexture(textureId);
        // Frame-available callbacks drive the handshake with getNextFrame.
        surfaceTexture.setOnFrameAvailableListener(this);
        surface = new Surface(surfaceTexture);
        // 配置渲染程序
        program = new ShaderProgram();
        program.info = program.new ProgramInfo((byte) 0);
        // Uniform and attribute locations are looked up once here and reused by every draw in
        // getNextFrame.
        program.info.programId = GLHelper.createProgram(
                ShaderProgram.vertexShader, ShaderProgram.fragmentShader);
        GLES20.glUseProgram(program.info.programId);
        program.info.uTextureLocation = GLES20.glGetUniformLocation(program.info.programId, "uTexture");
        program.info.aPositionLocation = GLES20.glGetAttribLocation(program.info.programId, "aPosition");
        program.info.aTextureCoordLocation = GLES20.glGetAttribLocation(program.info.programId, "aTextureCoord");
        program.indexBuffer = GLHelper.getDrawIndecesBuffer();
        program.vertexBuffer = GLHelper.getShapeVerticesBuffer();
        program.textureBuffer = GLHelper.getTextureVerticesBuffer(0);
    }

    /**
     * 获取解码数据到离屏
     *
     * @return 解码帧
     */
    public final FrameEntry getNextFrame() {
        synchronized (frameLock) {
            // Waits up to 2500 ms; if the flag is still clear after a wakeup it throws rather than
            // waiting again.
            while (!frameAvailable) {
                try {
                    frameLock.wait(2500);
                    if (!frameAvailable) {
                        throw new RuntimeException("frame wait timed out");
                    }
                } catch (InterruptedException ie) {
                    throw new RuntimeException(ie);
                }
            }
            // Clearing the flag lets onFrameAvailable accept the next frame.
            frameAvailable = false;
        }
        // updateTexImage runs outside the lock and latches the newest decoded image into the OES
        // texture.
        surfaceTexture.updateTexImage();
        float[] transformMatrix = new float[16];
        // A new matrix is made per frame and stored on the entry, so each entry keeps the
        // transform of the frame drawn into it.
        surfaceTexture.getTransformMatrix(transformMatrix);
        // frameIndex picks the target entry, so the list needs an entry at that index.
        FrameEntry entry = frameBuffers.get(frameIndex);
        final ShaderProgram program = this.program;
        int framebuffer = entry.framebuffer;
        // 渲染解码数据
        int textureId = this.textureId;
        int width = this.width;
        int height = this.height;
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebuffer);
        // Initialize the shader program.
        GLES20.glUseProgram(program.info.programId);
        // Initialize the texture unit.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        // An external OES texture is bound to GL_TEXTURE_EXTERNAL_OES, not GL_TEXTURE_2D.
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId);
        GLES20.glUniform1i(program.info.uTextureLocation, 0);
        // Attach our vertex and texture buffers to the shader program.
        GLHelper.enableVertex(
                program.info.aPositionLocation,
                program.info.aTextureCoordLocation,
                program.vertexBuffer,
                program.textureBuffer);
        // Set the size of the rendering area.
        GLES20.glViewport(0, 0, width, height);
        // Clear the rendering surface.
        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        // Issue the draw call.
        GLES20.glDrawElements(GLES20.GL_TRIANGLES, program.indexBuffer.limit(),
                GLES20.GL_UNSIGNED_SHORT, program.indexBuffer);
        // glFinish blocks until the draw completes, so the entry's texture is filled before the
        // entry is returned.
        GLES20.glFinish();
        // De-initialize the shader program.
        GLHelper.disableVertex(program.info.aPositionLocation,
                program.info.aTextureCoordLocation);
        // Bindings are reset so later GL work on this context starts from defaults.
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, 0);
        GLES20.glUseProgram(0);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        entry.transformMatrix = transformMatrix;
        frameIndex++;
        return entry;
    }

    /**
     * 释放FBO
     */
    public final void releaseFrameBuffers() {
        // frameIndex returns to 0 even when no list is set.
        frameIndex = 0;
        if (frameBuffers != null) {
            for (FrameEntry frameBuffer : frameBuffers) {
                GLES20.glDeleteFramebuffers(1, new int[]{frameBuffer.framebuffer}, 0);
                GLES20.glDeleteTextures(1, new int[]{frameBuffer.texture}, 0);
            }
            frameBuffers.clear();
            frameBuffers = null;
        }
    }

    /**
     * 有一帧数据 通知其他线程
     *
     * @param surfaceTexture 渲染其数据的离屏
     */
    @Override
    public final void onFrameAvailable(SurfaceTexture surfaceTexture) {
        synchronized (frameLock) {
            // A second frame arriving before getNextFrame took the first would be lost, so it
            // throws instead.
            if (frameAvailable) {
                throw new RuntimeException("mFrameAvailable already set, frame could be dropped");
            }
            frameAvailable = true;
            frameLock.notifyAll();
        }
    }
}
