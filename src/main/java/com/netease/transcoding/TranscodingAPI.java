/*
 * Public facade and parameter model for the transcoding engine. getInstance hands out one shared
 * TranscodingImpl. The abstract methods declare setup and teardown (init, unInit), metadata
 * lookup, transcoding with stop, snapshots and video reversal. A transcode request is a
 * TranscodePara built from optional nested parts: source, watermarks, dynamic overlay, speed,
 * crop, scale, time cut, audio mix, filter and output. Each part, like SnapshotPara and
 * VideoReversePara, is a plain mutable holder whose setters store references as given and whose
 * toString builds a readable dump. The int constants define numbered status codes, 0 for success.
 */
package com.netease.transcoding;

import android.content.Context;
import android.graphics.Bitmap;

import com.netease.vcloud.video.effect.VideoEffect;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public abstract class TranscodingAPI {
    /**
     * Holder-class idiom: the JVM initializes this class once, on first access, so the instance is
     * built lazily and without explicit locking.
     */
    static class SingletonHolder {
        static TranscodingImpl instance = new TranscodingImpl();

        private SingletonHolder() {
        }
    }

    /**
     * Value returned by getVerison.
     */
    public static final String VERISON = "v2.5.7";

    /**
     * Status codes: 0 means success and each failure has its own value, grouped as verification
     * (1), snapshot input (2 to 4) and transcoding (5 to 11).
     */
    public static final int SUCCESS                         = 0; //成功
    public static final int VERIFY_FAILED                   = 1; //鉴权失败
    public static final int SNAPSHOT_PARA_NULL              = 2; //缩略图参数为空
    public static final int SNAPSHOT_FILE_NOT_EXIST         = 3; //缩略图要处理的原始文件不存在
    public static final int SNAPSHOT_FILE_NOT_SUPPORT       = 4; //缩略图要处理的原始文件包含的视频格式不支持
    public static final int TRAN_PARA_NULL                  = 5; //转码参数为空
    public static final int TRAN_OUT_FILE_CREATE_ERROR      = 6; //输出文件创建失败
    public static final int TRAN_PRE_IS_NOT_FINISH          = 7; //上一次转码没有结束
    public static final int TRAN_SOURCE_FILE_PARSE_ERROR    = 8; //源文件解析错误
    public static final int TRAN_SOURCE_NO_VIDEO_OR_AUDIO   = 9; //源文件不存在视频或者音频数据
    public static final int TRAN_MIX_FILE_PARSE_ERROR       = 10; //混音文件解析错误
    public static final int TRAN_PROCESS_ERROR              = 11; //转码过程出错


    /**
     * Every call returns the same object, typed as the concrete TranscodingImpl rather than this
     * abstract class.
     */
    public static TranscodingImpl getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * 获取版本号
     * @return 版本号
     */
    public String getVerison() {
        return VERISON;
    }

    /**
     * Input side of a transcode: one or more source paths, an array of speed rates, a merge width
     * and height, a video fade length and a volume ratio for the source audio. All ints start at 0
     * and both arrays start null.
     */
    public static class TranSource {
        private String [] filePaths; //转码源文件
        private float[] speedRates; //转码源文件修改速率
        private int mergeWidth; //合并宽
        private int mergeHeight; //合并高
        private int videoFadeDuration; // 视频过渡时间

        /**
         * Starts at a ratio of 1.0 and keeps it until setAudioVolume is called.
         */
        private float audioVolume = 1.0f; //源文件混音时的音量比例
        
        public float getAudioVolume() {
            return audioVolume;
        }

        public float[] getChangeSpeedRates() {
            return speedRates;
        }

        public String[] getFilePaths() {
            return filePaths;
        }

        public int getMergeHeight() {
            return mergeHeight;
        }

        public int getMergeWidth() {
            return mergeWidth;
        }

        public int getVideoFadeDuration() {
            return videoFadeDuration;
        }

        public void setAudioVolume(float audioVolume) {
            this.audioVolume = audioVolume;
        }

        /**
         * Stores the caller's array itself, not a copy, so changes made to it afterwards are seen
         * here; setFilePaths behaves the same way.
         */
        public void setChangeSpeedRates(float[] speedRates) {
            this.speedRates = speedRates;
        }

        public void setFilePaths(String[] filePaths) {
            this.filePaths = filePaths;
        }

        public void setMergeHeight(int mergeHeight) {
            this.mergeHeight = mergeHeight;
        }

        public void setMergeWidth(int mergeWidth) {
            this.mergeWidth = mergeWidth;
        }

        public void setVideoFadeDuration(int videoFadeDuration) {
            this.videoFadeDuration = videoFadeDuration;
        }

        @Override
        public String toString() {
            String toStr = "";
            // Null and empty arrays print as an empty string; otherwise each entry is followed by
            // a comma, e.g. {"a.mp4","b.mp4"} gives "a.mp4,b.mp4,".
            if (filePaths != null && filePaths.length > 0){
                for (String path : filePaths) {
                    toStr += path+",";
                }
            }

            String speedStr = "";
            if (speedRates != null && speedRates.length > 0){
                // Same joining for speeds: {1.0f, 2.0f} gives "1.0,2.0,".
                for (float speed : speedRates) {
                    speedStr += speed+",";
                }
            }

            // Locale.getDefault() decides the decimal separator, so audioVolume 1.0 prints as
            // "1.00" in some locales and "1,00" in others.
            return String.format(Locale.getDefault(),
                    "filePaths = %s speedRate = %s, " +
                            "mergeWidth = %d, mergeHeight = %d," +
                            "videoFadeDuration = %d,audioVolume = %.2f",
                    toStr, speedStr,
                    mergeWidth, mergeHeight,
                    videoFadeDuration, audioVolume);
        }
    }

    /**
     * Static image overlay described by a bitmap, a rect, an x and y position, and a start and
     * duration; the ints all start at 0.
     */
    public static class TranWaterMark {
        private Bitmap bitmap;
        /**
         * No public accessor sets this buffer; only same-package code or subclasses can fill it,
         * and toString leaves it out.
         */
        protected byte[] bitmapBuffer;
        private VideoEffect.Rect rect;
        private int x;
        private int y;
        private int start;
        private int duration;

        public Bitmap getBitmap() {
            return bitmap;
        }

        public int getDuration() {
            return duration;
        }

        public VideoEffect.Rect getRect() {
            return rect;
        }

        public int getStart() {
            return start;
        }

        public int getX() {
            return x;
        }

        public int getY() {
            return y;
        }

        public void setBitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public void setRect(VideoEffect.Rect rect) {
            this.rect = rect;
        }

        public void setStart(int start) {
            this.start = start;
        }

        public void setX(int x) {
            this.x = x;
        }

        public void setY(int y) {
            this.y = y;
        }

        /**
         * The bitmap is printed through its own toString, not its pixels; a missing bitmap or rect
         * shows as "null".
         */
        @Override
        public String toString() {
            return String.format(Locale.getDefault(),
                    "bitmap = %s, rect = %s, " +
                            "x = %d,y = %d," +
                            "start = %d,duration = %d",
                    bitmap,rect,
                    x,y,
                    start,duration);
        }
    }

    /**
     * Animated overlay: an array of bitmaps with a frame rate, a rect, an x and y position, and a
     * start and duration.
     */
    public static class TranDynamicWater {
        private Bitmap[] bitmapArray;
        private VideoEffect.Rect rect;
        private int x;
        private int y;
        private int fps;
        private int start;
        private int duration;

        /**
         * Like bitmapBuffer in TranWaterMark, this list has no public accessor and is reachable
         * only from same-package code or subclasses.
         */
        protected List<byte[]> bufferArray;

        public Bitmap[] getBitmapArray() {
            return bitmapArray;
        }

        public int getDuration() {
            return duration;
        }

        public int getFps() {
            return fps;
        }

        public VideoEffect.Rect getRect() {
            return rect;
        }

        public int getStart() {
            return start;
        }

        public int getX() {
            return x;
        }

        public int getY() {
            return y;
        }

        /**
         * Stores the caller's array as given, so later changes to it are seen here.
         */
        public void setBitmapArray(Bitmap[] bitmapArray) {
            this.bitmapArray = bitmapArray;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public void setFps(int fps) {
            this.fps = fps;
        }

        public void setRect(VideoEffect.Rect rect) {
            this.rect = rect;
        }

        public void setStart(int start) {
            this.start = start;
        }

        public void setX(int x) {
            this.x = x;
        }

        public void setY(int y) {
            this.y = y;
        }

        @Override
        public String toString() {
            // Prints neither bitmapArray nor bufferArray, only placement, frame rate and timing.
            return String.format(Locale.getDefault(),
                    "rect = %s, " +
                            "x = %d,y = %d,fps = %d," +
                            "start = %d,duration = %d",
                    rect,x, y,fps,
                    start, duration
                    );
        }
    }

    public static class TranSpeedRate {
        /**
         * Starts at 1.0; a new object carries that rate until setSpeedRate is called.
         */
        private float changeSpeedRate = 1.0f; // 变速速率

        public float getSpeedRate() {
            return changeSpeedRate;
        }

        public void setSpeedRate(float changeSpeedRate) {
            this.changeSpeedRate = changeSpeedRate;
        }

        @Override
        public String toString() {
            // "%.02f" prints two decimals, e.g. 1.5 as "1.50", and the pattern ends with a
            // trailing comma.
            return String.format(Locale.getDefault(),
                    "changeSpeedRate = %.02f,",
                    changeSpeedRate);
        }
    }

    /**
     * Crop region given as x, y, width and height; all four start at 0 until set.
     */
    public static class TranCrop {
        private int x;
        private int y;
        private int width;
        private int height;

        public int getHeight() {
            return height;
        }

        public int getWidth() {
            return width;
        }

        public int getX() {
            return x;
        }

        public int getY() {
            return y;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public void setX(int x) {
            this.x = x;
        }

        public void setY(int y) {
            this.y = y;
        }

        @Override
        public String toString() {
            return String.format(Locale.getDefault(),
                    "x = %d,y = %d," +
                            "width = %d,height = %d",
                    x,y,
                    width,height);
        }
    }

    public static class TranScale {
        /**
         * width and height have no public accessors and toString omits them; through the public
         * methods, only ratio can be set.
         */
        protected int width;
        protected int height;
        private float ratio;

        public float getRatio() {
            return ratio;
        }

        public void setRatio(float ratio) {
            this.ratio = ratio;
        }

        @Override
        public String toString() {
            return String.format(Locale.getDefault(),
                    "ratio = %.02f",
                    ratio);
        }
    }

    /**
     * Time range given as a start and a duration, both starting at 0.
     */
    public static class TranTimeCut {
        private int start;
        private int duration;

        public int getDuration() {
            return duration;
        }

        public int getStart() {
            return start;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public void setStart(int start) {
            this.start = start;
        }

        @Override
        public String toString() {
            return String.format(Locale.getDefault(),
                    "start = %d,duration = %d",
                    start,duration);
        }
    }

    /**
     * Background audio to mix in: a file path, a mix volume and a fade duration.
     */
    public static class TranMixAudio {
        private String filePath;
        /**
         * Starts at 0.0 when never set, unlike TranSource audioVolume, which starts at 1.0.
         */
        private float mixVolume;
        private int fadeDuration;

        public int getFadeDuration() {
            return fadeDuration;
        }

        public String getFilePath() {
            return filePath;
        }

        public float getMixVolume() {
            return mixVolume;
        }

        public void setFadeDuration(int fadeDuration) {
            this.fadeDuration = fadeDuration;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        public void setMixVolume(float mixVolume) {
            this.mixVolume = mixVolume;
        }

        @Override
        public String toString() {
            return String.format(Locale.getDefault(),
                    "filePath = %s,mixVolume = %.2f," +
                            "fadeDuration = %d",
                    filePath,mixVolume,
                    fadeDuration);
        }
    }

    public static class TranFilter {
        /**
         * Starting values for the five fields below; a freshly built TranFilter returns exactly
         * these from its getters until a setter is called.
         */
        public static final float BRIGHTNESS_DEFAULT = 0.0f;
        public static final float CONTRAST_DEFAULT = 1.0f;
        public static final float SATURATION_DEFAULT = 1.0f;
        public static final float SHARPEN_DEFAULT = 0.0f;
        public static final float HUE_DEFAULT = 0.0f;

        private float brightness = BRIGHTNESS_DEFAULT;
        private float contrast = CONTRAST_DEFAULT;
        private float saturation = SATURATION_DEFAULT;
        private float sharpenness = SHARPEN_DEFAULT;
        private float hue = HUE_DEFAULT;

        public float getBrightness() {
            return brightness;
        }

        public float getContrast() {
            return contrast;
        }

        public float getHue() {
            return hue;
        }

        public float getSaturation() {
            return saturation;
        }

        public float getSharpenness() {
            return sharpenness;
        }

        public void setBrightness(float brightness) {
            this.brightness = brightness;
        }

        public void setContrast(float contrast) {
            this.contrast = contrast;
        }

        public void setHue(float hue) {
            this.hue = hue;
        }

        public void setSaturation(float saturation) {
            this.saturation = saturation;
        }

        public void setSharpenness(float sharpenness) {
            this.sharpenness = sharpenness;
        }

        @Override
        public String toString() {
            // Each value prints with two decimals in the default locale, e.g. the defaults give
            // brightness "0.00" and contrast "1.00".
            return String.format(Locale.getDefault(),
                    "brightness = %.2f,contrast = %.2f," +
                            "saturation = %.2f,sharpenness = %.2f," +
                            "hue = %.2f",
                    brightness,contrast,
                    saturation,sharpenness,
                    hue);
        }
    }

    /**
     * Output side of a transcode: a target file path and a progress callback.
     */
    public static class TranOut {
        private String filePath;
        /**
         * Typed as the native-layer interface, whose only method is progress(done, total).
         */
        private TranscodingNative.NativeCallBack callBack;

        public TranscodingNative.NativeCallBack getCallBack() {
            return callBack;
        }

        public String getFilePath() {
            return filePath;
        }

        public void setCallBack(TranscodingNative.NativeCallBack callBack) {
            this.callBack = callBack;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        @Override
        public String toString() {
            return String.format(Locale.getDefault(),
                    "filePath = %s,callBack = %s",
                    filePath,callBack);
        }
    }

    /**
     * Bundles every part of one transcode request; each part starts null and is set independently.
     */
    public static class TranscodePara {
        private TranSource source;
        private TranWaterMark[] waterMarks;
        private TranDynamicWater dynamicWater;
        private TranSpeedRate changeSpeed;
        private TranCrop crop;
        private TranScale scale;
        private TranTimeCut timeCut;
        private TranMixAudio mixAudio;
        private TranFilter filter;
        private TranOut out;

        public TranSpeedRate getChangeSpeed() {
            return changeSpeed;
        }

        public TranDynamicWater getDynamicWater() {
            return dynamicWater;
        }

        public TranFilter getFilter() {
            return filter;
        }

        public TranMixAudio getMixAudio() {
            return mixAudio;
        }

        public TranOut getOut() {
            return out;
        }

        public TranScale getScale() {
            return scale;
        }

        public TranSource getSource() {
            return source;
        }

        public TranTimeCut getTimeCut() {
            return timeCut;
        }

        public TranWaterMark[] getWaterMarks() {
            return waterMarks;
        }

        public void setChangeSpeed(TranSpeedRate changeSpeed) {
            this.changeSpeed = changeSpeed;
        }

        public TranCrop getCrop() {
            return crop;
        }

        public void setCrop(TranCrop crop) {
            this.crop = crop;
        }

        public void setDynamicWater(TranDynamicWater dynamicWater) {
            this.dynamicWater = dynamicWater;
        }

        public void setFilter(TranFilter filter) {
            this.filter = filter;
        }

        public void setMixAudio(TranMixAudio mixAudio) {
            this.mixAudio = mixAudio;
        }

        public void setOut(TranOut out) {
            this.out = out;
        }

        public void setScale(TranScale scale) {
            this.scale = scale;
        }

        public void setSource(TranSource source) {
            this.source = source;
        }

        public void setTimeCut(TranTimeCut timeCut) {
            this.timeCut = timeCut;
        }

        public void setWaterMarks(TranWaterMark[] waterMarks) {
            this.waterMarks = waterMarks;
        }

        @Override
        public String toString() {
            String waterMarkStr = "";
            // Each watermark is printed through its own toString and followed by a comma; a null
            // or empty array prints as an empty string.
            if (waterMarks != null && waterMarks.length > 0){
                for (TranWaterMark waterMark :waterMarks) {
                    waterMarkStr += waterMark+",";
                }
            }
            // Sub-objects go through %s, so each uses its own toString and an unset one shows as
            // "null".
            return String.format(Locale.getDefault(),"TranscodePara " +
                            "\n TranSource : %s \n TranWaterMark : %s \n TranDynamicWater : %s " +
                            "\n TranSpeedRate :%s " +
                            "\n TranCrop : %s \n TranScale : %s \n TranTimeCut : %s " +
                            "\n TranMixAudio : %s \n TranFilter : %s \n TranOut : %s",
                    source,waterMarkStr,dynamicWater,
                    changeSpeed,
                    crop,scale,timeCut,
                    mixAudio,filter,out);
        }
    }

    /**
     * Request for the reverse operation: an input path, an output path and a progress callback of
     * the native-layer type.
     */
    public static class VideoReversePara {
        private String fileInPath;
        private String fileOutPath;
        private TranscodingNative.NativeCallBack callBack;

        public TranscodingNative.NativeCallBack getCallBack() {
            return callBack;
        }

        public String getFileInPath() {
            return fileInPath;
        }

        public String getFileOutPath() {
            return fileOutPath;
        }

        public void setCallBack(TranscodingNative.NativeCallBack callBack) {
            this.callBack = callBack;
        }

        public void setFileInPath(String fileInPath) {
            this.fileInPath = fileInPath;
        }

        public void setFileOutPath(String fileOutPath) {
            this.fileOutPath = fileOutPath;
        }

        @Override
        public String toString() {
            return String.format(Locale.getDefault(),
                    "VideoReversePara \n" +
                            " fileInPath: %s \n"+
                            " fileOutPath: %s \n"+
                            " callBack: %s ",
                    fileInPath,fileOutPath,
                    callBack);
        }
    }

    /**
     * Frame-capture request: a source file, a start position, an interval between captures, a
     * duration, an output width and height, an sdk_record flag and the callback that receives a
     * Bitmap.
     */
    public static class SnapshotPara {
        private String filePath;
        private SnapshotCallback callBack;
        private int start; //截图开始位置
        private int duration;
        private int interval; //截图时间间隔
        private boolean sdk_record;
        private int outWidth;
        private int outHeight;

        public SnapshotCallback getCallBack() {
            return callBack;
        }

        public int getDuration() {
            return duration;
        }

        /**
         * Named getFile, although the matching setter is setFilePath; both use the filePath field.
         */
        public String getFile() {
            return filePath;
        }

        public int getInterval() {
            return interval;
        }

        public int getOutHeight() {
            return outHeight;
        }

        public int getOutWidth() {
            return outWidth;
        }

        public int getStart() {
            return start;
        }

        public boolean isSdk_record() {
            return sdk_record;
        }

        public void setCallBack(SnapshotCallback callBack) {
            this.callBack = callBack;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        public void setInterval(int interval) {
            this.interval = interval;
        }

        public void setOutHeight(int outHeight) {
            this.outHeight = outHeight;
        }

        public void setOutWidth(int outWidth) {
            this.outWidth = outWidth;
        }

        public void setSdk_record(boolean sdk_record) {
            this.sdk_record = sdk_record;
        }

        public void setStart(int start) {
            this.start = start;
        }

        @Override
        public String toString() {
            // Prints the callback through its own toString, and a missing path or callback shows
            // as "null".
            return String.format(Locale.getDefault(),
                    "SnapshotPara " +
                            "filePath = %s, start = %d, " +
                            "interval = %d,duration = %d," +
                            "outWidth = %d,outHeight = %d," +
                            "sdk_record = %b,callBack =%s",
                    filePath,start,
                    interval,duration,
                    outWidth,outHeight,
                    sdk_record,callBack);
        }

        /**
         * Receives a Bitmap together with an int status and an int duration.
         */
        public interface SnapshotCallback {
            void result(Bitmap bitmap, int status, int duration);
        }

    }

    /**
     * Takes an Android Context and a key string and reports the outcome as a boolean.
     */
    public abstract boolean init(Context context, String key);

    public abstract void unInit();

    /**
     * Same signature as MediaMetadata.getMediaInfo and returns the same MetaData type.
     */
    public abstract MediaMetadata.MetaData getMediaInfo(String filePath) throws IOException;


    /**
     * Takes the whole request bundle and returns an int result.
     */
    public abstract int VODProcess(TranscodePara para) throws IOException;

    /**
     * 停止当前的任务
     */
    public abstract void stopVODProcess();

    /**
     * Takes the snapshot request and returns an int.
     */
    public abstract int snapShot(SnapshotPara snapshotPara) throws IOException;

    /**
     * 视频反转
     */
    public abstract int videoReverse(VideoReversePara snapshotPara);

}
