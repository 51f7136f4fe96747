package com.netease.transcoding;

import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

/**
 * The program that copies a decoder's external (OES) texture into a frame buffer, with its
 * quad buffers. Attribute and uniform names are aPosition, aTextureCoord and uTexture.
 */
final class ShaderProgram {
    static final String vertexShader = ""
            + "attribute vec4 aPosition;\n"
            + "attribute vec2 aTextureCoord;\n"
            + "varying vec2 vTextureCoord;\n"
            + "void main() {\n"
            + "    gl_Position = aPosition;\n"
            + "    vTextureCoord = aTextureCoord;\n"
            + "}\n";

    static final String fragmentShader = ""
            + "#extension GL_OES_EGL_image_external : require\n"
            + "precision mediump float;\n"
            + "varying vec2 vTextureCoord;\n"
            + "uniform samplerExternalOES uTexture;\n"
            + "void main() {\n"
            + "    gl_FragColor = texture2D(uTexture, vTextureCoord);\n"
            + "}\n";

    ProgramInfo info;
    ShortBuffer indexBuffer;
    FloatBuffer vertexBuffer;
    FloatBuffer textureBuffer;

    /**
     * The linked program and where its inputs live.
     */
    final class ProgramInfo {
        int programId;
        int uTextureLocation;
        int aPositionLocation;
        int aTextureCoordLocation;

        ProgramInfo(byte unused) {
        }
    }
}
