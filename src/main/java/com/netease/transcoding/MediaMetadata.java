/*
 * Reads a media file's container metadata through Android's MediaMetadataRetriever and copies it
 * into a plain MetaData holder. getMediaInfo opens the path and reads each key as a string. It
 * parses the numeric keys and calls release on the retriever in a finally block before returning.
 * Exceptions are logged rather than passed on, so callers must handle a null or partly filled
 * result.
 */
package com.netease.transcoding;

import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.text.TextUtils;

import com.netease.transcoding.util.LogUtil;

import java.io.IOException;
import java.util.Locale;

public final class MediaMetadata {
    /**
     * Public mutable fields; any key the retriever does not report keeps its default of 0, false
     * or null.
     */
    public static class MetaData {
        public String mimeType;
        public int duration;
        public int width;
        public int height;
        public int bitrate;
        public int fps;
        public int rotation;
        public boolean hasVideo;
        public boolean hasAudio;
        public String date;

        /**
         * Copy of duration taken at read time, so same-package code still has the value read from
         * the file if the public duration field is later changed.
         */
        protected int originDuration;
        
        public MetaData() {
        }

        @Override
        public String toString() {
            return String.format(Locale.getDefault(),"mimetype = %s," +
                    "hasVideo = %b,hasAudio = %b," +
                    "width = %d,height = %d,rotation = %d," +
                    "fps = %d,duration = %d,bitrate = %d," +
                    "date = %s",
                    mimeType,
                    hasVideo,hasAudio,
                    width,height,rotation,
                    fps,duration,bitrate,
                    date);
        }
    }

    private String logTag = "MediaMetadata";

    public final MetaData getMediaInfo(String path) throws IOException {
        // Stays null if setDataSource throws. Once it is created below, a later parse failure
        // returns the object with only the fields read so far.
        MetaData metaData = null;

        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            
            metaData = new MetaData();

            metaData.mimeType = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE);
            // The retriever reports track presence as the string "yes"; putting the literal first
            // keeps a null result from throwing.
            if ("yes".equals(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO))) {
                metaData.hasVideo = true;
            }

            if ("yes".equals(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO))) {
                metaData.hasAudio = true;
            }

            String width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            // extractMetadata returns null for keys the file lacks, and the emptiness check skips
            // them so parseInt never sees null or empty text; height, rotation, duration and
            // bitrate follow the same pattern.
            if (!TextUtils.isEmpty(width)) {
                metaData.width = Integer.parseInt(width);
            }

            String height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            if (!TextUtils.isEmpty(height)) {
                metaData.height = Integer.parseInt(height);
            }

            String rotation = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
            if (!TextUtils.isEmpty(rotation)) {
                metaData.rotation = Integer.parseInt(rotation);
            }

            // The capture frame rate key is only queried on API 23 and later; on older devices fps
            // stays 0.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                String fps = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_CAPTURE_FRAMERATE);
                if (!TextUtils.isEmpty(fps)) {
                    // The value is a decimal string rounded to the nearest int, e.g. "29.97"
                    // becomes 30 and "23.4" becomes 23.
                    metaData.fps = Math.round(Float.valueOf(Float.parseFloat(fps)));
                }
            }

            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            if (!TextUtils.isEmpty(duration)) {
                // Duration is in milliseconds, as reported by the retriever.
                metaData.duration = Integer.parseInt(duration);
                metaData.originDuration = metaData.duration;
            }

            String bitrate = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE);
            if (!TextUtils.isEmpty(bitrate)) {
                metaData.bitrate = Integer.parseInt(bitrate);
            }

            metaData.date = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DATE);

        } catch (Exception e) {
            LogUtil.instance().e(logTag,"getMediaInfo failed ",e);
        } finally {
            // release is wrapped in its own try so a failure while freeing the retriever is logged
            // and does not replace the result being returned.
            try {
                retriever.release();
            } catch (RuntimeException e) {
                LogUtil.instance().e(logTag,"getMediaInfo release metadataRetriever failed ",e);
            }
        }
        return metaData;
    }
}
