/*
 * Wraps a native effects engine around a per-instance native handle used to render YUV frames with
 * beauty, filter, sticker and makeup effects. The engine itself is started once per process and
 * tracked by a static flag. createEngine must run before initBeauty, because it supplies the
 * Context used for asset paths. Beauty values live in a static array shared by every instance;
 * they are pushed to the handle, and layer effects are switched on or off from them. Filter and
 * sticker choices are only recorded by setters and applied at the next renderYUV, which also
 * creates an offscreen EGL surface on first use.
 */
package com.netease.avsdk;

import android.content.Context;
import android.util.Log;

import com.netease.avsdk.hardencoder.EglContext;
import com.netease.avsdk.jni.AeJniCallback;
import com.netease.avsdk.jni.AeNativeMethod;
import com.netease.avsdk.util.FileUtils;

import java.util.List;

public class MediaBeautyClient {

    private final static String TAG = "MediaBeautyClient";
    private Context mContext = null;

    private EglContext mEglContext = null;
    private EglContext.EglSurface mEglSurface = null;


    public static int TemplateType0 = 0;
    public static int TemplateType1 = 1;
    public static int TemplateType2 = 2;
    public static int TemplateType3 = 4;

    private List<String> mExtraTemplateFile;
    private List<String> mExtraTemplateDir;
    private List<Integer> mExtraTemplateType;

    public boolean bIsEngineNeedInit = false;//引擎是否需要初始化
    /**
     * Static, so once any instance starts the engine, createEngine on other instances skips
     * startup until unInitEngine clears the flag.
     */
    public static boolean bIsEngineStart = false;//引擎是否启动

    public final static int IWhiteTeeth = 0;
    public final static int ILightEye = 1;
    public final static int IWhiten = 2;
    public final static int ISmooth = 3;
    public final static int ISmallNose = 4;
    public final static int IEyeDis = 5;
    public final static int IEyeAngle = 6;
    public final static int IMouth = 7;
    public final static int IBigEye = 8;
    public final static int ISmallFace = 9;
    public final static int IJaw = 10;
    public final static int IThinFace = 11;

    /**
     * Native handle made in the constructor and passed to every per-instance native call; destroy
     * and onDestroy set it back to 0.
     */
    private long mHandle = 0;

    /**
     * Strength last sent to the native side; renderYUV compares it with mFilterStrength and sends
     * a new value only when they differ.
     */
    private float mCurrentFilterStrength = 0.65f;

    private String mCurrentSticker;
    private String mCurrentFilterStyle;

    /**
     * Requested sticker and filter, applied at the next renderYUV; mCurrentSticker and
     * mCurrentFilterStyle hold what was last loaded.
     */
    private String mStickerStyle;
    private String mFilterStyle;
    private float mFilterStrength = 0.65f;

    private boolean mNeedSticker = false;
    private boolean mNeedFilter = false;
    /**
     * Set by enableSticker and enableFilter on a switch from off to on, forcing the same style to
     * reload at the next render.
     */
    private boolean mStickerChange = false;
    private boolean mFilterChanged = false;

    // 是否标记GL状态
    private boolean mIsGLInit = false;

    public int mSourceFile = 0;
    public int mSourceCamera = 0;

    private static final float mDefaultMakeupRatio = 0.5f;
    public static final int AEMAKEUP_ZUIBA = 0;
    public static final int AEMAKEUP_MEIMAO = 1;
    public static final int AEMAKEUP_YANJING = 2;
    public static final int AEMAKEUP_LIAN = 3;

    public static final int RENDER_BY_TIME = 1;
    public static final int RENDER_BY_FRAME = 2;
    public static final int RENDER_BY_PERCENT = 3;

