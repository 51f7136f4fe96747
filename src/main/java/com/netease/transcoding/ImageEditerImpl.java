/*
 * Implements the image editor API on top of a shared app-key check. init sets up logging, then
 * runs the verifier. initFilter, getFilterBitmap, initMosaic, crop and addWaterMark each read the
 * verifier's flag first. Filter state lives in one ImageFilter that initFilter creates and that
 * unInitFilter or unInit releases. Mosaic state lives in one ImageMosaic holding the source bitmap
 * and view, created by initMosaic and dropped by unInitMosaic; the setters do nothing, or return
 * false, until the matching init has run. lastErrorCode records 1 when unverified, 2 when
 * addWaterMark runs before init, and 3 for bad arguments; only crop and unInit reset it to 0.
 */
package com.netease.transcoding;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.text.TextUtils;

import com.netease.transcoding.image.ImageEditer;
import com.netease.transcoding.image.mosaic.MosaicUtil;
import com.netease.transcoding.image.mosaic.MosaicView;
import com.netease.transcoding.util.LogUtil;
import com.netease.vcloud.video.AbstractLog;
import com.netease.vcloud.video.effect.VideoEffect;
import com.netease.vcloud.video.render.NeteaseView;

public final class ImageEditerImpl extends ImageEditer {
    private final String TAG = "ImageEditerImpl";

    /**
     * Application context kept by a successful init; it stays null until then, which addWaterMark
     * checks.
     */
    private Context context;
    private ImageFilter filterProcessor;
    private ImageMosaic mosaicProcessor;
    private int lastErrorCode = 0;

    /**
     * Nulling the field makes the filter setters report false and lets the next initFilter build a
     * fresh processor.
     */
    private void releaseFilter() {
        if (filterProcessor != null) {
            filterProcessor.release();
            filterProcessor = null;
        }
    }

    @Override
    public void unInit() {
        LogUtil.instance().i(TAG, "unInit", true);
        // Resets the error code and filter only; mosaic state and the verifier's flag are left as
        // they are.
        lastErrorCode = 0;
        releaseFilter();
    }

    @Override
    public boolean init(Context context, String appKey) {
        // Logging is set up before the argument checks so that even rejected calls are logged.
        LogUtil.instance().initLogFile(context, LogUtil.LogLevel.INFO);
        AbstractLog.init(LogUtil.instance());
        LogUtil.instance().i(TAG, "init  context: " + context + "  appkey: " + appKey, true);

        if (context == null || TextUtils.isEmpty(appKey)) {
            LogUtil.instance().e(TAG, "init failed context == null || appkey == null");
            return false;
        }

        // Must precede verify, since it records the package name and creates the storage that the
        // token fallback reads.
        AppKeyVerifier.SdkInitHelper.INSTANCE.init(context);
        this.context = context.getApplicationContext();
        // Blocks the caller during the network check, for up to 3000 ms of waiting.
        return AppKeyVerifier.SdkInitHelper.INSTANCE.verify(appKey);
    }

    /**
     * Only reads the shared flag; it never retries verification.
     */
    private boolean isVerified() {
        if (!AppKeyVerifier.SdkInitHelper.INSTANCE.verified) {
            LogUtil.instance().e(TAG, "verify failed !");
            lastErrorCode = 1;
            return false;
        }
        return true;
    }

    @Override
    public int initFilter(Bitmap src, ImageEditer.ImageFilterParam defaultParam, NeteaseView filterView) {
        LogUtil.instance().i(TAG, "initFilter  src: " + src + " defaultParam: " + defaultParam + " filterView: " + filterView, true);

        // The return values follow the same codes as lastErrorCode: 1 for unverified, 3 for a
        // missing source.
        if (!isVerified()) return 1;

        if (src == null) {
            return 3;
        }

        // An existing processor is reused, so a second initFilter with another bitmap keeps the
        // first one and only applies the new parameters.
        if (filterProcessor == null) {
            filterProcessor = new ImageFilter(context, src, filterView);
        }

        if (defaultParam != null) {
            filterProcessor.setFilterType(defaultParam.filterType);
            filterProcessor.setFilterLevel(defaultParam.filterStrength);
            filterProcessor.setBeautyLevel(defaultParam.beautyLevel);
        }
        // Without a view there is nowhere to draw; the filter can still be read back through
        // getFilterBitmap.
        if (filterView != null) {
            filterProcessor.drawFrame();
        }
        return 0;
    }

