package com.netease.avsdk;

import android.content.Context;
import android.util.Log;

import com.netease.avsdk.hardencoder.EglContext;
import com.netease.avsdk.hardencoder.RenderCallback;
import com.netease.avsdk.jni.AeNativeMethod;

/**
 * Encodes an engine timeline without a view, on a thread of its own with an offscreen GL
 * context: frame by frame from 0 to the timeline's duration, reporting percent done and then the
 * end to the callback. startEncode keeps to the frame rate in real time; startEncodeFast renders
 * as fast as it can. transcodeEnd stops early and waits for the thread.
 */
public class AeOffScreenEncode {
    private static final String TAG = "AeOffScreenEncode";
    private final Context mContext;
    private final int mWidth;
    private final int mHeight;
    private final RenderCallback mCallback;
    private final long mHandle;
    private volatile boolean mRunning;
    private Thread mThread;

    public AeOffScreenEncode(Context context, int width, int height, RenderCallback callback, long handle) {
        mContext = context;
        mWidth = width;
        mHeight = height;
        mCallback = callback;
        mHandle = handle;
    }

    public void startEncode(String file, int frameRate, float bitsPerPixel, int renderPolicy, boolean mute,
                            boolean forceSoft) {
        start(file, frameRate, bitsPerPixel, renderPolicy, true);
    }

    public void startEncodeFast(String file, int frameRate, float bitsPerPixel, int renderPolicy, boolean mute,
                                boolean forceSoft) {
        start(file, frameRate, bitsPerPixel, renderPolicy, false);
    }

    private synchronized void start(final String file, final int frameRate, final float bitsPerPixel,
                                    final int renderPolicy, final boolean realTime) {
        if (mThread != null) {
            Log.w(TAG, "encode already running");
            return;
        }
        mRunning = true;
        mThread = new Thread(new Runnable() {
            @Override
            public void run() {
                encode(file, frameRate, bitsPerPixel, renderPolicy, realTime);
            }
        }, "AeOffScreenEncode");
        mThread.start();
    }

    private void encode(String file, int frameRate, float bitsPerPixel, int renderPolicy, boolean realTime) {
        EglContext eglContext = null;
        EglContext.EglSurface eglSurface = null;
        boolean encoderStarted = false;
        try {
            eglContext = new EglContext(null, 0);
            eglSurface = eglContext.createOffscreenSurface(mWidth, mHeight);
            eglSurface.makeCurrent();
            int fps = frameRate > 0 ? frameRate : 25;
            int bitrate = (int) (mWidth * mHeight * fps * bitsPerPixel);
            if (AeNativeMethod.startEncoder(mHandle, file, mWidth, mHeight, bitrate, fps, 1.0f) != 0) {
                Log.e(TAG, "startEncoder failed: " + file);
                return;
            }
            encoderStarted = true;
            long duration = AeNativeMethod.getDuration(mHandle);
            long started = System.currentTimeMillis();
            for (int frame = 0; mRunning; frame++) {
                long position = frame * 1000L / fps;
                if (position > duration) {
                    break;
                }
                AeNativeMethod.renderTimeline(mHandle, position, renderPolicy, frame, 0, 0, null);
                if (mCallback != null && duration > 0) {
                    mCallback.onUpdate((int) (position * 100 / duration));
                }
                if (realTime) {
                    long wait = started + position - System.currentTimeMillis();
                    if (wait > 0) {
                        Thread.sleep(wait);
                    }
                }
            }
        } catch (InterruptedException e) {
            // stopped early; the encoder is ended below
        } catch (RuntimeException e) {
            Log.e(TAG, "encode failed", e);
        } finally {
            if (encoderStarted) {
                AeNativeMethod.endEncoder(mHandle);
            }
            if (eglContext != null) {
                AeNativeMethod.releaseGL(mHandle);
                eglContext.makeNothingCurrent();
                if (eglSurface != null) {
                    eglSurface.release();
                }
                eglContext.release();
            }
            mRunning = false;
            synchronized (this) {
                if (mThread == Thread.currentThread()) {
                    mThread = null;
                }
            }
            if (mCallback != null) {
                mCallback.onEncodeEnd();
            }
        }
    }

    public void transcodeEnd() {
        Thread thread;
        synchronized (this) {
            mRunning = false;
            thread = mThread;
            mThread = null;
        }
        if (thread != null && thread != Thread.currentThread()) {
            try {
                thread.join(3000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
