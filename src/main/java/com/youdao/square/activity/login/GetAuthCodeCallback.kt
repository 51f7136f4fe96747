/*
 * Handles the reply to an SMS-code request for the button that asked for it. On success it starts
 * a 60-second countdown in the shared CountDownManager that keeps the button disabled and shows
 * the seconds left. On error it enables the button again and shows a rate-limit dialog. Both paths
 * do nothing once the activity has been collected.
 */
package com.youdao.square.activity.login

import android.app.Activity
import android.widget.TextView
import com.netease.loginapi.expose.URSAPI
import com.netease.loginapi.expose.URSAPICallback
import com.youdao.square.R
import com.youdao.square.ui.SquareDialog
import com.youdao.square.ui.Toaster
import com.youdao.tools.CountDownManager
import java.lang.ref.WeakReference

class GetAuthCodeCallback(
    private val mActivity: WeakReference<Activity>,
    private val authCodeBtn: TextView,
) : URSAPICallback {
    @Deprecated("Deprecated in Java")
    override fun onSuccess(api: URSAPI?, response: Any?, tag: Any?) {
        // Holding the activity only weakly lets it be destroyed mid-request; the callback then
        // does nothing.
        val activity = mActivity.get() ?: return
        Toaster.show("验证码已发送成功~")
        CountDownManager.getInstance().setCountTime(60)
        CountDownManager.getInstance().startCountTime(
            object : CountDownManager.OnCountTimeListener {
                override fun onPreCountTime(second: Int) {
                    authCodeBtn.isEnabled = false
                    authCodeBtn.text = activity.getString(R.string.login_count_down_second, second)
                }

                override fun onPostCountTime() {
                    authCodeBtn.isEnabled = true
                    authCodeBtn.text = activity.getString(R.string.login_get_auth_code)
                }

                override fun onProgressUpdate(second: Int) {
                    authCodeBtn.isEnabled = false
                    authCodeBtn.text = activity.getString(R.string.login_count_down_second, second)
                    // When the countdown reaches 0, the button is restored here directly rather
                    // than waiting for a separate end callback.
                    if (second == 0) {
                        onPostCountTime()
                    }
                }
            })

    }

    override fun onError(
        api: URSAPI?,
        errorType: Int,
        code: Int,
        subCode: Int,
        msg: String?,
        errorDescription: Any?,
        tag: Any?,
    ) {
        val activity = mActivity.get() ?: return
        // The button is enabled again so the user can retry, even though the dialog text always
        // reports rate limiting.
        authCodeBtn.isEnabled = true
        SquareDialog(activity)
            .setMessage("操作过于频繁，请24小时后再试，或使用其他方法登录")
            .setPositiveButton(
                "知道了"
            )
            .setNegativeButton(
                null,
                false, null
            )
    }
}
