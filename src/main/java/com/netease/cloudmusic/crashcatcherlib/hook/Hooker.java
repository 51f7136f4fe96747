/*
 * Catches exceptions thrown while the main thread's ActivityThread handler processes activity and
 * service messages, so that they do not crash the process. The constructor uses reflection to find
 * that handler and Handler's mCallback field. hookmH or setUseHideApi then writes one of three
 * callback classes into that field, chosen by API level and the hide-API flag, and unHookmH writes
 * null back. Each callback runs the handler's own handleMessage inside try/catch and reports the
 * throwable through ThrowableListener. In some cases it first asks ActivityKillerManager to finish
 * the affected activity.
 */
package com.netease.cloudmusic.crashcatcherlib.hook;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Handler;
import android.os.Message;

import com.netease.cloudmusic.crashcatcherlib.ActivityKillerManager;

import java.lang.reflect.Field;

/**
 * 负责hook Android的mH
 * 通过替换mH的mCallback捕获Activity和Service消息处理中的异常
 */
public class Hooker {

    /**
     * ActivityThread.H 中的消息类型
     */
    final int LAUNCH_ACTIVITY = 100;
    final int PAUSE_ACTIVITY = 101;
    final int PAUSE_ACTIVITY_FINISHING = 102;
    final int STOP_ACTIVITY_HIDE = 104;
    final int RESUME_ACTIVITY = 107;
    final int DESTROY_ACTIVITY = 109;
    final int NEW_INTENT = 112;
    final int RELAUNCH_ACTIVITY = 126;
    final int EXECUTE_TRANSACTION= 159;
    final int CREATE_SERVICE = 114;
    final int SERVICE_ARGS = 115;
    final int STOP_SERVICE = 116;
    final int BIND_SERVICE = 121;
    final int UNBIND_SERVICE = 122;
    /**
     * Reflected Handler.mCallback field; it stays null if init failed, and every install or remove
     * path checks it before use.
     */
    Field callbackField;
    /**
     * The same object as mH, cast to Handler; the callbacks call its handleMessage directly.
     */
    Handler mhHandler;
    Object mH;
    /**
     * 用于mayBlackScreen/mayServiceANR/onThrowable回调
     */
    private ThrowableListener mThrowableListener;
    /**
     * The callback currently installed; each setCallback call replaces it.
     */
    private Handler.Callback mCallback;

    /**
     * 在Android P及以上生效，设为true且支持反射时使用CallbackV28
     */
    private boolean mUseHideApi = false;