    @Override
    public void unInitFilter() {
        releaseFilter();
    }

    @Override
    public boolean setFilterType(VideoEffect.FilterType type) {
        LogUtil.instance().i(TAG, "setFilterType: " + type, true);
        if (filterProcessor == null) {
            LogUtil.instance().i(TAG, "setFilterType error because not called initFilter ", true);
            return false;
        }
        // Each filter setter applies its value and redraws at once so the view tracks every
        // change.
        filterProcessor.setFilterType(type);
        filterProcessor.drawFrame();
        return true;
    }

    @Override
    public boolean setFilterStrength(float value) {
        LogUtil.instance().i(TAG, "setFilterStrength: " + value, true);
        if (filterProcessor == null) {
            LogUtil.instance().i(TAG, "setFilterStrength error because not called initFilter ", true);
            return false;
        }
        filterProcessor.setFilterLevel(value);
        filterProcessor.drawFrame();
        return true;
    }

    @Override
    public boolean setBeautyLevel(int value) {
        LogUtil.instance().i(TAG, "setBeautyLevel: " + value, true);
        if (filterProcessor == null) {
            LogUtil.instance().i(TAG, "setBeautyLevel error because not called initFilter ", true);
            return false;
        }
        filterProcessor.setBeautyLevel(value);
        filterProcessor.drawFrame();
        return true;
    }

    @Override
    public Bitmap getFilterBitmap() {
        LogUtil.instance().i(TAG, "getFilterBitmap", true);

        if (!isVerified()) return null;
        // Null both when unverified and when initFilter has not run.
        return filterProcessor != null ? filterProcessor.getFilteredBitmap() : null;
    }

    @Override
    public int initMosaic(MosaicView mosaicView, Bitmap src, int size) {
        LogUtil.instance().i(TAG, "initMosaic  bitmap: " + src + " size: " + size + " view: " + mosaicView, true);

        if (!isVerified()) return 1;

        // Both the view and the bitmap are required, or the call returns 3; if a processor already
        // exists, it returns 0 without touching the view, bitmap or size.
        if (src != null && mosaicView != null) {
            if (mosaicProcessor == null) {
                ImageMosaic mosaic = new ImageMosaic();
                mosaicProcessor = mosaic;
                if (mosaicView != null && src != null) {
                    mosaic.src = src;
                    mosaic.mosaicView = mosaicView;
                    // 画笔宽度限制在 5~100
                    if (size < 5) {
                        size = 5;
                    } else if (size > 100) {
                        size = 100;
                    }
                    // The view gets the source as its background and a base-mosaic rendering of it
                    // as its mosaic resource, so BASE is the starting type.
                    mosaic.mosaicView.setMosaicBackgroundResource(mosaic.src);
                    Bitmap mosaicBitmap = MosaicUtil.createBaseMosaic(mosaic.src);
                    mosaic.mosaicView.setMosaicResource(mosaicBitmap);
                    mosaic.mosaicView.setMosaicBrushWidth(size);
                } else {
                    LogUtil.instance().e("ImageMosaic", "ImageMosaic init failed: view == null || src == null");
                }
            }
            return 0;
        }

        return 3;
    }

    @Override
    public void unInitMosaic() {
        LogUtil.instance().i(TAG, "unInitMosaic ", true);
        // Clearing the fields and the reference turns getMosaicBitmap and the mosaic setters into
        // no-ops until initMosaic runs again.
        if (mosaicProcessor != null) {
            mosaicProcessor.mosaicView = null;
            mosaicProcessor.src = null;
            mosaicProcessor = null;
        }
    }

