/*
 * Lets a visitor bind a phone number to their account with an SMS code, inside a sized dialog.
 * initBinding creates the LoginHelper and status pager and registers for EventBus string events,
 * and dismiss undoes all of that. Text watchers copy the inputs into mPhoneNumber and mAuthCode
 * and enable the buttons from them. The get-code and bind buttons recheck the network and the
 * phone before calling PhoneLogin or LoginHelper. Incoming events either close the dialog or
 * switch it into and out of a loading state while visitor data syncs.
 */
package com.youdao.square.dialog

import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import com.kongzue.dialogx.dialogs.CustomDialog
import com.youdao.commoninfo.Env
import com.youdao.square.R
import com.youdao.square.activity.login.GetAuthCodeCallback
import com.youdao.square.activity.login.LoginHelper
import com.youdao.square.activity.login.LoginType
import com.youdao.square.base.adapter.paging.StatusPager
import com.youdao.square.base.dialog.BaseDialog
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.SquareUtils
import com.youdao.square.base.utils.pt
import com.youdao.square.base.utils.setOnValidClickListener
import com.youdao.square.base.utils.setSpan
import com.youdao.square.common.router.JumpManager
import com.youdao.square.databinding.DialogBindingPhoneBinding
import com.youdao.square.ui.Toaster
import com.youdao.square.userinfo.UserInfo
import com.youdao.tools.CountDownManager
import com.youdao.tools.NetWorkUtils
import com.youdao.ydaccount.login.PhoneLogin
import java.lang.ref.WeakReference
import kotlin.to
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * mShowVisitorNotice sets three things: whether the notice text is shown, the dialog height, and
 * the inverse isVisitorActive flag sent when binding.
 */