    public static final int AEEffectType_EffectOpenGL = 0x0001;
    public static final int AEEffectType_EffectAudio = 0x0002;
    public static final int AEEffectType_EffectCpu = 0x0004;
    public static final int AEEffectType_EffectText = 0x0008;
    public static final int AEEffectType_DetectFace = 0x0100;
    public static final int AEEffectType_SegBackground = 0x0200;
    public static final int AEEffectType_SegHead = 0x0400;
    public static final int AEEffectType_AdjustSize = 0x0800;
    public static final int AEEffectType_EnableDepth = 0x1000;
    public static final int AEEffectType_FFTProcess = 0x4000;
    public static final int AEEffectType_Callback = 0x2000;
    public static final int AEEffectType_DetectPose = 0x8000;
    public static final int AEEffectType_DetectTouch = 0x10000;
    public static final int AEEffectType_EnableStencil = 0x20000;

    public static final int MODE_PLAYBACK = 0;
    public static final int MODE_TRANSCODE = 1;

    public static final int AEEXTRATEMPLATE_FILTER = 0;
    public static final int AEEXTRATEMPLATE_STICKER = 1;
    public static final int AEEXTRATEMPLATE_KTV = 2;
    public static final int AEEXTRATEMPLATE_MAKEUP = 3;
    public static final int AEEXTRATEMPLATE_LYRICS = 4;
    public static final int AEEXTRATEMPLATE_VIDEO = 5;

    /**
     * Indices 0 to 11 are beauty properties set through setBeauty, and index 12 holds the value
     * from setFilterValue; because the array is static, all instances share and change it.
     */
    private static float[] mBeautifyParams = {0.5f, 0.4f, 0.3f, 0.5f, 0.0f, 0.5f, 0.5f, 0.5f, 0.4f, 0.4f, 0.4f, 0f, 1f};
    private static final float[] mBeautifyDefaultParams = {0.5f, 0.4f, 0.3f, 0.5f, 0.0f, 0.5f, 0.5f, 0.5f, 0.4f, 0.4f, 0.4f, 0f, 1f};

    private String filterPath = null;
    private String templatePath = null;
    //合拍模式
    public boolean bCoopMode = false;

    public static int getVersion() {
        return AeNativeMethod.getVersion();
    }

    public MediaBeautyClient() {
        mHandle = AeNativeMethod.createTLHandle();
    }

    /**
     * Copies model files and starts the engine; the face handle is created only when startEngine
     * returns 0. The context is kept even when starting fails or the engine was already started,
     * since initBeauty needs it for paths.
     */
    public void createEngine(Context context) {
        if (context != null) {
            mContext = context;
        }
        // Startup runs only while no instance has started the engine; a non-zero result from
        // startEngine leaves the flag false, so a later call tries again.
        if (bIsEngineStart == false && context != null) {
            Log.i("NativeClient", "createEngine ");
            //设置回调
            AeNativeMethod.setCallback(AeJniCallback.getInstance());

            FileUtils.copyModelFiles(context);//拷模型等文件到本地

            AeNativeMethod.setCallback(AeJniCallback.getInstance());
            int ret = AeNativeMethod.startEngine(context, FileUtils.getFilePath(context, "netease.lic"), true);
            if (ret == 0) {
                AeNativeMethod.createFaceHandle(FileUtils.getFilePath(context, "model.dat"), 1);
                bIsEngineStart = true;
                Log.i("MediaBeautyClient", "AeNativeMethod.startEngine success!");
            }
        }
    }

    public void unInitEngine() {
        AeNativeMethod.destroyFaceHandle();
        AeNativeMethod.terminateEngine();
        bIsEngineStart = false;
    }

    /**
     * Frees the native handle without the release call that onDestroy makes first.
     */
    public void destroy() {
        AeNativeMethod.releaseTLHandle(mHandle);
        mHandle = 0;
    }

    public void onDestroy() {
        AeNativeMethod.release(mHandle);
        AeNativeMethod.releaseTLHandle(mHandle);
        mHandle = 0;        
    }



    /**
     * Keeps the handle; destroy or onDestroy frees it.
     */
    public  void release() {
        AeNativeMethod.release(mHandle);
    }

    public  void releaseGL() {
        AeNativeMethod.releaseGL(mHandle);
    }


