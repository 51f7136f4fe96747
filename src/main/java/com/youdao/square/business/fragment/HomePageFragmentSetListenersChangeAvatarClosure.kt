package com.youdao.square.business.fragment

import androidx.fragment.app.FragmentActivity
import com.youdao.square.business.dialog.ChangeAvatarDialog

/**
 * 改变头像的响应事件
 */
internal object HomePageFragmentSetListenersChangeAvatarClosure : (FragmentActivity) -> Unit {
    /**
     * This object holds no state, so a single instance serves every avatar click.
     */
    override fun invoke(activity: FragmentActivity) {
        val dialog = ChangeAvatarDialog.newInstance()
        // Allowing state loss stops the show call from failing once the activity has saved its
        // state.
        dialog.showAllowingStateLoss(activity.supportFragmentManager, "修改头像")
    }
}
