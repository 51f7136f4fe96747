/*
 * Shows the player view in a draggable overlay window above other apps and takes it down again.
 * The constructor inflates the overlay layout and sets a default size and a bottom-right position.
 * showFlowWindow either opens the overlay permission screen or moves the player out of its current
 * parent into the overlay container, adds the window, registers a screen receiver and logs a show
 * event. FlowTouchListener drags the window by changing the shared mLayoutParams, and
 * ScreenBroadcastReceiver pauses or resumes playback. removeFlowWindow undoes a show, and
 * mHasStartFlow stops a second show and any teardown of a window that is not shown.
 */
package com.youdao.ydliveplayer.utils

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.PixelFormat
import android.graphics.Point
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button

import com.youdao.commoninfo.info.YDCommonLogManager
import com.youdao.keuirepos.util.OnValidClickListener
import com.youdao.ydliveplayer.R
import com.youdao.ydliveplayer.consts.FloatWindowConsts
import com.youdao.ydliveplayer.view.FlowWindowContainer
import com.youdao.ydplayerview.IjkVideoView
import com.youdao.ydplayerview.utils.DpSpUtil

import java.lang.ref.WeakReference
import java.util.HashMap
import kotlin.properties.Delegates

/**
 * While its window is shown, the instance is kept in FloatWindowConsts.floatWindows;
 * removeFlowWindow takes it out again.
 */
class YDFloatWindowHelper(actClass: Activity, ijkVideoView: IjkVideoView) {

    private var mCourseId: String? = null
    private var mLessonId: String? = null
    private var mLiveId: String? = null

    private var mLayoutParams: WindowManager.LayoutParams? = null
    /**
     * Chooses which event names and which map the show, click and close logs use:
     * verticalLiveLogMap when true, or a map built from the course, lesson and live ids when
     * false.
     */
    private var isVerticalLive: Boolean = false
    /**
     * Set when the window is added; the window click handler ignores taps that come within 1000 ms
     * of this time.
     */
    private var showTime: Long = 0
    private val verticalLiveLogMap = HashMap<String, String>()


    private val ijkVideoViewWeakReference: WeakReference<IjkVideoView> = WeakReference(ijkVideoView)
    private val activity: WeakReference<Activity> = WeakReference(actClass)
    private val mIjkVideoView = ijkVideoViewWeakReference.get();
    private val mActivity = activity.get()
    private val mWindowManager: WindowManager = mActivity?.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    private var mHasStartFlow: Boolean = false

    private var mFlowWindow: View? = null
    private var mFlowPlayerContainer: FlowWindowContainer? = null
    private var mBtnClose: Button? = null
    /**
     * Delegates.notNull fields are filled in init; the setters below may overwrite them, and the
     * new values apply from the next showFlowWindow.
     */
    private var mWidth by Delegates.notNull<Int>()
    private var mHeight by Delegates.notNull<Int>()
    private val mScreenReceiver = ScreenBroadcastReceiver()
    private var mMarginLeft by Delegates.notNull<Int>()
    private var mMarginTop by Delegates.notNull<Int>()

    init {
        mFlowWindow = LayoutInflater.from(mActivity).inflate(R.layout.flow_window_view, null)
        mFlowPlayerContainer = mFlowWindow?.findViewById(R.id.flow_player_container)
        mBtnClose = mFlowWindow?.findViewById(R.id.btn_close_flow_window)

        mWidth = dp2px(mActivity!!, 178f)
        mHeight = dp2px(mActivity, 100f)

        // 默认停靠在屏幕右下角
        val point = Point()
        mWindowManager.defaultDisplay?.getSize(point)
        // Uses the shorter side for x and the longer side for y, so the default spot is computed
        // for portrait in either orientation. For example, on a 1080x1920 px screen at density 3:
        // x = 1080 - 36 - 534 = 510 and y = 1920 - 234 - 300 = 1386.
        mMarginLeft = point.x.coerceAtMost(point.y) - dp2px(mActivity, 12f) - dp2px(mActivity, 178f)
        mMarginTop = point.x.coerceAtLeast(point.y) - dp2px(mActivity, 78f) - dp2px(mActivity, 100f)
    }