    @Override
    public Bitmap crop(Bitmap src, int x, int y, int dstWidth, int dstHeight) {
        LogUtil.instance().i(TAG, "crop  bitmap: " + src + " x: " + x + " y: " + y
                + " width: " + dstWidth + " height: " + dstHeight, true);

        if (!isVerified()) {
            return null;
        }

        // The requested size must fit inside the source; an out-of-range position is then clamped
        // rather than rejected.
        if (src != null && src.getWidth() >= dstWidth && src.getHeight() >= dstHeight) {

            if (x < 0) {
                x = 0;
            }
            if (y < 0) {
                y = 0;
            }
            // Shifting back keeps the right and bottom edges inside the source, e.g. a 100x80
            // source cropped to 60x50 at x=70, y=-5 gives y=0 and x=40.
            if (dstWidth + x > src.getWidth()) {
                x = src.getWidth() - dstWidth;
            }
            if (dstHeight + y > src.getHeight()) {
                y = src.getHeight() - dstHeight;
            }

            lastErrorCode = 0;
            return Bitmap.createBitmap(src, x, y, dstWidth, dstHeight);
        } else {
            if (src == null) {
                LogUtil.instance().e(TAG, "crop failed: src == null");
            } else {
                LogUtil.instance().e(TAG, "crop failed: src.width = " + src.getWidth() + " src.height = " + src.getHeight()
                        + " dstWidth= " + dstWidth + " dstHeight= " + dstHeight);
            }
            lastErrorCode = 3;
        }
        return null;
    }

    @Override
    public Bitmap addWaterMark(Bitmap src, Bitmap watermark, VideoEffect.Rect waterMarkRect, int x, int y) {
        LogUtil.instance().i(TAG, "addWaterMark  src: " + src + " water: " + watermark + " rect: " + waterMarkRect
                + " x: " + x + " y: " + y, true);

        if (!isVerified()) return null;

        if (context == null) {
            lastErrorCode = 2;
            LogUtil.instance().e(TAG, "addWaterMark but UNINITIALIZED");
            return null;
        }
        if (src == null || watermark == null || waterMarkRect == null) {
            lastErrorCode = 3;
            LogUtil.instance().e(TAG, "addWaterMark illegal param src == null || water == null || rect == null");
            return null;
        }
        // The offsets are converted by WatermarkUtil.toPixels and measured inward from the chosen
        // corner; center adds them to the centred position. For example, with rightTop, a
        // 1000-wide source, a 200-wide mark and 30 px gives startX 770.
        switch (waterMarkRect) {
            case rightTop:
                int startX1 = src.getWidth() - watermark.getWidth() - WatermarkUtil.toPixels(context, x);
                int startY1 = WatermarkUtil.toPixels(context, y);
                return WatermarkUtil.overlay(src, watermark, startX1, startY1);
            case leftTop:
                int startX2 = WatermarkUtil.toPixels(context, x);
                int startY2 = WatermarkUtil.toPixels(context, y);
                return WatermarkUtil.overlay(src, watermark, startX2, startY2);
            case rightBottom:
                int startX3 = (src.getWidth() - watermark.getWidth()) - WatermarkUtil.toPixels(context, x);
                int startY3 = (src.getHeight() - watermark.getHeight()) - WatermarkUtil.toPixels(context, y);
                return WatermarkUtil.overlay(src, watermark, startX3, startY3);
            case leftBottom:
                int startX4 = WatermarkUtil.toPixels(context, x);
                int startY4 = (src.getHeight() - watermark.getHeight()) - WatermarkUtil.toPixels(context, y);
                return WatermarkUtil.overlay(src, watermark, startX4, startY4);
            case center:
                int startX5 = ((src.getWidth() - watermark.getWidth()) / 2) + WatermarkUtil.toPixels(context, x);
                int startY5 = ((src.getHeight() - watermark.getHeight()) / 2) + WatermarkUtil.toPixels(context, y);
                return WatermarkUtil.overlay(src, watermark, startX5, startY5);
        }
        // Reached only when the rect matches none of the listed cases.
        return null;
    }

