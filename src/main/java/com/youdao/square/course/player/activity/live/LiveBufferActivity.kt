/*
 * Shows a buffering screen that checks a live lesson with the server, waits for the live Lottie
 * resource package to be version-checked or downloaded, and then opens the live room. newInstance
 * packs the ids into an Intent, and onCreate reads them back into fields and sends a validation
 * request. LiveResponseListener passes the reply to parseValidateData. That method stores the
 * chat-room tags, arms a 20-second fallback and starts the resource check. Download success,
 * failure or the timeout each call gotoLiveRoom and then finish. finish cancels the pending
 * fallback and stops downloads, and the isFinishing check in gotoLiveRoom makes any later callback
 * return without opening a second room.
 */
package com.youdao.square.course.player.activity.live

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Resources
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.youdao.commoninfo.Env
import com.youdao.commoninfo.info.YDAccountInfoManager
import com.youdao.commoninfo.info.YDCommonLogManager
import com.youdao.jssdk.common.util.YDDevice
import com.youdao.keuirepos.util.EmptyUtils
import com.youdao.square.base.commoninterface.FunctionInterface
import com.youdao.square.base.commoninterface.FunctionManager
import com.youdao.square.course.player.R
import com.youdao.square.course.player.databinding.ActivityYdLiveBufferBinding
import com.youdao.square.course.player.model.Schedule
import com.youdao.tools.AdaptScreenUtils
import com.youdao.tools.PreferenceUtil
import com.youdao.tools.Toaster
import com.youdao.tools.Utils
import com.youdao.ydchatroom.manager.EmojiManager
import com.youdao.ydchatroom.manager.LottieResManager
import com.youdao.ydchatroom.manager.YDChatRoomManager
import com.youdao.ydchatroom.util.IResponseListener
import com.youdao.ydliveplayer.manager.YDLiveManager
import com.youdao.ydliveplayer.model.LiveStudioRemoteDataSource
import com.youdao.ydliveplayer.model.ValidateInfo
import com.youdao.ydvolley.VolleyError
import com.youdao.yjson.YJson
import org.json.JSONObject
import java.util.HashMap

class LiveBufferActivity : AppCompatActivity() {
    companion object {
        /**
         * Intent key for the Schedule parcelable, written by newInstance and read back in
         * onCreate.
         */
        private const val SCHEDULE_INFO = "schedule_info"

        /**
         * Starts the activity instead of returning an instance, pausing background music before
         * launching.
         */
        fun newInstance(
            context: Context,
            courseId: String?,
            lessonId: String?,
            liveId: String?,
            groupId: String?,
            seekTime: Long? = null,
            recordType: Int? = null,
            schedule: Schedule?
        ) {
            FunctionManager.getInstance().changeBgmStatus(
                FunctionInterface.BgmStatus.PAUSE,
                true
            )
            val intent = Intent(context, LiveBufferActivity::class.java)
            // Null or empty ids are left out of the Intent, so onCreate finds them absent and the
            // course and lesson fields read back as null.
            if (!TextUtils.isEmpty(courseId)) {
                intent.putExtra(YDLiveManager.COURSE_ID, courseId)
            }
            if (!TextUtils.isEmpty(lessonId)) {
                intent.putExtra(YDLiveManager.LESSON_ID, lessonId)
            }
            if (!TextUtils.isEmpty(liveId)) {
                intent.putExtra(YDLiveManager.LIVE_ID, liveId)
            }
            if (!TextUtils.isEmpty(groupId)) {
                intent.putExtra(YDLiveManager.GROUP_ID, groupId)
            }
            // Only a positive seek time is sent; for null or 0 the extra is absent and mSeekTime
            // keeps its default of 0.
            if (seekTime != null && seekTime > 0) {
                intent.putExtra(YDLiveManager.SEEK_TIME, seekTime)
            }
            if (schedule != null) {
                intent.putExtra(
                    SCHEDULE_INFO,
                    schedule
                )
            }
            // record_type is always written, with a null recordType becoming 0.
            intent.putExtra(
                "record_type",
                recordType ?: 0
            )
            context.startActivity(intent)
        }
    }

