package com.netease.transcoding.image;

import android.content.Context;
import android.graphics.Bitmap;

import com.netease.transcoding.image.mosaic.MosaicView;
import com.netease.vcloud.video.effect.VideoEffect;
import com.netease.vcloud.video.render.NeteaseView;

/**
 * Picture editing: filter and beauty with a live view, mosaic painting, crop and watermark.
 * Calls return 0 or a result on success; on failure getLastErrorCode tells why: 1 not verified,
 * 2 not initialised, 3 bad parameters.
 */
public abstract class ImageEditer {

    /**
     * Filter settings applied when the filter is set up.
     */
    public static class ImageFilterParam {
        public VideoEffect.FilterType filterType;
        public float filterStrength;
        public int beautyLevel;
    }

    /**
     * What the mosaic brush paints with: blocks, frosted glass, or a picture of the caller's.
     */
    public enum MosaicType {
        BASE,
        GLASS,
        CUSTOM
    }

    public abstract boolean init(Context context, String appKey);

    public abstract void unInit();

    public abstract int initFilter(Bitmap src, ImageFilterParam defaultParam, NeteaseView filterView);

    public abstract void unInitFilter();

    public abstract boolean setFilterType(VideoEffect.FilterType type);

    public abstract boolean setFilterStrength(float value);

    public abstract boolean setBeautyLevel(int value);

    public abstract Bitmap getFilterBitmap();

    public abstract int initMosaic(MosaicView mosaicView, Bitmap src, int size);

    public abstract void unInitMosaic();

    public abstract Bitmap crop(Bitmap src, int x, int y, int dstWidth, int dstHeight);

    public abstract Bitmap addWaterMark(Bitmap src, Bitmap watermark, VideoEffect.Rect waterMarkRect, int x, int y);

    public abstract Bitmap getMosaicBitmap();

    public abstract void setMosaicSize(int size);

    public abstract void setMosaicType(MosaicType type, Bitmap customBmp);

    public abstract void setMosaicMode(boolean isMosaic);

    public abstract int getLastErrorCode();
}