    @Override
    public Bitmap getMosaicBitmap() {
        LogUtil.instance().i(TAG, "getMosaicBitmap ", true);
        // Null until initMosaic has set up a processor with a view.
        if (mosaicProcessor != null && mosaicProcessor.mosaicView != null) {
            return mosaicProcessor.mosaicView.getMosaicBitmap();
        }
        return null;
    }

    @Override
    public void setMosaicSize(int size) {
        LogUtil.instance().i(TAG, "setMosaicSize: " + size, true);
        if (mosaicProcessor != null) {
            LogUtil.instance().i("ImageMosaic", "setSize: " + size);
            if (mosaicProcessor.mosaicView != null) {
                // 画笔宽度限制在 5~100
                if (size < 5) {
                    size = 5;
                } else if (size > 100) {
                    size = 100;
                }
                mosaicProcessor.mosaicView.setMosaicBrushWidth(size);
            }
        }
    }

    @Override
    public void setMosaicType(ImageEditer.MosaicType type, Bitmap customBmp) {
        LogUtil.instance().i(TAG, "setMosaicType type: " + type + " customBmp: " + customBmp);
        if (mosaicProcessor != null) {
            LogUtil.instance().i("ImageMosaic", "setType: " + type + " bitmap: " + customBmp);
            if (mosaicProcessor.mosaicView != null) {
                Bitmap mosaicBitmap;
                // BASE and GLASS rebuild the mosaic from the stored source; CUSTOM uses the
                // caller's bitmap instead.
                switch (type) {
                    case BASE:
                        mosaicBitmap = MosaicUtil.createBaseMosaic(mosaicProcessor.src);
                        break;
                    case GLASS:
                        mosaicBitmap = MosaicUtil.createGlassMosaic(mosaicProcessor.src);
                        break;
                    case CUSTOM:
                        if (customBmp != null) {
                            // 将自定义图缩放到原图尺寸
                            int srcWidth = mosaicProcessor.src.getWidth();
                            int srcHeight = mosaicProcessor.src.getHeight();
                            int customWidth = customBmp.getWidth();
                            int customHeight = customBmp.getHeight();
                            Matrix matrix = new Matrix();
                            // Scales each axis separately, so aspect ratio is not kept: an 800x600
                            // source and a 200x200 custom bitmap give factors 4.0 and 3.0.
                            matrix.postScale((float) srcWidth / customWidth, (float) srcHeight / customHeight);
                            Bitmap scaled = Bitmap.createBitmap(customBmp, 0, 0, customWidth, customHeight, matrix, true);
                            mosaicProcessor.mosaicView.setMosaicResource(scaled);
                        }
                        // Returns here because CUSTOM has already set the resource, or keeps the
                        // current one when customBmp is null, skipping the shared call below.
                        return;
                    default:
                        return;
                }
                mosaicProcessor.mosaicView.setMosaicResource(mosaicBitmap);
            }
        }
    }

    @Override
    public void setMosaicMode(boolean isMosaic) {
        LogUtil.instance().i(TAG, "setMosaicMode: " + isMosaic, true);
        if (mosaicProcessor != null) {
            // false selects eraser mode, so the brush can remove mosaic as well as paint it.
            MosaicUtil.MosaicMode mode = isMosaic ? MosaicUtil.MosaicMode.MOSAIC : MosaicUtil.MosaicMode.ERASER;
            LogUtil.instance().i("ImageMosaic", "setMode: " + mode);
            if (mosaicProcessor.mosaicView != null) {
                mosaicProcessor.mosaicView.setMosaicMode(mode);
            }
        }
    }

    @Override
    public int getLastErrorCode() {
        return lastErrorCode;
    }
}
