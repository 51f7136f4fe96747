/*
 * Declares the Java side of a native media engine: integer constants that callers pass as mode,
 * type and flag arguments, and static native methods that hand work to the loaded libraries. The
 * class has no instance state. Many methods take a long first argument named s or pEngine.
 * createTLHandle returns a value of that type and releaseTLHandle accepts one. Face, camera-data
 * and callback methods take no such argument. The static block loads the native libraries during
 * class initialization, so it has finished before any of these static methods can be invoked.
 */
package com.netease.avsdk.jni;

import android.content.res.AssetManager;
import android.graphics.Bitmap;

import java.nio.ByteBuffer;

/**
 * The only mutable field is bLoad; every other field is a compile-time constant, and every method
 * is static and native.
 */
public class AeNativeMethod {

    /**
     * Language codes run in order from 0x0000 to 0x000e, with UNKNOWN at -1 outside that range;
     * they fit the int parameter of setLyricsLanguage.
     */
    public static final int AELANGUAGETYPE_UNKNOWN = -1;
    public static final int AELANGUAGETYPE_CHINESE = 0x0000;
    public static final int AELANGUAGETYPE_ENGLISH = 0x0001;
    public static final int AELANGUAGETYPE_JAPANESE = 0x0002;
    public static final int AELANGUAGETYPE_KROEA = 0x0003;
    public static final int AELANGUAGETYPE_GERMAN = 0x0004;
    public static final int AELANGUAGETYPE_FRENCH = 0x0005;
    public static final int AELANGUAGETYPE_SPAIN = 0x0006;
    public static final int AELANGUAGETYPE_PORTUGAL = 0x0007;
    public static final int AELANGUAGETYPE_ITALIA = 0x0008;
    public static final int AELANGUAGETYPE_RUSSIA = 0x0009;
    public static final int AELANGUAGETYPE_TAI = 0x000a;
    public static final int AELANGUAGETYPE_UYGUR = 0x000b;
    public static final int AELANGUAGETYPE_ZANG = 0x000c;
    public static final int AELANGUAGETYPE_ARAB = 0x000d;
    public static final int AELANGUAGETYPE_HINDI = 0x000e;

    /**
     * Sex codes use -1 for unknown and 0 or 1 otherwise; setLyricsSex takes two such ints, sex and
     * sex_ex.
     */
    public static final int AESEXTYPE_UNKNOWN = -1;
    public static final int AESEXTYPE_MALE = 0;
    public static final int AESEXTYPE_FEMALE = 1;

    /**
     * These fit the int type parameter of setExtraTemplate, next to the template path and key.
     */
    public static final int AEEXTRATEMPLATE_FILTER = 0X0000;
    public static final int AEEXTRATEMPLATE_STICKER = 0X0001;
    public static final int AEEXTRATEMPLATE_KTV = 0X0002;
    public static final int AEEXTRATEMPLATE_MAKEUP = 0X0003;
    public static final int AEEXTRATEMPLATE_LYRICS = 0X0004;
    public static final int AEEXTRATEMPLATE_VIDEO = 0X0005;

    /**
     * Apart from NONE, each trigger is a distinct single bit, so several can be OR-ed into one int
     * and tested with &. For example, MOUTHOPEN | EYEBLINK is 1 | 4 = 5, and 5 & BROW (2) is 0.
     */
    public static final int AETRIGGER_NONE = 0;
    public static final int AETRIGGER_MOUTHOPEN = 1;
    public static final int AETRIGGER_BROW = 1 << 1;
    public static final int AETRIGGER_EYEBLINK = 1 << 2;
    public static final int AETRIGGER_MOUTHPOUT = 1 << 3;
    public static final int AETRIGGER_MOUTHSMILE = 1 << 4;
    public static final int AETRIGGER_HEADNOD = 1 << 5;
    public static final int AETRIGGER_HEADSHAKE = 1 << 6;

    /**
     * Asset type codes are not contiguous: 1, 2, 3 and then 6, with 4 and 5 not declared here. Use
     * the named constants rather than counting through the values.
     */
    public static final int AEASSET_TYPE_IMG = 1;
    public static final int AEASSET_TYPE_VIDEO = 2;
    public static final int AEASSET_TYPE_AUDIO = 3;
    public static final int AEASSET_TYPE_CAMERA = 6;

