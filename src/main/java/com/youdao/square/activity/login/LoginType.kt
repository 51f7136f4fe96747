/*
 * Models each way a user can sign in as a sealed set of cases, each turning its own fields into a
 * Params object for the account library. Each case reports PHONE as the login type except
 * HuaweiLogin, which reports HUAWEI. loginParams is a getter, so every read builds a fresh
 * anonymous Params. Any Params member a case does not override keeps whatever Params itself
 * returns.
 */
package com.youdao.square.activity.login

import com.youdao.ydaccount.login.Params
import com.youdao.ydaccount.login.PhoneLogin
import com.youdao.ydaccount.login.YDLoginManager

/**
 * Being sealed, a when over LoginType can cover all five cases without an else branch.
 */
sealed class LoginType {
    /**
     * Nullable here, but every case shown overrides it with a non-null Params.
     */
    abstract val loginParams: Params?

    object VisitorLogin : LoginType() {

        // Supplies only the PHONE type: no user name, code or password.
        override val loginParams: Params
            get() = object : Params() {
                override fun getLoginType(): YDLoginManager.LoginType {
                    return YDLoginManager.LoginType.PHONE
                }
            }

    }

    /**
     * loginParams forwards only the phone number, validate code and isBindAccount. isVisitorBind
     * and isVisitorActive stay on the object for callers to read directly.
     */
    class AuthCodeLogin(
        val mPhoneNumber: String,
        val mValidateCode: String,
        val isBindAccount: Boolean = false,
        val isVisitorBind: Boolean = false,
        val isVisitorActive: Boolean = false
    ) : LoginType() {
        override val loginParams: Params
            get() = object : Params() {
                override fun getLoginType(): YDLoginManager.LoginType {
                    return YDLoginManager.LoginType.PHONE
                }

                override fun getValidateCode(): String? {
                    return mValidateCode
                }

                override fun getUserName(): String {
                    return mPhoneNumber
                }

                override fun isBindAccount(): Boolean {
                    // The label makes this read the constructor value, not the Params member of
                    // the same name that is being overridden.
                    return this@AuthCodeLogin.isBindAccount
                }
            }
    }

    class PwdLogin(val mPhoneNumber: String, val mPwd: String) : LoginType() {
        override val loginParams: Params
            get() = object : Params() {
                override fun getLoginType(): YDLoginManager.LoginType {
                    return YDLoginManager.LoginType.PHONE
                }

                override fun getUserName(): String {
                    return mPhoneNumber
                }

                override fun getPwd(): String {
                    return mPwd
                }
            }
    }

    /**
     * token may be null and is passed through unchanged as the access token.
     */
    class OnePassLogin(val mPhoneNumber: String, val token: String?) : LoginType() {
        override val loginParams: Params
            get() = object : Params() {
                override fun getLoginType(): YDLoginManager.LoginType {
                    return YDLoginManager.LoginType.PHONE
                }

                override fun getUserName(): String {
                    return mPhoneNumber
                }

                override fun getAccessToken(): String? {
                    return token
                }

                override fun getOpenId(): String? {
                    // Looked up on each call, so it reflects whatever config PhoneLogin holds at
                    // that moment.
                    return PhoneLogin.getCurrentConfig().id
                }
            }
    }

    /**
     * Carries no credentials; only the HUAWEI type and the bind flag reach Params.
     */
    class HuaweiLogin(val isBindAccount: Boolean = false) : LoginType() {
        override val loginParams: Params
            get() = object : Params() {
                override fun getLoginType(): YDLoginManager.LoginType {
                    return YDLoginManager.LoginType.HUAWEI
                }

                override fun isBindAccount(): Boolean {
                    return this@HuaweiLogin.isBindAccount
                }

            }

    }
}
