/*
 * Runs a once-per-second countdown on a single background thread and hands each tick to a listener
 * on the main thread. startCountTime schedules a task that reads the shared atomic count, posts a
 * PRE, PROGRESS or POST message to a main-looper handler, and then decrements the count.
 * stopCountTime shuts the executor down, detaches the handler's listener and resets the count to
 * the set time. The instance is a lazily created singleton, and setCountTime is meant to be called
 * before startCountTime.
 */
package com.youdao.tools

import android.os.Handler
import android.os.Looper
import android.os.Message
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong

class CountDownManager private constructor() {

    /**
     * Seconds left, decremented once per tick and read by the scheduled task; it starts at 60
     * until setCountTime changes it.
     */
    private val mCountTime = AtomicInteger(60)

    /**
     * The value the count is reset to; a tick sends PRE only while the count still equals it.
     */
    private var mSettedTime = 60

    private val mIsCounting = AtomicBoolean(false)

    /**
     * Time in milliseconds of the last start call; a rejected call also updates it, so taps fewer
     * than 600 ms apart keep being ignored.
     */
    private val mLastStarTime = AtomicLong(0)

    private var mHandler: CountDownHandler? = null

    fun isCounting() = mIsCounting.get()

    /**
     * 开始倒计时，结束回调OnCountTimeListener。
     * post ->PRE_COUNT_TIME  progressUpdate-> PROGRESS_UPDATE   postCountTime ->POST_COUNT_TIME
     */
    fun startCountTime(listener: OnCountTimeListener?) {
        if (listener == null) return

        // 600毫秒内点击倒计时，不予处理
        if (System.currentTimeMillis() - mLastStarTime.get() < 600) {
            mLastStarTime.set(System.currentTimeMillis())
            return
        }
        mLastStarTime.set(System.currentTimeMillis())

        // Stopping first clears the old handler's listener, so ticks still queued from an earlier
        // run are dropped.
        if (mScheduledExecutorService != null) stopCountTime()
        mHandler = CountDownHandler(Looper.getMainLooper(), listener)

        // A schedule that is already running is stopped above, so this call starts a fresh one.
        if (mScheduledExecutorService == null) {
            // One thread is enough, because each tick runs to completion before the next starts
            // one second later; the first tick runs at once. Example with a set time of 3: PRE(3),
            // then PROGRESS(2), PROGRESS(1), PROGRESS(0), and POST on the fifth tick, about four
            // seconds in.
            mScheduledExecutorService = ScheduledThreadPoolExecutor(1)

            mScheduledExecutorService!!.scheduleAtFixedRate({
                val message = Message.obtain()
                if (mCountTime.get() == mSettedTime) {
                    mIsCounting.getAndSet(true)
                    message.what = PRE_COUNT_TIME
                    message.arg1 = mCountTime.get()
                    mHandler?.sendMessage(message)

                } else if (mSettedTime > mCountTime.get() && mCountTime.get() >= 0) {
                    message.what = PROGRESS_UPDATE
                    message.arg1 = mCountTime.get()
                    mHandler?.sendMessage(message)
                } else if (mCountTime.get() < 0) {
                    message.what = POST_COUNT_TIME
                    // The handler is taken out before stopping, so stopCountTime does not detach
                    // its listener and the POST message sent afterwards is still delivered.
                    val handler = mHandler
                    mHandler = null
                    stopCountTime()
                    handler?.sendMessage(message)
                    mIsCounting.getAndSet(false)
                    return@scheduleAtFixedRate
                }
                // Skipped after a finish, so the count stays at the set time.
                mCountTime.decrementAndGet()

            }, 0, 1000, TimeUnit.MILLISECONDS)
        } else {
            if (!mScheduledExecutorService!!.isShutdown) {
                mScheduledExecutorService!!.shutdownNow()
            }
        }
    }

    /**
     * Returns the singleton so calls can be chained, as in
     * setCountTime(30).startCountTime(listener).
     */
    fun setCountTime(second: Int): CountDownManager {
        mSettedTime = second
        mCountTime.set(second)
        return getInstance()
    }

    fun stopCountTime() {
        if (mScheduledExecutorService != null) {
            if (!mScheduledExecutorService!!.isShutdown) {
                mScheduledExecutorService!!.shutdownNow()
            }
        }

        // Clearing the listener makes handleMessage ignore any message already queued for this
        // handler.
        mHandler?.mListener = null
        mHandler = null
        mScheduledExecutorService = null

        // Resets the count so the next start sends PRE again.
        mCountTime.set(mSettedTime)
        mIsCounting.getAndSet(false)
    }

    private var mScheduledExecutorService: ScheduledExecutorService? = null

    /**
     * Bound to the main looper, so every listener callback runs on the main thread, not on the
     * executor thread.
     */
    private class CountDownHandler(looper: Looper, var mListener: OnCountTimeListener?) : Handler(looper) {

        override fun handleMessage(msg: Message) {
            if (mListener == null) {
                return
            }
            when (msg.what) {
                PRE_COUNT_TIME -> mListener?.onPreCountTime(msg.arg1)
                PROGRESS_UPDATE -> mListener?.onProgressUpdate(msg.arg1)
                POST_COUNT_TIME -> mListener?.onPostCountTime()
            }
        }
    }

    companion object {

        private const val PRE_COUNT_TIME = 100
        private const val PROGRESS_UPDATE = 101
        private const val POST_COUNT_TIME = 102

        /**
         * Created on first read, with a second null check inside the class lock so that only one
         * instance is made.
         */
        private var manager: CountDownManager? = null
            get() {
                if (field == null) {
                    synchronized(CountDownManager::class.java) {
                        if (field == null) {
                            field = CountDownManager()
                        }
                    }
                }
                return field
            }

        fun getInstance(): CountDownManager {
            return manager!!
        }
    }

    interface OnCountTimeListener {
        /**
         * 在开始倒计时前调用。只有一次调用。
         *
         * @param second
         */
        fun onPreCountTime(second: Int)

        /**
         * 在倒计时过程中调用。多次调用。
         *
         * @param second
         */
        fun onProgressUpdate(second: Int)

        /**
         * 在倒计时结束后调用。只有一次调用。
         *
         */
        fun onPostCountTime()
    }
}
