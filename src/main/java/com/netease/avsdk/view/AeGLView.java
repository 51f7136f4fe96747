package com.netease.avsdk.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.os.SystemClock;

import com.netease.avsdk.MediaAVEngineClient;
import com.netease.avsdk.hardencoder.RenderCallback;
import com.netease.avsdk.jni.AeNativeMethod;
import com.netease.vcloud.video.effect.vcloud.core.GLHelper;

import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;
import java.util.LinkedList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Preview of an engine timeline (handle from AeNativeMethod.createTLHandle). Each frame on the
 * GL thread runs the queued tasks, hands the camera texture to the engine, advances the play
 * position by the time that passed, renders the timeline there and draws its output texture.
 * While an encode runs the engine also encodes every rendered frame. Positions are in ms.
 */
public class AeGLView extends GLSurfaceView implements GLSurfaceView.Renderer {
    private static final long WAIT_MS = 2000;

    private final long mHandle;
    public int mWidth;
    public int mHeight;

    private final LinkedList<Runnable> mRunOnDraw = new LinkedList<>();
    private volatile boolean mPlaying;
    private volatile boolean mPaused;
    private volatile boolean mCameraOn;
    private volatile boolean mCameraChanging;
    private volatile long mProgress;
    private long mDuration;
    private long mLastFrameMs;
    private int mFrameIntervalMs = 40;

    private int mCameraTexture = -1;
    private volatile SurfaceTexture mSurfaceTexture;
    private int mCameraWidth;
    private int mCameraHeight;
    private int mCameraId;

    private int mSurfaceWidth;
    private int mSurfaceHeight;
    private int mShowWidth;
    private int mShowHeight;
    private boolean mFullScreen = true;

    private RenderCallback mRenderCallback;
    private boolean mEncoding;
    private boolean mEncodePaused;
    private long mEncodeResumeAt;

    private int mProgram;
    private FloatBuffer mShapeVertices;
    private FloatBuffer mTextureVertices;
    private ShortBuffer mIndices;

    public AeGLView(Context context, long handle) {
        super(context);
        mHandle = handle;
        setEGLContextClientVersion(2);
        setRenderer(this);
        setRenderMode(RENDERMODE_CONTINUOUSLY);
    }

    /**
     * Runs task on the GL thread before the next frame is drawn.
     */
    public void runOnDraw(Runnable task) {
        synchronized (mRunOnDraw) {
            mRunOnDraw.add(task);
        }
        requestRender();
    }

