/*
 * Runs one shared 60-second countdown on a single-thread scheduled executor and reports each tick
 * to a listener on the main thread. startCountTime builds a main-looper handler for the listener
 * and schedules a once-a-second task that reads the shared counter, sends a start, progress or
 * finish message, and then decrements the counter. The handler turns those messages into the
 * listener's three callbacks. stopCountTime shuts the executor down and resets the counter and
 * flag, so the next start begins again from 60.
 */
package com.youdao.square.common.login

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
    companion object {
        /**
         * Created on the first read of the getter, under a class lock, with a second null check
         * inside the lock.
         */
        private var INSTANCE: CountDownManager? = null
            get() {
                if (field == null) {
                    synchronized(CountDownManager::class.java) {
                        if (field == null) field = CountDownManager()
                    }
                }
                return field
            }

        private const val PRE_COUNT_TIME: Int = 100
        private const val PROGRESS_UPDATE: Int = 101
        private const val POST_COUNT_TIME: Int = 102

        val instance: CountDownManager
            get() = INSTANCE!!
    }

    private var mHandler: CountDownHandler? = null
    /**
     * Seconds left: the task treats 60 as not yet started, 0..59 as running, and below 0 as
     * finished.
     */
    private val mCountTime: AtomicInteger = AtomicInteger(60)
    private var mScheduledExecutorService: ScheduledExecutorService? = null
    private val mIsCounting: AtomicBoolean = AtomicBoolean(false)
    /**
     * Time in milliseconds of the latest start request, used to drop calls that arrive less than
     * 600 ms apart.
     */
    private val mLastStarTime: AtomicLong = AtomicLong(0L)

    val isCounting: Boolean
        get() = mIsCounting.get()

    fun startCountTime(listener: OnCountTimeListener?) {
        if (listener == null)
            return
        // A call within 600 ms of the previous one is dropped but still moves the timestamp, so a
        // burst of rapid calls stays ignored until a 600 ms gap.
        if (System.currentTimeMillis() - mLastStarTime.get() < 600) {
            mLastStarTime.set(System.currentTimeMillis())
            return
        }
        mLastStarTime.set(System.currentTimeMillis())
        // Replaced on each accepted call, so the running task sends to whichever listener came
        // last.
        mHandler = CountDownHandler(Looper.getMainLooper(), listener)

        // Only the first start creates the executor; a later call while one exists stops it and
        // starts a new count.
        if (mScheduledExecutorService == null) {
            mScheduledExecutorService = ScheduledThreadPoolExecutor(1)
            /* 每秒执行一次 Runnable command */
            mScheduledExecutorService!!.scheduleAtFixedRate(Runnable {
                val message: Message = Message.obtain()
                // From 60, the tick at 0 s sends 60 as the start, the next sixty ticks send 59
                // down to 0, and the tick at 61 s sees -1 and sends the finish.
                when (mCountTime.get()) {
                    60 -> {
                        mIsCounting.getAndSet(true)
                        message.what = PRE_COUNT_TIME
                        message.arg1 = mCountTime.get()
                        mHandler!!.sendMessage(message)
                    }
                    in 0..59 -> {
                        message.what = PROGRESS_UPDATE
                        message.arg1 = mCountTime.get()
                        mHandler!!.sendMessage(message)
                    }
                    else -> {
                        if (mCountTime.get() < 0) {
                            message.what = POST_COUNT_TIME
                            mHandler!!.sendMessage(message)
                            stopCountTime()
                            mIsCounting.getAndSet(false)
                            return@Runnable
                        }
                    }
                }
                // The final tick returns before the decrement, so the reset value 60 is kept.
                mCountTime.decrementAndGet()
            }, 0, 1000, TimeUnit.MILLISECONDS)
        } else if(!mScheduledExecutorService!!.isShutdown){
            stopCountTime()
            // Clearing the timestamp lets the recursive call pass the 600 ms check and create a
            // fresh executor.
            mLastStarTime.set(0L)
            startCountTime(listener)
        }
    }

    fun stopCountTime() {
        if (mScheduledExecutorService != null && !mScheduledExecutorService!!.isShutdown) {
            mScheduledExecutorService!!.shutdownNow()
        }
        mScheduledExecutorService = null
        mCountTime.set(60)
        mIsCounting.getAndSet(false)
    }

    /**
     * Bound to the main looper, so callbacks run on the main thread even though messages are sent
     * from the executor thread.
     */
    private class CountDownHandler(looper: Looper, var mListener: OnCountTimeListener?) : Handler(looper) {
        override fun handleMessage(msg: Message) {
            if (mListener == null)
                return
            when (msg.what) {
                PRE_COUNT_TIME -> mListener!!.onPreCountTime(msg.arg1)
                PROGRESS_UPDATE -> mListener!!.onProgressUpdate(msg.arg1)
                POST_COUNT_TIME -> mListener!!.onPostCountTime()
            }
        }
    }

    /**
     * onPreCountTime receives 60, onProgressUpdate receives 59 down to 0, and onPostCountTime
     * comes one second after 0.
     */
    interface OnCountTimeListener {
        fun onPreCountTime(second: Int)
        fun onProgressUpdate(second: Int)
        fun onPostCountTime()
    }
}
