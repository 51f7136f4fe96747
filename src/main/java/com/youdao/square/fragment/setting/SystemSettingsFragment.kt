/*
 * Shows the app's settings screen and keeps each switch in step with its stored preference, the
 * system notification state and the device's minors mode. On start the view is filled from two
 * preference stores: keys read through FlutterPreferenceUtil are stored as negative "should not"
 * flags and are inverted for display. Listeners registered in setListeners write each change back
 * and log it through settingLog. The invitation row is hidden and the invitation status is fetched
 * by a request path that is shared with changeInviteStatus. The lifecycle callbacks onStart and
 * onResume refresh the notification switch and the minors row each time the screen comes back from
 * system pages.
 */
package com.youdao.square.fragment.setting

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View

import androidx.core.app.NotificationManagerCompat

import com.kongzue.dialogx.dialogs.WaitDialog
import com.youdao.commoninfo.Env
import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.R
import com.youdao.square.activity.MinorsGuideActivity
import com.youdao.square.base.ext.appendParameters
import com.youdao.square.base.ext.safeLaunch
import com.youdao.square.base.fragment.BaseBindingFragment
import com.youdao.square.base.utils.FlutterPreferenceUtil
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.SquareUtils
import com.youdao.square.base.utils.setOnValidClickListener
import com.youdao.square.business.constant.BusinessHttpConsts
import com.youdao.square.common.constant.Consts
import com.youdao.square.common.constant.HttpConsts
import com.youdao.square.common.utils.BackgroundMusic
import com.youdao.square.databinding.FragmentSystemSettingsBinding
import com.youdao.square.ui.Toaster
import com.youdao.tools.PreferenceUtil
import com.youdao.ydeyeprotect.EyeProtectManager

import kotlinx.coroutines.CoroutineExceptionHandler

class SystemSettingsFragment : BaseBindingFragment() {

    /**
     * Stays null until initControls assigns it, so every use goes through a safe call. It is
     * internal, so code in the same module outside this class can reach it.
     */
    internal var mBinding: FragmentSystemSettingsBinding? = null
    /**
     * Set once the system notification settings have been opened and during the sync in onStart,
     * so that the sync neither reopens them nor logs a click. It is reset in onStart.
     */
    private var mIsOpenNotificationSetting = false
    /**
     * Set at the start of changeInviteStatus and cleared on failure. It is volatile so a write
     * made on a callback thread is seen by other threads.
     */
    @Volatile internal var mIsRequesting = false
    /**
     * Board index read from "kCurrentBoard" with a default of 0. The background music listener
     * passes it on when music is switched on.
     */
    private var mSelectWhat = 0

    /**
     * Actions for the system minors-mode pages. The minors click listener picks one of them based
     * on the "minors_mode" secure setting.
     */
    private val ACTION_ENTER_MINORS_MODE = "com.android.action.ENTER_MINORS_MODE"
    private val ACTION_EXIT_MINORS_MODE = "com.android.action.EXIT_MINORS_MODE"
    override fun readIntent() {
    }

    override fun initControls(savedInstanceState: Bundle?) {
        // The "as" cast throws ClassCastException if the binding is of another type, so mBinding
        // is never set to a wrong type.
        mBinding = binding as FragmentSystemSettingsBinding
        initView()
    }

