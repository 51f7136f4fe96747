/*
 * Draws the input texture into the framebuffer and then alpha-blends a bitmap watermark over it at
 * (x, y), at the bitmap's own pixel size. Two programs are used: this instance's, for the input's
 * texture type, draws the background, and an inner TextureBase with a 2D program draws the
 * watermark. Both use the full quad and unrotated coordinates. The watermark is uploaded again
 * only when a different Bitmap object is passed. Each call binds the framebuffer, draws the
 * background (which clears it), draws the watermark, waits with glFinish and unbinds.
 */
package com.netease.vcloud.video.effect.vcloud.texture;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLUtils;

import com.netease.vcloud.video.effect.VideoEffect;
import com.netease.vcloud.video.effect.vcloud.core.GLHelper;

import javax.microedition.khronos.opengles.GL10;

public class TextureWater extends TextureBase {

    /**
     * Being non-null also marks that both programs and all buffers have been set up.
     */
    private TextureBase mWaterFilter;
    private int mWaterTexture = -1;
    private Bitmap mWaterBitmap;

    public VideoEffect.TextureData waterMark(int texturType, int textureId, int width, int height, Bitmap waterMark, int x, int y) {
        if (mWaterFilter == null) {
            init(texturType);
            mShapeVerticesBuffer = GLHelper.getShapeVerticesBuffer();
            mDrawIndexBuffer = GLHelper.getDrawIndecesBuffer();
            mTextureVerticesBuffer = GLHelper.getTextureVerticesBuffer(0);

            mWaterFilter = new TextureBase();
            mWaterFilter.init(GLES20.GL_TEXTURE_2D);
            mWaterFilter.mShapeVerticesBuffer = GLHelper.getShapeVerticesBuffer();
            mWaterFilter.mDrawIndexBuffer = GLHelper.getDrawIndecesBuffer();
            mWaterFilter.mTextureVerticesBuffer = GLHelper.getTextureVerticesBuffer(0);
        }

        synchronized (mVerticesLock) {
            // Compares references, so new pixels drawn into the same Bitmap object are not
            // uploaded again.
            if (mWaterBitmap != waterMark) {
                mWaterTexture = createWaterTexture(waterMark);
            }
            mWaterBitmap = waterMark;
        }
        if (width != mWidth || height != mHeight) {
            resetFrameBuffer(width, height);
        }
        // Unlike the base draw, two passes are composed into the framebuffer before it is unbound.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, mFrameBuffer);
        drawTexture(textureId);
        drawWater(x, y);
        GLES20.glFinish();
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        VideoEffect.TextureData textureData = new VideoEffect.TextureData();
        textureData.textureId = mFrameBufferTexture;
        textureData.frameBuffer = mFrameBuffer;
        textureData.width = width;
        textureData.height = height;
        return textureData;
    }

    /**
     * Releases the inner program, then the watermark texture, then the base program and
     * framebuffer.
     */
    @Override
    public void destroy() {
        if (mWaterFilter != null) {
            mWaterFilter.destroy();
            mWaterFilter = null;
        }
        mWaterBitmap = null;

        GLES20.glDeleteTextures(1, new int[]{mWaterTexture}, 0);
        super.destroy();
    }

    /**
     * Deletes the previous watermark texture, then uploads level 0 from the bitmap, with nearest
     * minification, linear magnification and edges clamped on both axes.
     */
    private int createWaterTexture(Bitmap bitmap) {
        if (mWaterTexture != -1) {
            GLES20.glDeleteTextures(1, new int[]{mWaterTexture}, 0);
        }
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);

        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[0]);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D,
                GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_NEAREST);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D,
                GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);

        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_S,
                GL10.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_T,
                GL10.GL_CLAMP_TO_EDGE);
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);

        return textures[0];
    }

    /**
     * Sets the viewport to the bitmap's size at (x, y), so the full quad maps the watermark one to
     * one in pixels: a 100×50 bitmap at (20, 30) covers x 20–119 and y 30–79, measured from the
     * framebuffer's bottom-left corner. There is no clear, so the background stays beneath;
     * blending uses source alpha, and the full viewport is restored afterwards.
     */
    private void drawWater(int x, int y) {
        if (mWaterFilter != null) {
            GLES20.glViewport(x, y, mWaterBitmap.getWidth(), mWaterBitmap.getHeight());
            GLES20.glDisable(GLES20.GL_DEPTH_TEST);
            GLES20.glEnable(GLES20.GL_BLEND);
            GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
            GLES20.glUseProgram(mWaterFilter.mGlProgram);

            GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mWaterTexture);

            GLES20.glUniform1i(mWaterFilter.mGlTextureLoc, 0);
            synchronized (mVerticesLock) {
                GLHelper.enableVertex(mWaterFilter.mGlPostionLoc, mWaterFilter.mGlTextureCoordLoc, mWaterFilter.mShapeVerticesBuffer, mWaterFilter.mTextureVerticesBuffer);
            }

            GLES20.glDrawElements(GLES20.GL_TRIANGLES, mWaterFilter.mDrawIndexBuffer.limit(), GLES20.GL_UNSIGNED_SHORT, mWaterFilter.mDrawIndexBuffer);
            GLHelper.disableVertex(mWaterFilter.mGlPostionLoc, mWaterFilter.mGlTextureCoordLoc);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
            GLES20.glUseProgram(0);
            GLES20.glDisable(GLES20.GL_BLEND);
            GLES20.glViewport(0, 0, mWidth, mHeight);
        }
    }

}
