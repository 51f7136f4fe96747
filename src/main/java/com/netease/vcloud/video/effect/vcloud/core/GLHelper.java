/*
 * Compiles and links shader programs, creates external textures and texture-backed frame buffers,
 * and builds the direct buffers for one quad that callers pass to enableVertex and glDrawElements.
 * create2DProgram and createOESProgram wrap createProgram with plain copy shaders.
 * getTextureVerticesBuffer and getTextureVerticesMirrorBuffer derive their coordinates from
 * TEXTURE_CORNERS, so position and texture data stay in step vertex for vertex. The buffer
 * builders make no GL calls; every other method does and needs a current context on the calling
 * thread. A failed program is reported as 0 rather than thrown.
 */
package com.netease.vcloud.video.effect.vcloud.core;

import android.opengl.GLES11Ext;
import android.opengl.GLES20;

import com.netease.vcloud.video.AbstractLog;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

/**
 * GL building blocks shared by the texture passes: programs that sample a 2D or an external (OES)
 * texture through "uTexture", with "aPosition" and "aTextureCoord" attributes; frame buffers; and
 * the buffers of one full-frame quad. Quad vertices run left-top, left-bottom, right-bottom,
 * right-top and are drawn as two triangles.
 */
public final class GLHelper {
    private static final String TAG = "GLHelper";

    private static final String VERTEX_SHADER = ""
            + "attribute vec4 aPosition;\n"
            + "attribute vec2 aTextureCoord;\n"
            + "varying vec2 vTextureCoord;\n"
            + "void main() {\n"
            + "    gl_Position = aPosition;\n"
            + "    vTextureCoord = aTextureCoord;\n"
            + "}\n";

    /**
     * Copies the sampled colour unchanged; the OES variant differs only in the extension line and
     * the sampler type.
     */
    private static final String FRAGMENT_SHADER_2D = ""
            + "precision mediump float;\n"
            + "varying vec2 vTextureCoord;\n"
            + "uniform sampler2D uTexture;\n"
            + "void main() {\n"
            + "    gl_FragColor = texture2D(uTexture, vTextureCoord);\n"
            + "}\n";

    private static final String FRAGMENT_SHADER_OES = ""
            + "#extension GL_OES_EGL_image_external : require\n"
            + "precision mediump float;\n"
            + "varying vec2 vTextureCoord;\n"
            + "uniform samplerExternalOES uTexture;\n"
            + "void main() {\n"
            + "    gl_FragColor = texture2D(uTexture, vTextureCoord);\n"
            + "}\n";

    /**
     * Clip-space corners covering the full viewport, two floats each, in the quad's vertex order.
     */
    private static final float[] SHAPE_VERTICES = {
            -1.0f, 1.0f,
            -1.0f, -1.0f,
            1.0f, -1.0f,
            1.0f, 1.0f,
    };

    /**
     * Texture coordinates of the four quad corners, in the quad's vertex order.
     */
    private static final float[][] TEXTURE_CORNERS = {
            {0.0f, 1.0f},
            {0.0f, 0.0f},
            {1.0f, 0.0f},
            {1.0f, 1.0f},
    };

    /**
     * Triangles (left-top, left-bottom, right-bottom) and (left-top, right-bottom, right-top),
     * which share the diagonal from vertex 0 to vertex 2.
     */
    private static final short[] DRAW_INDICES = {0, 1, 2, 0, 2, 3};

    private GLHelper() {
    }

    public static int create2DProgram() {
        return createProgram(VERTEX_SHADER, FRAGMENT_SHADER_2D);
    }

    public static int createOESProgram() {
        return createProgram(VERTEX_SHADER, FRAGMENT_SHADER_OES);
    }