    private fun initView() {
        //初始化播放的背景音乐
        mBinding?.run {

            // Read once here. A board change made after the view is set up is not seen by the
            // music listener.
            mSelectWhat = FlutterPreferenceUtil.getInt("kCurrentBoard", 0)

            // The confirm-move row appears only for Go, and the two move-tip rows appear only for
            // Xiangqi.
            flDoubleClickConfirm.visibility = if (SquareUtils.isGo()) View.VISIBLE else View.GONE

            flXqMoveTips.visibility = if (SquareUtils.isXiangqi()) View.VISIBLE else View.GONE
            flXqAtePieceTips.visibility = if (SquareUtils.isXiangqi()) View.VISIBLE else View.GONE

            val isPlayBgm = !FlutterPreferenceUtil.getBoolean("kSquareShouldNotPlayBGM", false)
            cbBgm.isChecked = isPlayBgm

            //兼容之前的单击设置
            val isSingle = FlutterPreferenceUtil
                .getBoolean("kSquareShouldNotDoubleClickConfirm", false)

            // One-time migration of the old single-click flag. It writes "single" to the new key
            // and then removes the old flag, so later launches skip this branch.
            if (isSingle) {
                PreferenceUtil.putString("pre_go_play_type_key", "single")
                FlutterPreferenceUtil.remove("kSquareShouldNotDoubleClickConfirm")
            }

            // The stored value defaults to "double". Any stored value other than "single" or
            // "double" shows the confirm text.
            tvGoPlayType.text = when (PreferenceUtil.getString("pre_go_play_type_key", "double")) {
                "single" -> getString(R.string.tv_go_play_type_single)
                "double" -> getString(R.string.tv_go_play_type_double)
                else -> getString(R.string.tv_go_play_type_confirm)
            }

            cbCustomGoStyle.isChecked =
                !FlutterPreferenceUtil.getBoolean("kSquareShouldNotShowCustomGoStyle", false)

            cbXqMoveTips.isChecked = PreferenceUtil.getBoolean("setting_move_tips", true)
            cbXqAtePieceTips.isChecked = PreferenceUtil.getBoolean("setting_ate_piece_tips", false)

            val isOpenEyeProtect =
                !FlutterPreferenceUtil.getBoolean("kSquareShouldNotOpenEyeCare", false)
            cbEyeProtect.isChecked = isOpenEyeProtect

            val notificationManagerCompat = NotificationManagerCompat.from(requireActivity())
            // Reflects the system notification permission, not a stored preference, so the switch
            // starts from the real system state.
            cbNotification.isChecked = notificationManagerCompat.areNotificationsEnabled()

            initInvitationStatus(this)
        }
    }

    /**
     * 初始化邀请状态
     */
    private fun initInvitationStatus(binding: FragmentSystemSettingsBinding) {
        // The row starts hidden and stays hidden for users who are not logged in, because the
        // method returns before any request is sent.
        binding.flAgreeInvite.visibility = View.GONE
        if (SquareUtils.isNotLogin()) return
        val request = NetworkRequest<Boolean>().apply {
            url = HttpConsts.USER_INVITATION_STATUS
            onSuccess(SystemSettingsFragmentInitInvitationStatusBindAgreeInviteClosure(binding, this@SystemSettingsFragment))
        }
        // The url is assigned in the apply block just above, so this check passes here. Without a
        // url it would throw IllegalArgumentException.
        require(request.urlIsInitialized()) { "网络请求的URL必须设置" }
        // 同一URL的请求仍在进行时不再重复发起
        if (request.isSingle) {
            // Each running OkHttp call is matched by prefix against the base url before any
            // parameters are added. For example, a running call to that url plus "?a=1" counts as
            // a match, and this request is dropped.
            val runningCalls = RetrofitManager.getInstance().okHttpClient.dispatcher.runningCalls()
            if (runningCalls.any { it.request().url.toString().startsWith(request.url) }) return
        }
        // When the request has a scope, it runs as a coroutine through safeLaunch, and the
        // resulting job is stored on the request. Otherwise it goes through RetrofitManager
        // callbacks.
        if (request.scope != null) {
            request.job = request.scope?.safeLaunch(
                exceptionHandler = SystemSettingsFragmentInitInvitationStatusExceptionHandlerClosure(CoroutineExceptionHandler.Key, request),
                block = SystemSettingsFragmentInitInvitationStatusCoroutineRequestClosure(request)
            )
        } else {
            // Only GET requests carry their params in the url. The POST variants send
            // request.params in the body instead.
            if (request.method == NetworkRequest.Method.GET && request.params.isNotEmpty()) {
                request.url = request.url.appendParameters(request.params)
            }
            val callback = SystemSettingsFragmentInitInvitationStatusResponseCallbackClosure(request)
            when (request.method) {
                NetworkRequest.Method.GET ->
                    RetrofitManager.getInstance().getResponseToString(request.url, request.headers, callback)
                NetworkRequest.Method.POST ->
                    RetrofitManager.getInstance()
                        .postResponseToString(request.url, request.headers, request.params, callback)
                // A non-empty json string takes priority over params as the JSON body. Any method
                // not listed here sends nothing.
                NetworkRequest.Method.POST_JSON ->
                    if (request.json.isEmpty()) {
                        RetrofitManager.getInstance().postJson(request.url, request.headers, request.params, callback)
                    } else {
                        RetrofitManager.getInstance().postJson(request.url, request.headers, request.json, callback)
                    }
                else -> Unit
            }
        }
    }

