/*
 * Runs the voice-answer feature of a live lesson. handleMessage shows or hides a record entrance
 * on the view, and addRecordFragment opens an AudioRecordFragment over the activity content. start
 * should run before handleMessage so that isFirstTime holds the stored preference. handleMessage
 * stores the recordId that the fragment later receives as its voiceId argument. Every method
 * checks the shared fragment reference and detaches the fragment only while it is visible. Opening
 * needs network, record permission and a gap of one second since the last tap that passed the
 * early checks.
 */
package com.youdao.ydchatroom.mvp.plugin

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import com.youdao.commoninfo.info.YDAccountInfoManager
import com.youdao.support.permission.PermissionHelper
import com.youdao.support.permission.PermissionRequestListener
import com.youdao.tools.NetWorkUtils
import com.youdao.tools.PreferenceUtil
import com.youdao.tools.Toaster
import com.youdao.ydchatroom.R
import com.youdao.ydchatroom.fragment.AudioRecordFragment
import com.youdao.ydchatroom.manager.LottieResManager
import com.youdao.ydchatroom.manager.YDChatRoomManager
import java.io.File

class LiveVoicePresenter(var context: Context,
                         var courseId: String?,
                         var lessonId: String?,
                         var liveId: String?,
                         var groupId: String?,
                         var view: LiveRecordContract.View1?) : LiveRecordContract.Presenter1 {
    /**
     * Loaded from preference in start and passed to showRecordEntrance; handleMessage clears only
     * the stored flag, so this field keeps its old value until start runs again.
     */
    private var isFirstTime = false
    var isNewLive = false
    private var recordFragment: AudioRecordFragment? = null
    /**
     * Last recordId from handleMessage, which may be null, copied into the fragment's arguments.
     */
    private var voiceId: String? = ""
    /**
     * Milliseconds of the last tap that passed the throttle and visibility checks; 0 lets the
     * first tap through.
     */
    private var lastClickTime: Long = 0

    override fun end() {

    }

    override fun start() {
        isFirstTime = PreferenceUtil.getBoolean("is_first_record_ask_answer", true)
    }

    /**
     * status true opens answering and false closes it. With newTurn, the submit time is reset and
     * a visible recorder is closed. Otherwise the entrance is shown, but only if the unzipped
     * lottie_voiceAnswer animation exists.
     */
    override fun handleMessage(status: Boolean, recordId: String?, newTurn: Boolean) {
        this.voiceId = recordId
        if (status) {
            // Any open message marks the first-time prompt as used in storage.
            PreferenceUtil.putBoolean("is_first_record_ask_answer", false)
            if (newTurn) {
                YDChatRoomManager.getInstance().voiceSubmitTime = 0
                if (recordFragment != null && recordFragment!!.isVisible) {
                    recordFragment?.detach()
                } else {
                    val unZipAnimPath = LottieResManager.getInstance(context).getUnZipPath("lottie_voiceAnswer")
                    val unZipAnimFile = File(unZipAnimPath)
                    if (unZipAnimFile.exists()) {
                        view?.showRecordEntrance(isFirstTime)
                    } else {
                        Toaster.showMsg(context, "参与语音答题失败")
                    }
                }
            } else {
                // Without a new turn, a missing animation file gives a failure toast instead of
                // the entrance.
                val unZipAnimPath = LottieResManager.getInstance(context).getUnZipPath("lottie_voiceAnswer")
                val unZipAnimFile = File(unZipAnimPath)
                if (unZipAnimFile.exists()) {
                    view?.showRecordEntrance(isFirstTime)
                    // The toast text depends on login state.
                    if (YDAccountInfoManager.getInstance().isLogin) {
                        view?.showToast("语音答题已开启")
                    } else {
                        view?.showToast("答题开启，登录才有奖励哦")
                    }
                } else {
                    Toaster.showMsg(context, "参与语音答题失败")
                }
            }
        } else {
            // Closing hides the entrance and closes any visible recorder.
            if (recordFragment != null && recordFragment!!.isVisible) {
                recordFragment?.detach()
            }
            view?.hideRecordEntrance()
            view?.showToast("语音答题已关闭")
        }
    }

    fun addRecordFragment(fm: FragmentManager, enterView: View?) {
        val currentTime = System.currentTimeMillis()
        // Example: last tap at 5000 and now 5800 returns here; at 6000 the tap passes.
        if (currentTime - lastClickTime < 1000) {
            return
        }
        if (recordFragment != null && recordFragment!!.isVisible) {
            return
        }

        // The block runs at once if permission is held, or later from onGranted. It never runs
        // without network or if permission is denied.
        checkPermission {
            // Each accepted open builds a new fragment and overwrites the reference.
            recordFragment = AudioRecordFragment()
            val bundle = Bundle()
            bundle.putString("courseId", courseId)
            bundle.putString("lessonId", lessonId)
            bundle.putString("liveId", liveId)
            bundle.putString("voiceId", voiceId)
            bundle.putString("groupId", groupId)
            bundle.putBoolean("isNewLive", isNewLive)
            recordFragment?.arguments = bundle
            // When the recorder detaches, the entrance comes back with the current isFirstTime.
            recordFragment?.mDetachListener = object : AudioRecordFragment.OnDetachListener {
                override fun onDetach() {
                    view?.showRecordEntrance(isFirstTime)
                }
            }
            if (recordFragment != null) {
                val transaction = fm.beginTransaction()
                transaction.setCustomAnimations(R.anim.fragment_record_fade_in, R.anim.fragment_record_fade_out)
                transaction.add(android.R.id.content, recordFragment!!)
                // commitAllowingStateLoss lets the add proceed even after the activity state is
                // saved.
                transaction.commitAllowingStateLoss()
            }
            // The entry view is hidden while the recorder covers the screen.
            enterView?.visibility = View.GONE
        }
        // Set even when checkPermission stops for network or waits for a permission answer.
        lastClickTime = currentTime
    }

    private fun checkPermission(onGrantAction: () -> Unit) {
        if (!NetWorkUtils.isNetworkAvailable(context)) {
            view?.showToast("网络异常")
            return
        }
        if (PermissionHelper.hasRecordPermissions(context)) {
            onGrantAction()
        } else {
            // Denial and the asked callback do nothing, so the recorder stays closed.
            PermissionHelper.requestRecordPermission(context, object : PermissionRequestListener {
                override fun onDenied(activity: Activity?, requestCode: Int) {
                }

                override fun onAsked(activity: Activity?, requestCode: Int) {
                }

                override fun onGranted(activity: Activity?, requestCode: Int) {
                    onGrantAction.invoke()
                }
            })
        }
    }

    fun removeRecordFragment() {
        if (recordFragment != null && recordFragment!!.isVisible) {
            recordFragment?.detach()
        }
    }

    /**
     * Returns true when a back press was used to close the visible recorder.
     */
    fun interceptBackPressed(): Boolean {
        if (recordFragment != null && recordFragment!!.isVisible) {
            recordFragment?.detach()
            return true
        }
        return false
    }

    /**
     * Resets the manager's voice id and record-open flag, then closes the recorder and hides the
     * entrance.
     */
    fun refreshState() {
        YDChatRoomManager.getInstance().setVoiceId(null)
        YDChatRoomManager.getInstance().setRecordOpen(false)
        if (recordFragment != null && recordFragment!!.isVisible) {
            recordFragment?.detach()
        }
        view?.hideRecordEntrance()
    }
}