    fun showFlowWindow() {
        if (mHasStartFlow) return
        if (mIjkVideoView == null) {
            return
        }
        // Without overlay permission on API 23+, this opens the system settings page and shows
        // nothing. mHasStartFlow stays false, so the caller can try again once permission is
        // granted.
        if (Build.VERSION.SDK_INT >= 23 && !Settings.canDrawOverlays(mActivity)) {
            if (mActivity != null) {
                mActivity.startActivityForResult(
                    Intent(
                        Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + mActivity.packageName)
                    ),
                    666
                )
            }
        } else {
            if (mFlowWindow == null) {
                mFlowWindow = LayoutInflater.from(mActivity).inflate(R.layout.flow_window_view, null)
                mFlowPlayerContainer = mFlowWindow?.findViewById(R.id.flow_player_container)
                mBtnClose = mFlowWindow?.findViewById(R.id.btn_close_flow_window)
            }
            mFlowWindow?.setOnTouchListener(FlowTouchListener())
            // A view that still has a parent cannot be added to another ViewGroup; Android throws
            // IllegalStateException. The player is therefore detached first.
            removePlayerFromParent()
            mFlowPlayerContainer?.addView(mIjkVideoView)
            // The params are rebuilt on each show, so size and location come from the current
            // mWidth, mHeight, mMarginLeft and mMarginTop. The touch listener later edits this
            // same object.
            mLayoutParams = WindowManager.LayoutParams()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                mLayoutParams?.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
            } else {
                mLayoutParams?.type = WindowManager.LayoutParams.TYPE_PHONE
            }
            mLayoutParams?.format = PixelFormat.RGBA_8888
            mLayoutParams?.width = mWidth
            mLayoutParams?.height = mHeight
            // 调整悬浮窗显示的停靠位置为左侧置顶
            mLayoutParams?.gravity = Gravity.START or Gravity.TOP
            // 以屏幕左上角为原点，设置x、y初始值
            mLayoutParams?.x = mMarginLeft
            mLayoutParams?.y = mMarginTop
            // 设置悬浮窗口标记
            mLayoutParams?.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
            mWindowManager.addView(mFlowWindow, mLayoutParams)
            FloatWindowConsts.floatWindows.add(this)
            startScreenBroadcastReceiver()
            mHasStartFlow = true
            showTime = System.currentTimeMillis()
            mBtnClose?.setOnClickListener(object : OnValidClickListener() {
                override fun onValidClick(v: View) {
                    removeFlowWindow()
                    if (isVerticalLive) {
                        YDCommonLogManager.getInstance().logWithActionName(mActivity, "livewindowClose", verticalLiveLogMap)
                    } else {
                        val logMap = HashMap<String, String>()
                        logMap["courseId"] = mCourseId ?: ""
                        logMap["lessonId"] = mLessonId ?: ""
                        logMap["liveId"] = mLiveId ?: ""
                        YDCommonLogManager.getInstance().logWithActionName(mActivity, "LiveFloatWindowClose", logMap)
                    }
                }
            })
            mFlowWindow?.setOnClickListener(object : OnValidClickListener() {
                override fun onValidClick(v: View) {
                    val currentTimeMillis = System.currentTimeMillis()
                    // A tap in the first second after showing is dropped and the window stays up.
                    // With showTime 0 the check is skipped.
                    if (showTime != 0L && currentTimeMillis - showTime < 1000) {
                        return
                    }
                    removeFlowWindow()

                    if (mActivity == null) {
                        return
                    }
                    if (isVerticalLive) {
                        YDCommonLogManager.getInstance().logWithActionName(mActivity, "livewindowClick", verticalLiveLogMap)
                    } else {
                        val logMap = HashMap<String, String>()
                        logMap["courseId"] = mCourseId ?: ""
                        logMap["lessonId"] = mLessonId ?: ""
                        logMap["liveId"] = mLiveId ?: ""
                        YDCommonLogManager.getInstance().logWithActionName(mActivity, "LiveFloatWindowClick", logMap)
                    }

                    // Removes the overlay first, then brings the app forward and restarts the same
                    // activity class with CLEAR_TOP, so the user returns to the existing instance
                    // of that screen.
                    AppMoveToFrontHelper.setTopApp(mActivity)

                    val intent = Intent(mActivity, mActivity.javaClass)
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    mActivity.startActivity(intent)
                }
            })