    /**
     * Compiles and links the two shaders; 0 when either fails, with the GL log written out.
     */
    public static int createProgram(String vertexSource, String fragmentSource) {
        int vertexShader = loadShader(GLES20.GL_VERTEX_SHADER, vertexSource);
        if (vertexShader == 0) {
            return 0;
        }
        // The vertex shader is compiled first; if the fragment shader then fails, the vertex
        // shader is deleted here because no program holds it yet.
        int fragmentShader = loadShader(GLES20.GL_FRAGMENT_SHADER, fragmentSource);
        if (fragmentShader == 0) {
            GLES20.glDeleteShader(vertexShader);
            return 0;
        }
        int program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, vertexShader);
        GLES20.glAttachShader(program, fragmentShader);
        GLES20.glLinkProgram(program);
        int[] linked = new int[1];
        GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, linked, 0);
        // The shaders stay attached to the program; deleting them here only marks them for
        // deletion together with it.
        GLES20.glDeleteShader(vertexShader);
        GLES20.glDeleteShader(fragmentShader);
        // On a failed link the program is deleted, which also frees the two shaders marked for
        // deletion above.
        if (linked[0] != GLES20.GL_TRUE) {
            AbstractLog.e(TAG, "link program failed: " + GLES20.glGetProgramInfoLog(program));
            GLES20.glDeleteProgram(program);
            return 0;
        }
        return program;
    }

    private static int loadShader(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        int[] compiled = new int[1];
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compiled, 0);
        // Compile status is 0 on failure. The shader type number and the GL log are written out
        // and 0 is returned, which createProgram treats as failure.
        if (compiled[0] == 0) {
            AbstractLog.e(TAG, "compile shader " + type + " failed: " + GLES20.glGetShaderInfoLog(shader));
            GLES20.glDeleteShader(shader);
            return 0;
        }
        return shader;
    }

    /**
     * An external texture for a SurfaceTexture, filtered linearly and clamped at the edges.
     */
    public static int createOESTexture() {
        // Only a name with its sampling parameters is made here; no image storage is uploaded to
        // an external texture.
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textures[0]);
        GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, 0);
        return textures[0];
    }

    /**
     * Makes frameBuffers[0] render into a new RGBA texture textures[0] of width by height.
     */
    public static void createCamFrameBuff(int[] frameBuffers, int[] textures, int width, int height) {
        // The caller's arrays receive the new names, so each needs at least one element.
        GLES20.glGenFramebuffers(1, frameBuffers, 0);
        GLES20.glGenTextures(1, textures, 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[0]);
        // Null data allocates width by height RGBA storage without filling it; its contents are
        // undefined until the first draw.
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width, height, 0,
                GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        // Attaching the texture as colour attachment 0 makes draws into this frame buffer land in
        // textures[0]. Both bindings are cleared afterwards, so callers bind the frame buffer
        // themselves before drawing.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBuffers[0]);
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0,
                GLES20.GL_TEXTURE_2D, textures[0], 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
    }

    public static void enableVertex(int positionLoc, int textureCoordLoc, FloatBuffer shapeVertices,
                                    FloatBuffer textureVertices) {
        // Positions are reset to 0 because glVertexAttribPointer with a Buffer reads from the
        // buffer's current position; there are two floats per vertex, tightly packed.
        shapeVertices.position(0);
        textureVertices.position(0);
        GLES20.glVertexAttribPointer(positionLoc, 2, GLES20.GL_FLOAT, false, 0, shapeVertices);
        GLES20.glEnableVertexAttribArray(positionLoc);
        GLES20.glVertexAttribPointer(textureCoordLoc, 2, GLES20.GL_FLOAT, false, 0, textureVertices);
        GLES20.glEnableVertexAttribArray(textureCoordLoc);
    }

    public static void disableVertex(int positionLoc, int textureCoordLoc) {
        GLES20.glDisableVertexAttribArray(positionLoc);
        GLES20.glDisableVertexAttribArray(textureCoordLoc);
    }

    public static FloatBuffer getShapeVerticesBuffer() {
        return toFloatBuffer(SHAPE_VERTICES);
    }

    public static ShortBuffer getDrawIndecesBuffer() {
        // Two bytes per short, in a direct buffer in native order as GL's Buffer calls expect. The
        // position is reset after the put so that a reader starts at index 0.
        ShortBuffer buffer = ByteBuffer.allocateDirect(2 * DRAW_INDICES.length)
                .order(ByteOrder.nativeOrder()).asShortBuffer();
        buffer.put(DRAW_INDICES);
        buffer.position(0);
        return buffer;
    }

    /**
     * Texture coordinates turned by rotation degrees (0, 90, 180 or 270; others count as 0): each
     * quad corner takes the coordinates of the corner rotation/90 places further round.
     */
    public static FloatBuffer getTextureVerticesBuffer(int rotation) {
        // Example: 90 gives steps 1, so vertex 0 (left-top) samples (0,0), vertex 1 (1,0), vertex
        // 2 (1,1) and vertex 3 (0,1). A rotation of 45 or -90 gives steps 0.
        int steps = (rotation == 90 || rotation == 180 || rotation == 270) ? rotation / 90 : 0;
        float[] vertices = new float[8];
        for (int i = 0; i < 4; i++) {
            float[] corner = TEXTURE_CORNERS[(i + steps) % 4];
            vertices[2 * i] = corner[0];
            vertices[2 * i + 1] = corner[1];
        }
        return toFloatBuffer(vertices);
    }

    /**
     * Texture coordinates mirrored left to right.
     */
    public static FloatBuffer getTextureVerticesMirrorBuffer() {
        float[] vertices = new float[8];
        for (int i = 0; i < 4; i++) {
            // Only u is mirrored: the left-top vertex's (0,1) becomes (1,1), while v stays as it
            // was.
            vertices[2 * i] = 1.0f - TEXTURE_CORNERS[i][0];
            vertices[2 * i + 1] = TEXTURE_CORNERS[i][1];
        }
        return toFloatBuffer(vertices);
    }

    private static FloatBuffer toFloatBuffer(float[] values) {
        // Four bytes per float, with the same direct, native-order layout and position reset as
        // the index buffer.
        FloatBuffer buffer = ByteBuffer.allocateDirect(4 * values.length)
                .order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(values);
        buffer.position(0);
        return buffer;
    }
}
