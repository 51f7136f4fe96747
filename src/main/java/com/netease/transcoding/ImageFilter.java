/*
 * Applies a VideoEffect filter and beauty effect to a single Bitmap, both to show it in an
 * optional NeteaseView and to produce a filtered copy. All effect work runs on a private
 * HandlerThread. The constructor starts that thread, hooks the view so each surface change
 * redraws, then posts effect setup, which also fills the filtered bitmap, and blocks until it
 * finishes. setFilterType and getFilteredBitmap use the same lock and wait/notify handshake to
 * hand work to that thread and wait for it. release unhooks the view at once and queues effect
 * teardown followed by a looper quit on the handler thread.
 */
package com.netease.transcoding;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;
import android.view.SurfaceHolder;

import com.netease.transcoding.util.LogUtil;
import com.netease.vcloud.video.effect.VideoEffect;
import com.netease.vcloud.video.effect.VideoEffectFactory;
import com.netease.vcloud.video.render.NeteaseView;

import java.nio.ByteBuffer;

/**
 * 对图像进行滤镜,美颜处理
 */
public final class ImageFilter {
    private final String tag = "ImageFilter";
    Handler handler;
    Context context;
    Bitmap bitmap;
    /**
     * Written on the handler thread by processBitmap and read by the calling thread in
     * getFilteredBitmap after its wait returns.
     */
    private Bitmap filteredBitmap; // 处理好的Bitmap
    NeteaseView view;
    VideoEffect effect;
    private SurfaceHolder.Callback surfaceCallback;
    /**
     * The monitor callers wait on while a posted task runs on the handler thread; each such task
     * notifies it when done.
     */
    final Object lock = new Object();

    // 纹理变换矩阵(上下翻转)
    float[] colorMatrix = {
            1.0f, 0.0f, 0.0f, 0.0f,
            0.0f, -1.0f, 0.0f, 0.0f,
            0.0f, 0.0f, 1.0f, 0.0f,
            0.0f, 1.0f, 0.0f, 1.0f
    };

    /**
     * 构造方法
     *
     * @param context 上下文
     * @param bitmap  原始Bitmap
     * @param view    渲染View
     */
    public ImageFilter(Context context, Bitmap bitmap, NeteaseView view) {
        // Each instance has its own looper thread, which the release task quits.
        HandlerThread handlerThread = new HandlerThread("ImageEffectThread");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());

