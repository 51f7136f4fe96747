/*
 * Runs the screen where a signed-in user binds a phone number by SMS code, and logs the user out
 * if they leave it without binding. Text watchers keep the phone and code fields in sync and
 * enable the two buttons only while the inputs pass LoginHelper's checks. Requesting a code hands
 * the button to GetAuthCodeCallback, which runs the shared countdown. Submitting calls
 * YDLoginManager.bindPhoneNum; on success the phone is stored, user info refreshed, a login-state
 * event posted and the home screen opened.
 */
package com.youdao.square.activity.login

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.kongzue.dialogx.dialogs.WaitDialog
import com.youdao.square.base.activity.BaseActivity
import com.youdao.square.base.utils.registerOnCreate
import com.youdao.square.base.utils.setOnValidClickListener
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.common.constant.Consts
import com.youdao.square.common.login.AccountUtils
import com.youdao.square.common.router.JumpManager
import com.youdao.square.databinding.ActivityBindPhoneBinding
import com.youdao.square.ui.SquareDialog
import com.youdao.square.ui.Toaster
import com.youdao.tools.CountDownManager
import com.youdao.tools.PreferenceUtil
import com.youdao.ydaccount.login.YDLoginManager
import com.youdao.ydaccount.login.YDUserManager
import java.lang.ref.WeakReference
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BindPhoneActivity : BaseActivity<ActivityBindPhoneBinding>() {

    companion object {
        const val TAG = "BindPhoneActivity"
    }

    /**
     * Created in initBinding with only a weak reference to this activity, and released in
     * onDestroy.
     */
    private var mLoginHelper: LoginHelper? = null


    private var mPhoneNumber = ""
    private var mAuthCode = ""
    /**
     * Not reassigned anywhere in this class, so validation and mLoginPhone always see the mainland
     * code here.
     */
    private var mPhoneRegion = "+86"


    // Non-mainland numbers are sent as "<region code without +>-<number>"
    private val mLoginPhone: String
        get() {
            return if ("+86" == mPhoneRegion) {
                mPhoneNumber
            } else {
                // Example: region "+852" with number "0912345" gives "852-912345", because toLong
                // drops the leading zero.
                val s = mPhoneRegion.substring(1)
                "$s-${mPhoneNumber.toLong()}"
            }

        }


    override fun readIntent() {

    }

    override fun ActivityBindPhoneBinding.initBinding(savedInstanceState: Bundle?) = initBinding(this, savedInstanceState)

    override fun ActivityBindPhoneBinding.setListeners() = setListeners(this)

    @JvmName("initBindingOf")
    private fun initBinding(binding: ActivityBindPhoneBinding, savedInstanceState: Bundle?) {
        mLoginHelper = LoginHelper(WeakReference(this))

        EventBus.getDefault().registerOnCreate(this)

    }

    @JvmName("setListenersOf")
    private fun setListeners(binding: ActivityBindPhoneBinding) {
        binding.etPhoneNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
            // Each edit re-evaluates both buttons, because login needs a valid phone and a valid
            // code together.
            override fun afterTextChanged(s: Editable?) {
                mPhoneNumber = s?.toString() ?: ""
                binding.ivClearPhoneNum.visibility =
                    if (mPhoneNumber.isNotEmpty()) View.VISIBLE else View.GONE
                binding.btnGetAuthCode.isEnabled =
                    LoginHelper.isPhoneValid(mPhoneNumber, mPhoneRegion)
                binding.btnLogin.isEnabled =
                    LoginHelper.isPhoneValid(mPhoneNumber, mPhoneRegion) &&
                            LoginHelper.isAuthCodeValid(mAuthCode)
            }
        })

        binding.ivClearPhoneNum.setOnValidClickListener {
            mPhoneNumber = ""
            // Clearing the text also fires afterTextChanged, which disables the code and login
            // buttons for the empty number.
            binding.etPhoneNumber.setText("")
            binding.etPhoneNumber.requestFocus()
            binding.ivClearPhoneNum.visibility = View.GONE
        }

        binding.etAuthCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
            // Mirrors the phone watcher, so the login button reacts to whichever field changed
            // last.
            override fun afterTextChanged(s: Editable?) {
                mAuthCode = s?.toString() ?: ""
                binding.btnLogin.isEnabled =
                    LoginHelper.isAuthCodeValid(mAuthCode) &&
                            LoginHelper.isPhoneValid(mPhoneNumber, mPhoneRegion)
            }
        })

        binding.btnGetAuthCode.setOnValidClickListener {
            if (!LoginHelper.checkNetwork()) {
                return@setOnValidClickListener
            }
            if (!LoginHelper.checkPhone(mPhoneNumber, mPhoneRegion)) {
                return@setOnValidClickListener
            }
            // Disabled before the request so repeated taps cannot send twice; GetAuthCodeCallback
            // enables it again on error or when the countdown ends.
            mBinding.btnGetAuthCode.isEnabled = false
            mLoginHelper?.requestValidateCode(
                mLoginPhone,
                GetAuthCodeCallback(WeakReference(this), mBinding.btnGetAuthCode)
            )
        }

        binding.btnLoginIssue.setOnValidClickListener {
            // A server-supplied number saved in preferences takes priority;
            // Consts.CLIENT_SERVER_PHONE is only the fallback.
            val string = PreferenceUtil.getString("client_server_phone", Consts.CLIENT_SERVER_PHONE)
            SquareDialog(mContext)
                .setMessage("联系客服解决验证码问题\n${string}")
                .setPositiveButton("呼叫") {
                    try {
                        // ACTION_DIAL opens the dialer with the number filled in but does not
                        // place the call; a failure such as no dialer app is only logged.
                        val uri = Uri.parse("tel:$string")
                        val intent = Intent(Intent.ACTION_DIAL, uri)
                        startActivity(intent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
        }


        binding.btnLogin.setOnValidClickListener {
            LogUtils.click("登录页", "登录")
            // The checks run in order (network, phone, code), and the first one that fails stops
            // the submit before the loading dialog appears.
            if (!LoginHelper.checkNetwork()) {
                return@setOnValidClickListener
            }
            if (!LoginHelper.checkPhone(mPhoneNumber, mPhoneRegion)) {
                return@setOnValidClickListener
            }
            if (!LoginHelper.checkAuthCode(mAuthCode)) {
                return@setOnValidClickListener
            }
            showLoading()

            val type: LoginType.AuthCodeLogin =
                LoginType.AuthCodeLogin(mLoginPhone, mAuthCode, true)

            YDLoginManager.getInstance(mContext).bindPhoneNum(
                this,
                type.loginParams,
                LoginListener(type),
                BindListener(type)
                    .bindFailure { code, message ->
                        dismissDialog()
                        // Codes 401, 412 and 413 get a brief toast; any other code gets a dialog
                        // the user must dismiss.
                        when (code) {
                            401, 412, 413 -> {
                                Toaster.show(message ?: "绑定失败")
                            }

                            else -> {
                                SquareDialog(mContext)
                                    .setMessage(message ?: "绑定失败")
                                    .setNegativeButton(null, false, null)
                            }
                        }
                    }
                    .bindSuccess {
                        // The bound number is recorded in the user manager and preferences before
                        // the user-info refresh, whose callback does the remaining steps.
                        YDUserManager.getInstance(mContext).updateBindInfo(mLoginPhone)
                        PreferenceUtil.putString("bind_phone", mLoginPhone)
                        mLoginHelper?.updateUserInfo(type) {
                            // Posted only after the refresh completes, so listeners reading the
                            // user state see the bound phone.
                            EventBus.getDefault().post("user_login_state_change")
                            dismissDialog()
                            Toaster.show("绑定手机成功")
                            JumpManager.startHomeActivity()
                        }

                    }


            )

        }

        binding.btnBack.setOnValidClickListener {
            closeBindActivity()
        }

    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // closeBindActivity already calls finish(); super.onBackPressed then runs the default back
        // handling as well.
        closeBindActivity()
        super.onBackPressed()
    }

    /**
     * 关闭绑定页面（重置状态为未登录）
     */
    private fun closeBindActivity() {
        AccountUtils.logout()
        // Other EventBus subscribers receive this string and can react to the logout.
        EventBus.getDefault().post("user_login_state_change")
        finish()
    }

    override fun onDestroy() {
        mLoginHelper?.onDestroy()
        // Stops the shared countdown so its listener stops updating this screen's button after the
        // activity is gone.
        CountDownManager.getInstance().stopCountTime()
        super.onDestroy()
    }

    private fun showLoading() {
        // Cancelable, so the user can hide the spinner; this does not cancel the bind request.
        WaitDialog.show("请稍后…").setCancelable(true)
    }

    fun dismissDialog() {
        WaitDialog.dismiss()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(result: String) {
    }
}
