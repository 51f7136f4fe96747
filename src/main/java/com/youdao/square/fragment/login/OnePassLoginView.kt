/*
 * A FrameLayout that inflates itself and offers one-tap login through a LoginAction host. It
 * starts in a loading state, asks the carrier SDK for the device's number in a posted task, and on
 * success swaps the loading state for the number and login block. The button checks the network
 * and the agreement through the host, fetches a one-pass ticket, and calls onePassLogin with the
 * number and ticket. A failed number lookup or ticket, and the close button, call
 * switchToNormalLogin. The host is given the agreement text in two layouts: one inline and one for
 * its confirm prompt.
 */
package com.youdao.square.fragment.login

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.netease.loginapi.expose.OnePassLoginTicket
import com.netease.urs.android.sfl.OnePassSdk
import com.netease.urs.android.sfl.OnePassSdkFactory
import com.netease.urs.android.sfl.callback.Callback
import com.youdao.YDAccountShareConfig
import com.youdao.commoninfo.Env
import com.youdao.square.R
import com.youdao.square.activity.login.LoginHelper
import com.youdao.square.activity.login.LoginType
import com.youdao.square.base.utils.setOnValidClickListener
import com.youdao.square.base.utils.setSpan
import com.youdao.square.common.router.JumpManager
import com.youdao.square.databinding.ViewOnePassLoginBinding
import com.youdao.square.dialog.LoginAction

/**
 * 一键登录视图：展示运营商给出的本机号码，同意协议后凭一键登录票据登录；取不到本机号码或票据时切换到验证码登录
 */
class OnePassLoginView(
    context: Context,
    private val mLoginAction: LoginAction?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {
    private val mContext = context

    /**
     * Inflated and attached to this view on first access, which happens in init. NONE skips
     * locking, so it must only be touched from one thread.
     */
    private val mBinding: ViewOnePassLoginBinding by lazy(LazyThreadSafetyMode.NONE) {
        ViewOnePassLoginBinding.inflate(LayoutInflater.from(mContext), this, true)
    }

    private val mOnePassSdk: OnePassSdk
        get() = OnePassSdkFactory.getInstance(YDAccountShareConfig.getInstance().ursProduct)

    private var mPhoneNumber: String = ""

    init {
        initBinding(mBinding)
        setListener(mBinding)
    }

    private fun initBinding(binding: ViewOnePassLoginBinding) {
        // The inline version breaks the line before the last policy name.
        mLoginAction?.setPrivacy(getSpan(false))
        binding.loading.visibility = VISIBLE
        binding.llOnePassLogin.visibility = GONE
        // Asked once the view is in its container, so a switch to the code login replaces it there.
        post {
            mOnePassSdk.tryGetPhoneNumber(object : Callback<String> {
                override fun onSuccess(result: String) {
                    mPhoneNumber = result
                    binding.loading.visibility = GONE
                    binding.llOnePassLogin.visibility = VISIBLE
                    binding.tvPhoneNum.text = result
                }

                override fun onError(code: Int, msg: String?) {
                    mLoginAction?.switchToNormalLogin()
                }
            })
        }
    }

    private fun getSpan(isDialog: Boolean): Spannable {
        val spanColor = ContextCompat.getColor(Env.context(), R.color.ke_privacy_color)
        // isDialog only decides whether a newline comes before 儿童隐私政策. Each of the three policy
        // names gets a coloured span that opens its own page.
        val text = SpannableStringBuilder("我已阅读并同意隐私政策、服务条款、${if (isDialog) "" else "\n"}儿童隐私政策")
        text.setSpan("隐私政策", spanColor) { JumpManager.startPrivacyPage(mContext, "隐私政策", "https://c.vendor.example/legal/privacy.html", 1) }
        text.setSpan("服务条款", spanColor) { JumpManager.startPrivacyPage(mContext, "服务条款", "https://c.vendor.example/legal/agreement.html", 1) }
        text.setSpan("儿童隐私政策", spanColor) { JumpManager.startPrivacyPage(mContext, "儿童隐私政策", "https://c.vendor.example/legal/childrenprivacy.html", 1) }
        return text
    }

    private fun setListener(binding: ViewOnePassLoginBinding) {
        binding.btnOnePassLogin.setOnValidClickListener {
            if (!LoginHelper.checkNetwork()) return@setOnValidClickListener
            // The lambda handed to checkPrivacy clicks the button again, which restarts this
            // handler from the network check. With a null host the expression is null rather than
            // false, so the handler does not return and login goes ahead.
            if (mLoginAction?.checkPrivacy(getSpan(true)) {
                    binding.btnOnePassLogin.performClick()
                } == false) {
                return@setOnValidClickListener
            }
            mOnePassSdk.getOnePassLoginTicket(object : Callback<OnePassLoginTicket> {
                override fun onSuccess(result: OnePassLoginTicket) {
                    mLoginAction?.onePassLogin(LoginType.OnePassLogin(mPhoneNumber, result.ticket))
                }

                override fun onError(code: Int, msg: String?) {
                    mLoginAction?.switchToNormalLogin()
                }
            })
        }
        binding.btnClose.setOnValidClickListener {
            mLoginAction?.switchToNormalLogin()
        }
    }
}
