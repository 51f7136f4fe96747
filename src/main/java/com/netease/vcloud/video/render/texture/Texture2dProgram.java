/*
 * Compiles one vertex and fragment shader pair into a GL program and caches the locations of its
 * matrix, its sampler and its two vertex attributes. Each draw binds the texture to unit 0,
 * uploads the matrix, feeds the vertex buffers, draws indexed triangles and then restores the
 * bindings. Release deletes the program, and every call needs a current GL context on the calling
 * thread.
 */
package com.netease.vcloud.video.render.texture;

import android.opengl.GLES20;

import com.netease.vcloud.video.effect.vcloud.core.GLHelper;

import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

/**
 * A program that draws a 2D texture through a texture matrix, such as a SurfaceTexture's
 * transform.
 */
public final class Texture2dProgram {

    public enum ProgramType {
        TEXTURE_2D
    }

    /**
     * Positions pass through unchanged, so the vertices are already in clip space. Only the
     * texture coordinates go through uTexMatrix, which lets a SurfaceTexture transform flip or
     * crop the sampled image without moving the quad.
     */
    private static final String VERTEX_SHADER = ""
            + "uniform mat4 uTexMatrix;\n"
            + "attribute vec4 aPosition;\n"
            + "attribute vec4 aTextureCoord;\n"
            + "varying vec2 vTextureCoord;\n"
            + "void main() {\n"
            + "    gl_Position = aPosition;\n"
            + "    vTextureCoord = (uTexMatrix * aTextureCoord).xy;\n"
            + "}\n";

    private static final String FRAGMENT_SHADER_2D = ""
            + "precision mediump float;\n"
            + "varying vec2 vTextureCoord;\n"
            + "uniform sampler2D uTexture;\n"
            + "void main() {\n"
            + "    gl_FragColor = texture2D(uTexture, vTextureCoord);\n"
            + "}\n";

    private final int programHandle;
    private final int texMatrixLoc;
    private final int textureLoc;
    private final int positionLoc;
    private final int textureCoordLoc;

    public Texture2dProgram(ProgramType programType) {
        programHandle = GLHelper.createProgram(VERTEX_SHADER, FRAGMENT_SHADER_2D);
        texMatrixLoc = GLES20.glGetUniformLocation(programHandle, "uTexMatrix");
        textureLoc = GLES20.glGetUniformLocation(programHandle, "uTexture");
        positionLoc = GLES20.glGetAttribLocation(programHandle, "aPosition");
        textureCoordLoc = GLES20.glGetAttribLocation(programHandle, "aTextureCoord");
    }

    void release() {
        GLES20.glDeleteProgram(programHandle);
    }

    void draw(float[] texMatrix, FloatBuffer shapeVertices, FloatBuffer textureVertices,
              ShortBuffer indices, int textureId) {
        GLES20.glUseProgram(programHandle);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
        // The sampler is set to 0 to match the GL_TEXTURE0 unit activated above, so it samples the
        // texture just bound.
        GLES20.glUniform1i(textureLoc, 0);
        // texMatrix needs 16 floats from offset 0 in column-major order, because transpose is
        // false.
        GLES20.glUniformMatrix4fv(texMatrixLoc, 1, false, texMatrix, 0);
        GLHelper.enableVertex(positionLoc, textureCoordLoc, shapeVertices, textureVertices);
        // The index count comes from indices.limit(), so the buffer must start at position 0 with
        // its limit just past the last index.
        GLES20.glDrawElements(GLES20.GL_TRIANGLES, indices.limit(), GLES20.GL_UNSIGNED_SHORT, indices);
        GLHelper.disableVertex(positionLoc, textureCoordLoc);
        // Unbinding the texture and the program leaves neutral GL state for other code that shares
        // this context.
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        GLES20.glUseProgram(0);
    }
}
