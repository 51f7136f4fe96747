package com.youdao.square.course.player.fragment.aicourse

import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.youdao.commoninfo.info.YDCommonLogManager
import com.youdao.download.kedownloadcenter.BanXueDownloadManager
import com.youdao.download.kedownloadcenter.database.DownloadDBUtils
import com.youdao.keuirepos.util.EmptyUtils
import com.youdao.square.base.fragment.BaseFragment
import com.youdao.square.course.player.R
import com.youdao.square.course.player.activity.live.getDownloadSchedule
import com.youdao.square.course.player.databinding.FragmentAiCourseLiveBinding
import com.youdao.square.course.player.model.CourseScheduleVideo
import com.youdao.square.course.player.model.Schedule
import com.youdao.tools.FileEncryptUtil
import com.youdao.tools.MemoryUtils
import com.youdao.tools.PreferenceUtil
import com.youdao.ydbase.consts.Consts
import com.youdao.ydchatroom.manager.YDChatRoomManager
import com.youdao.ydchatroom.mvp.plugin.LiveInteractionQuizContract
import com.youdao.ydchatroom.mvp.plugin.LivePraiseContract
import com.youdao.ydchatroom.mvp.plugin.LiveRecordContract
import com.youdao.ydchatroom.mvp.plugin.RedPackageContract
import com.youdao.ydliveaddtion.listener.EmoNickUI
import com.youdao.ydliveaddtion.listener.KillGameUI
import com.youdao.ydliveplayer.fragment.RatioSelectionFragment2
import com.youdao.ydliveplayer.fragment.SpeedChangeFragment
import com.youdao.ydliveplayer.interfaces.OnMoreMenuListener
import com.youdao.ydliveplayer.interfaces.OnRatioLinesSelectListener
import com.youdao.ydliveplayer.live2.comp.MediaControlComp
import com.youdao.ydliveplayer.live2.comp.VideoChatRoomComp
import com.youdao.ydliveplayer.live2.mvp.LiveStudioContract
import com.youdao.ydliveplayer.live2.mvp.LiveStudioPresenter
import com.youdao.ydliveplayer.manager.YDLiveManager
import com.youdao.ydliveplayer.model.course.CourseInfoModel
import com.youdao.ydliveplayer.model.course.VideoModel
import com.youdao.ydliveplayer.utils.ActivityUtils
import com.youdao.ydliveplayer.view.MorePopWindow
import com.youdao.yjson.YJson
import java.io.File
import java.net.URI
import java.net.URISyntaxException

