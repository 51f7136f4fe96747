package com.netease.transcoding;

import android.content.Context;

import com.netease.vcloud.video.effect.VideoEffect;
import com.netease.vcloud.video.effect.VideoEffectFactory;

import java.io.Closeable;

/**
 * Per-run picture effects handed to the native transcoder with the job: the colour filter
 * values, the still watermarks and the animated one, for frames of width by height. The native
 * side opens inputHandle and outputHandle while it exchanges frames with this object;
 * TranscodingImpl closes them and the filter after every run.
 */
public final class lsVideoMediaCodec {
    Context context;
    int width;
    int height;
    VideoEffect filter;
    Closeable inputHandle;
    Closeable outputHandle;
    TranscodingAPI.TranWaterMark[] waterMarks;
    TranscodingAPI.TranDynamicWater dynamicWater;

    /**
     * With useFilter a colour filter is made; it draws once a GL context is current on the
     * thread that runs the frames.
     */
    final void init(Context context, int width, int height, boolean useFilter) {
        this.context = context;
        this.width = width;
        this.height = height;
        if (useFilter && filter == null) {
            filter = VideoEffectFactory.getVCloudEffect();
        }
    }

    final void setFilter(float brightness, float contrast, float saturation, float hue, float sharpen) {
        if (filter != null) {
            filter.setBrightness(brightness);
            filter.setContrast(contrast);
            filter.setSaturation(saturation);
            filter.setHue(hue);
            filter.setSharpen(sharpen);
        }
    }

    final void setWaterMarks(TranscodingAPI.TranWaterMark[] waterMarks) {
        this.waterMarks = waterMarks;
    }

    final void setDynamicWater(TranscodingAPI.TranDynamicWater dynamicWater) {
        this.dynamicWater = dynamicWater;
    }
}
