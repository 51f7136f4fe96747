/*
 * Callbacks that the login views use to reach their host: privacy gating, view switching, logins,
 * auth-code requests and privacy text.
 */
package com.youdao.square.dialog

import android.text.Spannable
import android.widget.TextView
import com.youdao.square.activity.login.LoginType

interface LoginAction {
    fun checkPrivacy(spannable: Spannable, login: () -> Unit) : Boolean
    fun switchToNormalLogin()

    fun onePassLogin(loginType: LoginType.OnePassLogin)
    fun normalLogin(loginType: LoginType.AuthCodeLogin)
    fun requestAuthCode(loginPhone: String, authCodeBtn: TextView)


    fun setPrivacy(spannable: Spannable)
}