class BindingPhoneDialog(
    private val mShowVisitorNotice: Boolean = true
) : BaseDialog<DialogBindingPhoneBinding>() {

    private var mLoginHelper: LoginHelper? = null
    private var mStatusPager: StatusPager? = null

    private var mPhoneNumber: String = ""
    /**
     * Holds a "+"-prefixed region code set by the region picker, and can also be set from outside
     * because it is public.
     */
    var mPhoneRegion: String = "+86"
    private var mAuthCode: String = ""

    /**
     * 登录用手机号，非 +86 地区为 “区号-手机号” 格式
     */
    private val mLoginPhone: String get() = if (mPhoneRegion == "+86") {
        // For a region such as "+852" with number "12345678", the else branch drops the first
        // character and gives "852-12345678", while +86 numbers are sent exactly as typed.
        mPhoneNumber
    } else {
        "${mPhoneRegion.substring(1)}-$mPhoneNumber"
    }

    override fun getDialogHeight(): Int? = if (mShowVisitorNotice) 570.pt() else 522.pt() //显示游客提示时弹窗更高

    override fun getDialogWidth(): Int? = 794.pt()

    override fun DialogBindingPhoneBinding.initBinding() {
        // The helper is given only a weak reference to the topmost activity, so it does not keep
        // that activity reachable.
        mLoginHelper = LoginHelper(WeakReference(CustomDialog.getTopActivity()))
        // The is_active value is "否" when the notice is shown and "是" otherwise, which matches the
        // inverse flag sent by bindPhone.
        LogUtils.dialog("游客绑定手机号",
            "visitor_days" to UserInfo.getInstance().visitorLeftDays.toString(),
            "is_active" to if (mShowVisitorNotice) "否" else "是"
        )
        // PhoneLogin is initialised here, before requestAuthCode can call requestValidateCode.
        PhoneLogin.initPhoneLoginURS(Env.context())
        tvBindPhoneNotice.visibility = if (mShowVisitorNotice) View.VISIBLE else View.GONE
        // The pager wraps clContent, so the sync events below can swap that area between a loading
        // view and the form.
        mStatusPager = StatusPager.customStatusPager(mBinding.clContent)
        // This registration is paired with the unregister call in dismiss, which means every shown
        // dialog must end through dismiss.
        EventBus.getDefault().register(this@BindingPhoneDialog)
    }

    override fun dismiss() {
        mLoginHelper?.onDestroy()
        // The shared countdown is stopped so it no longer drives the get-code button after the
        // dialog has closed.
        CountDownManager.getInstance().stopCountTime()
        EventBus.getDefault().unregister(this)
        super.dismiss()
    }

    /**
     * Events are delivered on the main thread because every branch changes views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(result: String) {
        when (result) {
            "user_login_state_change" -> {
                // A login-state change closes the dialog only when an account is now logged in, so
                // other state changes leave it open.
                if (SquareUtils.isAccountLogin()) {
                    dismiss()
                }
            }
            DISMISS_BIND_DIALOG -> {
                dismiss()
            }
            IS_SYNCHRONOUS_DATA_EVENT -> {
                // The close button is hidden while data syncs, and the failure event brings it
                // back together with the form.
                mBinding.ivClose.visibility = View.GONE
                // The loading view that showLoading returns gets its label replaced with the sync
                // message.
                mStatusPager?.showLoading()?.findViewById<TextView>(R.id.tv_loading)?.text = "游客模式数据同步中"
            }
            SYNCHRONOUS_DATA_FAILURE_EVENT -> {
                mBinding.ivClose.visibility = View.VISIBLE
                mStatusPager?.showContent()
            }
        }
    }

    private fun resetAuthCodeBtn() {
        mBinding.btnGetAuthCode.isEnabled = LoginHelper.isPhoneValid(mPhoneNumber, mPhoneRegion)
        mBinding.btnGetAuthCode.text = getString(R.string.login_get_auth_code)
    }

    override fun DialogBindingPhoneBinding.setListeners() {
        ivClose.setOnValidClickListener {  //关闭
            dismiss()
        }

        //国家地区选择器
        flPhoneRegion.setOnValidClickListener {
            // The picker callback updates both the stored region and the visible label.
            SelectPhoneRegionDialog(mPhoneRegion, true) {
                mPhoneRegion = it
                tvPhoneRegion.text = it
            }.show()
        }

        etPhoneNumber.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun afterTextChanged(p0: Editable?) {
                mPhoneNumber = p0?.toString() ?: ""
                ivClearPhoneNum.isVisible = mPhoneNumber.isNotEmpty()
                btnGetAuthCode.isEnabled = LoginHelper.isPhoneValid(mPhoneNumber, mPhoneRegion)
                // Binding needs a phone that passes isPhoneValid for the current region and an
                // auth code of exactly six characters.
                btnBind.isEnabled = LoginHelper.isPhoneValid(mPhoneNumber, mPhoneRegion) && mAuthCode.length == 6
            }
        })
        etAuthCode.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun afterTextChanged(p0: Editable?) {
                mAuthCode = p0?.toString() ?: ""
                btnBind.isEnabled = LoginHelper.isPhoneValid(mPhoneNumber, mPhoneRegion) && mAuthCode.length == 6
            }
        })
        ivClearPhoneNum.setOnValidClickListener {
            // setText("") also fires the phone watcher, which recomputes mPhoneNumber and disables
            // both buttons.
            mPhoneNumber = ""
            etPhoneNumber.setText("")
            etPhoneNumber.requestFocus()
            ivClearPhoneNum.isVisible = false
        }
        btnBind.setOnValidClickListener {
            bindPhone()
        }
        flLoginAccept.setOnValidClickListener {
            // The whole row toggles the consent checkbox, and bindPhone checks that box before
            // logging in.
            cbLoginAccept.isChecked = !cbLoginAccept.isChecked
        }
        btnGetAuthCode.setOnValidClickListener {
            // The check runs again on tap because the button's enabled state does not cover
            // network loss.
            if (inputAndNetIsValide()) {
                requestAuthCode(this@setListeners)
            }
        }

        // Each listed term is coloured and made clickable so that it opens its page in a web view.
        tvPrivacy.text = SpannableStringBuilder("我已阅读并同意隐私政策、服务条款、儿童隐私政策").apply {
            setSpan("隐私政策", ContextCompat.getColor(Env.context(), R.color.common_btn_text_color)) {
                JumpManager.startWebviewActivity("https://docs.example/app/privacy.html", "隐私政策", true)
            }
            setSpan("服务条款", ContextCompat.getColor(Env.context(), R.color.common_btn_text_color)) {
                JumpManager.startWebviewActivity("https://docs.example/app/agreement.html", "服务条款", true)
            }
            setSpan("儿童隐私政策", ContextCompat.getColor(Env.context(), R.color.common_btn_text_color)) {
                JumpManager.startWebviewActivity("https://docs.example/app/childrenprivacy.html", "儿童隐私政策", true)
            }
        }
        // Without LinkMovementMethod, the clickable spans would not receive taps.
        tvPrivacy.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * 绑定账号（手机）
     */
    private fun bindPhone() {
        // The checks run in order: network first, then the phone, then consent, and each failure
        // shows its own toast and stops.
        if (!inputAndNetIsValide()) {
            return
        }

        if (!mBinding.cbLoginAccept.isChecked) {
            Toaster.show(getString(R.string.login_privacy_msg))
            return
        }

        // A visitor bind; the visitor counts as active when the visitor notice is hidden.
        mLoginHelper?.login(CustomDialog.getTopActivity() as? FragmentActivity, LoginType.AuthCodeLogin(mLoginPhone, mAuthCode, isVisitorBind = true, isVisitorActive = !mShowVisitorNotice))
    }

    /**
     * 获取短信验证码
     */
    private fun requestAuthCode(binding: DialogBindingPhoneBinding) {
        // The button is disabled before the request so repeated taps cannot send it twice, and the
        // callback is handed that same button.
        binding.btnGetAuthCode.isEnabled = false
        PhoneLogin.requestValidateCode(mLoginPhone, GetAuthCodeCallback(WeakReference(CustomDialog.getTopActivity()), binding.btnGetAuthCode), CustomDialog.getTopActivity())
    }

    /**
     * Returns false after showing a toast for the first failed check, either no network or an
     * invalid phone for the chosen region.
     */
    private fun inputAndNetIsValide(): Boolean {
        if (!NetWorkUtils.isNetworkAvailable(Env.context())) {
            Toaster.show(getString(R.string.network_connect_unavailable))
            return false
        }

        if (!LoginHelper.isPhoneValid(mPhoneNumber, mPhoneRegion)) {
            Toaster.show(getString(R.string.login_input_valid_phone))
            return false
        }
        return true
    }

    companion object {
        /**
         * These strings are matched in onEvent, so any code that posts the same string to EventBus
         * triggers the matching branch.
         */
        const val DISMISS_BIND_DIALOG = "dismiss_bind_dialog"
        const val IS_SYNCHRONOUS_DATA_EVENT = "is_synchronous_data"
        const val SYNCHRONOUS_DATA_FAILURE_EVENT = "synchronous_data_failure"
    }
}
