package com.netease.cloudmusic.crashcatcherlib;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Finishes the activity whose life-cycle message failed, so that no black screen is left behind.
 * The activity token is read from the message and handed to the system's finishActivity.
 */
public class ActivityKillerManager {

    private static final String TAG = "ActivityKillerManager";
    private static volatile ActivityKillerManager instance;

    private ActivityKillerManager() {
    }

    public static ActivityKillerManager getInstance() {
        if (instance == null) {
            synchronized (ActivityKillerManager.class) {
                if (instance == null) {
                    instance = new ActivityKillerManager();
                }
            }
        }
        return instance;
    }

    /**
     * True when the Android P transaction message gives its activity token by reflection.
     */
    @SuppressLint("PrivateApi")
    public boolean isSupReflect() {
        try {
            Class.forName("android.app.servertransaction.ClientTransaction").getDeclaredMethod("getActivityToken");
            return true;
        } catch (Throwable t) {
            return false;
        }
    }

    /**
     * EXECUTE_TRANSACTION (Android P and later): obj is a ClientTransaction.
     */
    public void finishActivityV28(Message msg) {
        try {
            Method getToken = msg.obj.getClass().getDeclaredMethod("getActivityToken");
            getToken.setAccessible(true);
            finish((IBinder) getToken.invoke(msg.obj));
        } catch (Throwable t) {
            Log.e(TAG, "finishActivityV28 failed", t);
        }
    }

    /**
     * LAUNCH_ACTIVITY (up to Android 8.1): obj is an ActivityClientRecord holding the token.
     */
    public void finishActivityForLaunch(Message msg) {
        try {
            Field tokenField = msg.obj.getClass().getDeclaredField("token");
            tokenField.setAccessible(true);
            finish((IBinder) tokenField.get(msg.obj));
        } catch (Throwable t) {
            Log.e(TAG, "finishActivityForLaunch failed", t);
        }
    }

    /**
     * RESUME_ACTIVITY (up to Android 8.1): obj is the token, or a SomeArgs whose arg1 is the token.
     */
    public void finishActivityForResume(Message msg) {
        try {
            Object obj = msg.obj;
            if (obj instanceof IBinder) {
                finish((IBinder) obj);
                return;
            }
            Field arg1 = obj.getClass().getDeclaredField("arg1");
            arg1.setAccessible(true);
            finish((IBinder) arg1.get(obj));
        } catch (Throwable t) {
            Log.e(TAG, "finishActivityForResume failed", t);
        }
    }

    @SuppressLint({"PrivateApi", "DiscouragedPrivateApi"})
    private void finish(IBinder token) throws Exception {
        if (token == null) {
            return;
        }
        Object service;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            service = Class.forName("android.app.ActivityTaskManager").getDeclaredMethod("getService").invoke(null);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            service = Class.forName("android.app.ActivityManager").getDeclaredMethod("getService").invoke(null);
        } else {
            service = Class.forName("android.app.ActivityManagerNative").getDeclaredMethod("getDefault").invoke(null);
        }
        Method finishActivity = service.getClass().getMethod("finishActivity", IBinder.class, int.class, Intent.class, int.class);
        finishActivity.setAccessible(true);
        finishActivity.invoke(service, token, 0, null, 0);
    }
}
