/*
 * Runs one GL colour pass over a source texture into an offscreen texture of a requested size.
 * init builds a 2D program and an external-texture program from one shared fragment body, and
 * takes the quad buffers from GLHelper. Each filter call then goes through draw, which keeps one
 * frame buffer and its texture, recreates them when the size changes, and feeds the current
 * settings in as uniforms. Bitmaps are first uploaded into a reused texture, and
 * filterBitmapToRGBA reads the result back into a reused array. unInit frees the GL objects, so it
 * belongs on the context init ran on. TOYUV is a separate CPU conversion from RGBA to I420.
 */
package com.netease.vcloud.video.effect;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.GLES30;
import android.opengl.GLUtils;

import com.netease.vcloud.video.AbstractLog;
import com.netease.vcloud.video.effect.vcloud.core.GLHelper;

import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

/**
 * GL colour pass for camera frames, decoded video and bitmaps: beauty smoothing, sharpening,
 * brightness, contrast, saturation and hue, blended with the source by the filter level. Every
 * call that draws must run on the thread whose GL context is current.
 */
public class VideoEffect {
    private static final String TAG = "VideoEffect";

    /**
     * A texture with the frame buffer that renders into it, and its size.
     */
    public static class TextureData {
        public int textureId;
        public int frameBuffer;
        public int width;
        public int height;
    }

    /**
     * Where a watermark sits on the frame.
     */
    public enum Rect {
        leftTop,
        rightTop,
        leftBottom,
        rightBottom,
        center
    }

    public enum FilterType {
        none
    }

    /**
     * TOYUV compares its srcFormat against the ordinal, so RGBA is 1 and reordering these
     * constants changes what callers must pass.
     */
    public enum DataFormat {
        YUV420,
        RGBA
    }

    private static final String FRAGMENT_BODY = ""
            + "varying vec2 vTextureCoord;\n"
            + "uniform vec2 uStep;\n"
            + "uniform float uBeauty;\n"
            + "uniform float uSharpen;\n"
            + "uniform float uBrightness;\n"
            + "uniform float uContrast;\n"
            + "uniform float uSaturation;\n"
            + "uniform float uHue;\n"
            + "uniform float uLevel;\n"
            + "void main() {\n"
            + "    vec4 color = texture2D(uTexture, vTextureCoord);\n"
            + "    vec3 blur = (texture2D(uTexture, vTextureCoord + vec2(uStep.x, 0.0)).rgb\n"
            + "            + texture2D(uTexture, vTextureCoord - vec2(uStep.x, 0.0)).rgb\n"
            + "            + texture2D(uTexture, vTextureCoord + vec2(0.0, uStep.y)).rgb\n"
            + "            + texture2D(uTexture, vTextureCoord - vec2(0.0, uStep.y)).rgb) * 0.25;\n"
            + "    vec3 rgb = mix(color.rgb, blur, uBeauty);\n"
            + "    rgb += (color.rgb - blur) * uSharpen;\n"
            + "    rgb += uBrightness;\n"
            + "    rgb = (rgb - 0.5) * uContrast + 0.5;\n"
            + "    float luma = dot(rgb, vec3(0.299, 0.587, 0.114));\n"
            + "    rgb = mix(vec3(luma), rgb, uSaturation);\n"
            + "    float i = dot(rgb, vec3(0.596, -0.274, -0.322));\n"
            + "    float q = dot(rgb, vec3(0.211, -0.523, 0.312));\n"
            + "    float c = cos(uHue);\n"
            + "    float s = sin(uHue);\n"
            + "    vec3 yiq = vec3(luma, i * c - q * s, i * s + q * c);\n"
            + "    rgb = vec3(dot(yiq, vec3(1.0, 0.956, 0.621)), dot(yiq, vec3(1.0, -0.272, -0.647)),\n"
            + "            dot(yiq, vec3(1.0, -1.106, 1.703)));\n"
            + "    gl_FragColor = vec4(mix(color.rgb, clamp(rgb, 0.0, 1.0), uLevel), color.a);\n"
            + "}\n";

    /**
     * Passes clip-space positions through unchanged, so GLHelper's quad fills the viewport.
     */
    private static final String VERTEX_SHADER = ""
            + "attribute vec4 aPosition;\n"
            + "attribute vec2 aTextureCoord;\n"
            + "varying vec2 vTextureCoord;\n"
            + "void main() {\n"
            + "    gl_Position = aPosition;\n"
            + "    vTextureCoord = aTextureCoord;\n"
            + "}\n";

    private static final String FRAGMENT_SHADER_2D = "precision mediump float;\n"
            + "uniform sampler2D uTexture;\n" + FRAGMENT_BODY;