    /**
     * Resize modes fit the last argument of addLayer, resizeMode.
     */
    public static final int AERESIZE_NORMAL = 0;
    public static final int AERESIZE_NO = 1;
    public static final int AERESIZE_FIT = 2;
    public static final int AERESIZE_STRETCH = 3;
    public static final int AERESIZE_UNDEFINED = 4;

    public static final int MODE_PLAYBACK = 0;  // 支持时间轴播放模式
    public static final int MODE_TRANSCODE = 1; // 支持时间轴播放、离线逐帧模式

    /**
     * Render policies fit the renderPolicy argument of renderTimeline, which also takes a time
     * value and an int value.
     */
    public static final int RENDER_BY_TIME = 1;    // 支持时间轴实时渲染
    public static final int RENDER_BY_FRAME = 2;   // 支持时间轴逐帧渲染
    public static final int RENDER_BY_PERCENT = 3; // 支持时间轴百分比渲染

    /**
     * Makeup codes 0 to 3 fit the makeupType argument of setMakeupItem and setMakeupRatio.
     */
    public static final int AEMAKEUP_ZUIBA              = 0;    // 嘴巴 口红
    public static final int AEMAKEUP_MEIMAO             = 1;
    public static final int AEMAKEUP_YANJING            = 2;    // 眼影 -- 眼睛
    public static final int AEMAKEUP_LIAN               = 3;    // 脸 -- 肤色

    /**
     * Returns an int status rather than a handle, and takes the Android Context and a GPU switch.
     */
    public native static int startEngine(android.content.Context context, String licenseName, boolean isUseGPU);
    public native static void terminateEngine();

    public native static void setUserInfo(long pEngine, String channel, String userId, String tkn);

    public native static void encodeAudioData(ByteBuffer audioData, int size);
    /**
     * Returns an int; endEncoder takes the same handle. encodeAudioData takes no handle at all.
     */
    public native static int startEncoder(long s, String output, int width, int height, int videoBitrate, int frameRate, float speed);
    public native static void endEncoder(long s);

    public native static void createEmptyTemplate(long s, int width, int height, int defaultFrameRate);
    public native static boolean setTemplate(long s, String path, String name);
    public native static boolean setExtraTemplate(long s, String path,
                                                  String key, int type);
    public native static void setKtvTag(long s, int tag);
    public native static void setKtvSwitch(long s, int index);
    public native static void setMusicInfo(long s, String idName, String name, String album, String coverUrl);
    public native static void setLyricsInfo(long s, String lyric, boolean bTlyric, boolean bRly);
    public native static void setLyricsLanguageName(long s, String language);
    public native static void setLyricsLanguage(long s, int language);
    public native static void setLyricsEnable(long s, boolean bEnable);
    public native static void setLyricsSex(long s, int sex, int sex_ex);
    public native static void setLyricsOffset(long s, int offset, int ctrlSeat, int isGongfangCtrl, int isYuanchangCtrl, int isGaochaoCtrl);
    public native static void setLyricsArtistInfo(long s, String strArtist, String strFansdom);
    public native static boolean setLayerEffectEnable(long s, String fontName, int effect, boolean bEnable);

    public native static void removeLayer(long s, String path);

    /**
     * Returns a String, while removeLayer, setAssetVolume and setAssetCropInfo identify an asset
     * by a String path.
     */
    public native static String addLayer(long s, int type, String path, int track,
                                         long startTime, long duration, long dWStart,
                                         int leftRightFlip, boolean isDetect,
                                         boolean isCrop, boolean needeffect, boolean needAudio, int resizeMode);

    public native static String addMusic(long s, String path, long duration, boolean isLoop,
                                         int volume, int concatType);
    public native static void setPlaying(long s, boolean bPlaying);
    public native static void loadDummyTemplate(long s, int width, int height, boolean clear);
    /**
     * Both setTimeline and preAsset return a long, like the handle parameter type.
     */
    public native static long setTimeline(long s, String jsonPath, String imgPath);
    public native static void setTimelineSize(long s, int width, int height);
    public native static long preAsset(long s, Bitmap bmp, int width, int height);
    public native static void replaceAsset(long s, String imgPath, String videoPath);

    public native static void setExternalAudioData(long s, ByteBuffer data, int length, float sampleRate);
    public native static void setBlackFrameDetect(long s, boolean enable);
    public native static void setEditMode(long s, int editMode);
    public native static void setEditModeEx(long s, int editMode);
    public native static void seekTimeline(long s, long timePTS);
    public native static float renderTimeline(long s, long timePTS, int renderPolicy, int value, int skipBlack, int extra, Integer out_cost);
    public native static void freeFboByTexId(long s, int texId);
    public native static int getTimelineOutput(long s, boolean skipBlackFrame);