open class LiveFragment : BaseFragment<FragmentAiCourseLiveBinding>(), LiveStudioContract.View, RedPackageContract.View,
    LiveInteractionQuizContract.View, LivePraiseContract.View, LiveRecordContract.View1,
    EmoNickUI, KillGameUI, MediaControlComp.ControlOtherActionListener,
    AiCoursetFragmentAction {

    private var mTitle = ""
    private var mCourseTitle = ""

    private var mLiveStudioPresenter: LiveStudioPresenter? = null
    private var mMorePopWindow: MorePopWindow? = null
    private var scheduleInfo: Schedule? = null
    private var speed = 0f
    private var speedChangeFragment: SpeedChangeFragment? = null

    private var courseInfo: CourseInfoModel? = null

    private var mRatioSelectionFragment: RatioSelectionFragment2? = null

    private inner class LineSelectListener : OnRatioLinesSelectListener {
        override fun onSelect(selection: Int) {
            // Switching line notifies the chat room component before the presenter changes the
            // stream.
            val mChatRoomComp = getMPlayerView().component(VideoChatRoomComp::class.java)
            mChatRoomComp?.onLineSelect()
            mLiveStudioPresenter?.onLineChanged(selection)
            mRatioSelectionFragment?.dismiss()
        }
    }

    private inner class RatioSelectListener : OnRatioLinesSelectListener {
        override fun onSelect(selection: Int) {
            mLiveStudioPresenter?.onRatioChanged(selection)
            mRatioSelectionFragment?.dismiss()
        }
    }

    private var mNeedEncryptedUri: String? = null

    private var mCourseId: String? = null
    private var mLessonId: String? = null

    /**
     * 获取本地播放地址，存在加密文件时先解密
     */
    private fun getDownloadUrl(isGuide: Boolean): String? {
        var result: String?
        val lessonId = if (isGuide) "${mLessonId}_tutor" else mLessonId
        result = DownloadDBUtils.getLocalPlayUrl(mContext.applicationContext, mCourseId, lessonId)
        if (!TextUtils.isEmpty(result)) {
            // The play URL must contain a "." before its extension; the encrypted and decrypted
            // sibling paths share the same base and differ only in suffix.
            val encrypted = "${result!!.substring(0, result.lastIndexOf("."))}.${Consts.FILE_ENCRYPTED_SUFFIX}"
            val decrypted = "${result.substring(0, result.lastIndexOf("."))}.${Consts.FILE_DECRYPTED_SUFFIX}"
            var encryptedFile: File? = null
            var decryptedFile: File? = null
            try {
                // File(URI) needs an absolute file: URI; on a syntax error both files stay null
                // and the original local URL is returned unchanged.
                encryptedFile = File(URI(encrypted))
                decryptedFile = File(URI(decrypted))
            } catch (e: URISyntaxException) {
                e.printStackTrace()
            }
            // An encrypted copy takes priority: it is decrypted in place and its path is
            // remembered in mNeedEncryptedUri so it can be handled again later.
            if (encryptedFile != null && encryptedFile.exists()) {
                FileEncryptUtil.getInstance().decrypt(encrypted)
                result = "${result.substring(0, result.lastIndexOf("."))}.${Consts.FILE_DECRYPTED_SUFFIX}"
                mNeedEncryptedUri = result
            } else if (decryptedFile != null && decryptedFile.exists()) {
                result = "${result.substring(0, result.lastIndexOf("."))}.${Consts.FILE_DECRYPTED_SUFFIX}"
            }
        }
        // Returns null or empty when nothing is downloaded for this lesson; callers must fall back
        // to online playback.
        return result
    }

    /**
     * 检查存储空间后下载课程
     */

    private fun showDownloadDialog() {
        // Nothing can be downloaded without course info; a missing video model is built from the
        // presenter's current media source.
        if (courseInfo == null) return
        if (courseInfo?.video == null) {
            val url = mLiveStudioPresenter?.model?.mediaSource?.source
            // Without a playable source there is nothing to download, so the dialog is silently
            // skipped.
            if (url.isNullOrBlank()) return
            val videoModel = VideoModel().also {
                it.downloadUrl = url
                // A size of -1 means unknown; the storage check below then never blocks because
                // any available size exceeds it.
                it.size = scheduleInfo?.video?.size ?: -1
            }
            courseInfo?.video = videoModel
        }
        val memory = MemoryUtils.getAvailableExternalMemorySize()
        val size = courseInfo?.video?.size ?: -1
        //内存不足提示弹窗
        if (memory != -1L && memory < size) {
            val alertDialog =
                AlertDialog.Builder(mContext).setMessage("您的存储空间不足，请清理空间后重试。")
                    .setPositiveButton(
                        R.string.confirm, null
                    ).create()
            alertDialog.show()
            return
        }
        if (scheduleInfo != null) {
            // recordType 1 marks a coach recording; such schedules are downloaded with type 102
            // instead of their own type.
            if (getValidateInfo().recordType == 1) {
                scheduleInfo?.type = 102
            }
            // The schedule needs a video entry for the download, so one is filled from the live
            // media source and the known size.
            if (scheduleInfo?.video == null) {
                scheduleInfo?.video = scheduleInfo?.let {
                    CourseScheduleVideo(
                        mLiveStudioPresenter?.model?.mediaSource?.source,
                        null,
                        null,
                        null,
                        courseInfo?.video?.size ?: -1
                    )
                }
            }
            BanXueDownloadManager.getInstance().downloadCourse(
                mContext,
                scheduleInfo?.getDownloadSchedule(),
                mCourseId,
                scheduleInfo?.courseTitle,
                getValidateInfo().groupId
            )
        } else {
            // With no schedule, one is built by converting the course info through JSON, so only
            // fields shared by both models carry over.
            val schedule = YJson.getObj(
                YJson.getString(courseInfo, CourseInfoModel::class.java), Schedule::class.java
            )
            // The lesson id overrides the id copied from the course info so the download is stored
            // under this lesson.
            mLessonId?.let {
                schedule.id = it
            }
            if (getValidateInfo().recordType == 1) {
                schedule.type = 102
            }
            if (schedule.video == null) {
                schedule.video = CourseScheduleVideo(
                    mLiveStudioPresenter?.model?.mediaSource?.source, null, null, null, courseInfo?.video?.size ?: -1
                )
            }
            BanXueDownloadManager.getInstance().downloadCourse(
                mContext,
                schedule.getDownloadSchedule(),
                mCourseId,
                courseInfo?.courseTitle ?: "",
                getValidateInfo().groupId
            )
        }
    }


    override fun onMoreClick() {
        val mMediaControlComp = getMPlayerView().component(MediaControlComp::class.java)
        mMediaControlComp?.hide()
        // Inflated without a parent because the view is shown in a popup window, not attached to
        // this fragment's hierarchy.
        val view = LayoutInflater.from(mContext).inflate(com.youdao.ydliveplayer.R.layout.pop_window_more_landscape, null)
        mMorePopWindow = MorePopWindow(view, -1, -1, getValidateInfo().isTeachingNow)
        mMorePopWindow?.setData(
            mCourseId,
            mLessonId,
            mCourseTitle,
            mTitle,
            getValidateInfo().groupId,
            getValidateInfo().liveId,
            getValidateInfo().isTeachingNow
        )
        // The appraise entry and its divider are hidden; onAppraiseClick and onShareClick are
        // deliberately empty.
        view.findViewById<View>(com.youdao.ydliveplayer.R.id.rl_popupwindow_more_appraise).visibility = View.GONE
        view.findViewById<View>(com.youdao.ydliveplayer.R.id.v_divider_1).visibility = View.GONE
        mMorePopWindow?.setOnMoreMenuListener(object : OnMoreMenuListener {
            override fun onAppraiseClick() {
            }

            override fun onPlayBackgroundChecked(isCheck: Boolean) {
                // The preference is written before applying it so the choice survives restarts.
                PreferenceUtil.putBoolean("preference_background_play", isCheck)
                YDLiveManager.getInstance().setRecordLiveBackground(isCheck)
                showToast(getString(com.youdao.ydliveplayer.R.string.sdk_live_setting_successful))
            }

            override fun onHardwareDecodeChecked(isCheck: Boolean) {
                PreferenceUtil.putBoolean("preference_hw_decoder", isCheck)
                YDCommonLogManager.getInstance().logOnlyName(mContext, "HWSwitchBtn")
                showToast(getString(com.youdao.ydliveplayer.R.string.sdk_live_setting_successful))
            }

            override fun onShareClick() {
            }
        })
        mMorePopWindow?.setAnimationStyle(com.youdao.ydliveplayer.R.style.PopupAnimation)
        mMorePopWindow?.showAtLocation(rootView, Gravity.BOTTOM, 0, 0)

    }

    override fun onLineChangeClick(currentLineIndex: Int, currentRateIndex: Int) {
        // For replays of coach recordings the coach lines are offered; if there are none,
        // recordType is reset to 0 so later calls treat it as a normal replay.
        val lineModes = if (!getValidateInfo().isTeachingNow && getValidateInfo().recordType == 1) {
            val coachVideolines = getValidateInfo().coachVideolines
            if (coachVideolines == null || coachVideolines.isEmpty()) {
                getValidateInfo().recordType = 0
                getValidateInfo().lines
            } else {
                coachVideolines
            }
        } else {
            // Soda lines are used only when the presenter has Soda servers and the chat room runs
            // on Soda; an empty result falls back to the standard lines.
            if(!mLiveStudioPresenter?.mSodaServers.isNullOrEmpty() && YDChatRoomManager.getInstance().isSoda) {
                var createSodaVideoLineModel = mLiveStudioPresenter?.createSodaVideoLineModel()
                if (EmptyUtils.isEmpty(createSodaVideoLineModel)) {
                    createSodaVideoLineModel = getValidateInfo().lines
                }
                createSodaVideoLineModel
            }else {
                getValidateInfo().lines
            }
        }
        mRatioSelectionFragment = RatioSelectionFragment2.newInstance(
            mContext,
            currentLineIndex,
            currentRateIndex,
            LineSelectListener(),
            RatioSelectListener(),
            lineModes
        )
        ActivityUtils.addFragmentToActivity(
            activity?.supportFragmentManager,
            mRatioSelectionFragment
        )
    }

    override fun onChangeSpeedClick() {
        // Speed selection needs the media control component; without it the dialog is not opened.
        val mediaControlComp = getMPlayerView().component(MediaControlComp::class.java) ?: return
        speedChangeFragment = SpeedChangeFragment()
        speedChangeFragment?.setSelectIndex(mediaControlComp.currentSpeedIndex)
        speedChangeFragment?.setSpeedChangeListener { index, speed ->
            this@LiveFragment.speed = speed
            mediaControlComp.setCurrentSpeed(index, speed)
            mLiveStudioPresenter?.changeHeartBeatVideoSpeed(speed)
            ActivityUtils.removeFragmentFromActivity(
                activity?.supportFragmentManager,
                speedChangeFragment
            )
        }
        ActivityUtils.addFragmentToActivity(
            activity?.supportFragmentManager,
            speedChangeFragment
        )
    }

}