    private var mCourseId: String? = null
    private var mLessonId: String? = null
    /**
     * Stays "" when the Intent has no group id; onCreate also turns a null or empty value back
     * into "".
     */
    private var mGroupId: String? = ""
    private var mLiveId: String? = ""
    private var mContext: Context? = null
    private var mBinding: ActivityYdLiveBufferBinding? = null
    private val mDataSource: LiveStudioRemoteDataSource =
        LiveStudioRemoteDataSource()
    private var mHandler: Handler? = null
    private var mSeekTime: Long = 0
    /**
     * True until the first download progress callback has switched the screen to the Lottie
     * loading layout; that switch runs once.
     */
    private var isInit: Boolean = true
    private var recordType: Int = 0
    private var scheduleInfo: Schedule? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(
            this, R.layout.activity_yd_live_buffer
        )

        setContentView(mBinding!!.root)
        // Zero animations here and in finish make the buffer screen appear and disappear without
        // transitions.
        overridePendingTransition(0, 0)

        mContext = this
        mCourseId =
            intent.getStringExtra(YDLiveManager.COURSE_ID)
        mLessonId =
            intent.getStringExtra(YDLiveManager.LESSON_ID)
        // Holds only the 20-second fallback posted in parseValidateData, and finish clears it.
        mHandler = Handler()
        if (intent.hasExtra(YDLiveManager.LIVE_ID)) {
            mLiveId =
                intent.getStringExtra(YDLiveManager.LIVE_ID)
        }

        if (intent.hasExtra(YDLiveManager.GROUP_ID)) {
            mGroupId =
                intent.getStringExtra(YDLiveManager.GROUP_ID)
        }

        if (intent.hasExtra(YDLiveManager.SEEK_TIME)) {
            mSeekTime =
                intent.getLongExtra(YDLiveManager.SEEK_TIME, 0)
        }
        // For example, a GROUP_ID extra holding null leaves mGroupId null, and this resets it to
        // "" before the validation request.
        if (TextUtils.isEmpty(mGroupId)) {
            mGroupId = ""
        }

        if (intent.hasExtra("record_type")) {
            recordType =
                intent.getIntExtra("record_type", 0)
        }

        if (intent.hasExtra(SCHEDULE_INFO)) {
            val parcelableExtra = intent.getParcelableExtra<Parcelable>(SCHEDULE_INFO)
            // Any other parcelable type under this key leaves scheduleInfo null.
            scheduleInfo = if (parcelableExtra is Schedule) {
                parcelableExtra
            } else {
                null
            }
        }

