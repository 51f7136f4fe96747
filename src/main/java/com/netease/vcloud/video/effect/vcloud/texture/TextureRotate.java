/*
 * Renders the input rotated by the given degrees, swapping the output dimensions for 90 and 270,
 * so 1280×720 turned by 90 gives a 720×1280 framebuffer; the vertex buffers are replaced under the
 * lock whenever the rotation differs from the last call.
 */
package com.netease.vcloud.video.effect.vcloud.texture;

import com.netease.vcloud.video.effect.VideoEffect;
import com.netease.vcloud.video.effect.vcloud.core.GLHelper;

public class TextureRotate extends TextureBase {

    /**
     * -1 matches no rotation, so the first call always loads the buffers.
     */
    private int mRotation = -1;

    public VideoEffect.TextureData rotation(int texturType, int textureId, int width, int height, int rotation) {
        int w = width;
        int h = height;
        init(texturType);
        synchronized (mVerticesLock) {
            if (mRotation != rotation) {
                mShapeVerticesBuffer = GLHelper.getShapeVerticesBuffer();
                mDrawIndexBuffer = GLHelper.getDrawIndecesBuffer();
                mTextureVerticesBuffer = GLHelper.getTextureVerticesBuffer(rotation);
            }
            mRotation = rotation;
        }

        if (rotation == 90 || rotation == 270) {
            w = height;
            h = width;
        }
        if (w != mWidth || h != mHeight) {
            resetFrameBuffer(w, h);
        }
        return draw(textureId, w, h);
    }
}
