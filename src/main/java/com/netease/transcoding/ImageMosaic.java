/*
 * Pairs a source Bitmap with a MosaicView; the class declares fields only.
 */
package com.netease.transcoding;

import android.graphics.Bitmap;

import com.netease.transcoding.image.mosaic.MosaicView;

/**
 * 对Bitmap进行打码
 */
public final class ImageMosaic {
    private final String tag = "ImageMosaic";
    MosaicView mosaicView;
    Bitmap src;
}
