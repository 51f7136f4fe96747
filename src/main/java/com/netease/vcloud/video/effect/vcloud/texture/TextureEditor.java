/*
 * Applies GPU texture edits (rotate, mirror, crop, scale, watermark) and reads rendered frames
 * back to the CPU. Each edit is delegated to a helper object created on first use and kept until
 * release(). getCPUBuffer binds the given framebuffer and reads its RGBA pixels, through a pair of
 * pixel-pack buffers or plain glReadPixels. It then converts them to YUV420 unless another format
 * is asked for. The pixel and YUV arrays are fields reused across calls, so a returned array is
 * overwritten by the next read.
 */
package com.netease.vcloud.video.effect.vcloud.texture;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLES30;

import com.netease.vcloud.video.AbstractLog;
import com.netease.vcloud.video.effect.VideoEffect;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;

public class TextureEditor {

    private TextureRotate mRotate;
    private TextureCrop mCrop;
    private TextureMirror mMirror;
    private TextureWater mWater;
    private TextureScale mScale;

    /**
     * Which PBO receives this call's GPU read; it alternates 0, 1, 0 … because PBOCount is 2.
     */
    private int mPBOIndex;
    private int[] mPBO;
    private ByteBuffer mPixelByteBuffer;
    private byte[] mPixelArray;
    private byte[] mYUVBuffer;

    /**
     * Starts true and is cleared for good the first time mapping a PBO returns null, switching
     * every later read to drawOld.
     */
    private boolean mSupportPBO = true;
    private int PBOCount = 2;

    /**
     * Like the other edit methods, this creates its helper lazily, so only edits actually used
     * allocate GL resources.
     */
    public VideoEffect.TextureData rotation(int texturType, int textureId, int width, int height, int rotation) {
        if (mRotate == null) {
            mRotate = new TextureRotate();
        }
        return mRotate.rotation(texturType, textureId, width, height, rotation);
    }

    public VideoEffect.TextureData mirror(int texturType, int textureId, int width, int height) {
        if (mMirror == null) {
            mMirror = new TextureMirror();
        }
        return mMirror.mirror(texturType, textureId, width, height);
    }

    public VideoEffect.TextureData crop(int textureType, int textureId, int textureWidth, int textureHeight, int width, int height) {
        if (mCrop == null) {
            mCrop = new TextureCrop();
        }
        return mCrop.crop(textureType, textureId, textureWidth, textureHeight, width, height);
    }

    public VideoEffect.TextureData scale(int textureType , int textureId,int textureWidth, int textureHeight, int width, int height, int scaleType) {
        if (mScale == null) {
            mScale = new TextureScale();
        }
        return mScale.scale(textureType, textureId , textureWidth, textureHeight, width, height,scaleType);
    }

    public VideoEffect.TextureData waterMark(int texturType, int textureId, int width, int height, Bitmap waterMark, int x, int y) {
        if (mWater == null) {
            mWater = new TextureWater();
        }
        return mWater.waterMark(texturType, textureId, width, height, waterMark, x, y);
    }