    override fun setListeners() {
        mBinding?.run {

            //背景音乐
            cbBgm.setOnCheckedChangeListener { _, isChecked ->
                FlutterPreferenceUtil.putBoolean("kSquareShouldNotPlayBGM", !isChecked)
                // Consts.curChess is set before playback starts, from the same board index that is
                // passed to playBackgroundMusic.
                if (isChecked) {
                    BackgroundMusic.getInstance().setOpenBgm(true)
                    Consts.curChess = mSelectWhat
                    BackgroundMusic.getInstance().playBackgroundMusic(mSelectWhat)
                } else {
                    BackgroundMusic.getInstance().setOpenBgm(false)
                    BackgroundMusic.getInstance().stopBackgroundMusic()
                }
                settingLog("背景音乐", isChecked)
            }

            //两次点击确认落子
            flDoubleClickConfirm.setOnValidClickListener(
                SystemSettingsFragmentSetListenersGoPlayTypeClickClosure(this, this@SystemSettingsFragment)
            )

            //自定义围棋样式
            cbCustomGoStyle.setOnCheckedChangeListener { _, isChecked ->
                FlutterPreferenceUtil.putBoolean("kSquareShouldNotShowCustomGoStyle", !isChecked)
                // The Flutter key stores the inverse, so checking the box writes false to
                // "kSquareShouldNotShowCustomGoStyle".
                settingLog(getString(R.string.setting_custom_go_style), isChecked)
            }

            //象棋移动提示
            cbXqMoveTips.setOnCheckedChangeListener { _, isChecked ->
                PreferenceUtil.putBoolean("setting_move_tips", isChecked)
                settingLog(getString(R.string.setting_xq_move_tips), isChecked)
            }

            //象棋吃子提示
            cbXqAtePieceTips.setOnCheckedChangeListener { _, isChecked ->
                PreferenceUtil.putBoolean("setting_ate_piece_tips", isChecked)
                settingLog(getString(R.string.setting_xq_ate_piece_tips), isChecked)
            }

            //护眼模式
            cbEyeProtect.setOnCheckedChangeListener { _, isChecked ->
                FlutterPreferenceUtil.putBoolean("kSquareShouldNotOpenEyeCare", !isChecked)
                // Eye protection is written twice, once as the inverted Flutter flag and once as a
                // positive flag. The overlay is then toggled directly.
                PreferenceUtil.putBoolean("eye_night_brightness", isChecked)
                EyeProtectManager.getInstance(Env.context())?.setNightEyeVisible(isChecked)
                settingLog("护眼模式", isChecked)
            }

            //app通知
            cbNotification.setOnCheckedChangeListener { _, isChecked ->
                if (mIsOpenNotificationSetting) return@setOnCheckedChangeListener
                // A real user toggle is logged and then opens the system notification page. The
                // switch itself does not change notification permission.
                settingLog("app通知", isChecked)
                if (!mIsOpenNotificationSetting) jumpNotificationSetting()
            }

            //未成年人模式
            flMinors.setOnValidClickListener {
                // 0 表示关闭未成年人模式；1表示开启未成年人模式
                val minorsMode = Settings.Secure.getInt(requireContext().contentResolver,
                    "minors_mode", 0)

                // 跳转的为验证页面
                val intent: Intent = Intent(ACTION_ENTER_MINORS_MODE)

                // A value of 1 sends the user to the exit page, and any other value, including the
                // default 0 when the setting is missing, sends them to the enter page.
                if (minorsMode == 1) {
                    // 跳转的为解除页面
                    intent.setAction(ACTION_EXIT_MINORS_MODE)
                }
                //判断跳转的页面是否存在
                val activityInfo = requireContext().packageManager.resolveActivity(intent, 0)
                // resolveActivity returns null when no activity handles the action. In that case
                // the in-app MinorsGuideActivity is opened instead.
                if (activityInfo != null) {// 系统温馨提示页面存在
                    startActivity(intent);
                } else {// 需要做兼容
                    // 当系统「家长控制」无入口时（需要做兼容）
                    val guideIntent = Intent(context, MinorsGuideActivity::class.java)
                    startActivity(guideIntent)
                }
            }
        }
    }

