/*
 * Renders the phone-based login form and passes its input to the host activity's LoginHelper: the
 * user signs in with a phone number plus either an SMS auth code or a password, as a visitor, or
 * with a Huawei account. Text watchers copy each field into the private string fields and
 * recompute which buttons are enabled. The login and auth-code clicks then validate in a fixed
 * order before calling the helper. mIsAuthCodeLogin, flipped only by changeLoginView, decides
 * which credential is checked and which LoginType is built.
 */
package com.youdao.square.fragment.login

import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.youdao.square.R
import com.youdao.square.activity.login.GetAuthCodeCallback
import com.youdao.square.activity.login.LoginActivity
import com.youdao.square.activity.login.LoginHelper
import com.youdao.square.activity.login.LoginHelper.Companion.checkAuthCode
import com.youdao.square.activity.login.LoginHelper.Companion.checkNetwork
import com.youdao.square.activity.login.LoginHelper.Companion.checkPhone
import com.youdao.square.activity.login.LoginHelper.Companion.checkPrivacy
import com.youdao.square.activity.login.LoginHelper.Companion.checkPwd
import com.youdao.square.activity.login.LoginHelper.Companion.isAuthCodeValid
import com.youdao.square.activity.login.LoginHelper.Companion.isPhoneValid
import com.youdao.square.activity.login.LoginHelper.Companion.isPwdValid
import com.youdao.square.activity.login.LoginType
import com.youdao.square.base.fragment.BaseFragment
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.setOnValidClickListener
import com.youdao.square.base.utils.setSpan
import com.youdao.square.common.constant.Consts
import com.youdao.square.common.router.JumpManager
import com.youdao.square.common.util.Utils
import com.youdao.square.databinding.FragmentNormalLoginBinding
import com.youdao.square.dialog.SelectPhoneRegionDialog
import com.youdao.square.ui.SquareDialog
import com.youdao.tools.HuaweiUtil
import com.youdao.tools.PreferenceUtil
import java.lang.ref.WeakReference

class NormalLoginFragment : BaseFragment<FragmentNormalLoginBinding>() {

    /**
     * Raw phone field text, written by its watcher and by the clear button; combined with
     * mPhoneRegion in mLoginPhone.
     */
    private var mPhoneNumber = ""
    internal var mPhoneRegion = DEFAULT_PHONE_REGION
    /**
     * True means auth-code mode and false means password mode; login validation, the login-issue
     * button and the LoginType all branch on it.
     */
    private var mIsAuthCodeLogin = true
    private var mAuthCode = ""
    private var mPassword = ""

    /**
     * Looked up from the host activity on every access, so it is null when the fragment is
     * detached or hosted elsewhere; every call through it uses ?. and is then skipped without
     * notice.
     */
    private val mLoginHelper: LoginHelper?
        get() = (activity as? LoginActivity)?.mLoginHelper

    /**
     * For the default region the bare number is sent; otherwise the region loses its first
     * character and the number is parsed as a Long, e.g. region "+852" with "0123" gives "852-123"
     * because the leading zero is dropped.
     */
    private val mLoginPhone: String
        get() = if (mPhoneRegion == DEFAULT_PHONE_REGION) {
            mPhoneNumber
        } else {
            "${mPhoneRegion.substring(1)}-${mPhoneNumber.toLong()}"
        }

    override fun FragmentNormalLoginBinding.initBinding(savedInstanceState: Bundle?) {
        initView()
    }

    private fun FragmentNormalLoginBinding.initView() {
        // The visitor entry is hidden when the channel name appears in
        // hideVisitorEntranceChannels.
        llVisitorMode.isVisible = Utils.getChannelName(mContext) !in hideVisitorEntranceChannels
        ivHuaweiLogin.isVisible = Utils.isHuaweiChannel()
    }