    /**
     * Loads the beauty template and applies the first 12 beauty params.
     */
    public void initBeauty() {
        // Uses mContext from createEngine, so initBeauty must follow that call.
        String templateDir = FileUtils.getFilePath(mContext, "beauty/");
        Log.e(TAG, "initBeauty: setTemplate dir = " + templateDir);
        boolean result = AeNativeMethod.setTemplate(mHandle, templateDir, "template.json");
        if (!result) {
            Log.e(TAG, "initBeauty: setTemplate failed!");
        } else {
            // Index 12 is not applied here.
            for (int i = 0; i < 12; i++) {
                AeNativeMethod.setProperty(mHandle, i, mBeautifyParams[i]);
            }
            autoEnableBeautyEffect();
        }
    }

    /**
     * The EGL context and surface are made with the first size and kept until leaveGL; later calls
     * reuse them even when the size changes.
     */
    public void enterGL(int width, int height) {
        if (mEglContext == null) {
            mEglContext = new EglContext(null, 0);
            mEglSurface = mEglContext.createOffscreenSurface(width, height);
        }
        // Makes the surface current on the calling thread on every call, so GL calls that follow
        // enterGL go to it.
        mEglSurface.makeCurrent();
        mIsGLInit = true;
    }

    /**
     * Releases the EGL context and surface, if enterGL made them; the next enterGL makes new ones.
     */
    public void leaveGL() {
        // Native GL resources are released before the context is detached and destroyed.
        AeNativeMethod.releaseGL(mHandle);
        if (mEglContext != null) {
            mEglContext.makeNothingCurrent();
            mEglSurface.release();
            mEglContext.release();
            mEglContext = null;
            mEglSurface = null;
        }
        mIsGLInit = false;
    }

    public void setShowSticker(String sticker) {
        mStickerStyle = sticker;
    }

    public void setFilterStyle(String style) {
        mFilterStyle = style;
    }

    public void setFilterStrength(float strength) {
        mFilterStrength = strength;
    }

    public float renderYUV(byte[] y, byte[] u, byte[] v, int yPad, int uPad, int vPad, int width, int height, boolean flip) {
        // The first render sizes the offscreen surface to this frame.
        if (mIsGLInit == false) {
            enterGL(width, height);
        }

        if (mNeedFilter) {
            // Styles are compared by reference, so a distinct String with the same text also
            // triggers a reload; mFilterChanged forces a reload of the same object after
            // re-enabling.
            if (mCurrentFilterStyle != mFilterStyle || mFilterChanged) {
                mFilterChanged = false;
                mCurrentFilterStyle = mFilterStyle;
                boolean result = AeNativeMethod.setExtraTemplate(mHandle, mCurrentFilterStyle + "/", "template.json", AEEXTRATEMPLATE_FILTER);
                Log.e(TAG, "AeNativeMethod.setFilterTemplate " + result);
                // The stored strength is sent again with each newly loaded filter template.
                AeNativeMethod.setFilterRatio(mHandle, mCurrentFilterStrength);
            }
            if (mCurrentFilterStrength != mFilterStrength) {
                mCurrentFilterStrength = mFilterStrength;
                AeNativeMethod.setFilterRatio(mHandle, mCurrentFilterStrength);
            }
        } else {
            // While filtering is off, every frame clears the filter template; mCurrentFilterStyle
            // keeps its old value, which is why enableFilter sets mFilterChanged.
            AeNativeMethod.setExtraTemplate(mHandle, null, null, AEEXTRATEMPLATE_FILTER);
        }
        if (mNeedSticker) {
            if (mCurrentSticker != mStickerStyle || mStickerChange) {
                mStickerChange = false;
                mCurrentSticker = mStickerStyle;
                boolean result = AeNativeMethod.setExtraTemplate(mHandle, mCurrentSticker + "/", "template.json", AEEXTRATEMPLATE_STICKER);
                Log.e(TAG, "AeNativeMethod.setStickerTemplate " + result);
            }
        } else {
            AeNativeMethod.setExtraTemplate(mHandle, null, null, AEEXTRATEMPLATE_STICKER);
        }
        return AeNativeMethod.renderYUV(mHandle, y, u, v, yPad, uPad, vPad, width, height, flip);
    }

    public void enableSticker(boolean enable) {
        // True only on an off-to-on switch: enableSticker(true) while off gives (false != true) &&
        // true = true, while turning it off or repeating the same value gives false.
        mStickerChange = mNeedSticker != enable && !mNeedSticker;
        mNeedSticker = enable;
    }