    /**
     * 修改邀请状态
     */
    internal fun changeInviteStatus(isAgree: Boolean) {
        // Set together with the wait dialog before the request is built. The failure path clears
        // both.
        mIsRequesting = true
        WaitDialog.show("修改中")

        val request = NetworkRequest<Boolean>().apply {
            url = BusinessHttpConsts.REFUSE_RECEIVE_INVITATION
            onSuccess(SystemSettingsFragmentChangeInviteStatusSuccessClosure(isAgree, this@SystemSettingsFragment))
            onFailure { _, _ ->
                WaitDialog.dismiss()
                Toaster.show("修改失败")
                // Puts the switch back to its state before the change, because the server did not
                // apply it.
                mBinding?.cbAgreeInvite?.isChecked = !isAgree
                mIsRequesting = false
            }
        }
        require(request.urlIsInitialized()) { "网络请求的URL必须设置" }
        // 同一URL的请求仍在进行时不再重复发起
        if (request.isSingle) {
            val runningCalls = RetrofitManager.getInstance().okHttpClient.dispatcher.runningCalls()
            // On this early return the wait dialog and mIsRequesting are left as set above.
            if (runningCalls.any { it.request().url.toString().startsWith(request.url) }) return
        }
        if (request.scope != null) {
            request.job = request.scope?.safeLaunch(
                exceptionHandler = ChangeInviteStatusExceptionHandler(CoroutineExceptionHandler.Key, request),
                block = SystemSettingsFragmentChangeInviteStatusCoroutineRequestClosure(request)
            )
        } else {
            // The rest of the send path matches initInvitationStatus: GET puts params in the url,
            // POST_JSON prefers a non-empty json body, and other methods send nothing.
            if (request.method == NetworkRequest.Method.GET && request.params.isNotEmpty()) {
                request.url = request.url.appendParameters(request.params)
            }
            val callback = SystemSettingsFragmentChangeInviteStatusResponseCallbackClosure(request)
            when (request.method) {
                NetworkRequest.Method.GET ->
                    RetrofitManager.getInstance().getResponseToString(request.url, request.headers, callback)
                NetworkRequest.Method.POST ->
                    RetrofitManager.getInstance()
                        .postResponseToString(request.url, request.headers, request.params, callback)
                NetworkRequest.Method.POST_JSON ->
                    if (request.json.isEmpty()) {
                        RetrofitManager.getInstance().postJson(request.url, request.headers, request.params, callback)
                    } else {
                        RetrofitManager.getInstance().postJson(request.url, request.headers, request.json, callback)
                    }
                else -> Unit
            }
        }
    }

    /**
     * 跳转通知设置页面
     */
    private fun jumpNotificationSetting() {
        // The listener depends on the flag being set to skip a second jump.
        SquareUtils.jumpNotificationSetting()
        // The flag is set after the jump call. The listener therefore skips further toggles until
        // onStart clears it.
        mIsOpenNotificationSetting = true
    }

    /**
     * 设置开关打点
     */
    internal fun settingLog(settingName: String, isOpen: Boolean) {
        // Every switch in this screen logs a "click_button" action with the page name, the button
        // name and one of two "is_open" values chosen by isOpen.
        LogUtils.action(
            "click_button",
            "page_name" to "设置页",
            "button_name" to settingName,
            "is_open" to if (isOpen) "是" else "否"
        )
    }

    override fun onStart() {
        super.onStart()
        // Runs after returning from system settings. Setting isChecked fires the listener, so the
        // flag is set for the sync.
        mBinding?.apply {
            mIsOpenNotificationSetting = true
            // Returning from the system page can change permission, so the switch is reset from
            // the live system state.
            cbNotification.isChecked =
                NotificationManagerCompat.from(requireActivity()).areNotificationsEnabled()
            mIsOpenNotificationSetting = false
        }
    }

    override fun onResume() {
        super.onResume()
        // The minors row is shown only when "minors_mode" is 1. Its label then follows
        // "minors_mode_enabled", which counts as off unless it is exactly 1.
        val minorsMode = Settings.Secure.getInt(requireContext().contentResolver,
            "minors_mode", 0)
        if (minorsMode == 1) {
            val enable = Settings.Secure.getInt(requireContext().contentResolver,
                "minors_mode_enabled", 0)

            val text = if(enable == 1 ) "已开启" else "未开启"
            // Re-checked on each resume, so the row updates after the user returns from the system
            // minors pages.
            mBinding?.flMinors?.visibility = View.VISIBLE
            mBinding?.tvMinors?.text = text
        } else {
            mBinding?.flMinors?.visibility = View.GONE
        }
    }

    /**
     * Layout that the base class inflates. Its binding is cast in initControls.
     */
    override fun getLayoutId(): Int = R.layout.fragment_system_settings

}