    private boolean runOnDrawAndWait(final Runnable task) {
        final CountDownLatch done = new CountDownLatch(1);
        runOnDraw(new Runnable() {
            @Override
            public void run() {
                try {
                    task.run();
                } finally {
                    done.countDown();
                }
            }
        });
        try {
            return done.await(WAIT_MS, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return false;
        }
    }

    public void setCamera(boolean on) {
        mCameraOn = on;
    }

    public void setCameraChanging(boolean changing) {
        mCameraChanging = changing;
    }

    public void setCameraId(int cameraId) {
        mCameraId = cameraId;
    }

    public void setCameraSize(int width, int height) {
        mCameraWidth = width;
        mCameraHeight = height;
    }

    public void setCameraCrop(final int width, final int height) {
        runOnDraw(new Runnable() {
            @Override
            public void run() {
                AeNativeMethod.setCameraCrop(mHandle, width, height);
            }
        });
    }

    /**
     * A new camera texture and SurfaceTexture, made on the GL thread; the caller waits for it.
     */
    public void resetCameraTexture() {
        runOnDrawAndWait(new Runnable() {
            @Override
            public void run() {
                if (mSurfaceTexture != null) {
                    mSurfaceTexture.release();
                }
                if (mCameraTexture != -1) {
                    GLES20.glDeleteTextures(1, new int[]{mCameraTexture}, 0);
                }
                mCameraTexture = GLHelper.createOESTexture();
                mSurfaceTexture = new SurfaceTexture(mCameraTexture);
            }
        });
    }

    public SurfaceTexture getSurfaceTexture() {
        return mSurfaceTexture;
    }

    public void setTimelineSize(final int width, final int height) {
        mWidth = width;
        mHeight = height;
        runOnDraw(new Runnable() {
            @Override
            public void run() {
                AeNativeMethod.setTimelineSize(mHandle, width, height);
            }
        });
    }

    /**
     * The size the timeline is shown at; full fills the view and crops, otherwise it fits.
     */
    public void setShowSize(int width, int height, boolean full) {
        mShowWidth = width;
        mShowHeight = height;
        mFullScreen = full;
    }

    public void setFullScreen(boolean full) {
        mFullScreen = full;
    }

    public void setRenderCallback(RenderCallback callback) {
        mRenderCallback = callback;
    }

    /**
     * Frame rate of the preview and of on-screen encodes.
     */
    public void setDuration(int frameRate) {
        if (frameRate > 0) {
            mFrameIntervalMs = 1000 / frameRate;
        }
    }

    public void play(boolean play) {
        mPlaying = play;
        mLastFrameMs = 0;
    }

    /**
     * Paused rendering draws only on request.
     */
    public void pauseRender(boolean pause) {
        mPaused = pause;
        setRenderMode(pause ? RENDERMODE_WHEN_DIRTY : RENDERMODE_CONTINUOUSLY);
    }

    public void setFirstFrame() {
        setProgress(0);
    }

    public void updateDurationByTL() {
        runOnDraw(new Runnable() {
            @Override
            public void run() {
                mDuration = AeNativeMethod.getDuration(mHandle);
            }
        });
    }

    public void setProgress(final long position) {
        mProgress = position;
        runOnDraw(new Runnable() {
            @Override
            public void run() {
                AeNativeMethod.seekTimeline(mHandle, position);
            }
        });
    }

    /**
     * Draws a frame now; with wait the caller blocks until it is drawn.
     */
    public void flush(boolean wait) {
        if (wait) {
            runOnDrawAndWait(new Runnable() {
                @Override
                public void run() {
                }
            });
        } else {
            requestRender();
        }
    }

    public void releaseGL() {
        runOnDraw(new Runnable() {
            @Override
            public void run() {
                AeNativeMethod.releaseGL(mHandle);
                if (mSurfaceTexture != null) {
                    mSurfaceTexture.release();
                    mSurfaceTexture = null;
                }
                if (mCameraTexture != -1) {
                    GLES20.glDeleteTextures(1, new int[]{mCameraTexture}, 0);
                    mCameraTexture = -1;
                }
                if (mProgram != 0) {
                    GLES20.glDeleteProgram(mProgram);
                    mProgram = 0;
                }
            }
        });
    }

    /**
     * The last drawn frame of the view, read back on the GL thread; null when the view could not
     * draw within two seconds.
     */
    public Bitmap getBitmap() {
        final Bitmap[] result = new Bitmap[1];
        runOnDrawAndWait(new Runnable() {
            @Override
            public void run() {
                if (mSurfaceWidth <= 0 || mSurfaceHeight <= 0) {
                    return;
                }
                ByteBuffer pixels = ByteBuffer.allocate(mSurfaceWidth * mSurfaceHeight * 4);
                GLES20.glReadPixels(0, 0, mSurfaceWidth, mSurfaceHeight, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, pixels);
                Bitmap bitmap = Bitmap.createBitmap(mSurfaceWidth, mSurfaceHeight, Bitmap.Config.ARGB_8888);
                bitmap.copyPixelsFromBuffer(pixels);
                Matrix flip = new Matrix();
                flip.preScale(1f, -1f);
                result[0] = Bitmap.createBitmap(bitmap, 0, 0, mSurfaceWidth, mSurfaceHeight, flip, false);
            }
        });
        return result[0];
    }

    /**
     * Encodes the timeline as it plays on screen into file: bitrate width * height * frameRate *
     * bitsPerPixel, rendered by time like the preview; renderPolicy, mute and forceSoft are not
     * used (the native encoder takes no sound or soft-encode switch).
     */
    public void startEncode(final String file, final int frameRate, final float bitsPerPixel, final int renderPolicy,
                            final boolean mute, final boolean forceSoft, final int width, final int height) {
        runOnDraw(new Runnable() {
            @Override
            public void run() {
                int bitrate = (int) (width * height * frameRate * bitsPerPixel);
                int ret = AeNativeMethod.startEncoder(mHandle, file, width, height, bitrate, frameRate, 1.0f);
                mEncoding = ret == 0;
                mEncodePaused = false;
                if (mEncoding) {
                    setDuration(frameRate);
                    mProgress = 0;
                    mPlaying = true;
                }
            }
        });
    }

    public void pauseTranscode() {
        mEncodePaused = true;
    }

    /**
     * Goes on with the encode after delay ms.
     */
    public void resumeTranscode(long delay) {
        mEncodeResumeAt = SystemClock.uptimeMillis() + delay;
        mEncodePaused = false;
    }

    public void transcodeEnd() {
        runOnDraw(new Runnable() {
            @Override
            public void run() {
                if (mEncoding) {
                    AeNativeMethod.endEncoder(mHandle);
                    mEncoding = false;
                    RenderCallback callback = mRenderCallback;
                    if (callback != null) {
                        callback.onEncodeEnd();
                    }
                }
            }
        });
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        mProgram = GLHelper.create2DProgram();
        mShapeVertices = GLHelper.getShapeVerticesBuffer();
        mTextureVertices = GLHelper.getTextureVerticesBuffer(0);
        mIndices = GLHelper.getDrawIndecesBuffer();
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        mSurfaceWidth = width;
        mSurfaceHeight = height;
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        runPendingTasks();
        if (mCameraChanging) {
            return;
        }
        if (mCameraOn && mSurfaceTexture != null) {
            mSurfaceTexture.updateTexImage();
            AeNativeMethod.setCameraTex(mHandle, mCameraTexture, mCameraWidth, mCameraHeight);
        }
        boolean encodeWaiting = mEncoding && (mEncodePaused || SystemClock.uptimeMillis() < mEncodeResumeAt);
        advance();
        if (!encodeWaiting) {
            AeNativeMethod.renderTimeline(mHandle, mProgress, MediaAVEngineClient.RENDER_BY_TIME, 0, 0, 0, null);
        }
        int texture = AeNativeMethod.getTimelineOutput(mHandle, false);
        drawOutput(texture);
        if (mEncoding && mRenderCallback != null && mDuration > 0) {
            mRenderCallback.onUpdate((int) Math.min(100, mProgress * 100 / mDuration));
        }
    }

    private void runPendingTasks() {
        while (true) {
            Runnable task;
            synchronized (mRunOnDraw) {
                task = mRunOnDraw.poll();
            }
            if (task == null) {
                return;
            }
            task.run();
        }
    }

    /**
     * Moves the position on by the real time since the last frame, or one frame interval while
     * encoding; the preview loops at the end, an encode stops there.
     */
    private void advance() {
        long now = SystemClock.uptimeMillis();
        boolean encodeWaiting = mEncoding && (mEncodePaused || now < mEncodeResumeAt);
        if (!mPlaying || encodeWaiting) {
            mLastFrameMs = 0;
            return;
        }
        long step = mEncoding ? mFrameIntervalMs : (mLastFrameMs == 0 ? 0 : now - mLastFrameMs);
        mLastFrameMs = now;
        long position = mProgress + step;
        if (mDuration > 0 && position > mDuration) {
            if (mEncoding) {
                position = mDuration;
                mPlaying = false;
            } else {
                position = 0;
            }
        }
        mProgress = position;
    }

    private void drawOutput(int texture) {
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        GLES20.glClearColor(0f, 0f, 0f, 1f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        if (texture <= 0 || mProgram == 0) {
            return;
        }
        int width = mShowWidth > 0 ? mShowWidth : mWidth;
        int height = mShowHeight > 0 ? mShowHeight : mHeight;
        if (width > 0 && height > 0 && mSurfaceWidth > 0 && mSurfaceHeight > 0) {
            float scaleX = (float) mSurfaceWidth / width;
            float scaleY = (float) mSurfaceHeight / height;
            float scale = mFullScreen ? Math.max(scaleX, scaleY) : Math.min(scaleX, scaleY);
            int drawWidth = Math.round(width * scale);
            int drawHeight = Math.round(height * scale);
            GLES20.glViewport((mSurfaceWidth - drawWidth) / 2, (mSurfaceHeight - drawHeight) / 2, drawWidth, drawHeight);
        } else {
            GLES20.glViewport(0, 0, mSurfaceWidth, mSurfaceHeight);
        }
        GLES20.glUseProgram(mProgram);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture);
        GLES20.glUniform1i(GLES20.glGetUniformLocation(mProgram, "uTexture"), 0);
        int position = GLES20.glGetAttribLocation(mProgram, "aPosition");
        int coord = GLES20.glGetAttribLocation(mProgram, "aTextureCoord");
        GLHelper.enableVertex(position, coord, mShapeVertices, mTextureVertices);
        GLES20.glDrawElements(GLES20.GL_TRIANGLES, mIndices.limit(), GLES20.GL_UNSIGNED_SHORT, mIndices);
        GLHelper.disableVertex(position, coord);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        GLES20.glUseProgram(0);
    }
}