    /**
     * The extension line has to come before any other token of the shader for the external sampler
     * type to compile.
     */
    private static final String FRAGMENT_SHADER_OES = "#extension GL_OES_EGL_image_external : require\n"
            + "precision mediump float;\n"
            + "uniform samplerExternalOES uTexture;\n" + FRAGMENT_BODY;

    private boolean useFilter;
    private boolean flipOutput;
    private int program2D;
    private int programOES;
    /**
     * -1 means no frame buffer yet; draw makes one, and releaseFrameBuffer sets this and
     * frameTexture back to -1.
     */
    private int frameBuffer = -1;
    private int frameTexture = -1;
    private int bitmapTexture = -1;
    /**
     * Size the current frame buffer was made for, compared on every draw.
     */
    private int width;
    private int height;
    private FloatBuffer shapeVertices;
    private FloatBuffer textureVertices;
    private ShortBuffer drawIndices;
    /**
     * Readback array of filterBitmapToRGBA, kept between calls and handed to the caller, so a
     * later call overwrites what an earlier caller holds.
     */
    private byte[] rgba;

    private float filterLevel = 1.0f;
    private int beautyLevel;
    private FilterType filterType = FilterType.none;
    /**
     * With these defaults the colour steps leave a pixel nearly as it is: brightness 0 adds
     * nothing, contrast 1 and saturation 1 keep it, and hue 0 turns nothing.
     */
    private float brightness = 0.0f;
    private float contrast = 1.0f;
    private float saturation = 1.0f;
    private float sharpen = 0.0f;
    private float hue = 0.0f;

    /**
     * Builds the programs on the calling thread's GL context. Without useFilter every frame is
     * passed through unchanged; with flipOutput the result is turned upside down.
     */
    public void init(Context context, boolean useFilter, boolean flipOutput) {
        this.useFilter = useFilter;
        this.flipOutput = flipOutput;
        // createProgram gives 0 on a failed compile or link; the value is stored anyway, and
        // unInit skips 0.
        program2D = GLHelper.createProgram(VERTEX_SHADER, FRAGMENT_SHADER_2D);
        programOES = GLHelper.createProgram(VERTEX_SHADER, FRAGMENT_SHADER_OES);
        shapeVertices = GLHelper.getShapeVerticesBuffer();
        // With flipOutput each quad corner samples the opposite corner's texture coordinates, a
        // half turn of the picture.
        textureVertices = flipOutput ? GLHelper.getTextureVerticesBuffer(180) : GLHelper.getTextureVerticesBuffer(0);
        drawIndices = GLHelper.getDrawIndecesBuffer();
        AbstractLog.i(TAG, "init useFilter: " + useFilter + " flipOutput: " + flipOutput);
    }

    public void unInit() {
        if (program2D != 0) {
            GLES20.glDeleteProgram(program2D);
            program2D = 0;
        }
        if (programOES != 0) {
            GLES20.glDeleteProgram(programOES);
            programOES = 0;
        }
        releaseFrameBuffer();
        if (bitmapTexture != -1) {
            GLES20.glDeleteTextures(1, new int[]{bitmapTexture}, 0);
            bitmapTexture = -1;
        }
        rgba = null;
    }

    public void release() {
        unInit();
    }

    /**
     * 0 shows the source, 1 the full effect.
     */
    public void setFilterLevel(float level) {
        // Clamped to 0..1, so 1.5 becomes 1 and -0.2 becomes 0; draw sends it as uLevel only when
        // useFilter is set.
        filterLevel = Math.max(0.0f, Math.min(1.0f, level));
    }

    /**
     * Smoothing from 0 (off) to 5 (strongest).
     */
    public void setBeautyLevel(int level) {
        // Clamped to 0..5; draw sends uBeauty = level / 5, so level 3 mixes each pixel 60% toward
        // its neighbour average.
        beautyLevel = Math.max(0, Math.min(5, level));
    }

    /**
     * Null keeps the current type.
     */
    public void setFilterType(FilterType type) {
        if (type != null) {
            filterType = type;
        }
    }

    public void setBrightness(float brightness) {
        // Not clamped; added to every channel before the final clamp, so 0.1 lifts a 0.5 channel
        // to 0.6.
        this.brightness = brightness;
    }

    public void setContrast(float contrast) {
        // Scale about 0.5: a contrast of 2 turns 0.6 into 0.7.
        this.contrast = contrast;
    }

    public void setSaturation(float saturation) {
        // 0 gives the BT.601 luma grey, 1 keeps the colour, and values above 1 push away from
        // grey.
        this.saturation = saturation;
    }

    public void setSharpen(float sharpen) {
        // Weight of the pixel's difference from its four-neighbour average that is added back; 0
        // adds none.
        this.sharpen = sharpen;
    }

