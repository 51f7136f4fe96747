/*
 * Checks login input, runs the chosen login flow and then loads the user profile. The companion
 * checks show a toast and return false when input fails, so screens can chain them before calling
 * login. login shows a waiting dialog, then either posts a visitor-login request or hands the
 * login parameters to YDLoginManager with a listener that leads to onLoginFailed or
 * onLoginSuccess. Success ends in updateUserInfo, which fetches the profile, sets analytics,
 * cookie, crash-report and online state, then posts events and closes the screen depending on the
 * login type. The helper registers itself on EventBus when built, and onDestroy must be called to
 * unregister it.
 */
package com.youdao.square.activity.login

import android.app.Activity
import android.webkit.CookieManager
import android.widget.CheckBox
import androidx.fragment.app.FragmentActivity
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.kongzue.dialogx.dialogs.WaitDialog
import com.netease.loginapi.expose.URSAPICallback
import com.tencent.bugly.crashreport.CrashReport
import com.youdao.commoninfo.Env
import com.youdao.square.R
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.SquareUtils
import com.youdao.square.base.utils.http
import com.youdao.square.business.net.OnlineStatusManager
import com.youdao.square.common.constant.HttpConsts
import com.youdao.square.common.constant.LoginConsts
import com.youdao.square.common.login.AccountUtils
import com.youdao.square.common.utils.CookieUtils
import com.youdao.square.ui.SquareDialog
import com.youdao.square.ui.Toaster
import com.youdao.square.userinfo.UserInfo
import com.youdao.square.userinfo.net.UserInfoHttpManager
import com.youdao.tools.NetWorkUtils
import com.youdao.tools.PreferenceUtil
import com.youdao.tools.Utils
import com.youdao.ydaccount.internet.LoginException
import com.youdao.ydaccount.login.PhoneLogin
import com.youdao.ydaccount.login.YDLoginManager
import com.youdao.ydaccount.login.YDUserManager
import java.lang.ref.WeakReference
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The activity is held weakly, so getActivity can return null once it is gone; every use below
 * goes through a null-safe call or a type check.
 */
class LoginHelper constructor(private val mActivity: WeakReference<Activity>) {
    companion object {
        const val TAG = "LoginHelper"

        const val DEFAULT_PHONE_REGION = "+86"

        fun checkNetwork(): Boolean {
            if (!NetWorkUtils.isNetworkAvailable(Env.context())) {
                Toaster.show(R.string.network_connect_unavailable)
                return false
            }
            return true
        }

        fun checkPhone(phoneNumber: String, phoneRegion: String): Boolean {
            if (!isPhoneValid(phoneNumber, phoneRegion)) {
                Toaster.show(R.string.login_input_valid_phone)
                return false
            }
            return true
        }

        /**
         * For the default region the number is checked by Utils.isPhoneNumString alone. Otherwise
         * the number is parsed as region + '-' + number, with the region minus its first character
         * as the default region; for example "+44" and "7700900123" become "+44-7700900123" with
         * region "44". phoneRegion must be non-empty, because substring(1) is not inside the try.
         * A parse failure is printed and yields false.
         */
        fun isPhoneValid(phoneNumber: String, phoneRegion: String): Boolean {
            if (DEFAULT_PHONE_REGION == phoneRegion) {
                return Utils.isPhoneNumString(phoneNumber)
            }

            // check with phone region
            val phoneNumberUtil = PhoneNumberUtil.getInstance()
            try {
                val numberProto =
                    phoneNumberUtil.parse(phoneRegion + '-' + phoneNumber, phoneRegion.substring(1))
                return phoneNumberUtil.isValidNumber(numberProto)
            } catch (e: NumberParseException) {
                System.err.println("isPhoneNumberValid NumberParseException was thrown: $e")
            }
            return false
        }

        fun checkAuthCode(authCode: String): Boolean {
            if (!isAuthCodeValid(authCode)) {
                Toaster.show(R.string.login_auth_code_error_hint)
                return false
            }
            return true
        }

        fun isAuthCodeValid(authCode: String): Boolean {
            // Only the length is checked, so six letters also pass.
            return authCode.length == 6
        }

        /**
         * Any non-empty string passes; there is no length or character rule.
         */
        fun isPwdValid(password: String) = password.isNotEmpty()

        fun checkPwd(password: String) = if (isPwdValid(password)) true else {
            Toaster.show(R.string.login_please_input_pwd)
            false
        }

        fun checkPrivacy(privacyCheckBox: CheckBox): Boolean {
            if (!privacyCheckBox.isChecked) {
                Toaster.show(R.string.login_privacy_msg)
                return false
            }
            return true
        }
    }

