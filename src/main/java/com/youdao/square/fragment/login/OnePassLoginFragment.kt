/*
 * Runs one-tap login inside LoginActivity. On binding it asks the carrier SDK for the device's
 * number and shows it. The login button checks the network and the agreement box, fetches a
 * one-pass ticket, and hands the number and ticket to the activity's LoginHelper. A failed number
 * lookup, a failed ticket, or the change-type link each swap the activity to its normal login
 * fragment. mPhoneNumber is the only state, and it carries the looked-up number to the later login
 * call.
 */
package com.youdao.square.fragment.login

import android.os.Bundle
import com.netease.loginapi.expose.OnePassLoginTicket
import com.netease.urs.android.sfl.OnePassSdk
import com.netease.urs.android.sfl.OnePassSdkFactory
import com.netease.urs.android.sfl.callback.Callback
import com.youdao.YDAccountShareConfig
import com.youdao.square.activity.login.LoginActivity
import com.youdao.square.activity.login.LoginHelper
import com.youdao.square.activity.login.LoginHelper.Companion.checkNetwork
import com.youdao.square.activity.login.LoginHelper.Companion.checkPrivacy
import com.youdao.square.activity.login.LoginType
import com.youdao.square.base.fragment.BaseFragment
import com.youdao.square.base.utils.setOnValidClickListener
import com.youdao.square.databinding.FragmentOnePassLoginBinding
import com.youdao.square.ui.Toaster

/**
 * 一键登录页面：展示运营商给出的本机号码，同意协议后凭一键登录票据登录；取不到本机号码时切换到普通登录
 */
class OnePassLoginFragment : BaseFragment<FragmentOnePassLoginBinding>() {
    companion object {
        fun newInstance() = OnePassLoginFragment()
    }

    /**
     * Empty until tryGetPhoneNumber succeeds, and passed as it is to the login call.
     */
    private var mPhoneNumber = ""

    /**
     * Null when the host is not a LoginActivity; then a ticket is still fetched, but no login call
     * is made.
     */
    private val mLoginHelper: LoginHelper?
        get() = (activity as? LoginActivity)?.mLoginHelper

    /**
     * Looked up again on every access from the account config's product, not kept.
     */
    private val mOnePassSdk: OnePassSdk
        get() = OnePassSdkFactory.getInstance(YDAccountShareConfig.getInstance().ursProduct)

    override fun FragmentOnePassLoginBinding.initBinding(savedInstanceState: Bundle?) {
        mOnePassSdk.tryGetPhoneNumber(object : Callback<String> {
            override fun onSuccess(result: String) {
                mPhoneNumber = result
                tvPhoneNum.text = result
            }

            override fun onError(code: Int, msg: String?) {
                showNormalLogin()
            }
        })
    }

    override fun FragmentOnePassLoginBinding.setListeners() {
        tvChangeLoginType.setOnValidClickListener {
            showNormalLogin()
        }

        flLoginAccept.setOnValidClickListener {
            // The row around the checkbox toggles it too, so tapping anywhere on that row flips
            // the agreement.
            cbLoginAccept.isChecked = !cbLoginAccept.isChecked
        }

        btnLogin.setOnValidClickListener {
            if (!checkNetwork()) return@setOnValidClickListener
            if (!checkPrivacy(cbLoginAccept)) return@setOnValidClickListener
            mOnePassSdk.getOnePassLoginTicket(object : Callback<OnePassLoginTicket> {
                override fun onSuccess(result: OnePassLoginTicket) {
                    mLoginHelper?.login(activity, LoginType.OnePassLogin(mPhoneNumber, result.ticket))
                }

                override fun onError(code: Int, msg: String?) {
                    Toaster.show("一键登录失败，请使用其他方式登录")
                    showNormalLogin()
                }
            })
        }
    }

    private fun showNormalLogin() {
        (activity as? LoginActivity)?.showFragment(LoginActivity.NORMAL_LOGIN_FRAGMENT_TAG)
    }

    override fun readIntent() = Unit
}