    /**
     * Hue turn in degrees.
     */
    public void setHue(float hue) {
        // draw converts this to radians, so 180 becomes about 3.1416.
        this.hue = hue;
    }

    /**
     * Draws the camera's external texture through the effect into a 2D texture of width by
     * height, and returns that texture.
     */
    public int filterTexture(int oesTextureId, int width, int height) {
        // The returned id is the effect's own frame texture; the next draw overwrites it, and
        // unInit or a size change deletes it.
        return draw(programOES, GLES11Ext.GL_TEXTURE_EXTERNAL_OES, oesTextureId, width, height);
    }

    public int filterBitmapToTexture(Bitmap bitmap, int width, int height) {
        // Made once and reused. Each call uploads the bitmap again at the bitmap's own size, and
        // draw scales it linearly to width by height.
        if (bitmapTexture == -1) {
            int[] textures = new int[1];
            GLES20.glGenTextures(1, textures, 0);
            bitmapTexture = textures[0];
        }
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, bitmapTexture);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        return draw(program2D, GLES20.GL_TEXTURE_2D, bitmapTexture, width, height);
    }

    /**
     * The filtered bitmap read back as width * height * 4 RGBA bytes; the array is reused by the
     * next call.
     */
    public byte[] filterBitmapToRGBA(Bitmap bitmap, int width, int height) {
        filterBitmapToTexture(bitmap, width, height);
        // Reallocated only when the byte count changes, so 640 by 480 after 480 by 640 keeps the
        // same array.
        if (rgba == null || rgba.length != width * height * 4) {
            rgba = new byte[width * height * 4];
        }
        // draw leaves frame buffer 0 bound, so the effect's frame buffer, holding the width by
        // height result, is bound again for the read. GL reads from the bottom-left corner, so the
        // first row in the array is the bottom row of the frame buffer.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBuffer);
        GLES20.glReadPixels(0, 0, width, height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, ByteBuffer.wrap(rgba));
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        return rgba;
    }

    private int draw(int program, int textureType, int textureId, int width, int height) {
        // A new frame buffer and texture are made on the first draw and whenever the requested
        // size differs from the last one; alternating between two sizes recreates them each time.
        if (width != this.width || height != this.height || frameBuffer == -1) {
            releaseFrameBuffer();
            int[] frameBuffers = new int[1];
            int[] textures = new int[1];
            GLHelper.createCamFrameBuff(frameBuffers, textures, width, height);
            frameBuffer = frameBuffers[0];
            frameTexture = textures[0];
            this.width = width;
            this.height = height;
        }
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBuffer);
        // The viewport matches the target texture, so the quad covers it exactly.
        GLES20.glViewport(0, 0, width, height);
        GLES20.glUseProgram(program);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(textureType, textureId);
        // Uniform locations are looked up by name on each draw, which works for either program
        // because both use the same names.
        GLES20.glUniform1i(GLES20.glGetUniformLocation(program, "uTexture"), 0);
        // One texel step: at 720 wide it is 1/720, so the blur samples the direct neighbours.
        GLES20.glUniform2f(GLES20.glGetUniformLocation(program, "uStep"), 1.0f / width, 1.0f / height);
        GLES20.glUniform1f(GLES20.glGetUniformLocation(program, "uBeauty"), beautyLevel / 5.0f);
        GLES20.glUniform1f(GLES20.glGetUniformLocation(program, "uSharpen"), sharpen);
        GLES20.glUniform1f(GLES20.glGetUniformLocation(program, "uBrightness"), brightness);
        GLES20.glUniform1f(GLES20.glGetUniformLocation(program, "uContrast"), contrast);
        GLES20.glUniform1f(GLES20.glGetUniformLocation(program, "uSaturation"), saturation);
        GLES20.glUniform1f(GLES20.glGetUniformLocation(program, "uHue"), (float) Math.toRadians(hue));
        // Without useFilter uLevel is 0 and the shader outputs the source sample, which is still
        // drawn through the quad and so still turned by flipOutput.
        GLES20.glUniform1f(GLES20.glGetUniformLocation(program, "uLevel"), useFilter ? filterLevel : 0.0f);
        int positionLoc = GLES20.glGetAttribLocation(program, "aPosition");
        int textureCoordLoc = GLES20.glGetAttribLocation(program, "aTextureCoord");
        GLHelper.enableVertex(positionLoc, textureCoordLoc, shapeVertices, textureVertices);
        // Six indices, two triangles, covering the whole quad.
        GLES20.glDrawElements(GLES20.GL_TRIANGLES, drawIndices.limit(), GLES20.GL_UNSIGNED_SHORT, drawIndices);
        GLHelper.disableVertex(positionLoc, textureCoordLoc);
        // Bindings are reset, so later GL work on this context starts from the defaults.
        GLES20.glBindTexture(textureType, 0);
        GLES20.glUseProgram(0);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        return frameTexture;
    }

    private void releaseFrameBuffer() {
        if (frameBuffer != -1) {
            GLES20.glDeleteFramebuffers(1, new int[]{frameBuffer}, 0);
            GLES20.glDeleteTextures(1, new int[]{frameTexture}, 0);
            frameBuffer = -1;
            frameTexture = -1;
        }
    }

    /**
     * Reads the bound frame buffer into the bound GL_PIXEL_PACK_BUFFER, starting at offset 0.
     */
    public static void glReadPixelsPBO(int x, int y, int width, int height, int format, int type) {
        // Uses the GLES30 form, which takes a byte offset into the bound pack buffer in place of a
        // client array, so it needs an OpenGL ES 3.0 context.
        GLES30.glReadPixels(x, y, width, height, format, type, 0);
    }

    /**
     * Converts an RGBA picture (srcFormat DataFormat.RGBA.ordinal()) of srcWidth by srcHeight,
     * turned by rotation degrees (0, 90, 180 or 270), into an I420 picture of dstWidth by
     * dstHeight: the Y plane, then U and V at half size, BT.601 studio range. Sizes that differ
     * are sampled at the nearest pixel. Returns false for another source format or a short array.
     */
    public static boolean TOYUV(byte[] src, int srcFormat, int srcWidth, int srcHeight, int rotation,
                                byte[] dst, int dstWidth, int dstHeight) {
        // dst must hold the Y plane plus two quarter planes: 320 by 240 needs 115200 bytes.
        if (srcFormat != DataFormat.RGBA.ordinal() || src == null || dst == null
                || src.length < srcWidth * srcHeight * 4 || dst.length < dstWidth * dstHeight * 3 / 2) {
            return false;
        }
        // For 90 and 270 the width and height swap, so a 640 by 480 source turned 90 covers 480 by
        // 640 before scaling.
        boolean swap = rotation == 90 || rotation == 270;
        int turnedWidth = swap ? srcHeight : srcWidth;
        int turnedHeight = swap ? srcWidth : srcHeight;
        int uOffset = dstWidth * dstHeight;
        // Each chroma plane has (dstWidth / 2) * (dstHeight / 2) entries, rounded down for odd
        // sizes.
        int vOffset = uOffset + (dstWidth / 2) * (dstHeight / 2);
        for (int y = 0; y < dstHeight; y++) {
            for (int x = 0; x < dstWidth; x++) {
                // Nearest sample in the turned picture: halving 480 to 240 gives tx = 2 * x.
                int tx = x * turnedWidth / dstWidth;
                int ty = y * turnedHeight / dstHeight;
                int sx;
                int sy;
                switch (rotation) {
                    // Clockwise quarter turn: output pixel (0,0) takes source pixel (0, srcHeight
                    // - 1), the bottom-left one.
                    case 90:
                        sx = ty;
                        sy = srcHeight - 1 - tx;
                        break;
                    case 180:
                        sx = srcWidth - 1 - tx;
                        sy = srcHeight - 1 - ty;
                        break;
                    case 270:
                        sx = srcWidth - 1 - ty;
                        sy = tx;
                        break;
                    // Any other rotation value is taken as 0.
                    default:
                        sx = tx;
                        sy = ty;
                        break;
                }
                // Each source pixel is four bytes, and the alpha byte at p + 3 is not read.
                int p = (sy * srcWidth + sx) * 4;
                int r = src[p] & 0xff;
                int g = src[p + 1] & 0xff;
                int b = src[p + 2] & 0xff;
                // BT.601 studio-range luma in 8-bit fixed point: white (255,255,255) gives 235 and
                // black gives 16.
                dst[y * dstWidth + x] = (byte) (((66 * r + 129 * g + 25 * b + 128) >> 8) + 16);
                // Chroma takes the top-left pixel of each 2 by 2 block, with no averaging. The
                // size test skips the last column or row of an odd size, for example x = 4 when
                // dstWidth is 5.
                if ((x & 1) == 0 && (y & 1) == 0 && x / 2 < dstWidth / 2 && y / 2 < dstHeight / 2) {
                    int c = (y / 2) * (dstWidth / 2) + x / 2;
                    // For any grey pixel the U and V weights sum to 0, so both come out as 128.
                    dst[uOffset + c] = (byte) (((-38 * r - 74 * g + 112 * b + 128) >> 8) + 128);
                    dst[vOffset + c] = (byte) (((112 * r - 94 * g - 18 * b + 128) >> 8) + 128);
                }
            }
        }
        return true;
    }
}