    public void enableFilter(boolean enable) {
        mFilterChanged = mNeedFilter != enable && !mNeedFilter;
        mNeedFilter = enable;
    }

    public boolean setExtraTemplate(String path, String template, int type) {
        boolean result = true;
        // A null path returns true with no native call; any other path also turns on bCoopMode,
        // which nothing here turns off.
        if (path != null) {
            bCoopMode = true;
            result = AeNativeMethod.setExtraTemplate(mHandle, path, template, type);
        }
        return result;
    }

    public int getDetectFlag() {
        return AeNativeMethod.getDetectFlag(mHandle);
    }

    public void setFilterValue(float value) {
        // The value is not range-checked, and index 12 lies outside the range that setBeauty and
        // getBeautyValue accept.
        mBeautifyParams[12] = value;
        AeNativeMethod.setProperty(mHandle, 12, value);
    }

    public void setCosmetic(int makeupType, String path) {
        AeNativeMethod.setMakeupItem(mHandle, makeupType, path);
    }

    public void setCosmeticValue(int makeupType, float value) {
        AeNativeMethod.setMakeupRatio(mHandle, makeupType, value);
    }

    public void setBeauty(int index, float value) {
        // Indices outside 0..11 are ignored, but the layer effects are still re-derived.
        if (index >= 0 && index < 12) {
            AeNativeMethod.setProperty(mHandle, index, value);
            mBeautifyParams[index] = value;
        }
        autoEnableBeautyEffect();
    }


    public float getBeautyValue(int index) {
        if (index >= 0 && index < 12) {
            return mBeautifyParams[index];
        }
        // Index 12 and out-of-range indices give 0.
        return 0.0f;
    }

    public void restoreBeautyValue() {
        // Resets indices 0..11 only; the index 12 value keeps its current setting.
        for (int i = 0; i < 12; i++) {
            AeNativeMethod.setProperty(mHandle, i, mBeautifyDefaultParams[i]);
            mBeautifyParams[i] = mBeautifyDefaultParams[i];
        }
        autoEnableBeautyEffect();
    }

    private void autoEnableBeautyEffect() {
        // Layer 0 is on when param 0 or param 1 is non-zero, and layer 1 the same for params 2 and
        // 3; with the defaults 0.5, 0.4, 0.3 and 0.5, both are on.
        AeNativeMethod.setLayerEffectEnable(mHandle, "cam_00", 0, mBeautifyParams[0] != 0 || mBeautifyParams[1] != 0);
        AeNativeMethod.setLayerEffectEnable(mHandle, "cam_00", 1, mBeautifyParams[2] != 0 || mBeautifyParams[3] != 0);
        // Params 5 to 7 count as neutral at 0.5, so with the defaults (param 4 at 0, the rest at
        // 0.5) layer 3 is off; layer 4 is always on, and params 8 to 11 switch no layer here.
        AeNativeMethod.setLayerEffectEnable(mHandle, "cam_00", 3, mBeautifyParams[4] != 0 || mBeautifyParams[5] != 0.5f ||
                mBeautifyParams[6] != 0.5f || mBeautifyParams[7] != 0.5f);
        AeNativeMethod.setLayerEffectEnable(mHandle, "cam_00", 4, true);
    }

    /**
     * Stays in effect until setBeauty, restoreBeautyValue or initBeauty re-derives the layers.
     */
    public void disableBeautyEffect() {
        AeNativeMethod.setLayerEffectEnable(mHandle, "cam_00", 0, false);
        AeNativeMethod.setLayerEffectEnable(mHandle, "cam_00", 1, false);
        AeNativeMethod.setLayerEffectEnable(mHandle, "cam_00", 3, false);
        AeNativeMethod.setLayerEffectEnable(mHandle, "cam_00", 4, false);
    }

    /**
     * This value is only returned here; setCosmetic and setCosmeticValue do not apply it.
     */
    public float getDefaultCosmeticValue() {
        return mDefaultMakeupRatio;
    }


}
