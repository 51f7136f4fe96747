/*
 * Cuts a centred width×height region from a textureWidth×textureHeight texture and renders it at
 * the crop size. crop initialises the program and the default shape and index buffers, rebuilds
 * the framebuffer when the output size changes, recomputes the texture coordinates when either
 * size changes, and then draws through the base class.
 */
package com.netease.vcloud.video.effect.vcloud.texture;

import com.netease.vcloud.video.effect.VideoEffect;
import com.netease.vcloud.video.effect.vcloud.core.GLHelper;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public class TextureCrop extends TextureBase {
    private float mTextureWidth;
    private float mTextureHeight;

    /**
     * Texture-coordinate pairs (u, v) for the four corners, starting with v = 1;
     * resetTextureVertices overwrites them in place with the crop window.
     */
    private float[] textureVertices = new float[]{
            0.0f, 1.0f,
            0.0f, 0.0f,
            1.0f, 0.0f,
            1.0f, 1.0f,
    };

    public VideoEffect.TextureData crop(int texturType, int textureId, int textureWidth, int textureHeight, int width, int height) {
        init(texturType);

        if (mShapeVerticesBuffer == null) {
            mShapeVerticesBuffer = GLHelper.getShapeVerticesBuffer();
            mDrawIndexBuffer = GLHelper.getDrawIndecesBuffer();
        }

        boolean sizeChanged = width != mWidth || height != mHeight;
        if (sizeChanged) {
            resetFrameBuffer(width, height);
        }
        if (sizeChanged || textureWidth != mTextureWidth || textureHeight != mTextureHeight) {
            resetTextureVertices(textureWidth, textureHeight, width, height);
        }
        return draw(textureId, width, height);
    }

    /**
     * Centres the window: for a 1280×720 texture and a 720×720 crop, x = 280 and y = 0, so u runs
     * from 280/1280 = 0.21875 to 1000/1280 = 0.78125 and v from 0 to 1.
     */
    private void resetTextureVertices(float textureWidth, float textureHeight, float cropWidth, float cropHeight) {
        mTextureWidth = textureWidth;
        mTextureHeight = textureHeight;

        float x = (mTextureWidth - cropWidth) / 2f;
        float y = (mTextureHeight - cropHeight) / 2f;

        textureVertices[0] = x / mTextureWidth;
        textureVertices[1] = (y + cropHeight) / mTextureHeight;
        textureVertices[2] = x / mTextureWidth;
        textureVertices[3] = y / mTextureHeight;
        textureVertices[4] = (x + cropWidth) / mTextureWidth;
        textureVertices[5] = y / mTextureHeight;
        textureVertices[6] = (x + cropWidth) / mTextureWidth;
        textureVertices[7] = (y + cropHeight) / mTextureHeight;

        // Four bytes per float in a direct, native-order buffer, the form GL reads client vertex
        // arrays from; a fresh buffer is built and published with a single reference assignment.
        FloatBuffer textureVerticesBuffer = ByteBuffer.allocateDirect(4 * textureVertices.length).order(ByteOrder.nativeOrder())
                .asFloatBuffer();
        textureVerticesBuffer.put(textureVertices);
        textureVerticesBuffer.position(0);
        mTextureVerticesBuffer = textureVerticesBuffer;
    }


}
