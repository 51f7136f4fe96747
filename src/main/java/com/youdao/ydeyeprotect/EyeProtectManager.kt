/*
 * Tracks whether the app is in the foreground and runs three eye-care reminders from that: a
 * late-night brightness prompt, a watch-time reminder and a posture reminder. Activity lifecycle
 * callbacks keep a count of started activities. The step from zero to one schedules the night and
 * posture checks and the watch-time alarm, and the step back to zero cancels them. A main-thread
 * handler shows the night and posture dialogs, and accelerometer roll readings decide when a
 * posture message is queued. The three switches are loaded from preferences at construction, and
 * each setter reschedules its own message or alarm.
 */
package com.youdao.ydeyeprotect

import android.app.Activity
import android.app.Application
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import com.youdao.commoninfo.info.YDCommonLogManager
import com.youdao.tools.PreferenceUtil
import java.util.Calendar
import java.util.Date

/**
 * Singleton that holds only the application context. The constructor registers the accelerometer
 * listener at once, so sensor updates start as soon as getInstance first succeeds.
 */
class EyeProtectManager private constructor(private val mContext: Context): Application.ActivityLifecycleCallbacks {
    companion object {
        var TAG = "EyeProtectManager"

        /**
         * These are read once, when the companion is initialised, so later debug preference edits
         * do not change them. For example, outside debug DELAYED_TIME_1 is 300000 ms; in debug it
         * is the stored value, or 10000 ms if none is stored.
         */
        private val DELAYED_TIME_1 = Config.time5
        private val DELAYED_TIME_2 = Config.time60
        private val DELAYED_TIME_3 = Config.time40

        private var instance: EyeProtectManager? = null

        /**
         * Handler message codes for mHandler: EYE_TYPE_1 is the night prompt and EYE_TYPE_2 is the
         * posture check.
         */
        private const val EYE_TYPE_1 = 1 //晚间护眼
        private const val EYE_TYPE_2 = 2 //查看姿势

        //晚间护眼----开始
        //监听晚间的时间（22~6）
        const val ACTION_NIGHT_22_TO_6 = "android.intent.action.ACTION_ALARM_EYE_NIGHT"
        /**
         * Each action has its own request code, so the three broadcast PendingIntents never
         * replace one another.
         */
        const val ACTION_NIGHT_22_TO_6_CODE = 54321
        const val ACTION_NIGHT_WAIT_60MIN = "android.intent.action.ACTION_ALARM_WAIT_60min"
        const val ACTION_NIGHT_WATCH_WAIT_60MIN_CODE = 56789
        //晚间护眼----结束

        //延迟读秒部分，使用纯闹钟处理----开始
        const val ACTION_CALLBACK_TIME = "android.intent.action.ACTION_ALARM_CALLBACK_TIME"
        const val ACTION_CALLBACK_TIME_CODE = 98765
        //延迟读秒部分，使用纯闹钟处理----结束

        fun getInstance(context: Context?) : EyeProtectManager? {
            // Only the first call needs a non-null context, because the `!!` throws on null. Later
            // calls ignore the argument. The application context is stored so that no Activity is
            // held by the singleton.
            if (null == instance) {
                val applicationContext = context!!.applicationContext
                instance = EyeProtectManager(applicationContext)
            }
            return instance
        }
    }

    object Config {
        var EYE_DEBUG = "eye_debug" //是否是debug状态
        var EYE_TIME5 = "eye_time5" //观看时间debug状态  单位：毫秒
        var EYE_TIME60 = "eye_time60" //观看时间debug状态 单位：毫秒
        var EYE_TIME40 = "eye_time40" //观看时间debug状态 单位：毫秒
        var IS_LATE_NIGHT = "is_late_night" //debug状态下是否强制视为深夜
        /**
         * Read once, when Config is first touched. The time getters below re-read their
         * preferences on every call, but only while this is true.
         */
        var DEBUG: Boolean = PreferenceUtil.getBoolean(EYE_DEBUG, false)