    /**
     * Reflection failures are swallowed here. mhHandler and callbackField then stay null, so
     * hookmH, setUseHideApi and unHookmH return false instead of throwing.
     */
    public Hooker() {
        try {
            init();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Gets the process's ActivityThread through its static currentActivityThread method, then
     * reads its private mH handler. Only mH needs setAccessible at this point; mCallback is made
     * accessible just before it is written.
     */
    private void init() throws Exception {
        @SuppressLint("PrivateApi") Class activityThreadClass = Class.forName("android.app.ActivityThread");
        Object activityThread = activityThreadClass.getDeclaredMethod("currentActivityThread").invoke(null);
        Field mHField = activityThreadClass.getDeclaredField("mH");
        mHField.setAccessible(true);
        mH = mHField.get(activityThread);
        mhHandler = (Handler)mH;
        callbackField = Handler.class.getDeclaredField("mCallback");
    }

    /**
     * 设置是否使用隐藏API
     * 在Android P及以上，设置为true且支持反射时，异常后会调用finishActivityV28
     * @param useHideApi
     * @return
     */
    public boolean setUseHideApi(boolean useHideApi) {
        mUseHideApi = useHideApi;
        // The flag is stored even when the handler was never found. In that case nothing is
        // reinstalled and false is returned.
        if (mhHandler == null || callbackField == null) {
            return false;
        }
        return setCallback(useHideApi);
    }

    /**
     * Picks the callback by API level. At or below 27 (8.1) it is always CallbackV16_V27, whatever
     * useHideApi says. Above 27 it is CallbackV28 only when useHideApi is true and
     * ActivityKillerManager reports reflection support, otherwise CallbackV28Fix. Example: SDK 29
     * with useHideApi true but no reflection support gives CallbackV28Fix. Returns false only if
     * writing the field throws.
     */
    private boolean setCallback(boolean useHideApi) {
        if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1) {
            mCallback = new CallbackV16_V27();
        }else if(useHideApi){
            if(!ActivityKillerManager.getInstance().isSupReflect()){
                mCallback = new CallbackV28Fix();
            }else{
                mCallback = new CallbackV28();
            }
        }else{
            mCallback = new CallbackV28Fix();
        }
        callbackField.setAccessible(true);
        try{
            callbackField.set(mhHandler, mCallback);
        }catch (Exception e){
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * 开启替换mH
     *
     * @param useHideApi 是否使用隐藏API（仅在Android P及以上生效），默认false，不使用
     * @return
     */
    public boolean hookmH(boolean useHideApi) {
        mUseHideApi = useHideApi;
        if (mhHandler == null || callbackField == null) {
            return false;
        }else
            return setCallback(useHideApi);

    }

    /**
     * 关闭mH的覆写
     *
     * @return
     */
    public boolean unHookmH() {
        // Writing null restores the handler's plain dispatch, so every message goes straight to
        // its handleMessage again.
        if (mhHandler != null && callbackField != null) {
            callbackField.setAccessible(true);
            try {
                callbackField.set(mhHandler, null);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
                return false;
            }
            callbackField.setAccessible(false);
            return true;
        }
        return false;
    }

    /**
     * 设置ThrowableListener
     *
     * @param throwableListener
     */
    public void setThrowableListener(ThrowableListener throwableListener) {
        mThrowableListener = throwableListener;
    }

    /**
     * 给Android P及以上设置mCallBack
     */
    class CallbackV28 implements Handler.Callback{
        @Override
        public boolean handleMessage(Message msg) {
            // Handler.dispatchMessage skips the handler's own handleMessage when the callback
            // returns true. The guarded cases therefore run it here inside try/catch and return
            // true even after an exception, which stops a second run. Other messages return false
            // and are dispatched normally. From P on, activity lifecycle arrives as
            // EXECUTE_TRANSACTION, so a failure there finishes the activity via finishActivityV28
            // before onThrowable is called.
            switch (msg.what){
                case EXECUTE_TRANSACTION:
                    try{
                        mhHandler.handleMessage(msg);
                    }catch (Throwable e){
                        ActivityKillerManager.getInstance().finishActivityV28(msg);
                        if (mThrowableListener != null) {
                            mThrowableListener.onThrowable(e);
                        }
                    }
                    return true;
                case CREATE_SERVICE:
                case SERVICE_ARGS:
                case STOP_SERVICE:
                case BIND_SERVICE:
                case UNBIND_SERVICE:
                    // A service failure is only reported as a possible ANR; nothing is finished.
                    try{
                        mhHandler.handleMessage(msg);
                    }catch (Throwable e){
                        if(mThrowableListener != null){
                            mThrowableListener.mayServiceANR(e);
                        }
                    }
                    return true;
                default:
                    return false;
            }
        }
    }

    /**
     * 仅处理ServiceAnr和EXECUTE_TRANSACTION，不处理KillActivity
     */
    class CallbackV28Fix implements Handler.Callback{
        @Override
        public boolean handleMessage(Message msg) {
            // Same dispatch as CallbackV28, but a failed transaction is only reported through
            // mayBlackScreen and no activity is finished, so this class needs no reflection
            // support from ActivityKillerManager.
            switch (msg.what){
                case EXECUTE_TRANSACTION:
                    try{
                        mhHandler.handleMessage(msg);
                    }catch (Throwable e){
                        if (mThrowableListener != null) {
                            mThrowableListener.mayBlackScreen(e);
                        }
                    }
                    return true;
                case CREATE_SERVICE:
                case SERVICE_ARGS:
                case STOP_SERVICE:
                case BIND_SERVICE:
                case UNBIND_SERVICE:
                    try{
                        mhHandler.handleMessage(msg);
                    }catch (Throwable e){
                        if(mThrowableListener != null){
                            mThrowableListener.mayServiceANR(e);
                        }
                    }
                    return true;
                default:
                    return false;
            }
        }
    }

    /**
     * 给Android 8.1及以下设置mCallBack
     */
    class CallbackV16_V27 implements Handler.Callback {
        @Override
        public boolean handleMessage(Message msg) {
            // Before P, launch and resume arrive as separate messages. Each has its own
            // ActivityKillerManager finish call before onThrowable. Pause, stop, destroy and the
            // other activity messages fall to default and are not guarded.
            switch (msg.what) {
                case LAUNCH_ACTIVITY://launch
                    try{
                        mhHandler.handleMessage(msg);
                    }catch (Throwable e){
                        ActivityKillerManager.getInstance().finishActivityForLaunch(msg);
                        if (mThrowableListener != null) {
                            mThrowableListener.onThrowable(e);
                        }
                    }
                    return true;
                case RESUME_ACTIVITY:
                    try{
                        mhHandler.handleMessage(msg);
                    }catch (Throwable e){
                        ActivityKillerManager.getInstance().finishActivityForResume(msg);
                        if (mThrowableListener != null) {
                            mThrowableListener.onThrowable(e);
                        }
                    }
                    return true;
                case CREATE_SERVICE:
                case SERVICE_ARGS:
                case STOP_SERVICE:
                case BIND_SERVICE:
                case UNBIND_SERVICE:
                    try{
                        mhHandler.handleMessage(msg);
                    }catch (Throwable e){
                        if(mThrowableListener != null){
                            mThrowableListener.mayServiceANR(e);
                        }
                    }
                    return true;
                default:
                    return false;
            }
        }
    }

    /**
     * Called on the main thread from inside the catch blocks. onThrowable follows a finished
     * activity, mayBlackScreen a failed transaction with nothing finished, and mayServiceANR a
     * failed service message.
     */
    public interface ThrowableListener {

        void onThrowable(Throwable t);

        void mayBlackScreen(Throwable e);

        void mayServiceANR(Throwable e);

    }

}
