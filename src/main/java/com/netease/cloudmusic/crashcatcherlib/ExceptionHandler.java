package com.netease.cloudmusic.crashcatcherlib;

/**
 * What Catcher reports to: an exception no thread caught, an exception the main loop survived
 * (bandage), and a failed activity or service message that may leave a black screen or an ANR.
 */
public abstract class ExceptionHandler {

    final void uncaughtExceptionHappened(Thread thread, Throwable throwable) {
        onUncaughtExceptionHappened(thread, throwable);
    }

    final void bandageExceptionHappened(Throwable throwable) {
        onBandageExceptionHappened(throwable);
    }

    final void mayBeBlackScreen(Throwable throwable) {
        onMayBeBlackScreen(throwable);
    }

    final void mayBeServiceANR(Throwable throwable) {
        onMayBeServiceANR(throwable);
    }

    protected abstract void onUncaughtExceptionHappened(Thread thread, Throwable throwable);

    protected abstract void onBandageExceptionHappened(Throwable throwable);

    protected abstract void onMayBeBlackScreen(Throwable throwable);

    protected abstract void onMayBeServiceANR(Throwable throwable);
}