        val time5: Int
            get() {
                return if (DEBUG) PreferenceUtil.getInt(EYE_TIME5, 10000) else 5 * 60 * 1000 //默认5分钟 单位：毫秒
            }

        val time60: Int
            get() {
                return if (DEBUG) PreferenceUtil.getInt(EYE_TIME60, 10000) else 60 * 60 * 1000 //默认一个小时 单位：毫秒
            }

        val time40: Int
            get() {
                return if (DEBUG) PreferenceUtil.getInt(EYE_TIME40, 10000) else 40 * 60 * 1000 //默认40分钟 单位：毫秒
            }
    }

    private val mAccelerometerListener: AccelerometerListener
    private val callback: DefaultCallback

    /**
     * Stops only the sensor updates. Queued handler messages and scheduled alarms stay in place.
     */
    fun unRegisterEyeProtect() {
        mAccelerometerListener.unregisterListener()
    }

    /**
     * Must be called for any reminder to appear. Without it foregroundActivityCount stays 0, so
     * isForeground is false and mHandler drops every message.
     */
    fun init(application: Application) {
        application.registerActivityLifecycleCallbacks(this)
    }

    /**
     * 是否在前台
     */
    val isForeground: Boolean
        get() = foregroundActivityCount > 0

    /**
     * 记录已创建的Activity
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // activityList lets setNightEyeVisible(false) apply one brightness value to every live
        // activity.
        if (!activityList.contains(activity)) {
            activityList.add(activity)
        }
    }

    override fun onActivityStarted(activity: Activity) {
        // The count is checked before this activity is added, so zero here means the app is
        // entering the foreground.
        if (foregroundActivityCount == 0) {
            Log.i(TAG, "switch to foreground")
            //晚间护眼
            if (isNightEyeVisible) {
                if (isLateNight()) {
                    mHandler.removeMessages(EYE_TYPE_1)
                    mHandler.sendEmptyMessageDelayed(EYE_TYPE_1, DELAYED_TIME_1.toLong())
                }
            }
            //注意观看时间
            if (isWatchTimeVisible) {
                // Deleting first and then adding restarts the watch-time countdown at
                // DELAYED_TIME_3 each time the app comes to the foreground.
                AlarmUtils.deleteAlarm(mContext, get60MinPendingIntent())
                AlarmUtils.addDelayedAlarm(mContext, get60MinPendingIntent(), DELAYED_TIME_3.toLong())
            }
            //查看姿势
            if (isViewingPostureVisible) {
                // Re-enables posture scheduling and drops any stale message. The accelerometer
                // callback queues a new one only after it sees a bad roll reading.
                shouldSendPostureMsg = true
                mHandler.removeMessages(EYE_TYPE_2)
            }
        }
        //配置变化引起的stop没有减少计数，这里也不再增加
        if (isChangingConfigActivity) {
            isChangingConfigActivity = false
        } else {
            foregroundActivityCount++
        }
    }

    override fun onActivityResumed(activity: Activity) {
        // The latest resumed activity is used both as the dialog host and as the brightness
        // target.
        this.activity = activity
        if (isNightEyeVisible) {
            if (isLateNight()) {
                // Once the night prompt has run and set this flag, brightness above 127.5 is
                // lowered to 127 on every late-night resume, with no further prompt.
                if (PreferenceUtil.getBoolean("eye_has_changed_brightness", false)) {
                    if (BrightnessTools.getScreenBrightness(activity) > 127.5f) {
                        BrightnessTools.setBrightness(activity, 127)
                    }
                }
            }
        }
    }

    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {
        /**
         * 配置变化引起的stop不计入前后台切换
         */
        if (activity.isChangingConfigurations) {
            isChangingConfigActivity = true
            return
        }
        // The count reaches zero only when the last non-configuration stop happens. Then both
        // handler messages are removed and both the watch-time and posture alarms are cancelled.
        foregroundActivityCount--
        if (foregroundActivityCount == 0) {
            Log.i(TAG, "switch to background")
            mHandler.removeMessages(EYE_TYPE_1)
            mHandler.removeMessages(EYE_TYPE_2)
            //切到后台时取消闹钟
            AlarmUtils.deleteAlarm(mContext, get60MinPendingIntent())
            AlarmUtils.deleteAlarm(mContext, callbackPendingIntent)
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {
        if (activityList.contains(activity)) {
            activityList.remove(activity)
        }
        // Clears the host reference so that dialogs are never built on a destroyed activity.
        if (this.activity === activity) {
            this.activity = null
        }
    }

    /**
     * Receives orientation angles from AccelerometerListener and keeps the last roll reading used
     * for posture decisions.
     */
    inner class DefaultCallback : AccelerometerListener.Callback {
        private var lastTime: Long = System.currentTimeMillis()
        private var mRoll = 0f
        override fun onChanged(azimuth: Float, pitch: Float, roll: Float) {
            val currentTime: Long = System.currentTimeMillis()
            // Handles at most one reading per 500 ms. lastTime moves forward only while posture
            // checking is on.
            if (currentTime - lastTime < 500) {
                return
            }
            if (isViewingPostureVisible) {
                if (shouldSendPostureMsg) {
                    // A roll below -4.0 counts as bad posture. The hasMessages check keeps
                    // continued bad posture from restarting the DELAYED_TIME_1 countdown, and any
                    // reading at or above -4.0 cancels the countdown.
                    if (roll < -4.0) {
                        if (!mHandler.hasMessages(EYE_TYPE_2)) {
                            mHandler.sendEmptyMessageDelayed(EYE_TYPE_2, DELAYED_TIME_1.toLong())
                        }
                    } else {
                        mHandler.removeMessages(EYE_TYPE_2)
                    }
                }
                mRoll = roll
                lastTime = currentTime
            }
        }

        fun onWrongPosture(): Boolean {
            // Gives the last accepted roll reading. showPostureDialog calls it so the dialog
            // appears only if the posture is still bad when the message fires.
            return mRoll < -4.0
        }
    }

    /**
     * 设置每晚22点的晚间护眼闹钟
     */
    fun addTimedEyeAlarm() {
        val pendIntent: PendingIntent
        // Sets up the alarm for the next 22:00:00. At 23:15 today's 22:00 has passed, so the alarm
        // is set for tomorrow at 22:00. At 21:00 it is set for today.
        val intent = Intent(ACTION_NIGHT_22_TO_6)
        intent.setPackage(mContext.packageName)
        // On API 31 and above a PendingIntent must state whether it is mutable.
        // FLAG_UPDATE_CURRENT reuses an existing matching PendingIntent instead of creating a
        // second one.
        val flag = if (Build.VERSION.SDK_INT >= 31) PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
        pendIntent = PendingIntent.getBroadcast(mContext, ACTION_NIGHT_22_TO_6_CODE, intent, flag)
        //22:00
        val systemTime = Calendar.getInstance()
        systemTime.setTimeInMillis(System.currentTimeMillis())
        systemTime[Calendar.HOUR_OF_DAY] = 22
        systemTime[Calendar.MINUTE] = 0
        systemTime[Calendar.SECOND] = 0
        if (System.currentTimeMillis() > systemTime.timeInMillis) {
            //已过今天22点，改为明天22点
            systemTime.add(Calendar.DATE, 1)
        }
        AlarmUtils.addAlarm(mContext, pendIntent, systemTime.timeInMillis)
    }

    val callbackPendingIntent: PendingIntent
        get() {
            val pendIntent: PendingIntent
            val intent = Intent(ACTION_CALLBACK_TIME)
            intent.setPackage(mContext.packageName)
            val flag = if (Build.VERSION.SDK_INT >= 31) PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
            pendIntent = PendingIntent.getBroadcast(mContext, ACTION_CALLBACK_TIME_CODE, intent, flag)
            return pendIntent
        }

    fun get60MinPendingIntent(): PendingIntent {
        val pendIntent: PendingIntent
        val intent = Intent(ACTION_NIGHT_WAIT_60MIN)
        intent.setPackage(mContext.packageName)
        val flag = if (Build.VERSION.SDK_INT >= 31) PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
        // Matching works the same way as in callbackPendingIntent, so the add and delete calls
        // here and in the lifecycle callbacks all refer to one alarm.
        pendIntent = PendingIntent.getBroadcast(mContext, ACTION_NIGHT_WATCH_WAIT_60MIN_CODE, intent, flag)
        return pendIntent
    }

    fun startTrackingLateNight() {
        // Only restarts the countdown. The handler checks isLateNight and the foreground state
        // when the message fires.
        if (isNightEyeVisible) {
            mHandler.removeMessages(EYE_TYPE_1)
            mHandler.sendEmptyMessageDelayed(EYE_TYPE_1, DELAYED_TIME_1.toLong())
        }
    }

    /**
     * The number of started activities minus stopped ones, with configuration-change stops and
     * starts left out.
     */
    private var foregroundActivityCount = 0
    private var activity: Activity? = null
    private var isInLivingRoom = false

    fun isInLivingRoom(): Boolean {
        return isInLivingRoom
    }

    /**
     * Activity是否处于切换Configuration的变化状态中
     */
    private var isChangingConfigActivity = false

    fun showWatch60MinDialog() {
        // When shown, the dialog's dismiss listener re-arms the alarm for another DELAYED_TIME_3.
        // In every other branch the alarm is re-armed directly, so the 40-minute cycle continues.
        if (isWatchTimeVisible && !isInLivingRoom && isForeground) {
            if (activity == null || activity != null && activity!!.isFinishing) {
                //没有可用的Activity，不展示对话框，重新设置闹钟
                AlarmUtils.addDelayedAlarm(mContext, get60MinPendingIntent(), DELAYED_TIME_3.toLong())
            } else {
                val builder = EyesDialog.Builder()
                    .setImgRes(R.drawable.ic_eye_2)
                    .setTitle(mContext.getString(R.string.setting_watch_time))
                    .setContent(mContext.getString(R.string.eye_night_watch_time))
                    .setLandScape(activity!!.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
                    .setDismissListener {
                        AlarmUtils.deleteAlarm(mContext, get60MinPendingIntent())
                        AlarmUtils.addDelayedAlarm(mContext, get60MinPendingIntent(), DELAYED_TIME_3.toLong())
                    }
                builder.build(activity!!).show()
                YDCommonLogManager.getInstance().logOnlyName(activity, "EyeProtTimeShow")
            }
        } else {
            AlarmUtils.addDelayedAlarm(mContext, get60MinPendingIntent(), DELAYED_TIME_3.toLong())
        }
    }

    /**
     * 查看姿势
     */
    fun showPostureDialog() {
        // Works like showWatch60MinDialog, but uses callbackPendingIntent and DELAYED_TIME_2. It
        // also needs the last roll reading to still show bad posture.
        if (isViewingPostureVisible && callback.onWrongPosture() && isForeground) {
            if (activity == null || activity != null && activity!!.isFinishing) {
                //没有可用的Activity，不展示对话框，重新设置闹钟
                AlarmUtils.addDelayedAlarm(mContext, callbackPendingIntent, DELAYED_TIME_2.toLong())
            } else {
                val builder = EyesDialog.Builder()
                    .setImgRes(R.drawable.ic_eye_3)
                    .setTitle(mContext.getString(R.string.setting_view_posture))
                    .setContent(mContext.getString(R.string.eye_night_posture))
                    .setLandScape(activity!!.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
                    .setDismissListener {
                        AlarmUtils.deleteAlarm(mContext, callbackPendingIntent)
                        AlarmUtils.addDelayedAlarm(mContext, callbackPendingIntent, DELAYED_TIME_2.toLong())
                    }
                builder.build(activity!!).show()
                YDCommonLogManager.getInstance().logOnlyName(activity, "EyeProtPostShow")
            }
        } else {
            //直接重新设置闹钟
            AlarmUtils.addDelayedAlarm(mContext, callbackPendingIntent, DELAYED_TIME_2.toLong())
        }
    }

    /**
     * 判断是否已经22~6点了
     */
    private fun isLateNight(): Boolean {
        val date = Date()
        return if (PreferenceUtil.getBoolean(Config.EYE_DEBUG, false)) {
            // Date.hours is the local hour from 0 to 23, so this is true from 22:00 through 06:59.
            // In debug, IS_LATE_NIGHT forces it true. This reads EYE_DEBUG fresh rather than
            // Config.DEBUG.
            PreferenceUtil.getBoolean(Config.IS_LATE_NIGHT, false) || date.hours >= 22 || date.hours <= 6
        } else {
            date.hours >= 22 || date.hours <= 6
        }
    }

    /**
     * 晚间护眼（22~6点）区域显示开关
     */
    fun isNightEyeVisible(): Boolean {
        return isNightEyeVisible
    }

    fun setNightEyeVisible(nightEyeVisible: Boolean) {
        isNightEyeVisible = nightEyeVisible
        // Turning the switch on late at night lowers the current activity's brightness at once and
        // queues the night prompt. Turning it off cancels the prompt and copies the current
        // activity's brightness to every tracked activity.
        if (isNightEyeVisible) {
            if (isLateNight()) {
                if (BrightnessTools.getScreenBrightness(activity) > 127.5f) {
                    BrightnessTools.setBrightness(activity, 127)
                }
                mHandler.removeMessages(EYE_TYPE_1)
                mHandler.sendEmptyMessageDelayed(EYE_TYPE_1, DELAYED_TIME_1.toLong())
            }
        } else {
            mHandler.removeMessages(EYE_TYPE_1)
            val brightness = BrightnessTools.getScreenBrightness(activity)
            for (activity in activityList) {
                BrightnessTools.setBrightness(activity, brightness)
            }
        }
    }

    /**
     * 注意观看时间
     */
    fun isWatchTimeVisible(): Boolean {
        return isWatchTimeVisible
    }

    fun setWatchTimeVisible(watchTimeVisible: Boolean) {
        isWatchTimeVisible = watchTimeVisible
        // Deletes first so that turning the switch on always starts a fresh DELAYED_TIME_3
        // countdown, and turning it off leaves no pending watch-time alarm.
        AlarmUtils.deleteAlarm(mContext, get60MinPendingIntent())
        if (isWatchTimeVisible) {
            AlarmUtils.addDelayedAlarm(mContext, get60MinPendingIntent(), DELAYED_TIME_3.toLong())
        }
    }

    /**
     * 查看姿势
     */
    fun isViewingPostureVisible(): Boolean {
        return isViewingPostureVisible
    }

    fun setViewingPostureVisible(viewingPostureVisible: Boolean) {
        isViewingPostureVisible = viewingPostureVisible
        // Cancels both the alarm path and the handler path. When the switch is on, the first check
        // runs through the handler after DELAYED_TIME_2.
        AlarmUtils.deleteAlarm(mContext, callbackPendingIntent)
        mHandler.removeMessages(EYE_TYPE_2)
        if (isViewingPostureVisible) {
            mHandler.sendEmptyMessageDelayed(EYE_TYPE_2, DELAYED_TIME_2.toLong())
        }
    }

    /**
     * These defaults are overwritten in init from preferences. There isWatchTimeVisible defaults
     * to true.
     */
    private var isNightEyeVisible = true //晚间护眼（22~6点）区域显示开关
    private var isWatchTimeVisible = false //注意观看时间
    private var isViewingPostureVisible = true //查看姿势
    /**
     * Cleared when a posture message is handled and set again on the next entry to the foreground.
     * While false, the accelerometer callback queues nothing.
     */
    private var shouldSendPostureMsg = true  // 是否需要发送pos消息
    private val activityList: MutableList<Activity> = ArrayList()

    /**
     * 设置晚间护眼对话框的图片资源id，未设置则采用默认图片
     */
    private var hasSetDialogImgRes = false
    /**
     * Used only when hasSetDialogImgRes is true. Otherwise the night dialog uses ic_eye_1.
     */
    private var mEyeDialogImgRes = 0
    fun setEyeDialogImgRes(dialogImgRes: Int) {
        hasSetDialogImgRes = true
        mEyeDialogImgRes = dialogImgRes
    }

    /**
     * 设置晚间护眼对话框的屏幕方向，未设置则根据当前Activity的方向决定
     */
    private var hasSetDialogIsLandScape = false
    /**
     * When set, this overrides the orientation read from the host activity, for the night dialog
     * only.
     */
    private var mEyeDialogIsLandScape = false
    fun setEyeDialogLandScape(isLandScape: Boolean) {
        hasSetDialogIsLandScape = true
        mEyeDialogIsLandScape = isLandScape
    }

    /**
     * 设置晚间护眼对话框是否可取消
     */
    private var mEyeDialogCancelAble = true
    fun setEyeDialogCancelAble(cancelAble: Boolean) {
        mEyeDialogCancelAble = cancelAble
    }

    private val mHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            // Messages that arrive while the app is in the background are dropped, not deferred.
            if (isForeground) {
                when (msg.what) {
                    EYE_TYPE_1 -> {
                        if (isNightEyeVisible) {
                            if (isLateNight()) {
                                //已调整过亮度则不再提示
                                if (BrightnessTools.getScreenBrightness(activity) > 127.5f && !PreferenceUtil.getBoolean("eye_has_changed_brightness", false)) {
                                    if (null == activity || activity != null && activity!!.isFinishing) {
                                        //没有可用的Activity，不展示对话框
                                    } else {
                                        var dialogImgRes = 0
                                        dialogImgRes = if (hasSetDialogImgRes) {
                                            mEyeDialogImgRes
                                        } else {
                                            R.drawable.ic_eye_1
                                        }
                                        var isLandScape = false
                                        isLandScape = if (activity != null) {
                                            activity!!.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                                        } else {
                                            false
                                        }
                                        if (hasSetDialogIsLandScape) {
                                            isLandScape = mEyeDialogIsLandScape
                                        }
                                        activity?.run {
                                            EyesDialog.Builder()
                                                    .setImgRes(dialogImgRes)
                                                    .setTitle(mContext.getString(R.string.setting_eye_night))
                                                    .setContent(mContext.getString(R.string.eye_night_brightness))
                                                    .setLandScape(isLandScape)
                                                    .setCancelAble(mEyeDialogCancelAble)
                                                    .build(this)
                                                    .show()
                                        }
                                    }
                                    // These three steps sit outside the activity check. Even when
                                    // no dialog could be shown, the flag is still set and
                                    // brightness is still lowered, so the prompt is not retried.
                                    YDCommonLogManager.getInstance().logOnlyName(activity, "EyeProtNightShow")
                                    PreferenceUtil.putBoolean("eye_has_changed_brightness", true)
                                    BrightnessTools.setBrightness(activity, 127)
                                }
                            }
                        }
                    }
                    EYE_TYPE_2 -> if (isViewingPostureVisible) {
                        // Stops further accelerometer scheduling until the next foreground entry.
                        // showPostureDialog then either shows the dialog or arms the posture
                        // alarm, and removeMessages drops any duplicate.
                        shouldSendPostureMsg = false
                        showPostureDialog()
                        removeMessages(EYE_TYPE_2)
                    }
                }
            }
        }
    }

    /**
     * This runs after every property initialiser, including mHandler and the default switches, so
     * the listener registers against a ready handler. The stored preferences then replace the
     * defaults.
     */
    init {
        mAccelerometerListener = AccelerometerListener(mContext)
        callback = DefaultCallback()
        mAccelerometerListener.addCallback(callback)
        mAccelerometerListener.registerListener()
        isNightEyeVisible = PreferenceUtil.getBoolean("eye_night_brightness", true)
        isWatchTimeVisible = PreferenceUtil.getBoolean("eye_night_watch_time", true)
        isViewingPostureVisible = PreferenceUtil.getBoolean("eye_night_posture", true)
    }
}
