/*
 * Draws a source texture into a framebuffer of a requested size, placing it by one of three scale
 * types. scale() reuses the framebuffer and vertex buffers inherited from TextureBase and rebuilds
 * them only when the target size, source size or scale type changes. resetShapeVertices turns the
 * two aspect ratios into a quad in clip space: coordinates beyond ±1 are clipped (crop),
 * coordinates inside ±1 leave borders (inside). The inherited draw then renders the texture onto
 * that quad.
 */
package com.netease.vcloud.video.effect.vcloud.texture;

import com.netease.vcloud.video.effect.VideoEffect;
import com.netease.vcloud.video.effect.vcloud.core.GLHelper;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.Arrays;

public class TextureScale extends TextureBase {

    private float mTextureWidth;
    private float mTextureHeight;
    private int mScaleType;

    /**
     * Even indices are x, odd indices are y; this template stays unscaled and is copied each time
     * vertices are rebuilt.
     */
    private float[] shapeVertices = new float[]{// order:lt, lb, rb, rt
            -1.0f, 1.0f,
            -1.0f, -1.0f,
            1.0f, -1.0f,
            1.0f, 1.0f,
    };

    // 拉伸
    public static final int SCALE_TYPE_FIT_XY = 0;

    // 自适应拉伸保持长宽比
    public static final int SCALE_TYPE_CENTER_INSIDE = 2;

    // 裁剪，类似于视频的全屏播放
    public static final int SCALE_TYPE_CENTER_CROP = 1;

    /**
     * textureWidth and textureHeight describe the source; width and height are the output
     * framebuffer; an unknown scaleType behaves like SCALE_TYPE_FIT_XY because no switch case
     * changes the quad.
     */
    public VideoEffect.TextureData scale(int texturType, int textureId, int textureWidth, int textureHeight, int width, int height, int scaleType) {
        init(texturType);
        // Index and texture-coordinate buffers are fetched once and kept for later calls.
        if (mTextureVerticesBuffer == null) {
            mDrawIndexBuffer = GLHelper.getDrawIndecesBuffer();
            mTextureVerticesBuffer = GLHelper.getTextureVerticesBuffer(0);
        }
        // mWidth and mHeight hold the size the framebuffer was last built for, so it is recreated
        // only on a real size change.
        boolean sizeChanged = width != mWidth || height != mHeight;
        if (sizeChanged) {
            resetFrameBuffer(width, height);
        }
        // Vertices are recomputed when a size or the scale type changes.
        if (sizeChanged || textureWidth != mTextureWidth || textureHeight != mTextureHeight || scaleType != mScaleType) {
            resetShapeVertices(textureWidth, textureHeight, width, height, scaleType);
        }
        return draw(textureId, width, height);
    }

    private void resetShapeVertices(float textureWidth, float textureHeight, float width, float height, int scaleType) {
        mTextureWidth = textureWidth;
        mTextureHeight = textureHeight;
        mScaleType = scaleType;

        // Both ratios are width over height, e.g. 720x1280 source gives 0.5625 and a 1280x720
        // output gives 1.778.
        float ratioTexture = mTextureWidth / mTextureHeight;
        float ratioWindow = width / height;
        float[] vertices = Arrays.copyOf(shapeVertices, shapeVertices.length);

        // Cross-multiplying tests equal aspect ratios exactly, so any matching ratio fills the
        // output without scaling.
        if (mTextureWidth * height == mTextureHeight * width) {
            scaleType = SCALE_TYPE_FIT_XY;
        }

        switch (scaleType) {
            case SCALE_TYPE_CENTER_CROP:
                // Crop stretches the quad on the axis where the source is too narrow: in the
                // example y is multiplied by 1.778/0.5625 ≈ 3.16, so only the middle third of the
                // height stays inside ±1.
                if (ratioTexture < ratioWindow) {
                    vertices[1] *= ratioWindow / ratioTexture;
                    vertices[3] *= ratioWindow / ratioTexture;
                    vertices[5] *= ratioWindow / ratioTexture;
                    vertices[7] *= ratioWindow / ratioTexture;
                } else {
                    vertices[0] *= ratioTexture / ratioWindow;
                    vertices[2] *= ratioTexture / ratioWindow;
                    vertices[4] *= ratioTexture / ratioWindow;
                    vertices[6] *= ratioTexture / ratioWindow;
                }
                break;
            case SCALE_TYPE_CENTER_INSIDE:
                // Inside shrinks the other axis instead: in the example x becomes ±0.316, leaving
                // empty bars left and right.
                if (ratioTexture < ratioWindow) {
                    vertices[0] *= ratioTexture / ratioWindow;
                    vertices[2] *= ratioTexture / ratioWindow;
                    vertices[4] *= ratioTexture / ratioWindow;
                    vertices[6] *= ratioTexture / ratioWindow;
                } else {
                    vertices[1] *= ratioWindow / ratioTexture;
                    vertices[3] *= ratioWindow / ratioTexture;
                    vertices[5] *= ratioWindow / ratioTexture;
                    vertices[7] *= ratioWindow / ratioTexture;
                }
                break;
        }

        // The vertices go into a direct buffer in native byte order, 4 bytes per float, the form
        // GL reads vertex arrays from.
        FloatBuffer shapeVerticesBuffer = ByteBuffer.allocateDirect(4 * vertices.length).order(ByteOrder.nativeOrder())
                .asFloatBuffer();
        shapeVerticesBuffer.put(vertices);
        shapeVerticesBuffer.position(0);
        mShapeVerticesBuffer = shapeVerticesBuffer;
    }

}
