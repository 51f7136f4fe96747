/*
 * Sets up the GL objects for copying a texture into memory, and tears them down again. init makes
 * a frame buffer with its texture, builds a pass-through program, looks up the program's inputs
 * and fills the two quad buffers. release deletes the program, frame buffer and texture and zeroes
 * the size. Both call GLES20, so they need a current GL context on the calling thread. init must
 * run again after release before the fields are used. pixels is never allocated in this class.
 */
package com.netease.transcoding;

import android.opengl.GLES20;

import com.netease.vcloud.video.effect.vcloud.core.GLHelper;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.HashMap;
import java.util.Map;

/**
 * Frame buffer, program and quad for reading a 2D texture back to memory: the texture is drawn
 * into the frame buffer as a triangle strip and glReadPixels fills pixels. locations holds the
 * program ("program") and its inputs ("position", "inputTextureCoordinate",
 * "inputImageTexture").
 */
final class TextureReader {
    private static final String VERTEX_SHADER = ""
            + "attribute vec4 position;\n"
            + "attribute vec4 inputTextureCoordinate;\n"
            + "varying vec2 textureCoordinate;\n"
            + "void main() {\n"
            + "    gl_Position = position;\n"
            + "    textureCoordinate = inputTextureCoordinate.xy;\n"
            + "}\n";

    private static final String FRAGMENT_SHADER = ""
            + "precision mediump float;\n"
            + "varying vec2 textureCoordinate;\n"
            + "uniform sampler2D inputImageTexture;\n"
            + "void main() {\n"
            + "    gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n"
            + "}\n";

    /**
     * Clip-space corners in triangle-strip order (bottom-left, bottom-right, top-left, top-right),
     * so four vertices cover the whole viewport. TEXTURE lists the matching texture corners in the
     * same order, which gives a one-to-one copy of the texture.
     */
    private static final float[] CUBE = {-1.0f, -1.0f, 1.0f, -1.0f, -1.0f, 1.0f, 1.0f, 1.0f};
    private static final float[] TEXTURE = {0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 1.0f, 1.0f, 1.0f};

    int width;
    int height;
    byte[] pixels;
    int framebuffer;
    private int texture;
    final Map<String, Integer> locations = new HashMap<>();
    FloatBuffer vertexBuffer;
    FloatBuffer textureCoordBuffer;

    void init(int width, int height) {
        this.width = width;
        this.height = height;
        int[] frameBuffers = new int[1];
        int[] textures = new int[1];
        GLHelper.createCamFrameBuff(frameBuffers, textures, width, height);
        framebuffer = frameBuffers[0];
        texture = textures[0];
        int program = GLHelper.createProgram(VERTEX_SHADER, FRAGMENT_SHADER);
        locations.put("program", program);
        // glGetAttribLocation gives -1 for a name the linked program does not use, and that -1 is
        // stored as it is.
        locations.put("position", GLES20.glGetAttribLocation(program, "position"));
        locations.put("inputTextureCoordinate", GLES20.glGetAttribLocation(program, "inputTextureCoordinate"));
        locations.put("inputImageTexture", GLES20.glGetUniformLocation(program, "inputImageTexture"));
        vertexBuffer = floats(CUBE);
        textureCoordBuffer = floats(TEXTURE);
    }

    void release() {
        Integer program = locations.get("program");
        if (program != null) {
            GLES20.glDeleteProgram(program);
        }
        locations.clear();
        GLES20.glDeleteFramebuffers(1, new int[]{framebuffer}, 0);
        GLES20.glDeleteTextures(1, new int[]{texture}, 0);
        pixels = null;
        width = 0;
        height = 0;
    }

    private static FloatBuffer floats(float[] values) {
        // Each float takes four bytes. GL reads vertex arrays from direct buffers in native byte
        // order. position(0) rewinds after put, so reads start at the first value.
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(values);
        buffer.position(0);
        return buffer;
    }
}
