package com.netease.vcloud.video.render.texture;

import com.netease.vcloud.video.effect.vcloud.core.GLHelper;

import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

/**
 * Draws a texture over the whole viewport with a Texture2dProgram.
 */
public final class FullFrameRect {
    private Texture2dProgram program;
    private final FloatBuffer shapeVertices = GLHelper.getShapeVerticesBuffer();
    private final FloatBuffer textureVertices = GLHelper.getTextureVerticesBuffer(0);
    private final ShortBuffer indices = GLHelper.getDrawIndecesBuffer();

    public FullFrameRect(Texture2dProgram program) {
        this.program = program;
    }

    /**
     * With doEglCleanup the program is deleted, which needs its EGL context current.
     */
    public void release(boolean doEglCleanup) {
        if (program != null) {
            if (doEglCleanup) {
                program.release();
            }
            program = null;
        }
    }

    public void drawFrame(int textureId, float[] texMatrix) {
        program.draw(texMatrix, shapeVertices, textureVertices, indices, textureId);
    }
}