        // Request id 1002 is the only id the listener acts on, so the reply reaches
        // parseValidateData.
        mDataSource.getValidateData(
            mContext!!, mCourseId, mLessonId, mLiveId, mGroupId,
            LiveResponseListener(1002)
        )
    }

    /**
     * Receives the validation reply; it ignores replies that arrive after the activity has begun
     * finishing.
     */
    private inner class LiveResponseListener(requestId: Int) :
        IResponseListener(requestId) {
        override fun onResponse(responseId: Int, result: String?) {
            if (this@LiveBufferActivity.isFinishing) {
                return
            }

            // 按监听器创建时的请求 id 分发
            if (requestId == 1002) {
                parseValidateData(result)
            }
        }

        /**
         * Any network or server error shows a toast and closes the screen, with no retry.
         */
        override fun onErrorResponse(responseId: Int, error: VolleyError?) {
            Toaster.toast(this@LiveBufferActivity, "进入直播间失败,检查网络或课程信息")
            finish()
        }
    }

    /**
     * A reply containing "value" leads on to the resource check. Without it, the screen shows the
     * optional "reason" and closes. A JSON error also closes the screen.
     */
    private fun parseValidateData(result: String?) {
        if (result != null) {
            try {
                val root = JSONObject(result)
                if (root.has("value")) {
                    // If the value object cannot be mapped to ValidateInfo, the screen closes
                    // without entering the room.
                    val courseInfo = YJson.getObj(root.getJSONObject("value"), ValidateInfo::class.java)
                        ?: run {
                            finish()
                            return
                        }
                    courseInfo.recordType = recordType
                    // 设置分层标签
                    if (!EmptyUtils.isEmpty(courseInfo.tags) && !EmptyUtils.isEmpty(courseInfo.coachTags)) {
                        YDChatRoomManager.getInstance().setTags(courseInfo.tags)
                        YDChatRoomManager.getInstance().setCoachTags(courseInfo.coachTags)
                    }

                    // If the timeout fires first, it logs a download failure and enters the room.
                    // Later download callbacks then hit the isFinishing check in gotoLiveRoom.
                    mHandler?.postDelayed(Runnable {
                        logLottieStatus(courseInfo, "lottieDownloadFailure")
                        gotoLiveRoom(courseInfo)
                        // 资源同步20s未完成，放弃等待，直接进入直播间
                        finish()
                    }, 20000)

                    //离线包下载,先判断版本是否需要下载新的线上资源
                    LottieResManager.getInstance(applicationContext).checkVersion(
                        "liveLottieModel",
                        object : LottieResManager.DownloadResListener {
                            override fun onSuc() {
                                // The view is visible only if onProgress ran at least once; a fast
                                // success with no progress skips the 100% update.
                                if (mBinding!!.rlLottieLoading.visibility == View.VISIBLE) {
                                    mBinding!!.pvLottieLoading.progress = 100
                                    mBinding!!.tvLottieLoading.text =
                                        String.format(getString(R.string.lottie_loading_progress), 100)
                                }
                                // finish runs after gotoLiveRoom, and it removes the pending
                                // 20-second fallback.
                                logLottieStatus(courseInfo, "lottieDownloadSuccess")
                                gotoLiveRoom(courseInfo)
                                finish()
                            }

                            // A failed download still enters the room; only the logged status
                            // differs from success.
                            override fun onFail(errorMsg: String?) {
                                logLottieStatus(courseInfo, "lottieDownloadFailure")
                                gotoLiveRoom(courseInfo)
                                finish()
                            }

                            override fun onProgress(progress: Int) {
                                // Progress can arrive after the activity has closed, so views are
                                // not touched then.
                                if (isFinishing || isDestroyed) {
                                    return
                                }
                                // First progress only: hides pvView, shows the Lottie loading
                                // panel on white, and places a 116 by 130 dp animated image
                                // centred at the top.
                                if (isInit && mContext != null) {
                                    isInit = false
                                    mBinding!!.flRoot.setBackgroundColor(
                                        resources.getColor(R.color.white)
                                    )
                                    mBinding!!.pvView.visibility = View.GONE
                                    mBinding!!.rlLottieLoading.visibility = View.VISIBLE
                                    val layoutParams = RelativeLayout.LayoutParams(
                                        YDDevice.dip2px(mContext, 116f),
                                        YDDevice.dip2px(mContext, 130f)
                                    )
                                    layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
                                    mBinding!!.ivLottieLoading.layoutParams = layoutParams
                                    Glide.with(this@LiveBufferActivity).load(R.drawable.loading_blink_gif)
                                        .into(mBinding!!.ivLottieLoading)
                                    // 旧版直播保持竖屏布局，新版直播切换为横屏
                                    if (courseInfo.isOldLive) {
                                        // Old live rooms keep portrait, with the panel inset 67 dp
                                        // on each side and 200 dp from the top.
                                        val params = FrameLayout.LayoutParams(
                                            ViewGroup.LayoutParams.MATCH_PARENT,
                                            ViewGroup.LayoutParams.MATCH_PARENT
                                        )
                                        params.setMargins(
                                            YDDevice.dip2px(mContext, 67f),
                                            YDDevice.dip2px(mContext, 200f),
                                            YDDevice.dip2px(mContext, 67f),
                                            0
                                        )
                                        mBinding!!.rlLottieLoading.layoutParams = params
                                    } else {
                                        // New live rooms force landscape, with the panel inset 158
                                        // dp on each side and 70 dp from the top.
                                        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                                        val params = FrameLayout.LayoutParams(
                                            ViewGroup.LayoutParams.MATCH_PARENT,
                                            ViewGroup.LayoutParams.MATCH_PARENT
                                        )
                                        params.setMargins(
                                            YDDevice.dip2px(mContext, 158f),
                                            YDDevice.dip2px(mContext, 70f),
                                            YDDevice.dip2px(mContext, 158f),
                                            0
                                        )
                                        mBinding!!.rlLottieLoading.layoutParams = params
                                    }
                                }
                                // Every callback, the first included, updates the bar and the
                                // percentage text; for example, progress 40 shows 40 in the
                                // lottie_loading_progress format.
                                mBinding!!.pvLottieLoading.progress = progress
                                mBinding!!.tvLottieLoading.text =
                                    String.format(getString(R.string.lottie_loading_progress), progress)
                            }
                        })
                } else {
                    // The server's "reason" text is shown only when present, and the screen closes
                    // either way.
                    if (root.has("reason")) {
                        val errorMsg = root.getString("reason")
                        Toaster.toast(this, errorMsg)
                    }
                    finish()
                }
            } catch (e: Exception) {
                // Covers malformed JSON and missing keys as well as parsing errors; each of them
                // closes the screen.
                e.printStackTrace()
                finish()
            }
        }
    }

    /**
     * Sends an analytics event for the download outcome. Kotlin's toString on a null id yields
     * "null", while a null user id is sent as "".
     */
    private fun logLottieStatus(courseInfo: ValidateInfo, status: String?) {
        val params: MutableMap<String, String> = HashMap()
        params["liveid"] = mLiveId.toString()
        params["courseid"] = mCourseId.toString()
        params["userid"] = YDAccountInfoManager.getInstance().userId ?: ""
        params["isLive"] = courseInfo.isTeachingNow.toString()
        params["isNewLive"] = (!courseInfo.isOldLive).toString()
        YDCommonLogManager.getInstance().logWithActionName(applicationContext, status, params)
    }

    private fun gotoLiveRoom(courseInfo: ValidateInfo) {
        // Blocks a second start when the timeout and a download callback both fire.
        if (isFinishing) {
            return
        }
        YDLiveManager.getInstance().setCourseInfo(courseInfo)
        // The live manager first receives the stored background-play flag; only then, for a lesson
        // being taught now, is the stored flag reset to false for later sessions.
        YDLiveManager.getInstance().setRecordLiveBackground(
            PreferenceUtil.getBoolean("preference_background_play", false)
        )
        if (courseInfo.isTeachingNow) {
            PreferenceUtil.putBoolean("preference_background_play", false)
        }
        // Old live rooms open ExtendedLiveActivity, new ones ExtendedLiveActivity2; both receive
        // the seek time read in onCreate.
        if (courseInfo.isOldLive) {
            YDLiveManager.startLiveRoom(
                this@LiveBufferActivity, mCourseId, mLessonId, mSeekTime,
                courseInfo, ExtendedLiveActivity::class.java
            )
        } else {
            YDLiveManager.startLiveRoom(
                this@LiveBufferActivity, mCourseId, mLessonId, mSeekTime,
                courseInfo, ExtendedLiveActivity2::class.java
            )
        }
        // Logs a LiveShow event with the same ids after the room activity has been requested.
        val params: MutableMap<String, String> = HashMap()
        params["courseId"] = mCourseId.toString()
        params["lessonId"] = mLessonId.toString()
        params["liveid"] = mLiveId.toString()
        params["isLive"] = courseInfo.isTeachingNow.toString()
        YDCommonLogManager.getInstance()
            .logWithActionName(this@LiveBufferActivity, "LiveShow", params)
        // Starts emoji resource sync for the version carried in the validation result.
        EmojiManager.getInstance(this@LiveBufferActivity).initSync(courseInfo.emojiVersion)
    }

    override fun finish() {
        super.finish()
        // super.finish runs first, so isFinishing is already true for any callback racing with
        // this cleanup; nulling mHandler makes the later mHandler?.postDelayed a no-op.
        if (mHandler != null) {
            mHandler!!.removeCallbacksAndMessages(null)
        }
        mHandler = null
        // Stops the Lottie downloads started by checkVersion, whether the room was entered or not.
        LottieResManager.getInstance(applicationContext).stopAllTask()
        overridePendingTransition(0, 0)
    }

    override fun getResources(): Resources {
        // On tablets, resources are scaled by the longer side using 1334; on other devices by the
        // shorter side using 750. Every resources lookup in this activity goes through this.
        return if (Utils.isPad(Env.context())) {
            AdaptScreenUtils.adaptLonger(super.getResources(), 1334)
        } else {
            AdaptScreenUtils.adaptShorter(super.getResources(), 750)
        }
    }

}