    /**
     * Must run on the thread owning the GL context; width and height must match the framebuffer,
     * since the arrays are sized from them.
     */
    public byte[] getCPUBuffer(int frameBuffer, int width, int height, VideoEffect.DataFormat format) {
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBuffer);
        if (mSupportPBO) {
            drawPBO(width, height);
        } else {
            drawOld(width, height);
        }
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);

        // Null defaults to YUV420: the RGBA bytes are converted into mYUVBuffer, which holds
        // width*height*3/2 bytes, e.g. 640x480 gives 1,228,800 RGBA bytes and 460,800 YUV bytes.
        if (format == null || format == VideoEffect.DataFormat.YUV420) {
            VideoEffect.TOYUV(mPixelArray, VideoEffect.DataFormat.RGBA.ordinal(), width, height, 0, mYUVBuffer, width, height);
            return mYUVBuffer;
        }

        // Any other format gets the raw RGBA array, 4 bytes per pixel, rows in glReadPixels order.
        return mPixelArray;
    }


    /**
     * Frees each helper and the PBOs; the CPU arrays are kept, and a later getCPUBuffer rebuilds
     * the PBOs because mPBO is null.
     */
    public void release() {
        if (mRotate != null) {
            mRotate.destroy();
            mRotate = null;
        }
        if (mMirror != null) {
            mMirror.destroy();
            mMirror = null;
        }
        if (mCrop != null) {
            mCrop.destroy();
            mCrop = null;
        }
        if (mScale != null) {
            mScale.destroy();
            mScale = null;
        }
        if (mWater != null) {
            mWater.destroy();
            mWater = null;
        }
        if (mPBO != null) {
            GLES30.glDeleteBuffers(PBOCount, IntBuffer.wrap(mPBO));
            mPBO = null;
        }
    }

    /**
     * Replaces any existing PBOs so that a size change never leaves buffers of the old byte count.
     */
    private void initPBO(int width, int height) {
        if (mPBO != null) {
            GLES30.glDeleteBuffers(PBOCount, IntBuffer.wrap(mPBO));
        }

        IntBuffer pbos = IntBuffer.allocate(PBOCount);
        GLES30.glGenBuffers(PBOCount, pbos);
        mPBO = pbos.array();

        for (int i = 0; i < mPBO.length; ++i) {
            GLES30.glBindBuffer(GLES30.GL_PIXEL_PACK_BUFFER, mPBO[i]);
            // Storage is allocated with no data (null) and sized for one RGBA frame;
            // GL_DYNAMIC_READ marks it for repeated GPU writes read by the CPU.
            GLES30.glBufferData(GLES30.GL_PIXEL_PACK_BUFFER, width * 4 * height, null, GLES30.GL_DYNAMIC_READ);
            GLES30.glBindBuffer(GLES30.GL_PIXEL_PACK_BUFFER, 0);
        }
    }

    private void drawPBO(int width, int height) {
        // A changed frame size or released PBOs reallocate both CPU arrays and the PBOs together,
        // keeping all three sized for the same frame.
        if (mPixelArray == null || mPixelArray.length != width * height * 4 || mPBO == null) {
            mPixelArray = new byte[width * height * 4];
            mYUVBuffer = new byte[width * height * 3 / 2];
            initPBO(width, height);
        }

        // The GPU writes into one PBO while the CPU maps the other, which was filled on the
        // previous call, so the pixels returned lag one frame behind the framebuffer.
        mPBOIndex = (mPBOIndex + 1) % PBOCount; // gpu
        int nextIndex = (mPBOIndex + 1) % PBOCount; // cpu

        GLES30.glReadBuffer(GLES30.GL_COLOR_ATTACHMENT0);
        GLES30.glBindBuffer(GLES30.GL_PIXEL_PACK_BUFFER, mPBO[mPBOIndex]);
        // With a pack buffer bound, the read goes into the PBO instead of client memory, letting
        // the copy run asynchronously.
        VideoEffect.glReadPixelsPBO(0, 0, width, height, GLES30.GL_RGBA, GLES30.GL_UNSIGNED_BYTE);

        GLES30.glBindBuffer(GLES30.GL_PIXEL_PACK_BUFFER, mPBO[nextIndex]);
        Buffer buffer = GLES30.glMapBufferRange(GLES30.GL_PIXEL_PACK_BUFFER, 0, width * height * 4,
                GLES30.GL_MAP_READ_BIT);

        // The mapped range is copied into mPixelArray so the data outlives the unmap below.
        if (buffer != null) {
            ((ByteBuffer)buffer).order(ByteOrder.nativeOrder()).get(mPixelArray, 0, width * height * 4);
        }else{
            // When mapping returns null this call leaves mPixelArray unfilled; from the next call
            // the fallback path is taken.
            AbstractLog.e("TextureEditor", "this device is not support PBO so use glReadPixels");
            mSupportPBO = false;
        }

        GLES30.glUnmapBuffer(GLES30.GL_PIXEL_PACK_BUFFER);
        GLES30.glBindBuffer(GLES30.GL_PIXEL_PACK_BUFFER, 0);
    }

    /**
     * Wraps the pixel array, resizing and rewrapping it when the byte count changes; this path
     * always starts after a PBO attempt.
     */
    private void drawOld(int width, int height) {
        // Clearing mPixelByteBuffer here forces a new wrap of the new array below.
        if (mPixelArray == null || mPixelArray.length != width * height * 4) {
            mPixelArray = new byte[width * height * 4];
            mYUVBuffer = new byte[width * height * 3 / 2];
            mPixelByteBuffer = null;
        }
        if (mPixelByteBuffer == null) {
            mPixelByteBuffer = ByteBuffer.wrap(mPixelArray);
        }
        // The wrapper shares mPixelArray, so glReadPixels fills the array directly; the position
        // is reset so each read starts at byte 0.
        mPixelByteBuffer.position(0);
        GLES20.glReadPixels(0, 0, width, height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, mPixelByteBuffer);
    }

}
