/*
 * Handles the profile-fetch response. A body that ResultChecker.check accepts is first saved into
 * the local UserInfo instance, and only then handed to onSuccess, so the callback sees the stored
 * profile. A rejected result passes its code to onFailed as an Int.
 */
package com.youdao.square.userinfo.net

import android.content.Context
import com.youdao.retrofitlib.MyCallback
import com.youdao.retrofitlib.ResponseError
import com.youdao.square.base.utils.ResultChecker
import com.youdao.square.userinfo.UserInfo
import com.youdao.tools.Logcat

class GetProfileDataCallback(val context: Context, val onSuccess: ((profile: String) -> Unit)?,val onFailed: ((code: Int) -> Unit)? ) :MyCallback<String>(){
    override fun onSuccess(response: String) {
        Logcat.d("UserInfoHttpManager", "getProfileData onSuccess $response")

        ResultChecker.check(response, onOK = { profile ->
            //更新到本地
            UserInfo.getInstance(context).update(context, profile)
            onSuccess?.invoke(profile)
        }, onError = { code, msg ->
            Logcat.d("UserInfoHttpManager", "getProfileData onError code: $code, msg: $msg")
            onFailed?.invoke(code.toInt())
        })
    }

    override fun onFail(responseError: ResponseError?, throwable: Throwable?) {
        Logcat.d("UserInfoHttpManager", "getProfileData onError $responseError")
        // A transport failure always reports -1, whatever the error; responseError is only logged.
        onFailed?.invoke(-1)
    }
}
