package com.netease.transcoding;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;

import com.netease.transcoding.util.LogUtil;

/**
 * Takes thumbnails of a video: one every interval ms from start, for duration ms (to the end of
 * the video when duration is 0 or less), scaled to outWidth by outHeight when both are set. Each
 * goes to the callback with status SUCCESS and the video's duration in ms. Videos this SDK
 * recorded are cut at the exact frame; others at the nearest key frame, which is faster.
 */
final class SnapshotGenerator {
    private static final String TAG = "SnapshotGenerator";

    /**
     * False when the file can't be read or not a single frame came out.
     */
    static boolean takeSnapshots(String path, int start, int interval, int duration, int outWidth, int outHeight,
                                 boolean sdkRecord, TranscodingAPI.SnapshotPara.SnapshotCallback callback) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
        } catch (RuntimeException e) {
            LogUtil.instance().e(TAG, "setDataSource failed: " + path, e);
            release(retriever);
            return false;
        }
        try {
            String length = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            int videoDuration = TextUtils.isEmpty(length) ? 0 : Integer.parseInt(length);
            if (start < 0) {
                start = 0;
            }
            int end = duration > 0 ? start + duration : videoDuration;
            if (videoDuration > 0 && end > videoDuration) {
                end = videoDuration;
            }
            int option = sdkRecord ? MediaMetadataRetriever.OPTION_CLOSEST : MediaMetadataRetriever.OPTION_CLOSEST_SYNC;
            int taken = 0;
            for (long time = start; time <= end; time += interval) {
                Bitmap frame = retriever.getFrameAtTime(time * 1000L, option);
                if (frame != null) {
                    if (outWidth > 0 && outHeight > 0
                            && (frame.getWidth() != outWidth || frame.getHeight() != outHeight)) {
                        frame = Bitmap.createScaledBitmap(frame, outWidth, outHeight, true);
                    }
                    taken++;
                    if (callback != null) {
                        callback.result(frame, TranscodingAPI.SUCCESS, videoDuration);
                    }
                }
                if (interval <= 0) {
                    break;
                }
            }
            LogUtil.instance().i(TAG, "takeSnapshots " + path + " frames: " + taken);
            return taken > 0;
        } catch (RuntimeException e) {
            LogUtil.instance().e(TAG, "takeSnapshots failed", e);
            return false;
        } finally {
            release(retriever);
        }
    }

    private static void release(MediaMetadataRetriever retriever) {
        try {
            retriever.release();
        } catch (Exception e) {
            LogUtil.instance().w(TAG, "release retriever failed", e);
        }
    }
}
