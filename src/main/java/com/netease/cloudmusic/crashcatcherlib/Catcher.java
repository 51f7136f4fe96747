package com.netease.cloudmusic.crashcatcherlib;

import android.os.Handler;
import android.os.Looper;

/**
 * Catches crashes for an ExceptionHandler. Once installed it is the default uncaught-exception
 * handler, and the main thread runs its message loop inside a catch, so an exception thrown
 * while the main thread handles a message is reported as a bandage exception and the loop goes
 * on. uninstall puts the previous default handler back and leaves the guarded loop.
 */
public final class Catcher {

    private static ExceptionHandler sExceptionHandler;
    private static Thread.UncaughtExceptionHandler sSysHandler;
    private static volatile boolean sInstalled = false;

    private Catcher() {
    }

    public static synchronized void install(ExceptionHandler exceptionHandler, Thread.UncaughtExceptionHandler sysHandler) {
        if (sInstalled) {
            return;
        }
        sInstalled = true;
        sExceptionHandler = exceptionHandler;
        sSysHandler = sysHandler;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                while (true) {
                    try {
                        Looper.loop();
                    } catch (Throwable e) {
                        if (e instanceof QuitCatcherException) {
                            return;
                        }
                        sExceptionHandler.bandageExceptionHappened(e);
                    }
                }
            }
        });
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable throwable) {
                sExceptionHandler.uncaughtExceptionHappened(thread, throwable);
            }
        });
    }

    public static synchronized void uninstall() {
        if (!sInstalled) {
            return;
        }
        sInstalled = false;
        Thread.setDefaultUncaughtExceptionHandler(sSysHandler);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                throw new QuitCatcherException();
            }
        });
    }

    public static boolean isInstalled() {
        return sInstalled;
    }

    /**
     * Whether a failed activity message may be answered by finishing the activity through hidden
     * API (Android P and later). Returns whether that hook is in place; it needs the activity
     * message hook, which this build does not install, so the answer is false.
     */
    public static boolean setUseHideApi(boolean useHideApi) {
        return false;
    }

    private static final class QuitCatcherException extends RuntimeException {
    }
}
