/*
 * Renders the input texture through a mirrored texture-coordinate buffer into a framebuffer of the
 * same size, setting up its buffers on the first call and reallocating the framebuffer only when
 * the size changes.
 */
package com.netease.vcloud.video.effect.vcloud.texture;

import com.netease.vcloud.video.effect.VideoEffect;
import com.netease.vcloud.video.effect.vcloud.core.GLHelper;

public class TextureMirror extends TextureBase {
    public VideoEffect.TextureData mirror(int texturType, int textureId, int width, int height) {
        init(texturType);
        if (mShapeVerticesBuffer == null) {
            mShapeVerticesBuffer = GLHelper.getShapeVerticesBuffer();
            mDrawIndexBuffer = GLHelper.getDrawIndecesBuffer();
            mTextureVerticesBuffer = GLHelper.getTextureVerticesMirrorBuffer();
        }
        if (width != mWidth || height != mHeight) {
            resetFrameBuffer(width, height);
        }
        return draw(textureId, width, height);
    }
}
