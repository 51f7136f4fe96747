/*
 * Shows and edits the user's account page. initView sets each row from the login state: visitor,
 * account or none. setListeners wires copy, logout, avatar, nickname, password, phone binding,
 * account deletion and the Huawei bind row. The fragment registers with EventBus in onCreate and
 * unregisters in onDestroy, and string events, including the one the logout handler posts, refresh
 * the avatar, the nickname or the whole view. The Huawei checkbox mirrors a bind query started in
 * initView, whose result comes back through ThirdLoginListener to updateThirdLoginView.
 */
package com.youdao.square.fragment.setting

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.kongzue.dialogx.dialogs.WaitDialog
import com.youdao.commoninfo.Env
import com.youdao.commoninfo.info.YDAccountInfoManager
import com.youdao.square.R
import com.youdao.square.activity.CancelAccountActivity
import com.youdao.square.activity.login.BindListener
import com.youdao.square.activity.login.LoginListener
import com.youdao.square.activity.login.LoginType
import com.youdao.square.base.fragment.BaseBindingFragment
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.SquareUtils
import com.youdao.square.base.utils.checkLoginStatus
import com.youdao.square.base.utils.setOnValidClickListener
import com.youdao.square.common.login.AccountUtils
import com.youdao.square.common.router.JumpManager
import com.youdao.square.common.util.Utils
import com.youdao.square.databinding.FragmentUserCenterBinding
import com.youdao.square.dialog.BindingPhoneDialog
import com.youdao.square.ui.SquareDialog
import com.youdao.square.ui.Toaster
import com.youdao.square.userinfo.UserInfo
import com.youdao.square.userinfo.net.UserInfoHttpManager
import com.youdao.tools.HuaweiUtil
import com.youdao.tools.Logcat
import com.youdao.tools.PreferenceUtil
import com.youdao.ydaccount.login.YDLoginManager
import com.youdao.ydaccount.model.BindQueryModel
import java.lang.ref.WeakReference
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class UserCenterFragment : BaseBindingFragment() {

    /**
     * Nullable binding cast in initControls; every method reaches views through ?.apply or ?.let,
     * so calls made before initControls touch nothing.
     */
    private var mBinding: FragmentUserCenterBinding? = null

    /**
     * Assigned only in onAttach; reading it earlier throws UninitializedPropertyAccessException,
     * which matters for initView, the click handlers and onEvent.
     */
    lateinit var mContext: Context

    override fun getLayoutId(): Int {
        return R.layout.fragment_user_center
    }

    override fun initControls(savedInstanceState: Bundle?) {
        // The binding must be stored before initView runs, because initView reads it.
        mBinding = binding as FragmentUserCenterBinding
        initView()
    }

    override fun setListeners() {
        mBinding?.apply {
            // 复制
            btnCopy.setOnValidClickListener {
                // Repeats the login check even though initView disables this button for guests;
                // the clipboard receives the plain user ID under a fixed label.
                if (YDAccountInfoManager.getInstance().isLogin) {
                    val cm =
                        activity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
                    cm?.setPrimaryClip(
                        ClipData.newPlainText(
                            "有道纵横棋院账号",
                            YDAccountInfoManager.getInstance().userId
                        )
                    )
                    // The toast is skipped once the fragment has no context.
                    if (context != null) {
                        Toaster.show("复制成功")
                    }
                }
            }
            // 退出登录
            btnLogout.setOnValidClickListener {
                activity?.let {
                    SquareDialog(it).setMessage("确定退出登录？")
                        .setPositiveButton {
                            // Order matters: account state is cleared before the event is posted,
                            // so subscribers, this fragment's onEvent among them, see the
                            // logged-out state; then the login screen opens and the host activity
                            // finishes.
                            AccountUtils.logout()
                            EventBus.getDefault().post("user_login_state_change")
                            // Here it is the activity captured by activity?.let, so the login
                            // launch uses it even though finish follows.
                            JumpManager.startLoginActivityForResult(it, REQUEST_LOGIN_CODE)
                            activity?.finish()
                        }
                }
            }
            // 游客状态下点击登陆/注册
            btnNickNameNotLogin.setOnValidClickListener {
                activity?.let {
                    JumpManager.startLoginActivityForResult(it, REQUEST_LOGIN_CODE)
                }
            }
            // 头像编辑
            userAvatar.setOnValidClickListener {
                LogUtils.click("个人中心", "头像修改")
                activity?.let {
                    // Nothing runs while the host activity is finishing or destroyed; otherwise
                    // checkLoginStatus(true) decides, and its callback receives the login status.
                    if (it.isFinishing || it.isDestroyed) {
                        return@setOnValidClickListener
                    } else {
                        it.checkLoginStatus(true) { loginStatus ->
                            onAvatarLoginStatusChecked(loginStatus)
                        }
                    }
                }
            }
            // 昵称编辑修改
            nickNameLayer.setOnValidClickListener {
                // Unlike the avatar handler, this one exits for logged-out users before logging
                // the click, so no nickname click is recorded for them.
                if (!YDAccountInfoManager.getInstance().isLogin) {
                    return@setOnValidClickListener
                }
                LogUtils.click("个人中心", "昵称修改")
                activity?.let {
                    if (it.isFinishing || it.isDestroyed) {
                        return@setOnValidClickListener
                    } else {
                        it.checkLoginStatus(true) { loginStatus ->
                            onNickNameLoginStatusChecked(this@UserCenterFragment, loginStatus)
                        }
                    }
                }
            }
            // 设置/修改密码
            btnModifyPwd.setOnValidClickListener {
                onModifyPwdClick(it)
            }
            // 绑定手机
            btnBindPhone.setOnValidClickListener {
                activity?.let {
                    BindingPhoneDialog(false).show().onDismiss {
                        onBindPhoneDismissed(this@UserCenterFragment)
                    }
                }

            }
            viewHuaweiBind.setOnClickListener {
                // The checkbox holds the last bind query result from updateThirdLoginView: checked
                // leads to an unbind confirmation, unchecked to a bind attempt.
                val isChecked = cbHuaweiBind.isChecked
                if (isChecked) {
                    Logcat.e(
                        TAG,
                        YDLoginManager.getInstance(mContext).loginType.serverName
                    )
                    SquareDialog(mContext)
                        .setMessage("解绑后将无法使用华为登录此账\n号，是否要解绑")
                        .setPositiveButton {
                            onUnbindConfirmed(this@UserCenterFragment, this)
                        }
                } else {
                    // A bind is attempted only where the device supports Huawei ID; otherwise the
                    // click does nothing and no loading dialog appears.
                    if (!HuaweiUtil.isHuaweiIdSupported())
                        return@setOnClickListener
                    showLoading()
                    // One payload object, built with true, feeds the login params and both
                    // listeners.
                    val payload = LoginType.HuaweiLogin(true)
                    YDLoginManager.getInstance(mContext).login(
                        activity,
                        payload.loginParams,
                        LoginListener(payload).onLoginFailed { info ->
                            onHuaweiLoginFailed(this@UserCenterFragment, info)
                        },
                        BindListener(
                            payload
                        ).bindFailure { _, ex ->
                            onHuaweiBindFailed(this@UserCenterFragment, ex)
                        }.bindSuccess {
                            onHuaweiBindSuccess(this@UserCenterFragment, this)
                        }
                    )
                }
            }
            btnDeleteAccount.setOnValidClickListener {
                startActivity(Intent(mContext, CancelAccountActivity::class.java))
            }
        }
    }

    fun initView() {
        mBinding?.apply {
            // 底部返回栏
            bottomLayer.visibility = if (YDAccountInfoManager.getInstance().isLogin) View.VISIBLE else View.GONE
            // 游客登录(注册)
            visitorLayer.visibility = if (SquareUtils.isVisitorLogin()) View.VISIBLE else View.GONE
            // 设置状态下的账号
            accountLayer.visibility = if (SquareUtils.isVisitorLogin()) View.GONE else View.VISIBLE
            // 删除账号 游客隐藏、账户登录显示
            btnDeleteAccount.visibility = if (SquareUtils.isAccountLogin()) View.VISIBLE else View.GONE

            // 未登录的状态下
            tvNoPhone.visibility = if (SquareUtils.isNotLogin()) View.VISIBLE else View.GONE

            // 华为登录 是否展示华为三方登录的绑定栏
            huaweiLayer.visibility = if (Utils.isHuaweiChannel() && SquareUtils.isAccountLogin()) View.VISIBLE else View.GONE

            // With a session, the avatar, nickname, copy and password rows are live; without one,
            // they show placeholders and both editor icons hide.
            if (YDAccountInfoManager.getInstance().isLogin) {
                // 头像
                userAvatar.setAvatar(YDAccountInfoManager.getInstance().userImageUrl)
                userAvatar.setAvatarFrame(UserInfo.getInstance(Env.context()).avatarFrame)
                // 昵称编辑
                tvNickName.visibility = View.VISIBLE
                tvNickName.text = YDAccountInfoManager.getInstance().nickName
                btnNickNameNotLogin.visibility = View.GONE
                // 复制
                btnCopy.text = "复制"
                btnCopy.isEnabled = true
                // 密码设置
                btnModifyPwd.text = "设置/修改"
                btnModifyPwd.setBackgroundResource(R.drawable.bg_btn_border)
                // 昵称编辑
                ivNicknameEditor.visibility = View.VISIBLE
                ivAvatarEditor.visibility = View.VISIBLE

            } else {
                // 头像
                userAvatar.setAvatar(R.drawable.ic_default_avatar)
                userAvatar.setAvatarFrame("")
                // 昵称编辑
                tvNickName.visibility = View.GONE
                btnNickNameNotLogin.visibility = View.VISIBLE
                // 复制
                btnCopy.text = "--"
                btnCopy.isEnabled = false
                // 密码设置
                btnModifyPwd.text = "--"
                // Resource ID 0 removes the border background that the logged-in branch sets.
                btnModifyPwd.setBackgroundResource(0)
                // 昵称编辑和修改隐藏
                ivNicknameEditor.visibility = View.GONE
                ivAvatarEditor.visibility = View.GONE
            }

            // Set third login state
            if (SquareUtils.isAccountLogin()) {
                // The bind query runs only for account logins, matching the huaweiLayer rule apart
                // from the channel check; its result arrives later through ThirdLoginListener.
                YDLoginManager.getInstance(mContext).queryThirdBind(ThirdLoginListener(this@UserCenterFragment))

                // Set phone number
                val bindPhone = PreferenceUtil.getString("bind_phone", "")!!
                // Returns from initView and leaves tvPhoneNum's earlier text when no phone is
                // stored; no other step follows in the function.
                if (bindPhone.isEmpty()) return
                // Masks characters 3 to 6, e.g. "12345678901" becomes "123****8901"; replaceRange
                // needs a string of at least 7 characters.
                tvPhoneNum.text = bindPhone.replaceRange(3, 7, "****").toString()
            }
        }
    }

    override fun readIntent() {
    }

    /**
     * Holds the fragment through a WeakReference so that a late query answer does not keep it
     * alive; once the reference is cleared, the result is dropped.
     */
    class ThirdLoginListener(fragment: UserCenterFragment) :
        YDLoginManager.OnQueryThirdBindListener {
        private val mFragment: WeakReference<UserCenterFragment> = WeakReference(fragment)
        override fun onSuccess(bindQueryModel: BindQueryModel?) {
            var isBind = false
            // A null model or null list leaves isBind false. return@forEach only ends the current
            // lambda call, like continue, so every entry is still visited; the result is the same
            // because isBind only ever turns true.
            bindQueryModel?.thirdPartInfo?.forEach {
                if (it.platform == YDLoginManager.LoginType.HUAWEI.serverName) {
                    isBind = true
                    return@forEach
                }
            }
            mFragment.get()?.updateThirdLoginView(isBind)
        }

        /**
         * On failure the checkbox keeps its previous state.
         */
        override fun onFailure(e: Exception?) {
        }

    }

    fun updateThirdLoginView(checked: Boolean) {
        mBinding?.apply {
            cbHuaweiBind.isChecked = checked
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // EventBus throws when the same subscriber registers twice, so this check guards against a
        // second registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * Receives every String posted on the default bus, on the main thread; strings other than the
     * three below are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(e: String) {
        when (e) {
            "user_avatar_change" -> {
                // 头像更新
                mBinding?.let {
                    if (context != null) {
                        it.userAvatar.setAvatar(YDAccountInfoManager.getInstance().userImageUrl)
                    }
                }
            }
            "user_nick_name_change" -> {
                // 昵称更新
                mBinding?.let {
                    // Reads the nickname from UserInfo, whereas initView reads it from
                    // YDAccountInfoManager.
                    it.tvNickName.text = (UserInfo.getInstance(mContext)).userNickname
                }
            }
            "user_login_state_change" -> {
                // initView runs only after the profile fetch calls back, and only while the host
                // activity is neither finishing nor destroyed.
                UserInfoHttpManager.getProfileData(mContext) {
                    activity?.let {
                        if (it.isFinishing || it.isDestroyed) {
                            return@getProfileData
                        }
                        initView()
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        // Pairs with the registration in onCreate.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    fun showLoading() {
        WaitDialog.show("请稍后…").setCancelable(true) // setWaitDialog 正在显示时，无需手动dismiss，默认在发送返回键时或遮罩被点击自动关闭
    }

    fun dismissDialog() {
        WaitDialog.dismiss()
    }

    companion object {
        const val TAG = "UserCenterFragment"

        /**
         * Request code used by both login launches in setListeners.
         */
        const val REQUEST_LOGIN_CODE = 12
    }
}