        this.context = context;
        this.bitmap = bitmap;
        this.filteredBitmap = null;
        this.view = view;
        if (this.view != null) {
            this.view.setUseTexture();
            this.view.setFullScreen(false);
            final int width = this.bitmap.getWidth();
            final int height = this.bitmap.getHeight();
            // In portrait the view gets the bitmap size swapped: a 640x480 bitmap leads to
            // init(480, 640).
            boolean portrait = context.getResources().getConfiguration().orientation
                    != Configuration.ORIENTATION_LANDSCAPE;
            if (portrait) {
                this.view.init(height, width);
            } else {
                this.view.init(width, height);
            }
            this.view.getHolder().addCallback(surfaceCallback = new SurfaceHolder.Callback() {
                @Override
                public void surfaceCreated(SurfaceHolder holder) {

                }

                @Override
                public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                    // Every surface size change redraws the filtered image.
                    drawFrame();
                }

                @Override
                public void surfaceDestroyed(SurfaceHolder holder) {

                }
            });
        }
        // Taking the lock before posting means the task's notify cannot come before wait, because
        // the task's synchronized block waits until wait() releases the monitor.
        synchronized (lock) {
            postTask(new Runnable() {
                @Override
                public void run() {
                    final Context context = ImageFilter.this.context;
                    // The effect is created only once, and processBitmap fills filteredBitmap
                    // right after setup.
                    if (effect == null) {
                        effect = VideoEffectFactory.getVCloudEffect();
                        boolean useFilter;
                        effect.init(context, true, false);
                        processBitmap();
                        useFilter = true;
                        LogUtil.instance().i(tag, "initEffect useFilter: " + useFilter);
                    }
                    synchronized (lock) {
                        lock.notify();
                    }
                }
            });
            try {
                // Waits with no timeout; on interrupt, the trace is printed and the constructor
                // returns.
                lock.wait();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 执行任务
     *
     * @param task task
     * @return 成功或失败
     */
    private boolean postTask(Runnable task) {
         // Posts for immediate run in queue order, using this instance as the token. Returns false
         // once the release task has nulled the handler.
         return (handler != null) && handler.postAtTime(task, this,
                SystemClock.uptimeMillis() + 0);
    }

    /**
     * 释放View
     */
    private void releaseView() {
        // The view and its callback are removed at once on the calling thread, so later surface
        // changes no longer queue redraws.
        if (view != null) {
            LogUtil.instance().i(tag, "mView.unInit()");
            view.unInit();
            view.getHolder().removeCallback(surfaceCallback);
        }
        view = null;
    }

    /**
     * 渲染一帧图像
     */
    public final void drawFrame() {
        // Does nothing when there is no view or after release.
        if (view == null) {
            return;
        }
        postTask(new Runnable() {
            @Override
            public void run() {
                final int width = bitmap.getWidth();
                final int height = bitmap.getHeight();
                // Filters the bitmap into a texture, then draws it with the vertical-flip matrix
                // so the image is upright.
                final int textureId = effect.filterBitmapToTexture(bitmap, width, height);
                if (view != null) {
                    view.draw(textureId, colorMatrix, width, height);
                }
            }
        });
    }

    /**
     * 设置滤镜力度
     *
     * @param level 滤镜力度
     */
    public final synchronized void setFilterLevel(float level) {
        // Does nothing once the release task has cleared effect; it locks on the instance, not on
        // lock.
        if (effect != null) {
            effect.setFilterLevel(level);
        }
    }

    /**
     * 设置美颜等级
     *
     * @param level 美颜等级
     */
    public final synchronized void setBeautyLevel(int level) {
        if (effect != null) {
            effect.setBeautyLevel(level);
        }
    }

    /**
     * 设置滤镜类型
     *
     * @param type 滤镜类型
     */
    public final synchronized void setFilterType(VideoEffect.FilterType type) {
        if (effect == null) {
            return;
        }
        synchronized (lock) {
            // The type is set on the calling thread, and then two filter passes run on the handler
            // thread.
            effect.setFilterType(type);

            postTask(new Runnable() {
                @Override
                public void run() {
                    final int width = bitmap.getWidth();
                    final int height = bitmap.getHeight();

                    for (int i = 0; i < 2; i++) {
                        effect.filterBitmapToTexture(bitmap, width, height);
                    }
                    synchronized (lock) {
                        lock.notify();
                    }
                }
            });
            try {
                // Waits at most 500 ms, so the method can return before the passes have finished.
                lock.wait(500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 获取滤镜处理后的Bitmap
     *
     * @return 滤镜处理后的Bitmap
     */
    public final Bitmap getFilteredBitmap() {
        synchronized (lock) {
            // Same handshake as the constructor: the bitmap is regenerated on the handler thread
            // before the field is read.
            postTask(new Runnable() {
                @Override
                public void run() {
                    processBitmap();
                    synchronized (lock) {
                        lock.notify();
                    }
                }
            });

            try {
                lock.wait();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        // If creating the bitmap failed, this is the earlier result.
        return filteredBitmap;
    }

    /**
     * 释放资源
     */
    public final void release() {
        releaseView();
        // Queued after any pending tasks; the looper quits last, so no task posted after this one
        // runs.
        postTask(new Runnable() {
            @Override
            public void run() {
                if (effect != null) {
                    LogUtil.instance().i(tag, "mEffect.unInit()");
                    effect.unInit();
                    effect = null;
                }
                if (handler != null) {
                    LogUtil.instance().i(tag, "quitHandler");
                    handler.getLooper().quit();
                    handler = null;
                }
                context = null;
                bitmap = null;
                LogUtil.instance().i(tag, "release finish");
            }
        });
    }

    /**
     * 处理Bitmap
     */
    final void processBitmap() {
        // An ARGB_8888 bitmap needs 4 bytes per pixel from the RGBA array: a 100x50 image needs
        // 20000 bytes. A too-short array makes copyPixelsFromBuffer throw, which is logged here.
        final int width = bitmap.getWidth();
        final int height = bitmap.getHeight();
        final byte[] rgba = effect.filterBitmapToRGBA(bitmap, width, height);
        try {
            filteredBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            filteredBitmap.copyPixelsFromBuffer(ByteBuffer.wrap(rgba));
        } catch (Exception e) {
            LogUtil.instance().e(tag, "error", e);
        }
    }
}