            if (isVerticalLive) {
                YDCommonLogManager.getInstance().logWithActionName(mActivity, "livewindowShow", verticalLiveLogMap)
            } else {
                val logMap = HashMap<String, String>()
                logMap["courseId"] = mCourseId ?: ""
                logMap["lessonId"] = mLessonId ?: ""
                logMap["liveId"] = mLiveId ?: ""
                YDCommonLogManager.getInstance().logWithActionName(mActivity, "LiveFloatWindowShow", logMap)
            }
        }
    }

    fun hasStartFlow() = mHasStartFlow

    fun removeFlowWindow() {
        // The view is only removed while shown. After this mFlowWindow is null, so a later
        // showFlowWindow inflates a fresh window before showing it again.
        if (mHasStartFlow) {
            if (mFlowWindow != null) {
                mWindowManager.removeView(mFlowWindow)
                mIjkVideoView?.pause()
                removePlayerFromParent()
                stopScreenBroadcastReceiver()
                mFlowWindow = null
            }
        }
        // This runs even when nothing was shown, so the helper always leaves the shared list and
        // ends with the flag cleared.
        if (FloatWindowConsts.floatWindows.contains(this)) {
            FloatWindowConsts.floatWindows.remove(this)
        }
        mHasStartFlow = false
    }

    /**
     * 标记为竖屏直播
     */
    fun isVerticalLive() {
        isVerticalLive = true
        // Reads mLiveId when called, so setLiveData must come first; otherwise liveroom_id is
        // logged as an empty string.
        verticalLiveLogMap.putAll(VerticalLiveUtils.getLogMap())
        verticalLiveLogMap["liveroom_id"] = mLiveId ?: ""
    }

    fun setLiveData(courseId: String?, lessonId: String?, liveId: String?) {
        mCourseId = courseId
        mLessonId = lessonId
        mLiveId = liveId
    }

    /**
     * Only the stored size changes; a window already on screen keeps its params until it is shown
     * again.
     */
    fun setFlowWindowSize(widthDP: Int, heightDP: Int) {
        mWidth = DpSpUtil.dpToPx(widthDP.toFloat())
        mHeight = DpSpUtil.dpToPx(heightDP.toFloat())
    }

    fun setFLowWindowLocation(marginLeftDP: Int, marginTopDP: Int) {
        mMarginLeft = DpSpUtil.dpToPx(marginLeftDP.toFloat())
        mMarginTop = DpSpUtil.dpToPx(marginTopDP.toFloat())
    }

    inner class FlowTouchListener : View.OnTouchListener {

        var lastX = 0
        var lastY = 0
        var startX = 0
        var startY = 0
        /**
         * Drag threshold in pixels. It starts at 2 and becomes 1 dp (for example 3 px at density
         * 3) whenever an activity is available.
         */
        var offset: Int = 2
        var isMove: Boolean = false

        init {
            if (mActivity != null) {
                offset = dp2px(mActivity, 1f)
            }
        }

        override fun onTouch(v: View, event: MotionEvent): Boolean {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    isMove = false
                    lastX = event.rawX.toInt()
                    lastY = event.rawY.toInt()
                    startX = event.rawX.toInt()
                    startY = event.rawY.toInt()
                }
                MotionEvent.ACTION_MOVE -> {
                    isMove = true
                    val nowX = event.rawX.toInt()
                    val nowY = event.rawY.toInt()
                    val movedX = nowX - lastX
                    val movedY = nowY - lastY
                    lastX = nowX
                    lastY = nowY
                    // Each move adds only the change since the previous event, so the window
                    // follows the finger without jumping to the touch point.
                    mLayoutParams!!.x = mLayoutParams!!.x + movedX
                    mLayoutParams!!.y = mLayoutParams!!.y + movedY

                    // 更新悬浮窗控件布局
                    mWindowManager.updateViewLayout(v, mLayoutParams)
                }
                MotionEvent.ACTION_UP -> {
                    val endX = event.rawX.toInt()
                    val endY = event.rawY.toInt()
                    // A gesture that ends less than offset away from where it started counts as a
                    // tap. With offset 3, going from x=100 to x=102 resets isMove, even though
                    // MOVE events set it.
                    if (Math.abs(endX - startX) < offset && Math.abs(endY - startY) < offset) {
                        isMove = false
                    }
                }
            }
            // Returning false lets the view's own handling run, so its click listener fires.
            // Returning true after a real drag consumes the UP, so a drag never opens the
            // activity.
            return isMove
        }
    }

    inner class ScreenBroadcastReceiver : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent?) {
            // 开启后台播放时不随锁屏暂停或恢复
            if (mIjkVideoView?.isBackgroundPlayEnabled == true) {
                return
            }
            if (Intent.ACTION_USER_PRESENT == intent?.action) {
                mIjkVideoView?.start()
            } else if (Intent.ACTION_SCREEN_OFF == intent?.action) {
                mIjkVideoView?.pause()
            }
        }
    }

    /**
     * Does nothing when the player has no parent or its parent is not a ViewGroup.
     */
    private fun removePlayerFromParent() {
        val parent = mIjkVideoView?.parent
        var parentViewGroup: ViewGroup? = null
        if (parent is ViewGroup) {
            parentViewGroup = parent
        }
        parentViewGroup?.removeView(mIjkVideoView)
    }

    private fun startScreenBroadcastReceiver() {
        val filter = IntentFilter()
        filter.addAction(Intent.ACTION_SCREEN_OFF)
        // 用户解锁事件
        filter.addAction(Intent.ACTION_USER_PRESENT)
        // Registered once per show. The only unregister happens in removeFlowWindow, and only
        // while the window is shown.
        mActivity?.registerReceiver(mScreenReceiver, filter)
    }

    private fun stopScreenBroadcastReceiver() {
        mActivity?.unregisterReceiver(mScreenReceiver)
    }

    private fun dp2px(context: Context, dpValue: Float): Int {
        // Converts using the display density and truncates toward zero, so 178 dp at density 2.75
        // becomes 489.5 and then 489 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, context.resources.displayMetrics).toInt()
    }
}
