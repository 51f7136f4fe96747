/*
 * Wraps a native template-based audio/video engine in one Java client. The static createEngine and
 * unInitEngine start and stop the shared engine, the face model and the accelerometer. Each
 * instance owns a native timeline handle, made in the constructor and passed to most
 * AeNativeMethod calls. The usual order is createEngine, construct, createView, then initEngine or
 * restoreEngine with an IAVEngineMaterialProvider, then startReview; encoding runs through the
 * view for camera sources or through an AeOffScreenEncode for file sources. Camera frames reach a
 * static callback that copies them into a shared direct buffer. Beauty values live in a static
 * array that mirrors the native properties, and the enabled effect groups are derived from it.
 */
package com.netease.avsdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import com.netease.avsdk.hardencoder.RenderCallback;
import com.netease.avsdk.jni.AeClipInfo;
import com.netease.avsdk.jni.AeJniCallback;
import com.netease.avsdk.jni.AeNativeMethod;
import com.netease.avsdk.util.Accelerometer;
import com.netease.avsdk.util.CameraInterface;
import com.netease.avsdk.util.FileUtils;
import com.netease.avsdk.view.AeGLView;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MediaAVEngineClient {
    public static int TemplateType0 = 0;
    public static int TemplateType1 = 1;
    public static int TemplateType2 = 2;
    public static int TemplateType3 = 4;

    /**
     * Indices into mBeautifyParams and also the native property ids given to setProperty. The
     * twelve beauty slots are 0 to 11, and slot 12 holds the filter strength written by
     * setFilterValue.
     */
    public static final int IWhiteTeeth = 0;
    public static final int ILightEye = 1;
    public static final int IWhiten = 2;
    public static final int ISmooth = 3;
    public static final int ISmallNose = 4;
    public static final int IEyeDis = 5;
    public static final int IEyeAngle = 6;
    public static final int IMouth = 7;
    public static final int IBigEye = 8;
    public static final int ISmallFace = 9;
    public static final int IJaw = 10;
    public static final int IThinFace = 11;
    /**
     * Filter choices read by setFilterIndex; each one selects an image file under filter/ in the
     * app's file path.
     */
    public static final int IFilterAurantiifolia = 4;
    public static final int IFilterJap = 1;
    public static final int IFilterMousse = 0;
    public static final int IFilterNature = 3;
    public static final int IFilterWhiten = 2;

    /**
     * Single-bit flags, each a different power of two, so several can be OR-ed into one mask.
     * setSticker passes EffectOpenGL to setEditModeEx.
     */
    public static final int AEEffectType_EffectOpenGL = 1;
    public static final int AEEffectType_EffectAudio = 1 << 1;
    public static final int AEEffectType_EffectCpu = 1 << 2;
    public static final int AEEffectType_EffectText = 1 << 3;
    public static final int AEEffectType_DetectFace = 1 << 8;
    public static final int AEEffectType_SegBackground = 1 << 9;
    public static final int AEEffectType_SegHead = 1 << 10;
    public static final int AEEffectType_AdjustSize = 1 << 11;
    public static final int AEEffectType_EnableDepth = 1 << 12;
    public static final int AEEffectType_Callback = 1 << 13;
    public static final int AEEffectType_FFTProcess = 1 << 14;
    public static final int AEEffectType_DetectPose = 1 << 15;
    public static final int AEEffectType_DetectTouch = 1 << 16;
    public static final int AEEffectType_EnableStencil = 1 << 17;

    public static final int AEMAKEUP_ZUIBA = 0;
    public static final int AEMAKEUP_MEIMAO = 1;
    public static final int AEMAKEUP_YANJING = 2;
    public static final int AEMAKEUP_LIAN = 3;

    /**
     * Type values for setExtraTemplate; setSticker uses the STICKER value.
     */
    public static final int AEEXTRATEMPLATE_FILTER = 0;
    public static final int AEEXTRATEMPLATE_STICKER = 1;
    public static final int AEEXTRATEMPLATE_KTV = 2;
    public static final int AEEXTRATEMPLATE_MAKEUP = 3;
    public static final int AEEXTRATEMPLATE_LYRICS = 4;
    public static final int AEEXTRATEMPLATE_VIDEO = 5;

    /**
     * Only returned by getDefaultCosmeticValue; nothing in this class sends it to the engine.
     */
    private static final float mDefaultMakeupRatio = 0.5f;

    /**
     * Copied by restoreBeautyValue into entries 0 to 11 of mBeautifyParams and the native
     * properties. Entry 12, the filter strength, is outside that loop and is never restored.
     */
    private static final float[] mBeautifyDefaultParams = {
            0.5f, 0.4f, 0.3f, 0.5f, 0f,
            0.5f, 0.5f, 0.5f, 0.4f, 0.4f,
            0.4f, 0f, 1f
    };
    /**
     * Makes createEngine run its setup once; unInitEngine clears it so the engine can be started
     * again.
     */
    public static boolean bIsEngineStart = false;

    /**
     * Captured by createEngine and later used by setVideoSource to resolve the cache path, so
     * createEngine must run before any video source is set.
     */
    private static Context mContext = null;

    public static final String License = "YOUR_LICENSE_KEY";


    ////////////////////////////////////////////////////////////////////////////////

    private int mADuration;
    /**
     * Started in createEngine and stopped in unInitEngine. The camera callback reads the device
     * direction through the static Accelerometer.getDirection.
     */
    public static Accelerometer mAcc = null;
    private List<String> mExtraTemplateDir;
    private List<String> mExtraTemplateFile;
    private List<Integer> mExtraTemplateType;
    private String mTemplateFile;
    private String mTemplateDir;
    private String mMusic;
    private String mPictureSource;
    private String mVideoSource;
    private String mExtraVideoSource;
    private String mSongName;
    private String mArtistName;
    private String mLyric;
    private String mCover;

    /**
     * Static, so it is shared by all clients. The image callback treats 1 as the front camera, and
     * switchCamera toggles the value between 0 and 1.
     */
    private static int mCameraId = 1;
    public AeGLView mView = null;
    public AeOffScreenEncode mAeOffScreenEncode = null;
    public IAVEngineMaterialProvider mIAVEngineMaterialProvider = null;
    public boolean bIsEngineNeedInit = false;
    /**
     * Native timeline handle returned by createTLHandle. It is zero after destroy, and later calls
     * still pass that zero.
     */
    private long mHandle = 0;

    /**
     * mSourceFile becomes 1 once a video or picture layer is added, and mSourceCamera becomes 1
     * after openCamera. startEncode reads both to choose its encoding path.
     */
    public int mSourceFile = 0;
    public int mSourceCamera = 0;
    /**
     * Set by setExtraTemplate when a path is applied; initEngine and restoreEngine reset it to
     * false.
     */
    public boolean bCoopMode = false;

    public static final int MODE_PLAYBACK = 0;
    public static final int MODE_TRANSCODE = 1;

    public static final int RENDER_BY_TIME = 1;
    public static final int RENDER_BY_FRAME = 2;
    public static final int RENDER_BY_PERCENT = 3;

    private static String fontDir;

    /**
     * Byte size of the static mDirectBuffer; the camera callback reallocates the buffer only when
     * a frame size differs from this.
     */
    private static int mBufferSize = 0;
    private String filterPath = null;
    private String templatePath = null;

    /**
     * Provider duration saved by initEngine so that restoreEngine can reapply the same timeline
     * length.
     */
    private long mDurationR = 0;
    private int mRotate;
    /**
     * Duration of the last parsed video, or a trimmed length. seek and seekPosition clamp to it
     * when it is positive, and initEngine and restoreEngine reset it to 0.
     */
    private int mVDuration = 0;

    /**
     * Upper bound for the timeline length. It starts at 600000 ms, ten minutes, and shrinks to the
     * shortest video parsed since the last init. Example: a 15000 ms video lowers it to 15000.
     */
    private int mDuration = 60 * 10 * 1000;
    /**
     * Rounded to a multiple of 8 by setViewSize. AeOffScreenEncode receives these values as its
     * output size.
     */
    private int mWidth = 480;
    private int mHeight = 480;
    /**
     * 0 means stopped, 1 playing and 2 paused, as read back by isStop, isPlay and isPause.
     */
    private int mPlayStatus = 0;

    private RenderCallback mRenderCallback = null;

    public MediaAVEngineClient() {
        // Every instance gets its own native handle; destroy releases it.
        mHandle = AeNativeMethod.createTLHandle();
    }

    public static int getVersion() {
        return AeNativeMethod.getVersion();
    }

    // Engine initialization
    public static void createEngine(Context context) {
        // Does nothing if the engine is already started or the context is null. The callback is
        // registered before startEngine so that native callbacks from startup already reach the
        // AeJniCallback singleton. The face model is then loaded from the asset "model.dat".
        if (bIsEngineStart == false && context != null) {
            Log.i("NativeClient", "createEngine ");
            AeNativeMethod.setCallback(AeJniCallback.getInstance());
            AeNativeMethod.startEngine(context, License, false);
            AeNativeMethod.createFaceHandleFromAsset(context.getAssets(), "model.dat", 1);
            mAcc = new Accelerometer(context);
            mAcc.start();
            bIsEngineStart = true;
            mContext = context;
        }
    }

    // Engine teardown
    public static void unInitEngine() {
        // Reverses createEngine in the opposite order: face handle, then engine, then the
        // accelerometer. mContext keeps its value.
        AeNativeMethod.destroyFaceHandle();
        AeNativeMethod.terminateEngine();
        bIsEngineStart = false;
        mAcc.stop();
        mAcc = null;
    }

    public void destroy() {
        AeNativeMethod.releaseTLHandle(mHandle);
        mHandle = 0;
    }

    /**
     * Static, so every client reads and writes the same 13 values. Index 12 is the filter
     * strength; 0 to 11 follow the I* constants.
     */
    private static float[] mBeautifyParams = {
            0.5f, 0.4f, 0.3f, 0.5f, 0f,
            0.5f, 0.5f, 0.5f, 0.4f, 0.4f,
            0.4f, 0f, 1f
    };
    /**
     * Ten seconds-based slots each, filled from a template config by setConfigPath. The
     * getDurationCount family reads them only for item counts 1 to 9.
     */
    private double[] mDurationPerPicture = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
    private double[] mTransitionPerPicture = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0};

    public boolean setTemplate(String path, String config) {
        Log.i("NativeClient", "setTemplate ");
        if (mView != null) {
            // Any new template turns full screen off on the view; a caller has to call
            // setFullScreen again afterwards.
            mView.setFullScreen(false);
        }
        if (path != null) {
            // Remembered so that setConfigPath can resolve config files relative to this template
            // path.
            templatePath = path;
            return AeNativeMethod.setTemplate(mHandle, path, config);
        } else {
            // A null path builds an empty template from the fixed numbers 480, 600 and 25 instead
            // of loading one, and always reports success.
            AeNativeMethod.createEmptyTemplate(mHandle, 480, 600, 25);
            return true;
        }
    }

    public void setFullScreen(boolean full) {
        if (mView != null)
            mView.setFullScreen(full);
    }

    public void setFontDir(String dir) {
        fontDir = dir;
        AeNativeMethod.setFontDir(mHandle, dir);
    }

    public boolean setExtraTemplate(final String path, String config, int type) {
        // A null path is a no-op that returns true, so a missing extra template never fails
        // initEngine.
        if (path != null) {
            bCoopMode = true;
            return AeNativeMethod.setExtraTemplate(mHandle, path, config, type);
        }
        return true;
    }

    public boolean setVideoSource(final String path, boolean bHide, int play_mode) {
        Log.i("NativeClient", "setVideoSource: bHide = " + bHide);

        // The cache path is set before the null check, so it is applied even when no video is
        // given.
        String filePath = FileUtils.getFilePath(mContext, "");
        AeNativeMethod.setCachePath(mHandle, filePath);

        if (path != null) {
            // parserMediaInfo fills a 20-byte direct buffer in native byte order. This code reads
            // three ints from it in order: video duration, audio duration and rotation.
            ByteBuffer buffer = ByteBuffer.allocateDirect(20);
            buffer.order(ByteOrder.nativeOrder());
            boolean result = AeNativeMethod.parserMediaInfo(path, buffer);
            //TODO。判断是否支持
            if (!result) return result;

            mVDuration = buffer.getInt();
            if (mVDuration < mDuration) {
                mDuration = mVDuration;
            }
            mADuration = buffer.getInt();
            mRotate = buffer.getInt();

            Log.e("NativeClient", "setVideoSource: mVDuration = " + mVDuration);

            // videoId is static and overwritten on each call. After initEngine it refers to the
            // main source if that is non-null, otherwise to the extra first-screen video.
            // removeVideoSource, the rotation setter and the volume setter act on that one layer.
            videoId = AeNativeMethod.addLayer(
                    mHandle, 0, path, 2,
                    0, mVDuration,
                    0, 2, false, false, bHide,
                    false, play_mode);
            mSourceFile = 1;
            return true;
        } else {
            // A null path reports success but clears mSourceFile, even if an earlier call had set
            // it.
            mSourceFile = 0;
            return true;
        }
    }

    //设置快进缓存文件路径
    public void setFastSeekCachePath(String path) {
        AeNativeMethod.setCachePath(mHandle, path);
    }

    /**
     * Adds a trimmed clip: startPos is the offset into the source and leftPos the end. mDuration
     * is clamped using the full file duration before mVDuration is replaced with the trimmed
     * length.
     */
    public boolean setVideoSource(final String path, int startPos, int leftPos) {
        Log.i("NativeClient", "setVideoSource: begin = " + startPos + " end = " + leftPos);
        if (path != null) {
            ByteBuffer buffer = ByteBuffer.allocateDirect(20);
            buffer.order(ByteOrder.nativeOrder());
            boolean ret = AeNativeMethod.parserMediaInfo(path, buffer);
            //TODO。判断是否支持
            if (ret == true) {
                mVDuration = buffer.getInt();
                if (mVDuration < mDuration) {
                    mDuration = mVDuration;
                }

                mADuration = buffer.getInt();
                mRotate = buffer.getInt();

                // Example: startPos 2000 and leftPos 7000 give a 5000 ms layer that starts 2000 ms
                // into the file.
                mVDuration = leftPos - startPos;
                // The ninth addLayer argument is false for a file with no audio track and true
                // otherwise; the two calls differ only there.
                if (mADuration == 0) {
                    videoId = AeNativeMethod.addLayer(
                            mHandle, 0, path, 2,
                            0, mVDuration,
                            startPos, 2, false, false, false,
                            false, 1);
                } else {
                    videoId = AeNativeMethod.addLayer(
                            mHandle, 0, path, 2,
                            0, mVDuration,
                            startPos, 2, true, false, false,
                            false, 1);
                }
                mSourceFile = 1;
                return true;
            }
            return false;
        } else {
            mSourceFile = 0;
            return true;
        }
    }

    public void removeVideoSource() {
        // A no-op when no video layer is recorded, so repeated calls are harmless.
        if (videoId != null) {
            AeNativeMethod.removeLayer(mHandle, videoId);
            videoId = null;
        }
    }

    public void setVideoSourceRotation(int type) {
        Log.i("NativeClient", "setVideoSourceRotation: rotation = " + type);

        // 90, 180 and 270 map to crop values 3, 2 and 1. Any other value, including 0, sends
        // nothing and leaves the current crop in place.
        if (type == 90) {
            AeNativeMethod.setAssetCropInfo(mHandle, videoId, 3);
        } else if (type == 180) {
            AeNativeMethod.setAssetCropInfo(mHandle, videoId, 2);
        } else if (type == 270) {
            AeNativeMethod.setAssetCropInfo(mHandle, videoId, 1);
        }
    }

    public void setVideoSourceVolume(int value) {
        Log.i("NativeClient", "setVideoSourceVolume: value = " + value);

        if (videoId != null) {
            AeNativeMethod.setAssetVolume(mHandle, videoId, value);
        }
    }

    /**
     * Static and shared by all clients. Each add overwrites the stored id, so removeMusic and
     * setMusicVolume affect only the most recently added music layer.
     */
    private static String musicId = null;
    private static String videoId = null;

    public void addMusic(final String path, long start, long end, long offset) {
        if (path != null) {
            // Start, end and offset go to the layer unchanged; the file is not parsed, so the
            // music durations are not updated.
            musicId = AeNativeMethod.addLayer(mHandle, 0, path, 3, start, end, offset, 0, true, false, false, false, 1);
        }
    }

    public void addMusic2(final String path) {
        if (path != null) {
            ByteBuffer buffer = ByteBuffer.allocateDirect(20);
            buffer.order(ByteOrder.nativeOrder());
            boolean ret = AeNativeMethod.parserMediaInfo(path, buffer);
            if (ret == true) {
                // This parses a music file but, when it carries video, still writes mVDuration and
                // may shrink mDuration, which later bounds seek and setTimelineLength.
                int vDuration = buffer.getInt();
                if (vDuration > 0) {
                    mVDuration = vDuration;
                    if (mVDuration < mDuration) {
                        mDuration = mVDuration;
                    }
                }

                mADuration = buffer.getInt();
                mRotate = buffer.getInt();

                Log.e("NativeClient", "addMusic2: mADuration = " + mADuration);

                // The layer spans the whole parsed audio duration, starting at timeline 0 with no
                // offset.
                musicId = AeNativeMethod.addLayer(mHandle, 0, path, 3, 0, mADuration, 0, 2, true, false, false, false, 1);
            }
        }
    }

    //使用这个接口
    public void addMusic(final String path) {
        Log.i("NativeClient", "addMusic: path = " + path);

        boolean alreadyContainLyrics = true;
        // Hands the path straight to the native addMusic without parsing it; initEngine and
        // restoreEngine use this overload.
        musicId = AeNativeMethod.addMusic(mHandle, path, 0, alreadyContainLyrics, 0, 1);
    }

    public void addMusic(final String file, int start, int left) {
        Log.i("NativeClient", "addMusic: begin = " + start + " end = " + left);

        if (file != null) {
            ByteBuffer buffer = ByteBuffer.allocateDirect(20);
            buffer.order(ByteOrder.nativeOrder());
            boolean ret = AeNativeMethod.parserMediaInfo(file, buffer);
            if (ret == true) {
                // video duration is skipped
                buffer.getInt();
                mADuration = buffer.getInt();
                mRotate = buffer.getInt();

                // Unlike the other overloads, this one passes 1 as the second argument. Example:
                // start 10000 and left 40000 make a 30000 ms layer read from 10000 ms into the
                // file.
                musicId = AeNativeMethod.addLayer(mHandle, 1, file, 3, 0, left - start, start, 0, true, false, false, false, 1);
            }
        }
    }

    public void removeMusic() {
        Log.i("NativeClient", "removeMusic()");

        // Playback and rendering are paused around the layer removal. Afterwards the view always
        // restarts in play status 1 with edit mode 0, even if it had been paused before.
        if (mView != null) {
            mPlayStatus = 0;
            mView.play(false);
            mView.pauseRender(true);
        }

        if (musicId != null) {
            AeNativeMethod.removeLayer(mHandle, musicId);
            musicId = null;
        }

        if (mView != null) {
            mPlayStatus = 1;
            AeNativeMethod.setEditMode(mHandle, 0);
            mView.play(true);
            mView.pauseRender(false);
        }
    }

    public void setMusicVolume(int volume) {
        Log.i("NativeClient", "setMusicVolume : value = " + volume);

        if (musicId != null) {
            AeNativeMethod.setAssetVolume(mHandle, musicId, volume);
        }
    }

    //AVAE
    public void setTitleandAuthor(String song, String artist) {
        // Both strings must be non-null; otherwise nothing is sent.
        if (song != null && artist != null) {
            AeNativeMethod.setLyricsArtistInfo(mHandle, song, artist);
        }
    }

    //AE ThridPlugin
    public void setMusicInfo(String songName, String singer, String coverPath, String lrc) {
        AeNativeMethod.setMusicInfo(mHandle, songName, singer, coverPath, lrc);
    }

    //TL Lyric
    public void setLyrics(String lyric) {
        // The stored font directory is applied again before the lyrics so the lyric text uses it.
        if (fontDir != null) {
            AeNativeMethod.setFontDir(mHandle, fontDir);
        }

        boolean isFile = false;
        boolean alreadyContainMusic = false;
        AeNativeMethod.setLyricsInfo(mHandle, lyric, isFile, alreadyContainMusic);
        //ITimeline
        {
            // Saved for restoreEngine; the two-argument overload does not update this field.
            mLyric = lyric;
        }
    }

    //AE ThridPlugin
    public void setLyrics(String lyric, boolean isFile) {
        Log.i("NativeClient", "setLyrics : isFile = " + isFile);

        if (fontDir != null) {
            AeNativeMethod.setFontDir(mHandle, fontDir);
        }

        if (isFile) {
            boolean alreadyContainMusic = false;
            AeNativeMethod.setLyricsInfo(mHandle, lyric, isFile, alreadyContainMusic);
        } else {
            // Raw lyric text is wrapped as a JSON object with one "lrc" key. A JSONException is
            // only printed, in which case the object stays empty.
            JSONObject lrc = new JSONObject();
            try {
                lrc.put("lrc", lyric);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            lyric = lrc.toString();
            boolean alreadyContainMusic = false;
            AeNativeMethod.setLyricsInfo(mHandle, lyric, isFile, alreadyContainMusic);
        }
    }

    // 歌词展示功能的打开和关闭
    public void setLyricsEnable(boolean enable) {
        Log.i("NativeClient", "setLyricsEnable : enable = " + enable);
        AeNativeMethod.setLyricsEnable(mHandle, enable);
    }

    public void addPic(String path) {
        if (path != null) {
            // The null buffer means the picture is inserted without clip information; a non-null
            // path marks the source as file-based.
            AeNativeMethod.insertPic(mHandle, 0, path, null);
            mSourceFile = 1;
        }
    }

    public void addMaterials(String path, AeClipInfo[] clipInfoes) {
        if (path != null) {
            ByteBuffer buffer;
            if (clipInfoes != null && clipInfoes.length > 0) {
                // Layout: one int count, then three ints (start, end, type) per clip, so 12 bytes
                // each. Example: 3 clips need 3*12+4 = 40 bytes.
                int size = clipInfoes.length * 12 + 4;    //4为int值
                buffer = ByteBuffer.allocateDirect(size);
                buffer.order(ByteOrder.nativeOrder());
                buffer.putInt(clipInfoes.length);
                for (AeClipInfo info : clipInfoes) {
                    buffer.putInt(info.m_start);
                    buffer.putInt(info.m_end);
                    buffer.putInt(info.m_type);
                }
                ((Buffer) buffer).flip();
            } else {
                // A null or empty clip array gives a null buffer, the same as addPic.
                buffer = null;
            }

            AeNativeMethod.insertPic(mHandle, 0, path, buffer);
            mSourceFile = 1;
        }
    }

    public void setKtvTag(int type) {
        AeNativeMethod.setKtvTag(mHandle, type);
    }

    public AeGLView createView(Context context) {
        Log.i("NativeClient", "createView ");
        if (context == null) {
            return null;
        }

        // An existing view is stopped first, which also releases its GL, before a new one is bound
        // to the same handle.
        if (mView != null) {
            stopReview();
        }

        mView = new AeGLView(context, mHandle);
        // The new view starts with the camera off and a 480x480 size, until setViewSize or
        // updateViewSize changes it.
        mView.setCamera(false);
        mView.mWidth = 480;
        mView.mHeight = 480;
        return mView;
    }

    public boolean checkCurrentView(AeGLView glview) {
        return glview == mView;
    }

    public Bitmap getImage() {
        if (mView == null) {
            return null;
        }
        return mView.getBitmap();
    }

    public boolean initEngine(IAVEngineMaterialProvider avEngineMaterialProvider) {
        // Resets source flags, video duration and the timeline cap, so that durations from a
        // previous session do not clamp the new one.
        mSourceFile = 0;
        mVDuration = 0;
        mDuration = 60 * 10 * 1000;
        bCoopMode = false;

        if (avEngineMaterialProvider != null) {
            mIAVEngineMaterialProvider = avEngineMaterialProvider;
            //设置模板
            if (!setTemplate(mIAVEngineMaterialProvider.getTemplateDir(),
                    mIAVEngineMaterialProvider.getTemplateFile())) {
                return false;
            }
            //增加首屏
            if (!setVideoSource(mIAVEngineMaterialProvider.getExtraVideoSource(), true, 0)) {
                return false;
            }

            if (!setVideoSource(mIAVEngineMaterialProvider.getVideoSource(), false, 0)) {
                return false;
            }

            //联合模式
            if (mIAVEngineMaterialProvider.getExtraTemplateDir() != null &&
                    mIAVEngineMaterialProvider.getExtraTemplateFile() != null) {
                // The file and type lists are indexed by the directory index, so all three lists
                // must be at least as long as the directory list.
                for (int i = 0; i < mIAVEngineMaterialProvider.getExtraTemplateDir().size(); i++) {
                    setExtraTemplate(mIAVEngineMaterialProvider.getExtraTemplateDir().get(i),
                            mIAVEngineMaterialProvider.getExtraTemplateFile().get(i),
                            mIAVEngineMaterialProvider.getExtraTemplateType().get(i));
                }
            }
            addPic(mIAVEngineMaterialProvider.getPictureSource());
            // Example: provider duration 0 and a 15000 ms video set a 15000 ms timeline; a
            // positive provider duration is still capped at mDuration by setTimelineLength.
            if (mIAVEngineMaterialProvider.getDuration() > 0) {
                setTimelineLength(mIAVEngineMaterialProvider.getDuration());
            } else {
                if (mDuration > 0)
                    setTimelineLength(mDuration);
            }

            addMusic(mIAVEngineMaterialProvider.getMusic());
            setTitleandAuthor(mIAVEngineMaterialProvider.getSongName(),
                    mIAVEngineMaterialProvider.getArtistName());
            setLyrics(mIAVEngineMaterialProvider.getLyric());
            // Snapshots the provider values that restoreEngine replays later; the cover is not
            // part of this snapshot and comes from setCover.
            mTemplateDir = mIAVEngineMaterialProvider.getTemplateDir();
            mTemplateFile = mIAVEngineMaterialProvider.getTemplateFile();
            mExtraTemplateDir = mIAVEngineMaterialProvider.getExtraTemplateDir();
            mExtraTemplateFile = mIAVEngineMaterialProvider.getExtraTemplateFile();
            mExtraTemplateType = mIAVEngineMaterialProvider.getExtraTemplateType();
            mMusic = mIAVEngineMaterialProvider.getMusic();
            mPictureSource = mIAVEngineMaterialProvider.getPictureSource();
            mVideoSource = mIAVEngineMaterialProvider.getVideoSource();
            mExtraVideoSource = mIAVEngineMaterialProvider.getExtraVideoSource();
            mSongName = mIAVEngineMaterialProvider.getSongName();
            mArtistName = mIAVEngineMaterialProvider.getArtistName();
            mLyric = mIAVEngineMaterialProvider.getLyric();
            mDurationR = mIAVEngineMaterialProvider.getDuration();
        }

        // Applied even when no provider is given, so the engine always ends with a 480x600 camera
        // crop.
        AeNativeMethod.setCameraCrop(mHandle, 480, 600);

        bIsEngineNeedInit = false;
        return true;
    }

    // 恢复模版
    public boolean restoreEngine(IAVEngineMaterialProvider avEngineMaterialProvider) {
        mSourceFile = 0;
        mVDuration = 0;
        mDuration = 60 * 10 * 1000;
        bCoopMode = false;
        if (avEngineMaterialProvider != null) {
            mIAVEngineMaterialProvider = avEngineMaterialProvider;
            //设置模板
            if (!setTemplate(mIAVEngineMaterialProvider.getTemplateDir(),
                    mIAVEngineMaterialProvider.getTemplateFile())) {
                return false;
            }

            if (!setVideoSource(mExtraVideoSource, true, 0)) {
                return false;
            }

            if (!setVideoSource(mVideoSource, false, 0)) {
                return false;
            }

            //联合模式
            if (mIAVEngineMaterialProvider.getExtraTemplateDir() != null &&
                    mIAVEngineMaterialProvider.getExtraTemplateFile() != null) {
                for (int i = 0; i < mIAVEngineMaterialProvider.getExtraTemplateDir().size(); i++) {
                    setExtraTemplate(mIAVEngineMaterialProvider.getExtraTemplateDir().get(i),
                            mIAVEngineMaterialProvider.getExtraTemplateFile().get(i),
                            mIAVEngineMaterialProvider.getExtraTemplateType().get(i));
                }
            }

            if (mIAVEngineMaterialProvider.getPictureSource() != null) {
                addPic(mIAVEngineMaterialProvider.getPictureSource());
            } else {
                addPic(mPictureSource);
            }

            // Reuses the saved provider duration; otherwise it falls back to the freshly clamped
            // mDuration.
            if (mDurationR > 0) {
                setTimelineLength(mDurationR);
            } else {
                if (mDuration > 0) {
                    setTimelineLength(mDuration);
                }
            }

            addMusic(mMusic);
            setTitleandAuthor(mSongName, mArtistName);
            setLyrics(mLyric);
            setCover(mCover);
        }

        AeNativeMethod.setCameraCrop(mHandle, 480, 600);

        bIsEngineNeedInit = false;
        return true;
    }

    public void startReview() {
        Log.i("NativeClient", "startReview");

        // Edit mode 0 and fast seek off are set before the first frame and the duration are read
        // from the timeline; only then do play and render start.
        if (mView != null) {
            mPlayStatus = 1;
            AeNativeMethod.setEditMode(mHandle, 0);
            setFastSeek(false);
            mView.setFirstFrame();
            mView.updateDurationByTL();
            mView.play(true);
            mView.pauseRender(false);
            mView.requestRender();
        }
    }

    public void stopReview() {
        Log.i("NativeClient", "stopReview");

        if (mView != null) {
            mPlayStatus = 0;
            setFastSeek(false);
            // Rewinds to 0 and releases the view's GL, so a later startReview or createView starts
            // from a fresh state.
            mView.setProgress(0);
            mView.play(false);
            mView.pauseRender(true);
            mView.releaseGL();
        }
    }

    public void pauseReview() {
        Log.i("NativeClient", "pauseReview");

        if (mView != null) {
            // Only stops playback; rendering is not paused, unlike stopReview.
            mPlayStatus = 2;
            mView.play(false);
        }
    }

    public void resumeReview() {
        Log.i("NativeClient", "resumeReview");

        if (mView != null) {
            mPlayStatus = 1;
            mView.play(true);
        }
    }

    public void release() {
        AeNativeMethod.release(mHandle);
    }

    public void releaseGL() {
        AeNativeMethod.releaseGL(mHandle);
    }

    public void replaceAsset(String name, String value) {
        AeNativeMethod.replaceAsset(mHandle, name, value);
    }

    public void flushView() {
        if (mView != null) {
            mView.flush(true);
        }
    }

    public boolean isPlay() {
        return (mPlayStatus == 1);
    }

    public boolean isPause() {
        return (mPlayStatus == 2);
    }

    public boolean isStop() {
        return (mPlayStatus == 0);
    }

    ////////////////////////////////////////////////////////////////////////////////

    //callback
    public void startEncode(Context context, String file) {
        // Uses 25 as the frame rate.
        startEncode(context, file, 25);
    }

    //callback
    public void startEncode(Context context, String file, int frameRate) {
        Log.i("NativeClient", "startEncode fps = " + frameRate);

        if (mView != null) {
            // A camera source encodes through the view at a fixed 25 fps and 480x600, ignoring
            // frameRate. A file source tears down the preview GL and hands the work to a new
            // AeOffScreenEncode. With neither source, or with no view, nothing happens.
            if (mSourceCamera == 1) {
                AeNativeMethod.setEditModeEx(mHandle, 0);
                mView.startEncode(file, 25, 0.2f, 1, false, false, 480, 600);
            } else if (mSourceFile == 1) {
                mPlayStatus = 0;
                mView.setProgress(0);
                mView.play(false);
                mView.pauseRender(true);
                mView.releaseGL();

                mAeOffScreenEncode = new AeOffScreenEncode(context, mWidth, mHeight, mRenderCallback, mHandle);
                mAeOffScreenEncode.startEncode(file,
                        frameRate,
                        0.2f,
                        3,
                        false,
                        false);
            }
        }
    }

    //callback
    public void startOffScreenEncode(Context context, String file) {
        Log.i("NativeClient", "startOffScreenEncode ");

        // Unlike startEncode, this works without a view: the preview is shut down only if one
        // exists, and the fast offscreen path always runs at 25 fps.
        if (mView != null) {
            mPlayStatus = 0;
            mView.setProgress(0);
            mView.play(false);
            mView.pauseRender(true);
            mView.releaseGL();
        }

        mAeOffScreenEncode = new AeOffScreenEncode(context, mWidth, mHeight, mRenderCallback, mHandle);
        mAeOffScreenEncode.startEncodeFast(file, 25, 0.2f, 3, false, false);
    }

    //callback
    public void startOffScreenEncode(Context context, String file, int frameRate, boolean isForceSoft) {
        Log.i("NativeClient", "startOffScreenEncode fps = " + frameRate + " isForceSoft = " + isForceSoft);

        if (mView != null) {
            mPlayStatus = 0;
            mView.setProgress(0);
            mView.play(false);
            mView.pauseRender(true);
            mView.releaseGL();
        }

        mAeOffScreenEncode = new AeOffScreenEncode(context, mWidth, mHeight, mRenderCallback, mHandle);

        // Forcing soft encoding changes the third argument from 0.2 to 0.07 and also passes the
        // flag itself.
        mAeOffScreenEncode.startEncodeFast(file,
                frameRate,
                isForceSoft ? 0.07f : 0.2f,
                3,
                false,
                isForceSoft);
    }

    //TODO. 处理异常状况
    public void stopEncode() {
        Log.i("NativeClient", "stopEncode ");

        // The offscreen path ends the encoder and restarts the view's rendering; otherwise the
        // view ends its own transcode. Both paths set bIsEngineNeedInit so that
        // getEnginePlayStatus reports a needed init or restore.
        if (mAeOffScreenEncode != null) {
            mAeOffScreenEncode.transcodeEnd();
            mAeOffScreenEncode = null;
            if (mView != null) {
                mView.pauseRender(false);   //重启预览
            }
        } else {
            if (mView != null) {
                mView.transcodeEnd();
            }
        }
        bIsEngineNeedInit = true;
    }

    public void pauseEncode() {
        Log.i("NativeClient", "pauseEncode ");
        if (mView != null) {
            mView.pauseTranscode();
        }
    }

    public void resumeEncode() {
        Log.i("NativeClient", "resumeEncode ");
        if (mView != null) {
            mView.resumeTranscode(0);
        }
    }

    public void resumeEncodeWithDelay(long delay) {
        if (mView != null) {
            // Adds a fixed 360 to the caller's delay; example: a delay of 100 gives 460.
            mView.resumeTranscode(360 + delay);
        }
    }

    public void seek(long ms, boolean play) {
        Log.i("NativeClient", "seek ms = " + ms + " type = " + play);

        if (mView != null) {
            // A positive mVDuration caps the target: with a 15000 ms video, seeking to 20000 goes
            // to 15000. A value of 0 means no video was parsed, so the target is left unclamped.
            if (mVDuration > 0) {
                mView.setProgress(Math.min(mVDuration, ms));
            } else {
                mView.setProgress(ms);
            }
            mView.play(play);
        }
    }

    public void seekPosition(int pos, boolean play) {
        Log.i("NativeClient", "seekPosition pos = " + pos + " type = " + play);

        if (mView != null) {
            if (mVDuration > 0) {
                mView.setProgress(Math.min(mVDuration, pos));
            } else {
                mView.setProgress(pos);
            }
            mView.play(play);
        }
    }

    public void setCamera(boolean on) {
        if (mView != null) {
            mView.setCamera(on);
        }
    }

    public void switchCamera() {
        // Expects mView to be set. The camera is stopped, and drawing is blocked while the id
        // changes, the new camera opens, face tracking state is reset and a fresh texture starts a
        // 4:3 preview.
        CameraInterface.getInstance().doStopCamera();

        //切换过程挡住onDraw
        mView.setCameraChanging(true);

        mCameraId = mCameraId == 1 ? 0 : 1;

        CameraInterface.getInstance().doOpenCamera(mCameraId);
        AeNativeMethod.resetFaceInfo();
        CameraInterface.getInstance().SetImageCallBack(mImageCallback);
        mView.resetCameraTexture();
        CameraInterface.getInstance().doStartPreview(mView.getSurfaceTexture(), 640.0f / 480.0f);
        // The preview height is passed first and the width second, the same order openCamera uses.
        mView.setCameraSize(CameraInterface.getInstance().mPreviewHeight, CameraInterface.getInstance().mPreviewWith);
        mView.setCameraChanging(false);

        // The new id reaches the view on its draw thread after a 500 ms sleep, so that frame is
        // held up by the sleep.
        mView.runOnDraw(new Runnable() {
            @Override
            public void run() {
                //TODO简单粗暴的sleep，注释后方面现象。切换camera销毁重建，中间skip 1帧
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                mView.setCameraId(mCameraId);
            }
        });
    }

    //init
    public int openCamera() {
        // Returns the first nonzero code, from opening the camera or from starting the preview,
        // and then skips the remaining setup. On success it wires the view, sets a 480x600 crop,
        // resumes rendering, enables beauty groups and marks the camera source.
        CameraInterface.getInstance().doStopCamera();

        int ret = CameraInterface.getInstance().doOpenCamera(mCameraId);
        if (ret != 0) {
            return ret;
        }

        CameraInterface.getInstance().SetImageCallBack(mImageCallback);
        mView.resetCameraTexture();
        ret = CameraInterface.getInstance().doStartPreview(mView.getSurfaceTexture(), 640.0f / 480.0f);
        if (ret != 0) {
            return ret;
        }

        mView.setCameraId(mCameraId);
        mView.setCameraSize(CameraInterface.getInstance().mPreviewHeight, CameraInterface.getInstance().mPreviewWith);
        mView.setCameraCrop(480, 600);
        mView.updateDurationByTL();
        mView.pauseRender(false);   //重启预览
        //自动打开美颜
        autoEnableBeautyEffect();

        mSourceCamera = 1;
        bIsEngineNeedInit = true;
        return 0;
    }

    //camera over
    public void closeCamera() {
        // Rendering is paused only if the camera actually stopped and the timeline is not playing,
        // so ongoing playback keeps drawing.
        if (CameraInterface.getInstance().doStopCamera()) {
            if (mPlayStatus != 1) {
                mView.pauseRender(true);
            }
        }
        mSourceCamera = 0;
    }

    //camera over
    public void closeCameraWithPause() {
        // Stops the camera but leaves the view's render state alone.
        CameraInterface.getInstance().doStopCamera();
        mSourceCamera = 0;
    }

    //timeline engine same
    public void setViewSize(int w, int h) {
        Log.i("NativeClient", "setViewSize width = " + w + " height = " + h);

        // Rounds each side up to a multiple of 8; example: 721 becomes 728, and 720 stays 720.
        mWidth = (w + 7) / 8 * 8;
        mHeight = (h + 7) / 8 * 8;

        // Without a view, the size is sent straight to the engine so that an empty template still
        // gets dimensions.
        if (mView != null) {
            mView.setTimelineSize(mWidth, mHeight);
        } else {
            //添加空模板时候时
            AeNativeMethod.setTimelineSize(mHandle, mWidth, mHeight);
        }
    }

    public void setCameraCrop(int w, int h) {
        AeNativeMethod.setCameraCrop(mHandle, w, h);
    }

    //Timeline engine same
    public void updateViewSize() {
        Integer width = new Integer(0);
        Integer height = new Integer(0);
        // Reads the engine's timeline size into mWidth and mHeight and pushes it to the view, so
        // later offscreen encoders use it.
        AeNativeMethod.getTimelineSize(mHandle, width, height);
        mWidth = width;
        mHeight = height;
        if (mView != null) {
            mView.setTimelineSize(mWidth, mHeight);
        }
    }

    public void setShowSize(int width, int height, boolean bFull) {
        if (mView == null) return;
        mView.setShowSize(width, height, bFull);
    }

    public void setColor(float[] p1, float[] p2, float[] p3) {
        AeNativeMethod.setTemplateColor(mHandle, p1, p2, p3);
    }

    public void setCover(String path) {
        // The cover always replaces the asset named "upic_00"; the path is kept so restoreEngine
        // can apply it again.
        String mapid = "upic_00";
        AeNativeMethod.replaceAsset(mHandle, mapid, path);
        mCover = path;
    }

    public void setUserInfo(String time, String userName, String userId, String nickName, String qrCode) {
        // With a provider set, the given time is replaced by the provider duration in mm:ss.
        // Example: 125000 ms gives 125 s, which formats as "02:05".
        if (mIAVEngineMaterialProvider != null) {
            int duration = (int) (mIAVEngineMaterialProvider.getDuration() / 1000);
            int second = duration % 60;
            int minute = (duration - second) / 60;
            time = String.format("%02d:%02d", minute, second);
        }
        // A null or empty nickname swaps which asset receives userId and which receives qrCode,
        // and also swaps the order of the names passed to setUserInfo.
        if (nickName == null || nickName.isEmpty()) {
            AeNativeMethod.replaceAsset(mHandle, "upic_01", userId);
            AeNativeMethod.replaceAsset(mHandle, "upic_02", qrCode);
            AeNativeMethod.setUserInfo(mHandle, time, userName, nickName);
        } else {
            AeNativeMethod.replaceAsset(mHandle, "upic_01", qrCode);
            AeNativeMethod.replaceAsset(mHandle, "upic_02", userId);
            AeNativeMethod.setUserInfo(mHandle, time, nickName, userName);
        }
    }

    public void setRenderCallback(RenderCallback callback) {
        if (mView != null) {
            mView.setRenderCallback(callback);
        }
        // Stored even without a view, so encoders created later pick it up.
        mRenderCallback = callback;
    }

    public void setTimelineLength(long duration) {
        // Durations in (0, mDuration] pass through; anything else uses mDuration. Example: with
        // mDuration 15000, a request of 20000 or of 0 both give 15000.
        if (duration > 0 && duration <= mDuration) {
            AeNativeMethod.setTimelineLength(mHandle, 1, duration);
        } else {
            AeNativeMethod.setTimelineLength(mHandle, 1, mDuration);
        }
    }

    public void setMode(int mode) {
        AeNativeMethod.setEditMode(mHandle, mode);
    }

    public void setModeEx(int mode) {
        AeNativeMethod.setEditModeEx(mHandle, mode);
    }

    //ThirdPlugin
    public void getAudioFunc(int type, Long value1, Long value2) {
        AeNativeMethod.getAudioFunc(mHandle, null, value1, value2);
    }

    public void setTranscode(String videoInPath, String videoOutPath, String audioPath) {
        AeTransCode transCode = null;
        // An IOException from construction or start is only printed, and the caller gets no
        // signal.
        try {
            transCode = new AeTransCode(videoInPath, audioPath, videoOutPath, mRenderCallback);
            transCode.start();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    //ExternalAudioRecorder
    public void setExternalAudioData(ByteBuffer data, int length, float time) {
        AeNativeMethod.setExternalAudioData(mHandle, data, length, time);
    }

    public int getDetectFlag() {
        return AeNativeMethod.getDetectFlag(mHandle);
    }

    public int getTriggerFlag() {
        return AeNativeMethod.getTriggerFlag(mHandle);
    }

    public long getDuration() {
        return AeNativeMethod.getDuration(mHandle);
    }

    //AVPlugin KTV
    public void setLyricsOffset(int type, int start, int end) {
        AeNativeMethod.setLyricsOffset(mHandle, type, start, end, 0, 0);
    }

    //AVPlugin KTV
    public void setLyricsOffset(int type, int offset) {
        // Uses the audio duration from the most recent media parse together with the caller's
        // offset.
        AeNativeMethod.setLyricsOffset(mHandle, type, 0, 0, mADuration, offset);
    }

    //AVPlugin KTV
    public void setLyricsSex(int sex, int type) {
        AeNativeMethod.setLyricsSex(mHandle, sex, type);
    }

    //AVPlugin KTV
    public void setLyricsLanguage(int language) {
        AeNativeMethod.setLyricsLanguage(mHandle, language);
    }

    //AVPlugin KTV
    public void setLyricsLanguageName(String language) {
        AeNativeMethod.setLyricsLanguageName(mHandle, language);
    }

    public void setFrameRate(int rate) {
        if (mView != null) {
            mView.setDuration(rate);
        }
    }

    //是否有相应的美颜
    public boolean isMakeupInSticker() {
        return AeNativeMethod.isMakeupInSticker(mHandle);
    }

    public boolean getEnginePlayStatus() {
        // Returns bIsEngineNeedInit: true after openCamera or stopEncode, false after initEngine
        // or restoreEngine.
        return bIsEngineNeedInit;
    }

    public void setConfigPath(String configPath) {
        StringBuilder str = new StringBuilder();
        // Joined with no separator, so either the template path must end with one or configPath
        // must start with one.
        String temPath = templatePath + configPath;
        try {
            File file = new File(temPath);
            try (FileInputStream is = new FileInputStream(file);
                 BufferedReader buffReader = new BufferedReader(new InputStreamReader(is))) {
                String line;
                while ((line = buffReader.readLine()) != null) {
                    // Lines are joined without newlines before JSON parsing. Any Throwable, such
                    // as a missing file, bad JSON or more than ten entries, is printed, and slots
                    // already written stay changed.
                    str.append(line);
                }
            }
            JSONObject jsonObject = new JSONObject(str.toString());
            if (jsonObject.has("resourceDurationArray")) {
                JSONArray array = jsonObject.getJSONArray("resourceDurationArray");
                for (int i = 0; i < array.length(); i++) {
                    mDurationPerPicture[i] = array.getDouble(i);
                }
            }

            if (jsonObject.has("transDurationArray")) {
                JSONArray array = jsonObject.getJSONArray("transDurationArray");
                for (int i = 0; i < array.length(); i++) {
                    mTransitionPerPicture[i] = array.getDouble(i);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public long getDurationCount(int itemcount) {
        // Item counts of 0, or 10 and above, return 0. Otherwise the first itemcount durations, in
        // seconds, are summed as a float and converted to ms. Example: durations 2.5 and 3 with
        // itemcount 2 give 5500.
        if (itemcount >= 10 || itemcount == 0) {
            return 0;
        }
        float count = 0;
        for (int i = 0; i < itemcount; i++) {
            count += mDurationPerPicture[i];
        }
        return (long) (count * 1000);
    }

    public long getItemPosition(int itemcount) {
        if (itemcount >= 10 || itemcount == 0) {
            return 0;
        }
        float count = 0;
        for (int i = 0; i < itemcount; i++) {
            count += mDurationPerPicture[i];
        }
        // Adds the transition stored at index itemcount, one past the last summed item. Example:
        // 2.5 + 3 + 0.5 gives 6000.
        count += mTransitionPerPicture[itemcount];
        return (long) (count * 1000);
    }

    public long getItemTransition(int itemcount) {
        if (itemcount >= 10 || itemcount == 0) {
            return 0;
        }
        // Same range rule as above; returns the transition at that index in ms.
        return (long) (mTransitionPerPicture[itemcount] * 1000);
    }

    /////////////////////////////////////////////////////////////////////////////////
    public void setSticker(String path, String config) {
        if (mView != null) {
            // The sticker is swapped on the view's draw thread; a null path clears it with null
            // arguments. Without a view, no sticker change is queued at all.
            mView.runOnDraw(new Runnable() {
                @Override
                public void run() {
                    if (path == null) {
                        AeNativeMethod.setExtraTemplate(mHandle, null, null, MediaAVEngineClient.AEEXTRATEMPLATE_STICKER);
                    } else {
                        AeNativeMethod.setExtraTemplate(mHandle, path, config, MediaAVEngineClient.AEEXTRATEMPLATE_STICKER);
                    }
                }
            });
        }

        //绘制AEContext
        AeNativeMethod.setEditModeEx(mHandle, MediaAVEngineClient.AEEffectType_EffectOpenGL);
    }

    public void setFilter(String path) {
        if (mView != null) {
            // Replaces the "eff_00" asset on the draw thread; nothing happens when no view exists.
            mView.runOnDraw(new Runnable() {
                @Override
                public void run() {
                    AeNativeMethod.replaceAsset(mHandle, "eff_00", path);
                }
            });
        }
    }

    public void setFilterIndex(Context context, int paraint) {
        // An unknown index keeps the previous filterPath. Expects mView to be set.
        switch (paraint) {
            case MediaAVEngineClient.IFilterAurantiifolia:
                filterPath = FileUtils.getFilePath(context, "filter/青柠.png");
                break;
            case MediaAVEngineClient.IFilterJap:
                filterPath = FileUtils.getFilePath(context, "filter/日系.png");
                break;
            case MediaAVEngineClient.IFilterMousse:
                filterPath = FileUtils.getFilePath(context, "filter/慕斯.png");
                break;
            case MediaAVEngineClient.IFilterNature:
                filterPath = FileUtils.getFilePath(context, "filter/自然.png");
                break;
            case MediaAVEngineClient.IFilterWhiten:
                filterPath = FileUtils.getFilePath(context, "filter/白皙.png");
                break;
            default:
                break;
        }

        // The runnable reads filterPath when it runs, not when it is queued, so a later call
        // before the next draw changes which image is applied.
        mView.runOnDraw(new Runnable() {
            @Override
            public void run() {
                AeNativeMethod.replaceAsset(mHandle, "eff_00", filterPath);
            }
        });
    }

    public void setFilterValue(float value) {
        // the filter strength is stored after the 12 beauty values
        mBeautifyParams[12] = (value);
        AeNativeMethod.setProperty(mHandle, 12, value);
    }

    // makeup item
    public void setCosmetic(int type, String path) {
        AeNativeMethod.setMakeupItem(mHandle, type, path);
    }

    // makeup ratio
    public void setCosmeticValue(int type, float value) {
        AeNativeMethod.setMakeupRatio(mHandle, type, value);
    }

    // default makeup ratio
    public float getDefaultCosmeticValue() {
        return mDefaultMakeupRatio;
    }

    public void setBeauty(int type, float value) {
        // Types outside 0 to 11 are ignored, but the effect groups are still recomputed.
        if (type >= 0 && type < 12) {
            AeNativeMethod.setProperty(mHandle, type, value);
            mBeautifyParams[type] = value;
        }
        autoEnableBeautyEffect();
    }

    public float getBeautyValue(int type) {
        // Out-of-range types read as 0 instead of failing.
        if (type < 0 || type >= 12)
            return 0f;
        return mBeautifyParams[type];
    }

    public void restoreBeautyValue() {
        // Restores only the twelve beauty slots, both natively and locally, then recomputes which
        // effect groups are on.
        for (int i = 0; i < 12; i++) {
            AeNativeMethod.setProperty(mHandle, i, mBeautifyDefaultParams[i]);
            mBeautifyParams[i] = mBeautifyDefaultParams[i];
        }
        autoEnableBeautyEffect();
    }

    private static CameraInterface.ImageCallBack mImageCallback = new CameraInterface.ImageCallBack() {
        @Override
        public void onHandle(byte[] data, int width, int height, int bIsPreview) {
            // For the front camera, odd directions have bit 2 flipped, so 1 becomes 3 and 3
            // becomes 1, and the result is kept in 0 to 3. Even directions pass through unchanged.
            int z = Accelerometer.getDirection();
            boolean ifFront = (mCameraId == 1);

            if (ifFront) {
                if ((z&1) == 1) {
                    z ^= 2;
                }
                z = z % 4;
            }

            // Size of a 4:2:0 frame; example: 640x480 needs 460800 bytes. The direct buffer is
            // reused until the size changes.
            int size = width * height * 3 / 2;
            if (mDirectBuffer == null || mBufferSize != size) {
                mDirectBuffer = ByteBuffer.allocateDirect(size);
                mBufferSize = size;
            }
            boolean detect = false;
            if (mDirectBuffer != null && data != null) {
                // The put fills the buffer from position 0, and the flip resets it to position 0
                // with a limit equal to the frame size. The engine then reads a whole frame, and
                // the next put starts at 0 again.
                mDirectBuffer.put(data, 0, size);
                ((Buffer) mDirectBuffer).flip();
                AeNativeMethod.setCameraData(mDirectBuffer, width, height, width, z, mCameraId, detect);
            }
        }
    };

    private static ByteBuffer mDirectBuffer = null;

    private void autoEnableBeautyEffect() {
        // Group 0 is on if teeth or eye brightening is nonzero, and group 1 if whitening or
        // smoothing is. Group 3 is on if the nose value is nonzero or eye distance, eye angle or
        // mouth differ from 0.5. Group 4 is always on; group 2 is not touched.
        AeNativeMethod.setLayerEffectEnable(mHandle, "cam_00", 0, (mBeautifyParams[IWhiteTeeth] != 0f || mBeautifyParams[ILightEye] != 0f));
        AeNativeMethod.setLayerEffectEnable(mHandle, "cam_00", 1, (mBeautifyParams[IWhiten] != 0f || mBeautifyParams[ISmooth] != 0f));
        AeNativeMethod.setLayerEffectEnable(mHandle, "cam_00", 3, (mBeautifyParams[ISmallNose] != 0f
                || mBeautifyParams[IEyeDis] != 0.5f || mBeautifyParams[IEyeAngle] != 0.5f || mBeautifyParams[IMouth] != 0.5f));

        AeNativeMethod.setLayerEffectEnable(mHandle, "cam_00", 4, true);
    }

    public void disableBeautyEffect() {
        // Turns off the same four groups. A later setBeauty, restoreBeautyValue or openCamera
        // turns them back on from the current values.
        AeNativeMethod.setLayerEffectEnable(mHandle, "cam_00", 0, false);
        AeNativeMethod.setLayerEffectEnable(mHandle, "cam_00", 1, false);
        AeNativeMethod.setLayerEffectEnable(mHandle, "cam_00", 3, false);
        AeNativeMethod.setLayerEffectEnable(mHandle, "cam_00", 4, false);
    }

    public void setFastSeek(boolean bSeek) {
        // Sends engine setting 2 as 1 or 0; startReview and stopReview both switch it off.
        AeNativeMethod.engineSetting(mHandle, 2, bSeek ? 1 : 0);
    }

    public void setBlackFrameDetect(boolean bSet) {
        AeNativeMethod.setBlackFrameDetect(mHandle, bSet);
    }
}
