/*
 * Self-inflating login form that collects a phone number, a region and a verification code. It
 * keeps the code and login buttons enabled only while the inputs pass LoginHelper's checks, and it
 * hands code requests, privacy consent and the final login to the optional LoginAction.
 * Construction inflates the binding, installs the text watchers, then installs the click
 * listeners. The watchers and the region dialog write mPhoneNumber, mPhoneRegion and mAuthCode,
 * which mLoginPhone combines into the number sent out. Login runs the network, phone and code
 * checks, then the privacy gate, before it calls normalLogin.
 */
package com.youdao.square.fragment.login

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.youdao.commoninfo.Env
import com.youdao.square.R
import com.youdao.square.activity.login.LoginHelper
import com.youdao.square.activity.login.LoginType
import com.youdao.square.base.utils.setOnValidClickListener
import com.youdao.square.base.utils.setSpan
import com.youdao.square.common.constant.Consts
import com.youdao.square.common.router.JumpManager
import com.youdao.square.databinding.ViewNormalLoginBinding
import com.youdao.square.dialog.KeSelectPhoneRegionDialog
import com.youdao.square.dialog.LoginAction
import com.youdao.square.ui.SquareDialog
import com.youdao.tools.PreferenceUtil

class NormalLoginView(
    context: Context,
    private val mLoginAction:LoginAction?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {
    private val mContext = context

    /**
     * Without a LoginAction every mLoginAction call below is skipped, so the form validates input
     * but requests and logs in nothing.
     */
    constructor(context: Context) : this(context, null)

    /**
     * The first read happens in init, which inflates the layout and attaches it to this view;
     * views are built on the UI thread, so NONE locking is enough.
     */
    private val mBinding: ViewNormalLoginBinding by lazy(LazyThreadSafetyMode.NONE) {
        ViewNormalLoginBinding.inflate(LayoutInflater.from(mContext), this, true)
    }

    private var mPhoneNumber: String = ""

    /**
     * Defaults to +86, the only region for which mLoginPhone sends the bare number.
     */
    private var mPhoneRegion: String = "+86"

    private var mAuthCode: String = ""

    // Numbers outside +86 are sent as "<region digits>-<number>"
    private val mLoginPhone: String
        get() = if (mPhoneRegion == "+86") {
            mPhoneNumber
        } else {
            // For example, region +852 and number 91234567 give 852-91234567; the number goes
            // through toLong, so it must be all digits.
            mPhoneRegion.substring(1) + "-" + mPhoneNumber.toLong()
        }

    init {
        initBinding(mBinding)
        setListener(mBinding)
    }

    private fun initBinding(binding: ViewNormalLoginBinding){
        // The non-dialog variant puts a line break before the last phrase.
        mLoginAction?.setPrivacy(getSpan(false))
        binding.etPhoneNumber.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                mPhoneNumber = s?.toString() ?: ""
                binding.ivClearPhoneNum.visibility = if (mPhoneNumber.isNotEmpty()) VISIBLE else GONE
                // Validity depends on both number and region; changing the region also refreshes
                // these buttons.
                binding.btnGetAuthCode.isEnabled = LoginHelper.isPhoneValid(mPhoneNumber, mPhoneRegion)
                binding.btnLogin.isEnabled = LoginHelper.isPhoneValid(mPhoneNumber, mPhoneRegion) && LoginHelper.isAuthCodeValid(mAuthCode)
            }
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) = Unit
        })
        binding.etAuthCode.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                mAuthCode = s?.toString() ?: ""
                // Login stays disabled until both the phone and the code are valid, and this is
                // recomputed on each edit.
                binding.btnLogin.isEnabled = LoginHelper.isPhoneValid(mPhoneNumber, mPhoneRegion) && LoginHelper.isAuthCodeValid(mAuthCode)
            }
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) = Unit
        })
        binding.ivClearPhoneNum.setOnValidClickListener {
            mPhoneNumber = ""
            // setText also fires the phone watcher, which resets the stored number and refreshes
            // both buttons.
            binding.etPhoneNumber.setText("")
            binding.etPhoneNumber.requestFocus()
            binding.ivClearPhoneNum.visibility = View.GONE
        }
    }

    /**
     * Builds the consent sentence and attaches a coloured click handler to each of the four policy
     * phrases, and each handler opens its page through JumpManager.startPrivacyPage. isDialog
     * drops the line break that the inline version uses.
     */
    private fun getSpan(isDialog: Boolean): Spannable{
        val spanskListener: () -> Unit = { JumpManager.startPrivacyPage(mContext,"隐私政策", "https://c.vendor.example/legal/privacy.html", 1) }//隐私政策
        val servicetersListener: () -> Unit = { JumpManager.startPrivacyPage(mContext,"服务条款","https://c.vendor.example/legal/agreement.html", 1) }//服务条款
        val afterSaleListener: () -> Unit = { JumpManager.startPrivacyPage(mContext,"售后政策", "https://c.vendor.example/xue/wap/aftersale.html", 1) }//售后政策
        val childrenListener: () -> Unit = { JumpManager.startPrivacyPage(mContext,"儿童隐私政策", "https://c.vendor.example/legal/childrenprivacy.html", 1) }//儿童隐私政策

        val spanColor = ContextCompat.getColor(Env.context(), R.color.ke_privacy_color)
        val text =
            SpannableStringBuilder("我已阅读并同意隐私政策、服务条款、售后政策、${if (isDialog) "" else "\n"}儿童隐私政策")

        text.setSpan("隐私政策", spanColor, spanskListener)//隐私政策
        text.setSpan("服务条款", spanColor, servicetersListener)//服务条款
        text.setSpan("售后政策", spanColor, afterSaleListener)//售后政策
        text.setSpan("儿童隐私政策", spanColor, childrenListener)//儿童隐私政策

        return text
    }

    private fun setListener(binding: ViewNormalLoginBinding) {
        binding.btnGetAuthCode.setOnValidClickListener {
            if (!LoginHelper.checkNetwork()) return@setOnValidClickListener
            if (!LoginHelper.checkPhone(mPhoneNumber, mPhoneRegion)) return@setOnValidClickListener
            // Disabled before the request to block repeat taps; the button is passed to
            // requestAuthCode, and this view re-enables it only through the phone watcher or a
            // region change.
            mBinding.btnGetAuthCode.isEnabled = false
            mLoginAction?.requestAuthCode(mLoginPhone,mBinding.btnGetAuthCode)
        }
        binding.btnLogin.setOnValidClickListener {
            if (!LoginHelper.checkNetwork()) return@setOnValidClickListener
            if (!LoginHelper.checkPhone(mPhoneNumber, mPhoneRegion)) return@setOnValidClickListener
            if (!LoginHelper.checkAuthCode(mAuthCode)) return@setOnValidClickListener

            // Only an explicit false from checkPrivacy stops here, and its callback re-clicks
            // login so every check reruns after consent. With no LoginAction the result is null,
            // so the flow continues and the login call is skipped.
            if (mLoginAction?.checkPrivacy(getSpan(true)){
                binding.btnLogin.performClick()
                } == false) {
                return@setOnValidClickListener
            }

            mLoginAction?.normalLogin(LoginType.AuthCodeLogin(mLoginPhone, mAuthCode))
        }
        binding.btnLoginIssue.setOnValidClickListener {
            // A saved number wins; Consts.CLIENT_SERVER_PHONE is used when none is stored.
            val  clientServerPhone = PreferenceUtil.getString("client_server_phone", Consts.CLIENT_SERVER_PHONE)
            SquareDialog(mContext)
                .setMessage("联系客服解决验证码问题\n$clientServerPhone")
                .setPositiveButton("呼叫") {
                    // ACTION_DIAL only opens the dialer with the number filled in; a launch
                    // failure is logged instead of crashing.
                    try {
                        val uri = Uri.parse("tel:$clientServerPhone")
                        val intent = Intent(Intent.ACTION_DIAL, uri)
                        mContext.startActivity(intent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
        }
        binding.flCountryCode.setOnValidClickListener {
            // The picker opens with the current region preselected.
            KeSelectPhoneRegionDialog(mContext, mPhoneRegion) {
                // The label and button states are refreshed for the new region.
                mPhoneRegion = it
                mBinding.tv86.text = mPhoneRegion
                mBinding.btnGetAuthCode.isEnabled = LoginHelper.isPhoneValid(mPhoneNumber, mPhoneRegion)
                mBinding.btnLogin.isEnabled = LoginHelper.isPhoneValid(mPhoneNumber, mPhoneRegion) && LoginHelper.isAuthCodeValid(mAuthCode)
            }.show()
        }
    }
}