    init {
        // The guard stops a second register call on the same instance, which EventBus rejects with
        // an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    fun getActivity(): Activity? {
        return mActivity.get()
    }

    /**
     * Without this call EventBus keeps a reference to the helper, and through it to the weak
     * activity holder, after the screen is gone.
     */
    fun onDestroy() = EventBus.getDefault().unregister(this)

    /**
     * Nothing is sent when the activity is gone, destroyed or finishing, and the listener is then
     * never called.
     */
    fun requestValidateCode(mPhoneNumber: String, listener: URSAPICallback) {
        getActivity()?.let {
            if (!it.isDestroyed && !it.isFinishing) {
                PhoneLogin.requestValidateCode(mPhoneNumber, listener, getActivity())
            }
        }
    }

    @Suppress("MemberVisibilityCanBePrivate")
    fun login(activity: FragmentActivity?, loginType: LoginType) {
        // This returns before showLoading, so no waiting dialog is left open for a dead screen.
        if (activity == null || activity.isDestroyed || activity.isFinishing) return

        // Every outcome path below calls dismissDialog, either directly or through the failure and
        // profile callbacks.
        showLoading()
        if (loginType is LoginType.VisitorLogin) {
            visitorLogin(activity, loginType)
        } else
            YDLoginManager.getInstance(activity).login(
                activity,
                loginType.loginParams,
                LoginListener(loginType)
                    .onLoginFailed {
                        onLoginFailed(it, loginType)
                    }
                    .onLoginSuccess {
                        onLoginSuccess(loginType)
                    }
            )
    }

    /**
     * The success result is handled by VisitorLoginLeftDays, which receives this helper so it can
     * carry on the flow. Any failure closes the waiting dialog and shows a toast asking the user
     * to log in by phone.
     */
    private fun visitorLogin(activity: FragmentActivity, loginType: LoginType) {
        http<Int> {
            url = HttpConsts.VISITOR_LOGIN
            onSuccess(VisitorLoginLeftDays(activity, this@LoginHelper, loginType))
            onFailure { _, _ ->
                dismissDialog()
                Toaster.show("游客模式已绑定手机号，请使用手机号登录")
            }
        }
    }

    private fun visitorBindPhone(onBindSuccess: () -> Unit) {
        http<String> {
            url = HttpConsts.BIND_PHONE
            onSuccess(LoginHelperVisitorBindPhoneSuccessClosure(onBindSuccess))
            onFailure(LoginHelperVisitorBindPhoneFailureLogoutClosure)
        }
    }

