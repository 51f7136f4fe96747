/*
 * Translates the account library's bind-third-account results into two caller-supplied callbacks,
 * choosing messages by login type and result code. Callers set the callbacks through the chaining
 * bindSuccess and bindFailure methods before passing the listener on. Both callbacks start as
 * no-ops, so results that arrive earlier are dropped. Some failure codes lead to a forced bind
 * instead of a reported failure.
 */
package com.youdao.square.activity.login

import com.youdao.commoninfo.Env
import com.youdao.square.R
import com.youdao.ydaccount.login.YDLoginManager
import org.json.JSONObject

class BindListener(private val loginType: LoginType) :
    YDLoginManager.OnBindThirdAccountListener {

    private var mOnBindSuccess: () -> Unit = {}
    private var mOnBindFailure: (code: Int, error: String?) -> Unit = { _, _ -> }

    override fun onBindSuccess() {
        mOnBindSuccess.invoke()
    }

    override fun onBindFailure(code: Int, msg: String?) {
        loginType.let {
            when (it) {
                is LoginType.HuaweiLogin -> {

                    // For Huawei, code 27 is decided by the JSON in msg. A non-empty data.tips
                    // array means the account is already bound, and a failure is reported.
                    // Otherwise, including a null msg parsed as an empty object, the bind is
                    // forced and success is reported at once.
                    if (code == 27) {
                        //先查询是否绑定过
                        val info = JSONObject(msg ?: "{}")
                        val data = info.optJSONObject("data")
                        val array = data?.optJSONArray("tips")
                        if (array != null && array.length() > 0) {
                            mOnBindFailure.invoke(code, "该华为账号已被绑定，请先解绑")
                        } else {
                            // 没绑定过 强制绑定
                            YDLoginManager.getInstance(Env.context()).forceBindAccount()
                            mOnBindSuccess.invoke()
                        }
                    } else {
                        // Any other Huawei code reports a generic failure text and drops msg.
                        mOnBindFailure.invoke(code, "绑定失败")
                    }
                }

                is LoginType.AuthCodeLogin -> {
                    // Results for auth-code logins that are not binding an account fire no
                    // callback.
                    if (!it.isBindAccount) {
                        // 未绑定
                        return
                    }
                    when (code) {
                        401 -> {
                            mOnBindFailure.invoke(code, "手机号格式错误，请重新尝试~")
                        }

                        17 -> {
                            // Codes 17 and 22 reach the callback as code 1, not as the server
                            // code.
                            mOnBindFailure.invoke(1, "该手机号已被绑定，请更换手机号")
                        }

                        // Code 27 forces the bind here without invoking either callback.
                        27 -> {
                            // 强制绑定
                            YDLoginManager.getInstance(Env.context()).forceBindAccount()
                        }

                        413 -> {
                            mOnBindFailure.invoke(
                                code,
                                Env.context().getString(R.string.login_validate_code_invalide)
                            )
                        }


                        412 -> {
                            mOnBindFailure.invoke(
                                code,
                                Env.context().getString(R.string.login_validate_code_input_too_much)
                            )
                        }

                        22 -> {
                            mOnBindFailure.invoke(1, "该手机号已被绑定，请更换手机号")
                        }

                        else -> {
                            // Unlisted codes pass the server code and msg through unchanged.
                            mOnBindFailure.invoke(code, msg)
                        }
                    }
                }

                else -> {

                }
            }

        }

    }

    fun bindSuccess(onBindSuccessListener: () -> Unit): BindListener {
        this.mOnBindSuccess = onBindSuccessListener
        return this
    }

    fun bindFailure(onBindFailureListener: (code: Int, msg: String?) -> Unit): BindListener {
        this.mOnBindFailure = onBindFailureListener
        return this
    }
}