    override fun FragmentNormalLoginBinding.setListeners() {
        flPhoneRegion.setOnValidClickListener {
            // Phone validity depends on the region, so picking a region recomputes both buttons
            // the same way the phone watcher does.
            SelectPhoneRegionDialog(mPhoneRegion, false) {
                mPhoneRegion = it
                tvPhoneRegion.text = it
                btnGetAuthCode.isEnabled = isPhoneValid(mPhoneNumber, mPhoneRegion)
                btnLogin.isEnabled =
                    isPhoneValid(mPhoneNumber, mPhoneRegion) && (isPwdValid(mPassword) || isAuthCodeValid(mAuthCode))
            }.show(activity)
        }

        btnGetAuthCode.setOnValidClickListener {
            if (!checkNetwork()) return@setOnValidClickListener
            if (!checkPhone(mPhoneNumber, mPhoneRegion)) return@setOnValidClickListener
            // The button is disabled before the request; the callback receives the button and a
            // weak reference to the activity, so any re-enabling happens there.
            mBinding.btnGetAuthCode.isEnabled = false
            mLoginHelper?.requestValidateCode(mLoginPhone, GetAuthCodeCallback(WeakReference(activity), mBinding.btnGetAuthCode))
        }

        btnLoginIssue.setOnValidClickListener {
            // The same button means different things per mode: a dialog offering the support phone
            // number (a stored preference, falling back to Consts) in auth-code mode, or the
            // password-reset page in password mode.
            if (mIsAuthCodeLogin) {
                val phone = PreferenceUtil.getString("client_server_phone", Consts.CLIENT_SERVER_PHONE)
                SquareDialog(mContext).setMessage("联系客服解决验证码问题\n$phone")
                    .setPositiveButton("呼叫", listener = NormalLoginFragmentSetListenersCallClientServerPhoneClosure(phone, this@NormalLoginFragment))
            } else {
                JumpManager.startPrivacyPage(context, "重置登录密码", "https://aq.reg.163.com/ydaq/welcome?module=offlinePasswordFind", 1)
            }
        }

        btnChangeLoginType.setOnValidClickListener {
            changeLoginView()
        }

        etPhoneNumber.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                mPhoneNumber = s?.toString() ?: ""
                ivClearPhoneNum.isVisible = mPhoneNumber.isNotEmpty()
                btnGetAuthCode.isEnabled = isPhoneValid(mPhoneNumber, mPhoneRegion)
                // Either credential satisfies this check whatever the current mode, since the
                // other field was cleared by changeLoginView.
                btnLogin.isEnabled =
                    isPhoneValid(mPhoneNumber, mPhoneRegion) && (isPwdValid(mPassword) || isAuthCodeValid(mAuthCode))
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        })

        etAuthCode.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                mAuthCode = s?.toString() ?: ""
                // Recomputed from the phone and the auth code only.
                btnLogin.isEnabled = isPhoneValid(mPhoneNumber, mPhoneRegion) && isAuthCodeValid(mAuthCode)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        })

        etPassword.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                mPassword = s?.toString() ?: ""
                // Recomputed from the phone and a non-empty password only.
                btnLogin.isEnabled = isPhoneValid(mPhoneNumber, mPhoneRegion) && mPassword.isNotEmpty()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        })

        ivClearPhoneNum.setOnValidClickListener {
            mPhoneNumber = ""
            // Setting empty text also runs the phone watcher, which stores "" again and
            // re-disables the get-code and login buttons.
            etPhoneNumber.setText("")
            etPhoneNumber.requestFocus()
            ivClearPhoneNum.isVisible = false
        }

        btnLogin.setOnValidClickListener {
            LogUtils.click("登录页", "登录")

            // 提交数据之前先检查输入数据是否正确
            if (!checkNetwork()) return@setOnValidClickListener
            // Checks run in order: network, phone, the credential of the current mode only, then
            // privacy consent; the first failure ends the click.
            if (!checkPhone(mPhoneNumber, mPhoneRegion)) return@setOnValidClickListener
            if (mIsAuthCodeLogin && !checkAuthCode(mAuthCode)) return@setOnValidClickListener
            if (!mIsAuthCodeLogin && !checkPwd(mPassword)) return@setOnValidClickListener
            // 勾选隐私协议
            if (!checkPrivacy(mBinding.cbLoginAccept)) return@setOnValidClickListener

            // The phone passed is mLoginPhone, which already carries any non-default region
            // prefix.
            val type = if (mIsAuthCodeLogin) LoginType.AuthCodeLogin(mLoginPhone, mAuthCode)
            else LoginType.PwdLogin(mLoginPhone, mPassword)
            mLoginHelper?.login(activity, type)
        }

        flLoginAccept.setOnValidClickListener(NormalLoginFragmentSetListenersLoginAcceptToggleClosure(this))

        llVisitorMode.setOnValidClickListener {
            LogUtils.click("登录页", "游客模式")
            mLoginHelper?.login(activity, LoginType.VisitorLogin)
        }

        ivHuaweiLogin.setOnValidClickListener {
            // Checks the device first, then the network and privacy consent, and starts the login
            // only if all pass.
            if (!HuaweiUtil.isHuaweiIdSupported()) return@setOnValidClickListener // 判断当前手机是否支持华为帐号服务，不支持则不进行登录
            if (!checkNetwork()) return@setOnValidClickListener // 网络校验
            if (!checkPrivacy(mBinding.cbLoginAccept)) return@setOnValidClickListener // 隐私协议校验
            mLoginHelper?.login(activity, LoginType.HuaweiLogin())
            // Huawei and visitor entries stay disabled after the Huawei login starts; onResume
            // enables them again when the fragment returns.
            changeBtnStatus(false)
        }

        val spannable = SpannableStringBuilder("我已阅读并同意隐私政策、服务条款、儿童隐私政策").apply {
            setSpan("隐私政策", ContextCompat.getColor(mContext, R.color.common_btn_text_color), NormalLoginFragmentSetListenersPrivacyPolicyClosure)
            setSpan("服务条款", ContextCompat.getColor(mContext, R.color.common_btn_text_color), NormalLoginFragmentSetListenersServiceAgreementClosure)
            setSpan("儿童隐私政策", ContextCompat.getColor(mContext, R.color.common_btn_text_color), NormalLoginFragmentSetListenersChildrenPrivacyClosure)
        }
        tvPrivacy.text = spannable
        // Without LinkMovementMethod the clickable spans in the privacy text would not respond to
        // taps.
        tvPrivacy.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * 切换登录页面密码登录和验证码登录
     */
    fun changeLoginView() {
        // Switches which input group is shown and swaps the labels, then flips mIsAuthCodeLogin.
        mBinding.apply {
            if (mIsAuthCodeLogin) {
                llGetAuthCode.isGone = true
                etPassword.isGone = false
                btnLoginIssue.text = getString(R.string.login_forget_password)
                btnChangeLoginType.text = getString(R.string.login_auth_code_login)
                tvLoginTitle.text = getString(R.string.login_password_login)
                mIsAuthCodeLogin = false
            } else {
                etPassword.isGone = true
                llGetAuthCode.isGone = false
                btnLoginIssue.text = getString(R.string.login_auth_code_error)
                btnChangeLoginType.text = getString(R.string.login_password_login)
                tvLoginTitle.text = getString(R.string.login_auth_code_login)
                mIsAuthCodeLogin = true
            }
            //清空之前输入的登录信息
            etAuthCode.setText("")
            // Clearing both fields fires their watchers, so mAuthCode and mPassword become empty
            // and the login button is recomputed.
            etPassword.setText("")
        }
    }

    fun clearAuthCode() {
        // The field is set directly and its watcher then also sets it to "" and refreshes the
        // login button.
        mAuthCode = ""
        mBinding.etAuthCode.setText("")
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the entries disabled by a Huawei login attempt become usable
        // again.
        mBinding.clLogin.isFocusable = true
        mBinding.changeBtnStatus(true)
    }

    /**
     * 切换按钮状态
     * @param isEnable 是否禁用(false:禁用；true:启用)
     */
    private fun FragmentNormalLoginBinding.changeBtnStatus(isEnable: Boolean) {
        // Only the Huawei and visitor entries are toggled; the phone login button keeps its
        // watcher-driven state.
        ivHuaweiLogin.isEnabled = isEnable
        llVisitorMode.isEnabled = isEnable
    }

    override fun readIntent() = Unit

    companion object {
        /**
         * mLoginPhone compares the region to this exact string, and any other region has its first
         * character dropped before sending.
         */
        const val DEFAULT_PHONE_REGION = "+86"

        /**
         * Channel names checked by initView; the list is built on first access.
         */
        private val hideVisitorEntranceChannels by lazy { listOf("bbk", "youxuepai") }
    }
}