    /**
     * Only auth-code logins inspect the error; password logins and other types show one fixed
     * toast. The branch order matters: the 460 code with a message starting "415" must be tested
     * before the plain 460 case, or its toast would never show. Only the two 460 branches call
     * loginFail. When e is null, every test fails and the last branch shows nothing.
     */
    private fun onLoginFailed(e: LoginException?, loginType: LoginType) {
        dismissDialog()
        when (loginType) {
            is LoginType.AuthCodeLogin -> {
                LogUtils.action(
                    "login_failure",
                    "page_name" to if (loginType.isVisitorBind) "游客绑定" else "登录页",
                    "reason" to "[${e?.loginErrorCode}]${e?.errorMessage}"
                )
                if ("460" == e?.loginErrorCode && e.errorMessage?.startsWith("415") == true) {
                    loginFail()
                    Toaster.show("验证码获取过于频繁，请稍后再试")
                } else if ("460" == e?.loginErrorCode) {
                    loginFail()
                    Toaster.show("你输入的手机号/验证码有误")
                } else if (e?.errorMessage?.startsWith("420") == true) {
                    // A message starting "420" opens the dialog that points the user to code
                    // login, if the activity still exists.
                    getActivity()?.let(this@LoginHelper::showDialog)
                } else if (e?.errorMessage?.startsWith("401") == true) {
                    Toaster.show("手机号格式错误，请重新尝试~")
                } else if (e?.errorMessage?.startsWith("412") == true) {
                    Toaster.show(R.string.login_validate_code_input_too_much)
                } else if (e?.errorMessage?.startsWith("413") == true) {
                    Toaster.show(R.string.login_validate_code_invalide)
                } else if ("登录错误" == e?.errorMessage) {
                    Toaster.show(if (loginType.isVisitorBind) "绑定失败" else "登录失败，请选择其他登录方式")
                } else {
                    e?.errorMessage?.let(Toaster::show)
                }
            }
            is LoginType.PwdLogin -> Toaster.show("你输入的手机号/密码有误")
            else -> Toaster.show("登录失败")
        }
    }

    private fun onLoginSuccess(loginType: LoginType) {
        // For a visitor binding a phone, the stored login type is reset to 0 and the online status
        // is logged out. updateUserInfo runs only after visitorBindPhone succeeds, so a failed
        // bind never reaches the profile step.
        if (loginType is LoginType.AuthCodeLogin && loginType.isVisitorBind) {
            EventBus.getDefault().post("is_synchronous_data")
            PreferenceUtil.putInt("DEV_MODE_VISITOR_LGOIN", 0)
            dismissDialog()
            LogUtils.action("login_success", "page_name" to "游客绑定手机号")
            LogUtils.action("bind_start", "dialog_name" to "游客绑定手机号")
            OnlineStatusManager.logout()
            visitorBindPhone { updateUserInfo(loginType) }
        } else {
            LogUtils.action("login_success", "page_name" to "登录页")
            updateUserInfo(loginType)
        }
    }

