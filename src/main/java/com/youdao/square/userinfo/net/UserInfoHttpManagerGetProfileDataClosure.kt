/*
 * Handles the profile request's result. A transport failure gives onFailed the code -1. A response
 * string is checked by ResultChecker.check, whose success path calls UserInfo.update before
 * invoking onSuccess with the same profile.
 */
package com.youdao.square.userinfo.net

import android.content.Context
import com.youdao.retrofitlib.MyCallback
import com.youdao.retrofitlib.ResponseError
import com.youdao.square.base.utils.ResultChecker
import com.youdao.square.userinfo.UserInfo
import com.youdao.tools.Logcat

/**
 * 获取个人资料的回调：成功后先写入本地 UserInfo 再回调
 */
class UserInfoHttpManagerGetProfileDataClosure(
    private val context: Context?,
    private val onSuccess: ((profile: String) -> Unit)?,
    private val onFailed: ((errorCode: Int) -> Unit)?
) : MyCallback<String>() {

    override fun onSuccess(response: String) {
        Logcat.d(UserInfoHttpManager.TAG, "getProfileData onSuccess $response")
        // Error codes arrive as strings; one that is not an integer, such as "E1", reaches
        // onFailed as -1.
        ResultChecker.check(response, onOK = { profile ->
            UserInfo.getInstance(context).update(context, profile)
            onSuccess?.invoke(profile)
        }, onError = { code, msg ->
            Logcat.d(UserInfoHttpManager.TAG, "getProfileData onError code: $code, msg: $msg")
            onFailed?.invoke(code.toIntOrNull() ?: -1)
        })
    }

    override fun onFail(error: ResponseError?, throwable: Throwable?) {
        Logcat.d(UserInfoHttpManager.TAG, "getProfileData onFail $error")
        onFailed?.invoke(-1)
    }
}
