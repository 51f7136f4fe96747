/*
 * Builds NIM login credentials from the account and token saved in Preferences, returning null
 * unless both are non-empty.
 */
package com.youdao.ydim

import android.text.TextUtils

import com.netease.nimlib.sdk.auth.LoginInfo
import com.youdao.ydim.config.preference.Preferences

import java.util.Locale

fun getLoginInfo(): LoginInfo? {
    val account = Preferences.getUserAccount()
    val token = Preferences.getUserToken()
    if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(token)) {
        // IMCache receives the lower-cased account, while LoginInfo keeps the stored spelling.
        val lowerCaseAccount = account.lowercase(Locale.getDefault())
        IMCache.setAccount(lowerCaseAccount)
        return LoginInfo(account, token)
    }
    return null
}