    /**
     * The onSuccess callback, which defaults to UpdateUserInfoCallback, is invoked only for an
     * auth-code login with isBindAccount set.
     */
    fun updateUserInfo(
        loginType: LoginType,
        onSuccess: () -> Unit = UpdateUserInfoCallback
    ) {
        // Visitor logins store 2 and every other type stores 1; onLoginSuccess writes 0 before a
        // visitor bind.
        PreferenceUtil.putInt(
            "DEV_MODE_VISITOR_LGOIN",
            if (loginType is LoginType.VisitorLogin) 2 else 1
        ) //更新登录类型(0-账号登录； 1-账号登录； 2-默认游客登录)

        UserInfoHttpManager.getProfileData(
            getActivity(),
            {
                LogUtils.addCommonParams(
                    "login_status" to if (SquareUtils.isNotLogin()) "未登录" else (if (SquareUtils.isAccountLogin()) "登录" else "游客登录"),
                    "userid" to (UserInfo.getInstance().userId ?: ""),
                    "username" to (UserInfo.getInstance().userNickname ?: ""),
                    "first_source" to UserInfo.getInstance().chessSourceZh,
                    "new_or_old" to UserInfo.getInstance().isNewZh(),
                    "vip" to if (UserInfo.getInstance().isVip()) "是" else "否",
                    "first_source" to UserInfo.getInstance().squareFirstChess,
                    "vip_outvendor" to UserInfo.getInstance().memberVendor,
                    "user_age" to UserInfo.getInstance().age.toString()
                )
                CookieUtils.syncKeCookie()
                // The first-login event is logged, and the preference set, each time the profile
                // reports isAppFirstLogin.
                if (UserInfo.getInstance(getActivity()).isAppFirstLogin) {
                    LogUtils.action("first_login")
                    PreferenceUtil.putBoolean("app_first_login_key", true)
                }
                CrashReport.setUserId(UserInfo.getInstance().userId ?: "")
                OnlineStatusManager.goOnline()
                when (loginType) {
                    is LoginType.OnePassLogin, is LoginType.PwdLogin -> {
                        EventBus.getDefault().post("user_login_state_change")
                        closeActivity()
                        Toaster.show("登录成功")
                    }
                    is LoginType.AuthCodeLogin -> {
                        // A bind-account auth-code login leaves closing and messages to the
                        // onSuccess callback. A visitor bind posts the change and logs events, but
                        // keeps the screen open.
                        if (loginType.isBindAccount) {
                            onSuccess()
                        } else if (loginType.isVisitorBind) {
                            //游客绑定手机号
                            Toaster.show("数据已同步")
                            EventBus.getDefault().post("user_login_state_change")
                            LogUtils.action("bind_success", "dialog_name" to "游客绑定手机号")
                            LogUtils.action(
                                "visitor_register",
                                "visitor_days" to UserInfo.getInstance().visitorLeftDays.toString(),
                                "is_active" to if (loginType.isVisitorActive) "是" else "否"
                            )
                        } else {
                            EventBus.getDefault().post("user_login_state_change")
                            closeActivity()
                            Toaster.show("登录成功")
                        }
                    }
                    is LoginType.HuaweiLogin -> {
                        // Huawei logins with isBindAccount set do nothing here beyond the common
                        // steps. Without a bound phone, LoginActivity.onActivityResult is called
                        // directly with the third-party request code, but only when the current
                        // activity is a LoginActivity.
                        if (!loginType.isBindAccount) {
                            if (!YDUserManager.getInstance(Env.context()).isBindPhone) {
                                //华为第三方登录没有绑定手机号唤起有道菜单绑定
                                (getActivity() as? LoginActivity)?.onActivityResult(
                                    LoginConsts.THIRD_LOGIN_REQUEST_CODE,
                                    Activity.RESULT_OK,
                                    null
                                )
                            } else {
                                EventBus.getDefault().post("user_login_state_change")
                                closeActivity()
                                Toaster.show("登录成功")
                            }
                        }
                    }
                    // Visitor login closes the screen without a success toast.
                    LoginType.VisitorLogin -> {
                        EventBus.getDefault().post("user_login_state_change")
                        LogUtils.action(
                            "visitor_login",
                            "first_login" to if (UserInfo.getInstance().isAppFirstLogin) "是" else "否",
                            "visitor_days" to UserInfo.getInstance().visitorLeftDays.toString()
                        )
                        closeActivity()
                    }
                }
                // This runs after every branch, so the waiting dialog closes even when a branch
                // leaves the screen open.
                dismissDialog()
            },
            {
                // If the profile fetch fails, the account is logged out, so no half-finished login
                // remains.
                dismissDialog()
                AccountUtils.logout()
            }
        )
    }

    /**
     * This logs out of the account manager and clears WebView cookies. A failure while clearing
     * cookies is printed and does not stop the login-failed handling.
     */
    private fun loginFail() {
        YDLoginManager.getInstance(Env.context()).logout()
        try {
            CookieManager.getInstance().removeAllCookie()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun showDialog(activity: Activity) {
        // No dialog is built for a finishing or destroyed activity.
        if (activity.isDestroyed || activity.isFinishing) {
            return
        }
        SquareDialog(activity)
            .setMessage("手机号未注册，\n请用验证码直接登录")
            .setPositiveButton(
                "验证码登录",
                listener = ShowDialogCallback(activity)
            )
    }

    private fun showLoading() {
        WaitDialog.show("请稍后…").setCancelable(true)
    }

    internal fun dismissDialog() {
        WaitDialog.dismiss()
    }

    private fun closeActivity() {
        // When the current activity is not a LoginActivity, this does nothing, so other hosts stay
        // open.
        if (getActivity() is LoginActivity) {
            getActivity()?.setResult(Activity.RESULT_OK)
            getActivity()?.finish()
        }
    }

    /**
     * This empty handler gives the class a subscriber method, which EventBus requires for the
     * register call in init. String events such as the ones posted above arrive here on the main
     * thread and are ignored.
     */
    @Suppress("UNUSED_PARAMETER")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(result: String) {
    }
}
