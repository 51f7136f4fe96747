/*
 * Renders one input texture into an offscreen texture backed by a framebuffer, using a single
 * shader program; the effect classes in this package build on it. A subclass calls init once with
 * the texture target, fills the shape, texture-coordinate and index buffers, calls
 * resetFrameBuffer whenever the output size changes, and then calls draw. draw binds the
 * framebuffer, drawTexture renders the quad from the current buffers, and the result describes the
 * framebuffer's texture. The vertex buffers are read under mVerticesLock, so a subclass that swaps
 * them under the same lock is never read halfway. destroy frees the program and the framebuffer.
 */
package com.netease.vcloud.video.effect.vcloud.texture;

import android.opengl.GLES11Ext;
import android.opengl.GLES20;

import com.netease.vcloud.video.effect.VideoEffect;
import com.netease.vcloud.video.effect.vcloud.core.GLHelper;

import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

public class TextureBase {

    int mGlProgram;
    int mGlTextureLoc;
    int mGlPostionLoc;
    int mGlTextureCoordLoc;

    FloatBuffer mTextureVerticesBuffer;
    FloatBuffer mShapeVerticesBuffer;
    ShortBuffer mDrawIndexBuffer;

    /**
     * -1 means no framebuffer exists yet; resetFrameBuffer and destroy delete the framebuffer and
     * its texture only when this has been set.
     */
    int mFrameBuffer = -1;
    int mFrameBufferTexture = -1;

    /**
     * Size of the current framebuffer, also used as the viewport in drawTexture; starts at 0, so a
     * subclass's first size comparison with any non-zero size triggers resetFrameBuffer.
     */
    int mWidth;
    int mHeight;

    private int mTextureType = GLES20.GL_TEXTURE_2D;
    final Object mVerticesLock = new Object();

    /**
     * Makes init build the program only once per instance; later calls with a different texture
     * type are ignored.
     */
    private boolean initEd = false;

    /**
     * A type other than the external OES or the 2D target creates no program and leaves mGlProgram
     * at 0, so every location lookup below runs against program 0.
     */
    void init(int type) {
        if (!initEd) {
            mTextureType = type;
            if (type == GLES11Ext.GL_TEXTURE_EXTERNAL_OES) {
                mGlProgram = GLHelper.createOESProgram();
            } else if (type == GLES20.GL_TEXTURE_2D) {
                mGlProgram = GLHelper.create2DProgram();
            }

            GLES20.glUseProgram(mGlProgram);
            mGlTextureLoc = GLES20.glGetUniformLocation(mGlProgram, "uTexture");
            mGlPostionLoc = GLES20.glGetAttribLocation(mGlProgram, "aPosition");
            mGlTextureCoordLoc = GLES20.glGetAttribLocation(mGlProgram, "aTextureCoord");
            initEd = true;
        }

    }

    /**
     * Always reallocates, deleting the previous framebuffer and texture first, so callers only
     * call it when the output size differs from mWidth and mHeight.
     */
    void resetFrameBuffer(int width, int height) {
        mWidth = width;
        mHeight = height;

        if (mFrameBuffer != -1) {
            GLES20.glDeleteFramebuffers(1, new int[]{mFrameBuffer}, 0);
            GLES20.glDeleteTextures(1, new int[]{mFrameBufferTexture}, 0);
        }

        int[] frameBuffers = new int[1];
        final int[] textures = new int[1];
        GLHelper.createCamFrameBuff(frameBuffers, textures, width, height);
        mFrameBuffer = frameBuffers[0];
        mFrameBufferTexture = textures[0];
    }


    /**
     * The width and height are copied into the result unchanged, while the texture and framebuffer
     * ids belong to this instance and are drawn over on the next call.
     */
    VideoEffect.TextureData draw(int textureId, int width, int height) {
        drawToFrameBuffer(textureId);
        VideoEffect.TextureData textureData = new VideoEffect.TextureData();
        textureData.textureId = mFrameBufferTexture;
        textureData.frameBuffer = mFrameBuffer;
        textureData.width = width;
        textureData.height = height;
        return textureData;
    }

    /**
     * Draws into whatever framebuffer is currently bound. It clears to transparent black first, so
     * any area the quad does not cover stays empty.
     */
    void drawTexture(int texture) {
        GLES20.glUseProgram(mGlProgram);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);

        if (mTextureType == GLES11Ext.GL_TEXTURE_EXTERNAL_OES) {
            GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, texture);
        } else if (mTextureType == GLES20.GL_TEXTURE_2D) {
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture);
        }

        GLES20.glUniform1i(mGlTextureLoc, 0);
        synchronized (mVerticesLock) {
            GLHelper.enableVertex(mGlPostionLoc, mGlTextureCoordLoc, mShapeVerticesBuffer, mTextureVerticesBuffer);
        }

        GLES20.glViewport(0, 0, mWidth, mHeight);
        GLES20.glClearColor(0, 0, 0, 0);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        // The vertex count comes from the index buffer's limit, so the index buffer must be
        // positioned at 0 with its limit at the last index.
        GLES20.glDrawElements(GLES20.GL_TRIANGLES, mDrawIndexBuffer.limit(), GLES20.GL_UNSIGNED_SHORT, mDrawIndexBuffer);
        GLHelper.disableVertex(mGlPostionLoc, mGlTextureCoordLoc);

        if (mTextureType == GLES11Ext.GL_TEXTURE_EXTERNAL_OES) {
            GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, 0);
        } else if (mTextureType == GLES20.GL_TEXTURE_2D) {
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        }

        GLES20.glUseProgram(0);
    }

    private void drawToFrameBuffer(int textureId) {
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, mFrameBuffer);
        drawTexture(textureId);
        // Blocks until rendering finishes, so the texture is complete when the result is handed
        // back.
        GLES20.glFinish();
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
    }

    /**
     * Does nothing before init. Field values are left as they are after deletion.
     */
    public void destroy() {
        if (!initEd) {
            return;
        }
        GLES20.glDeleteProgram(mGlProgram);
        if (mFrameBuffer != -1) {
            GLES20.glDeleteFramebuffers(1, new int[]{mFrameBuffer}, 0);
            GLES20.glDeleteTextures(1, new int[]{mFrameBufferTexture}, 0);
        }
    }
}
