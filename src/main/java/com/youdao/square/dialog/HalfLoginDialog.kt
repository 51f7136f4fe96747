/*
 * Shows a bottom-aligned, cancelable login sheet that first hosts a one-pass login view and can
 * swap it for a normal auth-code login view. The hosted views call back through LoginAction: they
 * gate each login on the privacy checkbox, start logins, and request auth codes. All of these
 * calls go through the same LoginHelper. The dialog listens on the default EventBus and closes
 * itself once a login-state change arrives and an account is logged in.
 */
package com.youdao.square.dialog

import android.app.Activity
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.kongzue.dialogx.dialogs.CustomDialog
import com.youdao.commoninfo.Env
import com.youdao.square.activity.login.GetAuthCodeCallback
import com.youdao.square.activity.login.LoginHelper
import com.youdao.square.activity.login.LoginType
import com.youdao.square.base.dialog.BaseDialog
import com.youdao.square.base.utils.registerOnCreate
import com.youdao.square.base.utils.setOnValidClickListener
import com.youdao.square.base.utils.SquareUtils
import com.youdao.square.databinding.DialogHalfLoginBinding
import com.youdao.square.fragment.login.NormalLoginView
import com.youdao.square.fragment.login.OnePassLoginView
import com.youdao.ydaccount.login.PhoneLogin
import java.lang.ref.WeakReference
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class HalfLoginDialog(mActivity: Activity) : BaseDialog<DialogHalfLoginBinding>(), LoginAction {

    /**
     * The helper gets only a weak reference to the constructor's activity, so it does not keep
     * that activity alive.
     */
    private val mLoginHelper = LoginHelper(WeakReference(mActivity))

    init {
        autoUnsafePlacePadding = true
        align = CustomDialog.ALIGN.BOTTOM
        // Registration happens at construction, so onEvent can receive string events while the
        // dialog is shown.
        EventBus.getDefault().registerOnCreate(this)
    }

    override fun isCancelable(): Boolean = true

    override fun getDimAmount(): Float  = 0.53f

    override fun DialogHalfLoginBinding.initBinding() {
        // Runs on each binding init, before the one-pass view is created, and uses the
        // application-level context from Env.
        PhoneLogin.initPhoneLoginURS(Env.context())
        // If the activity has already been released, the container stays empty.
        ownActivity?.get()?.let {
            flLoginContainer.addView(OnePassLoginView(it, this@HalfLoginDialog))
        }
        // Without LinkMovementMethod, clickable spans set through setPrivacy would not react to
        // taps.
        tvPrivacy.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun DialogHalfLoginBinding.setListeners() {
        ivClose.setOnValidClickListener {
            dismiss()
        }
    }

    override fun checkPrivacy(spannable: Spannable, login: () -> Unit): Boolean {
        // If the box is ticked, the caller proceeds now. Otherwise an agreement dialog opens and
        // false is returned, so the caller stops. If the user then agrees, the box is ticked and
        // the caller's login lambda runs at that point.
        return if (mBinding.cbAgree.isChecked) {
            true
        } else {
            AgreeLoginDialog(spannable) {
                mBinding.cbAgree.isChecked = true
                login()
            }.show(ownActivity.get())
            false
        }
    }

    override fun switchToNormalLogin() {
        val activity = ownActivity?.get() ?: return
        // Clearing the container first leaves exactly one login view in it.
        mBinding.flLoginContainer.removeAllViews()
        mBinding.flLoginContainer.addView(NormalLoginView(activity, this@HalfLoginDialog))
    }

    override fun onePassLogin(loginType: LoginType.OnePassLogin) {
        // Returns without logging in when the activity is gone or is not a FragmentActivity.
        mLoginHelper.login(ownActivity?.get() as? FragmentActivity ?: return, loginType)
    }

    override fun normalLogin(loginType: LoginType.AuthCodeLogin) {
        mLoginHelper.login(ownActivity?.get() as? FragmentActivity ?: return, loginType)
    }

    override fun requestAuthCode(loginPhone: String, authCodeBtn: TextView) {
        mLoginHelper.requestValidateCode(loginPhone, GetAuthCodeCallback(WeakReference(ownActivity.get()), authCodeBtn))
    }

    override fun setPrivacy(spannable: Spannable) {
        mBinding.tvPrivacy.text = spannable
    }

    @Subscribe
    fun onEvent(event: String) {
        // Only this exact event string matters, and the dialog closes only if the account is
        // actually logged in afterwards.
        if (event == "user_login_state_change") {
            //登录成功
            if (SquareUtils.isAccountLogin()) {
                dismiss()
            }
        }
    }

}
