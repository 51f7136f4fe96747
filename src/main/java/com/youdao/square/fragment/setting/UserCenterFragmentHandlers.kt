package com.youdao.square.fragment.setting

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.youdao.commoninfo.info.YDAccountInfoManager
import com.youdao.square.business.dialog.ChangeNicknameDialog
import com.youdao.square.business.fragment.HomePageFragmentSetListenersChangeAvatarClosure
import com.youdao.square.common.constant.HttpConsts
import com.youdao.square.common.router.JumpManager
import com.youdao.square.databinding.FragmentUserCenterBinding
import com.youdao.square.ui.Toaster
import com.youdao.ydaccount.internet.LoginException
import com.youdao.ydaccount.login.YDLoginManager
import com.youdao.ydinternet.VolleyManager
import com.youdao.ydvolley.VolleyError

/**
 * The user center's handlers, lifted out of its listeners.
 */

/**
 * 头像: the change-avatar dialog, as the home page's own avatar opens it.
 */
internal fun onAvatarLoginStatusChecked(activity: FragmentActivity) {
    HomePageFragmentSetListenersChangeAvatarClosure(activity)
}

/**
 * 昵称: the nickname dialog, built from the fragment context as the home page builds it.
 */
internal fun onNickNameLoginStatusChecked(fragment: UserCenterFragment, activity: FragmentActivity) {
    ChangeNicknameDialog(fragment.mContext)
}

/**
 * 设置/修改密码: the account's password page, as the login screen opens it; a guest has no
 * password to set (the button shows "--").
 */
internal fun onModifyPwdClick(view: View) {
    if (!YDAccountInfoManager.getInstance().isLogin) return
    JumpManager.startPrivacyPage(view.context, "设置/修改密码", HttpConsts.PHONE_FIND_PWD_URL, 1)
}

/**
 * The bind-phone dialog closed: the page is drawn again for the login state it left.
 */
internal fun onBindPhoneDismissed(fragment: UserCenterFragment) {
    fragment.initView()
}

/**
 * 解绑华为: asks the account server to drop the Huawei binding; the switch follows its answer.
 */
internal fun onUnbindConfirmed(fragment: UserCenterFragment, binding: FragmentUserCenterBinding) {
    fragment.showLoading()
    YDLoginManager.getInstance(fragment.mContext).unBindAccount(
        YDLoginManager.LoginType.HUAWEI.serverName,
        object : VolleyManager.Listener<String> {
            override fun onSuccess(response: String?) {
                fragment.dismissDialog()
                binding.cbHuaweiBind.isChecked = false
                Toaster.show("解绑成功")
            }

            override fun onError(error: VolleyError?) {
                fragment.dismissDialog()
                Toaster.show("解绑失败")
            }
        }
    )
}

/**
 * The Huawei sign-in for a bind did not finish: nothing was bound.
 */
internal fun onHuaweiLoginFailed(fragment: UserCenterFragment, info: LoginException?) {
    fragment.dismissDialog()
    Toaster.show("绑定失败")
}

/**
 * The account server refused the bind; the message says why (BindListener).
 */
internal fun onHuaweiBindFailed(fragment: UserCenterFragment, ex: String?) {
    fragment.dismissDialog()
    Toaster.show(ex ?: "绑定失败")
}

internal fun onHuaweiBindSuccess(fragment: UserCenterFragment, binding: FragmentUserCenterBinding) {
    fragment.dismissDialog()
    binding.cbHuaweiBind.isChecked = true
    Toaster.show("绑定成功")
}