    /**
     * Takes the handle type that createTLHandle returns.
     */
    public native static void releaseTLHandle(long s);

    /**
     * Takes no arguments and returns the long type used as s by the handle-based methods.
     */
    public native static long createTLHandle();

    public native static void setTimelineLength(long s, int milliseconds, long length);
    public native static void setFontDir(long s, String fontPath);
    public native static boolean isMakeupInSticker(long s);


    public static native long insertPic(long s, int time, String outDir, ByteBuffer data);

    public native static void removeWaterMark(long s);
    public native static void setMicDB(long s, float db);
    public native static void getAudioFunc(long s, String jsonPath, Long frames, Long samplerate);

    public native static void preProcess(long s, int mTemplateIsSet);
    public native static void release(long s);

    /**
     * Static and handle-free: it works from a file path and fills a caller-supplied ByteBuffer.
     */
    public native static boolean parserMediaInfo(String path, ByteBuffer bitSize);

    /**
     * Unlike setCameraTex and setCameraCrop, this camera entry takes no handle and returns an int.
     * The stride and angle are passed separately from width and height.
     */
    public native static int setCameraData(ByteBuffer data, int w, int h, int stride, int format, int angle, boolean isFront);
    public native static void setCameraTex(long s, int id, int wid, int height);
    public native static void setCameraCrop(long s, int win, int hin);
    /**
     * Y, U and V planes come as three separate byte arrays, each with its own stride argument, dy
     * and duv.
     */
    public native static float renderYUV(long s, byte[] y, byte[] u, byte[] v, int wid, int hit, int dy, int duv, int swap, boolean tran);
    public native static void releaseGL(long s);

    public native static void setProperty(long s, int property, float value);
    public native static long getDuration(long s);

    public native static void setCachePath(long s, String path);

    /**
     * Returns a long; removeWaterMark takes only the handle.
     */
    public native static long addWaterMark(long s, Bitmap bmp, float resizeW, float resizeH, float xpos, float ypos);

    public native static boolean setFilterRatio(long s, float ratio);

    public native static int getVersion();
    /**
     * Works on two file paths with no handle and returns an int.
     */
    public native static int qtFaststart(String input, String output);

    public native static void getTimelineSize(long pEngine, Integer width, Integer height);

    /**
     * Each of the three colors is passed as a float array.
     */
    public native static void setTemplateColor(long s, float [] color1, float [] color2, float [] color3);

    public native static void engineSetting(long s, int key, int value);

    public native static int getTriggerFlag(long s);

    public native static  int getDetectFlag(long s);

    public native static void setAssetVolume(long s, String path, int volume);

    public native static void setAssetCropInfo(long s, String path, int cropType);

    public native static void setMakeupItem(long s, int makeupType, String path);

    public native static void setMakeupRatio(long s, int makeupType, float ratio);

    /**
     * The face methods keep no handle on the Java side. Creation returns an int, and
     * destroyFaceHandle, setFaceInfo and resetFaceInfo take no handle, so every face call goes to
     * one face state held natively.
     */
    public native static int createFaceHandle(String path, int flag);

    /**
     * Loads the model through an AssetManager path instead of a filesystem path; the flag has the
     * same role as in createFaceHandle.
     */
    public native static int createFaceHandleFromAsset(AssetManager mgr, String path, int flag);

    public native static int destroyFaceHandle();

    /**
     * The frame buffer comes with width, height, a stride dy and an orientation value.
     */
    public native static void setFaceInfo(ByteBuffer data, int width, int height, int dy, int faceOrientation);

    public native static void resetFaceInfo();

    public native static int setFaceParams(int paramType, int value);

    /**
     * Registers one callback object for the whole class, with no engine handle.
     */
    public native static void setCallback(AeJniCallback callback);

    /**
     * Set to true only at the end of the static block. If any loadLibrary call throws, this
     * assignment is never reached and class initialization fails.
     */
    public static boolean bLoad;

    static {
        // The libraries load in this order, YUV, NeFace, then AeTimeline. If one cannot be loaded,
        // System.loadLibrary throws UnsatisfiedLinkError and the rest of the block does not run.
        System.loadLibrary("YUV");
        System.loadLibrary("NeFace");
        System.loadLibrary("AeTimeline");
        // Being the last statement, this records that all three loads completed.
        bLoad = true;
    }
}
